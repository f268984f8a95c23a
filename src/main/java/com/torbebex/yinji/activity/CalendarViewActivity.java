/*
 * Shows a month calendar above a list of people for the selected day. The type extra chooses
 * between two kinds of list. Type 0 loads one JSON-bodied request under EXTRA_PERSON_INFO_CODE
 * with no page. Type 1 loads form-posted pages under getCode, with load-more. The day string in
 * toDay is shared by day selection, search, load-more and the HomeBean event, and is also passed
 * to the detail screens. onSuccess fills the adapter and the total label from whichever reply
 * arrives. The title button opens a new-entry screen that matches the type.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.HomeListAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityCalendarViewBinding;
import com.torbebex.yinji.entity.ExtraPersonGson;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class CalendarViewActivity extends NetWorkActivity2 implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener, View.OnClickListener {
    private Map<String, Calendar> map;
    private ActivityCalendarViewBinding mBinding;
    private HashMap<String, ArrayList<HomeBean>> dataMap;
    /**
     * toDay holds the day being listed, formatted as year-MM-dd by onCalendarSelect.
     */
    private String keyDate, toDay,addDate;
    /**
     * type comes from the launching intent and defaults to 0 when absent. requestYear and
     * requestMonth keep the last month asked for.
     */
    private int type, requestYear, requestMonth;
    private ArrayList<HomeBean> data;
    private HomeListAdapter adapter;
    /**
     * Request codes let onSuccess and onFail tell replies apart.
     */
    private final int getCode=100;
    private final int referCode=101;
    private final int getMonthCode=102;
    private Calendar selectCalendar;
    /**
     * Only type 1 moves page off 1, through load-more. Type 0 keeps it at 1.
     */
    private int page=1;
    private EditText etSearch;
    private String key="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_view);
        // type must be read before init, because the title, the drafts entry and the adapter
        // depend on it.
        type=getIntent().getIntExtra("type",0);
        init();
        event();
        // Registration comes after init so the adapter and toDay exist when addRcSucc runs.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void addRcSucc(HomeBean bean) {
        page=1;
        getData(toDay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack(type==0?"来返人员":"常驻人员");
        mBinding.bar.tvRight.setVisibility(View.VISIBLE);
        mBinding.bar.tvRight.setText("新增");
        // The drafts entry is shown only for type 1.
        if(type==0){
            mBinding.tvCGX.setVisibility(View.GONE);
        }
        else{
            mBinding.tvCGX.setVisibility(View.VISIBLE);
        }
        requestCALENDAR();
        dataMap = new HashMap<>();
        data = new ArrayList<>();
        adapter = new HomeListAdapter(type);
        adapter.setList(data);
        if (map == null)
            map = new HashMap<>();
        data = new ArrayList<>();
        // The search field sits in a list header view, so it scrolls with the rows and is found
        // through that view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.rc_head, null);
        etSearch =  v.findViewById(R.id.etSearch);
        adapter.addHeaderView(v);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Color.parseColor("#e6e6e6")));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.calendarView.setOnCalendarSelectListener(this);
        mBinding.calendarView.setOnMonthChangeListener(this);
        mBinding.calendarView.setOnCalendarLongClickListener(this, true);
        mBinding.calendarView.setOnWeekChangeListener(this);
        mBinding.calendarView.setOnYearViewChangeListener(this);
        mBinding.calendarView.setOnViewChangeListener(this);
        // The header label starts at the calendar's current year and month. onCalendarSelect
        // changes it later.
        mBinding.tvYear.setText(mBinding.calendarView.getCurYear() + "年" + mBinding.calendarView.getCurMonth() + "月");
        // The initial list is for the date string given by Utils.getDateBefore(0), which getData
        // also stores in toDay.
        getData(Utils.getDateBefore(0));
    }


    /**
     * 按月获取日程数据
     */
    private void getDataByMoth(int year, int month) {
        // The month is zero-padded for the "time" parameter. For example, month 7 gives "year-07"
        // and month 11 gives "year-11".
        requestYear = year;
        requestMonth = month;
        HttpParams params = new HttpParams();
        params.put("time", requestYear + "-" + (requestMonth < 10 ? "0" + requestMonth : requestMonth));
        HttpPost("/applet/app/schedule/scheduleByMonth", params, getMonthCode);
    }

    /**
     * 按日期获取人员数据
     */
    private void getData(String queryDate) {
        // Every query records its day here, so later search, load-more and detail screens use the
        // same day.
        toDay = queryDate;
        // Type 0 goes to the unpaged person list, while type 1 posts the day, the keyword and page
        // fields.
        if (type == 0) {
            getInfoList(queryDate);
        } else {
            progressDialog.show();
            HttpParams params = new HttpParams();
            params.put("day", queryDate);
            if (!Utils.isEmpty(key))
                params.put("keyword", key);
            params.put("start", page);
            params.put("ps", Constant.PAGESIZE);
            HttpPost("/manage/collect/familyInfo/query", params, getCode);
        }
    }

    private void event() {
        mBinding.tvRecord.setOnClickListener(this);
        mBinding.tvCGX.setOnClickListener(this);
        // Only type 1 pages. Type 0 gets its whole list in one reply, so load-more is turned off.
        if (type == 1) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page++;
                    getData(toDay);
                }
            });
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action restarts from page 1 for the current day, using the key kept
                // by the watcher above.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=1;
                    getData(toDay);
                    return true;
                }
                return false;
            }
        });
        mBinding.bar.tvRight.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(DoubleUtils.isFastDoubleClick())return;
                // Type 0 rows open the detail screen and type 1 rows open the entry screen. Both
                // get the row's id and the current day.
                if (type == 0) {//来返人员
                    Intent intent = new Intent(getApplication(), ForeignDetailActivity.class);
                    intent.putExtra("profie_id", CalendarViewActivity.this.adapter.getItem(position).getId());
                    intent.putExtra("to_day", toDay);
                    startActivity(intent);
                } else {//常驻人员
                    Intent intent = new Intent(getApplication(), AddCzInfoActivity.class);
                    intent.putExtra("id", CalendarViewActivity.this.adapter.getItem(position).getId());
                    intent.putExtra("day", toDay);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 获取来返人员数据的请求码
     */
    private static final int EXTRA_PERSON_INFO_CODE = 2001;

    /**
     * Sends the day and keyword as a JSON body, with no page fields, and shows a dialog while
     * waiting.
     */
    private void getInfoList(String queryDate) {
        ExtraPersonGson bean = new ExtraPersonGson();
        bean.setQueryDate(queryDate);
        bean.setKeyword(key);
        HttpPostJson("/manage/extraPersonInfo/list", GsonUtils.toJson(bean), EXTRA_PERSON_INFO_CODE);
        showCustomDialog();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int requestCode) {
        // Loading indicators are cleared before the reply is checked, whatever the outcome.
        endRequest();
        if (Utils.isOk(jsonObject)) {
            switch (requestCode) {
                case getCode:
                    JSONObject data = jsonObject.optJSONObject("data");
                    ArrayList<HomeBean> list = (ArrayList<HomeBean>) JSON.parseArray(data.optString("records"), HomeBean.class);
                    if (list == null)
                        list = new ArrayList<>();
                    int total=data.optInt("total");
                    // The label shows the server's total, not the number of rows loaded so far.
                    mBinding.tvTotal.setText("共"+total+"人");
                    if(page==1){
                        adapter.setList(list);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    else{
                        adapter.addData(list);
                    }
                    if(adapter.getData().size()>=total)
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.notifyDataSetChanged();
                    break;
                // Type 0 never raises page, so this branch always takes the page == 1 path and
                // replaces the list.
                case EXTRA_PERSON_INFO_CODE:
                    JSONObject infoData=jsonObject.optJSONObject("data");
                    int count=infoData.optInt("count");
                    mBinding.tvTotal.setText("共"+count+"人");
                    ArrayList<HomeBean> infoList =(ArrayList<HomeBean>) JSON.parseArray(infoData.optString("dataList"),HomeBean.class);
                    if(infoList==null)
                        infoList=new ArrayList<>();
                    if(page==1){
                        adapter.setList(infoList);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    else{
                        adapter.addData(infoList);
                    }
                    // Once the loaded rows reach count, load-more is turned off. A count of 0
                    // turns it off at once.
                    if(adapter.getData().size()>=count)
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // A failed first page resets both the label and the list, while later pages keep what
            // was loaded and step the page back, so the next load-more asks for it again.
            if (page == 1) {
                mBinding.tvTotal.setText("共0人");
                adapter.setList(new ArrayList<HomeBean>());
            } else if (requestCode == getCode) {
                page--;
            }
        }
    }

    /**
     * There is no swipe refresh in this screen, so only the dialog and load-more state need
     * clearing.
     */
    private void endRequest() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adapter.getLoadMoreModule().isLoading())
            adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 构造带标记的日历数据
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a marked calendar day with its own scheme color and text.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    @Override
    public void onFail(int requestCode) {
        endRequest();
        // Only a failed type 1 load-more steps page back. A first page or a type 0 request leaves
        // it at 1.
        if (requestCode == getCode && page > 1) page--;
    }

    /**
     * 超出范围日期的回调
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and day are zero-padded, so month 3 and day 5 give "year-03-05", matching the
        // stored query day.
        toDay=calendar.getYear() + "-" +
                (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) +
                "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        page=1;
        getData(toDay);
        // The header label follows the chosen day's year and month.
        mBinding.tvYear.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    @Override
    public void onClick(View view) {
        if(DoubleUtils.isFastDoubleClick())return;
        switch (view.getId()) {
            // The record screen gets the same type, so it can tell which kind of person it lists.
            case R.id.tvRecord://打卡记录
                startActivity(new Intent(mContext, CheckRecordActivity.class).putExtra("type",type));
                break;
            case R.id.tvRight:
                // The new-entry screen depends on the type, as the item click does.
                if (type == 0){
                    startActivity(new Intent(getApplication(), ForeignEditActivity.class));
                }
                else {
                    startActivity(new Intent(mContext, AddCzInfoActivity.class));
                }
                break;
            case R.id.tvCGX://草稿箱
                startActivity(new Intent(mContext, CGXActivity.class));
                break;
        }
    }

    /**
     * Long clicks, month, week, year-view and view-mode changes are received but have no effect.
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onYearViewChange(boolean isClose) {


    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false lets every date be selected.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

}
