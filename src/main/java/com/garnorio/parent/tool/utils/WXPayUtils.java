/*
 * Wraps the WeChat pay SDK. The constructor creates the API object for the given app id and saves
 * that id via SPManager. sendToWXPay checks that WeChat is installed and new enough, then turns
 * the server's pay parameters into a PayReq and sends it.
 */
package com.garnorio.parent.tool.utils;

import android.content.Context;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.SPManager;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {
    IWXAPI api;
    private Context context;

    public WXPayUtils(Context context, String WCHAT_APPKEY) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, WCHAT_APPKEY);
        SPManager.getInstance().putWXPayAppid("wxpay_appid", WCHAT_APPKEY);
    }

    /**
     * 检查是否可以微信支付
     */
    public boolean canUseWXPay() {
        // Each failing check shows its own toast before returning false.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context.getString(R.string.pay_no_install_wx));
            return false;
        } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtil.showToast(context.getString(R.string.pay_no_support_wxpay));
            return false;
        }
        return true;
    }

    public void sendToWXPay(WXPayResoultBean mcWXPayParamsModel) {
        if (!canUseWXPay()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = mcWXPayParamsModel.getAppid();
        req.partnerId = mcWXPayParamsModel.getPartnerid();
        req.prepayId = mcWXPayParamsModel.getPrepayid();//prepayId	微信返回的支付交易会话ID
        req.nonceStr = mcWXPayParamsModel.getNoncestr(); // 随机字符串
        req.timeStamp = mcWXPayParamsModel.getTimestamp(); // 时间戳
        // Fixed value that the WeChat app-pay request expects in this field.
        req.packageValue = "Sign=WXPay";
        req.sign = mcWXPayParamsModel.getSign();
        // Registers the app id carried by the order itself before sending, and it may differ from
        // the one given to the constructor.
        api.registerApp(mcWXPayParamsModel.getAppid());
        api.sendReq(req);
    }
}
