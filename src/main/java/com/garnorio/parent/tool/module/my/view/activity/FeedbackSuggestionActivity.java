/*
 * Collects a free-text suggestion and submits it together with the parent's id and name. A text
 * watcher copies the input into mMessage, updates the character counter and warns at 500
 * characters. The submit button calls submitSuggestion, which sends the message through the
 * presenter only when it is non-empty. The presenter reports success through addSuggestionSuccess,
 * which shows a toast and closes the screen.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityFeedbackSuggestionBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.FeedbackSuggestionSet;
import com.garnorio.parent.tool.module.my.presenter.FeedbackSuggesstionPresenter;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

/**
 * 反馈与建议
 *
 */
public class FeedbackSuggestionActivity extends BaseMVPActivity<FeedbackSuggesstionPresenter, MyActivityFeedbackSuggestionBinding> implements FeedbackSuggestionSet.View {
    /**
     * Starts empty, so submitting before typing anything takes the empty-message branch.
     */
    private String mMessage = "";



    /**
     * 启动
     *
     * @param context
     */
    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FeedbackSuggestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FeedbackSuggesstionPresenter getPresenter() {
        return new FeedbackSuggesstionPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_feedback_suggestion;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_suggestion));
    }



    @Override
    public void click(View view) {
        int i = view.getId();
        // Submit, cancel and back are the three handled ids; cancel and back both close the screen
        // without sending.
        if (i == R.id.tv_submit) {
            submitSuggestion();
        } else if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.vback) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mMessage is reset to the full field text on each change, deletions included.
                mMessage = editable.toString();
                binding.tvCount.setText(String.valueOf(editable.length()) + "/500");

                // This check only shows a warning, for example at 500 of 500 characters; it does
                // not trim or block the text itself.
                if (editable.length() >= 500) {
                    ToastUtil.showToast(getResources().getString(R.string.my_edit_input_max));
                }
            }
        });
    }

    private void submitSuggestion() {
        // Only the length is checked, so a message made of just spaces is still sent.
        if (mMessage.length() > 0) {

            // Expects a logged-in user with parent info; a null user or null parent info would
            // throw here.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            UserInfoBean.ParentInfoBean parentInfo = userInfo.getParentInfo();
            int parentId = parentInfo.getParentId();
            String nameChs = parentInfo.getNameChs();
            mPresenter.submitSuggestion(parentId, nameChs, mMessage);

        } else {
            ToastUtil.showToast(getResources().getString(R.string.my_submit_is_null));
        }
    }

    @Override
    public void addSuggestionSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.my_submit_suggestion_success));
        finish();
    }
}
