/*
 * Shows the paid campsite trips in a list that loads one page at a time. Pulling down calls
 * refresh(), which sets the page back to 1 and asks the presenter for it. Pulling up asks for the
 * page after the last one that came back. Each reply arrives in setDatas, which takes its page
 * number from the bean: page 1 replaces the rows and any later page is appended. The presenter
 * then calls finishLoadData or noMoreData to stop the spinners.
 */
package com.garnorio.parent.tool.module.campsite.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteFragmentPayedActionListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campsite.inf.CompsitePayedActionListSet;
import com.garnorio.parent.tool.module.campsite.model.CampsitePayedActionListBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsitePayedActionListPresenter;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsitePayedActionListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 已付款活动: the paid trips, page by page; pull down reloads page 1, pull up loads the next page.
 */
public class CampsitePayedActionListFragment extends BaseMVPFragment<CampsitePayedActionListPresenter, CampsiteFragmentPayedActionListBinding>
        implements CompsitePayedActionListSet.View, OnRefreshLoadMoreListener {

    /**
     * Created in initView, so setDatas must not run before the view is set up.
     */
    private CampsitePayedActionListAdapter adapter;
    /**
     * 1-based page last requested
     */
    private int pageIndex = 1;

    @Override
    protected int setContentView() {
        return R.layout.campsite_fragment_payed_action_list;
    }

    @Override
    protected CampsitePayedActionListPresenter getPresenter() {
        return new CampsitePayedActionListPresenter(getActivity());
    }

    @Override
    protected void initView() {
        adapter = new CampsitePayedActionListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void setListener() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setDatas(CampsitePayedActionListBean bean) {
        // A null bean gives a null list, and pageIndex keeps the value it had before the call.
        List<CampsitePayedActionListBean.ItemAction> list = bean == null ? null : bean.getList();
        // The page moves only once it has come back, so a failed load more asks for it again.
        if (bean != null) {
            pageIndex = bean.getPageNum();
        }
        if (pageIndex == 1) {
            // A page-1 reply, or any reply while pageIndex is still 1, replaces every row.
            adapter.setNewData(list);
        } else if (list != null) {
            // Later pages are appended to the adapter's own list, and then the whole list is
            // redrawn.
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // This clears a no-more-data footer, so pulling up works again after the last page was
        // reached.
        binding.smartRefresh.resetNoMoreData();
        mPresenter.requestPayedActionList(pageIndex);
    }

    @Override
    public void finishLoadData() {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        binding.smartRefresh.finishRefresh();
        // The footer stays in its no-more-data state until refresh() resets it.
        binding.smartRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex itself is left alone here. For example, after page 2 has arrived this asks for
        // page 3, and pageIndex becomes 3 only in setDatas.
        mPresenter.requestPayedActionList(pageIndex + 1);
    }
}
