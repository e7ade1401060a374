/*
 * Shows a two-option language picker (Chinese or English), marks the option matching the saved
 * locale, and on a tap stores the new choice and hands control to LoginActivity.restart. The saved
 * locale is read once in initView. The layout receives this activity through binding.setActivity,
 * and its taps arrive in click.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.common.module.utils.LocalManageUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityLanguageChangeBinding;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;

import java.util.Locale;

/**
 * 语言切换
 */

public class LanguageChangeActivity extends BaseActivity<MyActivityLanguageChangeBinding> {

    public static void startActivity(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, LanguageChangeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_language_change;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_switch_language));

        // When the helper returns null, neither radio button is touched, and both keep the state
        // the layout gave them.
        Locale locale = LocalManageUtil.getSetLanguageLocale(this);
        if (locale != null) {
            String language = locale.getLanguage();
            // Only the language code is compared, so a locale such as zh_TW or en_GB still matches
            // its button; any other code, such as fr, unchecks both.
            switch (language) {
                case "zh":
                    binding.rbChinese.setChecked(true);
                    binding.rbEnglish.setChecked(false);
                    break;
                case "en":
                    binding.rbChinese.setChecked(false);
                    binding.rbEnglish.setChecked(true);
                    break;
                default:
                    binding.rbChinese.setChecked(false);
                    binding.rbEnglish.setChecked(false);
                    break;
            }
        }
    }

    @Override
    public void click(View v) {
        // The base class handles the click first, before the screen-specific cases below.
        super.click(v);
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.rl_chinese:
                // 中文
                LocalManageUtil.saveSelectLanguage(this, 1);
                // The selection is saved before the restart, so the new value is already stored
                // when the restart begins.
                LoginActivity.restart(this);
                break;
            case R.id.rl_english:
                // 英文
                LocalManageUtil.saveSelectLanguage(this, 2);
                LoginActivity.restart(this);
                break;
        }
    }
}
