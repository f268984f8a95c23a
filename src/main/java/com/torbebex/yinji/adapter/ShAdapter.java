/*
 * Binds ShBean entries into dsh_item rows that show name and phone. The type fixed at construction
 * decides the info line: type 0 shows the goal group with a right arrow, and any other type shows
 * a review result with no arrow.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.DshItemBinding;
import com.torbebex.yinji.entity.ShBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class ShAdapter extends BaseQuickAdapter<ShBean, DataBingingBaseViewHolder> implements LoadMoreModule {
    public boolean isOnEdit() {
        return onEdit;
    }

    /**
     * Stores the edit flag and then rebinds every row through notifyDataSetChanged.
     */
    public void setOnEdit(boolean onEdit) {
        this.onEdit = onEdit;
        notifyDataSetChanged();
    }

    private boolean onEdit;

    private int type;

    public ShAdapter(int type) {
        super(R.layout.dsh_item);
        this.type = type;
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, ShBean item) {
        DshItemBinding binding = (DshItemBinding) holder.getmBinging();
        binding.tvName.setText(item.getName());
        binding.tvPhone.setText(item.getPhone());
        if (type==0) {
            binding.tvInfo.setText(item.getGoalGroup());
            binding.ivRight.setVisibility(View.VISIBLE);
        }else {
            // Status 1 reads passed and status 2 reads not passed. Any other value clears the
            // text, so a recycled row does not keep an earlier result.
            if (item.getStatus()==1)
                binding.tvInfo.setText("已通过");
            else if (item.getStatus()==2){
                binding.tvInfo.setText("未通过");
            }
            else binding.tvInfo.setText("");
            binding.ivRight.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }
}
