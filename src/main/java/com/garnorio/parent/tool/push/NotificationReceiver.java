/*
 * Builds push notifications and handles the broadcasts fired when one is tapped or swiped away.
 * createNotification puts the type into the extras bundle and wraps it in two broadcast
 * PendingIntents aimed back at this receiver, one per action, then posts the notification.
 * onReceive later reads that type back, and a type of 0 clears the shared IM message counter on
 * either action. A tap starts the login screen with the notification's extras only when no live
 * activity exists.
 */
package com.garnorio.parent.tool.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.manager.ActivityManager;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.constant.Constant;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;

public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MSG_RECEIVER = "action_push_msg_received";
    public static final String ACTION_PUSH_MSG_DELETED = "action_push_msg_delete";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Defaults to -1 when the extra is absent, so broadcasts without a type do not clear the
        // counter.
        int type = intent.getIntExtra("type", -1);

        if (type == 0) {
            Constant.IM_MSG_COUNT = 0;
        }
        // Mapping a null action to an empty string keeps the string switch from throwing; an empty
        // or unknown action falls to default.
        switch (StringUtils.null2Length0(intent.getAction())) {
            case ACTION_PUSH_MSG_RECEIVER:
                Activity top = ActivityManager.getInstance().currentActivity();
                // The app counts as running only if the activity stack is non-empty and its top
                // activity is not destroyed.
                if (ActivityManager.getInstance().size() > 0 && top != null && !top.isDestroyed()) {
                    switch (type) {
                        default:
                            break;
                    }
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    intent1.putExtras(intent.getExtras());
                    // Needed because the receiver's context is not an Activity, so the login
                    // screen must start in a new task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    public static void createNotification(int type, int notifyId, String title, String content, Bundle bundle) {
        String channelId = App.getInstance().getString(R.string.notice_channel_01);
        String channelName = App.getInstance().getString(R.string.notice_my_channel);
        NotificationManager mNotificationManager = (NotificationManager) App.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        //点击通知的意图
        Intent intent = new Intent(App.getInstance(), NotificationReceiver.class);
        intent.setAction(ACTION_PUSH_MSG_RECEIVER);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one click
        // PendingIntent per action, and each call replaces its extras, so tapping an older
        // notification delivers the newest bundle.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deletedIntent = new Intent(App.getInstance(), NotificationReceiver.class);
        deletedIntent.setAction(ACTION_PUSH_MSG_DELETED);
        deletedIntent.putExtras(bundle);
        PendingIntent deletedPendingIntent = PendingIntent.getBroadcast(App.getInstance(), 0, deletedIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance())
                .setSmallIcon(R.mipmap.ic_launch)// 设置通知小ICON
                .setContentTitle(StringUtils.null2Length0(title))// 设置通知标题
                .setContentText(StringUtils.null2Length0(content))// 设置通知内容
                .setDefaults(Notification.DEFAULT_ALL)// 设置通知的提示音
                .setPriority(Notification.PRIORITY_MAX)// 设置该通知优先级
                .setContentIntent(pendingIntent)// 设置通知点击意图
                .setDeleteIntent(deletedPendingIntent);// 设置通知删除意图

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroup(Constant.NOTIFY_GROUP_KEY);
        }
        //Android 8.0 以上需要单独适配NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Creating a channel whose id already exists reuses that channel, and later calls do
            // not change its importance.
            mNotificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // Plain assignment discards any flags the builder set and keeps only auto-cancel, so a tap
        // removes the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // A new notifyId shows a separate entry, while reusing an id replaces the earlier
        // notification.
        mNotificationManager.notify(notifyId, notification);
    }

}
