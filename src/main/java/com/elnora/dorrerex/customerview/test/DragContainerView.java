/*
 * A drop slot that shows a dragged image with a 1-based index and can play the item's audio.
 * setData or setImage fill it, getImage and getId report what it holds, and a tap on the image
 * hands that image back to the OnCancerListener and empties the slot. Playback goes through a
 * MediaPlayerUtils instance, and views coordinate through RxBus: play posts a StopMediaEvent, and
 * containers subscribed to it stop their player unless they posted it. The subscription lives from
 * attach to detach.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;

import rx.Subscription;
import rx.functions.Action1;

public class DragContainerView extends LinearLayout {

  @BindView(R.id.iv_inner_image)
  SimpleDraweeView mImage;

  @BindView(R.id.tv_index)
  TextView mIndex;

  private MyCollectionEntity.DataEntity.PageData.Data mData;

  private OnCancerListener listener;

  private MediaPlayerUtils mMediaPlayer;

  private Subscription mSubscription;

  /**
   * Set by play just before posting, so this view's own handler skips stop; the handler clears it
   * on every event it receives.
   */
  private boolean isSelf = false;


  public DragContainerView(Context context) {
    this(context, null);
  }

  public DragContainerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.layout_drag_container, this);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    mMediaPlayer = MediaPlayerUtils.getInstance(0);
  }

  public void setData(MyCollectionEntity.DataEntity.PageData.Data data, int pos) {
    mData = data;
    // An empty drag image leaves whatever image was shown before; pos 2 is displayed as 3.
    if (!TextUtils.isEmpty(mData.getDragImage())) {
      mImage.setImageURI(mData.getDragImage() + "?x-oss-process=style/student_page_game");
    }
    mIndex.setText("" + (pos + 1));
  }

  public void setImage(String image) {
    mImage.setImageURI(image + "?x-oss-process=style/student_page_game");
    if (mData != null){
      mData.setDragImage(image);
    }
  }

  public void setOnCancelListener(OnCancerListener listener) {
    this.listener = listener;
  }

  /**
   * Overrides View.getId, so callers get the item id, or -1 without data, rather than an id from
   * layout.
   */
  @Override
  public int getId() {
    return mData != null ? mData.getId() : -1;
  }

  public String getImage() {
    return mData != null ? mData.getDragImage() : "";
  }

  public void stop() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
    }
  }

  public void clear() {
    if (mMediaPlayer != null) {
      mMediaPlayer.clear();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mSubscription = RxBus.getInstance().toObservable(StopMediaEvent.class)
        .subscribe(new Action1<StopMediaEvent>() {
          @Override
          public void call(StopMediaEvent stopMediaEvent) {
            if (!isSelf) {
              stop();
            }
            isSelf = false;
          }
        });
    // Resets the player on every attach, after the subscription is in place.
    clear();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }

  @OnClick({R.id.iv_play, R.id.iv_inner_image})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_play:
        play();
        break;
      case R.id.iv_inner_image:
        if (listener != null) {
          // The slot is emptied in both the data and the image, so getImage afterwards returns the
          // empty string; without a listener the tap does nothing.
          listener.onCancer(mData.getDragImage());
          mData.setDragImage("");
          mImage.setImageURI("");
        }
        break;
    }
  }

  private void play() {
    if (mData == null) {
      return;
    }
    isSelf = true;
    // The event is posted even when the audio URL is empty, so other containers stop playing
    // although nothing new starts.
    RxBus.getInstance().post(new StopMediaEvent());
    String url = mData.getAudio();
    if (!TextUtils.isEmpty(url)) {
      mMediaPlayer.play(url, new OnplayEnd() {
        @Override
        public void playEnd() {

        }
      });
    }
  }

  public interface OnCancerListener {

    void onCancer(String image);
  }
}
