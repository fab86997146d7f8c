/*
 * Full-screen page reader that shows one textbook page image at a time, with a sectioned seek bar,
 * a play/pause button and a page counter, all driven by a TextBookContentPlayerUtil. setPages must
 * run before the image or play button is tapped, since onClick uses mPlayer directly. setPages
 * hands the page list to the player, resets the image, counter and bar to the first page, and
 * links the bar with the player in both directions. The player reports page changes through a
 * callback that moves the bar, and a finished user drag on the bar seeks the player.
 */
package com.elnora.dorrerex.customerview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.TextBookContentPlayerUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public class TextBookContentFullScreenView extends LinearLayout {

    @BindView(R.id.content)
    SimpleDraweeView mContent;

    @BindView(R.id.seekBar)
    BubbleSeekBar mSeekBar;

    @BindView(R.id.iv_play)
    ImageView mPlay;

    @BindView(R.id.tv_chapter)
    TextView mText;

    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> pages;

    private TextBookContentPlayerUtil mPlayer;

    /**
     * Tapping the image and tapping the play button share one toggle. The icon shows the action
     * the next tap takes: play while stopped, pause while playing. The exit button finishes the
     * hosting Activity with a zoom transition, so the view must be inflated with an Activity
     * context.
     */
    @OnClick({R.id.content, R.id.iv_play, R.id.iv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content:
            case R.id.iv_play:
                if(mPlayer.isPlaying()) {
                    mPlayer.stopPlay();
                    mPlay.setImageResource(R.drawable.live_play);
                } else {
                    mPlayer.startPlay();
                    mPlay.setImageResource(R.drawable.live_pause);
                }
                break;
            case R.id.iv_exit:
                ((Activity) getContext()).finish();
                ((Activity) getContext()).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                break;
        }
    }

    public TextBookContentFullScreenView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and binds views; the one-argument constructor calls this one.
     */
    public TextBookContentFullScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.text_book_conent_full_screen, this);
        ButterKnife.bind(this);

    }

    public void setPages(ArrayList<MyCollectionEntity.DataEntity.PageData.Data> pages) {
        this.pages = pages;
        // The player comes from getInstance with this view's image and the pages; every later
        // toggle, seek, stop and clear goes through it.
        mPlayer = TextBookContentPlayerUtil.getInstance(mContent, pages);
        mPlayer.setOnPlayEndListener(new TextBookContentPlayerUtil.OnPlayEndListener() {
            @Override
            public void onPlayEnd(int index) {
                // Only an index of 0 resets the icon to play. Every index, including 0, is copied
                // to the bar so it follows the player.
                if(index == 0) {
                    mPlay.setImageResource(R.drawable.live_play);
                }
                mSeekBar.setProgress(index);
            }
        });
        // With null or empty pages, the image, counter and bar are left as they were, though the
        // listener below is still attached. For five pages, the bar runs from 0 to 4 in four
        // sections, one stop per page, and snaps by section.
        if(pages != null && pages.size() > 0) {
            mContent.setImageURI(pages.get(0).getImage() + "?x-oss-process=style/student_page_read");
            // The counter is one-based: three pages show 1/3 here.
            mText.setText("1/"+this.pages.size());
            // one section per page
            mSeekBar.getConfigBuilder()
                    .min(0.f)
                    .max(pages.size() - 1)
                    .progress(0.f)
                    .sectionCount(pages.size() - 1)
                    .secondTrackColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                    .trackSize(1)
                    .thumbRadius(4)
                    .thumbRadiusOnDragging(4)
                    .trackColor(ContextCompat.getColor(getContext(), R.color.white))
                    .thumbColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                    .showSectionMark()
                    .seekBySection()
                    .autoAdjustSectionMark()
                    .hideBubble()
                    .build();
        }

        mSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            // Only the final value after a change is handled; the two callbacks above are empty.
            // Progress p shows as p+1 of the page count, so stopping at 2 with five pages reads
            // 3/5. Only a user drag seeks the player and switches the icon to pause, so updates
            // that come from onPlayEnd move the counter without seeking again.
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("mSeekBar", "progress:"+progress);
                Log.i("mSeekBar", "fromUser:"+fromUser);
                if(mPlayer != null) {
                    mText.setText((progress+1)+"/"+TextBookContentFullScreenView.this.pages.size());
                    if(fromUser) {
                        mPlay.setImageResource(R.drawable.live_pause);
                        mPlayer.seekToIndex(progress);
                    }
                }
            }
        });

    }

    /**
     * Does nothing if setPages never created a player.
     */
    public void clear() {
        if(mPlayer != null) {
            mPlayer.clear();
        }
    }

    /**
     * Stops playback without changing the play icon, unlike the toggle in onClick.
     */
    public void stop() {
        if(mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

}
