/*
 * Binds HomeBean rows with load-more support. Each row shows the name and phone, a checkbox that
 * is visible only in edit mode, and a second line chosen by the type given at construction.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.HomeItemBinding;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class HomeListAdapter extends BaseQuickAdapter<HomeBean, DataBingingBaseViewHolder> implements LoadMoreModule {

    private boolean onEdit;
    // 0 shows the origin address, otherwise the member count
    private int type;

    public boolean isOnEdit() {
        return onEdit;
    }

    /**
     * Rebinds every row so all checkboxes appear or disappear together.
     */
    public void setOnEdit(boolean onEdit) {
        this.onEdit = onEdit;
        notifyDataSetChanged();
    }

    public HomeListAdapter(int type) {
        super(R.layout.home_item);
        this.type = type;
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, HomeBean item) {
        HomeItemBinding binding = (HomeItemBinding) holder.getmBinging();
        binding.tvName.setText(item.getName());
        binding.tvPhone.setText(item.getPhone());
        if (onEdit) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            // flag 1 shows the checked box; any other value shows it unchecked.
            binding.ivIcon.setImageResource(item.getFlag() == 1 ? R.mipmap.checkbox_on_998 : R.mipmap.checkbox_off_998);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }
        if (type == 0) {
            // Type 0 prefixes the origin address with 来自：. Other types show the count followed by
            // 人, for example 5人.
            binding.tvTime.setText("来自：" + item.getFromAddress());
        } else {
            binding.tvTime.setText(item.getMemberCount() + "人");
        }
        binding.executePendingBindings();
    }
}
