/*
 * Lists editable vehicle rows whose two text fields write straight back into each CarBean as the
 * user types. The canEdit flag, changed through setCanEdit, switches every row between two modes:
 * editable fields filled with the values, or disabled empty fields that show the values as hints.
 */
package com.torbebex.yinji.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.CarItemBinding;
import com.torbebex.yinji.entity.CarBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;
import com.torbebex.yinji.utils.Utils;

public class CarAdapter extends BaseQuickAdapter<CarBean, DataBingingBaseViewHolder> {

    /**
     * Starts as true. setCanEdit refreshes the whole list so each row picks up the new mode.
     */
    private boolean canEdit = true;

    public CarAdapter() {
        super(R.layout.car_item);
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, CarBean item) {
        // Each bind attaches two more TextWatchers. Keeping the holder out of recycling stops a
        // view, together with the watchers on it, from being handed to a different item.
        holder.setIsRecyclable(false);

        CarItemBinding binding = (CarItemBinding) holder.getmBinging();
        binding.etJz.setEnabled(canEdit);
        binding.etPz.setEnabled(canEdit);
        // In read-only mode the value goes into the hint and the text is cleared, so the disabled
        // field shows the value without holding it as input.
        if (canEdit) {
            binding.etJz.setText(item.getJz());
            binding.etPz.setText(item.getPz());
        } else {
            binding.etJz.setText("");
            binding.etJz.setHint(item.getJz());
            binding.etPz.setText("");
            binding.etPz.setHint(item.getPz());
        }

        // An empty type name clears the label so no earlier text stays in it.
        if (!Utils.isEmpty(item.getTypeName())) {
            binding.tvCarType.setText(item.getTypeName());
        } else {
            binding.tvCarType.setText("");
        }
        // Added after the text is set, so filling the field above does not fire this watcher and
        // write the same value back.
        binding.etJz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit replaces the item's value with the whole current field content.
                item.setJz(editable.toString());
            }
        });

        binding.etPz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setPz(editable.toString());
            }
        });

        binding.executePendingBindings();
    }


}
