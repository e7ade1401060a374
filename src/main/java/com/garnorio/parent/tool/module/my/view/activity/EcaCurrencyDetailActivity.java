/*
 * Shows one ECA coin transaction. start passes the record id as the "id" extra, getBundleExtras
 * stores it in the id field, and initView asks the presenter for that record. The record comes
 * back through setCurrencyDetail, which fills each field. The balance before the transaction is
 * not delivered; it is rebuilt from the balance after it and the record amount.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityEcaCurrencyDetailBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.EcaCurrencyDetail;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;
import com.garnorio.parent.tool.module.my.presenter.EcaCurrencyDetailPresenter;

/**
 * ECA币交易详情
 *
 */
public class EcaCurrencyDetailActivity extends BaseMVPActivity<EcaCurrencyDetailPresenter, MyActivityEcaCurrencyDetailBinding> implements EcaCurrencyDetail.View {

    /**
     * Stays 0 when the intent carries no "id" extra, since Bundle.getInt defaults to 0.
     */
    int id = 0;


    /**
     * 启动
     *
     * @param context
     */
    public static void start(@NonNull Context context, int id) {
        Intent intent = new Intent(context, EcaCurrencyDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = extras.getInt("id");
    }

    @Override
    protected EcaCurrencyDetailPresenter getPresenter() {
        return new EcaCurrencyDetailPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_eca_currency_detail;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_transaction_details));
        // Depends on getBundleExtras having already stored the id; otherwise the request goes out
        // for id 0.
        mPresenter.getCurrencyDetail(id);
    }

    @Override
    public void setCurrencyDetail(CurrencyBean detail) {
        // A null record leaves every view with its layout defaults.
        if (detail != null) {
            binding.tvAmount.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(detail.getRecordAmount()));
            binding.tvName.setText(detail.getSourceStr());
            binding.tvNameSmall.setText(detail.getSourceStr());
            binding.tvServiceType.setText(detail.getBusinessTypeStr());
            binding.tvSerialNumber.setText(detail.getRecordNumber());
            binding.tvTime.setText(detail.getCreateTime());
            binding.tvCostType.setText(detail.getRecordTypeStr());
            // Record type 1 is shown as received money with no sign, and any other type gets a
            // leading minus; for example, amount 30 of type 2 shows a minus, then ￥, then 30 as
            // formatted by CurrencyUtils.
            binding.tvAmountReceived.setText((detail.getRecordType() == 1 ? "" : "-") + '￥' + CurrencyUtils.formateKeepDecimalWithoutUnit(detail.getRecordAmount()));
            // The stored balance is the one after the record, so type 1 subtracts the amount and
            // any other type adds it back: a balance of 100 with an amount of 30 gives 70 before
            // for type 1 and 130 before otherwise.
            binding.tvBeforeBalance.setText('￥' + CurrencyUtils.formateKeepDecimalWithoutUnit(detail.getRecordType() == 1 ? detail.getBalance() - detail.getRecordAmount() : detail.getBalance() + detail.getRecordAmount()));
            binding.tvAfterBalance.setText("￥" + CurrencyUtils.formateKeepDecimalWithoutUnit(detail.getBalance()));
            binding.tvRemarks.setText(detail.getRemark());
            // null2Length0 turns a missing voucher number into an empty string.
            binding.tvVoucherNumber.setText(StringUtils.null2Length0(detail.getRecordCertNumber()));
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        if (view.getId() == R.id.vback) {
            finish();
        }
    }
}
