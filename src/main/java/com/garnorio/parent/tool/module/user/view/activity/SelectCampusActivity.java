/*
 * Lists campuses in a vertical list for the user to pick. initData asks the presenter for campus
 * data with argument 6, and the presenter returns the list through provideCampusData, which adds
 * it to the adapter. Tapping a row posts that row's bean on the event bus under
 * CAMPUS_SELECTED_CODE, which SubmitMessageOnLineActivity listens for, and then opens that submit
 * page.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.module.recyclerview.OnItemClickListener;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.databinding.LoginActivitySelectCampusBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectCampusBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.user.inf.SelectCampusSet;
import com.garnorio.parent.tool.module.user.presenter.SelectCampusPresenter;
import com.garnorio.parent.tool.module.user.view.adapter.SelectCampusAdapter;

import java.util.ArrayList;

public class SelectCampusActivity extends BaseMVPActivity<SelectCampusPresenter, LoginActivitySelectCampusBinding>
        implements SelectCampusSet.View {

    private SelectCampusAdapter mCampusAdapter;

    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SelectCampusActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SelectCampusPresenter getPresenter() {
        // The presenter gets this activity as its view, which is how it reaches provideCampusData.
        return new SelectCampusPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_select_campus;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.ivBack.setBackground(getResources().getDrawable(R.drawable.common_icon_back));
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.login_submit_message_location));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setListener and provideCampusData both dereference this field, so it has to be created
        // here first.
        mCampusAdapter = new SelectCampusAdapter();
        binding.recyclerView.setAdapter(mCampusAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.requestCampusData(6);
    }

    @Override
    public void click(View view) {
        if (view.getId() == R.id.relative_back) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        mCampusAdapter.setOnItemClickListener(new OnItemClickListener<LoginItemSelectCampusBinding>() {
            @Override
            public void onClick(LoginItemSelectCampusBinding binding, int position) {
                // The event is posted before the submit page is started, so a submit page that is
                // already subscribed receives the campus at once.
                RxBus.getDefault().post(new RxEvent<>(EventCode.CAMPUS_SELECTED_CODE, binding.getBean()));
                SubmitMessageOnLineActivity.startActivity(SelectCampusActivity.this);
            }
        });
    }

    @Override
    public void provideCampusData(ArrayList<EnumBean> enumBeanList) {
        // Called with the presenter's result; the rows reach the screen through the adapter.
        mCampusAdapter.addData(enumBeanList);
    }
}
