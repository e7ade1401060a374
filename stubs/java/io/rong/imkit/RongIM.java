/*
 * Stand-in for RongCloud IM's RongIM (io.rong.imkit.RongIM), the IM kit's entry point. There is
 * no IM service here (see RongIMClient): connecting succeeds for any non-empty token. The kit
 * keeps the current user and the users the app tells it about, and startPrivateChat opens the
 * app's conversation screen the way the kit does: a VIEW intent, limited to the app's package,
 * for rong://<package>/conversation/private?targetId=<id>&title=<title>, which the app's
 * conversation activity takes with an intent filter (scheme rong, host <package>, path prefix
 * /conversation/); ConversationFragment reads the target from it.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM sInstance = new RongIM();

    private UserInfo mCurrentUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private boolean mNewComingMessageIconEnabled = false;
    private boolean mUnreadMessageIconEnabled = false;

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * Connects with this token; on success the callback gets the id of the current user
     * (setCurrentUserInfo), or an empty id when none is set.
     */
    public static RongIMClient connect(String token, final RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                UserInfo current = sInstance.mCurrentUserInfo;
                if (callback != null) {
                    // The library passes the token's own user id; here a set current user
                    // overrides it.
                    callback.onSuccess(current != null ? current.getUserId() : userId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }

            @Override
            public void onTokenIncorrect() {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            }
        });
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** Stores (or replaces) what the kit shows for this user. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Both icon flags are only stored here and read by nothing; the kit shows these icons in its
     * conversation screen.
     */
    public void enableNewComingMessageIcon(boolean enable) {
        mNewComingMessageIconEnabled = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        mUnreadMessageIconEnabled = enable;
    }

    /**
     * Opens the app's conversation screen with this user.
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath("private")
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }
}
