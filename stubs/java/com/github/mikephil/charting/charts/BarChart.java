// Stand-in for MPAndroidChart (a bar chart view: draws one bar per entry with its value above it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isFitBars() {
        return fitBars;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xSpace() {
        // Without fitBars this stub pads the x range by 0.5 on each side; the library then adds no
        // padding, so the edge bars are cut in half.
        return fitBars ? mData.getBarWidth() / 2f : 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = baseValue();
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    // This grey is fixed, whereas the library uses each data set's bar shadow
                    // colour.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, contentTop, right, contentBottom, paint);
                }
                float value = e.getY() * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, py(Math.max(value, base)), right, py(Math.min(value, base)), paint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= getMaxVisibleCount()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // For a negative bar the top is the base line, so its text sits above zero; the
                // library puts such labels past the bar's end.
                float top = py(Math.max(e.getY() * phaseY, baseValue()));
                float y = drawValueAboveBar ? top - dp(4) : top + paint.getTextSize() + dp(2);
                String text = set.getValueFormatter().getBarLabel(e);
                canvas.drawText(text == null ? "" : text, px(e.getX()), y, paint);
            }
        }
    }
}
