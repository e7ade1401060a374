/*
 * Binds coupon rows for a selection list. It shows a count header above the first usable and the
 * first unusable coupon, and a label on the row whose id matches mCouponId. Text colors depend on
 * whether each coupon can be used. The header logic assumes that usable coupons come first,
 * followed by unusable ones, and that setCanUseNum and setCanNotUseNum are called before binding.
 * Each row parses its JSON coupon content into a condition and shows the current student's campus
 * and name. Card clicks go through the base adapter's child-click mechanism.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.extra.model.SelectCouponBean;
import com.garnorio.parent.tool.module.my.model.LimitConditionBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

import java.text.SimpleDateFormat;

/**
 * 加餐选中优惠券
 */

public class SelectCouponAdapter extends BaseQuickAdapter<SelectCouponBean, BaseViewHolder> {
    /**
     * Reformats validity end dates as year.month.day in the default locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * -1 means no selection, as long as no coupon uses id -1.
     */
    private int mCouponId = -1;
    private int canUseNum = 0;
    private int canNotUseNum = 0;

    public SelectCouponAdapter() {
        super(R.layout.extra_recycle_item_select_coupon);
    }

    public void setSelectedCouponId(int id) {
        mCouponId = id;
    }

    public void setCanUseNum(int canUseNum) {
        this.canUseNum = canUseNum;
    }

    public void setCanNotUseNum(int canNotUseNum) {
        this.canNotUseNum = canNotUseNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCouponBean item) {
        LimitConditionBean limitConditionBean = JsonUtils
                .jsonToEntity(item.getCouponContent(), LimitConditionBean.class);
        int position = helper.getLayoutPosition();
        // Example: with 3 usable and 2 unusable coupons, the usable-count header appears at
        // position 0 and the unusable-count header at position 3. With 0 usable coupons, the first
        // condition fails and the unusable header lands at position 0.
        if (canUseNum > 0 && position == 0) {
            // In this base adapter setGone's flag means visible, so true shows the header and
            // false removes it.
            helper.setGone(R.id.tv_coupon_count, true);
            helper.setText(R.id.tv_coupon_count, mContext.getString(R.string.extra_can_use_coupon, canUseNum));
        } else if (canNotUseNum > 0 && position == canUseNum) {
            helper.setGone(R.id.tv_coupon_count, true);
            helper.setText(R.id.tv_coupon_count, mContext.getString(R.string.extra_can_not_use_coupon,
                    canNotUseNum));
        } else {
            helper.setGone(R.id.tv_coupon_count, false);
        }
        // Shows the label only on the selected coupon's row.
        helper.setGone(R.id.tv_lable, item.getId() == mCouponId);
        // Registers the card for child clicks, which reach the host's item-child-click listener.
        helper.addOnClickListener(R.id.cv_coupon);
        CardView cvCoupon = helper.getView(R.id.cv_coupon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvLimitTPrice = helper.getView(R.id.tv_limit_price);
        TextView tvLimitTime = helper.getView(R.id.tv_limit_time);
        TextView tvValue = helper.getView(R.id.tv_value);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvCondition = (TextView) helper.getView(R.id.tv_condition);
        boolean canuse = item.isCanUse();
        {
            // An unusable coupon gets a disabled card and grey text in place of black and red.
            cvCoupon.setEnabled(canuse);
            tvName.setTextColor(mContext.getResources().getColor(canuse ? R.color.black : R.color.black_666666));
            tvLimitTPrice.setTextColor(mContext.getResources().getColor(canuse ? R.color.black : R.color.black_666666));
            tvLimitTime.setTextColor(mContext.getResources().getColor(canuse ? R.color.black : R.color.black_666666));
            tvCondition.setTextColor(mContext.getResources().getColor(canuse ? R.color.black : R.color.black_666666));
            tvValue.setTextColor(mContext.getResources().getColor(canuse ? R.color.red_FC7B87 : R.color.black_666666));
            tvUnit.setTextColor(mContext.getResources().getColor(canuse ? R.color.red_FC7B87 : R.color.black_666666));
        }
        // When parsing yields no condition, the limit text is blanked so that recycled rows do not
        // keep old text.
        if (limitConditionBean != null) {
            helper.setText(R.id.tv_limit_price, StringUtils.null2Length0(limitConditionBean.getCouponCondition()));
        } else {
            helper.setText(R.id.tv_limit_price, "");
        }
        helper.setText(R.id.tv_name, mContext.getString(R.string.coupon_course));
        helper.setText(R.id.tv_value, String.valueOf(item.getCouponValue()));
        // The end date is turned into a string and parsed with TimeUtils' default pattern, then
        // printed with sdf.
        helper.setText(R.id.tv_limit_time, mContext.getString(R.string.coupon_time_limit,
                TimeUtils.date2String(TimeUtils.string2Date("" + item.getValidDateEnd()), sdf)));

        // the content read once, with its condition as a string
        helper.setText(R.id.tv_condition, limitConditionBean != null
                ? StringUtils.null2Length0(limitConditionBean.getCouponCondition()) : "");

        // The result is used without a null check, so a current student must be set before any row
        // binds.
        UserInfoBean.StudentListBean student = UserManager.getInstance()
                .getCurrentBabyInfo();
        helper.setText(R.id.tv_explain, mContext.getString(R.string.coupon_use_limit, student.getCampusName(), student.getNameChs()));
    }
}
