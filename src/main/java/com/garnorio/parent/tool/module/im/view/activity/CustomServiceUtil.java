/*
 * Opens a RongIM private chat with the signed-in user's customer service target, or shows a
 * no-permission toast when no target id is stored.
 */
package com.garnorio.parent.tool.module.im.view.activity;

import android.content.Context;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;

import io.rong.imkit.RongIM;

public class CustomServiceUtil {
    public static void goToService(Context context) {

        String targetId = UserManager.getInstance().getTargetId();

        UserManager.getInstance().getCurrentBabyInfo().getCampusId();

        // A null or empty target id shows the toast instead of starting a chat.
        if (targetId != null && targetId.length() > 0) {

            RongIM.getInstance().startPrivateChat(context,
                    targetId,
                    context.getResources().getString(R.string.im_my_custom_service));
        } else {
            ToastUtil.showToast(context.getResources().getString(R.string.im_chat_no_permission));
        }

    }
}
