/*
 * Shows the rows of a course cart list and keeps a running total of the checked rows' prices in
 * totalPrice. addModels adds the checked items' prices when rows arrive. The checkbox handler adds
 * or subtracts one row's price when it is clicked, remove subtracts a checked row's price before
 * dropping it, and clearData resets the total to zero. getTotalPrice formats the total with two
 * decimals. Row clicks, checkbox clicks and remove taps go to an optional OnItemClickListener.
 * getCheckedIds joins the checked rows' cart ids with commas.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.extra.model.ExtraShopCartListBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 加餐的购物车
 */

public class ExtraShopCartAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows in adapter-position order. The constructor creates it, so it is not null
     * afterwards.
     */
    private List<ExtraShopCartListBean.ItemCourse> models;
    /**
     * Optional; while it is null, clicks still toggle checked state and the total but notify no
     * one.
     */
    private OnItemClickListener itemClickListener;

    // 总价
    private double totalPrice = 0.0;

    /**
     * The field has no initializer, so this check is always true here and an empty list is
     * created.
     */
    public ExtraShopCartAdapter() {
        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item layout's root layout_* attributes are not
        // resolved against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.extra_recycle_item_shop_cart, null);
        return new ItemCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The application context is used only for string resources here.
        Context mContext = App.getInstance().getApplicationContext();
        ItemCourseHolder holder = (ItemCourseHolder) viewHolder;
        final ExtraShopCartListBean.ItemCourse contentBean = getItem(position);

        holder.tvCourseName.setText(contentBean.getCourseName());
        holder.tvHourTime.setText(contentBean.getSemesterName());

        // Reparses the sell time and reformats it as month-day hour:minute plus a suffix string.
        // Any exception is caught and printed, and the view's text is then left as it was.
        try {
            String dateStr = TimeUtils.date2String(TimeUtils.string2Date(contentBean.getSellTime()),
                    new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())) + mContext.getString(R.string.extra_on_sale);
            holder.tvSaleTime.setText(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sale time is hidden when getIsBuy is true and shown when it is false.
        holder.tvSaleTime.setVisibility(contentBean.getIsBuy() ? View.GONE : View.VISIBLE);

        holder.tvPrice.setText(mContext.getString(R.string.extra_course_price_format,
                String.valueOf(contentBean.getCoursePrice())));

        holder.tvWeekDay.setText(contentBean.getWeekStr());

        // The box shows checked only if the row is both buyable and flagged checked. Rows with
        // getIsBuy false get a disabled box, so they cannot be toggled from here.
        holder.cbCheckBox.setChecked(contentBean.getIsBuy() && contentBean.isChecked());
        holder.cbCheckBox.setEnabled(contentBean.getIsBuy());

        // Hands the listener the bound item and the position it had when this row was bound.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemReoveClick(contentBean, position);
                }
            }
        });
        // Toggles the item's own checked flag rather than reading the box, and moves its price
        // into or out of totalPrice. Example: with a total of 30.0, clicking an unchecked 20.0 row
        // gives 50.0, and clicking it again gives 30.0. The listener gets no arguments, so it must
        // read getTotalPrice or getCheckedIds itself.
        holder.cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentBean.isChecked()) {
                    totalPrice = totalPrice - contentBean.getCoursePrice();
                    contentBean.setChecked(false);
                } else {
                    totalPrice = totalPrice + contentBean.getCoursePrice();
                    contentBean.setChecked(true);
                }
                if (itemClickListener != null) {
                    itemClickListener.itemCheckBoxClick();
                }
            }
        });
        // A tap anywhere on the row forwards the bound item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemCourseClick(contentBean);
                }
            }
        });
    }

    /**
     * A checked row's price leaves the total first, so totalPrice keeps covering only the checked
     * rows that remain.
     */
    public void remove(ExtraShopCartListBean.ItemCourse contentBean) {
        if (contentBean.isChecked()) {
            totalPrice -= contentBean.getCoursePrice();
        }
        // The index is taken before removal because afterwards it can no longer be found. indexOf
        // matches the first element that is equal by equals.
        int positionStart = models.indexOf(contentBean);
        models.remove(contentBean);
        notifyItemRangeRemoved(positionStart, 1);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Delegates to List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public ExtraShopCartListBean.ItemCourse getItem(int position) {
        return models.get(position);
    }

    /**
     * Clears the total together with the rows so that the two stay consistent.
     */
    public void clearData() {
        totalPrice = 0.0;
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * The null test never passes after construction. An empty list gives "".
     */
    public String getCheckedIds() {
        if (null == models || models.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < models.size(); i++) {
            ExtraShopCartListBean.ItemCourse itemCourse = models.get(i);
            // Example: checked cart ids 12 and 7 build "12,7," and the trailing comma is then
            // dropped, giving "12,7".
            if (itemCourse.isChecked()) {
                stringBuilder.append(itemCourse.getShoppingCartId());
                stringBuilder.append(",");
            }
        }
        // When nothing is checked the builder is empty, nothing is deleted and "" is returned.
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    public void addModels(List<ExtraShopCartListBean.ItemCourse> models) {
        // Added checked items count in the total when they arrive, not each time a row is bound.
        for (ExtraShopCartListBean.ItemCourse itemCourse : models) {
            // Example: adding a 20.0 unchecked item and a 15.5 checked one raises the total by
            // 15.5.
            if (itemCourse.isChecked()) {
                totalPrice += itemCourse.getCoursePrice();
            }
        }
        // New rows are appended after the existing ones.
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Formats with two decimals and at least one integer digit, using DecimalFormat's default
     * half-even rounding. For example, 0.0 becomes "0.00" and 12.5 becomes "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public String getTotalPrice() {
        return decimalFormat.format(totalPrice);
    }

    /**
     * Callbacks for remove taps, checkbox toggles (sent after the total has changed) and whole-row
     * taps.
     */
    public interface OnItemClickListener {
        void itemReoveClick(ExtraShopCartListBean.ItemCourse contentBean, int position);

        void itemCheckBoxClick();

        void itemCourseClick(ExtraShopCartListBean.ItemCourse contentBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    class ItemCourseHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView tvWeekDay;
        TextView tvCourseName;
        TextView tvHourTime;
        TextView tvSaleTime;
        TextView tvPrice;
        TextView tvRemove;
        CheckBox cbCheckBox;
        FrameLayout flCheckBox;

        public ItemCourseHolder(View view) {
            super(view);
            rootView = view;
            tvWeekDay = (TextView) view.findViewById(R.id.tv_week_day);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvHourTime = (TextView) view.findViewById(R.id.tv_hour_time);
            tvSaleTime = (TextView) view.findViewById(R.id.tv_sale_time);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvRemove = (TextView) view.findViewById(R.id.tv_remove);
            cbCheckBox = (CheckBox) view.findViewById(R.id.cb_checkbox);
            flCheckBox = (FrameLayout) view.findViewById(R.id.fl_checkbox);
        }
    }
}
