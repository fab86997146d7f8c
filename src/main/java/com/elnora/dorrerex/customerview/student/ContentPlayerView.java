/*
 * Shows one page at a time from a list of collection entries and plays either its original audio
 * or the user's own recording through a MediaPlayerUtils instance. setHomeworkId or setReviewId
 * should come before setDataSource, because homework_id picks the cache key: a value of zero or
 * more keys by homework, anything lower keys by review_id. playmode is shared between play and its
 * end callback, which moves on to the next page only when playmode is 1 or 3. Every page change is
 * saved through CacheUtils and reported in sendEvent.
 */
package com.elnora.dorrerex.customerview.student;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ContentPlayerView extends LinearLayout {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mImage;

    private MediaPlayerUtils mMediaPlayer;
    private int mCurrentPosition = 0;
    private OnItemClickListener mListener;//index
    private boolean isSilence = false;//是否静音播放
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();//数据源
    private int playmode = 0;//0 for 原：2 for 自己；1、3 连续播放；-1 停止。
    private int homework_id;
    private String review_id;
    public ContentPlayerView(Context context) {
        this(context, null);
    }

    /**
     * Inflating, binding and creating the player happen in this constructor, which the
     * one-argument constructor calls too.
     */
    public ContentPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.student_content_player, this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (mMediaPlayer == null) {
            Log.i("onCrash","mMediaPlayer new");
            // The player is fetched only when none is held yet.
            mMediaPlayer = MediaPlayerUtils.getInstance(0);
        }
    }

    public void setIsSilence(boolean isSilence) {
        this.isSilence = isSilence;
    }

    public void setHomeworkId(int homework_id){
        this.homework_id = homework_id;
    }

    public void setReviewId(String review_id){
        this.review_id = review_id;;
    }

    /**
     * Restores the saved position and resets it to 0 when it is past the end (a saved 7 with 5
     * pages gives 0). It then shows that page, plays its original audio and reports the position.
     * A null or empty list returns early.
     */
    public void setDataSource(ArrayList<MyCollectionEntity.DataEntity.PageData.Data> data) {
        this.dataSource = data;
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        if (homework_id>=0){
            mCurrentPosition = CacheUtils.getExitPositionByHomeworkId(homework_id);
        }else {
            mCurrentPosition = CacheUtils.getExitPositionByReviewId(review_id);
        }
        if (mCurrentPosition >= dataSource.size()) {
            mCurrentPosition = 0;
        }
        playmode = -1;
        // A fixed query suffix is added to the image URL, the same suffix that play and
        // setCurrentItem add.
        mImage.setImageURI(data.get(mCurrentPosition).getImage()+"?x-oss-process=style/student_page_read");
        repeatOrigin();
        sendEvent();
    }

    public void setOnItemSelectListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * At the first page this only shows a toast. Otherwise it steps back, saves and reports the
     * position, then plays unless isSilence is set.
     */
    public void previousOrigin() {
        if (mCurrentPosition == 0) {
            ToastUtils.showShortSafe(R.string.already_first);
            return;
        }
        playmode = 0;
        mCurrentPosition--;
        sendEvent();
        play(isSilence);
    }

    public void nextOrigin() {
        // With 5 pages the last index is 4, so from 4 only the toast is shown.
        if (mCurrentPosition >= dataSource.size() - 1) {
            ToastUtils.showShortSafe(R.string.already_last);
            return;
        }
        playmode = 0;
        mCurrentPosition++;
        sendEvent();
        play(isSilence);
    }

    public void repeatOrigin() {
        playmode = 0;
        // Passing false plays with sound even when isSilence is set; a click on the image also
        // comes here.
        play(false);
    }

    public void playMyRecord() {
        playmode = 2;
        play(false);
    }

    private void play(boolean isSilence) {
        // An index out of range returns before anything changes.
        if (mCurrentPosition >= dataSource.size()) {
            return;
        }
        mImage.setImageURI(dataSource.get(mCurrentPosition).getImage()+"?x-oss-process=style/student_page_read");
        String url;
        // Mode 0 plays the original audio and any other mode plays the recording. An empty URL or
        // silence skips playback and marks it as stopped.
        if (playmode == 0) {
            url = dataSource.get(mCurrentPosition).getAudio();
        } else {
            url = dataSource.get(mCurrentPosition).getMyRecorder();
        }
        if(TextUtils.isEmpty(url)||isSilence){
            playmode = -1;
        }else {
            mMediaPlayer.play(url, new OnplayEnd() {
                @Override
                public void playEnd() {
                    // A single play ends in -1. Continuous modes move on with the same silence
                    // flag until the last page.
                    if (playmode != 1 && playmode != 3) {
                        playmode = -1;
                        return;
                    }
                    if (mCurrentPosition < dataSource.size() - 1) {
                        mCurrentPosition++;
                        sendEvent();
                        play(isSilence);
                    }else {
                        playmode = -1;
                    }
                }
            });
        }
    }

    private void sendEvent() {
        // Without a listener, nothing is saved or reported.
        if (mListener != null) {
            if (homework_id>=0){
                CacheUtils.setExitPositionByHomeworkId(homework_id,mCurrentPosition);
            }else {
                CacheUtils.setExitPositionByReviewId(review_id,mCurrentPosition);
            }
            mListener.onItemClick(mCurrentPosition);
        }
    }
    @OnClick(R.id.iv_avatar)
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_avatar:
                repeatOrigin();
                break;
        }
    }

    public void stop(){
        // Set first, so that any end callback that still arrives does not move to the next page.
        playmode = -1;
        mMediaPlayer.stop();
    }

    public void clear(){
        mMediaPlayer.clear();
        mMediaPlayer=null;
        Log.i("onCrash","mMediaPlayer null");
    }

    public void setCurrentItem(int index){
        // There is no range check here, so the caller must pass an index inside dataSource.
        this.mCurrentPosition = index;
        mImage.setImageURI(dataSource.get(mCurrentPosition).getImage()+"?x-oss-process=style/student_page_read");
        playmode = -1;
        sendEvent();

    }

    public int getPosition(){
        return mCurrentPosition;
    }
}
