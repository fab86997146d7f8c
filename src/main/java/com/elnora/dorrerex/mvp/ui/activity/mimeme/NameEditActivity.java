/*
 * Lets the user edit a name and save it through the injected update presenter. The starting text
 * comes from the name extra of the launching intent. Saving sends the field's text as the name
 * entry of a map to updateUserInfo. On success the same text goes back to the caller under the
 * name extra with RESULT_OK, and the screen closes. On failure a toast shows the message and the
 * screen stays open for another try.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.UpdateUserInfoView;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class NameEditActivity extends BaseActivity implements UpdateUserInfoView {
    @Inject
    UpdateUserInfoPresenterImpl mUpdateUserInfoPresenterImpl;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.tv_inner_right)
    TextView mRight;
    @BindView(R.id.et_name)
    EditText mEdName;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.tv_inner_right, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_delete:
                mEdName.setText("");
                break;
            case R.id.tv_inner_right:
                // isEmpty rejects only a zero-length string, so a name made only of spaces passes
                // and is sent.
                if (TextUtils.isEmpty(mEdName.getText().toString())) {
                    ToastUtils.showShortSafe(R.string.please_input_name);
                    return;
                }
                mUpdateUserInfoPresenterImpl.beforeRequest();
                HashMap<String, Object> maps = new HashMap<>();
                // The text is read again in updateUserInfoCompleted to build the result, so the
                // caller gets whatever the field holds at that moment.
                maps.put("name", mEdName.getText().toString());
                mUpdateUserInfoPresenterImpl.updateUserInfo(maps);
                break;
        }
    }

    @Override
    public void initViews() {
        mUpdateUserInfoPresenterImpl.attachView(this);
        initTitle();
    }

    private void initTitle() {
        midText.setText(R.string.set_name);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.save);
        // A missing or empty extra leaves the field at its layout default instead of setting null
        // text.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mEdName.setText(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_edit;
    }

    @Override
    public void updateUserInfoCompleted(BaseEntity entity) {
        ToastUtils.showShortSafe(getResources().getString(R.string.commitsucceed));
        Intent intent = new Intent();
        intent.putExtra("name", mEdName.getText().toString());
        // Only a successful save sets a result; leaving through the back button calls finish
        // without one, so the caller sees the default canceled result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgress(int countShowed) {
        showLoadingDialog(R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int countShowed) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }
}
