/*
 * Binds one off-campus order card and reports taps on it to a caller-supplied listener. The order
 * number and course count are formatted from string resources, and the pay amount is shown without
 * its sign. The order's courses fill a nested ExtraDetailRecyclerAdapter whose touches are passed
 * to linearAll, so tapping a course acts like tapping the card. addSelfData feeds the outer list,
 * either by appending a page or by replacing it.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyRecyclerItemExtraPendingBinding;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

import java.util.List;

public class ExtraPendingRecyclerAdapter extends BaseDataBindingAdapter<ExtraOrderListBean.ListBean, MyRecyclerItemExtraPendingBinding> {

    private Context mContext;

    public ExtraPendingRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_recycler_item_extra_pending;
    }

    @Override
    protected void bindData(final MyRecyclerItemExtraPendingBinding binding, final ExtraOrderListBean.ListBean bean, final int position) {
        //Item布局
        binding.setBean(bean);
        String orderNumberStr = this.mContext.getResources().getString(R.string.my_order_num);
        binding.tvOrderNum.setText(String.format(orderNumberStr, bean.getOrderNumber()));
        final List<ExtraOrderListBean.ListBean.OrderDetailListBean> orderDetailList = bean.getOrderDetailList();
        String orderPayStr = this.mContext.getResources().getString(R.string.my_order_pay);
        // A null orderDetailList is counted as zero courses.
        binding.tvCount.setText(String.format(orderPayStr, orderDetailList == null ? 0 : orderDetailList.size()));
        // Math.abs removes the sign, so a payAmount of -80 displays as 80.
        binding.tvPay.setText(""+Math.abs(bean.getPayAmount()));
        // Rebuilt on every bind so a recycled card shows only this order's courses.
        ExtraDetailRecyclerAdapter adapter = new ExtraDetailRecyclerAdapter(mContext);
        binding.recyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerDetail.setAdapter(adapter);
        if (orderDetailList != null && orderDetailList.size() > 0) {
            adapter.addData(orderDetailList);
        }
        //事件监听
        binding.linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setOnItemClickListener to have been called before any card is tapped;
                // the listener receives only the order number, not the bean or position.
                mOnItemClickListener.itemClick(bean.getOrderNumber());
            }
        });
        binding.recyclerDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Feeding the event to linearAll lets a tap on a nested course row reach
                // linearAll's click listener; when linearAll consumes it, the nested list does no
                // handling of its own.
                return binding.linearAll.onTouchEvent(event);
            }
        });
    }

    /**
     * On load more the page is appended; otherwise the current list is cleared and the caller's
     * list object becomes the adapter's data, followed by a full refresh.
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

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void itemClick(String orderNumber);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
