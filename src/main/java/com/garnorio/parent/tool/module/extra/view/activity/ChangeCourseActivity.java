/*
 * Shows a course-change screen: the existing course with its prices, a replacement course picked
 * from a cached list, and the price difference with any balance offset. Launch extras fix the old
 * schedule, a numeric course status, a preselected new schedule and two order numbers. The status
 * decides which panels show, whether the student balance is fetched and which presenter call
 * submit makes. Presenter callbacks fill the current-course fields first, then the new-course
 * fields, and submit sends those stored fields back. An RxBus subscription finishes the screen
 * when a close event arrives.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.common.module.image.GlideApp;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.TimeUtil;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityChangeCourseBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ChangeCourseSet;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;
import com.garnorio.parent.tool.module.extra.model.RefundBean;
import com.garnorio.parent.tool.module.extra.presenter.ChangeCoursePresenter;
import com.garnorio.parent.tool.module.main.model.InfomationListPictureBean;
import com.garnorio.parent.tool.module.my.view.fragment.CurrencyInputDialog;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.utils.ClickUtil;
import com.garnorio.parent.tool.utils.DiskLruCacheUtil;
import com.garnorio.parent.tool.utils.LruCacheUtil;
import com.garnorio.parent.tool.utils.WeekMapUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for the currency input dialog. All state
 * lives in fields written by presenter callbacks, so submit sends whatever the latest callbacks
 * stored.
 */
