/*
 * Runs one timed part of a test. It reads a chapter list and the remaining seconds from the
 * launching intent, hands the pages of the chapter at index 3 to the part view and starts the
 * countdown. Three paths open TestResultActivity with the same chapter list: the part view
 * reporting its end step, the countdown running out (after a timeout toast and a 2 second delay),
 * and confirming the exit dialog opened by the back icon or back key. The previous and next
 * buttons page through the part view, which is stopped on pause and cleared on destroy.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.PartDView;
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

public class TestPartDActivity extends BaseActivity {
    @BindView(R.id.timeCountDownView) TimeCountDownView mTimeCountDownView;
    @BindView(R.id.view_part_d)       PartDView         mPartD;
    @BindView(R.id.tv_title)          TextView          mTitle;

    /**
     * This is replaced in initViews by the intent's serialized "data" extra, which is null when
     * that extra is absent; getPartD checks for null.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();

    /**
     * Seconds the countdown starts from, read from the "second" extra.
     */
    private int second;

    @OnClick({R.id.iv_back, R.id.tv_last, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                showDialog();
                break;
            case R.id.tv_last:
                mPartD.last();
                break;
            case R.id.tv_next:
                mPartD.next();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_part_d;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mTitle.setText("Listen and check");
        dataSource = (ArrayList<BookChaptersEntity.DataEntity>) getIntent().getSerializableExtra("data");
        // Without the extra, the countdown starts from 30 * 60 = 1800 seconds.
        second = getIntent().getIntExtra("second", 30 * 60);
        // When the part view reports its end step, the result screen opens with the chapter list;
        // the position argument is not used.
        mPartD.setOnStepEndListener(new OnStepEndListener() {
            @Override
            public void onStepEnd(int position) {
                Intent intent = new Intent(TestPartDActivity.this, TestResultActivity.class);
                intent.putExtra("data", dataSource);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        getPartD();
        // The second argument is the same 1800 seconds used above as the default for second, which
        // supplies the third.
        mTimeCountDownView.startCountDown(1, 30 * 60, second);
        mTimeCountDownView.setTimeEndListener(new TimerCallback() {
            @Override
            public void onTimerEnd() {
                //时间结束后延迟跳转页面
                TimerUtils.delay(2000, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        // The countdown subscription is cleared before leaving, as the exit
                        // dialog's confirm path also does.
                        mTimeCountDownView.clearSubscription();
                        Intent intent = new Intent(TestPartDActivity.this, TestResultActivity.class);
                        intent.putExtra("data", dataSource);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
                // The toast shows at once; only the switch to the result screen waits for the 2000
                // ms delay.
                ToastUtils.showShortSafe(R.string.test_timeout);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the chapter at index 3, the fourth, is used. With five chapters the loop stops at i ==
     * 3 and passes that chapter's pages to mPartD; with three or fewer, setData is never called.
     */
    private void getPartD() {
        if (dataSource != null && dataSource.size() > 0) {
            for (int i = 0; i < dataSource.size(); i++) {
                BookChaptersEntity.DataEntity data = dataSource.get(i);
                if (i == 3) {
                    mPartD.setData(data.getPages());
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen mode is reapplied on every resume.
        setFullScreen();
    }

    /**
     * Without a super call, the back key never finishes the screen directly; it opens the same
     * confirmation as the back icon.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    // 提示dialog
    private void showDialog() {
        // The first listener has no action here. The second clears the countdown and opens the
        // result screen with the chapter list.
        DialogUtils.create(this).showCommonAlert(getString(R.string.dialog_hint), getString(R.string.confirm_exit), getString(R.string.cancel),
                getString(R.string.confirm), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                }, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mTimeCountDownView.clearSubscription();
                        Intent intent = new Intent(TestPartDActivity.this, TestResultActivity.class);
                        intent.putExtra("data", dataSource);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the part view and the countdown subscription when the screen is destroyed.
        mPartD.clear();
        mTimeCountDownView.clearSubscription();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The part view is stopped whenever the screen leaves the foreground, including when a
        // result screen is started on top of it.
        mPartD.stop();
    }
}
