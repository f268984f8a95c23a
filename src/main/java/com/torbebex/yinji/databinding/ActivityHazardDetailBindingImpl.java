/*
 * Binds a detail screen whose root LinearLayout contains an included title bar and 37 more views
 * with ids, filling the superclass fields from one 39-slot mapBindings array. Unlike the plainer
 * screens, the title bar binding is handed to the superclass as the public field bar and is not
 * kept privately. With no variables or observed fields, invalidation, lifecycle and execution only
 * cascade to bar. A synchronized dirty-flag word records whether a pass is still pending.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.R;

public class ActivityHazardDetailBindingImpl extends ActivityHazardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 slots: 0 for the root, 1 for the included title bar, and 2 to 38 for the views
        // registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The include is declared on the root (index 0) and lands in slot 1, which the private
        // constructor casts to TitlebarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar"},
            new int[] {1},
            new int[] {R.layout.titlebar});
        // Slot numbers follow the order the ids are registered here, not the order of the
        // constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.llReportingStatus takes slot 2. In the constructor, bindings[2] is the fifteenth
        // view argument, the superclass field llReportingStatus.
        sViewsWithIds.put(R.id.llReportingStatus, 2);
        sViewsWithIds.put(R.id.tvReportingStatus, 3);
        sViewsWithIds.put(R.id.tvReportUser, 4);
        sViewsWithIds.put(R.id.llReportPhone, 5);
        sViewsWithIds.put(R.id.tvReportPhone, 6);
        sViewsWithIds.put(R.id.tvUnitName, 7);
        sViewsWithIds.put(R.id.tvStreet, 8);
        sViewsWithIds.put(R.id.tvNavigation, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.gvPic, 12);
        sViewsWithIds.put(R.id.tvFileTip, 13);
        sViewsWithIds.put(R.id.rvFile, 14);
        sViewsWithIds.put(R.id.llSubWorkOrder, 15);
        sViewsWithIds.put(R.id.tvSubNum, 16);
        sViewsWithIds.put(R.id.tvSubAssignor, 17);
        sViewsWithIds.put(R.id.tvRectifier, 18);
        sViewsWithIds.put(R.id.tvAllocateTime, 19);
        sViewsWithIds.put(R.id.llZgInfo, 20);
        sViewsWithIds.put(R.id.llReportVerification, 21);
        sViewsWithIds.put(R.id.tvVerify, 22);
        sViewsWithIds.put(R.id.llNotFiling, 23);
        sViewsWithIds.put(R.id.tvRectification, 24);
        sViewsWithIds.put(R.id.tvZgContent, 25);
        sViewsWithIds.put(R.id.llFollowUp, 26);
        sViewsWithIds.put(R.id.tvFollowUp, 27);
        sViewsWithIds.put(R.id.tvZgTime, 28);
        sViewsWithIds.put(R.id.tvZgPictures, 29);
        sViewsWithIds.put(R.id.gvZgPic, 30);
        sViewsWithIds.put(R.id.llApproval, 31);
        sViewsWithIds.put(R.id.rv, 32);
        sViewsWithIds.put(R.id.llOperation, 33);
        sViewsWithIds.put(R.id.btReturn, 34);
        sViewsWithIds.put(R.id.btNotFiling, 35);
        sViewsWithIds.put(R.id.btSub, 36);
        sViewsWithIds.put(R.id.llHandle, 37);
        // Last slot, 38, matches the 39-slot size. It appears as the second constructor argument,
        // btHandle.
        sViewsWithIds.put(R.id.btHandle, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHazardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One scan of the tree under root yields all 39 entries, including the nested binding for
        // the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityHazardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after the field count is the title bar binding from slot 1. The rest
        // pair each slot with the superclass parameter of the same name. For example, bindings[38]
        // becomes btHandle and bindings[35] becomes btNotFiling.
        super(bindingComponent, root, 0
            , (TitlebarBinding) bindings[1]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[36]
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag now that the scan has used it.
        this.mboundView0.setTag(null);
        // Reads bar, which the superclass constructor has already assigned, and registers it as
        // contained so its rebind requests travel through this binding.
        setContainedBinding(this.bar);
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Runs after bar is available, since it calls bar.invalidateAll(). It leaves the flags at
        // 0x1L, so one first pass is owed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and clears the same flag word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the title bar dirty too, so both refresh in the coming pass.
        bar.invalidateAll();
        // Posts the pass for later rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set flag means a pass is still owed here, so the nested binding need not be
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in bar is also reported as pending for this binding.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments; no variable is held, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so no change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. An invalidation after this point sets them again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entire binding pass for this screen is the title bar binding's own execution.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
