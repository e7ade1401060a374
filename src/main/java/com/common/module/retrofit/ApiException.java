/*
 * Turns a failed request's Throwable into toast text and an int result that callers can branch on.
 * HTTP errors are checked first and return their status code. Timeouts and parse errors return -1
 * after their own message, and an unknown host or refused connection returns -2. Anything else
 * toasts the exception message and returns -1.
 */
package com.common.module.retrofit;

import com.common.module.utils.ToastUtil;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int NOT_FOUND = 404;

    /**
     * 显示错误提示
     *
     * @return HTTP错误时为状态码; -2代表完全没有连接上; 其余情况为-1.
     */
    public static int errorDo(Throwable e) {
        // Prefix for every toast here except the timeout and no-connection messages.
        String error_header = "Error:";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            // Each listed code replaces the message. For example, 404 shows "Error:" plus the
            // server-error text and returns 404, while 401 shows "Error:401".
            if (code == UNAUTHORIZED) {
                msg = UNAUTHORIZED + "";
            } else if (code == FORBIDDEN) {
                msg = 403 + "";
            } else if (code == NOT_FOUND) {
                msg = "服务器异常，请稍后再试";
            } else if (code == REQUEST_TIMEOUT) {
                msg = 408 + "";
            } else if (code == INTERNAL_SERVER_ERROR) {
                msg = 500 + "";
            } else if (code == BAD_GATEWAY) {
                msg = "服务器异常，请稍后再试";
            } else if (code == SERVICE_UNAVAILABLE) {
                msg = 503 + "";
            } else if (code == GATEWAY_TIMEOUT) {
                msg = "网络不给力";
            } else {
                ToastUtil.showToast(error_header + "网络错误");
            }
            ToastUtil.showToast(error_header + msg);
            return code;
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            ToastUtil.showToast("网络连接超时，请重试！");
        } else if (e instanceof JsonParseException || e instanceof ParseException || e instanceof
                JSONException
                || e instanceof android.net.ParseException) {
            ToastUtil.showToast(error_header + "解析错误");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtil.showToast("页面无网络请稍后再试！");
            // -2 lets callers tell "no connection at all" apart from other failures, which fall
            // through to -1.
            return -2;
        } else {
            ToastUtil.showToast(error_header + e.getMessage());
        }
        return -1;
    }
}
