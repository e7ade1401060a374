/*
 * Screen shown when a phone number has no registration, with two buttons: register online or go
 * back. Both buttons finish this screen, so backing out of registration does not return here.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.LoginActivityForResultBinding;

/**
 * 登录结果: 手机号尚未登记, 可在线登记孩子信息或返回登录
 */
public class LoginResultActivity extends BaseActivity<LoginActivityForResultBinding> {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginResultActivity.class);
        // A context that is not an Activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_for_result;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                SubmitMessageOnLineActivity.startActivity(this);
                // Finished after starting registration, so this screen is not left under it.
                finish();
                break;
            case R.id.tv_back_login:
                // Just finishes, returning to whatever screen lies below; it does not reopen login
                // through LoginActivity.start.
                finish();
                break;
        }
    }
}
