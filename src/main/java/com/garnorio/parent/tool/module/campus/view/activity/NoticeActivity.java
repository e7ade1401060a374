/*
 * Screen listing campus notices, with pull-to-refresh and load-more backed by NoticePresenter. It
 * follows the same flow as the daily log screen. initData and onRefresh request with false,
 * onLoadMore requests with true, and the presenter answers through provideNotice with that flag or
 * through loadFinish when no pages remain. Tapping a notice opens it in a web page titled with the
 * notice title and tells the presenter its id.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityNoticeBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.inf.NoticeSet;
import com.garnorio.parent.tool.module.campus.presenter.NoticePresenter;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;
import com.garnorio.parent.tool.module.main.view.adapter.InfomationListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：通知页面</p>
 */
public class NoticeActivity extends BaseMVPActivity<NoticePresenter, CampusActivityNoticeBinding> implements NoticeSet.View, InfomationListAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Created in initView, so it must not be used before initView runs.
     */
    private InfomationListAdapter mInfomationAdapter;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected NoticePresenter getPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.campus_activity_notice;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.campus_title_notice));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        mInfomationAdapter = new InfomationListAdapter(this);
        binding.rv.setAdapter(mInfomationAdapter);
        mInfomationAdapter.setOnItemClickListener(this);
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The initial load uses the refresh path, not load-more.
        mPresenter.requestNotices(false);
    }


    @Override
    public void click(View v) {
        super.click(v);
        // Only the back view is handled here; all other ids get just the base class handling.
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
        }
    }

    @Override
    public void provideNotice(DiscoverInfomationBean discoverInfomationBean, boolean isLoadMore) {
        // The response may carry a null or empty list.
        List<DiscoverInfomationBean.ListBean> list = discoverInfomationBean.getList();
        if (list != null && list.size() > 0) {
            mInfomationAdapter.addData(isLoadMore, list);
        } else {
            // An empty list is passed instead of skipping the call, so the adapter still gets the
            // isLoadMore flag for this response.
            mInfomationAdapter.addData(isLoadMore, new ArrayList<DiscoverInfomationBean.ListBean>());
        }
        // Both finish calls run on every response because this method does not know which gesture
        // started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void loadFinish() {
        // Marks the end of the list so the refresh layout stops asking for more.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onItemClick(int informationId, String shareTitle, String shareContent, String thumbUrl, int contentType, int commentCount) {
        String title = getResources().getString(R.string.campus_title_notice);
        // Opens a fixed web page URL with the notice id appended, passing the tapped item's share
        // fields along.
        DiscoverWebActivity.start(this, title, "discover_fragment",
                "https://h5.school.example/pages/home.html?informationId=" + informationId, shareTitle, shareContent, thumbUrl);
        // Reports the same id to the presenter after the page has been launched.
        mPresenter.isReadOrNot(informationId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestNotices(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestNotices(false);
    }
}
