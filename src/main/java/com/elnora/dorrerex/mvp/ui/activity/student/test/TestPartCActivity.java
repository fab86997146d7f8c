/*
 * Runs Part C ("Listen and Drag") of a timed student test. It shows one chapter entry's pages in a
 * PartCView while a countdown, continued from the previous screen, runs. initViews reads the
 * "data" list and "second" from the intent, sets the step-end listener, loads the pages and starts
 * the clock. Ending the part opens TestHintActivity with stepIndex 4 and the remaining time. A
 * timeout or a confirmed exit opens TestResultActivity. dataSource is passed on unchanged to each
 * following screen.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.PartCView;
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

public class TestPartCActivity extends BaseActivity {

    /**
     * initViews overwrites this list with the "data" extra, which is null when the extra is
     * absent; getPartC handles that case.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    @BindView(R.id.timeCountDownView)
    TimeCountDownView mTimeCountDownView;
    @BindView(R.id.view_part_c)
    PartCView mPartC;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Starting seconds passed in by the previous screen, defaulting to 1800.
     */
    private int second;
    private boolean isInit = true;
    /**
     * Stays true during the 2-second wait after a step end, so further step ends in that window
     * start no second TestHintActivity.
     */
    private boolean isGoing;

    @OnClick({R.id.iv_back, R.id.tv_last, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow shares the confirm-exit dialog with the system back key.
                showDialog();
                break;
            case R.id.tv_last:
                mPartC.last();
                break;
            case R.id.tv_next:
                mPartC.next();
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        mTitle.setText("Listen and Drag");

        // The cast expects the extra to be an ArrayList of DataEntity; without the extra,
        // dataSource becomes null.
        dataSource = (ArrayList<BookChaptersEntity.DataEntity>) getIntent().getSerializableExtra("data");
        second = getIntent().getIntExtra("second", 1800);

        mPartC.setOnStepEndListener(new OnStepEndListener() {
            @Override
            public void onStepEnd(int position) {
                if (!isGoing) {
                    isGoing = true;
                    // The toast announces the move to the next part right away; the launch follows
                    // after the 2-second delay.
                    ToastUtils.showShortSafe(R.string.goto_partD);
                    TimerUtils.delay(2000L, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            Intent intent = new Intent(TestPartCActivity.this, TestHintActivity.class);
                            intent.putExtra("stepIndex", 4);
                            intent.putExtra("data", dataSource);
                            // getSecond is read when the delay ends, so the next screen receives
                            // the time actually left rather than the starting value.
                            intent.putExtra("second", mTimeCountDownView.getSecond());
                            startActivity(intent);
                            isGoing = false;
                        }
                    });
                }
            }
        });

        // Pages are loaded before the countdown starts.
        getPartC();

        // The countdown resumes from the value carried over from the previous screen.
        mTimeCountDownView.startCountDown(1, 1800, second);
        mTimeCountDownView.setTimeEndListener(new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // The results screen is opened 2 seconds after the timeout, while the timeout
                // toast shows immediately.
                TimerUtils.delay(2000L, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        Intent intent = new Intent(TestPartCActivity.this, TestResultActivity.class);
                        intent.putExtra("data", dataSource);
                        startActivity(intent);
                        // Zero animation ids switch to the results screen without a transition.
                        overridePendingTransition(0, 0);
                    }
                });
                ToastUtils.showShortSafe(R.string.test_timeout);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_part_c;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    // Part C takes the pages of the third entry in the data source
    private void getPartC() {

        // With a null or empty list, PartCView receives no pages.
        if (dataSource == null || dataSource.size() <= 0) {
            return;
        }

        // Example: with 4 entries the loop stops at i == 2 and shows entry 2's pages. With 2
        // entries it never reaches i == 2, so nothing is set.
        for (int i = 0; i < dataSource.size(); i++) {
            BookChaptersEntity.DataEntity entity = dataSource.get(i);
            if (i == 2) {
                mPartC.setData(entity.getPages());
                break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the countdown's subscription while the activity is destroyed.
        mTimeCountDownView.clearSubscription();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops PartCView when the screen leaves the foreground; onResume only reapplies full
        // screen and does not restart it.
        mPartC.stop();
    }

    @Override
    public void onBackPressed() {
        // The system back key opens the confirm-exit dialog instead of finishing.
        showDialog();
    }

    /**
     * The cancel listener does nothing beyond closing the dialog. Confirm clears the countdown
     * subscription before opening the results screen.
     */
    private void showDialog() {
        DialogUtils.create(this)
                .showCommonAlert(getString(R.string.dialog_hint),
                        getString(R.string.confirm_exit), getString(R.string.cancel),
                        getString(R.string.confirm), new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        }, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                mTimeCountDownView.clearSubscription();
                                Intent intent = new Intent(TestPartCActivity.this, TestResultActivity.class);
                                intent.putExtra("data", dataSource);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        });
    }

}
