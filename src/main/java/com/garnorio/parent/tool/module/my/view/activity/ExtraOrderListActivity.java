/*
 * Shows orders in three tabs (pending, paid, cancelled), with one fragment per tab inside a
 * ViewPager below a tab bar. startActivity stores the starting tab under "select_position".
 * initData reads it, fills the fragment list and tab entries in the same order, wires the adapter
 * and selects that tab on both widgets. setListener links the two widgets both ways, so a tap or a
 * swipe leaves them showing the same index.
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
import com.garnorio.parent.tool.databinding.MyActivityExtraOrderListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.ExtraOrderListSet;
import com.garnorio.parent.tool.module.my.model.TabEntity;
import com.garnorio.parent.tool.module.my.presenter.ExtraOrderListPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.ExtraPagerAdapter;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraAlreayPayFragment;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraCancelFragment;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraPendingFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 课外订单列表
 *
 */
public class ExtraOrderListActivity extends BaseMVPActivity<ExtraOrderListPresenter, MyActivityExtraOrderListBinding> implements ExtraOrderListSet.View {

    /**
     * The three arrays run parallel by tab position and must follow the fragment order in
     * initData. The loop there indexes the icon arrays by title count, so an extra title without
     * icons throws an index error.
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
        Intent intent =new Intent(context,ExtraOrderListActivity.class);
        Bundle bundle = new Bundle();
        // Valid values are 0 to 2, one per tab; for example, 2 opens the cancelled list.
        bundle.putInt("select_position",select_position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ExtraOrderListPresenter getPresenter() {
        return new ExtraOrderListPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_extra_order_list;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_extra_order_list));
    }


    @Override
    protected void initData() {
        // A missing extra selects tab 0, the pending list.
        int select_position = getIntent().getIntExtra("select_position",0);
        mFragments.add(new ExtraPendingFragment());//待支付
        mFragments.add(new ExtraAlreayPayFragment());//已支付
        mFragments.add(new ExtraCancelFragment());//已关闭

        //底部导航栏 文本icon
        for (int i = 0; i < mTitles.length; i++) {
            // Builds one tab entry per title, using the selected and unselected icon at the same
            // index.
            mTabEntities.add(new TabEntity(getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }

        ExtraPagerAdapter extraPagerAdapter = new ExtraPagerAdapter(this,getSupportFragmentManager());
        extraPagerAdapter.adddata(mFragments);
        // With three tabs the limit is 2, so every page besides the current one stays alive and
        // fragments are not torn down when switching tabs; the limit grows along with mTitles.
        binding.viewPager.setOffscreenPageLimit(mTitles.length-1);
        binding.viewPager.setAdapter(extraPagerAdapter);
        binding.tabLayout.setTabData(mTabEntities);

        // Both widgets are set so the highlighted tab and the visible page start on the same
        // index.
        binding.tabLayout.setCurrentTab(select_position);
        binding.viewPager.setCurrentItem(select_position);
    }

    @Override
    public void click(View view) {
        // Only the back control is acted on; every other id falls through.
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
                // Moving the pager fires onPageSelected, which sets the same tab again, so the
                // pair stays consistent.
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
                // Swipes update the tab highlight to match the page now in view.
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
