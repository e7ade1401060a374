/*
 * Hosts the change-or-refund screen for one enrolled class: it reads the course, class and order
 * identifiers from the launch extras, then asks the presenter for the class's application status
 * and its course summaries each time it resumes. The presenter answers through provideCourseStatus
 * and provideSummarys. provideCourseStatus records the current application's type, status and new
 * class id, and the click handlers later forward those fields to the change or refund screens.
 * Tapping a summary row marks it read through the presenter and opens its detail screen.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityChangeAndRefundclassBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ChangeAndRefundClassesSet;
import com.garnorio.parent.tool.module.extra.model.ChangeAndRefundBean;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryBean;
import com.garnorio.parent.tool.module.extra.presenter.ChangeAndRefundClassesPresenter;
import com.garnorio.parent.tool.module.extra.view.adapter.ChangeAndRefundCourseAdapter;

import java.util.List;

/**
 * @描述 选课中心-选中课程-换课退课操作页面(中)
 **/
public class ChangeAndRefundCourseActivity extends BaseMVPActivity<ChangeAndRefundClassesPresenter, ExtraActivityChangeAndRefundclassBinding>
        implements ChangeAndRefundClassesSet.View, BaseQuickAdapter.OnItemChildClickListener {
    //记录课程id
    private int mCourseId;
    //记录班级id
    private int mScheduleId;
    //记录班级编号
    private String mScheduleNumber;
    //记录总订单编号
    private String mOrderNumber;
    //记录显示加入购物车按钮（默认不显示）
    private boolean mShowAddCart; //true显示，false不显示
    /**进入课程详情所需数据*/
    private String mCourseName,mWeekTxt,mSubjectName,mHeadPic;
    //保存当前操作动作类型（1：换课 2：退课）
    private int mType = -1;
    //保存当前动作申请状态（默认：0）
    private int mApplyStatus = 0;
    //记录新班级id
    private int mNewScheduleId = -1;

    /**
     * Created in initRecyclerView, so initView must run before provideSummarys delivers data, or
     * setNewData would hit a null adapter.
     */
    private ChangeAndRefundCourseAdapter mChangClassAdapter;

    /**
     * The same key is used by start to write the flag and by initView to read it back; the other
     * extras use inline literal keys that must match in the same way.
     */
    private static final String BUNDLE_KEY_SHOW_ADD_CART = "show_add_cart";//显示、隐藏加入购物车按钮
    /**
     *@描述 跳转到选课中心-选中课程-换课退课操作页面(中)
     */
    public static void start(@NonNull Context context, int courseId, int scheduleId,
                             String scheduleNumber,
                             String orderNumber, String courseName,
                             String weekTxt, String subjectName, String headPic,
                             boolean showAddCart){
        // Every key written here must match the key read in initView. A key that is misspelled on
        // either side reads back as 0, null or false rather than failing.
        Bundle bundle = new Bundle();
        bundle.putInt("course_id",courseId);
        bundle.putInt("schedule_id",scheduleId);
        bundle.putString("schedule_number",scheduleNumber);
        bundle.putString("order_number",orderNumber);
        bundle.putBoolean(BUNDLE_KEY_SHOW_ADD_CART,showAddCart);
        bundle.putString("course_name",courseName);
        bundle.putString("week_txt",weekTxt);
        bundle.putString("subject_name",subjectName);
        bundle.putString("head_pic",headPic);
        Intent intent = new Intent(context, ChangeAndRefundCourseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected ChangeAndRefundClassesPresenter getPresenter() {
        return new ChangeAndRefundClassesPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_change_and_refundclass;
    }

    @Override
    protected void initView() {
        // Hands this activity to the data-binding layout, which lets the layout reach this
        // activity's members.
        binding.setActivity(this);
        // Assumes the activity was launched through start, which always attaches a Bundle; if
        // there are no extras this is null and the following reads throw.
        Bundle bundle = getIntent().getExtras();
        mCourseId = bundle.getInt("course_id");//记录课程id
        mScheduleId = bundle.getInt("schedule_id");//记录班级id
        mScheduleNumber = bundle.getString("schedule_number");//记录班级号
        mOrderNumber = bundle.getString("order_number");//记录总订单编号
        mShowAddCart = bundle.getBoolean(BUNDLE_KEY_SHOW_ADD_CART);//显示、隐藏加入购物车按钮

        mCourseName = bundle.getString("course_name");
        mWeekTxt = bundle.getString("week_txt");
        mSubjectName = bundle.getString("subject_name");
        mHeadPic = bundle.getString("head_pic");


        //设置课程名
        binding.titleBar.tvTitle.setText(mCourseName);

        // The adapter is attached here, before the first data request, so provideSummarys always
        // has an adapter to fill.
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initData on every resume means that returning from the change, refund or detail
        // screens reloads both the application status and the summary list.
        initData();
    }

    /**
     *@描述 初始化RecyclerView
     **/
    private void initRecyclerView(){
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChangClassAdapter = new ChangeAndRefundCourseAdapter();
        binding.rv.setAdapter(mChangClassAdapter);

        mChangClassAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Starts two independent presenter requests whose replies arrive separately through
     * provideCourseStatus and provideSummarys, so the order in which they complete does not
     * matter.
     */
    @Override
    protected void initData() {
        //请求当前课程的申请状态
        mPresenter.requestCourseStatus(mScheduleId, mScheduleNumber, mOrderNumber);

        //请求课程总结列表
        mPresenter.requestSummarys(mScheduleId, mCourseId);

    }

    @Override
    public void click(View view) {
        switch (view.getId()){
            case R.id.vback:
                finish();
                break;

            case R.id.relative://点击跳转课程介绍页面
                ExtraSelectableCourseDetailActivity.start(this,mCourseId,mScheduleId,
                        mCourseName,mWeekTxt,mSubjectName,mHeadPic,mShowAddCart);
                break;

            case R.id.tv_change://换课
                // mApplyStatus and mNewScheduleId keep their defaults of 0 and -1 until
                // provideCourseStatus receives an application record.
                ChangeCourseActivity.start(this,mScheduleId,mScheduleNumber,mOrderNumber,
                        mApplyStatus,mNewScheduleId);
                break;

            case R.id.tv_refund://退课
                // The refund screen gets the same identifiers and status as the change screen, but
                // no new class id.
                RefundCourseActivity.start(this,mScheduleId,mScheduleNumber,mOrderNumber,
                        mApplyStatus);
                break;

            case R.id.tv_course_status://按当前申请类型查看申请状态
                // mType is only set when an application record exists, so while it is still -1 a
                // tap on the status view falls through both cases and does nothing.
                switch (mType){
                    case 1://换课
                        ChangeCourseActivity.start(this,mScheduleId,mScheduleNumber,mOrderNumber,
                                mApplyStatus,mNewScheduleId);
                        break;
                    case 2://退课
                        RefundCourseActivity.start(this,mScheduleId,mScheduleNumber,mOrderNumber,
                                mApplyStatus);
                        break;
                }
                break;
        }
    }
    @Override
    public void provideCourseStatus(ChangeAndRefundBean bean) {
        // Chooses a layout from the pair (allowApply, record): true with no record shows both
        // action buttons; false with a record shows a single status view; false with no record
        // shows greyed, non-clickable buttons. The pair true-with-record matches no branch, so the
        // views keep whatever state an earlier call gave them.
        boolean allowApply = bean.isAllowApply();
        ChangeAndRefundBean.RecordBean model = bean.getRecord();
        //1.可申请换课/退课状态
        if (allowApply && model == null){
            binding.tvChange.setVisibility(View.VISIBLE);
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvCourseStatus.setVisibility(View.GONE);
        }
        //2.不可申请换课/退课状态
        else if (!allowApply && model != null){
            //保存当前状态操作类型
            mType = model.getType();
            //保存当前状态
            mApplyStatus = model.getApplyStatus();
            // Stored so that the change screen, opened from either the change button or the status
            // view, knows which class the pending change targets.
            mNewScheduleId = model.getNewScheduleId();
            /*_____________________展示退课相关信息______________________________________*/
            if (mType == 2 && mApplyStatus == 1){//退课-审批中
                // For refunds, status 1 shows the under-review text, 2 shows rejected and 4 shows
                // approved. Any other status, such as a refund with status 3, matches no branch
                // and leaves the views unchanged.
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_refund));
            }else if (mType == 2 && mApplyStatus == 2){//退课-已拒绝
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_refund_refuse));
            }else if (mType == 2 && mApplyStatus == 4){//退课-已通过
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_refund_ok));
                // The approved states are final, so the status view is turned grey and made
                // non-clickable; tapping it no longer opens the refund or change screen.
                binding.tvCourseStatus.setBackground(getResources().getDrawable(R.drawable.shape_round_bcbcbc_radius22));
                binding.tvCourseStatus.setClickable(false);
            }
            /*_____________________展示换课相关信息______________________________________*/
            else if (mType == 1 && mApplyStatus == 1){//换课-审批中
                // The change branches mirror the refund branches and add status 3, awaiting
                // payment. For example, type 1 with status 3 hides both buttons and shows the
                // payment text.
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_change));
            }else if (mType == 1 && mApplyStatus == 2){//换课-已拒绝
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_change_refuse));
            }else if (mType == 1 && mApplyStatus == 3){//换课-待支付
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_change_pay));
            }else if (mType == 1 && mApplyStatus == 4){//换课-已通过
                binding.tvChange.setVisibility(View.GONE);
                binding.tvRefund.setVisibility(View.GONE);
                binding.tvCourseStatus.setVisibility(View.VISIBLE);
                binding.tvCourseStatus.setText(getResources().getString(R.string.extra_request_change_ok));
                binding.tvCourseStatus.setBackground(getResources().getDrawable(R.drawable.shape_round_bcbcbc_radius22));
                binding.tvCourseStatus.setClickable(false);
            }
        }
        //3.不可申请换课/退课 并且 无任何申请记录状态
        else if (!allowApply && model == null){
            // Here the buttons stay visible but are greyed and made non-clickable, and their
            // labels are reset to the plain change and refund texts.
            binding.tvChange.setVisibility(View.VISIBLE);
            binding.tvRefund.setVisibility(View.VISIBLE);
            binding.tvCourseStatus.setVisibility(View.GONE);
            binding.tvChange.setBackground(getResources().getDrawable(R.drawable.shape_round_bcbcbc_radius22));
            binding.tvRefund.setBackground(getResources().getDrawable(R.drawable.shape_round_bcbcbc_radius22));
            binding.tvChange.setClickable(false);
            binding.tvRefund.setClickable(false);
            binding.tvChange.setText(getResources().getText(R.string.extra_course_change));
            binding.tvRefund.setText(getResources().getText(R.string.extra_course_refund));
        }
    }

    /**
     *@描述 刷新页面，重新查询当前课程的申请状态
     */
    @Override
    public void refresh() {
        // Reloads only the application status; the summary list is left as it is.
        mPresenter.requestCourseStatus(mScheduleId, mScheduleNumber, mOrderNumber);
    }
    @Override
    public void provideSummarys(List<CourseSummaryBean> summaryList) {
        // Replaces the whole list instead of appending to it, so each resume shows the latest set.
        mChangClassAdapter.setNewData(summaryList);
    }

    //查看课程总结详情(调用后台是否已读接口)
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's model supplies both the id that is reported as read and the comment count that
        // the detail screen uses to hide its rating form when it is above 0.
        CourseSummaryBean itemModel = (CourseSummaryBean) adapter.getItem(position);
        // The read report is sent before the detail screen opens and does not wait for any reply.
        mPresenter.isReadOrNot(itemModel.getInformationId());
        //查看课程总结详情
        CourseSummaryDetailActivity.start(this,getResources().getString(R.string.extra_comment_summary),
                itemModel.getInformationId(),mCourseName,itemModel.getCommentCount());
    }

}
