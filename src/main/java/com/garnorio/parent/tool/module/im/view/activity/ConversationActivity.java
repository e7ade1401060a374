/*
 * Hosts the private chat screen. During setup it sets the title, subscribes to RxBus events, and
 * pushes the signed-in user's name, IM id and a sex-based avatar into the RongIM user cache. An
 * IM_JUMP_TO_HOME_PAGE event sets a flag that makes the back button open MainActivity instead of
 * finishing. The subscription is held in a CompositeDisposable that onDestroy disposes, so
 * initView, which creates it, must run before destruction.
 */
package com.garnorio.parent.tool.module.im.view.activity;

import android.net.Uri;
import android.view.View;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ActivityImPrivateChatBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends BaseActivity<ActivityImPrivateChatBinding> {
    private CompositeDisposable mCompositeDisposable;
    /**
     * Stays false until an IM_JUMP_TO_HOME_PAGE event arrives; click reads it when the back view
     * is tapped.
     */
    private boolean isJumpToHomePage = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_im_private_chat;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(R.string.im_my_custom_service);
        postU();
    }

    private void postU() {
        // Created on first use so that repeated calls share one container; onDestroy disposes it
        // without a null check, so it must exist by then.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(RxBus.getDefault()
                .toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        // Only IM_JUMP_TO_HOME_PAGE changes state; every other event code is
                        // ignored.
                        switch (rxEvent.getCode()) {
                            case EventCode.IM_JUMP_TO_HOME_PAGE:
                                isJumpToHomePage = true;
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    @Override
    protected void initData() {

        UserInfoBean bean = UserManager.getInstance().getUserInfo();
        if (bean != null) {
            String name = bean.getParentInfo().getNameChs();
            String userId = bean.getRyUserId();
            // Stays empty for any sex value other than 0 or 1; those two values each pick a fixed
            // avatar URL.
            String pic = "";
            int sex = bean.getParentInfo().getSex();
            if(sex == 0){
                pic = "http://files.example/portrait/avatar_a.png";
            }else if(sex == 1){
                pic = "http://files.example/portrait/avatar_b.png";
            }
            // The RongIM cache is refreshed only when the user has a non-empty IM id; a null bean
            // or a null or empty id skips it.
            if (userId != null && userId.length() > 0) {
                UserInfo userInfo = new UserInfo(userId, name, Uri.parse(pic));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }

    }

    @Override
    public void click(View v) {
        if (v.getId() == R.id.vback) {
            // After a home-page jump event, back opens MainActivity and this screen is not
            // finished; otherwise the screen just closes.
            if (isJumpToHomePage) {
                MainActivity.startActivity(this);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the RxBus subscription, so events no longer reach this destroyed
        // activity.
        mCompositeDisposable.dispose();
    }
}
