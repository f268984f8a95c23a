/*
 * Fetches a ranking list from the server and shows it in a RecyclerView with pull-to-refresh. init
 * sets up the list and requests the data at once. event wires refresh to the same request and, for
 * one role only, wires item taps to open DataActivity for a town. onSuccess fills the adapter and
 * the last-update label from the reply's data object, and both callbacks first end any spinner or
 * refresh still running.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.RankListAdapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityRankingListBinding;
import com.torbebex.yinji.entity.RankBean;
import com.torbebex.yinji.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankingListActivity extends NetWorkActivity2 {

    private ActivityRankingListBinding mBinding;
    /**
     * Request code passed with the GET and matched in onSuccess to route the reply.
     */
    private final int getCode = 100; //获取排行榜
    private RankListAdapter rankListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_list);

        init();
        event();
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("敲门入户排行榜");

        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        rankListAdapter = new RankListAdapter();
        mBinding.rv.setAdapter(rankListAdapter);

        getData();
    }

    private void getData() {
        // The reply comes back through onSuccess or onFail, tagged with getCode.
        HttpGet("/manage/workSpace/sortedList", getCode);
    }

    private void event() {
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The role is read only once, here, so a role stored later does not add or remove the item
        // listener while this screen is open.
        if (SPUtils.getInstance().getInt("roleId") == 2){
            rankListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // Position i indexes the adapter's current list, which is the one onSuccess
                    // set last.
                    RankBean rankBean = rankListAdapter.getItem(i);
                    startActivity(new Intent(mContext, DataActivity.class)
                            .putExtra("name",rankBean.getTownName())
                            .putExtra("id",rankBean.getTownId()));
                }
            });
        }
    }

    @Override
    public void onSuccess(JSONObject obj, int code) {
        // Both indicators are cleared before the status check, so a rejected reply still stops the
        // spinner and the refresh.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.setRefreshing(false);

        if (!Utils.isOk(obj)) return;

        if (code == getCode) {
            JSONObject jsonObject = obj.optJSONObject("data");
            if (jsonObject == null) return;
            // sortList is a JSON string inside data. A null parse result becomes an empty list, so
            // setList clears the old rows instead of keeping them.
            ArrayList<RankBean> arr = (ArrayList<RankBean>) JSON.parseArray(jsonObject.optString("sortList"), RankBean.class);
            if (arr == null) arr = new ArrayList<>();
            rankListAdapter.setList(arr);

            String updateTime = jsonObject.optString("updateTime");
            // The time string is shown as it was sent, without parsing. When the key is absent,
            // optString gives an empty string.
            mBinding.tvTime.setText("最后更新于："+updateTime);
        }
    }

    @Override
    public void onFail(int code) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.setRefreshing(false);
    }

}
