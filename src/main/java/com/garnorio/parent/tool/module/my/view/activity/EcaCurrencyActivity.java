/*
 * Shows an ECA coin balance together with a list of records for the current child. initView sets
 * up the record list, sends two presenter requests and labels the header with the current baby's
 * name. The presenter answers through setCashrecord for the list and setStudentBalance for the
 * amount. Tapping a record opens EcaCurrencyDetailActivity with that record's id.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityEcaCurrencyBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.EcaCurrency;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;
import com.garnorio.parent.tool.module.my.presenter.EcaCurrencyPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.EcaCurrencyRecordAdapter;

import java.util.List;

/**
 * ECA币概述
 *
 */
public class EcaCurrencyActivity extends BaseMVPActivity<EcaCurrencyPresenter, MyActivityEcaCurrencyBinding> implements BaseQuickAdapter.OnItemClickListener, EcaCurrency.View {

    EcaCurrencyRecordAdapter adapter;

    /**
     * 启动
     *
     * @param context
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, EcaCurrencyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected EcaCurrencyPresenter getPresenter() {
        return new EcaCurrencyPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_eca_currency;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.eca_currency));
        adapter = new EcaCurrencyRecordAdapter();
        // The activity itself is the item listener, so onItemClick receives taps on every record
        // row.
        adapter.setOnItemClickListener(this);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(adapter);
        // Each request has its own callback, so the list and the balance fill in separately.
        mPresenter.getCashrecord();
        mPresenter.getStudentBalance();
        // The header is the baby's name followed by a localized suffix string; this expects
        // getCurrentBabyInfo to return a non-null record.
        binding.tvName.setText(UserManager.getInstance().getCurrentBabyInfo().getNameChs() + getString(R.string.eca_currency_of_child));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the clicked row from the adapter's current data, so position indexes the list last
        // given to setCashrecord.
        List<CurrencyBean> list = adapter.getData();
        EcaCurrencyDetailActivity.start(this,list.get(position).getId());
    }


    @Override
    public void click(View view) {
        super.click(view);
        if (view.getId() == R.id.vback) {
            finish();
        }
    }

    @Override
    public void setCashrecord(List<CurrencyBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void setStudentBalance(String balance) {
        // The balance string is shown as received, with no formatting applied here.
        binding.tvAmount.setText(balance);
    }
}
