/*
 * Binds approval-progress entries to the rows of a vertical timeline, with load-more support. Each
 * row shows the node name and the approver, then either a status label or a result block chosen by
 * the node status, followed by the opinions and the time.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.ItemApprovalBinding;
import com.torbebex.yinji.entity.ProgressBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class ApprovalAdapter extends BaseQuickAdapter<ProgressBean, DataBingingBaseViewHolder> implements LoadMoreModule {

    public ApprovalAdapter() {
        super(R.layout.item_approval);
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, ProgressBean progressBean) {
        ItemApprovalBinding binding = (ItemApprovalBinding) holder.getmBinging();
        // The row's index in the data list decides the connector lines: the first row hides the
        // line above it and the last row hides the line below it. A list with one item shows
        // neither.
        int position = getItemPosition(progressBean);
        binding.vTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.vBottom.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);

        binding.tvFlowNodeName.setText(String.format("流程节点名称：%s", progressBean.getFlowNodeName()));
        // Resets the row to the result-block layout first, because the branch below changes it
        // only for statuses 0 and 1 and rows are reused.
        binding.tvState.setVisibility(View.GONE);
        binding.llApproval.setVisibility(View.VISIBLE);
        binding.tvName.setText(progressBean.getApproveName());
        // Status 0 or 1 shows the status label in place of the result block. Status 2 and 3 keep
        // the block and colour the result blue for agree or red for disagree.
        if (progressBean.getNodeStatus() == 1 || progressBean.getNodeStatus() == 0) {
            binding.tvState.setVisibility(View.VISIBLE);
            binding.llApproval.setVisibility(View.GONE);
        } else if (progressBean.getNodeStatus() == 2) {
            //同意
            binding.tvApprovalResults.setTextColor(0xFF0052D9);
            binding.tvApprovalResults.setText("同意");
        } else if (progressBean.getNodeStatus() == 3) {
            //不同意
            binding.tvApprovalResults.setTextColor(0xFFE22C4C);
            binding.tvApprovalResults.setText("不同意");
        }
        binding.tvApprovalOpinions.setText(progressBean.getApproveOpinions());
        binding.tvDate.setText(progressBean.getApproveTime());
        binding.executePendingBindings();
    }
}
