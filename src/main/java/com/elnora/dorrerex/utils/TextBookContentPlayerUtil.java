/*
 * Steps through a list of page items, showing each item's image and playing its audio, and moves
 * on when the audio ends. currentIndex and isStop are shared between the public methods and the
 * playback callbacks. The callbacks advance only while isStop is false, so stopPlay ends the
 * chain. Once the index passes the end, the first image is shown again and index 0 is reported to
 * the listener.
 */
package com.elnora.dorrerex.utils;

import android.text.TextUtils;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TextBookContentPlayerUtil {
    private int currentIndex = 0;
    private OnPlayEndListener listener;
    private boolean isStop = false;

    private SimpleDraweeView mImageView;
    private MediaPlayerUtils mMediaPlayer;
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();

    public TextBookContentPlayerUtil(SimpleDraweeView mImageView, ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource) {
        this.mImageView = mImageView;
        this.dataSource = dataSource;

        init();
    }

    public static TextBookContentPlayerUtil getInstance(SimpleDraweeView videoView, ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource) {
        return new TextBookContentPlayerUtil(videoView, dataSource);
    }

    /**
     * The media player is fetched once here. startPlay returns at once and the other methods skip
     * their player calls while it is null.
     */
    private void init() {
        if (null == mMediaPlayer) {
            mMediaPlayer = MediaPlayerUtils.getInstance(0);
        }
    }

    /**
     * 播放数据源中的下一条数据,并且更新图片
     */
    public void startPlay() {
        if (null == mMediaPlayer) {
            return;
        }
        // Past the end (or with no list), this branch shows the first page again and shows the
        // last-page toast. It then resets the index to 0, marks playback stopped and reports 0.
        // Example: with 3 items, after item 2 finishes the index becomes 3 and this branch runs.
        if ((null == dataSource) || currentIndex >= dataSource.size()) {
            if (null != dataSource && !dataSource.isEmpty()) {
                mImageView.setImageURI(dataSource.get(0).getImage() + "?x-oss-process=style/student_page_read");
            }
            if (null != dataSource && currentIndex >= dataSource.size()) {
                ToastUtils.showShortSafe(R.string.lastpage);
            }
            currentIndex = 0;
            isStop = true;
            if (listener != null) {
                listener.onPlayEnd(currentIndex);
            }
            return;
        }
        MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(currentIndex);
        String image = data.getImage() + "?x-oss-process=style/student_page_read";
        String url = data.getAudio();
        mImageView.setImageURI(image);
        if (!TextUtils.isEmpty(url)) {
            isStop = false;
            // Each finished clip advances the index, reports it, then calls startPlay again, which
            // chains through the whole list. A clip that ends after isStop was set does not
            // advance.
            mMediaPlayer.play(url, new OnplayEnd() {
                @Override
                public void playEnd() {
                    if (!isStop) {
                        currentIndex++;
                        if (listener != null) {
                            listener.onPlayEnd(currentIndex);
                        }
                        startPlay();
                    }
                }
            });
        } else {
            // An item without audio is skipped immediately, but only while isStop is false. This
            // branch does not clear isStop, so starting on such an item after a stop shows its
            // image and goes no further.
            if (!isStop) {
                currentIndex++;
                if (listener != null) {
                    listener.onPlayEnd(currentIndex);
                }
                startPlay();
            }
        }
    }

    public void stopPlay() {
        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
        }
        isStop = true;
    }

    /**
     * Clears the player and rewinds to the first item, but only when a player exists.
     */
    public void clear() {
        if (null != mMediaPlayer) {
            mMediaPlayer.clear();
            isStop = true;
            currentIndex = 0;
        }
    }

    public boolean isPlaying() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Stops the current clip and marks playback stopped before starting again at index. An index
     * at or past the end takes the reset path in startPlay.
     */
    public void seekToIndex(int index) {
        currentIndex = index;
        stopPlay();
        startPlay();
    }

    public void setOnPlayEndListener(OnPlayEndListener listener) {
        this.listener = listener;
    }

    public static interface OnPlayEndListener {
        public void onPlayEnd(int currentIndex);
    }
}
