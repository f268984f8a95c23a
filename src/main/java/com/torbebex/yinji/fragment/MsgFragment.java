/*
 * Shows the user's message list in a pull-to-refresh RecyclerView and publishes an unread count
 * over EventBus. The list is fetched when the fragment resumes, when it is shown again after being
 * hidden, and on pull-down. Each response arrives in onSuccess, and the request code passed with
 * the call picks its handler. Tapping a message opens one of two screens, depending on whether the
 * message carries a business id. An unread message is also reported as read, and that response
 * marks the tapped row and starts a fresh fetch, which recounts unread messages.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.HazardDetailActivity;
import com.torbebex.yinji.activity.HazardManagementActivity;
import com.torbebex.yinji.adapter.MsgListAdapter;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.MsgfragmentBinding;
import com.torbebex.yinji.entity.MsgBean;
import com.torbebex.yinji.entity.UnReadMsgBean;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgFragment extends NetWorkfragment implements View.OnClickListener {
    private MsgfragmentBinding mBinding;
    /**
     * Each HTTP call carries a request code, which comes back as the what argument of onSuccess
     * and onFail; this is how responses are told apart.
     */
    private final int getCode = 100;
    private final int readCode = 101;
    private final int startCode = 102;
    private MsgListAdapter listAdapter;
    /**
     * Adapter position of the last tapped message, read by the readCode handler when the mark-read
     * response returns.
     */
    private int cp;

    @Override
    public void onSuccess(JSONObject response, int what) {
        try {
            // Any response ends a pull-to-refresh spinner, whichever request it answers.
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.setRefreshing(false);
            }
            if (Utils.isOk(response)) {
                switch (what) {
                    case getCode:
                        ArrayList<MsgBean> list = (ArrayList<MsgBean>) JSON.parseArray(response.optString("data"), MsgBean.class);
                        // A null parse result becomes an empty list, so setList below clears the
                        // rows and the empty view shows.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The unread total is counted over the whole returned list, so read
                        // statuses 0, 1, 0 give 2. The count is posted to EventBus subscribers of
                        // UnReadMsgBean before the adapter is replaced.
                        int unReadCount=0;
                        for(int i=0;i<list.size();i++){
                            if(list.get(i).getReadStatus()==0){
                                unReadCount++;
                            }
                        }
                        EventBus.getDefault().post(new UnReadMsgBean(unReadCount));
                        listAdapter.setList(list);
                        break;
                    case readCode:
                        // A refresh may have replaced the list since the tap, so cp is
                        // bounds-checked before the row is marked read locally. The refetch that
                        // follows brings back the server's state and a new unread count.
                        if (cp < listAdapter.getData().size()) {
                            listAdapter.getItem(cp).setReadStatus(1);
                            listAdapter.notifyDataSetChanged();
                        }
                        getData();
                        break;

                }
            } else {
                // Only rejected responses dismiss the loading dialog here; successful ones leave
                // it as it is.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int what) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.msgfragment, null, false);
        // init must run before event, because event attaches listeners to the adapter that init
        // creates.
        init();
        event();
        return mBinding.getRoot();
    }

    private void init() {
        mBinding.bar.tvTitle.setText("消息");
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(getContext(), Utils.dip2px(getContext(), 12), Color.parseColor("#f2f2f2")));
        listAdapter = new MsgListAdapter();
        listAdapter.setEmptyView(Utils.getDefaultEmptyVIew(getContext()));
        mBinding.rv.setAdapter(listAdapter);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again after being hidden. onResume covers the return
        // from another activity.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        // No paging parameters are sent, and each getCode response replaces the adapter's whole
        // list.
        httpPost("/manage/app/message/messageList", params, getCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sends a PUT whose JSON body holds only the id, and the result comes back through onSuccess
     * under the given code.
     */
    private void startZg(String id, int code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            httpPutJson("/manage/app/reportRectify/beginRect", jsonObject, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void event() {
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored before any request is sent, so the readCode handler can find this row.
                cp=position;
                MsgBean bean = listAdapter.getItem(position);
                // With a business id, the detail screen opens for it and a start-rectification
                // request is sent. Without one, the general management screen opens.
                if(!Utils.isEmpty(bean.getBizId())){
                    Intent intent = new Intent(getContext(), HazardDetailActivity.class);
                    intent.putExtra("id",bean.getBizId());
                    startActivity(intent);
                    startZg(bean.getBizId(), startCode);
                }else{
                    Intent intent = new Intent(getContext(), HazardManagementActivity.class);
                    startActivity(intent);
                }

                // Only unread messages are reported, so tapping a read message sends no readMsg
                // request and leaves the count unchanged.
                if (bean.getReadStatus() == 0) {
                    httpGet("/manage/app/message/readMsg/" + bean.getId(), readCode);
                }

            }
        });
    }

    /**
     * The arguments bundle stays empty, and this fragment reads no arguments.
     */
    public static MsgFragment newInstance() {
        Bundle arg = new Bundle();
        MsgFragment f = new MsgFragment();
        f.setArguments(arg);
        return f;
    }
}
