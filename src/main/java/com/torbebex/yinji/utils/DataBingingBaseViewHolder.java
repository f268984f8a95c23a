package com.torbebex.yinji.utils;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BRVAH holder whose item view is a data-binding layout.
 */
public class DataBingingBaseViewHolder extends BaseViewHolder {

    public DataBingingBaseViewHolder(View view) {
        super(view);
    }

    /**
     * The binding of the item view, made on first use.
     */
    public ViewDataBinding getmBinging() {
        ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
        if (binding == null) {
            binding = DataBindingUtil.bind(itemView);
        }
        return binding;
    }
}
