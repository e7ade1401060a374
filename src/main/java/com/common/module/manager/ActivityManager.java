/*
 * Keeps one process-wide list of open activities in the order they were added, and treats the last
 * entry as the current one.
 */
package com.common.module.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面栈, 由 BaseActivity 登记和移除
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // null when no activity is registered.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public int size() {
        return activities.size();
    }

    /**
     * 关闭所有页面
     */
    public void clear() {
        // A copy is iterated, so a removal from the list during finish() cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is emptied at once; later remove calls from onDestroy then find nothing and do
        // nothing.
        activities.clear();
    }
}
