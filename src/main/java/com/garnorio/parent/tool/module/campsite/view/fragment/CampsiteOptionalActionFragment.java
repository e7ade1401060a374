/*
 * Lists optional activities from the presenter in a two-column grid and keeps a cart badge in step
 * with the count the presenter reports. The list loads in initData, on pull-to-refresh and when
 * refresh() is called. Each result goes to adapter.addModels, and requestComplete ends the refresh
 * indicator. A check box tap asks the presenter to add or delete, based on the row's current flag;
 * addOrDelCartSucc then flips that flag, redraws the row and shows the new count. Tapping an
 * activity opens its detail page.
 */
package com.garnorio.parent.tool.module.campsite.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteFragmentOptionalActionListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteOptionActionListSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemActionBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionListBean;
import com.garnorio.parent.tool.module.campsite.model.ICampsiteOptionalActionItem;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteOptionalActionPresenter;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteActionDetailActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteShopCartActivity;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsiteOptionalActionListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 可选活动: two columns of trips under month headers; the check box adds a trip to the cart or
 * removes it, the cart button shows how many trips the cart holds.
 */
public class CampsiteOptionalActionFragment extends BaseMVPFragment<CampsiteOptionalActionPresenter, CampsiteFragmentOptionalActionListBinding>
        implements CampsiteOptionActionListSet.View, CampsiteOptionalActionListAdapter.OnItemClickListener {

    private CampsiteOptionalActionListAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.campsite_fragment_optional_action_list;
    }

    @Override
    protected CampsiteOptionalActionPresenter getPresenter() {
        return new CampsiteOptionalActionPresenter(getActivity());
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        adapter = new CampsiteOptionalActionListAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // month headers take both columns, trips one each
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A span size of 2 fills the whole row and 1 takes half of it.
                return adapter.getSpanSize(position);
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Hides the badge until the first load reports a count.
        showSelectNum(0);
    }

    @Override
    protected void initData() {
        // First load; the same request serves pull-to-refresh and refresh().
        mPresenter.requestCampsiteList();
    }

    @Override
    protected void setListener() {
        adapter.setOnClickListener(this);
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestCampsiteList();
            }
        });
    }

    @Override
    public void click(View v) {
        if (v.getId() == R.id.fl_shop_cart) {
            CampsiteShopCartActivity.startActivity(getActivity());
        }
    }

    /**
     * The presenter passes the row position third and the cart count from the server fourth.
     */
    @Override
    public void addOrDelCartSucc(CampsiteOptionalActionListBean.ItemAction itemAction, boolean flag, int position, int cartCount) {
        // The flag changes only here, in the success callback, not at the moment of the tap.
        itemAction.setChecked(flag);
        // a payload rebinds only the check box
        adapter.notifyItemChanged(position, "checked");
        // The badge takes the server's count rather than adding or removing one locally.
        showSelectNum(cartCount);
    }

    /**
     * The presenter passes the number of trips already in the cart as the second argument.
     */
    @Override
    public void setDatas(List<ICampsiteOptionalActionItem> list, int selectedNum) {
        // The count comes with the list, so the badge is set again after every load, refresh
        // included.
        adapter.addModels(list);
        showSelectNum(selectedNum);
    }

    @Override
    public void requestComplete() {
        // Ends the pull-down indicator started by onRefresh.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        mPresenter.requestCampsiteList();
    }

    @Override
    public void itemCheckBoxClick(CampsiteOptionalActionItemActionBean bean, int position) {
        // The current flag picks the action: checked removes from the cart and unchecked adds;
        // delCart gets the whole bean, while addToCart gets only its item.
        if (bean.getItemAction().isChecked()) {
            mPresenter.delCart(bean, position);
        } else {
            mPresenter.addToCart(bean.getItemAction(), position);
        }
    }

    @Override
    public void itemCourseClick(CampsiteOptionalActionItemActionBean bean, int position) {
        CampsiteOptionalActionListBean.ItemAction item = bean.getItemAction();
        // a trip already in the cart opens without the add-to-cart button
        CampsiteActionDetailActivity.start(mContext, item.getCampsiteId(), item.getScheduleId(), item.getCampsiteName(),
                item.getDepartureDate(), item.getCampsiteType(), item.getPicUrl(), !item.isChecked());
    }

    /**
     * Zero hides the badge; 3 shows "3", while 0 shows nothing.
     */
    private void showSelectNum(int num) {
        binding.tvSelectNum.setText(String.valueOf(num));
        binding.tvSelectNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
