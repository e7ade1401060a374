/*
 * Fetches the children linked to the logged-in parent and passes them to the view so the user can
 * switch between them.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.SwitchSet;
import com.garnorio.parent.tool.module.my.model.BabyBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchPresenter extends RxPresenter<SwitchSet.View> implements SwitchSet.Presenter {

    private Context mContext;

    public SwitchPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void requestBabys() {
        // The parent id comes from the logged-in user's parent info, not from the selected child's
        // info that the order presenters read.
        int parentId = UserManager.getInstance().getUserInfo().getParentInfo().getParentId();
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        addSubscription(Api.Builder.getBaseService().requestBabys(map), new ApiCallback<BaseModel<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The result arrives as an untyped Object, so it is turned back into JSON and
                // parsed as a list of BabyBean.
                List<BabyBean> babyBeanList = JsonUtils.jsonToList(JsonUtils.toJson(model.getResult()), BabyBean.class);
                // A null or empty list leaves the view untouched, so it keeps showing whatever it
                // had before.
                if (babyBeanList != null && babyBeanList.size() > 0) {
                    mView.showBabys(babyBeanList);
                }
            }
        });
    }
}
