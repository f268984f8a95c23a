/*
 * Lists editable family-member rows whose name and phone fields write back into each FamilyBean as
 * the user types. Each row also shows a date and two set/unset labels. The canEdit flag, changed
 * through setCanEdit, switches every row between editable fields filled with the values and
 * disabled empty fields that show the values as hints.
 */
package com.torbebex.yinji.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.FamilyItemBinding;
import com.torbebex.yinji.entity.FamilyBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;
import com.torbebex.yinji.utils.Utils;

public class FamilyAdapter extends BaseQuickAdapter<FamilyBean, DataBingingBaseViewHolder> {

    /**
     * Starts as true. setCanEdit rebinds every row so all of them switch mode together.
     */
    private boolean canEdit = true;

    public FamilyAdapter() {
        super(R.layout.family_item);
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, FamilyBean item) {
        // Each bind attaches two new TextWatchers. Keeping the holder out of recycling keeps those
        // watchers tied to this one item's view.
        holder.setIsRecyclable(false);

        FamilyItemBinding binding = (FamilyItemBinding) holder.getmBinging();
        binding.etName.setEnabled(canEdit);
        binding.etPhone.setEnabled(canEdit);

        // The date is shown in both modes. Only the name and phone switch between text and hint.
        binding.tvDate.setText(item.getBriDate());
        if (canEdit) {
            binding.etName.setText(item.getName());
            binding.etPhone.setText(item.getTel());
        } else {
            binding.etName.setText("");
            binding.etName.setHint(item.getName());
            binding.etPhone.setText("");
            binding.etPhone.setHint(item.getTel());
        }

        // Utils.isSetFyValue and Utils.isSetSafeValue decide whether the item's two attached beans
        // count as filled in, shown as 已设置 or 未设置.
        if (Utils.isSetFyValue(item.getFyBean())) {
            binding.tvFYQK.setText("已设置");
        } else {
            binding.tvFYQK.setText("未设置");
        }
        if (Utils.isSetSafeValue(item.getSafeBean())) {
            binding.tvAQQK.setText("已设置");
        } else {
            binding.tvAQQK.setText("未设置");
        }

        // Added after the text is set, so the initial fill above does not fire the watcher and
        // write the value back.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setName(editable.toString());
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the full current phone text on the item.
                item.setTel(editable.toString());
            }
        });

        binding.executePendingBindings();
    }

}
