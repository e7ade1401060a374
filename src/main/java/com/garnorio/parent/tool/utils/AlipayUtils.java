/*
 * Starts an Alipay payment and reports its outcome. goAliPay runs the blocking PayTask.pay call on
 * a new thread and posts the raw result string to a Handler, which parses it with PayResultModel
 * on the thread that created this instance. The handler shows a toast, posts PAY_SUCCESS or
 * PAY_FAIL on the RxBus, and calls the static listener shared by all instances.
 */
package com.garnorio.parent.tool.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.model.PayResultModel;

public class AlipayUtils {
    /**
     * Must be an Activity, since goAliPay casts it for PayTask.
     */
    private Context context;

    public static void setAlipayResultListener(AlipayResultListener alipayResultListener) {
        AlipayUtils.alipayResultListener = alipayResultListener;
    }

    /**
     * Static, so one listener serves every instance; each screen that pays sets its own (or none)
     * before it pays.
     */
    public static AlipayResultListener alipayResultListener;

    public interface AlipayResultListener {
        void alipaySuccess(boolean success);
    }

    public AlipayUtils(Context context) {
        this.context = context;
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResultModel payResult = new PayResultModel((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(App.getInstance().getApplicationContext().getString(R.string.pay_success));
                        RxBus.getDefault().post(new RxEvent(EventCode.PAY_SUCCESS));
                        if (alipayResultListener != null) {
                            alipayResultListener.alipaySuccess(true);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending result shows a toast and gives the listener false, but
                            // posts no bus event, so bus subscribers do not hear about it.
                            ToastUtil.showToast(App.getInstance().getApplicationContext().getString(R.string.payresult_confirming));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast(App.getInstance().getApplicationContext().getString(R.string.pay_cancel));
                            // Example: "6001" shows the cancel toast, posts PAY_FAIL, then the
                            // listener below receives false, the same as any other failure code.
                            RxBus.getDefault().post(new RxEvent(EventCode.PAY_FAIL));
                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.showToast(App.getInstance().getApplicationContext().getString(R.string.pay_fail));
                            RxBus.getDefault().post(new RxEvent(EventCode.PAY_FAIL));
                        }
                        if (alipayResultListener != null) {
                            alipayResultListener.alipaySuccess(false);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    public void goAliPay(final String param) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // pay blocks until the payment flow ends, which is why it runs off the main
                // thread.
                String result = alipay.pay(param, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back through mHandler so the UI work leaves the worker thread.
                mHandler.sendMessage(msg);
            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
