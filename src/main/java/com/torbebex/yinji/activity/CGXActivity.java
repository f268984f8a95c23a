/*
 * Lists saved drafts page by page and lets the user delete several of them at once. A page is
 * requested by getData and answered in onSuccess under getCode; the shared page counter decides
 * whether that answer replaces the list or is appended to it. The right-hand title button is a
 * two-step control. The first tap turns on edit mode, where row taps toggle a selection flag. The
 * second tap collects the flagged ids into delIds and opens a confirm dialog, whose button sends
 * the delete under delCode. A successful delete leaves edit mode and reloads the first page.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.HomeListAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityCgxBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.DraftBean;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class CGXActivity extends NetWorkActivity2 implements View.OnClickListener {
    private ActivityCgxBinding mBinding;
    /**
     * One-based page index sent as "start". Search, refresh, the event handler and a finished
     * delete set it back to 1, and load-more raises it.
     */
    private int page=1;
    private HomeListAdapter adapter;
    private ArrayList<HomeBean> homeBeans;
    /**
     * Request codes route each reply to its branch in onSuccess.
     */
    private final int getCode=1001;
    /**
     * Holds the search box text as it is typed. It is sent only when a request is made, not on
     * each keystroke.
     */
    private String key;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cgx);
        // init must run first because event() attaches listeners to the adapter that init creates.
        init();
        event();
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
                key=s.toString();
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs the query, restarting from the first page
                // with the progress dialog shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Passes false because the swipe indicator already shows progress. endRequest
                // clears that indicator.
                getData(false);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If this page fails, onSuccess or onFail steps page back so the same page is
                // asked for again.
                page++;
                getData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(DoubleUtils.isFastDoubleClick()){return;}
                // In edit mode a tap toggles the row's flag between 0 and 1 (1 becomes |1-1| = 0,
                // and 0 becomes |0-1| = 1) instead of opening the draft.
                if(onEdit){
                    HomeBean bean=((HomeListAdapter)adapter).getItem(position);
                    bean.setFlag(Math.abs(bean.getFlag()-1));
                    adapter.notifyDataSetChanged();
                }
                else{
                    // Outside edit mode the draft opens in the entry screen by id, with fromDraft
                    // marking where it came from.
                    Intent intent = new Intent(getApplication(), AddCzInfoActivity.class);
                    intent.putExtra("id", ((HomeListAdapter)adapter).getItem(position).getId());
                    intent.putExtra("fromDraft", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("草稿箱");
        mBinding.bar.tvRight.setText("删除");
        mBinding.bar.tvRight.setOnClickListener(this);
        adapter=new HomeListAdapter(1);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Color.parseColor("#e6e6e6")));
        mBinding.rv.setAdapter(adapter);
        page=1;
        getData(true);
        // Registered so addDraft runs on DraftBean events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        customDialog=new CustomDialog(this);
        customDialog.setModel(2);
        customDialog.setMessage("确定删除该条目吗?");
        // The confirm button sends delIds, as built in onClick, in the path of the delete request.
        // Its reply arrives under delCode.
        customDialog.setRightBtnListener("确定", new CustomDialog.DialogListener() {
            @Override
            public void doClickButton(Button button, CustomDialog customDialog) {
                progressDialog.show();
                httpdelete("/manage/collect/draft/deleteDraft/"+delIds, delCode);
            }
        });
    }

    @Subscribe
    public void addDraft(DraftBean draftBean) {
        page=1;
        getData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 访问网络，获取数据
     */
    private void getData(boolean loading) {
        if (loading) {
            progressDialog.show();
        }
        HttpParams params = new HttpParams();
        // The keyword is sent only when the search text is not empty, so clearing the box brings
        // back the full list.
        if (!Utils.isEmpty(key))
            params.put("keyword", key);
        params.put("start", page);
        params.put("ps", Constant.PAGESIZE);
        HttpPost("/manage/collect/draft/queryPage", params, getCode);
    }


    @Override
    public void onSuccess(JSONObject jsonObject, int requestCode) {
        // Indicators are stopped before the reply is checked, so a failed reply also ends the
        // loading state.
        endRequest();
        if (Utils.isOk(jsonObject)) {
            switch (requestCode) {
                case getCode:
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing or unparsable "records" array gives null here. It is replaced by
                    // an empty list.
                    ArrayList<HomeBean> list = (ArrayList<HomeBean>) JSON.parseArray(data.optString("records"), HomeBean.class);
                    if (list == null)
                        list = new ArrayList<>();
                    int total=data.optInt("total");
                    if(page==1){
                        adapter.setList(list);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    else{
                        adapter.addData(list);
                    }
                    // Example: with total 25, a 20-row first page keeps load-more on. When the
                    // next page adds 5 rows, 25 >= 25 turns it off.
                    if(adapter.getData().size()>=total)
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    // The delete button is shown only when rows exist.
                    if(adapter.getData().size()>0)
                        mBinding.bar.tvRight.setVisibility(View.VISIBLE);
                    else
                        mBinding.bar.tvRight.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                case delCode:
                    ToastUtils.showShort("删除成功");
                    // After a delete, edit mode ends, the button label is restored and the first
                    // page reloads without the dialog.
                    onEdit=false;
                    mBinding.bar.tvRight.setText("删除");
                    adapter.setOnEdit(onEdit);
                    page=1;
                    getData(false);
                    break;

            }
        } else {
            // A failed first page empties the list, while a failed later page keeps the rows
            // already shown and is asked for again on the next load-more. A failed delete keeps
            // the list.
            if (requestCode == getCode && page == 1) {
                adapter.setList(new ArrayList<HomeBean>());
            } else if (requestCode == getCode) {
                page--;
            }
        }
    }

    /**
     * 结束网络访问
     */
    private void endRequest() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (mBinding.refreshLayout.isRefreshing())
            mBinding.refreshLayout.setRefreshing(false);
        if (adapter.getLoadMoreModule().isLoading())
            adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onFail(int requestCode) {
        endRequest();
        // A network failure undoes the page step of a load-more, so the next load-more asks for
        // the same page again.
        if (requestCode == getCode && page > 1) page--;
    }

    /**
     * True between the first tap on the title button and a successful delete. Row taps and the
     * button's second tap act on it.
     */
    private boolean onEdit=false;

    private final int delCode=1002;

    /**
     * Rebuilt from scratch on each confirm tap, so ids flagged before an earlier delete are not
     * carried over.
     */
    private String delIds="";
    @Override
    public void onClick(View view) {
        if(DoubleUtils.isFastDoubleClick())return;
        switch (view.getId()){
            case R.id.tvRight:
                if(onEdit){//已点击：编辑
                    delIds="";
                    for(int i=0;i<adapter.getData().size();i++){
                        if(adapter.getItem(i).getFlag()==1){
                            delIds= Utils.appendString(delIds,adapter.getItem(i).getId());
                        }
                    }
                    // With no row flagged, the dialog stays closed and edit mode stays on.
                    if(Utils.isEmpty(delIds)){
                        ToastUtils.showShort("请先选择数据");
                        return;
                    }
                    customDialog.show();
                }
                else{
                    onEdit=true;
                    mBinding.bar.tvRight.setText("确定");
                    adapter.setOnEdit(onEdit);
                }
                break;
        }
    }
}
