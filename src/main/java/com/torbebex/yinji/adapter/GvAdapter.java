/*
 * Backs a grid of square image thumbnails in which an entry with an empty URL is an add slot.
 * Tapping an add slot asks the AddListener to supply a picture for that index. Tapping a real
 * image opens a full-size viewer over all entries that have URLs. The delete badge removes its
 * entry and then tops the list back up with an add slot when needed. setData replaces the list and
 * redraws.
 */
package com.torbebex.yinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.entity.ImageBean;
import com.torbebex.yinji.utils.GlideEngine;
import com.torbebex.yinji.utils.Utils;

import java.util.ArrayList;

public class GvAdapter extends BaseAdapter {
    private ArrayList<ImageBean> data;
    private Context mContext;
    private int picWidth;
    private boolean canDel;
    private LayoutInflater inflater;
    private AddListener listener;
    /**
     * When set, empty slots show the gray add icon instead of the camera icon.
     */
    private boolean isFromFeedback = false;

    /**
     * Three columns: the screen width minus 42dp, split three ways. On a 1080px screen at density
     * 3, 42dp is 126px, giving (1080 - 126) / 3 = 318px per tile.
     */
    public GvAdapter(ArrayList<ImageBean> data, Context context, boolean canDel) {
        this.data = data;
        mContext = context;
        picWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(mContext, 42);
        picWidth /= 3;
        this.canDel = canDel;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Same idea for count columns, with the dp margin growing by 5 for each column past the first.
     * For count 4, the margin is 3*5 + 32 = 47dp. count must be at least 1, or the division fails.
     */
    public GvAdapter(ArrayList<ImageBean> data, Context context, boolean canDel, int count) {
        this.data = data;
        mContext = context;
        picWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(mContext, (count - 1) * 5 + 32);
        picWidth /= count;
        this.canDel = canDel;
        inflater = LayoutInflater.from(context);
    }

    public void setFromFeedback(boolean fromFeedback) {
        isFromFeedback = fromFeedback;
    }

    public AddListener getListener() {
        return listener;
    }

    public void setListener(AddListener listener) {
        this.listener = listener;
    }

    public ArrayList<ImageBean> getData() {
        return data;
    }

    public void setData(ArrayList<ImageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The first item is reused as-is unless it is being laid out anew
        if (position != viewGroup.getChildCount() && position == 0 && view != null) {
            return view;
        }
        // Outside the case above, a new item view is inflated on every call, and its tile is set
        // to picWidth by picWidth.
        view = inflater.inflate(R.layout.ly_item, null);
        ViewHolder holder = new ViewHolder();
        holder.ivPic = view.findViewById(R.id.ivPic);
        holder.ivDel = view.findViewById(R.id.ivDel);
        view.setTag(holder);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivPic.getLayoutParams();
        lp.width = picWidth;
        lp.height = picWidth;
        holder.ivPic.setLayoutParams(lp);
        ImageBean entity = data.get(position);
        if (Utils.isEmpty(entity.getUrl())) {
            if (isFromFeedback) {
                holder.ivPic.setImageResource(R.mipmap.add_gray);
            } else {
                holder.ivPic.setImageResource(R.drawable.camera);
            }
        } else {
            GlideEngine.createGlideEngine().loadImage(mContext, entity.getUrl(), holder.ivPic);
        }

        // Add slots never get a delete badge, even when deletion is allowed.
        if (canDel && !Utils.isEmpty(entity.getUrl())) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the removal, an add slot is appended only when the last remaining entry
                // holds an image. Deleting from a full list with no trailing add slot therefore
                // restores one.
                data.remove(position);
                if (!Utils.isEmpty(data.get(data.size() - 1).getUrl())) { //如果最后一张不是空图片，则补充一张空图片
                    data.add(new ImageBean());
                }
                notifyDataSetChanged();
            }
        });
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageBean entity = data.get(position);
                LogUtils.e("YSFw dinjile12323");
                if (Utils.isEmpty(entity.getUrl())) {
                    if (listener != null) {
                        listener.addPic(position);
                    }
                } else {
                    // Only entries with URLs go to the viewer. position is passed as the start
                    // index, which lines up with this filtered list as long as the add slot sits
                    // at the end.
                    ArrayList<String> bigPics = new ArrayList<>();
                    for (ImageBean picBean : data) {
                        if (!Utils.isEmpty(picBean.getUrl())) {
                            bigPics.add(picBean.getUrl());
                        }
                    }
                    Utils.gotoLookBigPic(mContext, bigPics, position);
                }
            }
        });


        return view;
    }

    class ViewHolder {
        ImageView ivPic;
        ImageView ivDel;
    }

    /**
     * Implemented by the host to supply a picture for the empty slot at index.
     */
    public interface AddListener {
        void addPic(int index);
    }
}
