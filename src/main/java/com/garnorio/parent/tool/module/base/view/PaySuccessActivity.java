/*
 * Screen that confirms a finished payment: it shows the paid amount and the payment method, and
 * its finish button tells other listeners to close. Callers open it through start, which formats
 * the amount and packs it with the method code into the intent extras. On creation the base class
 * calls setContentView and initView to bind the layout, and initData reads those extras back and
 * fills the views through setData.
 */
package com.garnorio.parent.tool.module.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.BaseActivityPaySuccessBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;

/**
 * 支付成功提示
 */


public class PaySuccessActivity extends BaseActivity<BaseActivityPaySuccessBinding> {

    private String price;
    private int payWay;//1-微信支付，2-支付宝支付

    /**
     * The price string is parsed with Double.valueOf, so a null or non-numeric value throws before
     * the screen opens. Math.abs drops the sign, so "-12.5" is shown as a positive amount.
     */
    public static void start(@NonNull Context context, String price,int payWay) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("price", CurrencyUtils.formateKeepDecimalWithoutUnit(Math.abs(Double.valueOf(price))));
        bundle.putInt("pay_way", payWay);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as an application or service,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.base_activity_pay_success;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        // If the intent has no extras, price stays null, payWay stays 0 and the views keep their
        // layout defaults.
        if (bundle != null) {
            price = bundle.getString("price");
            payWay = bundle.getInt("pay_way");
            setData();
        }
    }

    private void setData(){
        // The same formatted amount is written to both price fields.
        binding.tvPrice.setText(price);
        binding.tvPayPrice.setText(price);

        // Any code other than 1 or 2 leaves the pay way label and icon as the layout defines them.
        if(payWay == 1){
            binding.tvPayWay.setText(getString(R.string.pay_way_wx));
            binding.ivPayWay.setImageResource(R.drawable.ic_wxpay);
        }else if(payWay == 2){
            binding.tvPayWay.setText(getString(R.string.pay_way_ali));
            binding.ivPayWay.setImageResource(R.drawable.ic_alipay);
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void click(View v) {
        if(v.getId() == R.id.tv_finish){

            // The close event is posted before finish so that subscribers on the bus get it while
            // this screen is still closing.
            RxBus.getDefault().post(new RxEvent<>(EventCode.CHANGE_COURSE_CLOSE));

            finish();
        }
    }
}
