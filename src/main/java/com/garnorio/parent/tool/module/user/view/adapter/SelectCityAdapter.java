/*
 * Binds each EnumBean into a city row of the login_item_select_city layout through data binding,
 * and forwards a tap on the row's relativeItem to the inherited listener along with that row's
 * binding and position.
 */
package com.garnorio.parent.tool.module.user.view.adapter;

import android.content.Context;
import android.view.View;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.databinding.LoginItemSelectCityBinding;

/**
 * 选择城市列表的适配器
 *
 */
public class SelectCityAdapter extends BaseDataBindingAdapter<EnumBean, LoginItemSelectCityBinding> {

    private Context mContext;

    /**
     * Unlike the campus and class adapters, this one must be built with a Context, which it keeps
     * in mContext.
     */
    public SelectCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_item_select_city;
    }

    @Override
    protected void bindData(final LoginItemSelectCityBinding binding, EnumBean bean, final int position) {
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
