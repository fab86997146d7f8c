/*
 * Web page screen: initViews reads the "title" and "url" extras, enables JavaScript and DOM
 * storage, and loads the URL. A plain WebViewClient keeps link navigation inside the view. When no
 * title extra is given, a WebChromeClient copies each title the page reports into the header. Back
 * steps through the WebView history before leaving, and onDestroy destroys the WebView before the
 * activity is torn down.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;

/**
 * Shows the page of the "url" extra. The title is the "title" extra (a CharSequence) or, when the
 * caller gives none (notice links), the page's own title. Links open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Declared final so the anonymous WebChromeClient below can update the header later.
        final TextView midText = (TextView) findViewById(R.id.midText);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CharSequence title = getIntent().getCharSequenceExtra("title");
        midText.setText(title);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The chrome client is set only when there is no title extra, so a title the caller passed
        // is never replaced by the page's own.
        if (title == null) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    midText.setText(pageTitle);
                }
            });
        }
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
