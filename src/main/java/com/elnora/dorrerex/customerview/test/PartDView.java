/*
 * Runs one quiz step over a list of pages, each holding answer choices. setData stores the pages,
 * draws one correct choice per page into correctLists, and shows the current page; next and last
 * move currentIndex and redraw. Each redraw shows the correct choice's image, fills the two answer
 * rows from choices 0 and 1, and plays the correct choice's audio through the player from init. A
 * tap on an answer moves the check mark and records it on the choice items. Going past the last
 * page reports step 4 to the listener instead of advancing.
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
import com.elnora.dorrerex.listener.OnStepEndListener;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Quiz step with a picture and two answer choices. One of the two shown choices per page is picked
 * at random as correct; its image is shown and its audio is played.
 */
public class PartDView extends LinearLayout {
    @BindView(R.id.iv_show_image)
    SimpleDraweeView mImage;
    @BindView(R.id.iv_answer_1)
    ImageView mAnswer1;
    @BindView(R.id.tv_content_1)
    TextView mContent1;
    @BindView(R.id.iv_answer_2)
    ImageView mAnswer2;
    @BindView(R.id.tv_content_2)
    TextView mContent2;

    /**
     * mPages and correctLists are index-aligned: correctLists holds the chosen correct choice for
     * the page at the same index, and currentIndex selects into both.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData> mPages = new ArrayList<>();
    private ArrayList<Integer> correctLists = new ArrayList<>();
    private int currentIndex = 0;
    private MediaPlayerUtils mMediaPlayer;

    private OnStepEndListener mListener;

    public PartDView(Context context) {
        this(context, null);
    }

    public PartDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_part_d, this);
        // Binding has to follow inflation so that the child views it looks up already exist.
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.ll_play, R.id.iv_answer_1, R.id.iv_answer_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_play:
                play();
                break;
            case R.id.iv_answer_1:
                resetCheckStatus(0);
                break;
            case R.id.iv_answer_2:
                resetCheckStatus(1);
                break;
        }
    }

    private void init() {
        // stop and clear both act on this one player, so playback started by play is ended through
        // them.
        mMediaPlayer = MediaPlayerUtils.getInstance(0);
    }

    public void setData(ArrayList<MyCollectionEntity.DataEntity.PageData> data) {
        this.mPages = data;
        // Clearing first keeps correctLists at exactly one entry per new page; old entries left in
        // front would shift every lookup.
        correctLists.clear();
        createCorrectIndex();
        setCurrentContent();
    }

    /**
     * 下一组
     */
    public void next() {
        // With 3 pages, indexes 0 to 2 are shown; at index 2 a further next calls onStepEnd(4) and
        // leaves the index unchanged.
        if (currentIndex >= mPages.size() - 1) {
            if (mListener != null) {
                mListener.onStepEnd(4);
            }
        } else {
            currentIndex++;
            setCurrentContent();
        }
    }

    /**
     * 上一组
     */
    public void last() {
        if (currentIndex == 0) {
            // At the first page the index stays at 0 and only a toast is shown.
            ToastUtils.showShortSafe(R.string.already_first);
            return;
        }
        currentIndex--;
        setCurrentContent();
    }

    public void setOnStepEndListener(OnStepEndListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置当前显示的内容，Data list
     */
    public void setCurrentContent() {
        if (mPages == null || mPages.size() <= 0)
            return;
        if (currentIndex < 0 || currentIndex >= mPages.size())
            return;
        MyCollectionEntity.DataEntity.PageData data = mPages.get(currentIndex);
        // Only choices at positions 0 and 1 are drawn, into the first and second rows; the loop
        // passes over any later choice.
        int correctIndex = correctLists.get(currentIndex),index1 = 0,index2 = 1;
        if (data.getData() == null || data.getData().size() <= 0)
            return;
        // The correct choice's image URL has a fixed style query string appended before it is
        // loaded.
        mImage.setImageURI(data.getData().get(correctIndex).getImage() + "?x-oss-process=style/student_page_game");
        for (int i = 0; i < data.getData().size(); i++){
            MyCollectionEntity.DataEntity.PageData.Data item = data.getData().get(i);
            if (i == index1){
                // The mark follows each choice's stored checked flag, so returning to a page shows
                // the pick made there earlier.
                mAnswer1.setImageResource(item.isChecked() ? R.drawable.quiz_check_on : R.drawable.quiz_check_off);
                mContent1.setText(item.getContent());
            }else if (i == index2){
                mAnswer2.setImageResource(item.isChecked() ? R.drawable.quiz_check_on : R.drawable.quiz_check_off);
                mContent2.setText(item.getContent());
            }
        }
        // Every redraw replays the correct audio, so next and last both start playback.
        play();
    }

    /**
     * 随机一份正确的序号
     */
    private void createCorrectIndex() {
        // One entry is appended per page to keep correctLists aligned with mPages. Only the two
        // choices on screen can be picked: with 3 choices, nextInt(2) gives 0 or 1. A page with
        // null choices gets 0 and no item is marked correct.
        if (mPages != null && mPages.size() > 0){
            for (int i = 0; i < mPages.size(); i++) {
                int index;
                if (mPages.get(i).getData() != null && mPages.get(i).getData().size() > 0){
                    index = new Random().nextInt(Math.min(2, mPages.get(i).getData().size()));
                    mPages.get(i).getData().get(index).setStepDCorrect(true);
                }else {
                    index = 0;
                }
                correctLists.add(index);
            }
        }
    }

    private String getUrl(){
        if (mPages != null && mPages.size() > 0){
            MyCollectionEntity.DataEntity.PageData data = mPages.get(currentIndex);
            // The audio belongs to the correct choice picked for the current page, which is the
            // same choice whose image is shown.
            int correctIndex = correctLists.get(currentIndex);
            if (data == null || data.getData() == null || data.getData().get(correctIndex) == null)
                return "";
            return data.getData().get(correctIndex).getAudio();
        }
        return "";
    }

    /**
     * 播放正确的音频
     */
    private void play(){
        // Stopping first ends any clip still playing before the new one starts; an empty URL
        // leaves playback stopped.
        stop();
        String url = getUrl();
        if (TextUtils.isEmpty(url))
            return;
        mMediaPlayer.play(url, new OnplayEnd() {
            @Override
            public void playEnd() {

            }
        });
    }

    public void stop(){
        mMediaPlayer.stop();
    }

    public void clear(){
        mMediaPlayer.clear();
    }

    /**
     * 选项点击后选中状态改变
     */
    public void resetCheckStatus(int index){
        MyCollectionEntity.DataEntity.PageData data = mPages.get(currentIndex);
        if (data.getData() == null || data.getData().size() <= 0)
            return;
        // The marks are set directly rather than by redrawing the page, because a redraw would
        // also restart the audio.
        if (index == 0) {
            mAnswer1.setImageResource(R.drawable.quiz_check_on);
            mAnswer2.setImageResource(R.drawable.quiz_check_off);
        }else {
            mAnswer1.setImageResource(R.drawable.quiz_check_off);
            mAnswer2.setImageResource(R.drawable.quiz_check_on);
        }
        // Only the tapped position is flagged as checked and every other choice is cleared. With
        // index 1 and choices [a, b, c], only b ends up checked.
        for (int i = 0; i < data.getData().size(); i++){
            MyCollectionEntity.DataEntity.PageData.Data item = data.getData().get(i);
            if (i == index){
                item.setChecked(true);
            }else {
                item.setChecked(false);
            }
        }
    }
}
