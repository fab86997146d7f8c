/*
 * Lets the user enter a class invite code and join that class through BindCodePresenterImpl. The
 * input's text-change callback caches the text in code and enables the bind button once the text
 * is non-empty. Tapping bind checks that the cached code is exactly six characters before the
 * presenter is asked to bind it. The presenter answers through the BindCodeView methods: progress
 * shows or hides a loading dialog, errors become a toast, and a non-null result sets RESULT_OK and
 * closes the screen. initViews calls the presenter, so initInjector must have run first.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.CodeInputView;
import com.elnora.dorrerex.listener.OnTextChangedListener;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.BindCodeView;
import com.elnora.dorrerex.utils.ToastUtils;

import javax.inject.Inject;

public class AddClassActivity extends BaseActivity implements BindCodeView {


    @BindView(R.id.code_input)
    CodeInputView mCodeInput;
    @BindView(R.id.rl_bind)
    RelativeLayout mBind;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;

    @Inject
    BindCodePresenterImpl mBindCodePresenterImpl;

    /**
     * Last text read from the input; it is null until the first text change, and the click check
     * treats null the same as empty.
     */
    private String code;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.rl_bind, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_bind:
                // For example, 12345 has five characters, so it shows the invalid-invite toast and
                // sends nothing, while 123456 passes. The button is enabled for any non-empty
                // text, so this is the only length check.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    ToastUtils.showShortSafe(R.string.please_input_corrent_invite);
                    return;
                }
                mBindCodePresenterImpl.beforeRequest();
                mBindCodePresenterImpl.bindCode(code);
                break;
        }

    }

    @Override
    public void initViews() {
        initTitle();
        mBindCodePresenterImpl.attachView(this);
        // Starts disabled so bind cannot be tapped until the input holds text.
        mBind.setEnabled(false);
        mBind.setBackgroundResource(R.drawable.log_btn_disable);
        mCodeInput.setOnTextChangeListener(new OnTextChangedListener() {
            @Override
            public void onTextChange() {
                code = mCodeInput.getInputData();
                if (TextUtils.isEmpty(code)) {
                    mBind.setEnabled(false);
                    mBind.setBackgroundResource(R.drawable.log_btn_disable);
                } else {
                    mBind.setEnabled(true);
                    mBind.setBackgroundResource(R.drawable.login_btn_bac);
                }
            }
        });

    }

    private void initTitle() {
        midText.setText(R.string.join_class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    public void bindCodeCompleted(BaseEntity entity) {
        // A null entity leaves the screen open with no message; only a non-null result counts as
        // joined and returns RESULT_OK to the caller.
        if (null != entity) {
            setResult(RESULT_OK);
            ToastUtils.showShortSafe(R.string.join_succeed);
            finish();
        }

    }

    @Override
    public void showProgress(int code) {
        // The code argument is not used; every request shows the same committing dialog.
        showLoadingDialog(R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int code) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
    }
}
