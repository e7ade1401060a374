/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). This is a billing client
 * and there is no Alipay here: pay() answers "not paid", the result the SDK gives when the user
 * cancels, in the SDK's result form resultStatus={6001};memo={...};result={}. Only a test may set
 * another result status with setResultStatusForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The user cancelled. */
    private static final String USER_CANCELLED = "6001";

    private static volatile String sResultStatus = USER_CANCELLED;

    /**
     * @param activity the activity the SDK would show its pay screen over
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the result status the following pay() calls answer (null: back to "6001").
     */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? USER_CANCELLED : resultStatus;
    }

    /**
     * Pays the order described by orderInfo (blocking; call it off the main thread).
     *
     * @return resultStatus={code};memo={text};result={}
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored; the SDK would send the order to Alipay.
        String status = sResultStatus;
        String memo = USER_CANCELLED.equals(status) ? "用户中途取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
