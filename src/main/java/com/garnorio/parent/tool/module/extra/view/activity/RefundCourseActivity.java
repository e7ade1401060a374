/*
 * Shows the refund screen for one scheduled course of the current child and sends the refund
 * request. The launcher puts the schedule id, status, schedule number and order number into the
 * Intent. initView reads them back, fills the child header from UserManager and picks which reason
 * panel to show by status, and initData asks the presenter for the course detail. The presenter
 * answers through provideCurrentCourseDetail, which displays the prices and stores them in fields.
 * submit later sends those stored fields back with the typed reason, and requestRefunkSuccess
 * broadcasts a refresh event and closes the screen.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.module.image.GlideApp;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.TimeUtil;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityRefundCourseBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.RefundCourseSet;
import com.garnorio.parent.tool.module.extra.model.RefundBean;
import com.garnorio.parent.tool.module.extra.presenter.RefundCoursePresenter;
import com.garnorio.parent.tool.module.main.model.InfomationListPictureBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.utils.ClickUtil;
import com.garnorio.parent.tool.utils.WeekMapUtil;

import java.util.List;

public class RefundCourseActivity extends BaseMVPActivity<RefundCoursePresenter, ExtraActivityRefundCourseBinding> implements RefundCourseSet.View {

    /**
     * mScheduleIdIntent is the id the screen was launched with and is used only to request the
     * detail. mScheduleId, mStudentSignNum and the price strings stay at 0 or null until
     * provideCurrentCourseDetail fills them from the response, and submit sends whatever they hold
     * at that moment.
     */
    private int mScheduleId, mStudentSignNum, mCourseStatus, mScheduleIdIntent;
    private String mRemain, mMaterialsExpenses, mPremium, mUsedPrice, mTotalUsed;
    private String mTotalPrice, mCourseFee, mScheduleNumber, mOrderNumber;

    /**
     * The Bundle keys here must match the ones initView reads. The status is used twice: for the
     * detail request and for initReasonView.
     */
    public static void start(@NonNull Activity context, int scheduleId, String courseNumber, String orderNumber, int status) {
        Intent intent = new Intent(context, RefundCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("schedule_id", scheduleId);
        bundle.putInt("course_status", status);
        bundle.putString("schedule_number", courseNumber);
        bundle.putString("order_number", orderNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected RefundCoursePresenter getPresenter() {
        return new RefundCoursePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_refund_course;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        mScheduleIdIntent = bundle.getInt("schedule_id");
        mCourseStatus = bundle.getInt("course_status");
        mScheduleNumber = getIntent().getExtras().getString("schedule_number");
        mOrderNumber = bundle.getString("order_number");
        initTopView();
        initReasonView();
    }

    @Override
    protected void initData() {
        // Sends the launch status along with the id, so the same value that chose the reason panel
        // also goes to the presenter.
        mPresenter.requestCurrentCourseDetail(mScheduleIdIntent, mCourseStatus);
    }

    private void initTopView() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.extra_course_refund));

        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        binding.currentCourse.tvName.setText(babyInfo.getNameChs());
        binding.currentCourse.tvCampus.setText(babyInfo.getCampusName() + "  " + babyInfo.getClassName());
        // The age is computed from the stored birthday and inserted into the discover_baby_age
        // format string.
        int baby_age = TimeUtil.getAgeFromBirthTime(babyInfo.getBirthday());
        binding.currentCourse.tvAge.setText(String.format(getResources().getString(R.string.discover_baby_age), baby_age));

        // Sex 1 picks the boy icon and 2 the girl icon; any other value leaves the portrait
        // background as the layout defines it.
        int portraitId = babyInfo.getSex();
        if (portraitId == 1) {
            binding.currentCourse.ivPortrait.setBackground(getResources().getDrawable(R.drawable.discover_icon_baby_boy));
        } else if (portraitId == 2) {
            binding.currentCourse.ivPortrait.setBackground(getResources().getDrawable(R.drawable.discover_icon_baby_girl));
        }

    }

    /**
     * Status 0 shows the refund-reason input, while statuses 1, 2 and 4 show the reason
     * description instead. Any other status, such as 3, changes neither view, so both keep the
     * visibility set in the layout.
     */
    private void initReasonView() {
        if (mCourseStatus == 0) {
            binding.constrainRefundReason.setVisibility(View.VISIBLE);
            binding.constrainReasonDescription.setVisibility(View.GONE);
        } else if (mCourseStatus == 1) {
            binding.constrainRefundReason.setVisibility(View.GONE);
            binding.constrainReasonDescription.setVisibility(View.VISIBLE);
        } else if (mCourseStatus == 2) {
            binding.constrainRefundReason.setVisibility(View.GONE);
            binding.constrainReasonDescription.setVisibility(View.VISIBLE);
        } else if (mCourseStatus == 4) {
            binding.constrainRefundReason.setVisibility(View.GONE);
            binding.constrainReasonDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.tv_submit_refund:
                // submit runs only when ClickUtil.isFastClick returns true; otherwise the tap does
                // nothing.
                if (ClickUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The refund goes out only if the protocol switch is on; otherwise a toast asks the user
        // to accept it and nothing is sent.
        boolean isAcceptProtocol = binding.switchButton.isChecked();
        if (isAcceptProtocol) {
            String reason = binding.etReason.getText().toString();
            // Uses mScheduleId from the detail response, not the launch id, together with the
            // stored price strings; an empty reason is sent as an empty string.
            mPresenter.refundCurrentCourse(mScheduleId, mScheduleNumber, mOrderNumber, mTotalPrice, mCourseFee, mMaterialsExpenses, mPremium,
                    mStudentSignNum, mUsedPrice, mRemain, mTotalUsed, reason + "");
        } else {
            ToastUtil.showToast(getResources().getString(R.string.extra_accept_refund_protocal));
        }
    }

    @Override
    public void provideCurrentCourseDetail(RefundBean bean) {
        String pics = bean.getHeadPic();
        // headPic holds a JSON array of picture objects. Only the first entry's URL is loaded, and
        // a null or empty list leaves the image view untouched.
        List<InfomationListPictureBean> list = JsonUtils.jsonToList(pics, InfomationListPictureBean.class);
        if (list != null && list.size() > 0) {
            GlideApp.with(this).load(list.get(0).getUrl()).into(binding.currentCourse.iv);
        }

        // These fields are kept so that submit can send back exactly the amounts shown on this
        // screen.
        mScheduleId = bean.getScheduleId();
        mTotalPrice = bean.getTotalPrice();
        mCourseFee = bean.getCourseFee();
        mMaterialsExpenses = bean.getMaterialsExpenses();
        mPremium = bean.getPremium();
        mStudentSignNum = bean.getStudentSignNum();
        mUsedPrice = bean.getUsedPrice();
        mRemain = bean.getRemain();
        mTotalUsed = bean.getTotalUsed();
        String teacherName = bean.getNameChs();
        binding.currentCourse.tvTitle.setText(bean.getCourseName());
        binding.currentCourse.tvClassify.setText(bean.getSubjectName());
        binding.currentCourse.tvLesson.setText(getResources().getString(R.string.extra_section_num_format, bean.getTotalSection()));
        binding.currentCourse.tvTime.setText(getResources().getString(R.string.extra_school_time_format,
                "" + WeekMapUtil.weekMap2String(bean.getWeekTxt()), bean.getSchooltime()));
        binding.currentCourse.tvCampusName.setText(getResources().getString(R.string.extra_campus_name_format, bean.getFullName() + ""));
        // A null teacher name is formatted as an empty string, so the label does not show the text
        // null.
        if (teacherName != null) {
            binding.currentCourse.tvTeacher.setText(getResources().getString(R.string.extra_teacher_name_format,
                    teacherName));
        } else {
            binding.currentCourse.tvTeacher.setText(getResources().getString(R.string.extra_teacher_name_format,
                    ""));
        }

        binding.currentCourse.tvNumber.setText(getResources().getString(R.string.extra_schedule_number_format, bean.getScheduleNumber() + ""));
        // Each amount gets a leading space before it goes into extra_price_add; a null field would
        // appear as the text null.
        binding.currentCourse.tvCurrentTotalPrice.setText(getResources().getString(R.string.extra_price_add, " " + mTotalPrice));
        binding.currentCourse.tvCoursePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCourseFee));
        binding.currentCourse.tvMaterialPrice.setText(getResources().getString(R.string.extra_price_add, " " + mMaterialsExpenses));
        binding.currentCourse.tvTotalConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + mTotalUsed));
        binding.currentCourse.tvMaterialConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + bean.getUseMaterialsExpenses()));
        binding.currentCourse.tvCostTimePrice.setText(getResources().getString(R.string.extra_price_add, " " + mUsedPrice));
        binding.currentCourse.tvChargeBalancePrice.setText(getResources().getString(R.string.extra_price_add, " " + mRemain));
        binding.currentCourse.tvPremiumPrice.setText(getResources().getString(R.string.extra_price_add, " " + mPremium));
        binding.currentCourse.tvPremiumConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + bean.getUsePremium()));
        // The refund total shown is the remaining balance, the same mRemain value as the charge
        // balance row.
        binding.tvRefundTotalPrice.setText(getResources().getString(R.string.extra_price_add, " " + mRemain));
    }

    @Override
    public void requestRefunkSuccess() {
        // Posts CHANG_AND_REFUND_REFRESH on the RxBus before finishing, so subscribers listening
        // for that code can refresh.
        RxBus.getDefault().post(new RxEvent<>(EventCode.CHANG_AND_REFUND_REFRESH));
        finish();
    }
}
