/*
 * Exposes the views of a screen whose root LinearLayout holds an included title bar and twenty
 * views with ids, so callers can use them without findViewById. The two static tables tell
 * mapBindings which slot of a single Object array each view lands in, and the private constructor
 * casts those slots into the superclass fields. The binding has no variables and no observed
 * fields. Each rebind pass therefore only forwards invalidation, the lifecycle owner and pending
 * work to the title bar binding. A synchronized dirty-flag word decides whether a pass is still
 * pending.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.R;

public class ActivityForeignEditBindingImpl extends ActivityForeignEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 covers slot 0 for the root, slot 1 for the included title bar and slots 2 to
        // 21 for the twenty views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // For the root at slot 0, the layout named "titlebar" becomes its own binding in slot 1,
        // built from R.layout.titlebar.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar"},
            new int[] {1},
            new int[] {R.layout.titlebar});
        // Maps each view id to its array slot. For example, R.id.etName goes to slot 2, and the
        // private constructor later casts bindings[2] to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.tvChangSha, 4);
        sViewsWithIds.put(R.id.llNeiWuQu, 5);
        sViewsWithIds.put(R.id.cbNeiWuQu, 6);
        sViewsWithIds.put(R.id.tvSheng, 7);
        sViewsWithIds.put(R.id.tvCity, 8);
        sViewsWithIds.put(R.id.tvArea, 9);
        sViewsWithIds.put(R.id.etChufa, 10);
        sViewsWithIds.put(R.id.tvPicker1, 11);
        sViewsWithIds.put(R.id.tvPicker2, 12);
        sViewsWithIds.put(R.id.etZu, 13);
        sViewsWithIds.put(R.id.tvDnsj, 14);
        sViewsWithIds.put(R.id.tvJkm, 15);
        sViewsWithIds.put(R.id.tvYmjz, 16);
        sViewsWithIds.put(R.id.ivHs48, 17);
        sViewsWithIds.put(R.id.ivHs24, 18);
        sViewsWithIds.put(R.id.ivQf, 19);
        sViewsWithIds.put(R.id.etGuankong, 20);
        sViewsWithIds.put(R.id.tvButton, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final TitlebarBinding mboundView01;

    public ActivityForeignEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled 22-slot array, so
        // every view lookup happens here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityForeignEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, then the slots in the order of the superclass
        // parameters. Many parameters share a type, so swapping two slots would still compile but
        // would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (TitlebarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so a rebind the title bar
        // requests is routed through this one.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view, which is where a later binding lookup on that view
        // finds it.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll dereferences mboundView01. It
        // also replaces the all-ones initial flag value with 0x1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings reading and clearing the
        // same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Schedules executePendingBindings for later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the title bar counts as pending for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the value is ignored and any variable id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 there is nothing observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll arriving afterwards
        // starts a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work done: the title bar's pending bindings run inside this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
