/*
 * Shows one course's detail page in a WebView built at runtime, with a title bar, a share button,
 * an online-consult button and an add-to-cart bar that can be hidden. start packs the course
 * fields into intent extras, and initData reads them back by the same keys. initView creates and
 * configures the WebView that initData then loads, so initData depends on initView having run
 * first. Clicks go to finish, the share dialog, customer service or the presenter's addToCart, and
 * the presenter reports success through addCartSucc. onDestroy detaches and destroys the WebView
 * before the base class is torn down.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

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

import com.garnorio.parent.tool.BuildConfig;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivitySelectableCourseDetailBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraCourseDetailSet;
import com.garnorio.parent.tool.module.extra.presenter.ExtraCourseDetailPresenter;
import com.garnorio.parent.tool.module.im.view.activity.CustomServiceUtil;
import com.garnorio.parent.tool.module.main.view.activity.ShareBottomDialog;
import com.orhanobut.logger.Logger;

public class ExtraSelectableCourseDetailActivity extends BaseMVPActivity<ExtraCourseDetailPresenter, ExtraActivitySelectableCourseDetailBinding>
                                                 implements ExtraCourseDetailSet.View {
    /**
     * Only this key is a constant; the other extra keys are literals, so start and initData must
     * be kept spelled the same.
     */
    private final static String BUNDLE_KEY_SHOW_ADD_CART = "show_add_cart";
    private String courseName;
    private String weekTxt;
    private String subjectName;
    private String headPic;
    private int courseId;
    private int scheduleId;
    private boolean showAddCart;

    /**
     * Created in initView and set to null in onDestroy, so code that may run after destruction
     * must check it.
     */
    protected WebView mWvContent;
    /**
     * Both clients stay null until initWebView fills any that are still unset from the overridable
     * getDefault methods.
     */
    protected WebViewClient mWvContentClient;
    protected WebChromeClient mWebChromeClient;
    /**
     * Built in initData from the ids and reused as the link in the share dialog, so it is null
     * until initData runs.
     */
    protected String url;

    /**
     * Keys written here must match those read in initData. The cart screen calls this with an
     * empty headPic and showAddCart false.
     */
    public static void start(@NonNull Context context, int courseId, int scheduleId, String courseName, String weekTxt, String subjectName, String headPic, boolean showAddCart){
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        bundle.putInt("schedule_id", scheduleId);
        bundle.putBoolean(BUNDLE_KEY_SHOW_ADD_CART, showAddCart);
        bundle.putString("course_name", courseName);
        bundle.putString("week_txt", weekTxt);
        bundle.putString("subject_name", subjectName);
        bundle.putString("head_pic", headPic);
        Intent intent = new Intent(context, ExtraSelectableCourseDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_selectable_course_detail;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // The view is made in code with the base activity's context. Index 0 places it first in
        // the FrameLayout, so any later children of flContent are drawn over it.
        mWvContent = new WebView(mContext);
        binding.flContent.addView(mWvContent, 0);
        binding.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.discover_share));

        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Settings and clients are applied here, before initData calls loadUrl, so the first page
        // already loads with them.
        settingWebView(mWvContent);
        initWebView(mWvContent);
    }

    @Override
    protected void initData() {
        // Assumes the activity was opened through start, which always puts these extras; a missing
        // int key reads as 0 and a missing string key as null.
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getInt("course_id");
        scheduleId = bundle.getInt("schedule_id");
        showAddCart = bundle.getBoolean(BUNDLE_KEY_SHOW_ADD_CART);
        courseName = bundle.getString("course_name");
        weekTxt = bundle.getString("week_txt");
        subjectName = bundle.getString("subject_name");
        headPic = bundle.getString("head_pic");

        // The divider and the add-to-cart bar are shown or hidden together; addCartSucc later
        // hides only the bar.
        if(showAddCart){
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.flAddToCart.setVisibility(View.VISIBLE);
        }else{
            binding.viewLine.setVisibility(View.GONE);
            binding.flAddToCart.setVisibility(View.GONE);
        }
        // For example, scheduleId 12 and courseId 34 give a query of scheduleId=12&courseId=34.
        url = "https://course.example/pages/detail.html?scheduleId=" + scheduleId + "&courseId=" + courseId;
        if (url != null && url.length() > 0) {
            mWvContent.loadUrl(url);
        }
        binding.titleBar.tvTitle.setText(courseName);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Called for views bound through binding.setActivity; unknown ids fall to default and do
     * nothing.
     */
    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.iv_right:
                setShareDialog();
                break;
            case R.id.fl_online_consult:
                CustomServiceUtil.goToService(this);
                break;
            case R.id.fl_add_to_cart:
                // The result does not come back here; on success the presenter calls addCartSucc.
                mPresenter.addToCart(scheduleId, courseId, courseName, weekTxt);
                break;
            default:
                break;
        }
    }

    private void setShareDialog() {
        // Shares the same url the WebView loaded, with the course name, subject name and head
        // picture.
        ShareBottomDialog dialog = new ShareBottomDialog(this, courseName, subjectName, headPic, url);
        dialog.show();
    }

    @Override
    protected ExtraCourseDetailPresenter getPresenter() {
        return new ExtraCourseDetailPresenter(this);
    }

    /**
     * The WebView is removed from its parent, blanked, stripped of history and destroyed, in that
     * order, before super.onDestroy. The field is then set to null so later code sees that it is
     * gone.
     */
    @Override
    public void onDestroy() {
        if (mWvContent != null) {
            ((ViewGroup) mWvContent.getParent()).removeView(mWvContent);
            mWvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvContent.clearHistory();
            mWvContent.destroy();
            mWvContent = null;
        }
        super.onDestroy();
    }

    /**
     * JavaScript, DOM storage, database and app cache are turned on; saved form data, saved
     * passwords and file access are turned off. setMixedContentMode exists only from API 21, hence
     * the version check.
     */
    @SuppressLint("JavascriptInterface")
    private void settingWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Fills the clients only when they are null, so a client set on the fields beforehand is kept.
     */
    private void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);

        if (mWvContentClient == null)
            mWvContentClient = getDefaultWebViewClient();
        webView.setWebViewClient(mWvContentClient);

        if (mWebChromeClient == null)
            mWebChromeClient = getDefaultWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);

        // Remove JavaScript interfaces the system WebView registers by itself
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // removeJavascriptInterface is only called below API 17, where these are registered.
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

    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView follow links itself instead
     * of handing them to another app. The page and error callbacks only pass through to the base
     * class.
     */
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
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            // In debug builds the load continues past any certificate error. In release the base
            // class handles it, and its default cancels the load.
            if (BuildConfig.DEBUG) {
                try {
                    sslErrorHandler.proceed();
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) {
                        Logger.e(e.getMessage());
                    }
                } catch (Error error) {
                    if (BuildConfig.DEBUG) {
                        error.getMessage();
                    }
                }
            } else {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }
    }

    /**
     * From 0 to 99 the bar is shown with that value, and at 100 it is hidden. The isDestroyed
     * check skips updates that arrive after the activity has been destroyed.
     */
    public class BaseWebChromeClient extends WebChromeClient {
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
                if (BuildConfig.DEBUG) Logger.e(e.getMessage());
            } catch (Error e) {
                if (BuildConfig.DEBUG) e.getMessage();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Called by the presenter after a successful add; only the bar is hidden, and the divider
     * above it stays visible.
     */
    @Override
    public void addCartSucc() {
        binding.flAddToCart.setVisibility(View.GONE);
    }
}
