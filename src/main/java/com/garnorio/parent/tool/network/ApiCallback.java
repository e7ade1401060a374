/*
 * Base RxJava 1 Subscriber for API calls. onStart may show a loading dialog and reports -2 through
 * onError(int) when there is no network. onNext ignores results for a finishing activity, sends
 * BaseModel results with a non-zero returncode through errorManage, and passes the rest to the
 * abstract onSuccess. onError(Throwable) turns failures into an int code. The dialog is closed in
 * onCompleted.
 */
package com.garnorio.parent.tool.network;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.manager.ActivityManager;
import com.common.module.retrofit.ApiException;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.user.view.activity.CheckingMessageActivity;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;
import com.garnorio.parent.tool.module.user.view.activity.LoginResultActivity;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

public abstract class ApiCallback<M> extends Subscriber<M> {

	private Context mContext;
	/**
	 * Defaults to true for the one-argument constructor, and gates both showing the dialog in
	 * onStart and dismissing it in onCompleted.
	 */
	private boolean isShowDialog = true;

	public ApiCallback(Context context) {
		mContext = context;
	}

	public ApiCallback(Context context, boolean isShowDialog) {
		mContext = context;
		this.isShowDialog = isShowDialog;
	}

	/**
	 * 成功后的回调方法
	 *
	 */
	public abstract void onSuccess(M model);
	/**
	 * 失败或者错误方法 主动调用，更加灵活
	 *
	 */
	public void onError(int errorCode) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// The dialog appears only when the context is the activity that ActivityManager reports as
		// current, so a background activity or a non-activity context runs without one.
		if (isShowDialog && mContext != null && mContext instanceof Activity && mContext == ActivityManager.getInstance().currentActivity())
			LoadDialog.show(mContext);
		// This check runs after the dialog step: when offline, the subclass gets -2 and
		// onCompleted closes the dialog.
		if (!NetworkUtils.isConnected()) {
			onError(-2);
			onCompleted();
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// The subclass hears the mapped code first, then the dialog closes, then the exception is
		// posted to CrashReport.
		onError(ApiException.errorDo(e));
		onCompleted();
		CrashReport.postCatchedException(e);
	}

	@Override
	public void onNext(M model) {

		// Only an activity context is checked for finishing; a finishing activity gets no result.
		if (mContext instanceof Activity && (((Activity) mContext).isFinishing())){
			return;
		}

		// Only BaseModel results are checked. With a null context errorManage is skipped, so a
		// non-zero returncode still reaches onSuccess.
		if (model instanceof BaseModel) {
			BaseModel model2 = (BaseModel) model;
			// 登录失效处理
			if (mContext != null && errorManage(model2)) return;
		}
		onSuccess(model);
	}

	@Override
	public void onCompleted() {
		if (isShowDialog)
			LoadDialog.dismiss(mContext);
	}

	/**
	 * Returns true for every non-zero returncode, so onSuccess never runs for those. Code 999
	 * toasts and returns before onError(int). Every other code ends in onError(returncode); for
	 * example, 20008 toasts the verification-code string and then calls onError(20008).
	 */
	private boolean errorManage(BaseModel model2) {
		int returncode = model2.getReturncode();
		if (returncode != 0) {
			if (returncode == 999) {
				ToastUtil.showToast("服务器错误");
				return true;
			} else if (returncode == 20006) {
				LoginResultActivity.startActivity(mContext);
			} else if (returncode == 20008) {

				ToastUtil.showToast(mContext.getResources().getString(R.string.toast_verification_code_is_error));

			} else if (returncode == 20143) {

				CheckingMessageActivity.startActivity(mContext, "");

			} else if (returncode == 20144) {

				LoginResultActivity.startActivity(mContext);

			} else if (returncode == 20145) {

				ToastUtil.showToast(mContext.getResources().getString(R.string.toast_your_message_is_checking));

			} else if (returncode == 20020) {

				// Codes 20020, 20005 and 100009 expire the user, clear the activity stack and open
				// login with a message. 20018 opens login before clearing the stack.
				UserManager.userPastDue(mContext);

				ActivityManager.getInstance().clear();
				LoginActivity.start(mContext, true, App.getInstance().getString(R.string.login_other_account));

			} else if (returncode == 20005) {

				UserManager.userPastDue(mContext);

				ActivityManager.getInstance().clear();
				LoginActivity.start(mContext, true, App.getInstance().getString(R.string.login_token_disabled));

			} else if (returncode == 100009) {
				// token 过期,提醒用户登录
				UserManager.userPastDue(mContext);

				ActivityManager.getInstance().clear();

				LoginActivity.start(mContext, true, model2.getMessage());
			} else if (returncode == 20018) {
				UserManager.userPastDue(mContext);
				LoginActivity.start(mContext, false, null);
				ActivityManager.getInstance().clear();
				ToastUtil.showToast(model2.getMessage());
			} else if (!StringUtils.isEmpty(model2.getMessage())) {
				// Any other non-zero code only toasts the server message, when there is one.
				ToastUtil.showToast(model2.getMessage());
			}
			onError(returncode);
			return true;
		}
		return false;
	}
}
