/*
 * Shows cancelled extra orders from ExtraCancelFragmentPresenter in a refreshable, pageable list
 * built on ExtraPendingRecyclerAdapter. initView sets up the list, asks for page one, and
 * registers the row-tap and gesture listeners. Replies arrive in provideExtraCancelData and the
 * last page is signalled by loadFinish. A tapped row opens ExtraOrderDetailActivity with that
 * row's order number.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentExtraCancelBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;
import com.garnorio.parent.tool.module.my.inf.ExtraCancelFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.ExtraCancelFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.ExtraPendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExtraCancelFragment extends BaseMVPFragment<ExtraCancelFragmentPresenter, MyFragmentExtraCancelBinding> implements ExtraCancelFragmentSet.View, ExtraPendingRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Made in initView; it holds the shown orders and forwards row taps to itemClick.
     */
    private ExtraPendingRecyclerAdapter mExtraPendingRecyclerAdapter;

    @Override
    protected ExtraCancelFragmentPresenter getPresenter() {
        return new ExtraCancelFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.my_fragment_extra_cancel;
    }

    @Override
    protected void initView() {
        // Gives the layout binding a reference to this fragment.
        binding.setFragment(this);
        // Exists before requestExtraCancelData runs, so the reply never meets a null adapter.
        mExtraPendingRecyclerAdapter = new ExtraPendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(mExtraPendingRecyclerAdapter);
        // The first load is a refresh, signalled by false.
        mPresenter.requestExtraCancelData(false);

        // Taps are delivered to itemClick once this listener is set.
        mExtraPendingRecyclerAdapter.setOnItemClickListener(this);

        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideExtraCancelData(ExtraOrderListBean data, boolean isLoadMore) {
        // Only the list inside data is used, and data is assumed non-null.
        List<ExtraOrderListBean.ListBean> list = data.getList();
        // Empty or null pages never reach the adapter, whichever gesture asked for them.
        if(list != null && list.size() > 0){
            mExtraPendingRecyclerAdapter.addSelfData(isLoadMore,list);
        }
        // Stopping both indicators covers either gesture, since the request does not record which
        // one started it.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // The same first-page request that a pull-down sends.
        mPresenter.requestExtraCancelData(false);
    }

    @Override
    public void loadFinish() {
        // The presenter's end-of-data call puts the footer into its no-more-data state.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void itemClick(String orderNum) {
        // Starts the detail screen for this order number with the flags false and true.
        ExtraOrderDetailActivity.start(getActivity(), orderNum,false,true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // true requests the page after the current ones.
        mPresenter.requestExtraCancelData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestExtraCancelData(false);
    }

}
