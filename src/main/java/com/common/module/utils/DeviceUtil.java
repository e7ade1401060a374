/*
 * Reads device details straight from Build. Also hands out an app-generated random ID, which is
 * saved in private preferences on first use and reused afterwards.
 */
package com.common.module.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {

    /**
     * get System version ;like Build.VERSION.RELEASE is 4.4.2
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * get phone device
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }



    /**
     * get device brand like XiaoMi,HuaWei
     */
    public static String getBrand() {
        return Build.BRAND;
    }



    /**
     * 获取设备code
     */
    public static String getDeviceID(Context context) {
        // The class lock keeps two first-time callers from creating and saving different IDs, and
        // commit writes synchronously before returning. An empty stored value also triggers a new
        // ID.
        synchronized (DeviceUtil.class) {
            SharedPreferences sp = context.getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
            String deviceId = sp.getString("deviceId", "");
            if(TextUtils.isEmpty(deviceId)){
                deviceId = UUID.randomUUID().toString();
                sp.edit().putString("deviceId", deviceId).commit();
            }
            return deviceId;
        }
    }
}
