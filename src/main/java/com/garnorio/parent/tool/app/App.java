/*
 * Runs once when the process starts. It keeps the Application in a static field for getInstance
 * and starts the utility and logging libraries. It then applies the saved language to the
 * application resources, loads user data and sets the push message and notification-click
 * handlers.
 */
package com.garnorio.parent.tool.app;

import android.app.Application;
import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;
import com.common.module.utils.LocalManageUtil;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.push.UmengPushMessageHandler;
import com.garnorio.parent.tool.push.UmengPushNotificationClickHandler;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;

/**
 * 应用入口: 初始化工具库、日志、所选语言、用户信息和推送处理
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the later init calls can reach getInstance(); before onCreate
        // it returns null.
        instance = this;
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Configuration config = getResources().getConfiguration();
        // Only the application resources are changed here; each activity gets the language through
        // BaseActivity.attachBaseContext.
        config.setLocale(LocalManageUtil.getSetLanguageLocale(this));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        UserManager.getInstance().init();
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UmengPushMessageHandler());
        pushAgent.setNotificationClickHandler(new UmengPushNotificationClickHandler());
    }
}
