/*
 * Shows a pull-to-refresh list fetched by POST from /manage/userApply/list and filtered by a type
 * argument and an optional search keyword. createView reads the type, builds the adapter and
 * listeners, sends the first request and registers on EventBus. onSuccess and onFail both start
 * with endRequest, so every finished request clears the progress indicators. The search action, a
 * swipe refresh and any ShBean posted on EventBus all call getData again with the current key and
 * page. Tapping a row opens PassZhActivity with that item, except when type is 1.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.PassZhActivity;
import com.torbebex.yinji.adapter.ShAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.ShfragmentBinding;
import com.torbebex.yinji.entity.ShBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShFragment extends NetWorkfragment implements View.OnClickListener {

    private ShfragmentBinding mBinding;
    /**
     * One-based page sent as start; search and refresh reset it to 1, and a failed response
     * empties the list only when it is 1.
     */
    private int page = 1;
    private ShAdapter shAdapter;
    /**
     * Latest search text, kept current by the TextWatcher; sent as keyword only when non-empty, so
     * clearing the box drops the filter on the next request.
     */
    private String key;
    /**
     * Read from the arguments: 0 hides the search bar and shows the loading dialog on the first
     * load, 1 disables item clicks.
     */
    private int type;
    /**
     * Passed to httpPost and matched in onSuccess to recognise the list response.
     */
    private final int getCode = 100;
    @Override
    public void onSuccess(JSONObject object, int requestCode) {
        endRequest();
        if (Utils.isOk(object)) {
            if (requestCode == getCode) {
                // The data field is parsed as an ShBean array; a null result is replaced by an
                // empty list so setList always receives a list.
                ArrayList<ShBean> data = (ArrayList<ShBean>) JSON.parseArray(object.optString("data"), ShBean.class);
                if (data == null) {
                    data = new ArrayList<ShBean>();
                }
                // setList replaces the whole list rather than appending, so only the latest
                // response is shown.
                shAdapter.setList(data);
                shAdapter.notifyDataSetChanged();

            }
        } else {
            // When the response is not OK, a first-page request clears the list; for any other
            // page the rows already shown stay.
            if (page == 1) {
                shAdapter.setList(new ArrayList<ShBean>());
            }
        }
    }

    /**
     * Each indicator is stopped only if it is active. Calling this from both onSuccess and onFail
     * means the dialog, the refresh spinner and the load-more state are reset however the request
     * ends.
     */
    private void endRequest() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
        if (shAdapter.getLoadMoreModule().isLoading()) {
            shAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail(int requestCode) {
        endRequest();
    }
    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.shfragment, null, false);
        type = getArguments().getInt("type");
        init();
        event();
        // init and event run first, so shAdapter exists before any response reaches endRequest.
        // Only type 0 shows the blocking dialog for this first load.
        getData(type == 0);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();

    }

    private void init() {
        shAdapter = new ShAdapter(type);
        mBinding.llSearch.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(getContext(), true));
        mBinding.rv.setAdapter(shAdapter);
    }
    private void getData(boolean isFront) {
        if (isFront) {
            loadingDialog.show();
        }
        HttpParams params = new HttpParams();
        if (!Utils.isEmpty(key)) {
            params.put("keyword", key);
        }
        params.put("type",type);
        params.put("start", page);
        params.put("ps", Constant.PAGESIZE);
        // Example: type 1, key "ab" and page 1 post keyword=ab, type=1, start=1 and
        // ps=Constant.PAGESIZE.
        httpPost("/manage/userApply/list", params, getCode);
    }

    /**
     * Any ShBean posted on the default bus reloads the list with the current key and page, without
     * the dialog; the bean's contents are not used.
     */
    @Subscribe
    public void changeData(ShBean bean) {
        getData(false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void event() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; a request is sent only on the IME search action.
                key = s.toString();
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(false);
            }
        });
        shAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Fast repeated taps are ignored, and lists of type 1 never open the detail
                // screen.
                if (DoubleUtils.isFastDoubleClick() || type == 1) {
                    return;
                }
                // The item is put under "bean" through a Serializable cast, so ShBean must be
                // Serializable or the cast throws.
                startActivity(new Intent(getContext(), PassZhActivity.class).putExtra("bean", (Serializable) shAdapter.getItem(position)));
            }
        });
    }

    /**
     * Puts type into the arguments that createView reads with getArguments.
     */
    public static ShFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShFragment fragment = new ShFragment();
        fragment.setArguments(args);
        return fragment;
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
