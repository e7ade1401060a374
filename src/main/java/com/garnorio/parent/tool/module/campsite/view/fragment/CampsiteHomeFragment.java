package com.garnorio.parent.tool.module.campsite.view.fragment;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteFragmentHomeBinding;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 营地首页: tabs over the optional trips and the paid trips. It loads nothing itself, so it has
 * no presenter.
 */
public class CampsiteHomeFragment extends BaseMVPFragment<BasePresenter, CampsiteFragmentHomeBinding> {

    @Override
    protected int setContentView() {
        return R.layout.campsite_fragment_home;
    }

    /**
     * null: nothing in this class uses mPresenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The tab order is the page order: optional trips first, then paid trips.
        FragmentPagerItems pagerItems = FragmentPagerItems.with(mContext)
                .add(FragmentPagerItem.of(getString(R.string.campsite_tab_optional), CampsiteOptionalActionFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.campsite_tab_payed), CampsitePayedActionListFragment.class))
                .create();
        // the child manager keeps these pages apart from other pagers of the host activity
        binding.viewPager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems));
        // Called after setAdapter, because the tab layout builds its tabs from the adapter's page
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager);
    }
}
