/*
 * Binds product rows from ProductBean.ProductItemBean. It picks a picture source, shows the first
 * image from it, writes the commodity and tool names, and shows the sales price prefixed with the
 * rmb string. No click views are registered here.
 */
package com.garnorio.parent.tool.module.campus.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean.ProductItemBean, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.campus_recycler_item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.ProductItemBean item) {
        ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
        String productPicUrl;
        // A non-empty commodityPic wins. A null or empty one falls back to toolPic, and whichever
        // string is chosen is parsed the same way, as a JSON list of CommodityBean.
        if (StringUtils.isEmpty(item.getCommodityPic())) {
            productPicUrl = item.getToolPic();//校园用具的图片
        } else {
            productPicUrl = item.getCommodityPic();//礼品的图片
        }
        List<ProductBean.ProductItemBean.CommodityBean> commodities = JsonUtils.jsonToList(productPicUrl, ProductBean.ProductItemBean.CommodityBean.class);
        String url = null;
        // If nothing parses, url stays null and is handed to ImageLoadUtil as is.
        if (!ObjectUtils.isEmpty(commodities)) {
            url = commodities.get(0).getUrl();
        }
        ImageLoadUtil.loadImage(iv_product, url);

        helper.setText(R.id.tv_name, item.getCommodityName());
        helper.setText(R.id.tv_info, item.getToolName());

        helper.setText(R.id.tv_amount, mContext.getString(R.string.rmb) + CurrencyUtils.formateKeepDecimalWithoutUnit(item.getSalesPrice()));

    }

}
