/*
 * Binds message rows with title, content and creation time, with load-more support.
 */
package com.torbebex.yinji.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.MsgItemBinding;
import com.torbebex.yinji.entity.MsgBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class MsgListAdapter extends BaseQuickAdapter<MsgBean, DataBingingBaseViewHolder> implements LoadMoreModule {

    public MsgListAdapter() {
        super(R.layout.msg_item);
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, MsgBean item) {
        MsgItemBinding binding = (MsgItemBinding) holder.getmBinging();
        binding.tvType.setText(item.getTitle());
        binding.tvContent.setText(item.getContent());
        binding.tvTime.setText(item.getCreateTime());
        // readStatus 0 marks an unread message with the dot; any other value hides the dot.
        binding.unRead.setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

}
