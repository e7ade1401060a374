/*
 * Renders one order line per OrderDetailBean: the first picture, commodity and tool names, unit
 * price, quantity, order number and total. Prices are formatted by CurrencyUtils and prefixed with
 * the rmb string. A single host-set flag decides, for every row alike, whether the pay and cancel
 * button row shows, and taps on those buttons go to the adapter's child-click listener.
 */
package com.garnorio.parent.tool.module.campus.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.List;

/**
 * 所有订单
 */
public class OrderAdapter extends BaseQuickAdapter<SchoolOrderBean.ListBean.OrderDetailBean, BaseViewHolder> {


    /**
     * Shared by all rows and false by default, which hides rl_button. The setter does not rebind,
     * so rows already on screen change only when they are bound again.
     */
    boolean payMentFlag = false;

    public OrderAdapter() {
        super(R.layout.campus_recycler_item_order_item);
    }

    //已经购买的不需要显示出取消和付款按钮
    public void setPayMentFlag(boolean payMentFlag) {
        this.payMentFlag = payMentFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolOrderBean.ListBean.OrderDetailBean item) {
        // BaseQuickAdapter.setGone treats its boolean as visibility: true shows the button row and
        // false sets it GONE.
        helper.setGone(R.id.rl_button, payMentFlag);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_cancel);

        ImageView iv_product_img = (ImageView) helper.getView(R.id.iv_product_img);
        List<ProductBean.ProductItemBean.CommodityBean> commodities = JsonUtils.jsonToList(item.getCommodityPic(), ProductBean.ProductItemBean.CommodityBean.class);
        String url = null;
        // Only the first picture in commodityPic is used. An empty or null list leaves url null
        // when it is passed to ImageLoadUtil.
        if (!ObjectUtils.isEmpty(commodities)) {
            url = commodities.get(0).getUrl();
        }
        ImageLoadUtil.loadImage(iv_product_img, url);
        helper.setText(R.id.tv_product_name, item.getCommodityName());
        helper.setText(R.id.tv_product_desc, item.getToolName());

        helper.setText(R.id.tv_product_amount, mContext.getString(R.string.rmb) + CurrencyUtils.formateKeepDecimalWithoutUnit(item.getSalesPrice()));
        helper.setText(R.id.tv_num, "X " + item.getQuantity());
        helper.setText(R.id.tv_order_number, mContext.getString(R.string.my_order_num, item.getOrderNumber()));
        helper.setText(R.id.tv_pay_amount, mContext.getString(R.string.rmb) + CurrencyUtils.formateKeepDecimalWithoutUnit(item.getTotalPrice()));
    }

}
