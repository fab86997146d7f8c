/*
 * Inflates xrefreshview_header into a centred horizontal row at least 50 dp tall. XRefreshView's
 * pull-to-refresh callbacks turn into one text line, plus a spinner shown only while refreshing.
 * The text moves from pull down to release to refreshing, and then to success or failed. hide and
 * show toggle GONE and VISIBLE.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.utils.DimenUtil;

/**
 * The lists' pull-to-refresh header: a line telling the pull state, with a spinner while refreshing.
 */
public class XRefreshViewHeader extends LinearLayout implements IHeaderCallBack {
    private TextView mState;
    private ProgressBar mProgress;

    public XRefreshViewHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) DimenUtil.dp2px(50));
        LayoutInflater.from(context).inflate(R.layout.xrefreshview_header, this);
        mState = (TextView) findViewById(R.id.tv_refresh_state);
        mProgress = (ProgressBar) findViewById(R.id.pb_refresh);
    }

    private void setState(int text, boolean busy) {
        mState.setText(text);
        mProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStateNormal() {
        setState(R.string.xrefresh_pull_down, false);
    }

    @Override
    public void onStateReady() {
        setState(R.string.xrefresh_release, false);
    }

    @Override
    public void onStateRefreshing() {
        setState(R.string.xrefresh_refreshing, true);
    }

    @Override
    public void onStateFinish(boolean success) {
        // The success or failure text stays until the next onStateNormal puts the pull-down prompt
        // back.
        setState(success ? R.string.xrefresh_success : R.string.xrefresh_failed, false);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // The measured height, which is 0 until the header has been measured.
        return getMeasuredHeight();
    }
}
