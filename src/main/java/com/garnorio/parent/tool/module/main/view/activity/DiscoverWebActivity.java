/*
 * Hosts a WebView for a page. Its URL, title and optional share details come from the intent
 * extras that the static start methods fill in. initView builds the WebView in code, puts it in
 * the content frame, and applies settings and clients. initData uses mWvContent, so it depends on
 * initView having run first; it loads the URL, reads the share fields, and hides the share button
 * when there is no share title. Progress updates drive the progress bar, the share button opens a
 * bottom dialog with the stored fields, and onDestroy takes the WebView apart before the base
 * class cleanup.
 */
package com.garnorio.parent.tool.module.main.view.activity;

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

import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.BuildConfig;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.BaseActivityWebBinding;
import com.garnorio.parent.tool.module.main.constant.Param;
import com.orhanobut.logger.Logger;

/**
 * 展示主页网络请求页面
 */
public class DiscoverWebActivity extends BaseActivity<BaseActivityWebBinding> {

    /**
     * Created in initView rather than inflated from the layout, and set back to null in onDestroy.
     */
    protected WebView mWvContent;
    /**
     * Clients already set before initView are kept; otherwise the getDefault methods supply them.
     */
    protected WebViewClient mWvContentClient;
    protected WebChromeClient mWebChromeClient;
    /**
     * Page URL, also handed to the share dialog.
     */
    private String mUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mThumbUrl;

    public static void start(@NonNull Context context, String title, String url) {
        // Tag and share fields stay null, so the share button is hidden on this screen.
        start(context, title, null, url, null, null, null);
    }

    public static void start(@NonNull Context context, String title, String tag, String url,String shareTitle,String shareContent, String thumbUrl) {
        Bundle bundle = new Bundle();
        // This URL key is a literal here and in initData, so the two must match.
        bundle.putString("web_url", url);
        bundle.putString(Param.DISCOVER_WEB_TITLE, title);
        bundle.putString(Param.WEB_TAG_DISCOVER_FRAGMENT, tag);
        bundle.putString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_TITLE, shareTitle);
        bundle.putString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_CONTENT, shareContent);
        bundle.putString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_THUMB_URL, thumbUrl);
        Intent intent = new Intent(context, DiscoverWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // Requires the extras bundle that both start methods put on the intent.
        binding.titleBar.tvTitle.setText(getIntent().getExtras().getString(Param.DISCOVER_WEB_TITLE));
        binding.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.discover_share));
        mWvContent = new WebView(mContext);
        // Index 0 places the WebView beneath any other children already in the frame.
        binding.flContent.addView(mWvContent, 0);
        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        settingWebView(mWvContent);
        initWebView(mWvContent);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString("web_url");
        // A null or empty URL leaves the WebView blank.
        if (mUrl != null && mUrl.length() > 0) {
            mWvContent.loadUrl(mUrl);
        }
        mShareTitle = bundle.getString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_TITLE);
        mShareContent = bundle.getString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_CONTENT);
        mThumbUrl = bundle.getString(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_THUMB_URL);
        // The share button shows only when a share title was passed; content and thumbnail may
        // still be null.
        if (StringUtils.isEmpty(mShareTitle)) {
            binding.titleBar.ivRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            // vback closes the screen, and iv_right opens the share dialog.
            case R.id.vback:
                finish();
                break;
            case R.id.iv_right:
                setShareDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its parent first. Then empty HTML replaces the current page
        // and history is cleared before destroy releases it.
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
        WebSettings settings = webView.getSettings();
        // Pages get JavaScript and storage, but no form data or passwords are saved and local
        // files are out of reach.
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        // Https pages may load http images, but no http scripts.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Each client is created only when its field is null, so a value set earlier stays in place.
     */
    private void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);

        // 处理各种通知&请求事件
        if (mWvContentClient == null) {
            mWvContentClient = getDefaultWebViewClient();
        }
        webView.setWebViewClient(mWvContentClient);

        if (mWebChromeClient == null) {
            mWebChromeClient = getDefaultWebChromeClient();
        }
        webView.setWebChromeClient(mWebChromeClient);

        // Below API 17 these built-in JavaScript interface names are removed so that pages cannot
        // reach them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * Subclasses can override these to supply their own page handling.
     */
    protected WebViewClient getDefaultWebViewClient() {
        return new BaseWebViewClient();
    }

    protected WebChromeClient getDefaultWebChromeClient() {
        return new BaseWebChromeClient();
    }

    public class BaseWebChromeClient extends WebChromeClient {

        public BaseWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Updates that arrive after the activity is destroyed are skipped. Any exception or
            // error is swallowed and logged only in debug builds.
            try {
                if (!isDestroyed() && binding.progress != null) {
                    // At 100 the bar hides. Any other value shows the bar at that value, so 40
                    // shows it at 40.
                    if (newProgress == 100) {
                        binding.progress.setVisibility(View.GONE);
                    } else {
                        binding.progress.setVisibility(View.VISIBLE);
                        binding.progress.setProgress(newProgress);
                    }
                }

            } catch (Exception ex) {
                if (BuildConfig.DEBUG) Logger.e(ex.getMessage());
            } catch (Error er) {
                if (BuildConfig.DEBUG) er.getMessage();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class BaseWebViewClient extends WebViewClient {

        public BaseWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every link itself instead of handing it
            // elsewhere.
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
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (BuildConfig.DEBUG) {
                try {
                    sslErrorHandler.proceed();
                } catch (Exception ex) {
                    if (BuildConfig.DEBUG) Logger.e(ex.getMessage());
                } catch (Error er) {
                    if (BuildConfig.DEBUG) er.getMessage();
                }
            } else {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }
    }

    private void setShareDialog() {
        // The page URL goes to the dialog along with the share fields, any of which may be null
        // except the title.
        ShareBottomDialog dialog = new ShareBottomDialog(this, mShareTitle, mShareContent, mThumbUrl, mUrl);
        dialog.show();
    }
}
