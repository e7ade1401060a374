/*
 * Binds each CampusBean to a campus_recycler_item_model row. The bean's drawable is loaded into
 * iv_model through Glide, and its modelName is written to tv_name.
 */
package com.garnorio.parent.tool.module.campus.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.image.GlideApp;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.bean.CampusBean;

public class CampusAdapter extends BaseQuickAdapter<CampusBean, BaseViewHolder> {

    public CampusAdapter() {
        super(R.layout.campus_recycler_item_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampusBean item) {

        ImageView iv_model = (ImageView) helper.itemView.findViewById(R.id.iv_model);
        Drawable drawable = item.drawable;
        // When drawable or modelName is null, that step is skipped and the view is not touched.
        if(drawable!=null){
            GlideApp.with(mContext).load(drawable).into(iv_model);
        }
        if(item.modelName!=null){
            helper.setText(R.id.tv_name,item.modelName);
        }

        // Registering root as a child-click view sends row taps through the adapter's
        // OnItemChildClickListener, not its item click listener.
        helper.addOnClickListener(R.id.root);

    }

}
