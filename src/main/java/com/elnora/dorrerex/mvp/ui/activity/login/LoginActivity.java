/*
 * Signs a user in with a phone number and SMS verification code, then logs into the chat SDK and
 * opens the next screen. Requesting a code validates the phone and starts a one-second countdown
 * on the get-code label. Logging in validates phone and code, calls the login presenter, and on
 * success fetches user info. getUserInfoCompleted saves profile data to preferences and starts the
 * chat login. If that succeeds, push is bound by the saved user and tenant ids, and MainActivity
 * opens when a positive class_id is stored, CodeBindActivity otherwise.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.LoginPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.VerifyCodePresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.LoginView;
import com.elnora.dorrerex.mvp.view.UserInfoView;
import com.elnora.dorrerex.mvp.view.VerifyCodeView;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.PushUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.UserUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginView, VerifyCodeView, UserInfoView {

    @Inject
    LoginPresenterImpl mLoginPresenterImpl;
    @Inject
    VerifyCodePresenterImpl mVerifyCodePresenterImpl;
    @Inject
    UserInfoPresenterImpl mUserInfoPresenterImpl;

    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_verifyCode)
    EditText mVerifyCode;
    @BindView(R.id.tv_getVerifyCode)
    TextView mSendVerifyCode;

    /**
     * At 60 no countdown is running. Any lower value means one is, and get-code clicks are ignored
     * until the timer resets the count to 60.
     */
    private int countDownNumber = 60;
    /**
     * Subscription of the running countdown, kept so the tick callback can stop it and onDestroy
     * can cancel it.
     */
    private Subscription mTimer;

    @OnClick({R.id.rl_login, R.id.tv_getVerifyCode})
    public void onClick(View view) {
        String phone = mPhone.getText().toString();
        String verifyCode = mVerifyCode.getText().toString();
        switch (view.getId()) {
            case R.id.tv_getVerifyCode:
                // Blocks a new code request while the label is counting down.
                if (countDownNumber < 60) {
                    return;
                }
                if (CheckValidUtil.isEmptyString(phone)) {
                    ToastUtils.showShortSafe(R.string.msg_empty_phone);
                } else if (!CheckValidUtil.isPhone(phone)) {
                    ToastUtils.showShortSafe(R.string.msg_invalid_phone);
                } else {
                    mVerifyCodePresenterImpl.beforeRequest();
                    mVerifyCodePresenterImpl.getVerifyCode(phone);
                }
                break;
            case R.id.rl_login:
                if (CheckValidUtil.isEmptyString(phone)) {
                    ToastUtils.showShortSafe(R.string.msg_empty_phone);
                } else if (!CheckValidUtil.isPhone(phone)) {
                    ToastUtils.showShortSafe(R.string.msg_invalid_phone);
                } else if (CheckValidUtil.isEmptyString(verifyCode)) {
                    ToastUtils.showShortSafe(R.string.msg_empty_verifyCode);
                } else {
                    mLoginPresenterImpl.beforeRequest();
                    mLoginPresenterImpl.login(phone, verifyCode);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mLoginPresenterImpl.attachView(this);
        mVerifyCodePresenterImpl.attachView(this);
        mUserInfoPresenterImpl.attachView(this);

        //解绑推送账号
        PushUtils.unbindAccount();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loginCompleted(BaseEntity baseEntity) {
        // The login response is not inspected; user info is requested next, and the login dialog
        // stays open meanwhile.
        mUserInfoPresenterImpl.getUserInfo();
    }

    @Override
    public void getVerifyCodeCompleted(BaseEntity baseEntity) {
        ToastUtils.showShortSafe(R.string.msg_send_success);
        // Each tick decrements the count and updates the label. 60 becomes 59 on the first tick,
        // showing "(59秒)後重试"; the sixty-first tick drops the count to -1, which resets it to 60,
        // stops the subscription and restores the get-code text.
        mTimer = TimerUtils.interval(1000L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                countDownNumber--;
                if (countDownNumber < 0) {
                    countDownNumber = 60;
                    if (mTimer != null && !mTimer.isUnsubscribed()) {
                        mTimer.unsubscribe();
                        mTimer = null;
                    }
                    mSendVerifyCode.setText(R.string.get_verify_code);
                } else {
                    mSendVerifyCode.setText("(" + countDownNumber + "秒)后重试");
                }
            }
        });
    }

    @Override
    public void showProgress(int requestId) {
        // Request id 1 shows the code-sending message and id 2 the logging-in message; other ids
        // show nothing.
        switch (requestId) {
            case 1:
                showLoadingDialog(R.string.msg_sending_verifyCode);
                break;
            case 2:
                showLoadingDialog(R.string.msg_sending_login);
                break;
        }
    }

    @Override
    public void hideProgress(int requestId) {
        // Only the code request's dialog (id 1) is closed here. The login dialog (id 2) is closed
        // by showErrorMsg or by loginHuanxin's callbacks.
        switch (requestId) {
            case 1:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void showErrorMsg(int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginPresenterImpl != null) {
            mLoginPresenterImpl.onDestroy();
        }
        if (mLoginPresenterImpl != null) {
            mVerifyCodePresenterImpl.onDestroy();
        }
        RxBus.cancelSubscription(mTimer);
    }

    @Override
    public void getUserInfoCompleted(UserInfoEntity userInfoEntity) {
        String nickName = userInfoEntity.getData().getName();
        String userName = userInfoEntity.getData().getEasemob_id();
        String avatar = userInfoEntity.getData().getHeader_img();
        // Nickname and avatar are stored under keys prefixed with the chat user id, so easemob id
        // "abc" gives "abc_nickName" and "abc_avatar".
        PreferenceUtils.setPrefString(this, userName + "_nickName", nickName);
        PreferenceUtils.setPrefString(this, userName + "_avatar", avatar);

        // class_id is saved before the chat login starts, so isBindClass reads this fresh value
        // when onSuccess picks the next screen.
        PreferenceUtils.setPrefInt(LoginActivity.this, "class_id", userInfoEntity.getData().getClass_id());
        PreferenceUtils.setPrefObject(this,"user_info", userInfoEntity.getData());

        loginHuanxin(userName, "CHAT_PASSWORD_PLACEHOLDER");

        //存储登录的用户名
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount(nickName, "" + userInfoEntity.getData().getId());
    }

    private void loginHuanxin(final String userName, final String userPsd) {
        // 调用sdk登陆方法进行登录
        EMClient.getInstance().login(userName, userPsd, new EMCallBack() {

            @Override
            public void onSuccess() {
                // 登录成功，加载所有会话
                EMClient.getInstance().chatManager().loadAllConversations();
                //登录成功跳转界面
                dismissLoadingDialog();
                ToastUtils.showShortSafe(R.string.msg_login_success);

                // Push binding reads back the user_info object saved in getUserInfoCompleted. If
                // it comes back null, push binding is skipped but navigation still happens.
                UserInfoEntity.DataEntity dataEntity = PreferenceUtils.getPrefObject(LoginActivity.this, "user_info", UserInfoEntity.DataEntity.class);
                if (dataEntity != null) {
                    PushUtils.bindAccountAndTag(String.valueOf(dataEntity.getId()), dataEntity.getTenant_id());
                }

                // A stored class_id above 0 goes straight to MainActivity; 0 or missing opens
                // CodeBindActivity to enter an invite code.
                if (isBindClass()) {
                    LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    LoginActivity.this.startActivity(new Intent(LoginActivity.this, CodeBindActivity.class));
                }
                finish();
                Log.d("HXModule", "登录聊天服务器成功:" + userName);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("HXModule", "登录聊天服务器失败！" + message);
                dismissLoadingDialog();
                ToastUtils.showShortSafe(getResources().getString(R.string.hx_login_failed) + ": " + message);
                // On chat login failure, stored preferences are cleared and the user stays on this
                // screen to retry.
                UserUtils.clearPreference();
            }

        });
    }

    private boolean isBindClass() {
        // A missing class_id defaults to 0, which counts as not bound.
        return PreferenceUtils.getPrefInt(this, "class_id", 0) > 0;
    }
}
