/*
 * Lists rectification reports page by page for the status chosen by style, with search,
 * pull-to-refresh and load-more. Every list request goes through getData, which sends the current
 * page, the keyword and a status derived from style. Search, refresh and EventBus notices reset
 * page to 1, and load-more increments it. onSuccess replaces the rows on page 1 and appends them
 * on later pages, and it turns load-more off once the loaded count reaches the server's total. A
 * failed or rejected later page steps page back. Tapping a row opens its detail screen and, for
 * style 0 only, also asks the server to begin rectification.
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
import com.torbebex.yinji.activity.ProblemDetailActivity;
import com.torbebex.yinji.adapter.ProblemAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.RectificationfragmentBinding;
import com.torbebex.yinji.entity.ProblemDetailBean;
import com.torbebex.yinji.entity.ProblemListBean;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ProblemListFragment extends NetWorkfragment implements View.OnClickListener {
    private RectificationfragmentBinding mBinding;
    private final int getCode = 100;
    private final int startCode = 101;
    private ProblemAdapter listAdapter;
    /**
     * Passed in by newInstance. It picks the adapter's mode, the rectifyStatus filter (style + 2)
     * and whether a tap starts rectification.
     */
    protected int style;
    /**
     * One-based number of the last requested page. It is kept in step with the rows the adapter
     * holds, so a failed later page decrements it.
     */
    private int page = 1;
    /**
     * Search keyword. It is null until the first search and is kept for refreshes and later pages.
     */
    private String key;

    @Override
    public void onSuccess(JSONObject response, int what) {
        try {
            // Stops the refresh spinner and the load-more footer for every response, rejected ones
            // included.
            endRequestUi();
            if (Utils.isOk(response)) {
                switch (what) {
                    case getCode:
                        JSONObject jsonObject = response.optJSONObject("data");
                        ArrayList<ProblemListBean> list = (ArrayList<ProblemListBean>) JSON.parseArray(jsonObject.optString("records"), ProblemListBean.class);
                        int total = jsonObject.optInt("total");
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The first page also re-enables load-more, which an earlier exhausted
                        // list may have turned off.
                        if (page == 1) {
                            listAdapter.setList(list);
                            listAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        } else {
                            listAdapter.addData(list);
                        }
                        // With pages of 10 rows and a total of 25, the third page brings the size
                        // to 25 and load-more stops. An empty first page with a total of 0 turns
                        // it off at once.
                        if (listAdapter.getData().size() >= total) {
                            listAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        listAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                // A rejected first page clears the list so the empty view shows. On later pages
                // the loaded rows stay and the page is asked for again on the next load-more. A
                // rejected start of rectification leaves the list alone.
                if (what == getCode && page == 1) {
                    listAdapter.setList(new ArrayList<ProblemListBean>());
                } else if (what == getCode) {
                    page--;
                }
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
    public void onFail(int what) {
        endRequestUi();
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again and page never drops below 1.
        if (what == getCode && page > 1) page--;
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rectificationfragment, null, false);

        // style is read before init, because the adapter is built with it and the first request
        // uses it.
        if (getArguments() != null) {
            style = getArguments().getInt("style");
        }
        init();
        event();
        return mBinding.getRoot();
    }

    private void init() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(getContext(), Utils.dip2px(getContext(), 12), Color.parseColor("#f2f2f2")));
        listAdapter = new ProblemAdapter(style);
        listAdapter.setEmptyView(Utils.getDefaultEmptyVIew(getContext()));
        mBinding.rv.setAdapter(listAdapter);
        // The first page is requested at once, and the fragment then subscribes to reload notices
        // until onDestroy unregisters it.
        getData();
        EventBus.getDefault().register(this);
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pn", page);
            jsonObject.put("ps", Constant.PAGESIZE);
            jsonObject.put("keyword", key);
            // Style 0 asks for rectifyStatus 2, and style 1 asks for 3.
            jsonObject.put("rectifyStatus", style + 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpPostJson("/manage/app/reportRectify/page", jsonObject, getCode);
    }

    /**
     * Any posted ProblemDetailBean reloads the list from the first page, whatever its contents.
     */
    @Subscribe
    public void zgComplete(ProblemDetailBean bean) {
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void event() {
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = mBinding.etSearch.getText().toString();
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
                // The page advances before the request, and onFail or a rejected response steps it
                // back.
                page++;
                getData();
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProblemListBean bean = listAdapter.getItem(position);
                Intent intent = new Intent(getContext(), ProblemDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
                // Only style 0 sends beginRect. Its response code matches no case in onSuccess, so
                // the response only resets the loading UI.
                if (style == 0) {
                    startZg(bean.getId(), startCode);
                }
            }
        });
    }

    private void startZg(String id, int code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            httpPutJson("/manage/app/reportRectify/beginRect", jsonObject, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The style is stored in the arguments and read back in createView.
     */
    public static ProblemListFragment newInstance(int style) {
        Bundle arg = new Bundle();
        ProblemListFragment f = new ProblemListFragment();
        arg.putInt("style", style);
        f.setArguments(arg);
        return f;
    }
}
