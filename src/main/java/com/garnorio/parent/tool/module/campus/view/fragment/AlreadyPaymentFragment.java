/*
 * Lists the child's paid school orders, one product line per row, loaded page by page. initData
 * and a pull down both call refresh(), which asks the presenter for page 1. A pull up asks for the
 * next page. The presenter answers with setOrderList, and its flag says whether the rows replace
 * the list or are appended to it. It calls hasLoadAll once the last page is in.
 */
package com.garnorio.parent.tool.module.campus.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusFragmentAlreadyPaymentBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campus.adapter.OrderAdapter;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.campus.inf.AlreadyPayment;
import com.garnorio.parent.tool.module.campus.presenter.AlreadyPaymentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 已付款: paid school orders, without the Cancel and Pay row.
 */
public class AlreadyPaymentFragment extends BaseMVPFragment<AlreadyPaymentPresenter, CampusFragmentAlreadyPaymentBinding>
        implements AlreadyPayment.View, OnRefreshLoadMoreListener {

    private OrderAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.campus_fragment_already_payment;
    }

    @Override
    protected AlreadyPaymentPresenter getPresenter() {
        return new AlreadyPaymentPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // The pay flag is left unset, so no Cancel or Pay buttons are shown. The pending list sets
        // it.
        adapter = new OrderAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void setListener() {
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The presenter's flag is true for a further page and false for page 1.
     */
    @Override
    public void setOrderList(List<SchoolOrderBean.ListBean.OrderDetailBean> orderList, boolean isLoadMore) {
        if (isLoadMore) {
            // The rows are added to the adapter's own list in place, and the whole list is
            // redrawn. For example, 10 rows plus a page of 10 gives 20.
            adapter.getData().addAll(orderList);
            adapter.notifyDataSetChanged();
        } else {
            // A first page replaces every row, including any left over from before the refresh.
            adapter.setNewData(orderList);
        }
        // Both spinners are stopped after either kind of load.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // This clears the no-more-data footer before page 1 is loaded again, so that pulling up
        // works afterwards.
        binding.refresh.resetNoMoreData();
        mPresenter.getOrderList(false);
    }

    @Override
    public void hasLoadAll() {
        // Only the load-more footer changes. The rows already shown stay.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getOrderList(true);
    }
}
