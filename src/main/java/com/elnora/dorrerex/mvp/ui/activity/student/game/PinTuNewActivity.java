/*
 * Runs a picture-matching round: four cards show shuffled entries from the "data" intent extra,
 * and the master card plays one unfinished entry's audio. The player then taps the card whose id
 * matches it. initData fills the cards, and one second later start attaches listeners, picks a
 * target with getMasterId and announces it via playMaster. On a correct tap, onItemClick locks all
 * cards and plays the entry audio, opens the card, waits 1.5 seconds, then plays the back audio.
 * It then records the id in mCompletedIds and either picks the next target or plays a closing clip
 * and leaves. mCurrentOpenId and mCompletedIds carry the round's state between these callbacks.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.animation.AnimatedRectActivity;
import com.elnora.dorrerex.customerview.student.RotateTwoSideItemView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnVoiceListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.GameAudioUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * 看拼图新玩法
 */

public class PinTuNewActivity extends AnimatedRectActivity implements OnItemClickListener, OnVoiceListener {


    /**
     * Index i here pairs with dataSource entry i and is the position each card reports to
     * onItemClick.
     */
    private ArrayList<RotateTwoSideItemView> views = new ArrayList<>();

    /**
     * Replaced by the intent extra in initData, then shuffled.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();

    //当前显示的id
    private int mCurrentOpenId = -1;

    //已完成的ID集合
    private ArrayList<Integer> mCompletedIds = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_master)
    RotateTwoSideItemView mMaster;
    @BindView(R.id.iv_01)
    RotateTwoSideItemView mImage01;
    @BindView(R.id.iv_02)
    RotateTwoSideItemView mImage02;
    @BindView(R.id.iv_03)
    RotateTwoSideItemView mImage03;
    @BindView(R.id.iv_04)
    RotateTwoSideItemView mImage04;

    private GameAudioUtils mGameAudioUtils;




    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void initViews() {
        setFullScreen();
        initTitle();
        initData();

        // The first audio call happens in start, which initData schedules one second later, so
        // assigning here is early enough.
        mGameAudioUtils = GameAudioUtils.getInstance();
    }

    private void initTitle() {
    }

    private void initData() {
        // This add order fixes which click position each card reports.
        views.add(mImage01);
        views.add(mImage02);
        views.add(mImage03);
        views.add(mImage04);

        // The extra must be exactly four entries; null or any other count shows the no-game toast
        // and finishes the activity.
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("data");

        if (dataSource == null || dataSource.size() != views.size()) {
            ToastUtils.showShortSafe(R.string.no_game);
            finish();
            return;
        }

        // Shuffling changes which card shows which entry on every launch.
        Collections.shuffle(dataSource);

        for (int i = 0; i < views.size(); i++) {
            MyCollectionEntity.DataEntity.PageData.Data boxVideoEntity = dataSource.get(i);

            // Front and back image URLs each get the same fixed query suffix appended.
            views.get(i).setData(boxVideoEntity.getImage() + "?x-oss-process=style/student_page_game", boxVideoEntity.getBackImage() + "?x-oss-process=style/student_page_game");
        }

        // The master card reports position -1, which onItemClick treats as a replay request.
        mMaster.setOnClickListener(-1, this);
        mMaster.setLocalData();

        if (dataSource.size() != views.size()) {
            ToastUtils.showShortSafe(R.string.no_game);
            onBackPressed();
            return;
        }


        TimerUtils.delay(1000L, new TimerCallback() {
            @Override
            public void onTimerEnd() {

                start();
            }
        });

    }

    /**
     * 开始游戏：设置点击监听后播放题目音频
     */
    private void start() {

        // dataSource has the same size as views after initData's check, so i indexes both lists.
        for (int i = 0; i < dataSource.size(); i++) {
            RotateTwoSideItemView child = views.get(i);
            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);

            child.setOnClickListener(i, PinTuNewActivity.this);
            child.setOnVoiceListener(PinTuNewActivity.this);
        }
        // Returns -1 only when every entry is already completed.
        mCurrentOpenId = getMasterId();

