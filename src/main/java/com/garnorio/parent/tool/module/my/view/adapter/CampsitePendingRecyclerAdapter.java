/*
 * Binds one camp order card. The order number and course count are filled into string resource
 * formats, and the pay amount is shown without its sign. The order's courses are drawn by a nested
 * ExtraDetailRecyclerAdapter, and touches on that nested list are passed to the card's linearAll
 * view. Tapping the card's root opens CampsiteOrderDetailActivity for the order number.
 * addSelfData feeds the outer list, either appending a page or replacing the whole list.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyRecyclerItemCampsitePendingBinding;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteOrderDetailActivity;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

import java.util.List;

public class CampsitePendingRecyclerAdapter extends BaseDataBindingAdapter<ExtraOrderListBean.ListBean, MyRecyclerItemCampsitePendingBinding> {

    private Context mContext;

    public CampsitePendingRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_recycler_item_campsite_pending;
    }

    @Override
    protected void bindData(final MyRecyclerItemCampsitePendingBinding binding, final ExtraOrderListBean.ListBean bean, final int position) {
        //Item布局
        binding.setBean(bean);
        String orderNumberStr = this.mContext.getResources().getString(R.string.my_order_num);
        binding.tvOrderNum.setText(String.format(orderNumberStr, bean.getOrderNumber()));
        final List<ExtraOrderListBean.ListBean.OrderDetailListBean> orderDetailList = bean.getOrderDetailList();
        String orderPayStr = this.mContext.getResources().getString(R.string.my_order_pay);
        // A null orderDetailList is counted as zero courses here.
        binding.tvCount.setText(String.format(orderPayStr, orderDetailList == null ? 0 : orderDetailList.size()));
        // Math.abs drops any sign, so a payAmount of -120 is shown as 120.
        binding.tvPay.setText("" + Math.abs(bean.getPayAmount()));
        // A fresh nested adapter and layout manager are built on every bind, so a recycled card
        // never keeps the course rows of the order it showed before.
        ExtraDetailRecyclerAdapter adapter = new ExtraDetailRecyclerAdapter(mContext);
        binding.recyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerDetail.setAdapter(adapter);
        if (orderDetailList != null && orderDetailList.size() > 0) {
            adapter.addData(orderDetailList);
        }
        binding.recyclerDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning linearAll's result means that, whenever linearAll consumes the event,
                // the nested list skips its own touch handling.
                return binding.linearAll.onTouchEvent(event);
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CampsiteOrderDetailActivity.start(mContext,bean.getOrderNumber(),false,true);

            }
        });
    }

    /**
     * With isLoadMore the page is appended to the current list; otherwise the old list is cleared
     * and the caller's list object itself becomes the backing data.
     */
    public void addSelfData(boolean isLoadMore, List<ExtraOrderListBean.ListBean> listBean) {
        if (isLoadMore) {
            data.addAll(listBean);
        } else {
            data.clear();
            data = listBean;
        }
        notifyDataSetChanged();
    }

}
