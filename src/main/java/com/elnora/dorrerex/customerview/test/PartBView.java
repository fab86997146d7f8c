/*
 * Runs a paged yes/no step on the first item of each page. setCurrentContent shows that item's
 * image and text, sets the ok/ng buttons from its stored selectResult, and plays its audio.
 * Tapping ok or ng writes 1 or 2 into selectResult, so going back to a page restores the choice.
 * Tapping the image hands a styled image URL to the preview listener. next and last move
 * currentIndex; calling next on the final page reports step 2 to the step-end listener instead.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnPreviewListener;
import com.elnora.dorrerex.listener.OnStepEndListener;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PartBView extends LinearLayout {

    @BindView(R.id.iv_show_image)
    SimpleDraweeView                                          mImage;

    @BindView(R.id.tv_ok)
    ImageView                                                 mOk;

    @BindView(R.id.tv_ng)
    ImageView                                                 mNg;

    @BindView(R.id.tv_content)
    TextView                                                  mContent;

    private ArrayList<MyCollectionEntity.DataEntity.PageData> mPages         = new ArrayList<>();

    private MediaPlayerUtils                                  mMediaPlayer;
    private OnStepEndListener                                 mListener;

    /**
     * Index into mPages of the page on screen; every method reads only the first item of that
     * page.
     */
    private int                                               currentIndex   = 0;
    private OnPreviewListener                                 mPreviewListener;

    public PartBView(Context context) {
        this(context, null);
    }

    public PartBView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_part_b, this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mMediaPlayer = MediaPlayerUtils.getInstance(0);
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void clear() {
        mMediaPlayer.clear();
    }

    private String getUrl() {

        // An index outside the page list, or a missing page list, yields an empty URL, which play
        // treats as nothing to play.
        if (mPages != null && currentIndex >= 0 && currentIndex < mPages.size()) {
            MyCollectionEntity.DataEntity.PageData pageData = mPages.get(currentIndex);
            if (pageData != null && pageData.getData() != null && pageData.getData().size() > 0 && pageData.getData().get(0) != null) {
                return pageData.getData().get(0).getAudio();
            } else {
                return "";
            }

        } else {
            return "";
        }
    }

    private void play() {
        stop();
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            mMediaPlayer.play(url, new OnplayEnd() {
                @Override
                public void playEnd() {

                }
            });
        }
    }

    @OnClick({ R.id.iv_play, R.id.tv_ok, R.id.tv_ng, R.id.iv_show_image })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                play();
                break;
            case R.id.tv_ok:
                resetSelectStatus(true);
                break;
            case R.id.tv_ng:
                resetSelectStatus(false);
                break;
            case R.id.iv_show_image:
                if (mPreviewListener != null) {
                    // Builds the same suffixed image URL that setCurrentContent displays, so the
                    // preview matches the image on screen.
                    MyCollectionEntity.DataEntity.PageData pageData = mPages.get(currentIndex);
                    if (pageData.getData() != null && pageData.getData().size() > 0) {
                        MyCollectionEntity.DataEntity.PageData.Data data = pageData.getData().get(0);
                        mPreviewListener.onPreview(data.getImage() + "?x-oss-process=style/student_page_game");
                    }
                }
                break;
        }
    }

    public void setData(ArrayList<MyCollectionEntity.DataEntity.PageData> data) {
        mPages = data;
        setCurrentContent();
    }

    public void setCurrentContent() {
        // An empty page list, an out-of-range index or a page without items leaves the previous
        // content on screen and plays nothing.
        if (mPages == null || mPages.size() <= 0) {
            return;
        }
        if (currentIndex < 0 || currentIndex >= mPages.size()) {
            return;
        }
        MyCollectionEntity.DataEntity.PageData current = mPages.get(currentIndex);
        if (current.getData() == null || current.getData().size() <= 0) {
            return;
        }

        MyCollectionEntity.DataEntity.PageData.Data data = current.getData().get(0);

        mImage.setImageURI(data.getImage() + "?x-oss-process=style/student_page_game");

        // selectResult 0 means nothing is chosen, 1 means ok and 2 means ng. Any other value
        // leaves the button images as they were.
        switch (data.getSelectResult()) {
            case 0:
                mOk.setImageResource(R.drawable.quiz_on_false);
                mNg.setImageResource(R.drawable.quiz_off_false);
                break;
            case 1:
                mOk.setImageResource(R.drawable.quiz_on_true);
                mNg.setImageResource(R.drawable.quiz_off_false);
                break;
            case 2:
                mOk.setImageResource(R.drawable.quiz_on_false);
                mNg.setImageResource(R.drawable.quiz_off_true);
                break;
        }
        String content     = data.getContent();
        String contentShow = "";
        // Only the part before the first "#/" is shown, so "apple#/note" shows "apple". A content
        // of exactly "#/" splits into an empty array, which the length check turns into empty
        // text.
        String[] strs      = content.split("#/");
        if (strs.length > 0) {
            contentShow = strs[0];
        }
        mContent.setText(contentShow);

        play();
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        mPreviewListener = listener;
    }

    public void setOnStepEndListener(OnStepEndListener listener) {
        mListener = listener;
    }

    private void resetSelectStatus(boolean isRight) {
        MyCollectionEntity.DataEntity.PageData current = mPages.get(currentIndex);
        if (current.getData() != null && current.getData().size() > 0) {
            MyCollectionEntity.DataEntity.PageData.Data data = current.getData().get(0);
            // Stored on the item so that coming back to this page via last or next redraws the
            // same choice.
            data.setSelectResult(isRight ? 1 : 2);
        }

        // The buttons are updated even when the page has no items, in which case the choice is
        // shown but not stored.
        if (isRight) {
            mOk.setImageResource(R.drawable.quiz_on_true);
            mNg.setImageResource(R.drawable.quiz_off_false);
        } else {
            mOk.setImageResource(R.drawable.quiz_on_false);
            mNg.setImageResource(R.drawable.quiz_off_true);
        }
    }

    public void next() {
        // With 3 pages, next at index 2 reports step 2 and does not advance.
        if (currentIndex >= mPages.size() - 1) {
            if (mListener != null) {
                mListener.onStepEnd(2);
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
}
