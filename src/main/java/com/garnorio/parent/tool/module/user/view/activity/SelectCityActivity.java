/*
 * Lists cities for the user to pick as the first step of choosing a campus. initData requests city
 * data with argument 8, and the presenter hands the list back through provideCityData, which adds
 * it to the adapter. Tapping any row opens SelectCampusActivity. Unlike the campus and class
 * pages, this one posts no bus event, so nothing from the tapped row leaves this screen.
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
import com.garnorio.parent.tool.databinding.LoginActivitySelectCityBinding;
import com.garnorio.parent.tool.databinding.LoginItemSelectCityBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.user.inf.SelectCitySet;
import com.garnorio.parent.tool.module.user.presenter.SelectCityPresenter;
import com.garnorio.parent.tool.module.user.view.adapter.SelectCityAdapter;

import java.util.ArrayList;

public class SelectCityActivity extends BaseMVPActivity<SelectCityPresenter, LoginActivitySelectCityBinding>
        implements SelectCitySet.View {

    private SelectCityAdapter mCityAdapter;

    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SelectCityPresenter getPresenter() {
        // The presenter is handed this activity as its view so it can call provideCityData.
        return new SelectCityPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_select_city;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.ivBack.setBackground(getResources().getDrawable(R.drawable.common_icon_back));
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.login_submit_message_location));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setListener and provideCityData both read this field, so it must be set here before
        // either runs.
        mCityAdapter = new SelectCityAdapter(this);
        binding.recyclerView.setAdapter(mCityAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.requestCityData(8);
    }

    @Override
    public void click(View view) {
        if (view.getId() == R.id.relative_back) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        mCityAdapter.setOnItemClickListener(new OnItemClickListener<LoginItemSelectCityBinding>() {
            @Override
            public void onClick(LoginItemSelectCityBinding binding, int position) {
                // This page is not finished, so it stays on the back stack and backing out of
                // campus selection returns here.
                SelectCampusActivity.startActivity(SelectCityActivity.this);
            }
        });
    }

    @Override
    public void provideCityData(ArrayList<EnumBean> enumBeanList) {
        // Receives the presenter's result and hands the list to the adapter for display.
        mCityAdapter.addData(enumBeanList);
    }
}
