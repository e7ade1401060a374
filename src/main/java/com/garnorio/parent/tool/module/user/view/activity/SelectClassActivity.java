/*
 * Lists classes for the user to pick. initData requests class data with argument 11, and the
 * presenter delivers it through provideClassData into the adapter. Tapping a row posts its bean on
 * the event bus under CLASS_SELECTED_CODE, which the submit page turns into the class text, and
 * then opens SubmitMessageOnLineActivity.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.common.module.recyclerview.OnItemClickListener;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.databinding.LoginActivitySelectClassBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectClassBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.user.inf.SelectClassSet;
import com.garnorio.parent.tool.module.user.presenter.SelectClassPresenter;
import com.garnorio.parent.tool.module.user.view.adapter.SelectClassAdapter;

import java.util.ArrayList;

public class SelectClassActivity extends BaseMVPActivity<SelectClassPresenter, LoginActivitySelectClassBinding>
        implements SelectClassSet.View {

    private SelectClassAdapter mClassAdapter;

    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SelectClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SelectClassPresenter getPresenter() {
        // The presenter is handed this activity as its view so it can call provideClassData.
        return new SelectClassPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_select_class;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.ivBack.setBackground(getResources().getDrawable(R.drawable.common_icon_back));
        // The title uses the class string, while the campus and city pages share the location
        // string.
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.login_submit_message_class));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created here because setListener and provideClassData both dereference it.
        mClassAdapter = new SelectClassAdapter();
        binding.recyclerView.setAdapter(mClassAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.requestClassData(11);

    }

    @Override
    protected void setListener() {
        mClassAdapter.setOnItemClickListener(new OnItemClickListener<LoginItemSelectClassBinding>() {
            @Override
            public void onClick(LoginItemSelectClassBinding binding, int position) {
                // The bean is posted before the next page opens, so a submit page that is already
                // listening updates its class text from it.
                RxBus.getDefault().post(new RxEvent<>(EventCode.CLASS_SELECTED_CODE, binding.getBean()));
                SubmitMessageOnLineActivity.startActivity(SelectClassActivity.this);
            }
        });
    }

    @Override
    public void provideClassData(ArrayList<EnumBean> enumBeanList) {
        // Rows from the presenter go straight to the adapter.
        mClassAdapter.addData(enumBeanList);
    }

}
