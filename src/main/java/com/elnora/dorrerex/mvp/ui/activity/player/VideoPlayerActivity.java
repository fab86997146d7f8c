/*
 * Full-screen player for one video, passed in the intent's "url" extra and played with the
 * ExoMedia VideoView. initViews normalizes the url, posts a StopMediaEvent on RxBus, then sets up
 * listeners and the URI; playback starts from the prepared callback rather than directly.
 * isPrepared gates onResume so it only resumes after preparation. onDestroy releases the player
 * and nulls mVideo, which the pause and resume handlers check. The download button asks for
 * confirmation and on confirm posts a DownloadEvent carrying the url.
 */
package com.elnora.dorrerex.mvp.ui.activity.player;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.DownloadEvent;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class VideoPlayerActivity extends BaseActivity {
  @BindView(R.id.video_view) VideoView mVideo;
  @BindView(R.id.back) ImageView mBack;

  private boolean isPrepared = false;
  private boolean isCompleted;
  private String url;

  @Override public int getLayoutId() {
    return R.layout.activity_video_player;
  }

  @Override public void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override public void initViews() {

    url = getIntent().getStringExtra("url");
    if (!url.startsWith("http")){
      url = "file://" + url;
    }
    // Signals over RxBus that other media should stop before this video begins.
    RxBus.getInstance().post(new StopMediaEvent());
    setupVideoView();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void setupVideoView() {
    // Autoplay happens here, once the source is prepared. Setting isPrepared here is what later
    // lets onResume start playback again.
    mVideo.setOnPreparedListener(new OnPreparedListener() {
      @Override public void onPrepared() {
        isPrepared = true;
        isCompleted = false;
        mVideo.start();
      }
    });
    mVideo.getVideoControls().setButtonListener(new VideoControlsButtonListener() {
      // Returning true consumes the click; returning false leaves the controls' default play/pause
      // behaviour in place.
      @Override public boolean onPlayPauseClicked() {
        if (isCompleted) {
          isCompleted = false;
          mVideo.restart();
          return true;
        }
        return false;
      }

      @Override public boolean onFastForwardClicked() {
        return false;
      }

      @Override public boolean onNextClicked() {
        return false;
      }

      @Override public boolean onPreviousClicked() {
        return false;
      }

      @Override public boolean onRewindClicked() {
        return false;
      }
    });

    // When the video ends it restarts at once, so playback loops.
    mVideo.setOnCompletionListener(new OnCompletionListener() {
      @Override public void onCompletion() {
        isCompleted = false;
        mVideo.restart();
      }
    });
    Log.i("setupVideoView", "url:" + url);

    mVideo.setVideoURI(Uri.parse(url));
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Stopping and then releasing frees the player. Nulling mVideo lets the null checks in the
    // other lifecycle methods skip it.
    if(mVideo!=null){
      mVideo.stopPlayback();
      mVideo.release();
      isPrepared = false;
      mVideo=null;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Pauses only while actually playing, leaving a paused or not-yet-prepared video untouched.
    if (mVideo != null && mVideo.isPlaying()) {
      mVideo.pause();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (mVideo != null && isPrepared) {
      if (isCompleted) {
        mVideo.restart();
      } else {
        mVideo.start();
      }
    }
  }

  @OnClick({ R.id.back, R.id.iv_download }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.iv_download:
        DialogUtils.create(VideoPlayerActivity.this)
            .showCommonAlert(getString(R.string.dialog_hint), getString(R.string.is_download_video),
                getString(R.string.cancel), getString(R.string.confirm), new OnItemClickListener() {
                  @Override public void onItemClick(int position) {

                  }
                }, new OnItemClickListener() {
                  @Override public void onItemClick(int position) {
                    RxBus.getInstance().post(new DownloadEvent(url));
                  }
                });
        break;
    }
  }
}
