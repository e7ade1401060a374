/*
 * Stand-in for RongCloud IM's RongIMClient (io.rong.imlib.RongIMClient), the client of the IM
 * service. There is no IM service here: connect() accepts any non-empty token (onSuccess) and
 * refuses an empty one (onError RC_CONN_USER_OR_PASSWD_ERROR), on the main thread after the
 * caller's current work, as the service's answer would come. Without a service the user behind a
 * token is unknown, so onSuccess gets an empty id (RongIM.connect hands on the id of the user the
 * app set). Nothing is kept open, so disconnect() has nothing to close.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();

    public enum ErrorCode {
        /** The token is not accepted. */
        RC_CONN_USER_OR_PASSWD_ERROR
    }

    public abstract static class ConnectCallback {
        /**
         * @param userId the id of the user the token belongs to
         */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    callback.onError(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                } else {
                    callback.onSuccess("");
                }
            }
        });
        return sInstance;
    }

    public void disconnect() {
    }
}
