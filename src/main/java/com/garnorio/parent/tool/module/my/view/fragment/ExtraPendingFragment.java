/*
 * Shows a refreshable, pageable list of pending extra-course orders. initView attaches a vertical
 * RecyclerView to ExtraPendingRecyclerAdapter and asks the presenter for the first page.
 * Pull-to-refresh and the view's refresh callback request again with isLoadMore false, and
 * load-more requests with true. The presenter answers through provideExtraPendingData, which hands
 * the rows to the adapter, or through loadFinish, which marks the end of paging. Tapping a row
 * opens the detail screen for that order id.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentExtraPendingPayBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;
import com.garnorio.parent.tool.module.my.inf.ExtraPendingFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.ExtraPendingFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.ExtraPendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExtraPendingFragment extends BaseMVPFragment<ExtraPendingFragmentPresenter, MyFragmentExtraPendingPayBinding> implements ExtraPendingFragmentSet.View,
        ExtraPendingRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private ExtraPendingRecyclerAdapter mExtraPendingRecyclerAdapter;

    @Override
    protected ExtraPendingFragmentPresenter getPresenter() {
        return new ExtraPendingFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.my_fragment_extra_pending_pay;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        mExtraPendingRecyclerAdapter = new ExtraPendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mExtraPendingRecyclerAdapter);

        // The adapter must already be created and attached, because provideExtraPendingData writes
        // into it when the answer arrives.
        mPresenter.requestExtraPendingData(false);
        mExtraPendingRecyclerAdapter.setOnItemClickListener(this);
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideExtraPendingData(ExtraOrderListBean extraOrderListBean,boolean isLoadMore) {
        List<ExtraOrderListBean.ListBean> listBeans=extraOrderListBean.getList();
        // A null or empty list still reaches the adapter as an empty ArrayList, so addSelfData
        // receives the isLoadMore flag on every answer.
        if (listBeans!=null&&listBeans.size()>0){
            mExtraPendingRecyclerAdapter.addSelfData(isLoadMore,listBeans);
        }else {
            ArrayList arrayList = new ArrayList<>();
            mExtraPendingRecyclerAdapter.addSelfData(isLoadMore,arrayList);
        }
        // Both spinners are finished whatever isLoadMore was, so the one that started this request
        // always stops.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        mPresenter.requestExtraPendingData(false);
    }

    @Override
    public void loadFinish() {
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void itemClick(String orderId) {
        // The two fixed boolean flags are read by ExtraOrderDetailActivity.start.
        ExtraOrderDetailActivity.start(getActivity(), orderId,false,true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mPresenter.requestExtraPendingData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.requestExtraPendingData(false);
    }
}
