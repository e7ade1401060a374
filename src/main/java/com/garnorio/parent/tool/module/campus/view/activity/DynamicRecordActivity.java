package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityDynamicRecordBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.adapter.DailyAdapter;
import com.garnorio.parent.tool.module.campus.adapter.NoticeAdapter;
import com.garnorio.parent.tool.module.campus.inf.DynamicRecord;
import com.garnorio.parent.tool.module.campus.presenter.DynamicRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Screen that shows either notice records or daily records in one refreshable list, chosen by the
 * contentType extra. start puts the type in the intent, getBundleExtras reads it back, and
 * initView uses it to pick the title and the adapter. So the extras must be read before initView.
 * The refresh layout is registered for refresh and load-more, the adapter for item clicks, and
 * initView ends by starting an automatic refresh.
 */
public class DynamicRecordActivity extends BaseMVPActivity<DynamicRecordPresenter, CampusActivityDynamicRecordBinding>
        implements DynamicRecord.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Boxed constants; comparing them with the int contentType unboxes them, so values are
     * compared, not references.
     */
    public static final Integer NOTICE = 1;
    public static final Integer DAILY = 2;
    
    /**
     * Holds a NoticeAdapter or a DailyAdapter, whichever initView picked.
     */
    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refresh;
    /**
     * Only 1 (NOTICE) selects the notice view; any other value, including DAILY, shows daily
     * records.
     */
    public int contentType;
    
    public static void start(Context context, int contentType) {
        Intent intent = new Intent(context, DynamicRecordActivity.class);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }
    
    @Override
    protected DynamicRecordPresenter getPresenter() {
        // Unlike the other campus presenters, this one is built without a reference to the
        // activity.
        return new DynamicRecordPresenter();
    }
    
    @Override
    protected int setContentView() {
        return R.layout.campus_activity_dynamic_record;
    }
    
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt yields 0 if the key is missing, and 0 leads to the daily branch in initView.
        contentType = extras.getInt("contentType");
    }
    
    @Override
    protected void initView() {
        int tittleRes;
        // Any contentType other than NOTICE, unknown values included, falls to the daily title and
        // DailyAdapter.
        if (contentType == NOTICE) {
            tittleRes = R.string.campus_dynamic_notice;
            adapter = new NoticeAdapter();
        } else {
            tittleRes = R.string.campus_dynamic_daily;
            adapter = new DailyAdapter();
        }
        binding.include.tvTitle.setText(tittleRes);
        refresh = binding.refresh;
        refresh.setOnRefreshLoadMoreListener(this);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Starts the refresh animation and fires the onRefresh listener registered just above.
        refresh.autoRefresh();
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    
    }
}
