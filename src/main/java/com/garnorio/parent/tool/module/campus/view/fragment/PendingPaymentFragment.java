/*
 * Lists the unpaid school orders, one product line per row, with Cancel and Pay buttons. Rows load
 * page by page through the presenter, in the same way as the paid list. Cancel sends the order
 * number to the presenter. Pay asks the presenter for Alipay or WeChat data, depending on the
 * row's payType. The presenter answers through setAliPayResoult or setWxPayResoult, and these hand
 * the data to the payment helper.
 */
package com.garnorio.parent.tool.module.campus.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusFragmentPendingPaymentBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campus.adapter.OrderAdapter;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.campus.inf.PendingPayment;
import com.garnorio.parent.tool.module.campus.presenter.PendingPaymentPresenter;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.utils.AlipayUtils;
import com.garnorio.parent.tool.utils.WXPayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 待付款: unpaid school orders with Cancel and Pay. Pay uses the order's own pay type (1 WeChat,
 * 2 Alipay); a paid or cancelled order leaves the list when it reloads (event 6 or the cancel
 * reply).
 */
public class PendingPaymentFragment extends BaseMVPFragment<PendingPaymentPresenter, CampusFragmentPendingPaymentBinding>
        implements PendingPayment.View, OnRefreshLoadMoreListener {

    private OrderAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.campus_fragment_pending_payment;
    }

    @Override
    protected PendingPaymentPresenter getPresenter() {
        return new PendingPaymentPresenter(getActivity());
    }

    @Override
    protected void initView() {
        adapter = new OrderAdapter();
        // Turns on the Cancel and Pay buttons in each row, which the paid list leaves off.
        adapter.setPayMentFlag(true);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at the tapped row. Both buttons act on its order number.
                SchoolOrderBean.ListBean.OrderDetailBean item = (SchoolOrderBean.ListBean.OrderDetailBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mPresenter.cancelOrder(item.getOrderNumber());
                        break;
                    case R.id.tv_pay:
                        // Only 2 goes to Alipay. 1, and any other value, goes to WeChat.
                        if (item.getPayType() == 2) {
                            mPresenter.alipay(item.getOrderNumber());
                        } else {
                            mPresenter.wxpay(item.getOrderNumber());
                        }
                        break;
                }
            }
        });
    }

    /**
     * The presenter's flag is true for a further page and false for page 1.
     */
    @Override
    public void setOrderList(List<SchoolOrderBean.ListBean.OrderDetailBean> orderList, boolean isLoadMore) {
        if (isLoadMore) {
            // Appends to the adapter's own list in place, then redraws the whole list.
            adapter.getData().addAll(orderList);
            adapter.notifyDataSetChanged();
        } else {
            // A first page, whether from initData or a pull down, replaces every row.
            adapter.setNewData(orderList);
        }
        // One callback answers both pulls, so both spinners are stopped.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // This clears the no-more-data footer, so pulling up can load again after page 1.
        binding.refresh.resetNoMoreData();
        mPresenter.getOrderList(false);
    }

    @Override
    public void hasLoadAll() {
        // The footer stays finished until the next refresh().
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setAliPayResoult(String result) {
        // no other screen's result handler: the toast and event 6 report this payment
        AlipayUtils.setAlipayResultListener(null);
        // The string from the presenter is passed unchanged to the Alipay helper for this
        // activity.
        new AlipayUtils(getActivity()).goAliPay(result);
    }

    @Override
    public void setWxPayResoult(WXPayResoultBean result) {
        // The WeChat helper is built with the app id that comes in the presenter's reply, then
        // gets the whole reply.
        new WXPayUtils(getActivity(), result.getAppid()).sendToWXPay(result);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // true asks the presenter for the page after the ones already shown.
        mPresenter.getOrderList(true);
    }
}
