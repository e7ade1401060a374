/*
 * Shows a fixed notice page in a WebView that is built in code and placed into the layout's frame,
 * with a progress bar that follows page loading. initView creates the WebView, applies its
 * settings and then its clients; initData then starts the load, and onDestroy detaches and
 * destroys the view. Subclasses can supply other clients by overriding the two getDefault methods
 * or by setting the client fields before initView runs.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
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
import com.garnorio.parent.tool.databinding.ExtraActivityParentTipBinding;
import com.orhanobut.logger.Logger;

public class ParentTipActivity extends BaseActivity<ExtraActivityParentTipBinding> {


    public static void start(@NonNull Context context) {

        Intent intent = new Intent(context, ParentTipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_parent_tip;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);

        //设置标题
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.extra_parent_tip));
        // Created in code with the base class context and added at index 0, so the frame's other
        // children draw on top of it.
        mWvContent = new WebView(mContext);
        binding.flContent.addView(mWvContent, 0);
        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Settings and clients are applied here so they are in place before initData starts the
        // load.
        this.settingWebView(mWvContent);
        this.initWebView(mWvContent);
    }

    @Override
    protected void initData() {
        String url = "https://notice.example/pages/notice.html";
        if (url != null && url.length() > 0) {
            mWvContent.loadUrl(url);
        }
    }


    /**
     * mWvContent is set to null in onDestroy and is not used after that.
     */
    protected WebView mWvContent;
    protected WebViewClient mWvContentClient;
    protected WebChromeClient mWebChromeClient;

    @Override
    public void click(View view) {
        super.click(view);
        // The base click runs first; only the vback view is handled here.
        if (view.getId() == R.id.vback) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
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
        // JavaScript and DOM storage are enabled for the page, while form data and passwords are
        // not saved and file access is off.
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        //允许加载http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        // A client is created only when the field is still null, so one assigned earlier is kept.
        if (mWvContentClient == null) {
            mWvContentClient = getDefaultWebViewClient();
        }
        webView.setWebViewClient(mWvContentClient);
        if (mWebChromeClient == null) {
            mWebChromeClient = getDefaultWebChromeClient();
        }
        webView.setWebChromeClient(mWebChromeClient);
        // These names are JavaScript bridges that some system WebView builds add on their own.
        // They are removed below API 17, where they are added, which the inner check covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    protected WebViewClient getDefaultWebViewClient() {
        return new BaseWebViewClient();
    }


    protected WebChromeClient getDefaultWebChromeClient() {
        return new BaseWebChromeClient();
    }

    public class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // Keeps WebViewClient's default handling, which cancels a load that has an SSL error.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {

        /**
         * Hides the bar at 100 and otherwise shows the current value. Callbacks after the activity
         * is destroyed are skipped, and any Exception or Error thrown here is caught, so a late
         * update cannot crash the screen.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (!isDestroyed() && binding.progress != null) {
                    if (newProgress == 100) {
                        binding.progress.setVisibility(View.GONE);
                    } else {
                        binding.progress.setVisibility(View.VISIBLE);
                        binding.progress.setProgress(newProgress);
                    }
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    Logger.e(e.getMessage());
                }
            } catch (Error error) {
                if (BuildConfig.DEBUG) {
                    error.getMessage();
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
