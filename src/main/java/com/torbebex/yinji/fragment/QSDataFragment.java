/*
 * Draws a line chart of one value per day for a town, using data from the dayList endpoint over a
 * date range the user picks. The town id comes from the arguments. The first load sends no dates,
 * and later loads add startDate and endDate once they are set. Choosing a start date builds an
 * end-date picker limited to the 30 days after it, and then reloads or clears the end date,
 * depending on whether the existing range is still valid. Each successful response shows the
 * data's update time and rebuilds the chart's single data set and its axis labels from the
 * returned list. A ShBean posted on EventBus reloads the data for the current range.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.QsFragmentBinding;
import com.torbebex.yinji.entity.QSBean;
import com.torbebex.yinji.entity.ShBean;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.Utils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class QSDataFragment extends NetWorkfragment implements View.OnClickListener, OnChartValueSelectedListener {
    private QsFragmentBinding mBinding;
    private final int getCode = 100;
    /**
     * Town id sent with every request, read from the arguments in createView.
     */
    private String townId;
    private String townName;
    /**
     * Dates are yyyy-MM-dd strings and stay null until picked. endTime becomes an empty string
     * when a new start date invalidates it, which keeps it out of requests.
     */
    private String startTime;
    private String endTime;
    private TimePickerView pvStart;
    /**
     * Created only in the start picker's callback, after startTime is set, so the non-empty check
     * in onClick ensures the picker exists before it is shown.
     */
    private TimePickerView pvEnd;
    private SimpleDateFormat sdf;
    private YAxis yAxis;
    private XAxis xAxis;
    /**
     * Rebuilt on every successful response, and the chart holds only this one set.
     */
    private LineDataSet set1;

    @Override
    public void onSuccess(JSONObject response, int what) {
        // The loading dialog is dismissed for every response, rejected or not.
        endRequest();
        if (Utils.isOk(response)) {
            switch (what) {
                case getCode:
                    JSONObject data = response.optJSONObject("data");
                    // Without a data object, the previous chart and time label stay unchanged.
                    if(data == null){
                        return;
                    }
                    String time = data.optString("updateTime");
                    mBinding.tvTime.setText("数据截止时间 ："+time);
                    ArrayList<QSBean> beans = (ArrayList<QSBean>) JSON.parseArray(data.optString("list"), QSBean.class);
                    if (beans == null) {
                        beans = new ArrayList<>();
                    }
                    initChartDataByList(beans);
                    break;
            }
        }
    }

    private void initChartDataByList(final ArrayList<QSBean> beans) {
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // The x value is the list index rather than the date, so the label formatter maps it
            // back to a date. The y value is the day's intoNum.
            list.add(new Entry(i,beans.get(i).getIntoNum(),null));
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                // The axis can ask for labels before the first or past the last index, as it does
                // around a single day. Those fall back to the default formatting.
                if (index >= 0 && index < beans.size()) {
                    // For a date in yyyy-MM-dd form, this keeps only the month and day as MM-dd.
                    return beans.get(index).getDate().substring(5);
                }
                return super.getAxisLabel(value, axis);
            }
        });


        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int valueInt = (int) value;
                // Only whole numbers get labels. With axis steps of 0.5, the value 2.5 shows blank
                // and 3.0 shows as 3.
                if (valueInt != value) {
                    return "";
                } else {
                    return valueInt + "";
                }
            }
        });

        set1 = new LineDataSet(list, "");

        set1.setDrawValues(false);

        // line and point colors
        set1.setColor(Color.parseColor("#3e80da"));
        set1.setCircleColor(Color.parseColor("#3e80da"));

        // line thickness and point size
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);

        // set the filled area
        set1.setMode(LineDataSet.Mode.LINEAR);
        if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
            set1.setFillDrawable(drawable);
        }
        else {
            set1.setFillColor(Color.parseColor("#3e80da"));
        }
        set1.setDrawFilled(true);
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(false);

        // create a data object with the data set
        LineData data = new LineData(set1);
        data.setDrawValues(false);
        // set data
        mBinding.lineChart.removeAllViews();
        // setData replaces whatever data set the previous response drew.
        mBinding.lineChart.setData(data);
    }

    private void endRequest() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFail(int what) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.qs_fragment, null, false);
        // The arguments come from newInstance, which sets both keys.
        townId = getArguments().getString("id");
        townName = getArguments().getString("name");
        // One formatter serves all picked dates, and the yyyy-MM-dd form also makes the string
        // comparison in the start picker follow calendar order.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        init();
        event();
        initPv();
        initChart();
        // Registered here and unregistered in onDestroy, so changeData is delivered only between
        // these two points.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    private void initChart() {
        mBinding.lineChart.setBackgroundColor(Color.WHITE);
        mBinding.lineChart.getDescription().setEnabled(false);
        mBinding.lineChart.getLegend().setEnabled(false);
        mBinding.lineChart.setTouchEnabled(true);
        mBinding.lineChart.setOnChartValueSelectedListener(this);

        // enable scaling and dragging
        mBinding.lineChart.setDrawGridBackground(false);
        mBinding.lineChart.setDragEnabled(true);
        mBinding.lineChart.setScaleEnabled(true);
        mBinding.lineChart.setScaleXEnabled(true);
        mBinding.lineChart.setScaleYEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mBinding.lineChart.setPinchZoom(true);
        xAxis = mBinding.lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        yAxis = mBinding.lineChart.getAxisLeft();
        YAxis rightAxis = mBinding.lineChart.getAxisRight();
        // Only the left axis is shown, and it starts at 0 whatever the data's minimum.
        rightAxis.setEnabled(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setAxisMinimum(0f);
    }

    private void initPv() {
        // The flag array shows year, month and day and hides hour, minute and second, so picked
        // dates carry no time of day.
        pvStart = PickViewUtils.createTimePickerViewToNow(getContext(), new boolean[]{true, true, true, false, false, false}, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = sdf.format(date);
                mBinding.tvStart.setText(startTime);
                // An end date chosen earlier is kept only if the new start is not after it and
                // Utils.daysBetween reports at most 30 days between them. A start 40 days before
                // the end, for example, clears the end date and sends no request.
                if (endTime != null) {
                    try {
                        if (Utils.daysBetween(startTime, endTime) <= 30 && startTime.compareTo(endTime) <= 0) {
                            getData(true);
                        } else {
                            endTime = "";
                            mBinding.tvEnd.setText(endTime);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // The end picker is rebuilt for each start date and bounded from that date to 30
                // days after it, matching the 30-day check above.
                Calendar startC = Calendar.getInstance();
                startC.setTime(date);
                Calendar endC = Calendar.getInstance();
                endC.setTime(date);
                endC.add(Calendar.DATE, 30);
                initPvEndTime(startC, endC);
            }
        }, "开始时间");
    }

    private void init() {
        getData(false);
    }

    private void getData(boolean isShow) {
        // Reloads the user starts show the loading dialog, while the first load and EventBus
        // reloads run silently.
        if (isShow) loadingDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("townId", townId);
        // Dates are sent only once chosen, so the first request carries just townId.
        if (!Utils.isEmpty(startTime)) {
            httpParams.put("startDate", startTime);
        }
        if (!Utils.isEmpty(endTime)) {
            httpParams.put("endDate", endTime);
        }
        httpPost("/manage/workSpace/dayList", httpParams, getCode);
    }


    private void initPvEndTime(Calendar startC, Calendar endC) {
        pvEnd = PickViewUtils.createTimePickerViewRange(getContext(), new boolean[]{true, true, true, false, false, false}, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = sdf.format(date);
                mBinding.tvEnd.setText(endTime);
                // Any end date picked here triggers a reload with the current start date.
                getData(true);
            }
        }, startC, endC, "作业结束时间");
    }

    @Subscribe
    public void changeData(ShBean bean) {
        getData(false);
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
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStart:
                pvStart.show();
                break;
            case R.id.tvEnd:
                // An end date needs a start date first, because pvEnd is built only after one is
                // picked.
                if (Utils.isEmpty(startTime)) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                pvEnd.show();
                break;
        }
    }

    private void event() {
        mBinding.tvEnd.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);
    }

    /**
     * Stores title under name and id under id, the keys createView reads.
     */
    public static QSDataFragment newInstance(String title, String id) {
        Bundle arg = new Bundle();
        arg.putString("name", title);
        arg.putString("id", id);
        QSDataFragment f = new QSDataFragment();
        f.setArguments(arg);
        return f;
    }
}
