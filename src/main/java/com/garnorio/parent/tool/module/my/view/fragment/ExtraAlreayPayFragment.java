/*
 * Lists extra orders from ExtraAlreadyFragmentPresenter in a pull-to-refresh list using
 * ExtraPendingRecyclerAdapter. initView wires the list, requests page one, and subscribes to item
 * taps and gestures. Pages come back through provideExtraAlreadyData. loadFinish marks the end of
 * the data. Tapping a row opens ExtraOrderDetailActivity for that row's order number.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentExtraAlreadyPayBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;
import com.garnorio.parent.tool.module.my.inf.ExtraAlreadyFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.ExtraAlreadyFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.ExtraPendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExtraAlreayPayFragment extends BaseMVPFragment<ExtraAlreadyFragmentPresenter, MyFragmentExtraAlreadyPayBinding> implements ExtraAlreadyFragmentSet.View, ExtraPendingRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Created in initView; it receives every page and reports row taps back to itemClick.
     */
    private ExtraPendingRecyclerAdapter mExtraPendingRecyclerAdapter;

    @Override
    protected ExtraAlreadyFragmentPresenter getPresenter() {
        return new ExtraAlreadyFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.my_fragment_extra_already_pay;
    }

    @Override
    protected void initView() {
        // Hands this fragment to the layout binding.
        binding.setFragment(this);
        // Built before the first request so provideExtraAlreadyData has an adapter to fill.
        mExtraPendingRecyclerAdapter = new ExtraPendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(mExtraPendingRecyclerAdapter);
        // false requests the first page as a refresh.
        mPresenter.requestExtraAlreadygData(false);

        // Row taps reach itemClick only after this registration.
        mExtraPendingRecyclerAdapter.setOnItemClickListener(this);

        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideExtraAlreadyData(ExtraOrderListBean data, boolean isLoadMore) {
        // data must be non-null, and only its list is read.
        List<ExtraOrderListBean.ListBean> list = data.getList();
        // A null or empty list is not passed on, so the adapter keeps its rows on both refresh and
        // load-more.
        if (list != null && list.size() > 0) {
            mExtraPendingRecyclerAdapter.addSelfData(isLoadMore, list);
        }
        // Both indicators end here because refresh and load-more share this callback.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // Reloads from page one, the same as a pull-down.
        mPresenter.requestExtraAlreadygData(false);
    }

    @Override
    public void loadFinish() {
        // The presenter calls this when no further pages exist, switching the footer to no more
        // data.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void itemClick(String orderNum) {
        // Opens the detail screen for the tapped order number, passing the flags false and true.
        ExtraOrderDetailActivity.start(getActivity(), orderNum, false, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // true asks for the page after the rows already shown.
        mPresenter.requestExtraAlreadygData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestExtraAlreadygData(false);
    }
}
