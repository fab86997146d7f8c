/*
 * Settings screen: back, the clear-cache row and the logout text all route to one onClick, and the
 * header shows the installed version name. Both clearing the cache and logging out ask first
 * through DialogUtils. Only the cache path's confirm action is shown here: it calls
 * CacheUtils.clearAllReviewCache and then shows a success toast.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.ToastUtils;

/**
 * 设置: clear the cache (review records, downloaded videos, mixed dubs), the app version, and log
 * out. Logging out posts ReLoginEvent through DialogUtils' confirm; MainActivity handles it.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.midText)).setText(R.string.setting);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        // The version name comes from PackageManager for this package. NameNotFoundException is a
        // checked exception, so it is caught, and the version text then keeps whatever the layout
        // gives it.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_clear_cache:
                // The OnItemClickListener passed last is the confirm action. It ignores its
                // position argument, so any confirming click clears the cache.
                DialogUtils.create(this).showCommonAlert(getString(R.string.dialog_hint),
                        getString(R.string.is_confirm_clear_cache), getString(R.string.cancel),
                        getString(R.string.confirm), null, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                CacheUtils.clearAllReviewCache();
                                ToastUtils.showShort(R.string.clear_cache_succeed);
                            }
                        });
                break;
            case R.id.tv_logout:
                // What confirming logout does is handled inside DialogUtils, not in this activity.
                DialogUtils.create(this).confirmLogoutDialog();
                break;
        }
    }
}
