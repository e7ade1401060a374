/*
 * Binds notice rows from DynamicBean.Data. It shows the title and publish status text and, when
 * present, a description read from the item's JSON content. The delete, edit and read buttons are
 * registered as child clicks, so the hosting screen decides what each one does.
 */
package com.garnorio.parent.tool.module.campus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.bean.DynamicBean;
import com.garnorio.parent.tool.module.campus.bean.DynamicContentBean;

//校园动态——重轻大通知
public class NoticeAdapter extends BaseQuickAdapter<DynamicBean.Data, BaseViewHolder> {


    public NoticeAdapter() {
        super(R.layout.campus_dynamic_item_notice);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_type, item.publishStatusTxt);
        // tv_content shows only if content parses to a DynamicContentBean with a non-empty desc. A
        // null result, a null desc or an empty desc all hide it, and imageArray is not read here.
        DynamicContentBean dynamicContentBean = JsonUtils.jsonToEntity(item.content, DynamicContentBean.class);
        if (dynamicContentBean != null && dynamicContentBean.desc != null && dynamicContentBean.desc.length() > 0) {
            helper.setText(R.id.tv_content, dynamicContentBean.desc);
            helper.setGone(R.id.tv_content, true);
        } else {
            helper.setGone(R.id.tv_content, false);
        }

        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_read);
    }


}
