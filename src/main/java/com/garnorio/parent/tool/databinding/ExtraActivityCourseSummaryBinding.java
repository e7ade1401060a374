/*
 * Binds the course summary layout: a root LinearLayout, an included title bar, a
 * SmartRefreshLayout and a RecyclerView, plus one variable, the CourseSummaryDetailActivity.
 * Setting that variable or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, hands the activity to the title bar binding,
 * and then runs the title bar's own pending bindings. The static tables fix which array slot each
 * view fills, so the constructor's casts depend on that numbering.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.CourseSummaryDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtraActivityCourseSummaryBinding extends ViewDataBinding {

    /**
     * Holds one include: inside slot 0 (the root), the title bar layout is bound into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no binding expressions; slots 2 and 3 follow the include in slot 1,
     * for 4 slots in total.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull public final SmartRefreshLayout refresh;
    @NonNull public final RecyclerView rv;
    @Nullable public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull private final LinearLayout mRootLayout;
    @Nullable private CourseSummaryDetailActivity mActivity;
    /**
     * Starts at -1, so all bits are set. Per the mapping at the end, 0x1 means the title bar
     * changed, 0x2 the activity changed and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_include_title_bar_default"}, new int[] {1}, new int[] {R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public ExtraActivityCourseSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the included titleBar is local field 0,
        // matched in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 4-slot array: 0 root, 1 title bar binding, 2
        // refresh, 3 rv.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = ((LinearLayout) bindings[0]);
        this.mRootLayout.setTag(null);
        this.refresh = ((SmartRefreshLayout) bindings[2]);
        this.rv = ((RecyclerView) bindings[3]);
        this.titleBar = ((BaseIncludeTitleBarDefaultBinding) bindings[1]);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The constructor ends with a full bind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit
                // 0x4, which the 0x6 mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar also counts, because executeBindings always runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of "activity"
        if (1 == variableId) {
            // The cast throws ClassCastException when a non-null value of another type is passed
            // under id 1; null is accepted.
            setActivity((CourseSummaryDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable CourseSummaryDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs the bit in, so other pending bits are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CourseSummaryDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.extra.view.activity.CourseSummaryDetailActivity activity = mActivity;
        // Example: after the constructor the flags are 0x4, and 0x4 & 0x6 is nonzero, so
        // setActivity runs. After setActivity alone they are 0x2, which also passes. A
        // title-bar-only 0x1 gives 0, and the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivity(activity);
        }
        // Runs whatever the flags are, so the title bar always applies its own pending changes.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ExtraActivityCourseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityCourseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraActivityCourseSummaryBinding)DataBindingUtil.<ExtraActivityCourseSummaryBinding>inflate(inflater, R.layout.extra_activity_course_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityCourseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.extra_activity_course_summary, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityCourseSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityCourseSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from any other layout throws
        // RuntimeException.
        if (!"layout/extra_activity_course_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityCourseSummaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