        playMaster();
    }

    private void playMaster() {

        // -1 means nothing is left to announce.
        if (mCurrentOpenId == -1) {
            return;
        }

        for (int i = 0; i < dataSource.size(); i++) {

            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);
            // If two entries shared an id, the master would toggle and play once for each.
            if (data.getId() == mCurrentOpenId) {
                final MyCollectionEntity.DataEntity.PageData.Data finalData = data;
                mMaster.toggle();
                mGameAudioUtils.playWithUrl(finalData.getAudio());

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_tu_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

        // Master tap flips the master card and replays the current target; getAudioById yields ""
        // when the id is not found.
        if (position == -1) {
            mMaster.toggle();
            String audioById = getAudioById(mCurrentOpenId);
            mGameAudioUtils.playWithUrl(audioById);
            return;
        }

        MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(position);
        RotateTwoSideItemView imageView = views.get(position);
        // Matching is by id rather than position, because the shuffle decoupled them.
        if (mCurrentOpenId == data.getId()) {
            // Locks every card while the chained audio callbacks run; only the not-finished branch
            // unlocks them.
            setClickable(false);
            //正确

            mGameAudioUtils.playWithUrl(data.getAudio(), new GameAudioUtils.OnPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    imageView.open();
                    TimerUtils.delay(1500L, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {

                            mGameAudioUtils.playWithUrl(data.getBackAudio(), new GameAudioUtils.OnPlayEndListener() {
                                @Override
                                public void onPlayEnd() {
                                    // mCurrentOpenId is still the tapped id here because taps stay
                                    // locked until restart.
                                    mCompletedIds.add(mCurrentOpenId);
                                    //全部翻完 完成游戏
                                    if (mCompletedIds.size() == dataSource.size()) {

                                        mGameAudioUtils.play(0, new GameAudioUtils.OnPlayEndListener() {
                                            @Override
                                            public void onPlayEnd() {
                                                onBackPressed();
                                            }
                                        });

                                    } else {
                                        restart();
                                        setClickable(true);
                                    }
                                }
                            });

                        }
                    });
                }
            });

        } else {

            // A wrong tap keeps the same target and leaves the cards clickable.
            mGameAudioUtils.play(2);
        }
    }

    /**
     * Picks a new unfinished target and announces it.
     */
    private void restart() {
        mCurrentOpenId = getMasterId();

        playMaster();
    }

    //随机获取一个未完成的Master的id，全部完成时返回-1
    private int getMasterId() {

        // The all-done check runs first so the random search below never loops with nothing left.
        if (dataSource.size() == mCompletedIds.size()) {
            return -1;
        }

        // Draws random indexes until an uncompleted id appears; with 3 of 4 done, each draw hits
        // the remaining one with probability 1/4.
        int index = new Random().nextInt(dataSource.size());
        if (!isExistId(dataSource.get(index).getId())) {
            return dataSource.get(index).getId();
        }
        return getMasterId();
    }

    //通过id获得音频地址
    private String getAudioById(int id) {

        // Linear scan returning the first entry with this id.
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId() == id) {
                return dataSource.get(i).getAudio();
            }
        }

        return "";
    }

    //判断id是否已完成
    private boolean isExistId(int id) {
        boolean isExist = false;
        // Each Integer is unboxed for the comparison with the int id.
        for (int i = 0; i < mCompletedIds.size(); i++) {
            if (mCompletedIds.get(i) == id) {
                return true;
            }
        }
        return isExist;
    }

    /**
     * 设置是否可点击
     *
     * @param isClickAble true可点击
     */
    private void setClickable(boolean isClickAble) {
        // Applies the same state to the master and all four answer cards.
        mMaster.setClickAble(isClickAble);
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setClickAble(isClickAble);
        }
    }


    @Override
    public void onVoice(int index) {
        // The index argument is ignored; every card's voice event plays clip 1.
        mGameAudioUtils.play(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mGameAudioUtils is only set in initViews, so this guards destruction before that ran.
        if (mGameAudioUtils != null) {
            mGameAudioUtils.clear();
        }
    }

}
