/*
 * Customer service screen built on the MVP base with a CustomServicePresenter. Its layout holds a
 * RongIM ConversationFragment under the id conversation. The title-bar back view closes the screen
 * directly, while the system back key goes first to that fragment.
 */
package com.garnorio.parent.tool.module.im.view.activity;

import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ImActivityCustomServiceBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.im.inf.CustomServiceSet;
import com.garnorio.parent.tool.module.im.presenter.CustomServicePresenter;

import io.rong.imkit.fragment.ConversationFragment;

public class CustomServiceActivity extends BaseMVPActivity<CustomServicePresenter, ImActivityCustomServiceBinding>
        implements CustomServiceSet.View {
    @Override
    protected CustomServicePresenter getPresenter() {
        // Builds a new presenter on each call, with this activity as its Context.
        return new CustomServicePresenter(this);
    }

    @Override
    protected int setContentView() {

        return R.layout.im_activity_custom_service;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.im_my_custom_service));

    }

    @Override
    public void click(android.view.View v) {
        if (v.getId() == R.id.vback) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Looks up the conversation fragment in the layout; the activity finishes only when the
        // fragment reports that it did not handle back.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // 如果你想在 Fragment 中拦截返回键，那么加入下面的代码
        if (!fragment.onBackPressed()) {
            // 如果 Fragment 没有拦截 Back 键，那么针对 Activity 上 Fragment 之外的内容的返回处理
            finish();
        }
    }
}
