/*
 * Binds problem work orders to list rows with load-more support, showing the unit, sub-order code,
 * address and one timestamp. A status label and an action link are derived from the order status,
 * the approval flag and the delay flag. The delay flag is checked last, so it overrides the rest.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.ItemHazardBinding;
import com.torbebex.yinji.entity.ProblemListBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class HazardAdapter extends BaseQuickAdapter<ProblemListBean, DataBingingBaseViewHolder> implements LoadMoreModule {


    /**
     * 0 shows the accept time; any other value shows the finish time.
     */
    private int style;

    public HazardAdapter(int style) {
        super(R.layout.item_hazard);
        this.style = style;
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, ProblemListBean problemListBean) {
        ItemHazardBinding binding = (ItemHazardBinding) holder.getmBinging();
        binding.tvUnitName.setText(problemListBean.getUnitName());
        binding.tvChildNum.setText(String.format("子工单编号:%s", problemListBean.getOrderCode()));
        binding.tvAddress.setText(problemListBean.getAddress());
        binding.tvTime.setText(style == 0 ? problemListBean.getAcceptTime() : problemListBean.getFinishTime());
        // The action and its divider appear only for status 3 with approveFlag 0.
        if (problemListBean.getOrderStatus() == 3 && problemListBean.getApproveFlag() == 0) {
            binding.split.setVisibility(View.VISIBLE);
            binding.tvDo.setVisibility(View.VISIBLE);
        } else {
            binding.split.setVisibility(View.GONE);
            binding.tvDo.setVisibility(View.GONE);
        }
        // Checked in this order: status 4, then status 7, then approveFlag 1. Anything else leaves
        // the label empty in red. For example, status 4 with approveFlag 1 still reads 已办结.
        if (problemListBean.getOrderStatus() == 4) {
            binding.tvState.setText("已办结");
            binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.c_666));
        } else if (problemListBean.getOrderStatus() == 7) {
            binding.tvState.setText("不予立案");
            binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ff8));
        } else if (problemListBean.getApproveFlag() == 1) {
            binding.tvState.setText("审批中");
            binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2da));
        } else {
            binding.tvState.setText("");
            binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_e85));
        }
        // Applied after everything above, so an overdue order shows 已过期 and loses the action, even
        // when it is status 3 with approveFlag 0.
        if (problemListBean.getDelayFlag() == 1) {
            binding.tvState.setText("已过期");
            binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_e85));
            binding.split.setVisibility(View.GONE);
            binding.tvDo.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }
}
