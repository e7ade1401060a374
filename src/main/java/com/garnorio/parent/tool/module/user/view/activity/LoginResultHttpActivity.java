/*
 * Shows a web page inside the app: start() passes a URL in the launch intent, initView builds a
 * WebView in code and configures it, and initData loads the URL if one was given. The chrome
 * client turns the page's loading progress into a progress bar, and onDestroy tears the WebView
 * down. The title bar text is blanked, and tapping the back view finishes the screen.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.BuildConfig;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.LoginActivityWebBinding;
import com.orhanobut.logger.Logger;

public class LoginResultHttpActivity extends BaseActivity<LoginActivityWebBinding> {

    /**
     * Created in initView rather than inflated from the layout, so this activity owns it and must
     * detach and destroy it in onDestroy. The field is null again after destruction.
     */
    protected WebView mWvContent;
    /**
     * initWebView fills both clients only while they are still null, so a subclass that has
     * already set one keeps its own.
     */
    protected WebViewClient mWvContentClient;
    protected WebChromeClient mWebChromeClient;
    private String mUrl;

    /**
     * Packs the URL under the key "web_url", the same key initData reads back.
     */
    public static void start(@NonNull Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);

        Intent intent = new Intent(context, LoginResultHttpActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_web;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);

        binding.titleBar.tvTitle.setText("");
        binding.titleBar.tvRight.setText("");

        mWvContent = new WebView(mContext);
        // Inserted at index 0 so it is drawn beneath any other children of the frame layout.
        binding.flContent.addView(mWvContent, 0);
        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settingWebView(mWvContent);
        initWebView(mWvContent);

    }

    @Override
    protected void initData() {
        // Relies on the extras bundle that start() adds. A null or empty URL skips loading and
        // leaves the view blank.
        mUrl = getIntent().getExtras().getString("web_url");
        if (mUrl != null && mUrl.length() > 0) {
            mWvContent.loadUrl(mUrl);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        if (view.getId() == R.id.vback) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is first removed from its parent, the frame it was added to in initView, then
        // blanked, its history cleared and destroyed. Nulling the field makes a second pass skip
        // this block.
        if (mWvContent != null) {
            ((ViewGroup) mWvContent.getParent()).removeView(mWvContent);
            mWvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvContent.clearHistory();
            mWvContent.destroy();
            mWvContent = null;
        }
        super.onDestroy();
    }

    @SuppressLint("JavascriptInterface")
    private void settingWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage, database and app cache are enabled for the page, while saved
        // form data, saved passwords and file access are turned off.
        webSettings.setSaveFormData(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        // The mixed content mode setting exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        if (mWvContentClient == null) {
            mWvContentClient = getDefaultWebViewClient();
        }
        webView.setWebViewClient(mWvContentClient);

        if (mWebChromeClient == null) {
            mWebChromeClient = getDefaultWebChromeClient();
        }
        webView.setWebChromeClient(mWebChromeClient);

        // These three named JavaScript interfaces are removed only on SDK levels 14 through 16,
        // that is from ICE_CREAM_SANDWICH up to but not including JELLY_BEAN_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    /**
     * Protected factories let a subclass supply its own clients; initWebView calls them only when
     * the matching field is still null.
     */
    protected WebViewClient getDefaultWebViewClient() {
        return new BaseWebViewClient();
    }

    protected WebChromeClient getDefaultWebChromeClient() {
        return new BaseWebChromeClient();
    }

    public class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps link navigation inside this WebView, so each URL loads in
            // place.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            if (BuildConfig.DEBUG) {
                // 强制证书
                try {
                    sslErrorHandler.proceed();
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) Logger.e(e.getMessage());
                } catch (Error err) {
                    if (BuildConfig.DEBUG) err.getMessage();
                }
            } else {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // The isDestroyed check keeps the bar from being touched after the activity is
                // gone. Example: progress 40 shows the bar filled to 40, progress 100 hides it,
                // and a later load below 100 shows it again.
                if (!isDestroyed() && (LoginResultHttpActivity.this.binding.progress != null)) {
                    if (newProgress == 100) {
                        LoginResultHttpActivity.this.binding.progress.setVisibility(View.GONE);
                    } else {
                        LoginResultHttpActivity.this.binding.progress.setVisibility(View.VISIBLE);
                        LoginResultHttpActivity.this.binding.progress.setProgress(newProgress);
                    }
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {Logger.e(e.getMessage());
                }
            } catch (Error err) {
                if (BuildConfig.DEBUG)
                    err.getMessage();
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
