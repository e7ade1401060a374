/*
 * Handles taps on push notifications that carry a custom action: it keeps the SDK's default
 * handling by calling super first, then logs the whole message as JSON.
 */
package com.garnorio.parent.tool.push;

import android.content.Context;

import com.common.module.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengPushNotificationClickHandler extends UmengNotificationClickHandler {
    //自定义行为的回调处理
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        super.dealWithCustomAction(context, uMessage);
        Logger.e(JsonUtils.toJson(uMessage));
    }

}
