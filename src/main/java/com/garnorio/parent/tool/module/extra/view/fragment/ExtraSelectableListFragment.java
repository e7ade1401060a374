/*
 * Shows the courses that can be pre-selected in a two-column grid. Above the grid sit a filter bar
 * (term, type, week) and a cart counter. initData asks the presenter for the three filter lists,
 * and the presenter answers through setCourseType/Term/Week, setDatas and requestComplete. Picking
 * a filter in the shared popup writes its id into the presenter's matching field and re-requests
 * the list. Scrolling slides the filter bar out of view or back in through two animators that
 * share the showMenu flag. Checkbox taps go to addToCart or delCart, and addOrDelCartSucc then
 * updates the count that gates the cart button.
 */
package com.garnorio.parent.tool.module.extra.view.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraFragmentSelectableListBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPFragment;
import com.garnorio.parent.tool.module.extra.inf.ExtraSelectableListSet;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemCourseBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;
import com.garnorio.parent.tool.module.extra.model.IExtraSelectableItem;
import com.garnorio.parent.tool.module.extra.presenter.ExtraSelectableListPresenter;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSelectableCourseDetailActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraShopCartActivity;
import com.garnorio.parent.tool.module.extra.view.adapter.ExtraSelectableListAdapter;
import com.garnorio.parent.tool.module.extra.view.widget.CourseScreeningPopMenu;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可优先选选课程列表
 * */
public class ExtraSelectableListFragment extends BaseMVPFragment<ExtraSelectableListPresenter, ExtraFragmentSelectableListBinding> implements ExtraSelectableListSet.View, BaseQuickAdapter.OnItemClickListener ,PopupWindow.OnDismissListener{

    /**
     * Assigned in initView after the span lookup and item decoration that read it are attached;
     * they only run once the RecyclerView lays out items, which needs this adapter to be set.
     */
    private ExtraSelectableListAdapter  adapter;

    /**
     * Cart count as last reported by setDatas or addOrDelCartSucc; while it is 0, click refuses to
     * open the cart.
     */
    private int selectedNum = 0;

    /**
     * These start as empty lists in initData and are replaced whole by the setCourse* callbacks;
     * refresh and onRefresh treat an empty list as not loaded yet and ask for it again.
     */
    List<CourseEnumBean> courseTypeList;//课程分类列表
    List<CourseEnumBean> courseTermList;//课程学期列表
    List<CourseEnumBean> courseWeekList;//课程周列表

    /**
     * One popup serves all three filters; its getType() tells onItemClick and onDismiss which
     * header to update, so click always sets the type before showing it.
     */
    CourseScreeningPopMenu popMenu;//筛选菜单

    /**
     * Both animators are built on first use with the bar height measured at that moment, then
     * reused; each drives llMenu's translationY between 0 and minus that height.
     */
    ValueAnimator showAnimator;//显示菜单的动画
    ValueAnimator hindeAnimator;//放回菜单的动画

    /**
     * True while the bar is shown or sliding in. It is set when an animation starts, not when it
     * ends, so a cancelled animation still leaves the flag pointing to its direction. It starts
     * true because the bar begins visible.
     */
    boolean showMenu = true;

    int refreshHeight = 0;

    public static ExtraSelectableListFragment newInstance() {
        ExtraSelectableListFragment fragment = new ExtraSelectableListFragment();
        return fragment;
    }

    @Override
    public int setContentView() { return R.layout.extra_fragment_selectable_list; }

