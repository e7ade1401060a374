/*
 * Binds each comment on a course summary into a row with a gender-based portrait, the commenter's
 * name or an anonymous label, a formatted time, the comment text and a star rating.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryCommentsBean;

/**
 * 课程总结评价详情
 */
public class CourseSummaryDetailAdapter extends BaseQuickAdapter<CourseSummaryCommentsBean.ListBean, BaseViewHolder> {


    public CourseSummaryDetailAdapter() {
        super(R.layout.extra_recycler_item_summary_comment);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSummaryCommentsBean.ListBean item) {
        //1--男，2--女
        if (item.getUserSex() == 1) {
            // A sex code other than 1 or 2 sets no background, so the portrait keeps whatever
            // background it already had.
            helper.setBackgroundRes(R.id.iv_portrait, R.drawable.my_icon_parent_man);
        } else if (item.getUserSex() == 2) {
            helper.setBackgroundRes(R.id.iv_portrait, R.drawable.my_icon_parent_woman);

        }
        //是否匿名 0--否，1--是
        //匿名家长
        if (item.getIsAnonymous() == 0) {
            helper.setText(R.id.tv_name, item.getUserName());

        } else if (item.getIsAnonymous() == 1) {
            // Anonymous comments show a fixed string resource in place of the user name. An
            // isAnonymous value other than 0 or 1 leaves the name view as it was.
            helper.setText(R.id.tv_name, mContext.getResources().getString(R.string.extra_anonymous_parents));

        }
        //时间
        String formateThreeTime = TimeUtil.formateThreeTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_time, formateThreeTime);
        helper.setText(R.id.tv_content, item.getComment());
        //评星
        float star = Float.valueOf(String.valueOf(item.getStar()));
        // The rating reaches the bar by turning getStar's value into text and parsing that text as
        // a float, so 4 becomes "4" and then 4.0f. Text that is not a number would throw here.
        helper.setRating(R.id.rating_bar, star);

    }
}
