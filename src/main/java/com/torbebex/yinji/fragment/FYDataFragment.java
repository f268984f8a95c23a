/*
 * Shows, for one town, a donut pie chart of four counts from the server, along with four
 * percentage labels and a data timestamp. newInstance stores the town name and id in the
 * arguments. createView reads them, styles the chart in init and then calls getData, which sends a
 * GET tagged with request code 100. The reply reaches onSuccess, which parses the nested count
 * object into numBean and calls setData. setData turns each count into a share of the total,
 * writes the shares to the text views, and builds the slices, colors and animation. A failed
 * request only closes the loading dialog inherited from NetWorkfragment.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NumberUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.FyFragmentBinding;
import com.torbebex.yinji.entity.FyNumBean;
import com.torbebex.yinji.utils.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

import org.json.JSONObject;

public class FYDataFragment extends NetWorkfragment implements View.OnClickListener {

    private FyFragmentBinding mBinding;
    private String townId;
    private String townName;
    /**
     * Replaced on every successful reply; setData reads only this field.
     */
    private FyNumBean numBean;

    /**
     * Tags the single request so onSuccess can tell its reply from others.
     */
    private final int getCode = 100;

    @Override
    public void onSuccess(JSONObject json, int code) {
        endRequest();
        // The dialog is closed first, whatever the outcome. A non-ok reply or another code leaves
        // the chart and labels as they were.
        if (Utils.isOk(json) && code==getCode){
            JSONObject jsonObject = json.optJSONObject("data");
            if (jsonObject ==null) return;
            String time = jsonObject.optString("updateTime");
            mBinding.tvTime.setText("数据截止时间 ："+time);
            // temIncoNum holds a JSON text that fastjson parses. When parsing yields null, an
            // empty FyNumBean is used, so setData always has a bean to read.
            String tem = jsonObject.optString("temIncoNum");
            numBean = JSON.parseObject(tem, FyNumBean.class);
            if (numBean==null) numBean = new FyNumBean();
            setData();
        }
    }

    private void setData() {
        int total = numBean.getInocNo() + numBean.getInocOne() + numBean.getInocThree() + numBean.getInocTwo();
        String rawStr1 = "25%";
        String rawStr2 = "25%";
        String rawStr3 = "25%";
        String rawStr4 = "25%";
        // With a zero total, each share would be 0f/0f, which is NaN in float division. The fixed
        // 25% labels prevent "NaN%" from showing.
        if (total == 0) {
            rawStr1 = "25%";
            rawStr2 = "25%";
            rawStr3 = "25%";
            rawStr4 = "25%";
        } else {
            // Label order is No, One, Two, Three. This matches the entry order below and the four
            // text views.
            rawStr1 = getRawStr(numBean.getInocNo(), total);

            rawStr2 = getRawStr(numBean.getInocOne(), total);
            rawStr3 = getRawStr(numBean.getInocTwo(), total);
            rawStr4 = getRawStr(numBean.getInocThree(), total);
        }

        mBinding.tvNo.setText(rawStr1);
        mBinding.tv1.setText(rawStr2);
        mBinding.tv2.setText(rawStr3);
        mBinding.tv3.setText(rawStr4);
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Slice values are the raw counts, and the labels carry the computed text. Because init
        // turns on setUsePercentValues, the chart sizes each slice by its share of the count sum.
        entries.add(new PieEntry(numBean.getInocNo(), rawStr1));
        entries.add(new PieEntry(numBean.getInocOne(), rawStr2));
        entries.add(new PieEntry(numBean.getInocTwo(), rawStr3));
        entries.add(new PieEntry(numBean.getInocThree(), rawStr4));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawValues(false);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                return super.getBarLabel(barEntry);
            }

            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return v + " %";
            }

            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                return value + " %";
            }

            @Override
            public String getFormattedValue(float value) {
                return value + " %";
            }
        });
        // The colors line up with the entries by index: slice i takes colors[i].
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pie_chart_c1));
        colors.add(getResources().getColor(R.color.pie_chart_c2));
        colors.add(getResources().getColor(R.color.pie_chart_c3));
        colors.add(getResources().getColor(R.color.pie_chart_c4));

        // Labels sit outside their slices and are joined to them by light gray lines that start
        // 10% out from the slice.
        dataSet.setValueLinePart1OffsetPercentage(10.f);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueLineColor(Color.LTGRAY);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        mBinding.chart.setData(data);
        // Clears any selected slice before the redraw, so a highlight from earlier data does not
        // carry over to the new slices.
        mBinding.chart.highlightValues(null);
        mBinding.chart.invalidate();
        mBinding.chart.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * The cast to float comes before the division; integer division would give 0 for any count
     * below the total. Example: count 3, total 4 gives 0.75, times 100 is 75, which is then
     * formatted to one fraction digit with "%" added.
     */
    private String getRawStr(int count, int total) {
        return NumberUtils.format(((float) count / total) * 100f, 1) + "%";
    }

    private void endRequest() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onFail(int code) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the base class places the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fy_fragment, null, false);
        // Requires the arguments that newInstance sets; without them getArguments() is null and
        // this line throws.
        townId = getArguments().getString("id");
        townName = getArguments().getString("name");
        // The chart is styled before the request is sent, so the data goes into an already
        // configured chart.
        init();
        getData();
        event();
        return mBinding.getRoot();
    }

    private void init() {
        // Percent mode makes the chart compute each slice's share from the sum of the entry
        // values.
        mBinding.chart.setUsePercentValues(true);
        mBinding.chart.getDescription().setEnabled(false);

        mBinding.chart.setExtraOffsets(10, 10, 10, 10);

        mBinding.chart.setDragDecelerationFrictionCoef(0.98f);

        mBinding.chart.setDrawHoleEnabled(true);
        mBinding.chart.setHoleColor(Color.WHITE);
        mBinding.chart.setTransparentCircleColor(Color.WHITE);
        // The transparent circle has alpha 0, so it does not show even though its 53 radius is
        // larger than the 50 hole.
        mBinding.chart.setTransparentCircleAlpha(0);
        mBinding.chart.setHoleRadius(50f);
        mBinding.chart.setTransparentCircleRadius(51f + 2f);
        mBinding.chart.setRotationAngle(-180);
        mBinding.chart.setRotationEnabled(true);
        mBinding.chart.setHighlightPerTapEnabled(true);
        mBinding.chart.setRotationEnabled(true);
        // The legend is off because the four text views show the shares.
        mBinding.chart.getLegend().setEnabled(false);
        mBinding.chart.setEntryLabelColor(Color.BLACK);
        mBinding.chart.setEntryLabelTextSize(15);
    }

    private void getData() {
        // The town id is appended to the path, so a null id would become the text "null".
        httpGet("/manage/workSpace/incoMap/" + townId, getCode);
    }

    /**
     * The "name" and "id" keys must match the keys read in createView.
     */
    public static FYDataFragment newInstance(String name, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", id);
        FYDataFragment fragment = new FYDataFragment();
        fragment.setArguments(bundle);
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

    private void event() {
    }
}
