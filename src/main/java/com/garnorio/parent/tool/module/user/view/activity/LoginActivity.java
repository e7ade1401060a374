/*
 * Phone-and-code login screen that also decides, at launch, whether to skip straight to
 * MainActivity. getBundleExtras marks launches made through start, and initView forwards an
 * already logged-in user unless the launch is so marked. It otherwise shows any message passed in
 * a dialog. Clicks send the phone number to LoginPresenter for a code or a login. The presenter
 * answers through provideVerificationCode, which starts a 60-second resend countdown, and
 * provideLoginInfo, which opens the home page.
 */
package com.garnorio.parent.tool.module.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.common.module.widget.DefaultDialog;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.LoginActivityToLoginBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.user.constant.Constant;
import com.garnorio.parent.tool.module.user.inf.LoginSet;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.module.user.presenter.LoginPresenter;

/**
 * 登录: 手机号 + 验证码. 也是应用的启动页, 已登录时直接进入首页
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter, LoginActivityToLoginBinding> implements LoginSet.View {
    private static final String EXTRA_SHOW_MESSAGE = "show_message";
    private static final String EXTRA_MESSAGE = "message";
    /**
     * 60 seconds before the send-code button is enabled again; ticks come one second apart.
     */
    private static final long CODE_COUNTDOWN_MILLIS = 60 * 1000;

    /** 由 start 打开时(退出登录、登录失效)不自动进入首页 */
    private boolean fromStart;
    /**
     * Both are read only when the intent came through start.
     */
    private boolean showMessage;
    private String message;
    private CountDownTimer countDownTimer;

    /**
     * 清空页面栈打开登录页; showMessage 为 true 且有 message 时提示该信息
     */
    public static void start(Context context, boolean showMessage, String message) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_SHOW_MESSAGE, showMessage);
        intent.putExtra(EXTRA_MESSAGE, message);
        // CLEAR_TASK, used with NEW_TASK, removes every screen in the task, so back leaves the app
        // instead of returning to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 切换语言后重新打开应用
     */
    public static void restart(Context context) {
        // Unlike start, no show_message extra is put, so fromStart stays false and a logged-in
        // user goes straight to the home page.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_to_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key's presence, not its value, marks a start launch: start(context, false, null)
        // still sets fromStart.
        if (extras != null && extras.containsKey(EXTRA_SHOW_MESSAGE)) {
            fromStart = true;
            showMessage = extras.getBoolean(EXTRA_SHOW_MESSAGE);
            message = extras.getString(EXTRA_MESSAGE);
        }
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // The saved flag and UserManager must agree; for example, a flag of true with isLogin
        // false keeps the login page.
        boolean loggedIn = getSharedPreferences("preferences_app", MODE_PRIVATE).getBoolean("app_is_login", false)
                && UserManager.getInstance().isLogin();
        if (!fromStart && loggedIn) {
            MainActivity.startActivity(this);
            finish();
            return;
        }
        // The dialog appears only when start asked for it and gave non-empty text.
        if (showMessage && !TextUtils.isEmpty(message)) {
            DefaultDialog dialog = new DefaultDialog(this);
            dialog.setTitle(R.string.tips);
            dialog.setContent(message);
            dialog.show();
        }
    }

    @Override
    public void click(View v) {
        // Read and trimmed once, then used by both buttons.
        String phone = binding.etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_send_code:
                // The device model and OS version go with the code request.
                mPresenter.requestVerificationCode(phone, Build.MODEL, Build.VERSION.RELEASE);
                break;
            case R.id.tv_login:
                // 登记信息页读取此手机号
                Constant.phoneNum = phone;
                // The code is only trimmed; this screen does no other check and leaves that to the
                // presenter.
                mPresenter.requestLoginMain(phone, binding.etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void provideVerificationCode() {
        // Disabled first, so the button cannot be pressed again during the countdown.
        binding.tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(CODE_COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 rounds down; for example, 59,980 ms shows as 59.
                binding.tvSendCode.setText(getString(R.string.login_code_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(R.string.login_send_code);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void provideLoginInfo(UserInfoBean userInfoBean) {
        // The result is not read here; the screen just moves on.
        MainActivity.startActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise touch the binding after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
