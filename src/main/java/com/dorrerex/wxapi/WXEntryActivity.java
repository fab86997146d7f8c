/*
 * Handles callbacks from the IWXAPI taken from WxShareUtil. onCreate and onNewIntent both pass
 * their intent to handleIntent with this activity as the handler. onResp turns the response code
 * into a short toast and then closes the activity.
 */
package com.dorrerex.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.WxShareUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api field is set here, before any later onNewIntent on this instance uses it.
        api = WxShareUtil.getInstance(this).getApi();
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent that is about to be
        // handled.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String result = null;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
        }
        // Other error codes leave result null, so no toast is shown, but the activity still
        // finishes.
        if (!TextUtils.isEmpty(result)) {
            ToastUtils.showShort(result);
        }
        finish();
    }
}
