/*
 * Shows the campus home screen. A header shows the current child's name, age and portrait. Icons
 * open the child switcher and the messages. Below them is a four-column grid of entries. The
 * presenter supplies the grid items at once in initData, and a tap on a cell opens the screen at
 * that position. The header is read again from UserManager on every resume, so a child picked on
 * another screen shows up when the user comes back.
 */
package com.garnorio.parent.tool.module.campus.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusFragmentHomeBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campus.adapter.CampusAdapter;
import com.garnorio.parent.tool.module.campus.inf.CampusSet;
import com.garnorio.parent.tool.module.campus.presenter.CampusPresenter;
import com.garnorio.parent.tool.module.campus.view.activity.AttendanceActivity;
import com.garnorio.parent.tool.module.campus.view.activity.DailyActivity;
import com.garnorio.parent.tool.module.campus.view.activity.NoticeActivity;
import com.garnorio.parent.tool.module.campus.view.activity.ProductListActivity;
import com.garnorio.parent.tool.module.im.view.activity.DiscoverMessageActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

/**
 * 校园首页: the current child on top (tap to switch child), the message entry, and the grid of
 * notice, daily, attendance and shop.
 */
public class CampusFragment extends BaseMVPFragment<CampusPresenter, CampusFragmentHomeBinding> implements CampusSet.View {

    private CampusAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.campus_fragment_home;
    }

    @Override
    protected CampusPresenter getPresenter() {
        return new CampusPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // The header's clickable views are bound in the layout to click(View) through this.
        binding.setFragment(this);
        // Four columns, so the four entries fill one row.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new CampusAdapter();
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // requestData returns the list directly, so the grid is filled without waiting for a
        // reply.
        adapter.setNewData(mPresenter.requestData());
    }

    @Override
    protected void setListener() {
        // The listener is on a child view of each cell, so only taps on views the adapter
        // registers reach it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the order of CampusPresenter.requestData
                switch (position) {
                    case 0:
                        NoticeActivity.start(mContext);
                        break;
                    case 1:
                        DailyActivity.start(mContext);
                        break;
                    case 2:
                        AttendanceActivity.start(mContext);
                        break;
                    case 3:
                        ProductListActivity.start(mContext);
                        // Other positions open nothing.
                        break;
                }
            }
        });
    }

    /**
     * The child may have been switched on another screen, so the header is read again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        showBabyInfo();
    }

    private void showBabyInfo() {
        UserInfoBean.StudentListBean baby = UserManager.getInstance().getCurrentBabyInfo();
        binding.tvBabyName.setText(baby.getNameChs());
        // The age is worked out from the birthday string and placed into a formatted string
        // resource.
        binding.tvBabyAge.setText(getString(R.string.discover_baby_age, TimeUtil.getAgeFromBirthTime(baby.getBirthday())));
        // Sex 1 shows the boy icon and 2 the girl icon. Any other value leaves whatever portrait
        // was shown before.
        if (baby.getSex() == 1) {
            binding.ivPortrait.setImageResource(R.drawable.discover_icon_baby_boy);
        } else if (baby.getSex() == 2) {
            binding.ivPortrait.setImageResource(R.drawable.discover_icon_baby_girl);
        }
    }

    @Override
    public void click(View v) {
        // Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.rl_change_baby:
                SwitchBabyActiivty.startActivity(mContext);
                break;
            case R.id.iv_im:
                DiscoverMessageActivity.startActivity(mContext);
                break;
        }
    }
}
