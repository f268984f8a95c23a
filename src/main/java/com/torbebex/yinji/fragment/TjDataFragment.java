/*
 * Shows a bar chart of intoNum for each country of one town, fetched by GET from the countryList
 * endpoint using the town id in the arguments. createView sends the request and then initChart
 * configures the chart. setData uses the xAxis that initChart assigns, so the response must be
 * handled after createView returns. onSuccess stores the parsed list in beans, shows the update
 * time and calls setData, which creates or refills a single bar data set. The x-axis formatter
 * reads beans to label each bar with its country name, and tapping the title toggles the value
 * labels.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.TjFragmentBinding;
import com.torbebex.yinji.entity.TjBean;
import com.torbebex.yinji.utils.Utils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TjDataFragment extends NetWorkfragment implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Both are read from the arguments; only townId is used, as the last segment of the request
     * path.
     */
    private String townId, townName;
    private int page = 1;
    private TjFragmentBinding mBinding;
    private final int getCode = 100;
    /**
     * Latest parsed list, shared by setData and the x-axis formatter; it stays null until the
     * first successful response, which the formatter checks for.
     */
    private ArrayList<TjBean> beans;
    @Override
    public void onSuccess(JSONObject object, int requestCode) {
        endRequest();
        if (Utils.isOk(object)) {
            if (requestCode == getCode) {
                // If data is missing or is not an object, handling stops and the chart keeps its
                // previous contents.
                JSONObject jsonObject = object.optJSONObject("data");
                if (jsonObject == null) {
                    return;
                }
                String time = jsonObject.optString("updateTime");
                mBinding.tvTime.setText("数据截止时间 ：" + time);
                // A null parse result is replaced by an empty list, so setData can always take
                // beans.size().
                beans = (ArrayList<TjBean>) JSON.parseArray(jsonObject.optString("list"), TjBean.class);
                if (beans == null) {
                    beans = new ArrayList<TjBean>();
                }
                setData();

            }
        }
    }

    /**
     * Turns off the drag and every zoom gesture that initChart enabled, but leaves touch on, so
     * the chart is fixed once data arrives. Bar i sits at x = i with height intoNum of beans[i];
     * for example, values 5, 0 and 12 give bars at x 0, 1 and 2 with heights 5, 0 and 12.
     */
    private void setData()  {
        // One label per bean, so each country name can appear under its bar.
        xAxis.setLabelCount(beans.size());
        mBinding.chart.setTouchEnabled(true);
        mBinding.chart.setDragEnabled(false);
        mBinding.chart.setScaleEnabled(false);
        mBinding.chart.setScaleXEnabled(false);
        mBinding.chart.setScaleYEnabled(false);
        mBinding.chart.setPinchZoom(false);
        mBinding.chart.setDoubleTapToZoomEnabled(false);
        mBinding.chart.setDragDecelerationEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            float val =   beans.get(i).getIntoNum();
            values.add(new BarEntry(i, val,null));
        }

        // On a later response the existing first data set gets the new values in place, keeping
        // its colour and width, and both the data and the chart are notified; only the first
        // response builds a new set and animates it.
        if (mBinding.chart.getData() != null &&
                mBinding.chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBinding.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBinding.chart.getData().notifyDataChanged();
            mBinding.chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "DataSet 1");
            set1.setColor(Color.parseColor("#3E80DA"));
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Width is in x units: each bar fills 30% of the one-unit gap between neighbouring
            // indices.
            data.setBarWidth(0.3f);

            mBinding.chart.setData(data);
            mBinding.chart.animateY(1000);

        }
    }


    /**
     * Builds a new data set from beans and replaces the chart data outright, with the legend
     * hidden and a value text size of 0.1.
     */
    private void setChartDataByBeans() {
        mBinding.chart.setDrawValueAboveBar(true);
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            TjBean bean = beans.get(i);
            barEntries.add(new BarEntry(i, bean.getIntoNum()));
        }

        xAxis.setLabelCount(beans.size());
        BarDataSet barDataSet = new BarDataSet(barEntries, "ysf");
        barDataSet.setDrawValues(true);
        barDataSet.setDrawIcons(false);
        barDataSet.setColor(Color.parseColor("#3E80DA"));

        ArrayList<IBarDataSet> thisChartData = new ArrayList<>();
        thisChartData.add(barDataSet);

        BarData data = new BarData(thisChartData);
        data.setValueTextSize(0.1f);
        data.setBarWidth(0.3f);
        mBinding.chart.getLegend().setEnabled(false);
        mBinding.chart.setData(data);
        mBinding.chart.invalidate();
        mBinding.chart.animateY(1000);

    }

    /**
     * Only the loading dialog needs closing here; this screen has no refresh or load-more state.
     */
    private void endRequest() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }
    /**
     * Assigned in initChart and used by setData to set the label count.
     */
    private XAxis xAxis;
    private AxisBase yAxis;
    /**
     * Closes the dialog just as endRequest does and leaves the chart unchanged.
     */
    @Override
    public void onFail(int requestCode) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.tj_fragment, null, false);
        townId = getArguments().getString("id");
        townName = getArguments().getString("name");

        // The request is sent before initChart runs; setData depends on xAxis, which initChart
        // assigns.
        getData();
        event();
        initChart();
        return mBinding.getRoot();
    }

    private void getData() {
        // The result comes back to onSuccess or onFail with getCode.
        httpGet("/manage/workSpace/countryList/" + townId, getCode);
    }




    /**
     * Required by OnChartValueSelectedListener; selecting a bar has no further effect here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
    private void initChart() {
        mBinding.chart.setBackgroundColor(Color.WHITE);
        mBinding.chart.getDescription().setEnabled(false);
        mBinding.chart.getLegend().setEnabled(false);

        // Drag and zoom are switched on here, but setData turns them off once data arrives, and
        // pinch zoom is switched off again further down.
        mBinding.chart.setTouchEnabled(true);
        mBinding.chart.setDrawGridBackground(false);
        mBinding.chart.setDragEnabled(true);
        mBinding.chart.setScaleEnabled(true);
        mBinding.chart.setScaleXEnabled(true);
        mBinding.chart.setScaleYEnabled(true);

        mBinding.chart.setPinchZoom(true);

        // set listeners
        mBinding.chart.setOnChartValueSelectedListener(this);
        mBinding.chart.setDrawBarShadow(false);
        mBinding.chart.setDrawValueAboveBar(true);
        mBinding.chart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are visible.
        mBinding.chart.setMaxVisibleValueCount(60);
        mBinding.chart.setPinchZoom(false);
        mBinding.chart.setDrawGridBackground(false);

        xAxis = mBinding.chart.getXAxis();

        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
//        x轴的值自定义添加
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // value is an x position: it is truncated and made non-negative to index beans,
                // and any position outside the list, or before data arrives, prints as the plain
                // number. For example, 2.0 with four beans gives the country name of beans[2],
                // while 7.0 gives "7".
                int val = (int) value;
                int index = Math.abs(val);
                if (beans == null || index >= beans.size()) {
                    return "" + val;
                }
                String countryName = beans.get(index).getCountryName();
                return countryName;
            }
        });

        YAxis axisRight = mBinding.chart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        // Leaves 25% headroom above the tallest bar for the value labels; a minimum of 0 keeps the
        // bars rising from the baseline.
        axisRight.setSpaceTop(25f);
        axisRight.setDrawGridLines(true);
        axisRight.setAxisMinimum(0f);

        YAxis axisLeft = mBinding.chart.getAxisLeft();
        axisLeft.setSpaceTop(25f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        // The left axis draws nothing, but its range still scales the bars, with the same headroom
        // and zero minimum as the right axis.
        axisLeft.setDrawLabels(false);
        axisLeft.setAxisMinimum(0f);

        // Pads the x range so the first and last bars are not cut in half at the edges.
        mBinding.chart.setFitBars(true);

        // These layout settings take effect only if the legend is enabled; it is disabled at the
        // top of this method.
        Legend l = mBinding.chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }
    private void event() {
        mBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no chart data until the first response arrives, so a tap before then is
                // ignored.
                BarData data = mBinding.chart.getData();
                if (data == null) {
                    return;
                }

                for (IBarDataSet set : data.getDataSets()) {
                    // Each set's draw-values flag is inverted, and a toast reports the previous
                    // state; invalidate then redraws with the new setting.
                    boolean draw = set.isDrawValuesEnabled();
                    ToastUtils.showShort("之前是否展示" + draw);
                    set.setDrawValues(!draw);
                }

                mBinding.chart.invalidate();

            }
        });
    }

    /**
     * Stores the name and id under the keys that createView reads; note that the parameters come
     * in the order townName, townId.
     */
    public static TjDataFragment newInstance(String townName, String townId) {
        Bundle args = new Bundle();
        args.putString("name", townName);
        args.putString("id", townId);
        TjDataFragment fragment = new TjDataFragment();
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

    private void init() {
    }
}
