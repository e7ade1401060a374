/*
 * Message screen opened through startActivity. It shows a notice row while app notifications are
 * off, and it routes taps to closing the screen, the system notification settings, or the customer
 * service chat. The settings intent is chosen by Android version.
 */
package com.garnorio.parent.tool.module.im.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.DiscoverActivityMessageBinding;

public class DiscoverMessageActivity extends BaseActivity<DiscoverActivityMessageBinding> {

    /**
     * 跳转
     */
    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, DiscoverMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so turning notifications on in system settings hides the
        // notice as soon as the user returns.
        setNOtification();
    }

    @Override
    protected int setContentView() {
        return R.layout.discover_activity_message;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(R.string.discover_message);
    }

    @Override
    public void click(android.view.View v) {
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.tv_open_notice_setting:
                goToSetNotice();
                break;
            // Passes control to CustomServiceUtil, which opens the chat or shows a toast when
            // there is no service target.
            case R.id.relative_my_service:
                CustomServiceUtil.goToService(this);
                break;
        }
    }


    private Boolean isOpenNotification() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        // Reads the app-wide notification switch through NotificationManagerCompat.
        boolean isEnabled = notification.areNotificationsEnabled();
        return isEnabled;
    }

    private void setNOtification() {
        Boolean isOpen = isOpenNotification();
        // The notice row is hidden while notifications are enabled and shown while they are
        // disabled.
        if (isOpen) {
            binding.relativeNotice.setVisibility(View.GONE);
        } else {
            binding.relativeNotice.setVisibility(View.VISIBLE);
        }
    }

    private void goToSetNotice() {
        Intent intent = new Intent();
        // Each branch passes the package in the form its Android version expects: one extra on 8.0
        // and later, a package-and-uid pair on 5.0 to 7.x, and a package Uri for the app details
        // page on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其它
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}
