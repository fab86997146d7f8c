/*
 * Lets the user type text into one edit field and send it through AddHmPresenterImpl. Tapping the
 * right-hand title text sends the field's text if it is non-empty and otherwise shows a hint
 * toast; back simply closes the screen. The presenter answers through AddHmView: progress shows or
 * hides a loading dialog, errors appear as a toast, and a non-null result shows a success toast,
 * sets RESULT_OK and finishes.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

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
import com.elnora.dorrerex.mvp.presenter.impl.AddHmPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.AddHmView;
import com.elnora.dorrerex.utils.ToastUtils;

import javax.inject.Inject;

public class AddHmActivity extends BaseActivity implements AddHmView {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.tv_inner_right)
    TextView mRight;
    @BindView(R.id.et_edit_hm)
    EditText mEdit;

    @Inject
    AddHmPresenterImpl mAddHmPresenterImpl;

    @OnClick({R.id.back, R.id.tv_inner_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_inner_right:
                // Only an empty string is rejected; text made of whitespace, such as a single
                // space, counts as content and is sent.
                if (!TextUtils.isEmpty(mEdit.getText().toString())) {
                    mAddHmPresenterImpl.beforeRequest();
                    mAddHmPresenterImpl.addHm(mEdit.getText().toString());
                } else {
                    ToastUtils.showShortSafe(getResources().getString(R.string.edit_hm_here_hint));
                }

                break;
        }
    }

    @Override
    public void initInjector() {
        // attachView must come after inject, because the presenter field stays null until
        // injection fills it.
        mActivityComponent.inject(this);
        mAddHmPresenterImpl.attachView(this);
    }

    @Override
    public void initViews() {
        initTitle();
    }

    private void initTitle() {
        midText.setText(R.string.home_21);
        // Makes the right-hand title view visible and labels it as the send action, turning it
        // into the submit control.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.send);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hm;
    }

    @Override
    public void addHmViewCompleted(BaseEntity entity) {
        // A null entity leaves the screen open with no feedback; RESULT_OK is set before finish so
        // that the caller receives it.
        if (null != entity) {
            ToastUtils.showShortSafe(getResources().getString(R.string.commit_succeed));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress(int code) {
        // The code argument is ignored; every request uses the same committing dialog.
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
