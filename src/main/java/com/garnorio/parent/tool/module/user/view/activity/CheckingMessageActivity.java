/*
 * Shows the under-review screen, which can toast a message passed in the intent, and offers one
 * way out, back to login. startActivity puts the message into an extra; getBundleExtras reads it
 * and initView shows it.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.LoginActivityCheckingMessageBinding;

/**
 * 信息审核中: 账号还没有可用的孩子信息, 审核通过后才能登录
 */
public class CheckingMessageActivity extends BaseActivity<LoginActivityCheckingMessageBinding> {
    /**
     * Key shared by startActivity and getBundleExtras.
     */
    private static final String EXTRA_MESSAGE = "message";

    private String message;

    /**
     * message 不为空时提示该信息
     */
    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, CheckingMessageActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // A context that is not an Activity cannot start an activity in its own task, so NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_checking_message;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, message stays null and initView shows nothing.
        if (extras != null) {
            message = extras.getString(EXTRA_MESSAGE);
        }
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void click(View v) {
        if (v.getId() == R.id.tv_back_login) {
            // Opens login with a cleared task and no message, which also closes this screen;
            // because start sets the show_message extra, login treats this as fromStart and does
            // not jump to the home page.
            LoginActivity.start(this, false, null);
        }
    }
}
