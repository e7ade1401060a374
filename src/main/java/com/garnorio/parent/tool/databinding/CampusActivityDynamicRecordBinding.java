/*
 * Wraps the dynamic-record screen, whose root holds an included title bar with its own binding, an
 * add row, a pull-to-refresh container with header, and a record list. The activity passed to
 * setActivity is not applied to this layout's own views. Instead, executeBindings passes it down
 * to the included title-bar binding and then runs that binding's pending work. The included
 * binding is this binding's one observed local field. Invalidation, pending-state queries and the
 * lifecycle owner are all forwarded to it, so the two bindings refresh together.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.view.activity.DynamicRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CampusActivityDynamicRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ClassicsHeader header;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding include;
    @Nullable
    private DynamicRecordActivity mActivity;
    /**
     * Bit 1 means the included binding reported a change, bit 2 means the activity changed, and
     * bit 4 is a full invalidate.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView tvAdd;

    static {
        // The include is identified by its layout tag name and resource id, and its binding lands
        // in bindings[1], which the constructor casts and registers.
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{1}, new int[]{R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_add, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rv_record, 6);
    }

    public CampusActivityDynamicRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: the included binding, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.header = (ClassicsHeader) bindings[5];
        this.include = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Makes this binding the container of the include, so rebinds requested by the include are
        // handled through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.rlAdd = (RelativeLayout) bindings[2];
        this.rvRecord = (RecyclerView) bindings[6];
        this.tvAdd = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Also invalidates the included binding, so both refresh after a full invalidate.
        this.include.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after this object's lock is released; pending work in either
        // binding counts as pending.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((DynamicRecordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable DynamicRecordActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 2 falls inside mask 6 in executeBindings, which pushes the activity into the
            // include.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DynamicRecordActivity getActivity() {
        return this.mActivity;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(BaseIncludeTitleBarDefaultBinding Include, int fieldId) {
        // Only field id 0 of the include counts as a change. It sets bit 1 and returns true so a
        // rebind follows; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DynamicRecordActivity activity = this.mActivity;
        // Mask 6 covers the activity bit and the full-invalidate bit but not bit 1. For example,
        // if only the include reported a change, the flags are 1 and 1 & 6 is 0, so the activity
        // is not set on it again. After construction the flags are 4, so the current activity,
        // possibly null, is passed down.
        if ((6 & dirtyFlags) != 0) {
            this.include.setActivity(activity);
        }
        // Runs on every execution, whatever the flags, so the include's own pending bindings are
        // always carried out with this one.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CampusActivityDynamicRecordBinding) DataBindingUtil.inflate(inflater, R.layout.campus_activity_dynamic_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.campus_activity_dynamic_record, null, false), bindingComponent);
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityDynamicRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, throwing with the tag it
        // found.
        if ("layout/campus_activity_dynamic_record_0".equals(view.getTag())) {
            return new CampusActivityDynamicRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
