/*
 * List adapter that binds each ProblemListBean into a problem_item row and carries the library's
 * load-more support. The style given at construction decides which time and which action label
 * every row shows.
 */
package com.torbebex.yinji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.ProblemItemBinding;
import com.torbebex.yinji.entity.ProblemListBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

@Deprecated
public class ProblemAdapter extends BaseQuickAdapter<ProblemListBean, DataBingingBaseViewHolder> implements LoadMoreModule {
    public ProblemAdapter(int style) {
        super(R.layout.problem_item);
        this.style = style;
    }

    private int style;

    @Override
    protected void convert(DataBingingBaseViewHolder holder, ProblemListBean item) {
        ProblemItemBinding binding = (ProblemItemBinding) holder.getmBinging();
        binding.tvUnitName.setText(item.getUnitName());
        binding.tvAddress.setText(item.getAddress());
        // Style 0 shows the accept time with a start-rectification label. Any other style shows
        // the finish time with a view-details label.
        binding.tvTime.setText(style==0?item.getAcceptTime(): item.getFinishTime());
        binding.tvDo.setText(style==0?"开始整改":"查看详情");
        binding.executePendingBindings();
    }
}
