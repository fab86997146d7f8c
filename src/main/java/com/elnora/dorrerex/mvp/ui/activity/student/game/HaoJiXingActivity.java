/*
 * Runs a memory game on four flip cards and one master card, using the item list passed under the
 * intent extra "data". initViews collects the cards, and after a 1 s delay restart shuffles the
 * list, shows every card for 2 s, hides them, and reveals a master picture chosen among items not
 * yet matched. A tap reaches onItemClick, which compares the card's id with mCurrentOpenId. A
 * match plays the item's audio, records the id in mCompletedIds and starts the next round; once
 * every item is matched, sound 0 plays and the screen closes. Taps are disabled while sounds and
 * timers run and are enabled again only at the ends of those chains.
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
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.GameAudioUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class HaoJiXingActivity extends AnimatedRectActivity implements OnItemClickListener, OnVoiceListener {


    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.iv_master) RotateItemView mMaster;
    @BindView(R.id.iv_01) RotateItemView mImage01;
    @BindView(R.id.iv_02) RotateItemView mImage02;
    @BindView(R.id.iv_03) RotateItemView mImage03;
    @BindView(R.id.iv_04) RotateItemView mImage04;

    /**
     * Index i in views shows dataSource.get(i), so both lists must stay the same length;
     * setClickAble, openAll and closeAll index views by the size of dataSource.
     */
    private ArrayList<RotateItemView> views = new ArrayList<>();
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();
    private GameAudioUtils mGameAudioUtils;
    /**
     * Ids matched so far; the game ends when this list is as long as dataSource, for example after
     * four correct rounds with four items.
     */
    private ArrayList<Integer> mCompletedIds = new ArrayList<>();
    /**
     * Id of the item shown on the master card, -1 before the first round.
     */
    private int mCurrentOpenId = -1;

    @Override public int getLayoutId() {
        return R.layout.activity_hao_ji_xing;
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

    private void initData() {
        views.add(mImage01);
        views.add(mImage02);
        views.add(mImage03);
        views.add(mImage04);
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("data");
        // Exactly four items are required, one per card; any other count shows a toast and closes
        // the screen, and the return skips scheduling the first round.
        if (dataSource.size() != views.size()) {
            ToastUtils.showShortSafe(R.string.no_game);
            finish();
            return;
        }
        TimerUtils.delay(1000, new TimerCallback() {
            @Override public void onTimerEnd() {
                restart();
            }
        });
    }

    private void restart() {
        // Every round reshuffles, so positions change between rounds, while mCompletedIds keeps
        // ids rather than positions.
        Collections.shuffle(dataSource);
        for (int i = 0; i < dataSource.size(); i++) {
            RotateItemView view = views.get(i);
            view.setBackImage(dataSource.get(i).getImage() + "?x-oss-process=style/student_page_game");
            // The card reports its index back through onItemClick, which maps it to dataSource at
            // that same position.
            view.setOnClickListener(i, this);
            view.setOnVoiceListener(this);
        }
        // Here getMasterId always returns an unmatched id, because restart runs only while some
        // item is still unmatched.
        mCurrentOpenId = getMasterId();
        mMaster.setBackImage(getImageById(mCurrentOpenId) + "?x-oss-process=style/student_page_game");
        // All cards stay open for 2000 ms, then close; 500 ms later the master opens, and only
        // then are taps turned on.
        openAll();
        TimerUtils.delay(2000, new TimerCallback() {
            @Override public void onTimerEnd() {
                closeAll();
                TimerUtils.delay(500, new TimerCallback() {
                    @Override public void onTimerEnd() {
                        openMaster();
                        setClickAble(true);
                    }
                });
            }
        });
    }

    /**
     * Linear search for the image of the item with this id; returns an empty string if no item
     * matches.
     */
    private String getImageById(int id) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId() == id) {
                return dataSource.get(i).getImage();
            }
        }
        return "";
    }

    @Override protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override public void onItemClick(int index) {
        final MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(index);
        final RotateItemView imageView = views.get(index);
        // Disabling all cards first keeps a second tap from starting another comparison while
        // audio or timers are pending.
        setClickAble(false);
        if (mCurrentOpenId == data.getId()) {
            //正确
            mGameAudioUtils.playWithUrl(data.getAudio(), new GameAudioUtils.OnPlayEndListener() {
                @Override public void onPlayEnd() {
                    TimerUtils.delay(500, new TimerCallback() {
                        @Override public void onTimerEnd() {
                            imageView.close();
                            mMaster.close();
                            // The id is recorded only after the item's audio and a 500 ms pause,
                            // before the size check that follows.
                            mCompletedIds.add(mCurrentOpenId);
                            TimerUtils.delay(1500, new TimerCallback() {
                                @Override public void onTimerEnd() {
                                    // With four items, the fourth correct match makes 4 == 4 and
                                    // ends the game; otherwise a new round starts 1500 ms after
                                    // both cards close.
                                    if (mCompletedIds.size() == dataSource.size()) {
                                        mGameAudioUtils.play(0, new GameAudioUtils.OnPlayEndListener() {
                                            @Override public void onPlayEnd() {
                                                onBackPressed();
                                            }
                                        });
                                    }
                                    else {
                                        restart();
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
        else {
            //错误
            mGameAudioUtils.play(2, new GameAudioUtils.OnPlayEndListener() {
                @Override public void onPlayEnd() {
                    imageView.close();
                    setClickAble(true);
                }
            });
        }
    }

    private void openAll() {
        for (int i = 0; i < dataSource.size(); i++) {
            RotateItemView view = views.get(i);
            view.open();
        }
    }

    private void closeAll() {
        for (int i = 0; i < dataSource.size(); i++) {
            RotateItemView view = views.get(i);
            view.close();
        }
    }

    private void openMaster() {
        mMaster.open();
    }

    private void closeMaster() {
        mMaster.close();
    }

    /**
     * Loops up to the size of dataSource and indexes views with the same positions.
     */
    private void setClickAble(boolean b) {
        for (int i = 0; i < dataSource.size(); i++) {
            RotateItemView view = views.get(i);
            view.isClickAble(b);
        }
        Log.i("setClickAble", "setTo:" + b);
    }

    @Override public void onVoice(int id) {
        // The card's id is ignored; every voice request plays sound 1.
        mGameAudioUtils.play(1);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when initViews never assigned the audio helper.
        if (mGameAudioUtils != null) mGameAudioUtils.clear();
    }

    private void initTitle() {

    }

    /**
     * Picks a random index and returns its id if that id is not completed, otherwise retries
     * recursively; returns -1 once every item is completed. Example: with ids 5, 7, 9, 11 and the
     * first three done, each try has a 1 in 4 chance of reaching 11.
     */
    private int getMasterId() {
        if (dataSource.size() == mCompletedIds.size()) return -1;
        Random random = new Random();
        int i = random.nextInt(dataSource.size());
        if (!isExistId(dataSource.get(i).getId())) return dataSource.get(i).getId();
        return getMasterId();
    }

    private boolean isExistId(int id) {
        for (int i = 0; i < mCompletedIds.size(); i++) {
            // The Integer from the list is unboxed because id is an int, so the values are
            // compared, not references.
            if (mCompletedIds.get(i) == id) return true;
        }
        return false;
    }
}
