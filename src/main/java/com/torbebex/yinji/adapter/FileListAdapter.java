/*
 * Lists attachment rows with load-more support, naming each row by its place in the list rather
 * than by any field of the FileBean.
 */
package com.torbebex.yinji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torbebex.yinji.R;
import com.torbebex.yinji.databinding.FileItemBinding;
import com.torbebex.yinji.entity.FileBean;
import com.torbebex.yinji.utils.DataBingingBaseViewHolder;

public class FileListAdapter extends BaseQuickAdapter<FileBean, DataBingingBaseViewHolder> implements LoadMoreModule {

    public FileListAdapter() {
        super(R.layout.file_item);
    }

    @Override
    protected void convert(DataBingingBaseViewHolder holder, FileBean item) {
        FileItemBinding binding = (FileItemBinding) holder.getmBinging();
        // Layout position is 0-based, so the first row reads 举报附件1 and the third reads 举报附件3.
        binding.tvName.setText("举报附件" + (holder.getLayoutPosition() + 1));
        binding.executePendingBindings();
    }

}
