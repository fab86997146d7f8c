/*
 * Runs a pair-matching game on eight flip cards. The item list from the intent extra "data" is
 * doubled so that each item fills two cards, then shuffled and laid onto the cards. Taps arrive at
 * onItemClick, where mCurrentOpenId remembers the first card of a pair; the second tap either
 * matches it by id or closes both. Each match adds 2 to mCurrentCompletedNum, and when that
 * reaches the card count, sound 0 plays and the screen is left. All cards are made unclickable
 * while a tap is evaluated and enabled again when that ends.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.animation.AnimatedRectActivity;
import com.elnora.dorrerex.customerview.student.RotateItemView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnVoiceListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.GameAudioUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

public class LianLianKanActivity extends AnimatedRectActivity implements OnItemClickListener, OnVoiceListener {


    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.iv_01) RotateItemView mImage01;
    @BindView(R.id.iv_02) RotateItemView mImage02;
    @BindView(R.id.iv_03) RotateItemView mImage03;
    @BindView(R.id.iv_04) RotateItemView mImage04;
    @BindView(R.id.iv_11) RotateItemView mImage11;
    @BindView(R.id.iv_12) RotateItemView mImage12;
    @BindView(R.id.iv_13) RotateItemView mImage13;
    @BindView(R.id.iv_14) RotateItemView mImage14;


    /**
     * Id of the first card of the current pair, -1 when none is waiting.
     */
    private int mCurrentOpenId = -1;
    /**
     * Cards matched so far, counted in twos.
     */
    private int mCurrentCompletedNum = 0;
    private ArrayList<RotateItemView> views = new ArrayList<>();
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();
    private GameAudioUtils mGameAudioUtils;

    @Override public int getLayoutId() {
        return R.layout.activity_lian_lian_kan;
    }

    @Override public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({ R.id.iv_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void initViews() {
        setFullScreen();
        initTitle();
        initData();
        mGameAudioUtils = GameAudioUtils.getInstance();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when the audio helper was never assigned.
        if (mGameAudioUtils != null) mGameAudioUtils.clear();
    }

    private void initData() {
        // This order fixes which view shows dataSource position i; views alternate between the two
        // rows: 01, 11, 02, 12 and so on.
        views.add(mImage01);
        views.add(mImage11);
        views.add(mImage02);
        views.add(mImage12);
        views.add(mImage03);
        views.add(mImage13);
        views.add(mImage04);
        views.add(mImage14);
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("data");
        // Appending the list to itself duplicates every entry, so 4 items become 8 with each id
        // appearing twice.
        dataSource.addAll(dataSource);
        Collections.shuffle(dataSource);
        // Only a list of exactly four items yields eight cards; 3 items give 6, which fails this
        // check, shows a toast and finishes.
        if (dataSource.size() != views.size()) {
            ToastUtils.showShortSafe(R.string.no_game);
            finish();
            return;
        }
        for (int i = 0; i < dataSource.size(); i++) {
            if (i >= views.size()) return;
            RotateItemView view = views.get(i);
            view.setVisibility(View.VISIBLE);
            view.setBackImage(dataSource.get(i).getImage() + "?x-oss-process=style/student_page_game");
            view.setOnClickListener(i, this);
            view.setOnVoiceListener(this);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override public void onItemClick(int index) {
        final MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(index);
        Log.i("onItemClick", "position:" + index);
        setClickAble(false);
        // Same id as the waiting card completes the pair; every card holding that id is set
        // unclickable before the audio plays.
        if (data.getId() == mCurrentOpenId) {
            for (int i = 0; i < dataSource.size(); i++) {
                RotateItemView view = views.get(i);
                if (dataSource.get(i).getId() == mCurrentOpenId) view.isClickAble(false);
            }
            mCurrentOpenId = -1;
            // Example: four items give 8 cards, so the fourth match brings the count to 8 and ends
            // the game after the item's audio.
            mCurrentCompletedNum += 2;
            mGameAudioUtils.playWithUrl(data.getAudio(), new GameAudioUtils.OnPlayEndListener() {
                @Override public void onPlayEnd() {
                    setClickAble(true);
                    if (mCurrentCompletedNum == dataSource.size()) {
                        mGameAudioUtils.play(0, new GameAudioUtils.OnPlayEndListener() {
                            @Override public void onPlayEnd() {
                                onBackPressed();
                            }
                        });
                    }
                }
            });
        }
        else {
            //不同
            if (mCurrentOpenId > 0) {
                mGameAudioUtils.play(2, new GameAudioUtils.OnPlayEndListener() {
                    @Override public void onPlayEnd() {
                        setClickAble(true);
                    }
                });
                // Closes every card whose id equals either tapped item, which includes the two
                // cards just tapped; this runs at once while sound 2 plays, and taps return when
                // it ends.
                for (int i = 0; i < dataSource.size(); i++) {
                    RotateItemView view = views.get(i);
                    MyCollectionEntity.DataEntity.PageData.Data data2 = dataSource.get(i);
                    if (data2.getId() == mCurrentOpenId || data2.getId() == data.getId()) view.close();
                }
                mCurrentOpenId = -1;
            }
            else {
                // First card of a pair: remember its id and accept the second tap at once.
                mCurrentOpenId = data.getId();
                setClickAble(true);
            }
        }
    }

    private void setClickAble(boolean b) {
        // Indexes views by dataSource positions, relying on both lists holding eight entries.
        for (int i = 0; i < dataSource.size(); i++) {
            RotateItemView view = views.get(i);
            view.isClickAble(b);
        }
        Log.i("setClickAble", "setTo:" + b);
    }

    @Override public void onVoice(int id) {
        // Here the card's id is passed straight to play as the sound to use.
        mGameAudioUtils.play(id);
    }

    private void initTitle() {

    }
}
