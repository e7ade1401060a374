/*
 * Shows one campsite schedule's detail page in an embedded WebView, with share, online-consult and
 * add-to-cart actions around it. start packs ids, names and a flag into intent extras. initData
 * reads them back, builds the page URL from scheduleId and courseId, and loads it into the WebView
 * that initView created and configured, so initView must run before initData. Clicks either
 * finish, open the share dialog with the same URL, open customer service, or ask the presenter to
 * add to cart, and addCartSucc then hides the cart bar. Load progress from the chrome client
 * drives a progress bar, and onDestroy tears the WebView down.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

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
import com.garnorio.parent.tool.databinding.CampsiteActivityActionDetailBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteActionDetailSet;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteActionDetailPresenter;
import com.garnorio.parent.tool.module.im.view.activity.CustomServiceUtil;
import com.garnorio.parent.tool.module.main.view.activity.ShareBottomDialog;
import com.orhanobut.logger.Logger;

public class CampsiteActionDetailActivity extends BaseMVPActivity<CampsiteActionDetailPresenter, CampsiteActivityActionDetailBinding>
    implements CampsiteActionDetailSet.View {

  /**
   * Key shared by start and initData. The other extras use literal keys, which must match exactly
   * on both sides.
   */
  private static final String BUNDLE_KEY_SHOW_ADD_CART = "show_add_cart";
  private int courseId, scheduleId;
  private boolean showAddCart;
  private String courseName, departureDate, campsiteType, headPic;
  protected String url;
  protected WebView mWvContent;
  protected WebViewClient mWvContentClient;
  protected WebChromeClient mWebChromeClient;

  /**
   * Every extra written here is read back by initData under the same key. Omitted strings read
   * back as null.
   */
  public static void start(@NonNull Context context, int courseId, int scheduleId, String courseName, String departureDate,
      String campsiteType, String headPic, boolean showAddCart) {
    Bundle bundle = new Bundle();
    bundle.putInt("course_id", courseId);
    bundle.putInt("schedule_id", scheduleId);
    bundle.putBoolean(BUNDLE_KEY_SHOW_ADD_CART, showAddCart);
    bundle.putString("course_name", courseName);
    bundle.putString("departure_date", departureDate);
    bundle.putString("campsite_type", campsiteType);
    bundle.putString("head_pic", headPic);
    Intent intent = new Intent(context, CampsiteActionDetailActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected int setContentView() {
    return R.layout.campsite_activity_action_detail;
  }

  @Override
  protected void initView() {
    binding.setActivity(this);
    // The WebView is built in code and inserted at index 0, so it sits beneath the other children
    // of the FrameLayout, which draws later children on top.
    mWvContent = new WebView(mContext);
    binding.flContent.addView(mWvContent, 0);
    binding.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.discover_share));
    mWvContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    settingWebView(mWvContent);
    initWebView(mWvContent);
  }

  @Override
  protected void initData() {
    // getExtras is null if the activity is started without extras; start always supplies a bundle.
    Bundle bundle = getIntent().getExtras();
    courseId = bundle.getInt("course_id");
    scheduleId = bundle.getInt("schedule_id");
    showAddCart = bundle.getBoolean(BUNDLE_KEY_SHOW_ADD_CART);
    courseName = bundle.getString("course_name");
    departureDate = bundle.getString("departure_date");
    campsiteType = bundle.getString("campsite_type");
    headPic = bundle.getString("head_pic");
    // The divider and the cart button share one visibility, so the bar shows or hides as a unit.
    if (showAddCart) {
      binding.viewLine.setVisibility(View.VISIBLE);
      binding.flAddToCart.setVisibility(View.VISIBLE);
    } else {
      binding.viewLine.setVisibility(View.GONE);
      binding.flAddToCart.setVisibility(View.GONE);
    }
    // For example, scheduleId 12 and courseId 5 give a query of scheduleId=12&campsiteId=5.
    url = "https://campsite-h5.example/pages/campsite.html?scheduleId=" + String.valueOf(scheduleId) +
        "&campsiteId=" + String.valueOf(courseId);
    if (url != null && url.length() > 0) {
      mWvContent.loadUrl(url);
    }
    binding.titleBar.tvTitle.setText(courseName);
  }

  @Override
  protected void setListener() {
  }

  @Override
  public void click(View view) {
    // Ids come from the layout, which reaches this method through the activity handed to the
    // binding in initView.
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
        // If the add succeeds, addCartSucc hides the cart bar.
        mPresenter.addToCart(scheduleId, courseId, courseName, departureDate);
        break;
    }
  }

  private void setShareDialog() {
    // Shares the same URL the WebView loaded.
    new ShareBottomDialog(this, courseName, campsiteType, headPic, url).show();
  }

  @Override
  protected CampsiteActionDetailPresenter getPresenter() {
    return new CampsiteActionDetailPresenter(this);
  }

  @Override
  public void onDestroy() {
    // The WebView is detached from its parent before being blanked and destroyed. Nulling the
    // field makes a second pass skip this block.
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
  private void settingWebView(WebView mWvContent) {
    WebSettings webSettings = mWvContent.getSettings();
    // JavaScript and DOM storage are on for the page's scripts. Form data and passwords are not
    // saved, and file access is off.
    webSettings.setSaveFormData(false);
    webSettings.setAppCacheEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSavePassword(false);
    webSettings.setAllowFileAccess(false);
    // setMixedContentMode exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
  }

  private void initWebView(WebView mWebView) {
    mWebView.setScrollbarFadingEnabled(true);
    //横向滚动条是否显示
    mWebView.setHorizontalScrollBarEnabled(true);
    //横向滚动条是否覆盖页面
    mWebView.setHorizontalScrollbarOverlay(true);

    // Each client is created only when the field is still null, so a subclass can preset the field
    // or override the factory hooks below.
    if (mWvContentClient == null) {
      mWvContentClient = getDefaultWebViewClient();
    }

    mWebView.setWebViewClient(mWvContentClient);
    if (mWebChromeClient == null) {
      mWebChromeClient = getDefaultWebChromeClient();
    }
    // SINGLE_COLUMN lays the content out to fit the view width.
    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    mWebView.setWebChromeClient(mWebChromeClient);
    // This branch runs only on API 14 to 16, where the system adds these interfaces.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
        Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Remove JavaScript interfaces the system may inject into the page
      mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
      mWebView.removeJavascriptInterface("accessibility");
      mWebView.removeJavascriptInterface("accessibilityTraversal");
    }
  }

  /**
   * Factory hook that subclasses can override to supply their own client.
   */
  protected WebViewClient getDefaultWebViewClient() {
    return new BaseWebViewClient();
  }

  protected WebChromeClient getDefaultWebChromeClient() {
    return new BaseWebChromeClient();
  }

  @Override
  public void addCartSucc() {
    binding.flAddToCart.setVisibility(View.GONE);
  }

  /**
   * Returning false from shouldOverrideUrlLoading keeps every link inside this WebView rather than
   * handing it to another app. The other overrides only call super, and the default SSL handling
   * cancels the load.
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
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
  }

  public class BaseWebChromeClient extends WebChromeClient {


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      try {
        // This guard ignores progress callbacks that arrive after the activity is destroyed.
        if (!isDestroyed() && binding.progress != null) {
          // 100 means fully loaded, so the bar hides. Any other value shows it at that level; 40,
          // for example, sets the bar to 40.
          if (newProgress == 100) {
            binding.progress.setVisibility(View.GONE);
          } else {
            binding.progress.setVisibility(View.VISIBLE);
            binding.progress.setProgress(newProgress);
          }
        }
      } catch (Exception e) {
        // Failures are logged only in debug builds, so progress updates never crash the page.
        if (BuildConfig.DEBUG) Logger.e(e.getMessage());
      } catch (Error err) {
        if (BuildConfig.DEBUG) err.getMessage();
      }
      // super runs whether or not the bar update threw.
      super.onProgressChanged(view, newProgress);
    }
  }

}
