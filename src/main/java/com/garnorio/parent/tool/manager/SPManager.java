/*
 * Wraps four named preference files behind one lazily created instance: app settings, user login
 * data, a WeChat Pay app id and app info. Each group has typed put and get methods that forward to
 * SPUtils, so callers never name a file. clearUserData wipes only the user file and leaves
 * settings, the pay id and info untouched.
 */
package com.garnorio.parent.tool.manager;

import com.blankj.utilcode.util.SPUtils;

public class SPManager {
    /**
     * Bound in the constructor to the file named "preferences_user", not "preferences_setting".
     */
    private SPUtils mSPSetting;
    /**
     * Bound to the file named "preferences_setting"; UserManager stores token, user and child data
     * here.
     */
    private SPUtils mSPUser;
    private SPUtils mWXPayAppid;
    private SPUtils mModelInfo;
    private static SPManager spManager;

    public static SPManager getInstance() {
        // Double-checked, so the lock is taken only while the instance does not exist yet.
        if (spManager == null) {
            synchronized (SPManager.class) {
                if (spManager == null) {
                    spManager = new SPManager();
                }
            }
        }
        return spManager;
    }

    private SPManager() {
        mSPSetting = SPUtils.getInstance("preferences_user");
        mSPUser = SPUtils.getInstance("preferences_setting");
        mWXPayAppid = SPUtils.getInstance("wxpay_appid");
        mModelInfo = SPUtils.getInstance("preferences_app_info");
    }

    ///////////////////////////////////////////////////////////////////////////
    // App的配置信息
    ///////////////////////////////////////////////////////////////////////////
    public void putSettingBoolean(String key, boolean value) {
        mSPSetting.put(key, value);
    }

    public boolean getSettingBoolean(String key, boolean defaultValue) {
        return mSPSetting.getBoolean(key, defaultValue);
    }

    public void putSettingString(String key, String value) {
        mSPSetting.put(key, value);
    }

    public String getSettingString(String key) {
        // Uses SPUtils' one-argument getString, which returns an empty string for a missing key,
        // unlike the user and info getters, which return null.
        return mSPSetting.getString(key);
    }

    ///////////////////////////////////////////////////////////////////////////
    // User的登录信息
    ///////////////////////////////////////////////////////////////////////////
    public void putUserBoolean(String key, boolean value) {
        mSPUser.put(key, value);
    }

    public boolean getUserBoolean(String key, boolean defaultValue) {
        return mSPUser.getBoolean(key, defaultValue);
    }

    public void putUserString(String key, String value) {
        mSPUser.put(key, value);
    }

    public String getUserString(String key) {
        // Returns null when the key is missing; UserManager relies on this to tell stored values
        // from absent ones.
        return mSPUser.getString(key, null);
    }

    public void putUserLong(String key, long value) {
        mSPUser.put(key, value);
    }

    public long getUserLong(String key, long value) {
        return mSPUser.getLong(key, value);
    }

    public void putUserInt(String key, int value) {
        mSPUser.put(key, value);
    }

    public int getUserInt(String key, int value) {
        return mSPUser.getInt(key, value);
    }
    public void clearUserData(){
        // Removes every key in the user file, including token, user_info and baby_info.
        mSPUser.clear();
    }
    //////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // WxPay
    ///////////////////////////////////////////////////////////////////////////
    public void putWXPayAppid(String key, String value) {
        mWXPayAppid.put(key, value);
    }

    public String getWXPayAppid(String key) {
        return mWXPayAppid.getString(key, null);
    }

    //////////////////////////////////////////////////////////////////////////
    // ModelInfo
    ///////////////////////////////////////////////////////////////////////////
    public void putInfoString(String key, String value) {
        mModelInfo.put(key, value);
    }

    public String getInfoString(String key) {
        return mModelInfo.getString(key, null);
    }

    public void putInfoInt(String key, int value) {
        mModelInfo.put(key, value);
    }

    public int getInfoInt(String key) {
        // A missing int reads as -1, so -1 cannot be told apart from "not stored".
        return mModelInfo.getInt(key, -1);
    }

    public void putInfoBoolean(String key, boolean value) {
        mModelInfo.put(key, value);
    }

    public boolean getInfoBoolean(String key) {
        // A missing flag reads as false.
        return mModelInfo.getBoolean(key, false);
    }
    ///////////////////////////////////////////////////////////////////////////
}
