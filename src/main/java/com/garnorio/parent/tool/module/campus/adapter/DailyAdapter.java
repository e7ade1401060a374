/*
 * Fills daily-broadcast rows from DynamicBean.Data. The title and publish status text go straight
 * to their TextViews. The picurls JSON string is parsed into CoverBean entries that drive a
 * three-image strip. The delete and edit buttons are registered as child clicks, so the hosting
 * screen handles them.
 */
package com.garnorio.parent.tool.module.campus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.bean.CoverBean;
import com.garnorio.parent.tool.module.campus.bean.DynamicBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.List;

//校园动态——每日播报
public class DailyAdapter extends BaseQuickAdapter<DynamicBean.Data, BaseViewHolder> {


    public DailyAdapter() {
        super(R.layout.campus_dynamic_item_daily);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_type, item.publishStatusTxt);

        // Parsing runs on every bind, so the strip always reflects the item currently bound to
        // this holder.
        List<CoverBean> covers = JsonUtils.jsonToList(item.picurls, CoverBean.class);

        // The strip shows only when there are at least three covers. With two, one, none or a null
        // parse result, ll_content is GONE, and covers past the third are ignored.
        if (covers != null && covers != null && covers.size() >= 3) {
            helper.setGone(R.id.ll_content, true);
            ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_img1), covers.get(0).url);
            ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_img2), covers.get(1).url);
            ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_img3), covers.get(2).url);

        } else {
            helper.setGone(R.id.ll_content, false);
        }

        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
    }


}
