/*
 * Lists the parent's children fetched from the server. When one is picked, it announces the
 * switch, looks up the customer-service chat id for the current child's campus, and closes.
 * initView creates the adapter that initData later fills and registers as the click target, so
 * initView must run first. requestBabyDatas sends the login token and parent id, converts the
 * untyped result into StudentListBean items and hands them to the adapter. The adapter calls back
 * into itemClick, which posts SWITCH_BABY_NOTICE on RxBus, stores the looked-up service id in
 * UserManager, and finishes after that reply.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivitySwitchBabyBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.my.view.adapter.SwitchBabyAdapter;
import com.garnorio.parent.tool.module.user.model.CustomerServiceBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换小朋友
 */

public class SwitchBabyActiivty extends BaseActivity<MyActivitySwitchBabyBinding> implements SwitchBabyAdapter.OnItemClickListener {

    /**
     * Created in initView; it holds the child rows and reports a pick back through itemClick.
     */
    private SwitchBabyAdapter mSwitchBabyAdapter;

    public static void startActivity(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, SwitchBabyActiivty.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_activity_switch_baby;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.my_switch_baby));

        mSwitchBabyAdapter = new SwitchBabyAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSwitchBabyAdapter);
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        userInfo.getStudentList();

        // The listener is attached before the request goes out, so rows that arrive later can
        // already report clicks.
        mSwitchBabyAdapter.setOnItemClickListener(this);
        requestBabyDatas();
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.vback:
                finish();
                break;
        }
    }

    // 请求宝宝列表
    private void requestBabyDatas() {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();

        Map<String, Object> map = new HashMap<>();
        // Both request fields come from the UserInfoBean cached in UserManager, not from anything
        // on this screen.
        map.put("loginToken", userInfo.getToken().getToken());
        map.put("parentId", userInfo.getParentInfo().getParentId());

        addSubscription(Api.Builder.getBaseService().requestBabys(map),
                new ApiCallback<BaseModel<Object>>(mContext, false) {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        // The result arrives untyped, so it is serialized back to JSON and parsed
                        // as a StudentListBean list; for example, a result holding two child
                        // objects yields a list of size two.
                        Object result = model.getResult();
                        String json = JsonUtils.toJson(result);
                        List<UserInfoBean.StudentListBean> studentListBeans = JsonUtils.jsonToList(json, UserInfoBean.StudentListBean.class);
                        // A null or empty list leaves the adapter as it was, with no rows added.
                        if (studentListBeans != null && studentListBeans.size() > 0) {
                            mSwitchBabyAdapter.addData(studentListBeans);
                        }
                    }
                });
    }

    @Override
    public void itemClick() {
        // 切换成功，通知响应的页面切换宝宝进行刷新
        RxBus.getDefault().post(new RxEvent<>(EventCode.SWITCH_BABY_NOTICE));
        // 调用客服接口
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // campusId is taken from UserManager's current baby when the click arrives, after the
        // switch event above has already been posted.
        int campusId = UserManager.getInstance().getCurrentBabyInfo().getCampusId();
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", userInfo.getToken().getToken());
        map.put("campusId", campusId);
        // Only onSuccess closes the page here, while the switch event above is posted before the
        // request, whatever its outcome.
        addSubscription(Api.Builder.getBaseService().requestCustomServiceId(map),
                new ApiCallback<BaseModel<CustomerServiceBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BaseModel<CustomerServiceBean> model) {
                        CustomerServiceBean bean = model.getResult();
                        // A null result sets the stored target id to an empty string instead of
                        // keeping the previous child's id.
                        if (bean != null) {
                            String targetId = bean.getRyUserId();
                            UserManager.getInstance().setTargetId(targetId);
                        } else {
                            UserManager.getInstance().setTargetId("");
                        }
                        // 切换完宝宝关闭当前页面
                        finish();
                    }
                });

    }
}
