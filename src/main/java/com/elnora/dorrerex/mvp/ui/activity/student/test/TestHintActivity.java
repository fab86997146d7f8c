/*
 * Shows a short title card naming the next part of a test, then moves on to that part's screen.
 * When the intent carries a non-negative "id", the card is for Part A and the chapter data is
 * fetched through the injected presenter; getBookChaptersCompleted then opens Part A. Otherwise
 * the data list, "stepIndex" and remaining "second" all come in the intent and are forwarded after
 * one second to the matching part screen. The back arrow and the back key both open the same exit
 * dialog, whose confirm button opens TestActivity.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity;
import com.elnora.dorrerex.mvp.view.BookChaptersView;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.TestUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Test提示Activity
 */

public class TestHintActivity extends BaseActivity implements BookChaptersView {

    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_bottom)
    TextView mBottom;

    /**
     * Set by the members injector when initInjector runs; init attaches this activity as the
     * presenter's view before any request.
     */
    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;

    /**
     * Reads as -1 when the extra is absent, which sends init down the intent-data path instead of
     * the request path.
     */
    private int id; // partA请求使用的ID
    /**
     * Only the values 1 to 4 pick a title and a next screen; any other value leaves the layout's
     * texts and starts nothing when the delay ends.
     */
    private int stepIndex; // 跳转到这一步

    // DataEntity
    ArrayList<BookChaptersEntity.DataEntity> mList = new ArrayList<>();

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // The binder routes only the back arrow here.
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(TestHintActivity.this);
    }

    @Override
    public void initViews() {
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        // 获取ID
        id = getIntent().getIntExtra("id", -1);
        stepIndex = getIntent().getIntExtra("stepIndex", -1);
        // 绑定View
        mBookChaptersPresenterImpl.attachView(this);
        // 开始请求
        if(id >= 0){
            mName.setText("Part A");
            mBottom.setText("Listen and Choose");
            // The presenter reports back through the BookChaptersView methods this class
            // implements, chiefly getBookChaptersCompleted.
            mBookChaptersPresenterImpl.beforeRequest();
            mBookChaptersPresenterImpl.getBookChapters(id);
        }else{
            // If the extra is absent, mList becomes null and is forwarded unchanged in the "data"
            // extra.
            mList = (ArrayList<BookChaptersEntity.DataEntity>) getIntent().getSerializableExtra("data");
            switch (stepIndex){
                case 1:
                    mName.setText("Part A");
                    mBottom.setText("Listen and Choose");
                    break;
                case 2:
                    mName.setText("Part B");
                    mBottom.setText("Yes or No");
                    break;
                case 3:
                    mName.setText("Part C");
                    mBottom.setText("Listen and Drag");
                    break;
                case 4:
                    mName.setText("Part D");
                    mBottom.setText("Listener and Check");
                    break;
            }
            // The one-second pause keeps the title card on screen before switching. The callback
            // reads stepIndex and mList from fields, so they hold the values set above. Each
            // branch forwards "second", which defaults to 1800 when the caller sent none; for
            // example, 1500 received is passed on as 1500.
            TimerUtils.delay(1000, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    switch (stepIndex){
                        case 1:
                            Intent intent1 = new Intent(TestHintActivity.this, TestPartAActivity.class);
                            intent1.putExtra("data", mList);
                            intent1.putExtra("second", getIntent().getIntExtra("second", 1800));
                            startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(TestHintActivity.this, TestPartBActivity.class);
                            intent2.putExtra("data", mList);
                            intent2.putExtra("second", getIntent().getIntExtra("second", 1800));
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(TestHintActivity.this, TestPartCActivity.class);
                            intent3.putExtra("data", mList);
                            intent3.putExtra("second", getIntent().getIntExtra("second", 1800));
                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(TestHintActivity.this, TestPartDActivity.class);
                            intent4.putExtra("data", mList);
                            intent4.putExtra("second", getIntent().getIntExtra("second", 1800));
                            startActivity(intent4);
                            break;
                    }
                }
            });

        }
    }

    @Override
    public void getBookChaptersCompleted(final BookChaptersEntity data) {
        // A null result does nothing, and the title card stays on screen.
        if (data != null) {
            // 1s后跳转
            TimerUtils.delay(1000, new TimerCallback() {
                // After the one-second delay, the list taken from the response is checked with
                // TestUtils.isDataValid. Valid data opens Part A; otherwise a toast is shown and
                // this screen finishes.
                @Override
                public void onTimerEnd() {
                    // 获取数据
                    mList = data.getData();
                    // 判断数据是否正常
                    if(TestUtils.isDataValid(mList)){
                        // 1.跳转PartA做题
                        Intent intent = new Intent(TestHintActivity.this, TestPartAActivity.class);
                        // No "second" extra is set on this path, so Part A falls back to its own
                        // default of 1800.
                        intent.putExtra("data", mList);
                        startActivity(intent);
                    }else{
                        ToastUtils.showShortSafe(R.string.test_data_invalid);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void showProgress(int loadCode) {
        // loadCode is ignored, so every load shows the same dialog.
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int loadCode) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int loadCode, String errorMsg) {
        // The loading dialog is dismissed before the toast, so an error does not leave it on
        // screen.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 全屏显示
        setFullScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_hint;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key always goes to the exit dialog instead of closing
        // the screen.
        showDialog();
    }

    /**
     * 退出弹出框
     */
    private void showDialog() {
        // The first listener does nothing. The second opens TestActivity and does not call finish
        // on this screen.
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
                        // 跳转到TestActivity
                        startActivity(new Intent(TestHintActivity.this, TestActivity.class));
                    }
                });
    }

}
