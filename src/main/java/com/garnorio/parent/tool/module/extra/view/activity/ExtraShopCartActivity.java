/*
 * Shows the shopping cart as a paged list, keeps the checked items' total price on screen and
 * sends the checked ids to order submission. pageIndex is shared state: it starts at 1, is reset
 * by both refresh paths and is advanced in setDatas after each page arrives. The presenter is
 * asked for pages with requestData and answers through setDatas, noMoreData, finishLoadData,
 * refresh and removeFromCartSucc. The screen slides in from the bottom in start and out again in
 * finish.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityShopCartBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraShopCartSet;
import com.garnorio.parent.tool.module.extra.model.ExtraShopCartListBean;
import com.garnorio.parent.tool.module.extra.presenter.ExtraShopCartPresenter;
import com.garnorio.parent.tool.module.extra.view.adapter.ExtraShopCartAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

public class ExtraShopCartActivity extends BaseMVPActivity<ExtraShopCartPresenter, ExtraActivityShopCartBinding> implements ExtraShopCartSet.View {
    /**
     * Next page to request. The value 1 tells setDatas to replace the list rather than append to
     * it.
     */
    private int pageIndex = 1;
    private ExtraShopCartAdapter adapter;
    /**
     * Always two decimals, so 30.5 shows as "30.50".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Needs an Activity for overridePendingTransition; the bottom_in entry pairs with the
     * bottom_out exit in finish.
     */
    public static void start(@NonNull Activity context) {
        Intent intent = new Intent(context, ExtraShopCartActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_shop_cart;
    }

    @Override
    protected ExtraShopCartPresenter getPresenter() {
        return new ExtraShopCartPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExtraShopCartAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The listener field is set when the object is built, so it is already non-null here.
        adapter.setOnItemClickListener(listener);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.requestData(pageIndex);
    }

    @Override
    protected void setListener() {
        // Clears the no-more-data state and goes back to page 1, so the reply replaces the list.
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.smartRefresh.resetNoMoreData();
                pageIndex = 1;
                mPresenter.requestData(pageIndex);
            }
        });
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No increment here, because setDatas has already moved pageIndex past the last
                // page it received.
                mPresenter.requestData(pageIndex);
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_continue_add_course:
                finish();
                break;
            case R.id.tv_submit:
                // An empty result means nothing is checked, so a toast is shown and the screen
                // stays open.
                String ids = adapter.getCheckedIds();
                if (StringUtils.isEmpty(ids)) {
                    ToastUtil.showToast(getString(R.string.pay_no_select_course));
                    return;
                }
                ExtraSubmitOrderActivity.start(this, ids);
                break;
            default:
                break;
        }
    }

    @Override
    public void setDatas(ExtraShopCartListBean bean) {
        // The title uses the total from the response, while removeFromCartSucc later uses the
        // adapter's item count.
        int total = bean.getTotal();
        List<ExtraShopCartListBean.ItemCourse> datas = bean.getList();
        if (datas == null || datas.size() < 0) {
            return;
        }
        double totalPrice = 0;
        // Every item on a new page starts checked, so the page-1 total is the sum of all its
        // prices.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(true);
            totalPrice += datas.get(i).getCoursePrice();
        }
        binding.tvTitle.setText(getString(R.string.cart_course_count_format, total));
        // Page 1 replaces the list and sets the total price. For example, prices 10.5 and 20 show
        // as "30.50". Later pages append items, and the total is recomputed from the adapter.
        if (pageIndex == 1) {
            adapter.clearData();
            adapter.addModels(datas);
            binding.tvTotalPrice.setText(getString(R.string.pay_total_price_format, mDecimalFormat.format(totalPrice)));
        } else {
            adapter.addModels(datas);
            binding.tvTotalPrice.setText(getString(R.string.pay_total_price_format, adapter.getTotalPrice()));
        }
        // Advanced after every delivered page; after page 1 arrives, the next load-more asks for
        // page 2.
        pageIndex++;
    }

    @Override
    public void removeFromCartSucc(ExtraShopCartListBean.ItemCourse bean) {
        // Runs only after the presenter confirms the removal, and both the count and the total are
        // then recomputed from the adapter.
        adapter.remove(bean);
        binding.tvTitle.setText(getString(R.string.cart_course_count_format, adapter.getItemCount()));
        binding.tvTotalPrice.setText(getString(R.string.pay_total_price_format, adapter.getTotalPrice()));
    }

    @Override
    public void noMoreData() {
        // Ends both spinners and blocks further load-more until one of the refresh paths calls
        // resetNoMoreData.
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refresh() {
        // Lets the presenter force a reload from page 1, by the same steps as pull-to-refresh.
        binding.smartRefresh.resetNoMoreData();
        pageIndex = 1;
        mPresenter.requestData(pageIndex);
    }

    @Override
    public void finishLoadData() {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
    }

    @Override
    public void finish() {
        // Every close, including the back and continue buttons, plays the bottom_out exit.
        super.finish();
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }

    private ExtraShopCartAdapter.OnItemClickListener listener = new ExtraShopCartAdapter.OnItemClickListener() {
        @Override
        public void itemReoveClick(ExtraShopCartListBean.ItemCourse bean, int position) {
            // The item stays in the list until the presenter calls removeFromCartSucc.
            mPresenter.removeFromCart(bean, position);
        }

        @Override
        public void itemCheckBoxClick() {
            // Checking or unchecking an item changes only the total price; the title count stays
            // the same.
            binding.tvTotalPrice.setText(getString(R.string.pay_total_price_format, adapter.getTotalPrice()));
        }

        @Override
        public void itemCourseClick(ExtraShopCartListBean.ItemCourse bean) {
            // Passes showAddCart false so the detail screen hides its add-to-cart bar, and an
            // empty headPic for the share dialog.
            ExtraSelectableCourseDetailActivity.start(ExtraShopCartActivity.this, bean.getCourseId(), bean.getScheduleId(), bean.getCourseName(), bean.getWeekOrMonth(), bean.getSubjectName(), "", false);
        }
    };
}
