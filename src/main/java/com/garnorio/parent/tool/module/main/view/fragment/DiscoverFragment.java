/*
 * Drives the discovery page: the current child's name, age and picture, a picture carousel and a
 * paged news list inside one refresh layout. refresh shows the child, clears the no-more-data
 * state and asks the presenter for the carousel and the first news page; loading more asks for the
 * next page. The presenter answers through providerCarouselPictures, providerInfomation and
 * loadFinish. Tapping a carousel slide or a news row opens the item's web page with its share
 * details and then asks the presenter to mark it read.
 */
package com.garnorio.parent.tool.module.main.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MainFragmentDiscoverBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.im.view.activity.DiscoverMessageActivity;
import com.garnorio.parent.tool.module.main.inf.DiscoverSet;
import com.garnorio.parent.tool.module.main.model.CarouselPictureBean;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.main.presenter.DiscoverPresenter;
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;
import com.garnorio.parent.tool.module.main.view.adapter.InfomationListAdapter;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.widge.BGABanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页: 当前宝贝、资讯轮播图和分页资讯列表; 点开资讯即标记已读; 右上角进入消息
 */
public class DiscoverFragment extends BaseMVPFragment<DiscoverPresenter, MainFragmentDiscoverBinding> implements DiscoverSet.View,
        InfomationListAdapter.OnItemClickListener, BGABanner.OnItemClickListener, OnRefreshLoadMoreListener {

    /** 资讯详情页地址, 后接资讯 id */
    private static final String INFORMATION_URL = "https://h5.school.example/pages/home.html?informationId=";

    private InfomationListAdapter mInfomationAdapter;
    /**
     * Kept in the same order as the urls handed to the banner, since a banner click indexes this
     * list by position.
     */
    private List<CarouselPictureBean> mCarouselPictures = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.main_fragment_discover;
    }

    @Override
    protected DiscoverPresenter getPresenter() {
        return new DiscoverPresenter(getActivity());
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 列表在 NestedScrollView 中, 由外层滚动
        binding.recyclerView.setNestedScrollingEnabled(false);
        mInfomationAdapter = new InfomationListAdapter(mContext);
        mInfomationAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mInfomationAdapter);
        binding.banner.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void setListener() {
        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_im:
                DiscoverMessageActivity.startActivity(mContext);
                break;
        }
    }

    /**
     * 当前宝贝的名字、年龄和按性别的头像
     */
    private void showBabyInfo() {
        // Read fresh on every refresh, so a change of child shows after the next refresh.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        binding.tvBabyName.setText(babyInfo.getNameChs());
        binding.tvBabyAge.setText(getString(R.string.discover_baby_age, String.valueOf(TimeUtil.getAgeFromBirthTime(babyInfo.getBirthday()))));
        // Only 1 and 2 pick a picture; any other value keeps whatever picture the view already
        // shows.
        if (babyInfo.getSex() == 1) {
            binding.ivPottrait.setImageResource(R.drawable.discover_icon_baby_boy);
        } else if (babyInfo.getSex() == 2) {
            binding.ivPottrait.setImageResource(R.drawable.discover_icon_baby_girl);
        }
    }

    @Override
    public void providerCarouselPictures(List<CarouselPictureBean> pictureBeans) {
        // Replaced whole rather than copied, so later banner clicks use exactly this list.
        mCarouselPictures = pictureBeans;
        List<String> urls = new ArrayList<>();
        for (CarouselPictureBean pictureBean : pictureBeans) {
            urls.add(pictureBean.getPictureUrl());
        }
        binding.banner.setData(urls);
    }

    @Override
    public void providerInfomation(DiscoverInfomationBean infomationBean, boolean isloadMore) {
        List<DiscoverInfomationBean.ListBean> list = infomationBean.getList();
        // A null page becomes an empty list because the adapter's addData cannot take null; a
        // first page with no items thus empties the list.
        mInfomationAdapter.addData(isloadMore, list != null ? list : new ArrayList<DiscoverInfomationBean.ListBean>());
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    /**
     * 下拉刷新, 以及切换宝贝或数据更新 (RxEvent 17) 时重新加载整页
     */
    @Override
    public void refresh() {
        // The child is shown first, before any network answer arrives.
        showBabyInfo();
        // Clears an earlier end-of-list state so loading more works again after a refresh.
        binding.refresh.resetNoMoreData();
        mPresenter.requestCarousels();
        mPresenter.requestInfomations(false);
    }

    @Override
    public void loadFinish() {
        // Marks the end of the list; refresh is the only place in this class that clears it again.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestInfomations(true);
    }

    /**
     * 资讯列表点击: 打开详情 (可分享) 并标记已读
     */
    @Override
    public void onItemClick(int informationId, String shareTitle, String shareContent, String thumbUrl, int contentType, int commentCount) {
        // Content type and comment count are not passed on; only the id and share fields reach the
        // web page.
        openInformation(informationId, shareTitle, shareContent, thumbUrl);
    }

    /**
     * 轮播图点击
     */
    @Override
    public void onItemClick(int position) {
        // position comes from the banner and indexes the slides last given to
        // providerCarouselPictures.
        CarouselPictureBean pictureBean = mCarouselPictures.get(position);
        openInformation(pictureBean.getInformationId(), pictureBean.getTitle(), pictureBean.getContent(), pictureBean.getPictureUrl());
    }

    private void openInformation(int informationId, String shareTitle, String shareContent, String thumbUrl) {
        // The page address is the fixed base followed by the item's id, for example id 42 gives
        // the base with 42 at the end.
        DiscoverWebActivity.start(mContext, getString(R.string.main_tab_discover), "discover_fragment",
                INFORMATION_URL + informationId, shareTitle, shareContent, thumbUrl);
        // Marked read right after opening, without waiting for the web page to load.
        mPresenter.isReadOrNot(informationId);
    }
}
