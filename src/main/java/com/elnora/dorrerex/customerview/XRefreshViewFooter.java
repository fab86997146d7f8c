/*
 * Inflates xrefreshview_footer into a centred horizontal row at least 50 dp tall. Each
 * XRefreshView load-more callback maps onto setState, which sets one text and shows the spinner
 * only while loading. The ready, finish and no-auto-load cases all return to the pull-up prompt,
 * and complete switches to the no-more text. show toggles the footer between VISIBLE and GONE.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.utils.DimenUtil;

/**
 * The lists' load-more footer: a line telling the load-more state, with a spinner while loading.
 */
public class XRefreshViewFooter extends LinearLayout implements IFooterCallBack {
    private TextView mState;
    private ProgressBar mProgress;

    public XRefreshViewFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // dp2px gives a float and the cast truncates it, so 50 dp at density 1.5 gives 75 px.
        setMinimumHeight((int) DimenUtil.dp2px(50));
        LayoutInflater.from(context).inflate(R.layout.xrefreshview_footer, this);
        mState = (TextView) findViewById(R.id.tv_load_more_state);
        mProgress = (ProgressBar) findViewById(R.id.pb_load_more);
    }

    private void setState(int text, boolean busy) {
        mState.setText(text);
        // GONE rather than INVISIBLE frees the spinner's space, so the centred text recentres on
        // its own.
        mProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        setState(R.string.xrefresh_pull_up, false);
    }

    @Override
    public void onStateReady() {
        setState(R.string.xrefresh_pull_up, false);
    }

    @Override
    public void onReleaseToLoadMore() {
        setState(R.string.xrefresh_release_load, false);
    }

    @Override
    public void onStateRefreshing() {
        setState(R.string.xrefresh_loading, true);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // Whatever hideFooter holds, the text returns to the pull-up prompt. Visibility changes
        // only through show.
        setState(R.string.xrefresh_pull_up, false);
    }

    @Override
    public void onStateComplete() {
        setState(R.string.xrefresh_no_more, false);
    }

    @Override
    public void show(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isShowing() {
        // INVISIBLE counts as not showing, the same as GONE.
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public int getFooterHeight() {
        // The last measured height, so this is 0 until the footer has been measured once.
        return getMeasuredHeight();
    }
}
