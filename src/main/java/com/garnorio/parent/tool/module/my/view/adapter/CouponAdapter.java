/*
 * Fills one coupon row. couponContent JSON is parsed into a LimitConditionBean, whose condition
 * text goes into both the price-limit and condition views. The coupon value is shown as plain
 * text, and the end of the validity period is reformatted with the adapter's shared date pattern.
 * The usage note names the campus and Chinese name of the child currently selected in UserManager,
 * so every row names the same child.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.my.model.CouponBean;
import com.garnorio.parent.tool.module.my.model.LimitConditionBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

import java.text.SimpleDateFormat;

/**
 * Coupon list row; couponContent is parsed once, its condition a string.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * One formatter per adapter, reused for every row; it prints a four-digit year, then month and
     * day, separated by dots.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    public CouponAdapter() {
        super(R.layout.my_recycler_item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean couponBean) {
        LimitConditionBean limitConditionBean = JsonUtils.jsonToEntity(couponBean.getCouponContent(), LimitConditionBean.class);
        helper.setText(R.id.tv_name, mContext.getString(R.string.coupon_course));
        helper.setText(R.id.tv_value, String.valueOf(couponBean.getCouponValue()));
        helper.setText(R.id.tv_limit_price, limitConditionBean.getCouponCondition());
        // validDateEnd is first parsed into a Date by TimeUtils and only then printed with sdf, so
        // the stored string and the shown text can use different patterns.
        helper.setText(R.id.tv_limit_time, mContext.getString(R.string.coupon_time_limit,
                TimeUtils.date2String(TimeUtils.string2Date(couponBean.getValidDateEnd()), sdf)));
        // 优惠券使用规则
        // the content read once, with its condition as a string
        helper.setText(R.id.tv_condition, limitConditionBean.getCouponCondition());
        UserInfoBean.StudentListBean student = UserManager.getInstance().getCurrentBabyInfo();
        // Reads the current child at bind time, so rows bound after a child switch show the new
        // child's campus and name.
        helper.setText(R.id.tv_explain, mContext.getString(R.string.coupon_use_limit, student.getCampusName(), student.getNameChs()));
    }
}
