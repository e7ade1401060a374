/*
 * Shows a product's detail page in a WebView created in code, with share and buy buttons. The
 * intent carries the product JSON and a numeric id. The id builds the page URL, and the JSON is
 * parsed for the share card and forwarded unchanged to OrderCreateActivity when buying. An RxBus
 * subscription closes this screen when a payment success or failure event is posted, and onDestroy
 * disposes that subscription.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.BuildConfig;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityProductDetailBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.main.view.activity.ShareBottomDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity<CampusActivityProductDetailBinding> {

    public static String PRODUCT_ID_KEY = "product_id";

    private WebView webView;
    /**
     * URL of the loaded page, reused as the link in the share dialog.
     */
    private String url;
    private int id;
    /**
     * Built on the first share tap and reused afterwards.
     */
    private ShareBottomDialog shareDialog;
    /**
     * Holds the RxBus subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Raw product JSON, kept so it can be forwarded to the order screen.
     */
    private String json;
    private ProductBean.ProductItemBean bean;

    /**
     * The JSON goes under OrderCreateActivity's key, so the same value can be passed on unchanged.
     */
    public static void start(@NonNull Context context, String json, int id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(OrderCreateActivity.PRODUCT_INFO_KEY, json);
        intent.putExtra(PRODUCT_ID_KEY, id);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            json = extras.getString(OrderCreateActivity.PRODUCT_INFO_KEY);
            id = extras.getInt(PRODUCT_ID_KEY);
            bean = JsonUtils.jsonToEntity(json, ProductBean.ProductItemBean.class);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.campus_activity_product_detail;
    }

    @Override
    protected void initView() {
        // Created first because the event subscription below is added to it.
        compositeDisposable = new CompositeDisposable();
        binding.setActivity(this);
        webView = new WebView(mContext);
        // Index 0 places the WebView beneath any children that flContent already holds.
        binding.flContent.addView(webView, 0);
        binding.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.discover_share));
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settingWebView(webView);
        initWebView(webView);
        // id is 0 when the extra is missing.
        url = "https://shop.example/pages/buydetail.html?id=" + id;
        webView.loadUrl(url);

        //订阅事件
        compositeDisposable.add(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(final RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                    // Either payment outcome finishes this page; other event codes are ignored.
                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                        finish();
                        break;
                }
            }
        }));
    }

    @SuppressLint("JavascriptInterface")
    private void settingWebView(WebView mWebView) {
        // JavaScript and DOM storage are turned on for the page, while saved form data, saved
        // passwords and file access are turned off. Mixed content mode is set only from API 21,
        // where the setting exists.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSaveFormData(false);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSavePassword(false);
        mWebSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initWebView(WebView mWebView) {
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        mWebView.setWebViewClient(getDefaultWebViewClient());
        mWebView.setWebChromeClient(getDefaultWebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Removes the interfaces the system adds on its own below API 17, so that
                // pages cannot reach them.
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    protected WebViewClient getDefaultWebViewClient() {
        // Protected hooks, so a subclass can supply its own clients.
        return new BaseWebViewClient();
    }

    protected WebChromeClient getDefaultWebChromeClient() {
        return new BaseWebChromeClient();
    }

    public class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each link itself rather than handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Debug builds continue loading past certificate errors. Release builds use the
            // default handling, which cancels the load.
            if (BuildConfig.DEBUG) {
                try {
                    sslErrorHandler.proceed();  // 接受所有的认证(**信任所有的证书**)
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) {
                        Logger.e(e.getMessage());
                    }
                } catch (Error e) {
                    if (BuildConfig.DEBUG) {
                        e.getMessage();
                    }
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
                // Progress callbacks can arrive after the activity is destroyed, so the bar is
                // changed only while the activity is alive. At 100 it is hidden; otherwise it is
                // shown with the current value.
                if (!isDestroyed() && binding.progress != null){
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


    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.tv_buy://购买
                // Forwards the raw JSON with the flag set to true, so the quantity can be changed
                // on the order screen.
                OrderCreateActivity.start(this, json, true);
                break;
            case R.id.iv_right://分享
                // Same picture rule as the order screen: commodity picture JSON first, otherwise
                // the tool picture, using the first entry's URL or null.
                if (shareDialog == null) {
                    String toolPics = "";
                    if (StringUtils.isEmpty(bean.getCommodityPic())) {
                        toolPics = bean.getToolPic();
                    } else {
                        toolPics = bean.getCommodityPic();
                    }
                    List<ProductBean.ProductItemBean.CommodityBean> toolPicList = JsonUtils.jsonToList(toolPics, ProductBean.ProductItemBean.CommodityBean.class);
                    String imgUrl = null;
                    if (!ObjectUtils.isEmpty(toolPicList)) {
                        imgUrl = toolPicList.get(0).getUrl();
                    }
                    shareDialog = new ShareBottomDialog(this, bean.getCommodityName(), bean.getToolName(), imgUrl, url);
                }
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the RxBus subscription, so an event posted later cannot call finish on
        // this destroyed screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
