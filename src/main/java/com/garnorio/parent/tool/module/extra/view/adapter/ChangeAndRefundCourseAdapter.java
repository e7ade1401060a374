/*
 * Binds each course summary entry into a list row showing its title, the submitting user's name, a
 * formatted creation time and a three-column grid of pictures. BaseQuickAdapter calls convert for
 * each row it shows. The picture grid gets a new ImageAdapter filled from the entry's JSON picture
 * string, and touches on that grid are passed to the row's root layout so that the row still
 * reacts to them.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryBean;
import com.garnorio.parent.tool.module.extra.model.ImageBean;

import java.util.List;

/**
 * 换课或退课的申请
 */
public class ChangeAndRefundCourseAdapter extends BaseQuickAdapter<CourseSummaryBean, BaseViewHolder> {
    public ChangeAndRefundCourseAdapter() {
        super(R.layout.extra_recycler_item_change_class);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSummaryBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        //用户的姓名
        helper.setText(R.id.tv_name, item.getSourceUserName());
        // Registers the root view as a child-click target, so a tap on the row reaches the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.root);

        String formateThreeTime = TimeUtil.formateThreeTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // When the formatter returns null, the time view is left untouched and keeps the text it
        // already had.
        if (formateThreeTime != null) {
            helper.setText(R.id.tv_time, formateThreeTime);
        }
        RecyclerView rv = helper.itemView.findViewById(R.id.rv);
        // A new layout manager and image adapter are created on every bind, so the grid never
        // shows pictures left over from the row's earlier item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(gridLayoutManager);
        ImageAdapter imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        //设置图片list
        String picUrls = item.getPicurls();
        // The picture field holds a JSON array that is parsed into ImageBean entries for the grid.
        List<ImageBean> datas = JsonUtils.jsonToList(picUrls, ImageBean.class);
        imageAdapter.setNewData(datas);
        final ConstraintLayout constraintLayout = helper.itemView.findViewById(R.id.root);
        // 图片列表上的触摸交给整个条目处理
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes each grid touch event to the root layout's onTouchEvent and returns its
                // result, so a tap on the pictures is handled as a tap on the row.
                return constraintLayout.onTouchEvent(event);
            }
        });

    }
}
