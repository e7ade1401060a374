/*
 * Lets the user buy one product: pick a quantity from 1 to 99, pick WeChat or Alipay, accept the
 * agreement and pay. The product arrives as JSON in the launching intent and is parsed once, and
 * its price times the quantity drives the total shown. Tapping pay asks the presenter to create
 * the order, and the presenter replies through setWxPayResoult or setAliPayResoult, which hand the
 * response to the matching payment helper. Both payment result callbacks lead to payFinishTask,
 * which opens either the success screen or the order list.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityOrderCreateBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.campus.inf.OrderCreate;
import com.garnorio.parent.tool.module.campus.presenter.OrderCreatePresenter;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;
import com.garnorio.parent.tool.utils.AlipayUtils;
import com.garnorio.parent.tool.utils.ImageLoadUtil;
import com.garnorio.parent.tool.utils.WXPayUtils;
import com.garnorio.parent.tool.wxapi.WXPayEntryActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

/**
 * 创建订单
 */
public class OrderCreateActivity extends BaseMVPActivity<OrderCreatePresenter, CampusActivityOrderCreateBinding> implements OrderCreate.View, CompoundButton.OnCheckedChangeListener, AlipayUtils.AlipayResultListener, WXPayEntryActivity.WXPayListener {

    /**
     * Intent extra keys; ProductDetailActivity also writes PRODUCT_INFO_KEY into its own intent
     * and forwards that value here.
     */
    public static String PRODUCT_INFO_KEY = "product_info";
    public static String CREATE_FLAG_KEY = "create_flag";

    /**
     * Purchase quantity, kept between 1 and 99 by the add and subtract buttons.
     */
    private int num = 1;
    /**
     * Set at pay time to 1 when the WeChat button is checked and 2 for Alipay, then sent to the
     * presenter and to the success screen.
     */
    private int payType = 1;
    /**
     * When false, the add and subtract buttons are hidden, so the quantity stays at 1.
     */
    private boolean createFlag = true;
    private ProductBean.ProductItemBean bean = null;

    /**
     * Time of the last pay tap, used to ignore taps less than 500 ms apart.
     */
    private long lastTime = 0L;

    public static void start(@NonNull Context context, String productInfo, boolean flag) {
        Intent intent = new Intent(context, OrderCreateActivity.class);
        intent.putExtra(PRODUCT_INFO_KEY, productInfo);
        intent.putExtra(CREATE_FLAG_KEY, flag);
        context.startActivity(intent);
    }

    @Override
    protected OrderCreatePresenter getPresenter() {
        return new OrderCreatePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.campus_activity_order_create;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If extras is null, bean stays null and initView skips filling in the product fields.
        if (extras != null) {
            String productInfo = extras.getString(PRODUCT_INFO_KEY);
            bean = JsonUtils.jsonToEntity(productInfo, ProductBean.ProductItemBean.class);
            // getBoolean returns false when the key is absent, so the quantity buttons are hidden
            // unless the caller passes true.
            createFlag = extras.getBoolean(CREATE_FLAG_KEY);
        }
    }

