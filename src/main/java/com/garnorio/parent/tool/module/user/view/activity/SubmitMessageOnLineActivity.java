/*
 * Collects the parent and student details needed to register, then submits them. The phone number
 * comes from Constant.phoneNum, and the relation is chosen from a picker the presenter fills.
 * Campus and class arrive either from the selection pages over the event bus or from a student
 * lookup by name and number. Submitting sends the phone number, parent name and chosen relation id
 * to the presenter, and registSuccess opens the main screen. The bus subscription made in
 * setListener is released in onDestroy, so setListener has to run before the activity is
 * destroyed.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.databinding.LoginActivitySubmitMessageOnLineBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.user.constant.Constant;
import com.garnorio.parent.tool.module.user.inf.SubmitMessageOnLineSet;
import com.garnorio.parent.tool.module.user.model.StudentInfoBean;
import com.garnorio.parent.tool.module.user.presenter.SubmitMessageOnLinePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SubmitMessageOnLineActivity extends BaseMVPActivity<SubmitMessageOnLinePresenter, LoginActivitySubmitMessageOnLineBinding>
        implements SubmitMessageOnLineSet.View {

    /**
     * Rebuilt on every showPickDialog call; the confirm and cancel buttons reach it through this
     * field.
     */
    private OptionsPickerView mPickParent;
    private Disposable selectionDisposable;
    /**
     * Enum id of the picked relation. It stays 0 until the user confirms a choice, and this value
     * is what registerUserInfo sends.
     */
    int relation;

    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SubmitMessageOnLineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SubmitMessageOnLinePresenter getPresenter() {
        return new SubmitMessageOnLinePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_submit_message_on_line;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.ivBack.setBackground(getResources().getDrawable(R.drawable.common_icon_back));
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.login_title_submit_message_on_line));
    }

    @Override
    protected void initData() {
        binding.tvPhoneNum.setText(Constant.phoneNum);
    }

    @Override
    protected void setListener() {
        // The campus (event 1) and class (event 2) chosen on the selection pages come back on the bus.
        selectionDisposable = RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) {
                if (rxEvent.getCode() == EventCode.CAMPUS_SELECTED_CODE) {
                    // The data is cast to EnumBean, matching the beans the selection pages post,
                    // and its enum value becomes the campus text.
                    binding.tvCampus.setText(((EnumBean) rxEvent.getData()).getEnumValue());
                } else if (rxEvent.getCode() == EventCode.CLASS_SELECTED_CODE) {
                    binding.tvClass.setText(((EnumBean) rxEvent.getData()).getEnumValue());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the bus subscription so that events posted after this screen is gone no longer
        // touch its views.
        selectionDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_relation:
                requestRelations();
                break;
            case R.id.relative_campus:
                SelectCityActivity.startActivity(this);
                break;
            case R.id.relative_class:
                SelectClassActivity.startActivity(this);
                break;
            case R.id.tv_verify:
                String studentName = binding.etBabyName.getText().toString();
                String studentNum = binding.etStudentNum.getText().toString();
                // The name is checked before the number, so with both fields empty only the name
                // hint appears. The lookup runs only when both fields have text.
                if (StringUtils.isEmpty(studentName)) {
                    ToastUtil.showToast(R.string.login_input_student_name_hint);
                    return;
                }
                if (StringUtils.isEmpty(studentNum)) {
                    ToastUtil.showToast(R.string.login_input_student_number_hint);
                    return;
                }
                // The result comes back through setStudentInfo.
                mPresenter.getStudentInfo(studentName, studentNum);
                break;
            case R.id.tv_submit_msg_on_line:
                registerUserInfo();
                break;
        }
    }

    private void requestRelations() {
        // The presenter answers via provideParentRelations, which opens the picker.
        mPresenter.requestParentRelations(22);
    }

    @Override
    public void provideParentRelations(ArrayList<EnumBean> enumBeanList) {
        // Builds the display strings in the same order as the beans, so a picker index maps to the
        // matching bean. Example: choosing index 2 shows relationList.get(2) and stores
        // enumBeanList.get(2).getEnumId() in relation.
        ArrayList<String> relationList = new ArrayList<>();
        for (int i = 0; i < enumBeanList.size(); i++) {
            relationList.add(enumBeanList.get(i).getEnumValue());
        }
        showPickDialog(relationList, enumBeanList);
    }

    private void showPickDialog(ArrayList<String> relationList, ArrayList<EnumBean> enumBeanList) {
        mPickParent = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 matters because the picker is given a single list.
                relation = enumBeanList.get(options1).getEnumId();
                binding.tvBabyRelation.setText(relationList.get(options1));
                binding.tvBabyRelation.setTextColor(getResources().getColor(R.color.black));
            }
        }).setLayoutRes(R.layout.pickview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View customLayout) {
                final TextView tvCancel = customLayout.findViewById(R.id.tv_cancel);
                final TextView tvConfirm = customLayout.findViewById(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the picker's current position
                        // before the dialog closes; cancel closes it without changing relation.
                        mPickParent.returnData();
                        mPickParent.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickParent.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .build();

        // Because outside taps are turned off in the builder, only the two custom buttons close
        // the picker.
        mPickParent.setPicker(relationList);
        mPickParent.show();
    }


    private void registerUserInfo() {
        // The trimmed parent name and the stored phone number are sent along with relation, which
        // is 0 if no relation was picked.
        String parentName = binding.etName.getText().toString().trim();
        String phoneNum = Constant.phoneNum;
        mPresenter.registerUserInfo(phoneNum, parentName, relation);
    }

    @Override
    public void registSuccess() {
        MainActivity.startActivity(this);
        // Finishing means back does not return to this form after registration.
        finish();
    }

    @Override
    public void setStudentInfo(StudentInfoBean studentInfo) {
        // A found student fills in campus and class, shows the info block and enables submit. An
        // empty or null result hides the block, shows the hint and disables submit, so the submit
        // button follows the last lookup.
        if (!ObjectUtils.isEmpty(studentInfo)) {
            binding.tvCampus.setText(studentInfo.getCampusName());
            binding.tvClass.setText(studentInfo.getClassName());
            binding.llStudentInfo.setVisibility(View.VISIBLE);
            binding.tvStudentInfoHint.setVisibility(View.GONE);
            binding.tvSubmitMsgOnLine.setEnabled(true);
        } else {
            binding.llStudentInfo.setVisibility(View.GONE);
            binding.tvStudentInfoHint.setVisibility(View.VISIBLE);
            binding.tvSubmitMsgOnLine.setEnabled(false);
        }
    }
}
