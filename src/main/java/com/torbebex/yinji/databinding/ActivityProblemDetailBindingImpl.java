/*
 * Builds the binding for the activity_problem_detail layout. mapBindings fills a 19-slot array
 * with the root LinearLayout at slot 0, the included titlebar's binding at slot 1 and seventeen
 * views with ids at slots 2 to 18. The private constructor casts each slot into the parent's
 * fields, including the titlebar binding as bar, and then registers bar as a child. From then on
 * invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to bar,
 * while this binding's own state is a single dirty flag.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.R;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all. Slot 1 is reserved for the titlebar include under the root, so no
        // id in the map below uses it.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"titlebar"},
            new int[] {1},
            new int[] {R.layout.titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvUnitName, 2);
        sViewsWithIds.put(R.id.tvStreet, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.gvPic, 7);
        sViewsWithIds.put(R.id.tvFileTip, 8);
        sViewsWithIds.put(R.id.rvFile, 9);
        sViewsWithIds.put(R.id.llZG, 10);
        sViewsWithIds.put(R.id.etContent, 11);
        sViewsWithIds.put(R.id.gvZg, 12);
        sViewsWithIds.put(R.id.llZgInfo, 13);
        sViewsWithIds.put(R.id.tvZgName, 14);
        sViewsWithIds.put(R.id.tvZgTime, 15);
        sViewsWithIds.put(R.id.tvZgContent, 16);
        sViewsWithIds.put(R.id.gvZgPic, 17);
        sViewsWithIds.put(R.id.btSub, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed the highest index used, which is 18 for btSub; otherwise the
        // array has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bar is read from slot 1 like a view but cast to TitlebarBinding, because mapBindings
        // stores bindings for includes rather than their root views.
        super(bindingComponent, root, 0
            , (TitlebarBinding) bindings[1]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.GridView) bindings[7]
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This must come before invalidateAll below, which calls bar.invalidateAll. The parent has
        // already stored bar, so only the child link is made here.
        setContainedBinding(this.bar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The titlebar's pending work is checked only after this binding's flag is found clear and
        // the lock is released, so the lock is never held across the child's call.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs bar's pass inside this one, so a single pass brings both bindings up to date.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
