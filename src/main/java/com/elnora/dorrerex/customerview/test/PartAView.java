/*
 * Runs a paged listening-choice step. setData takes the pages and picks one random item per page
 * as correct, flagging that item and recording its index. It then shows the current page as a row
 * of PartAImageView items and plays the audio of that page's correct item. next and last move
 * currentIndex and redraw; calling next on the final page instead reports step 1 to the step-end
 * listener. Tapping an item selects it and deselects the rest, and tapping the play image replays
 * the audio through the shared MediaPlayerUtils instance.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnStepEndListener;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

public class PartAView extends LinearLayout {

    @BindView(R.id.iv_play)
    ImageView                                                      mPlay;

    @BindView(R.id.ll_container)
    LinearLayout                                                   mContainer;

    private int                                                    currentIndex   = 0;
    /**
     * One entry per page, holding the index of that page's correct item, or 0 for a page with no
     * items; getUrl reads it at currentIndex.
     */
    private ArrayList<Integer>                                     correctLists   = new ArrayList<>();
    /**
     * Only the items of the page on screen; it is replaced on every redraw, so resetSelectStatus
     * touches just the visible items.
     */
    private ArrayList<PartAImageView>                              imageViews     = new ArrayList<>();
    private ArrayList<MyCollectionEntity.DataEntity.PageData>      mPages         = new ArrayList<>();

    private MediaPlayerUtils                                       mMediaPlayer;
    private OnStepEndListener                                      mListener;

    public PartAView(Context context) {
        this(context, null);
    }

    public PartAView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_part_a, this);
        // Must follow the inflate call, because binding looks up iv_play and ll_container among
        // the inflated children.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mMediaPlayer = MediaPlayerUtils.getInstance(0);
    }

    public void setData(ArrayList<MyCollectionEntity.DataEntity.PageData> data) {
        // The list is kept as given, so the correct flags set by createCorrectIndex land on the
        // caller's own item objects.
        mPages = data;
        // Must run before setCurrentContent, because the play step at the end of rendering reads
        // correctLists to choose the audio.
        createCorrectIndex();
        setCurrentContent();
    }

    public void next() {
        // With 3 pages, next at currentIndex 2 reports the end and leaves the index at 2.
        if (currentIndex >= mPages.size() - 1) {
            if (mListener != null) {
                mListener.onStepEnd(1);
            }
            return;
        }
        currentIndex++;
        setCurrentContent();
    }

    public void last() {
        if (currentIndex == 0) {
            ToastUtils.showShortSafe(R.string.already_first);
            return;
        }
        currentIndex--;
        setCurrentContent();
    }

    public void setCurrentContent() {
        if (mPages == null || mPages.size() <= 0) {
            return;
        }

        if (currentIndex < 0 || currentIndex >= mPages.size()) {
            return;
        }

        // Clears the previous page's item views before the new page is added.
        mContainer.removeAllViews();
        imageViews = new ArrayList<>();

        MyCollectionEntity.DataEntity.PageData pageData = mPages.get(currentIndex);

        if (pageData.getData() != null) {
            for (int i = 0; i < pageData.getData().size(); i = i + 1) {
                PartAImageView view = new PartAImageView(getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                view.setData(pageData.getData().get(i));
                view.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int id) {
                        resetSelectStatus(id);
                    }
                });
                mContainer.addView(view);
                imageViews.add(view);
            }
            // Audio starts only when the page has an item list; a page whose list is null leaves
            // the container empty and silent.
            play();
        }
    }

    private void createCorrectIndex() {
        correctLists.clear();
        if (mPages != null && mPages.size() > 0) {
            for (int i = 0; i < mPages.size(); i = i + 1) {
                int current = 0;
                if (mPages.get(i).getData() != null && mPages.get(i).getData().size() > 0) {
                    // For a page with 4 items, nextInt(4) yields 0 to 3, and that item is flagged.
                    // An empty or null list skips the flag and records 0.
                    current = new Random().nextInt(mPages.get(i).getData().size());
                    // set correct
                    mPages.get(i).getData().get(current).setStepACorrect(true);
                }
                correctLists.add(current);
            }
        }
    }

    /**
     * Marks as selected every visible item whose id equals the tapped id and deselects the rest.
     * setData is called again on each item so its view reflects the new state.
     */
    private void resetSelectStatus(int id) {
        for (int j = 0; j < imageViews.size(); j = j + 1) {
            PartAImageView single                              = imageViews.get(j);
            MyCollectionEntity.DataEntity.PageData.Data   data = single.getData();
            if (data.getId() == id) {
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
            single.setData(data);
        }
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void clear() {
        mMediaPlayer.clear();
    }

    /**
     * Returns the audio of the current page's correct item. It falls back to an empty string when
     * there are no pages, when the recorded index is outside the item list (such as the 0 stored
     * for an empty page), or when that item is null.
     */
    private String getUrl() {
        if (mPages != null && mPages.size() > 0) {
            MyCollectionEntity.DataEntity.PageData pageData = mPages.get(currentIndex);
            int                                    answer   = correctLists.get(currentIndex);
            if (pageData != null && pageData.getData() != null && answer < pageData.getData().size()) {
                if (pageData.getData().get(answer) != null) {
                    return pageData.getData().get(answer).getAudio();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    private void play() {
        // Stops any earlier clip first, so replaying or switching pages never overlaps two sounds.
        stop();
        String url = getUrl();
        // An empty URL leaves playback stopped rather than starting the player.
        if (!TextUtils.isEmpty(url)) {
            mMediaPlayer.play(url, new OnplayEnd() {
                @Override
                public void playEnd() {

                }
            });
        }
    }

    @OnClick({ R.id.iv_play })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                play();
                break;
        }
    }

    public void setOnStepEndListener(OnStepEndListener listener) {
        mListener = listener;
    }
}