    @Override
    protected void initView() {
        binding.setFragment(this);

        refreshHeight = binding.smartRefresh.getHeight();

        // Two spans per row; adapter.getSpanSize decides per position whether an item takes one
        // column or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // 设置GridLayoutManager 的SpanSize
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        //recyclerView 设置滚动时的监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy > 0 means the content moves up. The bar hides only after the estimated scroll
                // distance passes the bar's own height, e.g. a 48px bar stays until more than 48px
                // have been scrolled. Any dy <= 0, including 0, asks to show it again.
                if(dy > 0) {//向上滚动 ， 退出菜单
                    if (getScollYDistance(binding.recyclerView) > binding.llMenu.getHeight()) {//超出布局长度，菜单隐藏
                        hideMenu();
                    }
                }else {//向下，延伸菜单
                    showMenu();
                }
            }
        });
        //设置分割线
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only course items get spacing. The left column (ownCols 0) gets 14dp outside and
                // 7dp inside, the right column the mirror, so the edges have 14dp and the gap
                // between the columns is 7+7=14dp. Every item gets 12dp above and below; other
                // items and other ownCols values keep zero offsets.
                int position = parent.getChildAdapterPosition(view);
                IExtraSelectableItem pathDetailItem = adapter.getItem(position);
                if (pathDetailItem instanceof ExtraSelectableItemCourseBean) {
                    int ownCols = ((ExtraSelectableItemCourseBean) pathDetailItem).getOwnCols();
                    if (ownCols == 0) { //左边
                        outRect.set(SizeUtils.dp2px(14), SizeUtils.dp2px(12), SizeUtils.dp2px(7), SizeUtils.dp2px(12));
                    } else if (ownCols == 1) {//右边
                        outRect.set(SizeUtils.dp2px(7), SizeUtils.dp2px(12), SizeUtils.dp2px(14), SizeUtils.dp2px(12));
                    }
                }
            }
        });
        adapter = new ExtraSelectableListAdapter();
        // listener is set where the field is declared, so it already exists when initView runs.
        adapter.setOnItemRecordClickListener(listener);
        binding.recyclerView.setAdapter(adapter);


        // The fragment listens to the popup both for item picks and for dismissal, which resets
        // the header arrow.
        popMenu = new CourseScreeningPopMenu(mContext);
        popMenu.setOnDismissListener(this);
        popMenu.setOnItemClickListener(this);
    }

    /**
     * 显示筛选菜单
     * */
    private void showMenu(){
        // Cancels a running hide so the two animators do not both write translationY. The show
        // animation then restarts from the full hidden offset, whatever point the hide reached.
        if (hindeAnimator != null && hindeAnimator.isRunning()) {
            hindeAnimator.cancel();
        }
        if (showAnimator == null) {
            showAnimator = ValueAnimator.ofInt(-binding.llMenu.getHeight(), 0);
            showAnimator.setDuration(300);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.llMenu.setTranslationY((Integer) animation.getAnimatedValue());
                }
            });
            showAnimator.addListener(new CustomAnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showMenu = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        }
        // onScrolled calls this on every non-positive step; the guard starts the animation only
        // when the bar counts as hidden and it is not already sliding in, so repeated calls do not
        // restart it.
        if (!showMenu && ! showAnimator.isRunning()) {
            showAnimator.start();
        }
    }

    /**
     * 隐藏筛选菜单
     * */
    private void hideMenu(){
        // Mirror of showMenu: stops a running show and, guarded by the flag, slides the bar from 0
        // up to minus its height.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        if (hindeAnimator == null) {
            hindeAnimator = ValueAnimator.ofInt(0, -binding.llMenu.getHeight());
            hindeAnimator.setDuration(300);
            hindeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.llMenu.setTranslationY((Integer) animation.getAnimatedValue());
                }
            });
            hindeAnimator.addListener(new CustomAnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showMenu = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        }
        if (showMenu && !hindeAnimator.isRunning()) {
            hindeAnimator.start();
        }
    }

    /**
     * 获取相对于屏幕高度的滑动距离
     *
     * @param recyclerView 手指滑动的RecyclerView
     * @return 手指滑动的距离
     */
    public int getScollYDistance(RecyclerView recyclerView) {
        // Estimates the offset as the first visible item's row index times that item's height,
        // minus its top. For example, with spanCount 2, position 5, height 200 and top -30, the
        // result is (5/2)*200+30 = 430. This relies on every row being as tall as that first item.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // 获取当前屏幕显示的第一个Item的位置
        int position = layoutManager.findFirstVisibleItemPosition();
        // 获取该Item的View(对象)
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        // 获取Item的高度
        int itemHeight = firstVisiableChildView.getHeight();
        return (position / spanCount) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * The lists are created before the requests so the size checks in refresh never meet null when
     * a response is still pending.
     */
    @Override
    protected void initData() {
        courseTypeList = new ArrayList<>();
        courseTermList = new ArrayList<>();
        courseWeekList = new ArrayList<>();
        mPresenter.getCourseType();
        mPresenter.getCourseTerm();
        mPresenter.getCourseWeek();
    }

    @Override
    protected void setListener() {
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-requests each filter list that is still empty. The else belongs only to the
                // term check, so the course list itself is requested here only when the term list
                // has already loaded.
                if (courseTypeList.size() == 0){
                    mPresenter.getCourseType();
                }
                if (courseWeekList.size() == 0){
                    mPresenter.getCourseWeek();
                }
                if (courseTermList.size() == 0){
                    mPresenter.getCourseTerm();
                }
                else{
                    mPresenter.requestExtraSelectableList();
                }
            }
        });
    }


    @Override
    public void click(View view) {
        // Each filter header turns its arrow up, hands the popup its type and its list, and shows
        // it below the bar; onDismiss turns the arrow back down.
        switch (view.getId()){
            case R.id.ll_term://学期选择
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_triangle_up);
                drawable0.setBounds(0,0,drawable0.getMinimumWidth(),drawable0.getMinimumHeight());
                binding.tvTerm.setCompoundDrawables(null,null,drawable0,null);
                popMenu.setType(CourseScreeningPopMenu.Type.TERM);
                popMenu.setList(courseTermList);
                showPopMenu();
                break;
            case R.id.ll_type://标签选择
                Drawable drawable = getResources().getDrawable(R.drawable.ic_triangle_up);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                binding.tvType.setCompoundDrawables(null,null,drawable,null);
                popMenu.setType(CourseScreeningPopMenu.Type.TYPE);
                popMenu.setList(courseTypeList);
                showPopMenu();
                break;
            case R.id.ll_week://周选择
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_triangle_up);
                drawable2.setBounds(0,0,drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
                binding.tvWeek.setCompoundDrawables(null,null,drawable2,null);
                popMenu.setType(CourseScreeningPopMenu.Type.WEEK);
                popMenu.setList(courseWeekList);
                showPopMenu();
                break;
            case R.id.fl_shop_cart://进入购物车
                // An empty cart is not opened; a toast explains why instead.
                if (selectedNum == 0){
                    ToastUtil.showToast(getString(R.string.pay_no_select_course));
                    return;
                }
                ExtraShopCartActivity.start(getActivity());
                break;
        }
    }

    @Override
    protected ExtraSelectableListPresenter getPresenter() {
        return new ExtraSelectableListPresenter(getActivity());

    }

    @Override
    public void setDatas(List<IExtraSelectableItem> list,int selectedNum) {
        // A count of 0 or less shows the add-course prompt instead of the count format.
        this.selectedNum = selectedNum;
        if (selectedNum > 0){
            binding.tvSelectNum.setText(getString(R.string.extra_selected_course_num_format,selectedNum));
        }
        else{
            binding.tvSelectNum.setText(getString(R.string.extra_add_course));
        }
        adapter.addModels(list);
    }

    @Override
    public void addOrDelCartSucc(ExtraSelectableListBean.ItemCourse itemCourse, boolean isAdd,int position,int cartCount) {
        // The count from the callback replaces the local one. The item's checked state follows
        // isAdd, and only that row is rebound, with a payload the adapter can use for a partial
        // update. The count format is used here even when cartCount is 0.
        selectedNum = cartCount;
        itemCourse.setChecked(isAdd);
        binding.tvSelectNum.setText(getString(R.string.extra_selected_course_num_format,cartCount));
        adapter.notifyItemChanged(position,"addOrDelCartSucc");
    }

    @Override
    public void refresh(){
        // Same rule as onRefresh: first any missing filter list, then the course list only if the
        // term list is present.
        if (courseTypeList.size() == 0){
            mPresenter.getCourseType();
        }
        if (courseWeekList.size() == 0){
            mPresenter.getCourseWeek();
        }
        if (courseTermList.size() == 0){
            mPresenter.getCourseTerm();
        }
        else{
            mPresenter.requestExtraSelectableList();
        }
    }

    @Override
    public void requestComplete() {
        // Ends the pull-to-refresh animation that smartRefresh started.
        binding.smartRefresh.finishRefresh();
    }

    @Override
    public void setCourseType(List<CourseEnumBean> list) {
        this.courseTypeList = list;
    }

    /**
     * Labels the term header with the first entry; mPresenter.term is not set here.
     */
    @Override
    public void setCourseTerm(List<CourseEnumBean> list) {
        this.courseTermList = list;
        if (list.size() > 0) {
            CourseEnumBean courseEnumBean = list.get(0);
            binding.tvTerm.setText(courseEnumBean.getEnumValue());
        }
    }

    @Override
    public void setCourseWeek(List<CourseEnumBean> list) {
        this.courseWeekList = list;
    }

    private void showPopMenu(){
        // The guard keeps a second tap on a header from showing the popup again while it is open.
        if (!popMenu.isShowing()){
            popMenu.showAsDropDown(binding.llMenu);
        }
    }

    private void hidePopMenu(){
        if (popMenu.isShowing()){
            popMenu.dismiss();
        }
    }

    /**
     * The adapter parameter here is the popup's list adapter, not the course grid's field. Its
     * data is read as CourseEnumBean. The popup's current type chooses which header and which
     * presenter field (type, term or week) take the picked id. Only the picked entry is then
     * marked selected and the course list is re-requested. The popup closes even when the entry is
     * null.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseEnumBean> list = adapter.getData();
        CourseEnumBean courseEnumBean = list.get(position);
        if (courseEnumBean != null) {
            switch (popMenu.getType()){
                case TYPE:
                    binding.tvType.setText(courseEnumBean.getEnumValue());
                    mPresenter.type = courseEnumBean.getEnumId();
                    break;
                case TERM:
                    binding.tvTerm.setText(courseEnumBean.getEnumValue());
                    mPresenter.term = courseEnumBean.getEnumId();
                    break;
                case WEEK:
                    binding.tvWeek.setText(courseEnumBean.getEnumValue());
                    mPresenter.week = courseEnumBean.getEnumId();
                    break;
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == position);
            }
            mPresenter.requestExtraSelectableList();
        }
        hidePopMenu();
    }

    /**
     * popMenu still holds the type set when it was opened, so it decides which header's arrow goes
     * back down.
     */
    @Override
    public void onDismiss() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_triangle_down);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        switch (popMenu.getType()){
            case TYPE:
                binding.tvType.setCompoundDrawables(null,null,drawable,null);
                break;
            case TERM:
                binding.tvTerm.setCompoundDrawables(null,null,drawable,null);
                break;
            case WEEK:
                binding.tvWeek.setCompoundDrawables(null,null,drawable,null);
                break;
        }
    }

    //课程items点击事件监听
    ExtraSelectableListAdapter.OnItemClickListener listener = new ExtraSelectableListAdapter.OnItemClickListener() {

        // The choice follows the checked state at tap time; the state itself changes only later in
        // addOrDelCartSucc. addToCart receives the inner course, delCart the wrapper item.
        @Override
        public void itemCheckBoxClick(ExtraSelectableItemCourseBean itemCourse, int adapterPosition) {
            if (!itemCourse.getItemCourse().isChecked()){//添加到购物车
                mPresenter.addToCart(itemCourse.getItemCourse(),adapterPosition);
            }
            else{//从购物车中移除订单信息
                mPresenter.delCart(itemCourse, adapterPosition);
            }
        }

        // The last argument is true when the course is not yet in the cart.
        @Override
        public void itemCourseClick(ExtraSelectableItemCourseBean itemCourse, int adapterPosition) {
            //课程详情页面
            ExtraSelectableCourseDetailActivity.start(getContext(),itemCourse.getItemCourse().getCourseId() , itemCourse.getItemCourse().getScheduleId() ,
                    itemCourse.getItemCourse().getCourseName() , itemCourse.getItemCourse().getWeekTxt() ,
                    itemCourse.getItemCourse().getSubjectName() ,itemCourse.getItemCourse().getPicUrl(),
                    !itemCourse.getItemCourse().isChecked());
        }
    };

    /**
     * Empty implementations of all four callbacks, so the anonymous listeners in showMenu and
     * hideMenu override only the ones they need.
     */
    class CustomAnimatorListener implements Animator.AnimatorListener{

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
