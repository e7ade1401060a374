/*
 * Hosts the app's five main pages under a bottom tab bar and swaps between them with fragment
 * transactions. Each page fragment is created the first time its tab is chosen, added under the
 * tag "tab" plus its index, and then only hidden or shown. The first switch looks those tags up in
 * the fragment manager, so after the activity is recreated it reuses the fragments already present
 * rather than adding copies. TAB_TITLES fixes both the number of tabs and their order, which must
 * match createTab.
 */
package com.garnorio.parent.tool.module.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.common.module.base.BaseActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ActivityMainBinding;
import com.garnorio.parent.tool.module.campsite.view.fragment.CampsiteHomeFragment;
import com.garnorio.parent.tool.module.campus.view.fragment.CampusFragment;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraHomeFragment;
import com.garnorio.parent.tool.module.main.view.fragment.DiscoverFragment;
import com.garnorio.parent.tool.module.my.model.TabEntity;
import com.garnorio.parent.tool.module.my.view.fragment.MyFragment;

import java.util.ArrayList;

/**
 * 首页: 底部五个标签 (发现、校园、课外、营地、我的) 切换各自的页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private static final int[] TAB_TITLES = {R.string.main_tab_discover, R.string.main_tab_campus,
            R.string.main_tab_extra, R.string.main_tab_campsite, R.string.main_tab_my};

    /**
     * Indexed like TAB_TITLES; an entry stays null until that tab is first shown or a tagged
     * fragment is found for it.
     */
    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    /**
     * -1 means no tab shown yet, which makes showTab do its one-time lookup of existing fragments.
     */
    private int currentTab = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int title : TAB_TITLES) {
            tabs.add(new TabEntity(getString(title), R.drawable.main_tab_selected, R.drawable.main_tab_unselected));
        }
        binding.tabLayout.setTabData(tabs);
        // Shows the first tab at once, so the screen never starts empty.
        showTab(0);
    }

    @Override
    protected void setListener() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void showTab(int position) {
        // Choosing the tab already shown does nothing; a reselect on the tab bar also does
        // nothing.
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        } else {
            // First switch only: recovers fragments the manager still holds by tag and hides every
            // one except the target. For example, after recreation with tab0 and tab3 restored and
            // position 0, tab3 is hidden and tab0 is shown below.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null && i != position) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[position] == null) {
            fragments[position] = createTab(position);
            // The tag added here is the one the first-switch lookup searches for, so both must
            // stay in the same form.
            transaction.add(R.id.fl_container, fragments[position], "tab" + position);
        } else {
            transaction.show(fragments[position]);
        }
        // Allows the commit after state has been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
        currentTab = position;
        // Keeps the bar in step when the switch starts from code, as in initView.
        binding.tabLayout.setCurrentTab(position);
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new DiscoverFragment();
            case 1:
                return new CampusFragment();
            case 2:
                return new ExtraHomeFragment();
            case 3:
                return new CampsiteHomeFragment();
            default:
                // Position 4 and any other value not listed fall here.
                return new MyFragment();
        }
    }
}
