/*
 * Settings screen that opens the notification and about pages and runs logout behind a
 * confirmation dialog. Logout has three steps: the login_out click shows the dialog, the button
 * labelled confirm asks SettingPresenter to log out, and the presenter reports back through the
 * SettingSet.View callback logoutSuccess. That callback clears the local session and moves to the
 * login screen. The dialog is built in initView and gets its listeners in setListener, so
 * setListener depends on initView having run first.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.common.module.manager.ActivityManager;
import com.common.module.utils.SharedPrefUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivitySettingBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.SettingSet;
import com.garnorio.parent.tool.module.my.presenter.SettingPresenter;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseMVPActivity<SettingPresenter, MyActivitySettingBinding>
        implements SettingSet.View {

    /**
     * Built once in initDialog and reused for every logout attempt; it stays null until initView
     * runs.
     */
    private RxDialogSureCancel mDialogSureCancel;

    public static void startActivity(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected SettingPresenter getPresenter() {
        // The presenter is bound to this view, and logoutSuccess is its callback into the
        // activity.
        return new SettingPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_setting;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_setting));
        initDialog();
    }

    private void initDialog() {
        mDialogSureCancel = new RxDialogSureCancel(this);
        mDialogSureCancel.setTitle(getResources().getString(R.string.tips));
        mDialogSureCancel.setContent(getString(R.string.out_login_hint));
        mDialogSureCancel.getTitleView().setTextSize(20);
        // The labels cross the view names: the sure view shows the cancel text and the cancel view
        // shows the confirm text. setListener wires each button by its label, not by its name.
        mDialogSureCancel.setSure(getResources().getString(R.string.common_cancel));
        mDialogSureCancel.setCancel(getResources().getString(R.string.common_confirm));
        TextView sure = mDialogSureCancel.getSureView();
        TextView cancel = mDialogSureCancel.getCancelView();

        int color = getResources().getColor(R.color.blue_007AFF);
        sure.setTextColor(color);
        cancel.setTextColor(color);
    }

    @Override
    protected void setListener() {
        // The dialog is used without a null check, so this needs initDialog to have created it
        // already.
        mDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogSureCancel.dismiss();
            }
        });

        // The button labelled confirm starts the presenter's logout. The dialog stays open until
        // logoutSuccess dismisses it.
        mDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.logout();
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.relative_notice:
                //通知
                NoticeSettingActivity.startActivity(this);
                break;
            case R.id.about_etonkids:
                AboutEtonkidsActivity.startActivity(this);
                break;
            case R.id.login_out:
                //退出登录
                setLoginOut();
                break;
        }
    }

    private void setLoginOut() {
        // The chat connection is dropped in logoutSuccess, once the server confirms logout.
        if (mDialogSureCancel != null) {
            mDialogSureCancel.show();
        }
    }

    @Override
    public void logoutSuccess() {
        // Closes the confirmation dialog, which is still open, before the session is torn down.
        mDialogSureCancel.dismiss();
        //退出登录
        UserManager.getInstance().logout();
        // The login flag lives in the preferences_app file under app_is_login; commit persists
        // false before the chat disconnect and the screen change that follow.
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, "preferences_app");
        sharedPrefUtil.putBoolean("app_is_login", false);
        sharedPrefUtil.commit();
        //退出融云
        RongIM.getInstance().disconnect();
        // The activity stack is cleared before LoginActivity starts, so the clear does not remove
        // the new login screen.
        ActivityManager.getInstance().clear();
        LoginActivity.start(mContext, false, "");
    }
}
