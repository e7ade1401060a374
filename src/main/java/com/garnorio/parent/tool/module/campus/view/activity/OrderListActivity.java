/*
 * Shows the user's orders in two swipeable tabs, pending payment first and already paid second,
 * each backed by its own fragment. The launching intent chooses the starting tab by index. The
 * selected tab's label is tinted red and the others grey.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityOrderListBinding;
import com.garnorio.parent.tool.module.campus.view.fragment.AlreadyPaymentFragment;
import com.garnorio.parent.tool.module.campus.view.fragment.PendingPaymentFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity<CampusActivityOrderListBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Starting tab: 0 for pending and 1 for paid, matching the page order in initPagers. It
     * defaults to 0 when the extra is missing.
     */
    private int index;

    private FragmentPagerItems pagerItems;
    private FragmentPagerItemAdapter adapter;

    public static void start(@NonNull Context context, int index) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            index = extras.getInt("index");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.campus_activity_order_list;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);

        binding.titleBar.tvTitle.setText(R.string.campus_order_title);

        // The custom tab layout must be set before setViewPager, which builds the tabs from it.
        // getTabAt below works only once those tabs exist.
        binding.tab.setCustomTabView(R.layout.campus_layout_order_tab, R.id.tv_tab);
        initPagers();
        binding.vpOrder.setAdapter(adapter);
        binding.tab.setViewPager(binding.vpOrder);
        binding.vpOrder.addOnPageChangeListener(this);
        // When index is 0 the page does not change here, so onPageSelected may not run; the
        // starting tab is therefore tinted directly below.
        binding.vpOrder.setCurrentItem(index);

        TextView textView =  binding.tab.getTabAt(index).findViewById(R.id.tv_tab);
        textView.setTextColor(getResources().getColor(R.color.red_FC9C86));

    }

    private void initPagers() {
        // The order of the pages fixes what each index means: 0 is pending and 1 is paid.
        pagerItems = FragmentPagerItems.with(this)
                .add(FragmentPagerItem.of(getString(R.string.my_pending_payment), PendingPaymentFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.my_already_payment), AlreadyPaymentFragment.class))
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is recoloured on each selection, so only the selected label is red.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabTextView =  binding.tab.getTabAt(i).findViewById(R.id.tv_tab);
            tabTextView.setTextColor(getResources().getColor(i == position ? R.color.red_FC9C86 : R.color.black_868686));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
