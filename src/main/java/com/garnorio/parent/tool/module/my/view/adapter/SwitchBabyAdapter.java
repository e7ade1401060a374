/*
 * Lists the user's children so one can be chosen as the current child. Each row shows the age,
 * derived from the birthday string, along with the name and the campus and class. A select icon
 * marks the child whose studentId matches UserManager's current child, and a boy or girl portrait
 * reflects sex. Tapping a row stores that child as current in UserManager, then notifies the
 * listener.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;
import android.view.View;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyRecyclerItemSwitchBabyBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

/**
 * 类描述：切换宝贝适配器
 */
public class SwitchBabyAdapter extends BaseDataBindingAdapter<UserInfoBean.StudentListBean, MyRecyclerItemSwitchBabyBinding> {

    private Context mContext;

    public SwitchBabyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_recycler_item_switch_baby;
    }

    @Override
    protected void bindData(final MyRecyclerItemSwitchBabyBinding binding, final UserInfoBean.StudentListBean bean, int position) {
        //Item布局
        binding.setBean(bean);
        String nameChs = bean.getNameChs();
        String birthday = bean.getBirthday();
        String campusName = bean.getCampusName();
        String className = bean.getClassName();
        int sex = bean.getSex();
        int studentId = bean.getStudentId();
        // The age comes from the birthday string via TimeUtil and fills the discover_baby_age
        // format.
        int babyAge = TimeUtil.getAgeFromBirthTime(birthday);
        binding.tvAge.setText(String.format(mContext.getResources().getString(R.string.discover_baby_age), babyAge));
        binding.tvBabyName.setText(nameChs);
        // Three spaces separate campus and class, giving text such as campus, then a gap, then the
        // class name.
        binding.tvClass.setText(campusName + "   " + className);
        // 当前选择的宝贝
        UserInfoBean.StudentListBean currentBabyInfo = UserManager.getInstance().getCurrentBabyInfo();
        // Needs a current child in UserManager; rows are matched by studentId, so the matching row
        // shows selected even when it holds a different bean object.
        int currentStudentId = currentBabyInfo.getStudentId();
        if (studentId == currentStudentId) {
            binding.ivSelect.setBackground(mContext.getResources().getDrawable(R.drawable.my_icon_baby_select));
        } else {
            binding.ivSelect.setBackground(mContext.getResources().getDrawable(R.drawable.my_icon_baby_unselect));
        }

        // Only sex 1 or 2 sets a portrait; any other value leaves the background the view already
        // had.
        if (sex == 1) {
            binding.ivPottrait.setBackground(mContext.getResources().getDrawable(R.drawable.discover_icon_baby_boy));
        } else if (sex == 2) {
            binding.ivPottrait.setBackground(mContext.getResources().getDrawable(R.drawable.discover_icon_baby_girl));
        }
        //事件监听
        binding.relativeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current child is stored before the listener runs, so the listener already
                // sees the new selection; the listener must be set before a row is tapped.
                UserManager.getInstance().setCurrentBabyInfo(bean);
                mOnItemClickListener.itemClick();
            }
        });
    }

    /**
     * Null until setOnItemClickListener is called; it receives no arguments, so callers read the
     * choice back from UserManager.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void itemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
