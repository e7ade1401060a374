/*
 * Lists campsite orders from CampsiteAlreadyFragmentPresenter in a pull-to-refresh list backed by
 * CampsitePendingRecyclerAdapter. initView builds the list and asks for the first page. Pull-down
 * and pull-up gestures ask again with isLoadMore false or true. The presenter answers through
 * provideCampsiteAlreadyData, which passes non-empty pages to the adapter and stops both
 * indicators. When the presenter calls loadFinish, the footer switches to its no-more-data state.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentCampsiteAlreadyPayBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.my.inf.CampsiteAlreadyFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.CampsiteAlreadyFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.CampsitePendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CampsiteAlreayPayFragment extends BaseMVPFragment<CampsiteAlreadyFragmentPresenter, MyFragmentCampsiteAlreadyPayBinding> implements CampsiteAlreadyFragmentSet.View, OnRefreshLoadMoreListener {

    /**
     * Created in initView, and every page the presenter delivers goes into it.
     */
    private CampsitePendingRecyclerAdapter mCampsitePendingRecyclerAdapter;

    @Override
    protected CampsiteAlreadyFragmentPresenter getPresenter() {
        return new CampsiteAlreadyFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.my_fragment_campsite_already_pay;
    }

    @Override
    protected void initView() {
        // Gives the layout binding a reference to this fragment.
        binding.setFragment(this);
        // The adapter is built before the first request, so provideCampsiteAlreadyData always has
        // an adapter to fill.
        mCampsitePendingRecyclerAdapter = new CampsitePendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mCampsitePendingRecyclerAdapter);
        // false asks for the first page as a refresh rather than a load-more.
        mPresenter.requestCampsiteAlreadyData(false);

        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideCampsiteAlreadyData(ExtraOrderListBean data,boolean isLoadMore) {
        // data is dereferenced directly, so the presenter must not pass null; only its list is
        // read.
        List<ExtraOrderListBean.ListBean> list = data.getList();

        // A null or empty list leaves the adapter unchanged for refresh and load-more alike, so
        // rows already shown stay.
        if(list != null && list.size() > 0){
            mCampsitePendingRecyclerAdapter.addSelfData(isLoadMore,list);
        }
        // Both indicators are stopped because this one callback serves refresh and load-more, so
        // whichever gesture started the request ends here.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // This is the same first-page request that a pull-down sends.
        mPresenter.requestCampsiteAlreadyData(false);
    }

    @Override
    public void loadFinish() {
        // The presenter calls this when no further pages exist, and the footer then shows no more
        // data instead of loading.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // true marks this request as the next page, not a reload.
        mPresenter.requestCampsiteAlreadyData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestCampsiteAlreadyData(false);
    }
}
