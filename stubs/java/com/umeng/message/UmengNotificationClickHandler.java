/*
 * Stand-in for Umeng push's UmengNotificationClickHandler
 * (com.umeng.message.UmengNotificationClickHandler): what a tap on a pushed notification does.
 * There is no push service here, so only a test hands clicks in.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tap on a notification whose action is "custom": left to the app. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
