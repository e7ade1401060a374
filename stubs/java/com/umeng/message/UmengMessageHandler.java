/*
 * Stand-in for Umeng push's UmengMessageHandler (com.umeng.message.UmengMessageHandler): what to
 * do with a message that arrives. The app's handler overrides both kinds; there is no push
 * service here, so only a test hands messages in.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Empty bodies; the library's shows notifications.
 */
public class UmengMessageHandler {

    /** A pass-through (custom) message, not shown as a notification. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** A notification message. */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
