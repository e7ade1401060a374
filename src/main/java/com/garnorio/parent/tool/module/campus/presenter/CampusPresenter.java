/*
 * Builds the fixed list of campus menu entries for the campus view. Each entry pairs a string
 * resource with a drawable, both looked up through the Context kept from construction.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.bean.CampusBean;
import com.garnorio.parent.tool.module.campus.inf.CampusSet;

import java.util.ArrayList;
import java.util.List;

public class CampusPresenter extends RxPresenter<CampusSet.View> implements CampusSet.Presenter {

    private Context mContext;

    public CampusPresenter(Context context) {
        mContext = context;
    }

    /**
     * Returns a new list on every call with four entries, in the order of campus_notice,
     * campus_daliy, campus_attendance and campus_buy. The bean variable is reassigned after each
     * add, so every entry is a separate object. mContext must be able to reach the app resources.
     */
    public List<CampusBean> requestData() {
        List<CampusBean> list = new ArrayList<>();
        CampusBean bean = new CampusBean();
        bean.setModelName(mContext.getResources().getString(R.string.campus_notice));
        bean.setDrawable(mContext.getResources().getDrawable(R.drawable.campus_icon_notice));
        list.add(bean);
        bean = new CampusBean();
        bean.setModelName(mContext.getResources().getString(R.string.campus_daliy));
        bean.setDrawable(mContext.getResources().getDrawable(R.drawable.campus_icon_daily));
        list.add(bean);
        bean = new CampusBean();
        bean.setModelName(mContext.getResources().getString(R.string.campus_attendance));
        bean.setDrawable(mContext.getResources().getDrawable(R.drawable.campus_icon_attendance));
        list.add(bean);
        bean = new CampusBean();
        bean.setModelName(mContext.getResources().getString(R.string.campus_buy));
        bean.setDrawable(mContext.getResources().getDrawable(R.drawable.campus_icon_shop));
        list.add(bean);

        return list;
    }

}
