/*
 * Lists the products of the child's campus one page at a time. The presenter keeps the pages
 * loaded so far: getProductList(true) starts again from page 1, and getProductList(false) adds the
 * next page. After each load the presenter hands the whole list to setProductList. It calls
 * loadFinish when there are no more pages. Tapping a row opens the product's detail screen.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityProductListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.adapter.ProductAdapter;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.campus.inf.ProductList;
import com.garnorio.parent.tool.module.campus.presenter.ProductListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园购买: the products of the child's campus, page by page; a tap opens the product.
 */
public class ProductListActivity extends BaseMVPActivity<ProductListPresenter, CampusActivityProductListBinding>
        implements ProductList.View, OnRefreshLoadMoreListener {

    private ProductAdapter adapter;

    /**
     * The intent takes no extras, because the presenter finds out the campus on its own.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, ProductListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ProductListPresenter getPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.campus_activity_product_list;
    }

    @Override
    protected void initView() {
        // Lets the layout's bound views call back into this activity.
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(R.string.campus_buy);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductAdapter();
        binding.recycle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // true: from page 1
        mPresenter.getProductList(true);
    }

    @Override
    protected void setListener() {
        binding.refresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own item at that row. Its JSON copy and its id are what the detail
                // screen receives.
                ProductBean.ProductItemBean item = (ProductBean.ProductItemBean) adapter.getItem(position);
                ProductDetailActivity.start(mContext, JsonUtils.toJson(item), item.getCommodityId());
            }
        });
    }

    /**
     * The presenter hands over every page loaded so far, in its own list, which it empties at the
     * next refresh; the adapter gets a copy so its rows change only here.
     */
    @Override
    public void setProductList(List<ProductBean.ProductItemBean> productList) {
        adapter.setNewData(new ArrayList<>(productList));
        // One callback answers both pulls, so both spinners are stopped. Stopping the one that is
        // not running has no visible effect.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void loadFinish() {
        // The footer stays marked as finished until onRefresh resets it.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The footer is cleared before page 1 is asked for, so that pulling up can load again
        // afterwards.
        binding.refresh.resetNoMoreData();
        mPresenter.getProductList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getProductList(false);
    }
}
