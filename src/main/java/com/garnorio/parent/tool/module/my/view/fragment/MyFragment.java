/*
 * Builds the personal-centre page from the logged-in user held by UserManager. On setup it shows
 * the parent's name, a portrait chosen by the parent's sex, and the current child's name; refresh
 * later re-reads only the child's name. Every tappable row goes through the single click(View)
 * handler, reached from the layout through the fragment set on the binding, and each id opens one
 * screen. The order-list screens for school courses, extra courses and campsites each open with a
 * tab index: 0 for pending and 1 for completed.
 */
package com.garnorio.parent.tool.module.my.view.fragment;

import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyFragmentHomeBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity;
import com.garnorio.parent.tool.module.im.view.activity.CustomServiceUtil;
import com.garnorio.parent.tool.module.my.inf.MyFragmentSet;
import com.garnorio.parent.tool.module.my.presenter.MyFragmentPresenter;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.CouponActivity;
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyActivity;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.FeedbackSuggestionActivity;
import com.garnorio.parent.tool.module.my.view.activity.LanguageChangeActivity;
import com.garnorio.parent.tool.module.my.view.activity.SettingActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

/**
 * 我的
 */

public class MyFragment extends BaseMVPFragment<MyFragmentPresenter, MyFragmentHomeBinding>
        implements MyFragmentSet.View {

    @Override
    protected MyFragmentPresenter getPresenter() {
        return new MyFragmentPresenter(getActivity());
    }

    @Override
    public int setContentView() {
        return R.layout.my_fragment_home;
    }

    @Override
    protected void initView() {
        // Hands this fragment to the layout so its bindings can reach click(View).
        binding.setFragment(this);
        setUserInfo();
        // Assumes LoginPresenter has already stored a current child with setCurrentBabyInfo before
        // this screen opens.
        UserInfoBean.StudentListBean studentListBean=UserManager.getInstance().getCurrentBabyInfo();
        String name=studentListBean.getNameChs();
        binding.tvBabyName.setText(name);
    }

    private void setUserInfo(){
        // Assumes a user with parent info was stored at login through UserManager.setUserInfo.
        UserInfoBean userInfoBean=UserManager.getInstance().getUserInfo();
        UserInfoBean.ParentInfoBean parentInfoBean=userInfoBean.getParentInfo();
        String name=parentInfoBean.getNameChs();
        int sex=parentInfoBean.getSex();
        // Sex 1 selects the male portrait and 2 the female one; any other value sets no background
        // here, so the layout's own portrait remains.
        if (sex==1){
            binding.ivPortrait.setBackground(getResources().getDrawable(R.drawable.my_icon_parent_man));
        }else if (sex==2){
            binding.ivPortrait.setBackground(getResources().getDrawable(R.drawable.my_icon_parent_woman));
        }
        binding.tvName.setText(name);
    }


    /**
     * 侧滑栏
     */
    @Override
    public void click(View view) {
        // Each listed id starts exactly one screen; a view whose id is not listed does nothing.
        switch (view.getId()) {
            case R.id.iv_setting:
                //设置
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.linear_switch:
                //切换孩子
                SwitchBabyActiivty.startActivity(getActivity());
                break;
            case R.id.tv_language:
                //语言切换
                LanguageChangeActivity.startActivity(getActivity());
                break;
            case R.id.tv_online_service:
                //在线客服
                CustomServiceUtil.goToService(getActivity());
                break;
            case R.id.tv_my_service:
                //我的反馈
                FeedbackSuggestionActivity.startActivity(getActivity());
                break;
            case R.id.tv_eca_currency:
                //eca币
                EcaCurrencyActivity.start(getActivity());
                break;
            case R.id.tv_coupon:
                //优惠券
                CouponActivity.startActivity(getActivity());
                break;
            case R.id.tv_school_pending_parment:
                //待完成课程
                OrderListActivity.start(getActivity(), 0);
                break;
            case R.id.tv_school_already_parment:
                //已完成课程
                OrderListActivity.start(getActivity(), 1);
                break;
            case R.id.tv_extra_pending_parment:
                //待完成课程
                ExtraOrderListActivity.startActivity(getActivity(), 0);
                break;
            case R.id.tv_extra_already_parment:
                //已完成课程
                ExtraOrderListActivity.startActivity(getActivity(), 1);
                break;
            case R.id.tv_campsite_pending_parment:
                //待完成课程
                CampsiteOrderListActivity.startActivity(getActivity(), 0);
                break;
            case R.id.tv_campsite_already_parment:
                //已完成课程
                CampsiteOrderListActivity.startActivity(getActivity(), 1);
                break;
        }
    }
    
    /**
     * Runs after the child is switched and re-reads the current child's name; the portrait stays
     * the parent's, as setUserInfo picks it.
     */
    @Override
    public void refresh() {
        UserInfoBean.StudentListBean studentListBean = UserManager.getInstance().getCurrentBabyInfo();
        binding.tvBabyName.setText(studentListBean.getNameChs());
    }
}
