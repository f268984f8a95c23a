/*
 * Pages through records in one of two states, with keyword search, pull-to-refresh and load-more,
 * and opens a detail screen when a row is tapped. style comes from the arguments and sets both the
 * adapter's mode and the rectifyStatus sent, which is style + 2. Every fetch goes through getData,
 * which posts the page, page size, keyword and status. onSuccess replaces the rows on page 1,
 * appends them on later pages, and turns load-more off once the row count reaches the server
 * total. page is the shared state: search, refresh and EventBus events reset it to 1, load-more
 * raises it, and failures roll it back.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.HazardDetailActivity;
import com.torbebex.yinji.adapter.HazardAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.FragmentHazardListBinding;
import com.torbebex.yinji.entity.ProblemDetailBean;
import com.torbebex.yinji.entity.ProblemListBean;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HazardListFragment extends NetWorkfragment implements View.OnClickListener {

    private FragmentHazardListBinding mBinding;
    private HazardAdapter listAdapter;
    private final int getCode = 100;
    private final int startCode = 101;
    /**
     * One-based number of the page being requested, or of the last page loaded.
     */
    private int page = 1;
    protected int style;//0是正在整改 1是已经完成

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hazard_list, null, false);
        if (getArguments()!=null){
            // Without arguments, style stays 0.
            style = getArguments().getInt("style");
        }
        init();
        event();
        return mBinding.getRoot();
    }

    @Override
    public void onSuccess(JSONObject json, int code) {
        try {
            // Stops the spinner or load-more indicator before the reply is checked, so a later
            // refresh or load-more can start again.
            endRequestUi();
            // On page 1 a non-ok response clears the rows so results from an earlier keyword are
            // not left showing; on later pages the loaded rows are kept and the page is asked for
            // again on the next load-more.
            if (!Utils.isOk(json)) {
                if (page == 1) {
                    listAdapter.setList(new ArrayList<>());
                } else {
                    page--;
                }
                return;
            }
            if (code == getCode) {
                JSONObject data = json.optJSONObject("data");
                ArrayList<ProblemListBean> list = (ArrayList<ProblemListBean>) JSON.parseArray(data.optString("records"), ProblemListBean.class);
                // A missing or unparsable records field is treated as an empty page.
                if (list == null) list = new ArrayList<>();
                int total = data.optInt("total");
                if (page == 1) {
                    listAdapter.setList(list);
                    // Load-more is turned back on for page 1 because an earlier search may have
                    // reached its end and turned it off.
                    listAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    listAdapter.addData(list);
                }
                // Example: total 25 with 20 rows loaded keeps load-more on. When page 2 adds 5
                // rows, 25 >= 25 turns it off. An empty result with total 0 also turns it off.
                if (listAdapter.getData().size() >= total) {
                    listAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                listAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void endRequestUi() {
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
        if (listAdapter.getLoadMoreModule().isLoading()) {
            listAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail(int code) {
        endRequestUi();
        // Rolling back means the next load-more asks for the same page again. Page 1 is never
        // lowered.
        if (page > 1) page--;
    }

    private void init() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(getContext(), Utils.dip2px(getContext(), 12), Color.parseColor("#f2f2f2")));
        // Built after createView has read style, so the adapter gets the right mode.
        listAdapter = new HazardAdapter(style);
        listAdapter.setEmptyView(Utils.getDefaultEmptyVIew(getContext()));
        mBinding.rv.setAdapter(listAdapter);
        getData();
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void getData() {
        String keyWord = mBinding.etSearch.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pn", page);
            jsonObject.put("ps", Constant.PAGESIZE);
            jsonObject.put("keyword", keyWord);
            // Example: style 0 sends 2 and style 1 sends 3.
            jsonObject.put("rectifyStatus", style+2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPostJson("/manage/app/reportRectify/page", jsonObject, getCode);
    }
    /**
     * Any posted ProblemDetailBean reloads the list from page 1 with the current keyword; the
     * event's content is not read.
     */
    @Subscribe//EventBus广播回调方法声明
    public void zgComplete(ProblemDetailBean bean){
        page = 1;
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void event() {
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                    Utils.hideSoftInput(mBinding.etSearch);
                    return true;
                }
                return false;
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; onFail or a non-ok reply lowers it again.
                page++;
                getData();
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped row's id goes to the detail screen under the "id" extra.
                ProblemListBean item = listAdapter.getItem(i);
                startActivity(new Intent(getContext(), HazardDetailActivity.class).putExtra("id",item.getId()));
            }
        });
    }

    /**
     * The type is stored under "style", which createView reads.
     */
    public static HazardListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        HazardListFragment fragment = new HazardListFragment();
        bundle.putInt("style", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends a PUT with the record id. The reply reaches onSuccess under whatever code the caller
     * passed.
     */
    private void startZg(String id, int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            httpPutJson("/manage/app/reportRectify/beginRect", json, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
