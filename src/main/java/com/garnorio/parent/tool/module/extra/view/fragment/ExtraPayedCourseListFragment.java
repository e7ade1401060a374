/*
 * Shows the purchased courses as a paged list that the user can pull to refresh and pull up to
 * load more. The presenter fetches a page and hands it back through setDatas, which decides from
 * the returned page number whether to replace or extend the list. Tapping a row opens the
 * change-or-refund screen for that course. finishLoadData and noMoreData only stop the refresh
 * layout's animations, and the second also marks that no more pages exist.
 */
package com.garnorio.parent.tool.module.extra.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraFragmentPayedCourseListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.extra.inf.ExtraPayedCourseListSet;
import com.garnorio.parent.tool.module.extra.model.ExtraPayedCourseListBean;
import com.garnorio.parent.tool.module.extra.presenter.ExtraPayedCourseListPresenter;
import com.garnorio.parent.tool.module.extra.view.activity.ChangeAndRefundCourseActivity;
import com.garnorio.parent.tool.module.extra.view.adapter.ExtraPayedCourseListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 已购课程列表: 下拉刷新, 上拉加载下一页
 */
public class ExtraPayedCourseListFragment extends BaseMVPFragment<ExtraPayedCourseListPresenter, ExtraFragmentPayedCourseListBinding> implements ExtraPayedCourseListSet.View {

    /**
     * Created in initView; setDatas and the click listener both rely on it, so initView must run
     * before any page arrives.
     */
    private ExtraPayedCourseListAdapter adapter;

    /** 当前页, 从 1 开始 */
    private int pageNum = 1;

    @Override
    protected int setContentView() {
        return R.layout.extra_fragment_payed_course_list;
    }

    @Override
    protected ExtraPayedCourseListPresenter getPresenter() {
        return new ExtraPayedCourseListPresenter(getActivity());
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExtraPayedCourseListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // 已购课程 → 换课退课页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The item is read from the adapter's current data, so after a refresh the
                // position maps to the newly loaded list.
                ExtraPayedCourseListBean.ItemCourse course = adapter.getItem(position);
                ChangeAndRefundCourseActivity.start(mContext, course.getCourseId(), course.getScheduleId(), course.getScheduleNumber(),
                        course.getOrderNumber(), course.getCourseName(), course.getWeekTxt(), course.getSubjectName(), course.getHeadPic(), false);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.requestExtraPayedCourseList(pageNum);
    }

    @Override
    protected void setListener() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that came back; pageNum itself only changes
                // in setDatas, so a failed request leaves it as it was.
                mPresenter.requestExtraPayedCourseList(pageNum + 1);
            }
        });
    }

    /**
     * 第一页替换列表, 之后的页追加在后面
     */
    @Override
    public void setDatas(ExtraPayedCourseListBean bean) {
        List<ExtraPayedCourseListBean.ItemCourse> list = bean.getList();
        // The page moves only once it has come back, so a failed load more asks for it again.
        pageNum = bean.getPageNum();
        // Page 1 replaces the whole list, even if list is null; later pages append, and a null
        // list on a later page changes nothing. For example, pages 1, 2, 3 in turn give rows of
        // page 1, then 1+2, then 1+2+3.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从第一页重新加载 (下拉刷新, 支付成功或切换学生后)
     */
    @Override
    public void refresh() {
        // Reset before the request so that a load more started afterwards asks for page 2.
        pageNum = 1;
        // Clears an earlier no-more-data state, or the layout would keep refusing to load more
        // after the refresh.
        binding.smartRefresh.resetNoMoreData();
        mPresenter.requestExtraPayedCourseList(pageNum);
    }

    @Override
    public void finishLoadData() {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Stops the pull-down animation too, since the last page can also be the answer to a
        // refresh.
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMoreWithNoMoreData();
    }
}
