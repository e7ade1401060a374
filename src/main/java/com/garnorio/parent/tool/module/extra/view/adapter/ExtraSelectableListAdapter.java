/*
 * Shows a mixed list of week-day headers and selectable course rows. Each item's getLayoutType
 * picks its row kind (1 for a course, 2 for a week day), and its getSpanSize supplies its grid
 * span. addModels replaces the whole list and refreshes it. Binding happens in the payload
 * overload of onBindViewHolder: a full bind fills a course row's picture, texts and checkbox,
 * while a bind with payloads only updates the checkbox. Taps on a course row or on its checkbox
 * frame are reported through the listener set by setOnItemRecordClickListener.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemCourseBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemWeekBean;
import com.garnorio.parent.tool.module.extra.model.IExtraSelectableItem;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtraSelectableListAdapter extends RecyclerView.Adapter {

    /**
     * Holds items of both kinds in display order. It is created in the constructor, and addModels
     * clears it and refills it in place.
     */
    private List<IExtraSelectableItem> models;
    /**
     * Optional. Taps are ignored while this is null.
     */
    private OnItemClickListener itemClickListener;

    public ExtraSelectableListAdapter() {
        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type comes from getItemViewType, so 2 here means a week-day header and 1 means
        // a course row. No holder is created for any other type.
        if (i == 2) {
            View view = View.inflate(viewGroup.getContext(), R.layout.extra_recycle_item_selectable_week, null);
            ItemWeekDayHolder viewHolder = new ItemWeekDayHolder(view);
            return viewHolder;
        }
        if (i == 1) {
            View view = View.inflate(viewGroup.getContext(), R.layout.extra_recycle_item_selectable_course, null);
            ItemCourseHolder viewHolder = new ItemCourseHolder(view);
            return viewHolder;
        }
        return null;
    }

    /**
     * Required by RecyclerView.Adapter, but RecyclerView does not reach it here because the
     * overridden payload version below does all of the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        // The item itself supplies its view type, and a holder is created only when it returns 1
        // or 2.
        return models.get(position).getLayoutType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i, @NonNull List payloads) {
        switch (getItemViewType(i)) {
            case 1://课程
                ItemCourseHolder courseHolder = (ItemCourseHolder) viewHolder;
                // The first row, of either kind, gets 42 dp of top padding. Every other position
                // sets the padding back to zero, because a recycled holder may have been the first
                // row before.
                if (i == 0) {
                    courseHolder.rootView.setPadding(0, SizeUtils.dp2px(42), 0, 0);
                } else {
                    courseHolder.rootView.setPadding(0, 0, 0, 0);
                }
                final ExtraSelectableItemCourseBean courseBean = (ExtraSelectableItemCourseBean) getItem(i);
                // An empty payload list means a full bind. A non-empty list, as sent by
                // notifyItemChanged with a payload, only refreshes the checkbox and skips
                // reloading the image and texts.
                if (payloads.isEmpty()) {
                    ImageLoadUtil.loadImage(courseHolder.ivPic, courseBean.getItemCourse().getPicUrl());
                    courseHolder.tvCourseName.setText(courseBean.getItemCourse().getCourseName());
                    courseHolder.tvSubjectName.setText(courseBean.getItemCourse().getSubjectName());
                    // The section count and the total fee are filled into one format string
                    // resource.
                    courseHolder.tvBottomInfo.setText(
                            courseHolder.tvBottomInfo.getContext().getString(R.string.extra_course_section_and_price_format,
                                    courseBean.getItemCourse().getCourseSection(), courseBean.getItemCourse().getTotalFee())
                    );
                    courseHolder.cbCheckBox.setChecked(courseBean.getItemCourse().isChecked());
                } else {
                    courseHolder.cbCheckBox.setChecked(courseBean.getItemCourse().isChecked());
                }
                // Listeners are set on both full and partial binds, so each one captures the
                // current bean and the position i.
                courseHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.itemCourseClick(courseBean, i);
                        }
                    }
                });
                // Taps on the frame around the checkbox are reported as itemCheckBoxClick,
                // separately from the whole-row itemCourseClick.
                courseHolder.flCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.itemCheckBoxClick(courseBean, i);
                        }
                    }
                });
                break;
            case 2:
                ItemWeekDayHolder weekHolder = (ItemWeekDayHolder) viewHolder;
                if (i == 0) {
                    weekHolder.rootView.setPadding(0, SizeUtils.dp2px(42), 0, 0);
                } else {
                    weekHolder.rootView.setPadding(0, 0, 0, 0);
                }
                ExtraSelectableItemWeekBean timeBean = (ExtraSelectableItemWeekBean) getItem(i);
                // Week-day headers have no payload handling and always set their text again.
                weekHolder.tvWeekDay.setText(timeBean.getWeek());
                break;
        }

    }

    /**
     * Returns the span that the item at this position reports for itself, for use in a grid
     * layout's span size lookup. Throws for any position outside the list.
     */
    public int getSpanSize(int position) {
        return models.get(position).getSpanSize();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public IExtraSelectableItem getItem(int position) {
        return models.get(position);
    }

    public void addModels(List<IExtraSelectableItem> models) {
        // Clearing before adding makes this a replacement, not an append. The elements of the
        // caller's list are copied into this adapter's own list.
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    // region 自定义item
    class ItemWeekDayHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView tvWeekDay;

        public ItemWeekDayHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvWeekDay = itemView.findViewById(R.id.tv_week_day);
        }
    }

    class ItemCourseHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView ivPic;
        TextView tvCourseName;
        TextView tvSubjectName;
        TextView tvBottomInfo;
        FrameLayout flCheckBox;
        CheckBox cbCheckBox;

        public ItemCourseHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
            tvBottomInfo = (TextView) itemView.findViewById(R.id.tv_bottom_info);
            flCheckBox = itemView.findViewById(R.id.fl_check);
            cbCheckBox = (CheckBox) itemView.findViewById(R.id.cb_checkbox);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns click reporting off.
     */
    public void setOnItemRecordClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both callbacks receive the bound bean and the position that was captured at bind time.
     */
    public interface OnItemClickListener {
        void itemCourseClick(ExtraSelectableItemCourseBean courseBean, int position);

        void itemCheckBoxClick(ExtraSelectableItemCourseBean courseBean, int position);
    }
    //endregion

}
