/*
 * Receives push messages from the Umeng SDK: pass-through messages are ignored, while notification
 * messages are logged as JSON and turned into this app's own notification through
 * NotificationReceiver.createNotification with type 0.
 */
package com.garnorio.parent.tool.push;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.common.module.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UmengPushMessageHandler extends UmengMessageHandler {

    /**
     * 透传消息的处理
     *
     * @param context
     * @param uMessage
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage uMessage) {

    }


    /**
     * 通知
     *
     * @param context
     * @param msg
     */
    @Override
    public void dealWithNotificationMessage(Context context, final UMessage msg) {
        Logger.e(JsonUtils.toJson(msg));
        // The current time in milliseconds, cast to int, gives a fresh id per push, so
        // notifications stack instead of replacing each other.
        NotificationReceiver.createNotification(0, (int) TimeUtils.getNowMills(), msg.title, msg.text, null);
    }
}
