/*
 * Shows a list that mixes month header rows with selectable campsite action rows. Each model's
 * getLayoutType picks the row kind (2 for a month, 1 for an action), and getSpanSize gives its
 * width. Callers load data through addModels, which replaces the list and redraws every row; rows
 * are then bound in the payload-aware onBindViewHolder. Taps on a row or on its checkbox area go
 * to the registered OnItemClickListener with the bean and position. The adapter never changes a
 * bean's checked flag itself, so the listener must update it and notify the adapter.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemActionBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemMonthBean;
import com.garnorio.parent.tool.module.campsite.model.ICampsiteOptionalActionItem;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选项目
 */
public class CampsiteOptionalActionListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list owned by the adapter; addModels copies the caller's items into it rather than
     * keeping the caller's list.
     */
    private List<ICampsiteOptionalActionItem> models;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Starts with an empty list, so getItemCount is zero until addModels is called.
     */
    public CampsiteOptionalActionListAdapter() {

        if (models == null) {
            models = new ArrayList<>();
        }
    }

    /**
     * The view type comes from getItemViewType, so the codes here must match the values the models
     * return. Views are inflated without a parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2: month header, 1: action item
        if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.campsite_recycle_item_optional_action_month, null);
            return new ItemMonthHolder(view);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.campsite_recycle_item_optional_action, null);
            return new ItemActionHolder(view);
        }

        return null;
    }

    /**
     * Left empty because RecyclerView calls the overload with payloads below, and all binding is
     * done there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getLayoutType();
    }

    /**
     * Casts the holder and the model by view type: a model that returns 2 must be a month bean and
     * one that returns 1 an action bean, or the casts throw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, @NonNull List payloads) {

        int type = getItemViewType(position);

        switch (type) {
            case 2:
                ItemMonthHolder monthHolder = (ItemMonthHolder) holder;
                CampsiteOptionalActionItemMonthBean timeBean = (CampsiteOptionalActionItemMonthBean) getItem(position);
                // For example, a month of 5 is shown as "5月".
                monthHolder.tvMonth.setText(timeBean.getMonth() + "月");

                break;
            case 1:

                final ItemActionHolder actionHolder = (ItemActionHolder) holder;
                final CampsiteOptionalActionItemActionBean actionBean = (CampsiteOptionalActionItemActionBean) getItem(position);

                // An empty payload list means a full bind. A non-empty one, as sent by
                // notifyItemChanged with a payload, refreshes only the checkbox, so the image and
                // texts are not reloaded.
                if (payloads.isEmpty()) {

                    ImageLoadUtil.loadImage(actionHolder.ivActionPic, actionBean.getItemAction().getPicUrl());

                    actionHolder.tvActionName.setText(actionBean.getItemAction().getCampsiteName());
                    actionHolder.tvPrice.setText(actionBean.getItemAction().getTotalFee());
                    // Fills a string resource template with the campsite type and the formatted
                    // departure date to make one line.
                    actionHolder.tvTypeAndDate.setText(actionHolder.tvTypeAndDate.getContext().getString(
                            R.string.campsite_type_date_format, actionBean.getItemAction().getCampsiteType(), actionBean.getItemAction().getDepartureDateFormat()));


                    actionHolder.cbCheckBox.setChecked(actionBean.getItemAction().isChecked());
                } else {

                    actionHolder.cbCheckBox.setChecked(actionBean.getItemAction().isChecked());
                }


                // Listeners are set again on every bind, replacing those left on a recycled
                // holder; the position passed to the callback is the one this bind received.
                actionHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null)
                            itemClickListener.itemCourseClick(actionBean, position);
                    }
                });


                // The frame, not the checkbox, receives the checkbox-area listener; the checkbox
                // itself is only set from the bean's flag.
                actionHolder.flCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null)
                            itemClickListener.itemCheckBoxClick(actionBean, position);
                    }
                });

                break;
        }
    }

    /**
     * Returns the span the model asks for, for a layout manager that sizes rows by span.
     */
    public int getSpanSize(int position) {
        return models.get(position).getSpanSize();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public ICampsiteOptionalActionItem getItem(int position) {
        return models.get(position);
    }

    /**
     * Replaces the current items instead of appending, then redraws the whole list; a null
     * argument throws from addAll.
     */
    public void addModels(List<ICampsiteOptionalActionItem> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }


    public void setOnClickListener(OnItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }


    /**
     * Both callbacks get the action bean and the adapter position it was bound at.
     */
    public interface OnItemClickListener {

        void itemCheckBoxClick(CampsiteOptionalActionItemActionBean bean, int position);

        void itemCourseClick(CampsiteOptionalActionItemActionBean bean, int position);
    }


    class ItemMonthHolder extends RecyclerView.ViewHolder {

        TextView tvMonth;

        public ItemMonthHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
        }
    }

    //营地和历程
    class ItemActionHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, which receives the row click listener.
         */
        View rootView;
        ImageView ivActionPic;
        TextView tvActionName;
        TextView tvTypeAndDate;
        TextView tvPrice;

        CheckBox cbCheckBox;
        FrameLayout flCheckBox;

        public ItemActionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivActionPic = itemView.findViewById(R.id.iv_action_pic);
            tvActionName = itemView.findViewById(R.id.tv_action_name);
            tvTypeAndDate = itemView.findViewById(R.id.tv_type_and_date);
            tvPrice = itemView.findViewById(R.id.tv_price);

            flCheckBox = itemView.findViewById(R.id.fl_check);
            cbCheckBox = itemView.findViewById(R.id.cb_checkbox);
        }
    }


}
