/*
 * Holds the logged-in user, token, device token and current child in memory, backed through
 * SPManager by the user and settings preference files. Getters load from preferences on first use,
 * and setters write through but skip empty values. isLogin reads the token field directly, so a
 * saved session is seen only after init, setToken or setUserInfo has filled it. logout and
 * userPastDue both drop the in-memory state and wipe the user preference file; userPastDue also
 * clears the app login flag in a separate preference file.
 */
package com.garnorio.parent.tool.manager;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.SharedPrefUtil;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

public class UserManager {
    private static UserManager mUserManager;
    private String token;
    private String deviceToken;

    private UserInfoBean mUserInfo;
    private UserInfoBean.StudentListBean mBabyInfo;
    private UserManager(){

    }
    public static UserManager getInstance(){
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                if (mUserManager == null)
                    mUserManager = new UserManager();
            }
        }
        return mUserManager;
    }
    public void init() {
        // Keeps a token already held in memory; only an empty one is reloaded from preferences.
        if (StringUtils.isEmpty(token))
            token = SPManager.getInstance().getUserString("token");
        String userInfo = SPManager.getInstance().getUserString("user_info");
        if (!StringUtils.isEmpty(userInfo)){
            // A missing or empty user_info entry leaves mUserInfo unchanged.
            mUserInfo = JsonUtils.jsonToEntity(userInfo,UserInfoBean.class);
        }
        String loginInfo = SPManager.getInstance().getUserString("login_info");
        if (!StringUtils.isEmpty(loginInfo)){
        }
    }

    public String getToken() {
        // Never returns null; a missing token becomes an empty string.
        return StringUtils.null2Length0(token);
    }

    public void setToken(String token) {
        this.token = token;
        // A null or empty token clears the in-memory value but leaves the stored token as it was.
        if (!StringUtils.isEmpty(token))
            SPManager.getInstance().putUserString("token", token);
    }

    public String getDeviceToken() {
        // The setting getter returns an empty string for a missing key, so the value can stay
        // empty and be read again on every call.
        if (StringUtils.isEmpty(deviceToken))
            deviceToken = SPManager.getInstance().getSettingString("device_token");
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        if (!StringUtils.isEmpty(deviceToken))
            SPManager.getInstance().putSettingString("device_token", deviceToken);
    }

    public boolean isLogin() {
        UserInfoBean info = getUserInfo();
        // Needs both a user object and a non-empty token; for example, a stored user whose token
        // was never loaded gives false.
        if (ObjectUtils.isEmpty(info) || StringUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }
    public UserInfoBean getUserInfo() {
        if (ObjectUtils.isEmpty(mUserInfo)) {
            String userInfo = SPManager.getInstance().getUserString("user_info");
            if (!StringUtils.isEmpty(userInfo))
                mUserInfo = JsonUtils.jsonToEntity(userInfo,UserInfoBean.class);
        }
        return mUserInfo;
    }

    // 保存用户信息及其token
    public void setUserInfo(UserInfoBean userInfo) {
        if (!ObjectUtils.isEmpty(userInfo)) {
            SPManager.getInstance().putUserString("user_info", JsonUtils.toJson(userInfo));
            // The token comes from the nested token object of the user info and is saved alongside
            // it.
            this.token = userInfo.getToken().getToken();
            if (!StringUtils.isEmpty(token))
                SPManager.getInstance().putUserString("token", token);
        }
        // A null or empty userInfo is not written, but it still replaces the in-memory user.
        mUserInfo = userInfo;
    }
    // 保存当前宝贝信息
    public void setCurrentBabyInfo( UserInfoBean.StudentListBean babyInfo) {
        // Same rule as setUserInfo: only a non-empty child is saved, but the field is always
        // replaced.
        if (!ObjectUtils.isEmpty(babyInfo)) {
            SPManager.getInstance().putUserString("baby_info", JsonUtils.toJson(babyInfo));
        }
        mBabyInfo = babyInfo;
    }
    public UserInfoBean.StudentListBean getCurrentBabyInfo() {
        // Falls back to the stored JSON when no child is held in memory.
        if (ObjectUtils.isEmpty(mBabyInfo)) {
            String babyInfo = SPManager.getInstance().getUserString("baby_info");
            if (!StringUtils.isEmpty(babyInfo))
                mBabyInfo = JsonUtils.jsonToEntity(babyInfo,UserInfoBean.StudentListBean.class);
        }
        return mBabyInfo;
    }

    public void setTargetId(String targetId) {
        // Null is ignored, so an earlier id stays stored.
        if (targetId != null)
            SPManager.getInstance().putUserString("custom_id", targetId);
    }

    public String getTargetId() {
        // Null when no id has been stored or after the user data has been cleared.
        String id = SPManager.getInstance().getUserString("custom_id");
        return id;
    }

    /**
    @return
    true：本地未保存宝贝信息
    false：本地已保存宝贝信息
     */
    public boolean isBabyInfoNull(){
        String mBabyInfo = SPManager.getInstance().getUserString("baby_info");
        // Looks only at preferences, not at mBabyInfo; after logout clears the user file the key
        // is gone and this returns true, while an empty-string value would count as saved.
        return mBabyInfo ==null ? true : false;
    }
    public void logout() {

        Log.e("****************","退出");

        mUserInfo = null;
        // Clears the in-memory user, token and child but not deviceToken.
        token = null;
        mBabyInfo = null;
        // These empty writes are followed by clearing the whole user file, which removes these
        // keys as well.
        SPManager.getInstance().putUserString("user_info", "");
        SPManager.getInstance().putUserString("token", "");
        SPManager.getInstance().clearUserData();
    }

    /** token 过期
     *清理本地退出登陆
     */
    public static void userPastDue(Context context){
        // Goes through getInstance, which creates the manager if needed, and clears the same state
        // as logout.
        getInstance().mUserInfo = null;
        getInstance().token = null;
        getInstance().mBabyInfo = null;
        SPManager.getInstance().putUserString("user_info", "");
        SPManager.getInstance().putUserString("token", "");
        SPManager.getInstance().clearUserData();
        //本地登录状态清理
        SharedPrefUtil mSharedPrefUtil = new SharedPrefUtil(context, "preferences_app");
        mSharedPrefUtil.putBoolean("app_is_login", false);
        mSharedPrefUtil.commit();
    }

}
