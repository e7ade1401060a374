/*
 * Shows cancelled campsite orders from CampsiteCancelFragmentPresenter in a list that supports
 * pull-to-refresh and load-more. The list reuses CampsitePendingRecyclerAdapter. initView wires
 * the list and requests page one. Each gesture re-requests with a flag saying whether it wants the
 * next page. The presenter replies through provideCampsiteCancelData and signals the last page
 * through loadFinish.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentCampsiteCancelPayBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.my.inf.CampsiteCancelFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.CampsiteCancelFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.CampsitePendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CampsiteCancelFragment extends BaseMVPFragment<CampsiteCancelFragmentPresenter, MyFragmentCampsiteCancelPayBinding> implements CampsiteCancelFragmentSet.View, OnRefreshLoadMoreListener {

    /**
     * Filled only from provideCampsiteCancelData; initView creates it.
     */
    private CampsitePendingRecyclerAdapter mCampsitePendingRecyclerAdapter;

    @Override
    protected CampsiteCancelFragmentPresenter getPresenter() {
        return new CampsiteCancelFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.my_fragment_campsite_cancel_pay;
    }

    @Override
    protected void initView() {
        // Exposes this fragment to the layout binding.
        binding.setFragment(this);
        // The adapter exists before requestCampsiteCancelData runs, so the reply never finds a
        // null adapter.
        mCampsitePendingRecyclerAdapter = new CampsitePendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mCampsitePendingRecyclerAdapter);
        // The initial load is a refresh (false), not a load-more.
        mPresenter.requestCampsiteCancelData(false);

        // The listener is registered after the first request, so gestures are handled only once
        // the list is wired.
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideCampsiteCancelData(ExtraOrderListBean data, boolean isLoadMore) {
        // Only the list inside data is used, and data itself is assumed non-null.
        List<ExtraOrderListBean.ListBean>list = data.getList();
        // An empty or null page is dropped before reaching the adapter, whether it came from a
        // refresh or a load-more.
        if(list != null && list.size() > 0){
            mCampsitePendingRecyclerAdapter.addSelfData(isLoadMore,list);
        }
        // Ending both refresh and load-more covers either gesture, since nothing records which one
        // triggered the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // Reloads from the first page, exactly like a pull-down.
        mPresenter.requestCampsiteCancelData(false);
    }

    @Override
    public void loadFinish() {
        // The presenter's end-of-data signal puts the footer into its no-more-data state.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after those already shown.
        mPresenter.requestCampsiteCancelData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestCampsiteCancelData(false);
    }
}
