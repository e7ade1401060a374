/*
 * Shows one image per row by loading each ImageBean's URL into the row's iv view. The
 * quick-adapter base class handles holder creation and list storage.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.ImageBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.extra_recycler_item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // The view is looked up on every bind rather than cached in the holder.
        ImageView iv = (ImageView) helper.itemView.findViewById(R.id.iv);
        ImageLoadUtil.loadImage(iv, item.getUrl());
    }
}
