/*
 * Shows whether the system allows this app's notifications as an on/off switch image, and sends
 * taps on that switch to the system notification settings screen. The app does not change the
 * setting itself; the user toggles it in system settings. onResume reads the state again when the
 * user comes back, so the image follows the real value.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityNoticeSettingBinding;

/**
 * 通知
 */

public class NoticeSettingActivity extends BaseActivity<MyActivityNoticeSettingBinding> {

    private boolean mIsOpen = false;

    public static void startActivity(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, NoticeSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initView also covers the return from the settings screen
        // opened by goToSetNotice, where the user may have changed the permission.
        setNOtification();
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_notice_setting;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_notice_setting));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
        }
    }

    @Override
    protected void setListener() {
        // Only the switch image opens system settings; the rest of the page handles just the back
        // button, in click.
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动手机设置的Notification管理页面
                goToSetNotice();
            }
        });
    }

    /**
     * Uses the thumb drawable when notifications are enabled and the track drawable otherwise; for
     * example, a user who blocked notifications sees the track image.
     */
    private void setNOtification() {
        Boolean isOpen = isOpenNotification();
        if (isOpen) {
            binding.ivSwitch.setBackground(getResources().getDrawable(R.drawable.my_icon_switch_thumb));
        } else {
            binding.ivSwitch.setBackground(getResources().getDrawable(R.drawable.my_icon_switch_track));
        }
    }

    private Boolean isOpenNotification() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        // The value is read fresh on each call, so it reflects the user's current system setting.
        boolean isEnabled = notification.areNotificationsEnabled();
        return isEnabled;
    }

    private void goToSetNotice() {
        Intent intent = new Intent();

        // Android O and later take the app notification settings action with the public
        // EXTRA_APP_PACKAGE extra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);

        } else {
            // Below Lollipop, the app's general details page opens instead, addressed by a
            // package: URI built from this app's package name.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
