/*
 * Stores the RongCloud IM token in the app's private preferences and uses it to connect the IM
 * client. setRYToken writes it with SharedPrefUtil and getRYToken reads the same file and key
 * directly, so the two names must stay in step. connect reads the token back and only logs when it
 * is empty.
 */
package com.garnorio.parent.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.module.utils.SharedPrefUtil;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;

/**
 * 融云im相关
 */
public class RongImUtil {

    /**
     * 设置Token
     */
    public static void setRYToken(Context context, String token) {
        SharedPrefUtil spu = new SharedPrefUtil(context, "preferences_app");
        spu.putString("rongyun", token);
        spu.commit();
    }

    /**
     * 获取Token
     */
    public static String getRYToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences("preferences_app", Context.MODE_PRIVATE);
        // Returns an empty string when no token was saved, which makes connect skip the
        // connection.
        return pref.getString("rongyun", "");
    }

    public static void connect(Context context) {

        /**
         * 建立与服务器的连接
         *
         */
        if (TextUtils.isEmpty(RongImUtil.getRYToken(context))) {
            Logger.e("----融云token为空----");
        } else {
            // Connects only in the process whose name equals the package name, the app's default
            // process, so other processes of the app do not open a connection here.
            if (context.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(context.getApplicationContext()))) {

                RongIM.connect(RongImUtil.getRYToken(context), new RongIMClient.ConnectCallback() {

                    @Override
                    public void onSuccess(String userid) {
                        Logger.i("--------融云注册成功----" + userid);
                        //开启消息提醒功能
                        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
                        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("--------融云链接失败----");
                    }

                    @Override
                    public void onTokenIncorrect() {
                    }
                });
            }
        }
    }
}
