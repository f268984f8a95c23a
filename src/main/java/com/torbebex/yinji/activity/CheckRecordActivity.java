/*
 * Shows a paged list of records of one of two kinds, picked by the int extra "type": 0 selects one
 * endpoint, title and detail screen, and any other value selects the other set. The search field,
 * the two date pickers, pull-to-refresh and load-more all change the shared fields page, key,
 * startTime and endTime, then call getData. getData posts them with request code getCode.
 * onSuccess and onFail first clear every loading indicator through endRequest, then replace or
 * extend the list, or step page back. onCreate must run init before event, because event registers
 * listeners on the adapter that init creates.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.HomeListAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityCheckRecordBinding;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CheckRecordActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityCheckRecordBinding mBinding;
    private TimePickerView pvStart, pvEnd;
    private SimpleDateFormat sdf;
    private String toDay;
    private String startTime,endTime,key;
    private HomeListAdapter listAdapter;
    private int page = 1;
    private int type;
    /**
     * Request code that marks list responses, so onSuccess only parses the result of getData.
     */
    private final int getCode=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_record);
        // A missing extra gives 0, so the first kind is the default.
        type = getIntent().getIntExtra("type", 0);
        init();
        event();
        initPv();
    }

    private void initPv() {
        // This local array hides the type field inside initPv, so the picker settings never depend
        // on the record kind.
        boolean[] type = {true, true, true, false, false, false};
        pvStart = PickViewUtils.createTimePickerEnd(mContext, type, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String start = sdf.format(date);
                if (!Utils.isEmpty(endTime)) {
                    // Plain string comparison orders these dates correctly because sdf always
                    // writes zero-padded year, month and day in that fixed order. A start later
                    // than the chosen end is refused, and startTime keeps its old value.
                    if (start.compareTo(endTime) > 0) {
                        ToastUtils.showShort("开始时间不能晚于结束时间");
                        return;
                    }
                }
                startTime = start;
                mBinding.tvStartTime.setText(startTime);
                // A new filter restarts paging, so onSuccess replaces the list instead of
                // appending to it.
                page = 1;
                getData(false);
            }
        }, "开始时间");
        pvEnd = PickViewUtils.createTimePickerEnd(mContext, type, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String end = sdf.format(date);
                if (!Utils.isEmpty(startTime)) {
                    // This is the same lexical check as for the start date, seen from the end
                    // side. An unset start allows any end.
                    if (startTime.compareTo(end) > 0) {
                        ToastUtils.showShort("结束时间不能早于开始时间");
                        return;
                    }
                }
                endTime = end;
                mBinding.tvEndTime.setText(endTime);
                page = 1;
                getData(false);
            }
        }, "结束时间");
    }

    /**
     * Builds the query from the current page and every filter that is not empty. Empty filters are
     * left out rather than sent blank. The pressed button only decides whether the blocking dialog
     * is shown.
     */
    private void getData(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        HttpParams params = new HttpParams();
        params.put("pn", page);
        params.put("ps", Constant.PAGESIZE);
        if (!Utils.isEmpty(key)) {
            params.put("keyword", key);
        }
        if (!Utils.isEmpty(startTime)) {
            params.put("startDate", startTime);
        }
        if (!Utils.isEmpty(endTime)) {
            params.put("endDate", endTime);
        }
        // One request code serves both endpoints, so onSuccess parses both responses the same way.
        if (type == 0) {
            //来返
            HttpPost("/manage/extraPersonInfo/pageList", params, getCode);
        } else {
            //常驻
            HttpPost("/manage/collect/familyInfo/pageList", params, getCode);
        }
    }

    @Override
    public void init() {
        setTitleAndBack(type == 0 ? "来返人员记录" : "常驻人员记录");
        // Both pickers format through this pattern, and the string ordering checks in initPv rely
        // on it.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        toDay = Utils.getDateBefore(0);

        // The adapter receives the same type, so the rows match the endpoint that getData chose.
        listAdapter = new HomeListAdapter(type);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(mContext, true));
        mBinding.rv.setAdapter(listAdapter);

        // The first load shows the dialog, while refresh, load-more and date changes rely on their
        // own indicators.
        getData(true);
    }

    private void event() {
        mBinding.llStartTime.setOnClickListener(this);
        mBinding.llEndTime.setOnClickListener(this);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is stored on every edit but only sent on the next request. A typed
                // but unsearched word still applies to a later refresh, date change or load-more.
                key = s.toString();
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads, restarting at page 1. Returning true
                // consumes the action.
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
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. onFail and a rejected response step it
                // back, so the same page is asked for again.
                page++;
                getData(false);
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the adapter's current data, which onSuccess keeps in page
                // order.
                HomeBean bean = listAdapter.getItem(position);
                if (type == 0) {
                    //来返
                    Intent intent = new Intent(getApplication(), ForeignDetailActivity.class);
                    intent.putExtra(ForeignDetailActivity.INTENT_ID, bean.getId());
                    // The creation date goes with the id. The detail screen compares it with its
                    // own date value to choose between filling in and filling in again.
                    intent.putExtra(ForeignDetailActivity.TO_DAY, bean.getCreateDate());
                    startActivity(intent);
                } else {
                    //常驻
                    Intent intent = new Intent(getApplication(), AddCzInfoActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("day", bean.getCreateDate());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each indicator is checked before it is stopped, so one method can end a request started by
     * any of the four triggers.
     */
    private void endRequest() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
        if (listAdapter.getLoadMoreModule().isLoading()) {
            listAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {
        endRequest();
        if (Utils.isOk(response)) {
            if (requestCode == getCode) {
                JSONObject data = response.optJSONObject("data");
                // When the records array is missing or unparsable, this becomes an empty list, so
                // setList and addData always get a list.
                List<HomeBean> list = JSON.parseArray(data.optString("records"), HomeBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                int total = data.optInt("total");
                // For example, with a total of 25 and pages of 10, pages 1 to 3 bring the data
                // size to 10, 20 and then 25. At 25, load-more is switched off. A page-1 load
                // switches it back on for the new filter.
                if (page == 1) {
                    listAdapter.setList(list);
                    listAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    listAdapter.addData(list);
                }
                if (listAdapter.getData().size() >= total) {
                    listAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // A rejected first-page response empties the list, so results from an earlier filter
            // are not shown under the new one. A rejected later page is asked for again next time.
            if (page == 1) {
                listAdapter.setList(new ArrayList<>());
            } else {
                page--;
            }
        }
    }

    @Override
    public void onFail(int requestCode) {
        endRequest();
        // The guard stops page from falling below 1 when a first-page request fails.
        if (page > 1) page--;
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Both rows hide the keyboard first, so the picker is not covered by it.
        switch (v.getId()) {
            case R.id.llStartTime:
                Utils.hideSoftInput(this);
                pvStart.show();
                break;
            case R.id.llEndTime:
                Utils.hideSoftInput(this);
                pvEnd.show();
                break;
        }
    }
}
