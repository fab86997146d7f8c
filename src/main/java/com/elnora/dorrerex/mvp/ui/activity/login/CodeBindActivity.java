/*
 * Lets a signed-in user enter an invite code and bind it, then loads the user's profile and opens
 * the main screen. Typing in the code input enables the bind button whenever it holds any text,
 * and tapping the button sends the code only if it is exactly six characters long. A successful
 * bind triggers getUserInfo. Its result stores class_id and the user data in preferences, binds a
 * push tag by tenant id, and replaces this screen with MainActivity. The left button and the back
 * key instead clear stored preferences, log out of the chat SDK and return to LoginActivity.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.CodeInputView;
import com.elnora.dorrerex.listener.OnTextChangedListener;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.BindCodeView;
import com.elnora.dorrerex.mvp.view.UserInfoView;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.PushUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.UserUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import javax.inject.Inject;

public class CodeBindActivity extends BaseActivity implements BindCodeView, UserInfoView {

    @Inject
    BindCodePresenterImpl mBindCodePresenterImpl;
    @Inject
    UserInfoPresenterImpl mUserInfoPresenterImpl;

    @BindView(R.id.code_input)
    CodeInputView mCodeInput;
    @BindView(R.id.rl_bind)
    RelativeLayout mBind;

    /**
     * Latest text of the code input, updated by the text-change listener; it stays null until the
     * user types.
     */
    private String code;

    @OnClick({R.id.rl_bind, R.id.rl_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bind:
                // The button is enabled for any non-empty text, so a shorter entry such as "1234"
                // still reaches this check and only shows the invalid-invite toast.
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    mBindCodePresenterImpl.beforeRequest();
                    mBindCodePresenterImpl.bindCode(code);
                } else {
                    ToastUtils.showShortSafe(R.string.please_input_corrent_invite);
                }
                break;
            case R.id.rl_left:
                exit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_bind;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Both presenters are attached here before any click can start a request, so their results
        // can reach this view.
        mBindCodePresenterImpl.attachView(this);
        mUserInfoPresenterImpl.attachView(this);
        // The button starts disabled with the grey drawable; only the text listener below turns it
        // on.
        mBind.setEnabled(false);
        mBind.setBackgroundResource(R.drawable.log_btn_disable);
        mCodeInput.setOnTextChangeListener(new OnTextChangedListener() {
            @Override
            public void onTextChange() {
                code = mCodeInput.getInputData();
                if(TextUtils.isEmpty(code)){
                    mBind.setEnabled(false);
                    mBind.setBackgroundResource(R.drawable.log_btn_disable);
                }else{
                    mBind.setEnabled(true);
                    mBind.setBackgroundResource(R.drawable.login_btn_bac);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindCodeCompleted(BaseEntity baseEntity) {
        // A null bind result stops the flow here. Only a non-null response moves on to loading
        // user info.
        if (baseEntity != null) {
            mUserInfoPresenterImpl.getUserInfo();
        }
    }

    @Override
    public void showProgress(int requestId) {
        showLoadingDialog(R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int requestId) {
        // Only requestId 4 closes the loading dialog here. For other ids the dialog stays until
        // showErrorMsg runs or the screen finishes.
        if(requestId == 4) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showErrorMsg(int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void getUserInfoCompleted(UserInfoEntity userInfoEntity) {
        if(userInfoEntity != null && userInfoEntity.getData() != null) {
            // class_id is the value that LoginActivity's isBindClass tests to choose between
            // MainActivity and this screen.
            PreferenceUtils.setPrefInt(CodeBindActivity.this, "class_id", userInfoEntity.getData().getClass_id());
            PreferenceUtils.setPrefObject(CodeBindActivity.this,"user_info", userInfoEntity.getData());
            PushUtils.bindTag(userInfoEntity.getData().getTenant_id());
            startActivity(new Intent(CodeBindActivity.this, MainActivity.class));
            CodeBindActivity.this.finish();
        }
    }

    /**
     * Clears stored preferences and logs out of the chat SDK. This screen closes and the login
     * screen opens in both onSuccess and onError.
     */
    private void exit() {
        // Preferences are cleared before the logout call starts, so stored data is gone whatever
        // the logout outcome.
        UserUtils.clearPreference();
        // 调用sdk登出方法
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // finish and startActivity run inside the SDK callback, so they are posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        CodeBindActivity.this.finish();
                        CodeBindActivity.this.startActivity(new Intent(CodeBindActivity.this, LoginActivity.class));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                onSuccess();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exit();
    }
}
