/*
 * Concrete binding for activity_add_cz_info. Its constructor has mapBindings walk the inflated
 * view tree into a 31-slot array using the static tables. Slot 0 is the root LinearLayout, slot 1
 * the included titlebar binding, and slots 2 to 30 the views with ids, which are cast and passed
 * to the parent constructor. Since there are no variables or expressions here, a binding pass only
 * forwards to the titlebar binding, and the dirty flag records whether a pass is still pending.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.R;

public class ActivityAddCzInfoBindingImpl extends ActivityAddCzInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 31 equals the total number of bound slots: the root, the include and the 29 views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root in slot 0 includes layout titlebar, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar"},
            new int[] {1},
            new int[] {R.layout.titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot, so R.id.etName goes to slot 2 and is later cast
        // to EditText for the etName field.
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.ivZh, 3);
        sViewsWithIds.put(R.id.llAddr1, 4);
        sViewsWithIds.put(R.id.tvPicker1, 5);
        sViewsWithIds.put(R.id.tvPicker2, 6);
        sViewsWithIds.put(R.id.etZu, 7);
        sViewsWithIds.put(R.id.llAddr2, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.etTel, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.llFYQK, 12);
        sViewsWithIds.put(R.id.tvFYQK, 13);
        sViewsWithIds.put(R.id.llAQQK, 14);
        sViewsWithIds.put(R.id.tvAQQK, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.btAddFamily, 17);
        sViewsWithIds.put(R.id.tvContent, 18);
        sViewsWithIds.put(R.id.etContent, 19);
        sViewsWithIds.put(R.id.tvMark, 20);
        sViewsWithIds.put(R.id.etContent2, 21);
        sViewsWithIds.put(R.id.tvGPS, 22);
        sViewsWithIds.put(R.id.llPic, 23);
        sViewsWithIds.put(R.id.ivPic, 24);
        sViewsWithIds.put(R.id.ivPic2, 25);
        sViewsWithIds.put(R.id.llPic2, 26);
        sViewsWithIds.put(R.id.ivPic3, 27);
        sViewsWithIds.put(R.id.ivPic4, 28);
        sViewsWithIds.put(R.id.btSaveToDraft, 29);
        sViewsWithIds.put(R.id.btSave, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included titlebar, which is executed and given the lifecycle owner together
     * with this one.
     */
    @Nullable
    private final TitlebarBinding mboundView01;

    public ActivityAddCzInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must cover every slot index used in the two tables, 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddCzInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; the casts follow the parent
        // constructor's order, so bindings[17] becomes btAddFamily and bindings[30] becomes
        // btSave.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that data binding leaves on the root during
        // inflation.
        this.mboundView0.setTag(null);
        this.mboundView01 = (TitlebarBinding) bindings[1];
        // Registers the titlebar binding as a child so that it is handled along with this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks a full rebind as pending and replaces the
                // initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included titlebar binding also counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the titlebar binding follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so that an invalidation made during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work: run the pending bindings of the included titlebar.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
