/*
 * Binds each EnumBean into a campus row of the login_item_select_campus layout through data
 * binding, and forwards a tap on the row's relativeItem to the inherited listener along with that
 * row's binding and position.
 */
package com.garnorio.parent.tool.module.user.view.adapter;

import android.view.View;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.databinding.LoginItemSelectCampusBinding;

/**
 * 选择校区列表的适配器
 *
 */
public class SelectCampusAdapter extends BaseDataBindingAdapter<EnumBean, LoginItemSelectCampusBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.login_item_select_campus;
    }

    @Override
    protected void bindData(final LoginItemSelectCampusBinding binding, EnumBean bean, final int position) {
        binding.setBean(bean);
        // The position is the one captured when the row was last bound, so the listener receives
        // that index.
        binding.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(binding, position);
            }
        });
    }
}
