/*
 * Lists travelers, each with a checkbox, an edit control and a delete control, and keeps a running
 * list of the travelers the user checks. A checkbox tap flips the bean's checked flag and adds the
 * bean to selectedList or removes it; getSelectedTraveler hands that list out. An edit tap copies
 * the traveler into a new CampsiteTravelerItemBean and opens the update screen. Delete taps are
 * left to the library's child click listener.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteUpdateTravelerActivity;

import java.util.ArrayList;
import java.util.List;

public class CampsiteSelectTravelerAdapter extends BaseQuickAdapter<CampsiteSelectTravelerListBean.ItemBean, BaseViewHolder> {

    /**
     * Holds only beans checked by a tap here; a bean that arrives already checked is not in it
     * until it is unchecked and checked again. A removal drops the first equal entry.
     */
    private List<CampsiteSelectTravelerListBean.ItemBean> selectedList = new ArrayList<>();

    public CampsiteSelectTravelerAdapter() {
        super(R.layout.campsite_recycle_item_traveler);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CampsiteSelectTravelerListBean.ItemBean item) {

        final Context context = App.getInstance().getApplicationContext();

        // The checkbox starts from the bean's flag; addOnClickListener routes delete taps to the
        // adapter's item child click listener.
        helper.setText(R.id.tv_name, item.getNameChs())
                .setText(R.id.tv_phone, item.getPhone())
                .setChecked(R.id.cb_checkbox, item.isChecked())
                .addOnClickListener(R.id.iv_delete);

        // Toggles from the bean's flag, not from the view's state, so the bean, the checkbox and
        // selectedList stay in step.
        helper.getView(R.id.cb_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    item.setChecked(false);
                    ((CheckBox) v).setChecked(false);

                    selectedList.remove(item);
                } else {
                    item.setChecked(true);
                    ((CheckBox) v).setChecked(true);

                    selectedList.add(item);
                }
            }
        });

        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh bean rather than passing the list item itself; the card list is
                // passed as the same reference.
                CampsiteTravelerItemBean bean = new CampsiteTravelerItemBean();
                bean.setNameChs(item.getNameChs());
                bean.setNameEng(item.getNameEng());
                bean.setNamePinyin(item.getNamePinyin());
                bean.setSex(item.getSex());
                bean.setBirthday(item.getBirthdayYMD());
                bean.setPhone(item.getPhone());

                bean.setTravelerCardsList(item.getTravlerCardBeanList());

                bean.setScheduleId(item.getScheduleId());


                bean.setTravelerType(item.getTravelerType());
                bean.setCampsiteId(item.getCampsiteId());
                bean.setTravelerId(item.getTravelerId());
                bean.setTravelerCardsList(item.getTravlerCardBeanList());

                // Started with the application context captured above.
                CampsiteUpdateTravelerActivity.start(context, item.getScheduleId(), bean);

            }
        });
    }

    /**
     * Returns the live list, so later taps show up in it and any change the caller makes alters
     * the adapter's selection.
     */
    public List<CampsiteSelectTravelerListBean.ItemBean> getSelectedTraveler() {
        return selectedList;
    }
}
