/*
 * Shows a static about page with a title bar whose back control closes the activity.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityAboutEtonkidsBinding;

/**
 * 关于
 *
 */
public class AboutEtonkidsActivity extends BaseActivity<MyActivityAboutEtonkidsBinding> {

    /**
     * 启动
     * @param context
     */
    public static void startActivity(@NonNull Context context){
        // Builds a plain explicit intent with no extras, since the screen needs no input data.
        Intent intent =new Intent(context,AboutEtonkidsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int setContentView() {
        return R.layout.my_activity_about_etonkids;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // The title is loaded from string resources so it can follow the device language.
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_about));

    }

    @Override
    public void click(View view) {
        // Only the back control is handled; clicks on any other view id are ignored.
        int i = view.getId();
        if (i == R.id.vback) {
            finish();

        }
    }
}
