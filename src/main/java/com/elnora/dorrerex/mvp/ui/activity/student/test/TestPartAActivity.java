/*
 * Runs the listen-and-choose part of a test against a time limit. initViews takes the chapter list
 * and the remaining seconds from the intent, gives the first entry's pages to the Part A view, and
 * starts the countdown bar. When the Part A view reports its end, the screen moves after two
 * seconds to the hint screen for step 2, passing on the list and the seconds left. When time runs
 * out, or the user confirms the exit dialog, the result screen opens with the list.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.PartAView;
import com.elnora.dorrerex.customerview.test.TimeCountDownView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnStepEndListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

/**
 * TestPartA做题界面
 */

public class TestPartAActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * Receives the pages, the previous and next commands from the buttons, and stop and clear
     * calls tied to pause and destroy.
     */
    @BindView(R.id.view_part_a)
    PartAView mPartA;
    @BindView(R.id.timeCountDownView)
    TimeCountDownView mTimeCountDownView;

    // DataEntity
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    // 剩余时间(秒)
    private int second;
    /**
     * Guards the step-end handler so that repeated end reports during the two-second wait start
     * only one hint screen. It is reset once that screen has been started.
     */
    private boolean isGoing = false;

    @OnClick({R.id.iv_back, R.id.tv_last, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                showDialog();
                break;
            case R.id.tv_last: //上一大题
                // Navigation is left to the Part A view; this activity keeps no index of its own.
                mPartA.last();
                break;
            case R.id.tv_next://下一大题
                mPartA.next();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(TestPartAActivity.this);
    }

    @Override
    public void initViews() {
        mTitle.setText("Listen And Choose");
        // 获取数据
        dataSource = (ArrayList<BookChaptersEntity.DataEntity>) getIntent().getSerializableExtra("data");
        // 剩余时间
        second = getIntent().getIntExtra("second", 1800);
        // 用来设置结束监听
        mPartA.setOnStepEndListener(new OnStepEndListener() {
            @Override
            public void onStepEnd(int step) {
                if(!isGoing){
                    isGoing = true;
                    // 跳转PartB提示页面
                    ToastUtils.showShortSafe(R.string.goto_partB);
                    // The seconds left are read from the countdown view when the two seconds end,
                    // not taken from the value received in the intent, so the hint screen gets the
                    // time actually remaining.
                    TimerUtils.delay(2000, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            Intent intent = new Intent(TestPartAActivity.this, TestHintActivity.class);
                            // stepIndex 2 makes the hint screen title itself Part B and then
                            // forward to TestPartBActivity.
                            intent.putExtra("stepIndex", 2);
                            intent.putExtra("data", dataSource);
                            intent.putExtra("second", mTimeCountDownView.getSecond());
                            startActivity(intent);
                            isGoing = false;
                        }
                    });
                }
            }
        });
        // 在Activity中初始化Data
        getPartA();
        // 刷新剩余时间条
        mTimeCountDownView.startCountDown(1,1800, second);
        // On timeout the toast appears at once, and the result screen opens two seconds later with
        // no transition animation.
        mTimeCountDownView.setTimeEndListener(new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // 时间到跳转结果页
                TimerUtils.delay(2000, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        Intent intent = new Intent(TestPartAActivity.this, TestResultActivity.class);
                        intent.putExtra("data", dataSource);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
                ToastUtils.showShortSafe(R.string.test_timeout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 全屏显示
        setFullScreen();

    }

    /**
     * 获取PartA数据
     * 将部分数据设置给PartA View控件
     */
    private void getPartA(){
        // 判断数据是否为空
        if (dataSource != null && dataSource.size() > 0) {
            if (dataSource.size() > 0) {
                // 获得PartA页面数据
                BookChaptersEntity.DataEntity dataEntity = dataSource.get(0);
                // Only the first list entry feeds Part A; the whole list is still passed on to the
                // later screens.
                mPartA.setData(dataEntity.getPages());
            }
        }
    }

    @Override
    protected void onPause() {
        // The Part A view is stopped on every pause, including when another screen is started on
        // top of this one.
        super.onPause();
        // 停止PartA
        mPartA.stop();
    }

    @Override
    protected void onDestroy() {
        // The countdown subscription is cleared here as well as in the exit dialog, so destroying
        // the screen ends the timer even without a confirm.
        super.onDestroy();
        // 清除资源
        mPartA.clear();
        // 取消订阅
        mTimeCountDownView.clearSubscription();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_part_a;
    }

    @Override
    public void onBackPressed() {
        // The back key never closes this screen directly; it always asks first.
        showDialog();
    }

    /**
     * 退出弹出框
     */
    private void showDialog() {
        // Confirming clears the countdown subscription and then opens the result screen with the
        // list. Cancelling does nothing.
        DialogUtils.create(this).showCommonAlert(getString(R.string.dialog_hint),
                getString(R.string.confirm_exit),
                getString(R.string.cancel),
                getString(R.string.confirm),
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                },
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // 取消计时
                        mTimeCountDownView.clearSubscription();
                        // 1.跳转到结果页
                        Intent intent = new Intent(TestPartAActivity.this, TestResultActivity.class);
                        intent.putExtra("data", dataSource);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
    }
}