    @Override
    protected void initView() {
        binding.setActivity(this);

        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.red_FC7B87));
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.pay_submit_order));
        binding.titleBar.rlTitle.setBackgroundResource(R.color.red_FC7B87);
        binding.titleBar.ivBack.setImageResource(R.drawable.base_icon_back_white);
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.white));

        // Listeners are attached before WeChat is checked, so onCheckedChanged unchecks Alipay and
        // WeChat starts as the default channel.
        binding.rbWxpay.setOnCheckedChangeListener(this);
        binding.rbAlipay.setOnCheckedChangeListener(this);

        binding.rbWxpay.setChecked(true);
        if (!ObjectUtils.isEmpty(bean)) {
            String toolPics = "";
            // Commodity picture JSON takes priority over the tool picture. Only the first entry's
            // URL is shown, and a null URL goes to the loader when the list is empty.
            if (StringUtils.isEmpty(bean.getCommodityPic())) {
                toolPics = bean.getToolPic();
            } else {
                toolPics = bean.getCommodityPic();
            }
            List<ProductBean.ProductItemBean.CommodityBean> toolPicList = JsonUtils.jsonToList(toolPics, ProductBean.ProductItemBean.CommodityBean.class);
            String imgUrl = null;
            if (!ObjectUtils.isEmpty(toolPicList)) {
                imgUrl = toolPicList.get(0).getUrl();
            }
            ImageLoadUtil.loadImage(binding.ivProduct, imgUrl);
            binding.tvNum.setText(String.valueOf(num));
            binding.tvProductName.setText(bean.getCommodityName());
            binding.tvProductDesc.setText(bean.getToolName());
            binding.tvProductAmount.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(bean.getSalesPrice()));
            updatePayAmount();
        }

        if(!createFlag){//隐藏加减
            binding.ivAdd.setVisibility(View.INVISIBLE);
            binding.ivSub.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The WeChat listener is registered statically, so the most recently set-up screen receives
        // the callback; the Alipay listener is set when this screen pays.
        WXPayEntryActivity.setWXPayListener(this);//微信支付回调
    }

    private void updatePayAmount() {
        // The total is price times the current quantity; for example, price 12 and quantity 3
        // shows the formatted 36 after the currency sign. It runs after every quantity change.
        binding.tvPayAmount.setText(mContext.getString(R.string.rmb) + CurrencyUtils.formateKeepDecimalWithoutUnit(bean.getSalesPrice() * num));
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.iv_add:
                // A tap at 99 leaves num unchanged but still refreshes the text and the total.
                if (num < 99) {
                    num++;
                }
                binding.tvNum.setText(String.valueOf(num));
                updatePayAmount();
                break;
            case R.id.iv_sub:
                if (num > 1) {
                    num--;
                }
                binding.tvNum.setText(String.valueOf(num));
                updatePayAmount();
                break;
            case R.id.tv_agreement:
                String url = "https://shop.example/pages/buynotice.html";
                DiscoverWebActivity.start(this, getString(R.string.campus_agreement_title), url);
                break;
            case R.id.tv_pay:
                long currTime = System.currentTimeMillis();
                // lastTime is updated on every tap that is not stopped by a toast, including
                // ignored taps. Taps at 0, 300 and 700 ms therefore submit once, because each gap
                // is under 500 ms. The first tap always passes because lastTime starts at 0.
                if (currTime - lastTime > 500) {
                    // These early returns skip the lastTime update, so a tap after fixing the
                    // agreement or the channel is not throttled.
                    if (!binding.rbAdreement.isChecked()) {
                        ToastUtil.showToast(R.string.campus_tip_content);
                        return;
                    }

                    if (!binding.rbWxpay.isChecked() && !binding.rbAlipay.isChecked()) {
                        ToastUtil.showToast(R.string.campus_select_pay_way);
                        return;
                    }

                    if (!ObjectUtils.isEmpty(bean)) {
                        // WeChat wins if both buttons are checked, though onCheckedChanged
                        // normally leaves only one checked.
                        if (binding.rbWxpay.isChecked()) {
                            payType = 1;
                        } else if (binding.rbAlipay.isChecked()) {
                            payType = 2;
                        }
                        // When bean is null nothing is sent, but the tap still counts toward the
                        // 500 ms window.
                        mPresenter.orderCreate(bean.getCommodityId(), num, payType);
                    }
                }
                lastTime = currTime;

                break;
            case R.id.vback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked button acts, by unchecking the other one. The unchecked event that
        // follows is ignored, so the two calls do not loop.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_wxpay:
                    binding.rbAlipay.setChecked(false);
                    break;
                case R.id.rb_alipay:
                    binding.rbWxpay.setChecked(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void alipaySuccess(boolean success) {
        payFinishTask(success);
    }

    @Override
    public void wxPaySuccess(boolean success) {
        payFinishTask(success);
    }

    /**
     * On success, the same price-times-quantity total and payType go to the success screen and
     * this screen closes. On failure, the order list opens on its first tab and this screen stays
     * open behind it.
     */
    private void payFinishTask(boolean success) {
        if (success) {
            PaySuccessActivity.start(this, String.valueOf(bean.getSalesPrice() * num), payType);
            finish();
        } else {
            OrderListActivity.start(this, 0);
        }
    }

    @Override
    public void setWxPayResoult(WXPayResoultBean bean) {
        // The WeChat app id is taken from the order response bean passed in by the presenter.
        new WXPayUtils(this, bean.getAppid()).sendToWXPay(bean);
    }

    @Override
    public void setAliPayResoult(String url) {
        // The listener is registered just before launching, so the Alipay result returns to this
        // screen.
        AlipayUtils.setAlipayResultListener(this);//支付宝支付回调
        new AlipayUtils(this).goAliPay(url);
    }
}
