/*
 * Shows a single course summary: a header that holds a WebView page for the summary id, a rating
 * and comment form, and a count label, placed above a list of existing comments. The comment list
 * is requested in initData and again each time the page finishes loading, and provideCommentList
 * fills both the count and the list. The form collects a star rating, a reason and an anonymity
 * flag, sends them through the presenter, and closes the screen once addCommentCallBack reports
 * success. The form is hidden when the launching screen passed a comment count above zero.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityCourseSummaryBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraCourseSummaryDetailSet;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryCommentsBean;
import com.garnorio.parent.tool.module.extra.presenter.ExtraCourseSummaryDetailPesenter;
import com.garnorio.parent.tool.module.extra.view.adapter.CourseSummaryDetailAdapter;

import java.util.List;

/**
 * @描述 选课中心-选中课程-换课退课操作页面(中)-查看课程总结
 **/
public class CourseSummaryDetailActivity extends BaseMVPActivity<ExtraCourseSummaryDetailPesenter, ExtraActivityCourseSummaryBinding>
implements ExtraCourseSummaryDetailSet.View {

    /*---webview-start---*/
    /**
     * webview定义
     */
    protected WebView mWvContent;
    /**
     * webview--client
     */
    protected WebViewClient mWvContentClient;
    /**
     * Both clients are created lazily in initWebView through the overridable getDefault methods,
     * so a subclass can assign either field earlier to supply its own.
     */
    protected WebChromeClient mWebChromeClient;
    /*---webview-end---*/
    private EditText mEtReason;//记录评价理由
    private RatingBar mRatingBar;
    private ImageView mIvSwitch;
    private RelativeLayout mRelativeSwitch;
    private LinearLayout mLinearBottom;
    private TextView mTvCount,mTvSubmitComment;
    private View mView;
    /**
     * Flipped by the anonymity switch; isAnobymousInt mirrors it as 1 for anonymous and 0 for a
     * public name, and only the int is sent with the comment.
     */
    private boolean isAnobymous = false;//true：匿名，false：公开姓名
    private int isAnobymousInt = 0;

    //记录评分星级
    private float mRating;
    /**
     * These keys tie start to the reads in initView, initData and the page-finished callback,
     * which all take their values from the launch intent.
     */
    private static final String TITLE_KEY = "title_key";
    private static final String INFOMATION_ID_KEY = "infomation_id_key";
    private static final String COMMENT_COUNT_KEY = "comment_count_key";
    private static final String COURSE_NAME_KEY = "course_name_key";
    private CourseSummaryDetailAdapter mAdapter;
    /**
     *@描述 从选课中心-选中课程-换课退课操作页面(中)页面-查看课程总结跳转
     */
    public static void start(@NonNull Activity context, String title,
                             int informationId,String courseNAme,int commentCount){
        // Unlike the change/refund screen, this start needs an Activity rather than any Context.
        Intent intent = new Intent(context, CourseSummaryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY,title);
        bundle.putInt(INFOMATION_ID_KEY,informationId);
        bundle.putInt(COMMENT_COUNT_KEY,commentCount);
        bundle.putString(COURSE_NAME_KEY,courseNAme);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected int setContentView() {
        return R.layout.extra_activity_course_summary;
    }

    @Override
    protected ExtraCourseSummaryDetailPesenter getPresenter() {
        return new ExtraCourseSummaryDetailPesenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // Pull-to-refresh is turned off, so the list is reloaded only by the page-finished
        // callback.
        binding.refresh.setEnableRefresh(false);
        //接收参数
        binding.titleBar.tvTitle.setText(getIntent().getExtras().getString(TITLE_KEY));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseSummaryDetailAdapter();
        binding.rv.setAdapter(mAdapter);

        // initWeb looks up the header's views and adds the header to mAdapter, so it must run
        // after the adapter is created above and before initData wires listeners to those views.
        initWeb();
    }

    /**
     *@描述 初始化webView
     **/
    private void initWeb() {

        //头部view
        mView = LayoutInflater.from(this).inflate(R.layout.extra_recycler_item_summary_web_header, null, false);
        FrameLayout flContent = (FrameLayout) mView.findViewById(R.id.fl_content);
        mRatingBar = (RatingBar) mView.findViewById(R.id.rating_bar);
        mTvCount = (TextView) mView.findViewById(R.id.tv_count);
        mRelativeSwitch = (RelativeLayout) mView.findViewById(R.id.relative_switch);
        mIvSwitch = (ImageView) mView.findViewById(R.id.iv_switch);
        mTvSubmitComment = (TextView) mView.findViewById(R.id.tv_submit_comment);
        mLinearBottom = (LinearLayout) mView.findViewById(R.id.linear_bottom);
        mEtReason = (EditText) mView.findViewById(R.id.et_reason);

        // The WebView is created in code and inserted at index 0, so it sits beneath the other
        // children of the FrameLayout.
        mWvContent = new WebView(mContext);
        flContent.addView(mWvContent, 0);
        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        settingWebView(mWvContent);

        // 加载url
        initWebView(mWvContent);
        // The page is chosen only by the summary id; for example, an id of 12 ends the query with
        // informationId=12.
        String mUrl = "https://summary.example/pages/home.html?informationId="+getIntent().getExtras().getInt(INFOMATION_ID_KEY);

        if (mUrl != null && mUrl.length() > 0) {
            mWvContent.loadUrl(mUrl);
        }

        // Adding the WebView header to the adapter makes the page and form scroll together with
        // the comment rows below them.
        mAdapter.addHeaderView(mView);

        //1.如果已评价，就隐藏底部评价布局
        if (getIntent().getExtras().getInt(COMMENT_COUNT_KEY)>0){
            // The count is the value passed by the launching screen, not the size of the list
            // loaded later, so a comment submitted elsewhere is not reflected until the screen is
            // opened again.
            mLinearBottom.setVisibility(View.GONE);
        }else {//2.如果未评价，就显示底部评价布局
            mLinearBottom.setVisibility(View.VISIBLE);
        }


    }
    @Override
    protected void initData() {
        //请求评论列表
        mPresenter.requestSummaryComments(getIntent().getExtras().getInt(INFOMATION_ID_KEY));
        // mRating stays at 0 until the user moves the bar, so a comment submitted without touching
        // the bar is sent with a rating of 0.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRating = rating;
            }
        });

        mRelativeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch starts off (public name), and each tap swaps both the icon and the
                // int value sent with the comment.
                isAnobymous = !isAnobymous;
                if (isAnobymous){
                    mIvSwitch.setBackground(getResources().getDrawable(R.drawable.extra_icon_select_yes));
                    isAnobymousInt = 1;
                }else {
                    mIvSwitch.setBackground(getResources().getDrawable(R.drawable.extra_icon_select_no));
                    isAnobymousInt = 0;
                }
            }
        });
        mTvSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is sent as typed, even when it is empty; the presenter receives the
                // id, rating, reason and anonymity flag in that order.
                String reason = mEtReason.getText().toString();
                mPresenter.submittSummaryComments(getIntent().getExtras().getInt(
                        INFOMATION_ID_KEY), mRating, reason, isAnobymousInt);
            }
        });
    }

    @Override
    public void click(View view) {
        // The base class handles the view first, then the back view closes this screen.
        super.click(view);
        switch (view.getId()){
            case R.id.vback:
                finish();
                break;
        }
    }

    @Override
    public void provideCommentList(List<CourseSummaryCommentsBean.ListBean> list) {
        // list must not be null; the count label is formatted from the number of rows returned,
        // for example 3 rows fill the string's placeholder with 3.
        String count = String.format(getResources().getString(R.string.extra_evaluate_count), list.size());
        mTvCount.setText(count);
        mAdapter.setNewData(list);
    }

    @Override
    public void addCommentCallBack() {
        ToastUtil.showToast(getResources().getString(R.string.extra_comment_add_success));
        // The screen closes right after a successful submission, so the new comment is not shown
        // here.
        finish();
    }
    /*__________________WebView  START___________________________*/
    @SuppressLint("JavascriptInterface")
    private void settingWebView(WebView webView) {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();

        // 不保存表单数据
        webSettings.setSaveFormData(false);

        // 开启 application Cache 功能，加速访问缓存的网页的打开速度
        // 设置缓存
        webSettings.setAppCacheEnabled(true);

        //开启 Database storage API功能
        webSettings.setDatabaseEnabled(true);
        // DOM storage is enabled together with database storage so the page can keep data in the
        // browser on the device.
        webSettings.setDomStorageEnabled(true);

        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        // webview不会去获取文件数据
        webSettings.setAllowFileAccess(false);
        // Mixed-content settings only exist from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, an HTTPS page can load HTTP images, but no HTTP scripts.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Sets scrollbar behaviour, attaches the page and browser clients, and strips injected
     * JavaScript bridges on older APIs; it must be called before loadUrl so the clients see the
     * first load.
     */
    private void initWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        // 设置自定义webviewClient
        if (mWvContentClient == null) {
            // The client is reused if it was already set, so a subclass override of
            // getDefaultWebViewClient takes effect here.
            mWvContentClient = getDefaultWebViewClient();
        }
        webView.setWebViewClient(mWvContentClient);
        // 设置自定义chromeClient
        if (mWebChromeClient == null) {
            mWebChromeClient = getDefaultWebChromeClient();
        }
        webView.setWebChromeClient(mWebChromeClient);

        // 移除系统注入的JS接口，防止远程代码执行漏洞
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The nested checks mean only API 14 to 16, which inject these JS interface names,
            // remove them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    /**
     * Overridable factory hooks used only when the matching client field is still null.
     */
    protected WebViewClient getDefaultWebViewClient() {
        return new BaseWebViewClient();
    }

    protected WebChromeClient getDefaultWebChromeClient(){
        return new BaseWebChromeClient();
    }
    public class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }
    public class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the tapped link itself instead of handing it
            // to another app.
            return false;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);



        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs after every page load, including the first, so on launch the comment list is
            // requested both here and in initData.
            mPresenter.requestSummaryComments(getIntent().getExtras().getInt(INFOMATION_ID_KEY));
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
    /*__________________WebView END___________________________*/
}
