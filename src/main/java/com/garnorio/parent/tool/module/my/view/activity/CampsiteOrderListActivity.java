/*
 * Shows campsite orders in three tabs (pending payment, already paid, cancelled), with one
 * fragment per tab inside a ViewPager under a tab bar. A caller picks the starting tab through
 * startActivity, which stores its index as the "select_position" extra. initData reads it back,
 * builds the fragments and tab entries in matching order, attaches the pager adapter and selects
 * that index on both widgets. setListener then keeps the tab bar and the pager in step, so
 * choosing a tab moves the pager and swiping the pager moves the tab highlight.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityCampsiteOrderListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.CampsiteOrderListSet;
import com.garnorio.parent.tool.module.my.model.TabEntity;
import com.garnorio.parent.tool.module.my.presenter.CampsiteOrderListPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.ExtraPagerAdapter;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteAlreayPayFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteCancelFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsitePendingFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 营地订单列表
 *
 */
public class CampsiteOrderListActivity extends BaseMVPActivity<CampsiteOrderListPresenter, MyActivityCampsiteOrderListBinding> implements CampsiteOrderListSet.View {

    /**
     * Titles, selected icons and unselected icons are parallel arrays indexed by tab position, and
     * their order must match the fragment order added in initData. A title added without matching
     * icon entries makes the loop in initData throw an index error.
     */
    private int[] mTitles = {R.string.my_pending_payment, R.string.my_already_payment, R.string.my_order_cancel};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.drawable.ic_back, R.drawable.ic_back,
            R.drawable.ic_back};

    /**
     * 启动
     * @param context
     */
    public static void startActivity(@NonNull Context context, int select_position){
        Intent intent =new Intent(context,CampsiteOrderListActivity.class);
        Bundle bundle = new Bundle();
        // The index is expected to be 0 to 2 for the three tabs; for example, 1 opens the
        // already-paid list.
        bundle.putInt("select_position",select_position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected CampsiteOrderListPresenter getPresenter() {
        return new CampsiteOrderListPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_campsite_order_list;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_campsite_order_list));
    }


    @Override
    protected void initData() {
        // Falls back to tab 0, the pending-payment list, when the extra is absent.
        int select_position = getIntent().getIntExtra("select_position",0);
        mFragments.add(new CampsitePendingFragment());//待支付
        mFragments.add(new CampsiteAlreayPayFragment());//已支付
        mFragments.add(new CampsiteCancelFragment());//已关闭

        //底部导航栏 文本icon
        for (int i = 0; i < mTitles.length; i++) {
            // Each entry pairs a localized title with the selected and unselected icons of the
            // same index.
            mTabEntities.add(new TabEntity(getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }

        ExtraPagerAdapter extraPagerAdapter = new ExtraPagerAdapter(this,getSupportFragmentManager());
        extraPagerAdapter.adddata(mFragments);
        binding.viewPager.setAdapter(extraPagerAdapter);
        binding.tabLayout.setTabData(mTabEntities);

        // Both the tab bar and the pager are set explicitly, so the highlight and the visible page
        // agree from the start.
        binding.tabLayout.setCurrentTab(select_position);
        binding.viewPager.setCurrentItem(select_position);
    }

    @Override
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.vback) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the pager's onPageSelected then sets the same tab
                // again, which keeps both widgets in sync without extra state.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe lands here and moves the tab highlight to the page now shown.
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
