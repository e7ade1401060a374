/*
 * Shows the extra-course home as a tab strip over a view pager with two pages, the selectable
 * courses and the purchased courses. It loads no data itself; each page is its own fragment with
 * its own presenter.
 */
package com.garnorio.parent.tool.module.extra.view.fragment;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraFragmentHomeBinding;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 课外课首页: 可选课程和已购课程两个标签页
 */
public class ExtraHomeFragment extends BaseMVPFragment<BasePresenter, ExtraFragmentHomeBinding> {

    @Override
    protected int setContentView() {
        return R.layout.extra_fragment_home;
    }

    /**
     * 首页本身不请求数据, 两个标签页各有自己的 presenter
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        // The order of add calls is the order of the tabs, so the selectable list is page 0 and
        // the purchased list is page 1.
        FragmentPagerItems pagerItems = FragmentPagerItems.with(mContext)
                .add(FragmentPagerItem.of(getString(R.string.extra_tab_selectable_course), ExtraSelectableListFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.extra_tab_payed_course), ExtraPayedCourseListFragment.class))
                .create();
        // 标签页嵌在本 Fragment 中, 用子 FragmentManager
        binding.viewPager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems));
        // Must run after setAdapter, because the tab strip builds its tabs from the titles of the
        // pager's adapter.
        binding.tabLayout.setViewPager(binding.viewPager);
    }
}
