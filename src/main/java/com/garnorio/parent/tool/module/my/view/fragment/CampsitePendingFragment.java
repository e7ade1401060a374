/*
 * Shows pending campsite orders from CampsitePendingFragmentPresenter in a refreshable, pageable
 * list. initView sets up CampsitePendingRecyclerAdapter and requests page one. Pull-down
 * re-requests with isLoadMore false and pull-up with true. provideCampsitePendingData forwards
 * refreshes to the adapter even when they carry no rows, but drops empty load-more pages.
 * loadFinish marks the end of the data.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.FragmentMyCampsitePendingPayBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.my.inf.CampsitePendingFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.my.presenter.CampsitePendingFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.CampsitePendingRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CampsitePendingFragment extends BaseMVPFragment<CampsitePendingFragmentPresenter, FragmentMyCampsitePendingPayBinding> implements CampsitePendingFragmentSet.View, OnRefreshLoadMoreListener {

    /**
     * Created once in initView and fed every page from provideCampsitePendingData.
     */
    private CampsitePendingRecyclerAdapter mCampsitePendingRecyclerAdapter;

    @Override
    protected CampsitePendingFragmentPresenter getPresenter() {
        return new CampsitePendingFragmentPresenter(getActivity());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_campsite_pending_pay;
    }

    @Override
    protected void initView() {
        // Makes this fragment reachable from the layout binding.
        binding.setFragment(this);
        // Built ahead of the first request so the reply always has an adapter.
        mCampsitePendingRecyclerAdapter = new CampsitePendingRecyclerAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mCampsitePendingRecyclerAdapter);
        // false means the first page, requested as a refresh.
        mPresenter.requestCampsitePendingData(false);

        binding.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void provideCampsitePendingData(ExtraOrderListBean data, boolean isLoadMore) {
        // data is read without a null check, so the presenter must pass a real object.
        List<ExtraOrderListBean.ListBean> list = data.getList();
        // Empty load-more pages are skipped; a refresh always replaces the rows, even with no orders.
        if(!isLoadMore || (list != null && list.size() > 0)){
            // A null list becomes an empty ArrayList, so addSelfData never receives null. For
            // example, a refresh whose list is null makes the condition true through !isLoadMore
            // and calls addSelfData(false, empty list). A load-more with an empty list fails the
            // condition and is skipped.
            mCampsitePendingRecyclerAdapter.addSelfData(isLoadMore, list != null ? list : new ArrayList<ExtraOrderListBean.ListBean>());
        }
        // Both indicators are stopped because this callback answers refresh and load-more alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refresh() {
        // The same first-page request as a pull-down.
        mPresenter.requestCampsitePendingData(false);
    }

    @Override
    public void loadFinish() {
        // Called by the presenter once no more pages remain, so the footer stops offering to load.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // true asks for the page after the current rows.
        mPresenter.requestCampsitePendingData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestCampsitePendingData(false);
    }
}