public class ChangeCourseActivity extends BaseMVPActivity<ChangeCoursePresenter, ExtraActivityChangeCourseBinding>
        implements ChangeCourseSet.View, CurrencyInputDialog.OnTextInputListener {

    /**
     * Rebuilt on each showPickDialog call; the confirm button's handler reaches the picker through
     * this field.
     */
    private OptionsPickerView mPickcourse;

    /**
     * Old schedule id from the extras, passed to every detail request and to the pay-difference
     * call.
     */
    private int mOldcheduleId;

    /**
     * Status from the extras; the code branches on 0, 1, 2 and 3. Statuses 0 and 2 use the student
     * balance, 1 hides the bottom bar, and 3 turns submit into a pay-difference request.
     */
    private int mCourseStatus;

    /**
     * Preselected target schedule; -1 means none, and then no new-course request is made
     * automatically.
     */
    private int mchangeScheduleId;

    private String mOrderNumber;

    private String mScheduleNumber;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Current-course values copied from the latest current-course detail and passed unchanged to
     * changeNewCourse on submit.
     */
    private int mCurrentScheduleId;

    private String mCurrentTotalPrice;

    private String mCurrentCourseFee;

    private String mCurrentMaterialsExpenses;

    private String mCurrentPremium;

    private int mCurrenttudentSignNum;

    private String mCurrentUsedPrice;

    private String mCurrentRemain;

    private String mCurrenTotalUsed;

    /**
     * New-course values set in provideNewCourseDetail. They stay zero or null until a replacement
     * course has loaded, and submit sends whatever is stored.
     */
    private int mNewCourseId;

    private String mNewCourseName;

    private int mNewScheduleId;

    private String mNewTotalPrice;

    private String mNewCourseFee;

    private String mNewMaterialsExpenses;

    private String mNewPremium;

    private int mNewStudentSignNum;

    private String mNewSectionIds;

    /**
     * Parsed from the bean's string. Its sign chooses the branch in provideNewCourseDetail, and
     * its magnitude is the amount shown.
     */
    private double mNewPriceDifference;

    /**
     * The balance reported by the presenter, the cap min(|difference|, balance) computed in
     * updateCurrency, and the amount the user chose to offset; updateCurrency clamps the used
     * amount to the cap.
     */
    private double currencyBalance = 0;
    private double canUseCurrency = 0;
    private double usedCurrency = 0;

    /**
     * Packs the arguments into extras under the keys initTopView reads back, so the key strings in
     * both places must match.
     */
    public static void start(@NonNull Activity context, int oldScheduleId,
                             String scheduleNumber, String orderNumber, int courseStatus, int changeScheduleId) {
        Intent intent = new Intent(context, ChangeCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("schedule_id", oldScheduleId);
        bundle.putInt("course_status", courseStatus);
        bundle.putInt("new_schedule_id", changeScheduleId);
        bundle.putString("schedule_number", scheduleNumber);
        bundle.putString("order_number", orderNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ChangeCoursePresenter getPresenter() {
        return new ChangeCoursePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_change_course;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        initTopView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the current course on every resume. The balance is fetched only for statuses
        // 0 and 2, the only ones that offer a balance offset.
        mPresenter.requestCurrentCourseDetail(mOldcheduleId, mCourseStatus);
        if (mCourseStatus == 0 || mCourseStatus == 2)
            mPresenter.getStudentBalance();
    }

    @Override
    protected void initData() {
        postY();
    }

    private void initTopView() {
        // Extras are read without a null check, so the activity must be launched with them, as
        // start does.
        Bundle bundle = getIntent().getExtras();
        mOldcheduleId = bundle.getInt("schedule_id");
        mCourseStatus = bundle.getInt("course_status");
        mchangeScheduleId = bundle.getInt("new_schedule_id");
        mScheduleNumber = bundle.getString("schedule_number");
        mOrderNumber = bundle.getString("order_number");

        binding.titleBar.tvTitle.setText(getResources().getString(R.string.extra_course_change));
        // The current profile is dereferenced directly, so one must be set in UserManager before
        // this screen opens.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        binding.currentCourse.tvName.setText(babyInfo.getNameChs());
        binding.currentCourse.tvCampus.setText(babyInfo.getCampusName() + "  " + babyInfo.getClassName());
        int babyAge = TimeUtil.getAgeFromBirthTime(babyInfo.getBirthday());
        binding.currentCourse.tvAge.setText(String.format(getResources().getString(R.string.discover_baby_age),
                babyAge));
        int sex = babyInfo.getSex();
        // Sex 1 selects the boy icon and 2 the girl icon; any other value leaves the portrait
        // background unchanged.
        if (sex == 1) {
            binding.currentCourse.ivPortrait
                    .setBackground(getResources().getDrawable(R.drawable.discover_icon_baby_boy));
        } else if (sex == 2) {
            binding.currentCourse.ivPortrait
                    .setBackground(getResources().getDrawable(R.drawable.discover_icon_baby_girl));
        }

        // Status 3 only relabels the submit button here; the other effects of this status are in
        // click and provideCurrentCourseDetail.
        if (mCourseStatus == 3) {
            binding.tvSubmitChange.setText(getResources().getString(R.string.extra_request_change_pay));
        }
    }

    private void postY() {
        // Created lazily so repeated calls add to one container, which onDestroy disposes.
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Only the close code finishes the screen; any other event on the bus is ignored.
                if (rxEvent.getCode() == EventCode.CHANGE_COURSE_CLOSE)
                    finish();
            }
        }));
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.constrain_change:
                showPickDialog();
                break;
            case R.id.tv_submit_change:
                // The submit branch runs only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    // The agreement switch must be on; otherwise only a toast is shown and nothing
                    // is sent.
                    boolean checked = binding.switchButton.isChecked();
                    if (checked) {
                        // Status 3 sends the raw difference. Other statuses send all old and new
                        // values plus the difference shifted by the used balance, e.g. -120 + 50
                        // gives "-70.0".
                        if (mCourseStatus == 3) {
                            mPresenter.paydifffee(mOrderNumber, mNewCourseId, mNewCourseName, mOldcheduleId, mNewScheduleId,
                                    String.valueOf(mNewPriceDifference), mNewSectionIds);
                        } else {
                            mPresenter.changeNewCourse(mCurrentScheduleId, mScheduleNumber, mOrderNumber, mCurrentTotalPrice,
                                    mCurrentCourseFee, mCurrentMaterialsExpenses, mCurrentPremium,
                                    mCurrenttudentSignNum, mCurrentUsedPrice, mCurrentRemain, mCurrenTotalUsed, mNewScheduleId,
                                    mNewTotalPrice, mNewStudentSignNum, mNewCourseFee, mNewMaterialsExpenses, mNewPremium, String.valueOf(mNewPriceDifference + usedCurrency),
                                    usedCurrency, mNewSectionIds);
                        }
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.extra_accept_change_protocal));
                    }
                }
                break;
            case R.id.rl_select_currency:// 选择抵扣余额
                // The dialog receives canUseCurrency as its limit, and only statuses 0 and 2 open
                // it.
                if (mCourseStatus == 0 || mCourseStatus == 2)
                    CurrencyInputDialog.show(getSupportFragmentManager(), canUseCurrency, this);
                break;
        }
    }

    @Override
    public void provideCurrentCourseDetail(RefundBean bean) {
        String headPic = bean.getHeadPic();
        // headPic holds a JSON list of pictures, and only the first URL is loaded; a null or empty
        // list leaves the image untouched.
        List<InfomationListPictureBean> picUrlsList = JsonUtils.jsonToList(headPic, InfomationListPictureBean.class);
        if (null != picUrlsList && picUrlsList.size() > 0) {
            GlideApp.with(this).load(picUrlsList.get(0).getUrl()).into(binding.currentCourse.iv);
        }
        mCurrentScheduleId = bean.getScheduleId();
        mCurrentTotalPrice = bean.getTotalPrice();
        mCurrentCourseFee = bean.getCourseFee();
        mCurrentMaterialsExpenses = bean.getMaterialsExpenses();
        mCurrentPremium = bean.getPremium();
        mCurrenttudentSignNum = bean.getStudentSignNum();
        mCurrentUsedPrice = bean.getUsedPrice();
        mCurrentRemain = bean.getRemain();
        mCurrenTotalUsed = bean.getTotalUsed();
        binding.currentCourse.tvTitle.setText(bean.getCourseName());
        binding.currentCourse.tvClassify.setText(bean.getSubjectName());
        binding.currentCourse.tvLesson.setText(getResources().getString(R.string.extra_section_num_format,
                bean.getTotalSection()));
        binding.currentCourse.tvTime.setText(getResources().getString(R.string.extra_school_time_format,
                WeekMapUtil.weekMap2String(bean.getWeekTxt()), bean.getSchooltime()));
        binding.currentCourse.tvCampusName.setText(getResources().getString(R.string.extra_campus_name_format,
                bean.getFullName()));
        binding.currentCourse.tvTeacher.setText(getResources().getString(R.string.extra_teacher_name_format,
                bean.getNameChs()));
        binding.currentCourse.tvNumber.setText(getResources().getString(R.string.extra_schedule_number_format,
                bean.getScheduleNumber()));
        binding.currentCourse.tvCurrentTotalPrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentTotalPrice));
        binding.currentCourse.tvCoursePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentCourseFee));
        binding.currentCourse.tvMaterialPrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentMaterialsExpenses));
        binding.currentCourse.tvTotalConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrenTotalUsed));
        binding.currentCourse.tvMaterialConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentMaterialsExpenses));
        binding.currentCourse.tvCostTimePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentUsedPrice));
        binding.currentCourse.tvChargeBalancePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentRemain));
        binding.currentCourse.tvPremiumConsumePrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentPremium));
        binding.currentCourse.tvPremiumPrice.setText(getResources().getString(R.string.extra_price_add, " " + mCurrentPremium));

        // Statuses 0 and 2 show the separator and hide the new-course panel until a pick is made,
        // 1 shows the panel and hides the bottom bar, and 3 shows the panel. For 1 and 3 a
        // preselected schedule loads here, after the current fields are stored, because the
        // request passes mCurrentRemain.
        if (mCourseStatus == 0) {
            binding.viewLineTwo.setVisibility(View.VISIBLE);
            binding.constrainBelow.setVisibility(View.GONE);
        } else if (mCourseStatus == 1) {
            binding.viewLineTwo.setVisibility(View.GONE);
            binding.constrainBelow.setVisibility(View.VISIBLE);
            binding.linearBottom.setVisibility(View.GONE);
            if (mchangeScheduleId != -1)
                mPresenter.requestNewCourseDetail(mOldcheduleId, mchangeScheduleId, mCurrentRemain);
        } else if (mCourseStatus == 2) {
            binding.viewLineTwo.setVisibility(View.VISIBLE);
            binding.constrainBelow.setVisibility(View.GONE);
        } else if (mCourseStatus == 3) { // 补差额
            binding.viewLineTwo.setVisibility(View.GONE);
            binding.constrainBelow.setVisibility(View.VISIBLE);
            if (mchangeScheduleId != -1)
                mPresenter.requestNewCourseDetail(mOldcheduleId, mchangeScheduleId, mCurrentRemain);
        }
    }

    @Override
    public void provideNewCourseDetail(RefundBean bean) {// 获取切换的课程信息
        // Forces the new-course panel visible for every status, because this callback also follows
        // a picker choice.
        binding.viewLineTwo.setVisibility(View.GONE);
        binding.constrainBelow.setVisibility(View.VISIBLE);
        binding.tvSelectCourse.setText(bean.getCourseName());

        String headPic = bean.getHeadPic();
        List<InfomationListPictureBean> picUrlsList = JsonUtils.jsonToList(headPic, InfomationListPictureBean.class);
        if (null != picUrlsList && picUrlsList.size() > 0) {
            GlideApp.with(this).load(picUrlsList.get(0).getUrl()).into(binding.iv);
        }

        mNewCourseId = bean.getCourseId();
        mNewCourseName = bean.getCourseName();
        mNewScheduleId = bean.getScheduleId();
        mNewTotalPrice = bean.getTotalPrice();
        mNewCourseFee = bean.getNewCourseFee();
        mNewMaterialsExpenses = bean.getMaterialsExpenses();
        mNewPremium = bean.getPremium();
        mNewStudentSignNum = bean.getStudentSignNum();
        mNewSectionIds = bean.getNewSectionIds();
        // Double.valueOf throws if the bean's difference string is null or not numeric.
        mNewPriceDifference = Double.valueOf(bean.getPriceDifference());

        String nameChs = bean.getNameChs();
        binding.tvTitleReplace.setText(bean.getCourseName());
        binding.tvClassifyReplace.setText(bean.getSubjectName());
        binding.tvLessonReplace.setText(getResources().getString(R.string.extra_section_num_format,
                bean.getTotalSection()));
        binding.tvTimeReplace.setText(getResources().getString(R.string.extra_school_time_format,
                WeekMapUtil.weekMap2String(bean.getWeekTxt()), bean.getSchooltime()));
        binding.tvCampusNameReplace.setText(getResources().getString(R.string.extra_campus_name_format,
                bean.getFullName()));
        // A missing teacher name is formatted as an empty string rather than passed as null.
        if (nameChs != null)
            binding.tvTeacherReplace.setText(getResources().getString(R.string.extra_teacher_name_format,
                    nameChs));
        else
            binding.tvTeacherReplace.setText(getResources().getString(R.string.extra_teacher_name_format,
                    ""));
        binding.tvNumberReplace.setText(getResources().getString(R.string.extra_schedule_number_format,
                bean.getScheduleNumber()));
        binding.tvTotalCoursePriceReplace.setText(getResources().getString(R.string.extra_price_add, " " + mNewTotalPrice));
        binding.tvCoursePriceReplace.setText(getResources().getString(R.string.extra_price_add, " " + mNewCourseFee));
        binding.tvMaterialPriceReplace.setText(getResources().getString(R.string.extra_price_add, " " + mNewMaterialsExpenses));
        binding.tvPremiumPrice.setText(getResources().getString(R.string.extra_price_add, " " + mNewPremium));

        // A positive difference means the new course costs less and the rest is refunded, so there
        // is nothing to offset and the balance row is hidden. Zero and negative values, to pay,
        // take the other branch.
        if (mNewPriceDifference > 0) {
            binding.tvDifferenceTip.setText(getResources().getString(R.string.extra_price_extra));
            binding.tvDifference.setText(getResources().getString(R.string.extra_price_add,
                    " " + CurrencyUtils.formateKeepDecimalWithoutUnit(Math.abs(mNewPriceDifference))));
            binding.rlSelectCurrency.setVisibility(View.GONE);
        } else {
            binding.tvDifferenceTip.setText(getResources().getString(R.string.extra_price_should));
            binding.tvDifference.setText(getResources().getString(R.string.extra_price_add,
                    "" + CurrencyUtils.formateKeepDecimalWithoutUnit(Math.abs(mNewPriceDifference))));
            binding.rlSelectCurrency.setVisibility(View.VISIBLE);
            // For statuses 0 and 2 the offset is taken from the student balance. For example, a
            // difference of -120 with a balance of 50 gives 50 used. Other statuses ask the
            // presenter for the apply balance instead. If the balance has not arrived yet it is
            // still 0, and setStudentBalance recomputes the offset later.
            if (mCourseStatus == 0 || mCourseStatus == 2) {// 从余额中扣除
                double priceBalance = Math.abs(mNewPriceDifference);
                usedCurrency = priceBalance > currencyBalance ? currencyBalance : priceBalance;
                updateCurrency();
            } else
                mPresenter.getApplyBalance(mOldcheduleId, mNewScheduleId);
        }
    }

    @Override
    public void requestChangeSuccess() {
        // Posts the refresh code before finishing so that subscribers to that code can reload.
        RxBus.getDefault().post(new RxEvent<>(EventCode.CHANG_AND_REFUND_REFRESH));
        finish();
    }

    @Override
    public void provideOrderDetail(String orderNumber) {
        // The amount passed is the difference plus currencyBalance as a string, e.g. -120 + 30
        // gives "-90.0".
        ExtraPayOrderActivity.start(this, true, "" + (mNewPriceDifference + currencyBalance), orderNumber, "1001", false,
                1);
    }

    @Override
    public void setStudentBalance(double balance) {
        // May arrive before or after the new-course detail. With no new course loaded the
        // difference is 0, so the used amount becomes 0 and updateCurrency still rewrites the
        // labels.
        currencyBalance = balance;
        double priceBalance = Math.abs(mNewPriceDifference);
        if (mNewPriceDifference > 0) {
            usedCurrency = 0;
        } else {
            usedCurrency = priceBalance > balance ? balance : priceBalance;
            updateCurrency();
        }
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void setApplyBalance(double balance) {
        // The apply balance is shown without a minus sign and added to the difference, e.g. -120
        // with a balance of 30 shows 90.
        currencyBalance = balance;
        binding.tvCurrencyValue.setText("¥" + CurrencyUtils.formateKeepDecimalWithoutUnit(balance));
        binding.tvDifference.setText(getResources().getString(R.string.extra_price_add,
                "" + CurrencyUtils.formateKeepDecimalWithoutUnit(Math.abs(mNewPriceDifference + balance))));
    }

    private void updateCurrency() {
        // Worked example: a difference of -120 with a balance of 50 gives a cap of 50. A used
        // amount of 80 is clamped to 50, and the remaining amount shown is 70.
        double priceBalance = Math.abs(mNewPriceDifference);
        canUseCurrency = priceBalance > currencyBalance ? currencyBalance : priceBalance;
        binding.tvCurrencyCanUse.setText(getString(R.string.eca_currency_can_use, CurrencyUtils.formateKeepDecimalWithoutUnit(canUseCurrency)));
        if (usedCurrency > canUseCurrency) {
            usedCurrency = canUseCurrency;
        }
        binding.tvCurrencyValue.setText("- ¥" + CurrencyUtils.formateKeepDecimalWithoutUnit(usedCurrency));
        // Unlike the other paths, this writes the bare formatted number without the price format
        // string.
        binding.tvDifference.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(priceBalance - usedCurrency));
    }

    private void showPickDialog() {
        // With no cached course list the method does nothing and no picker appears.
        String cacheData = getCacheData();
        List<String> weekList = new ArrayList<>();
        List<String> courseNameList = new ArrayList<>();
        List<List<String>> courseList = new ArrayList<>();
        List<List<Integer>> scheduleIdList = new ArrayList<>();
        if (cacheData != null) {
            List<ExtraSelectableListBean.ItemCourse> beanList = JsonUtils.jsonToList(cacheData,
                    ExtraSelectableListBean.ItemCourse.class);
            // Collects the distinct week codes in first-seen order; these become the picker's
            // first column.
            for (int i = 0; i < beanList.size(); i++) {
                String week = beanList.get(i).getWeekTxt();
                String courseName = beanList.get(i).getCourseName();
                courseNameList.add(courseName);
                if (!weekList.contains(week))
                    weekList.add(week);
            }
            // 生成星期对应的课程名称的list
            for (int i = 0; i < weekList.size(); i++) {
                String weekt = weekList.get(i);
                List<String> nameList = new ArrayList<>();
                List<Integer> scheduleList = new ArrayList<>();
                for (int j = 0; j < beanList.size(); j++) {
                    String weekTxt = beanList.get(j).getWeekTxt();
                    if (weekt.equals(weekTxt)) {
                        nameList.add(beanList.get(j).getCourseName());
                        scheduleList.add(beanList.get(j).getScheduleId());
                    }
                }
                courseList.add(nameList);
                scheduleIdList.add(scheduleList);
            }
            // 课程选择器
            mPickcourse = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    binding.tvSelectCourse.setText(courseList.get(options1).get(options2));
                    int scheduleId = scheduleIdList.get(options1).get(options2);
                    mPresenter.requestNewCourseDetail(mOldcheduleId, scheduleId, mCurrentRemain);
                }
            }).setLayoutRes(R.layout.pickview_custom_course, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                    // returnData fires the select listener with the current wheel positions, then
                    // the picker is dismissed.
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPickcourse.returnData();
                            mPickcourse.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPickcourse.dismiss();
                        }
                    });
                }
            }).isDialog(false).setOutSideCancelable(false).build();

            // Maps week codes "1" to "7" to day labels in the same order as weekList. Any other
            // code adds no label, leaving this list shorter than courseList.
            final List<String> weekListStr = new ArrayList<>();
            for (int i = 0; i < weekList.size(); i++) {
                final String week = weekList.get(i);
                switch (week) {
                    case "1":
                        weekListStr.add("星期一");
                        break;
                    case "2":
                        weekListStr.add("星期二");
                        break;
                    case "3":
                        weekListStr.add("星期三");
                        break;
                    case "4":
                        weekListStr.add("星期四");
                        break;
                    case "5":
                        weekListStr.add("星期五");
                        break;
                    case "6":
                        weekListStr.add("星期六");
                        break;
                    case "7":
                        weekListStr.add("星期日");
                        break;
                }
            }
            // Creates a two-level picker whose first column holds the day labels and whose second
            // column holds the courses of the selected day.
            mPickcourse.setPicker(weekListStr, courseList);
            mPickcourse.show();
        }

    }

    private String getCacheData() {// 读取缓存的课程列表
        // Checks the memory cache first and falls back to the disk cache. An empty string counts
        // as absent, and null is returned when neither cache has data.
        String courseLruCahce = LruCacheUtil.getInstance().get("lru_cache_extra_course_select");
        if (null == courseLruCahce || courseLruCahce.length() <= 0) {
            String courseDiskCahce = new DiskLruCacheUtil(ChangeCourseActivity.this, "course_cache")
                    .getStringCache("disk_cache_extra_course_select");
            if (null != courseDiskCahce && courseDiskCahce.length() > 0) {
                return courseDiskCahce;
            }
        } else {
            return courseLruCahce;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing removes the bus subscription, so a later close event no longer calls finish on
        // this instance.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onTextInput(double value) {
        // The dialog's value is accepted as entered, then updateCurrency clamps it, e.g. 80
        // against a cap of 50 becomes 50.
        usedCurrency = value;
        updateCurrency();
    }
}
