/*
 * Binds RankBean entries into ranking rows that show the town name and the intoRate text. The sort
 * position picks the rank marker: a medal image for the top three, or a zero-padded number
 * otherwise.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.RankItemBinding;
import com.torbebex.yinji.entity.RankBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class RankListAdapter extends BaseQuickAdapter<RankBean, DataBingingBaseViewHolder> implements LoadMoreModule {
    public RankListAdapter() {
        super(R.layout.rank_item);
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, RankBean item) {
        RankItemBinding binding = (RankItemBinding) holder.getmBinging();
        binding.tvName.setText(item.getTownName());
        // Each branch sets the visibility of both views because rows are recycled, so a row that
        // showed a number must hide it when reused for a medal.
        if (item.getSort()<=3) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.tvNum.setVisibility(View.GONE);
            switch (item.getSort()){
                case 1:
                    binding.ivIcon.setImageResource(R.drawable.gold);
                    break;
                case 2:
                    binding.ivIcon.setImageResource(R.drawable.silver);
                    break;
                case 3:
                    binding.ivIcon.setImageResource(R.drawable.copper);
                    break;
            }
        } else {
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvNum.setVisibility(View.VISIBLE);
            String num = item.getSort()+"";
            // Pads single digits to two places: sort 7 gives "07", while 12 stays "12".
            if (item.getSort()<10)
                num="0"+num;
            binding.tvNum.setText(num);
        }

        binding.tvRaw.setText(item.getIntoRate());
        binding.executePendingBindings();
    }
}
