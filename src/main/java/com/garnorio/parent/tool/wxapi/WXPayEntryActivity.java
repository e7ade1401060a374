/*
 * Receives the WeChat pay callback. onCreate and onNewIntent pass the intent to the SDK, which
 * calls onResp. A pay response is forwarded to the static listener, and the activity finishes
 * after any response.
 */
package com.garnorio.parent.tool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnorio.parent.tool.manager.SPManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页: 微信支付完成后由微信启动, 把结果 (errCode == 0 为成功) 交给支付页设置的监听器后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so it is not tied to one screen instance and holds only the last one set.
     */
    private static WXPayListener mWXPayListener;

    private IWXAPI api;

    /**
     * 支付页在发起支付前设置, 最后设置的页面收到结果
     */
    public static void setWXPayListener(WXPayListener listener) {
        mWXPayListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WXPayUtils 在发起支付时保存了 app id
        api = WXAPIFactory.createWXAPI(this, SPManager.getInstance().getWXPayAppid("wxpay_appid"));
        if (!api.handleIntent(getIntent(), this)) {
            // An intent the SDK does not handle closes the screen at once.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent from now on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types, or arriving with no listener set, close the screen without
        // telling anyone.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mWXPayListener != null) {
            mWXPayListener.wxPaySuccess(baseResp.errCode == 0);
        }
        finish();
    }

    public interface WXPayListener {
        void wxPaySuccess(boolean success);
    }
}
