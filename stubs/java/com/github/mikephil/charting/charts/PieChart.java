// Stand-in for MPAndroidChart (a pie chart view: draws the slices, the hole and each slice's label).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    // Percent of the pie's radius.
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public int getEntryLabelColor() {
        return entryLabelColor;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public float getEntryLabelTextSize() {
        return entryLabelTextSize;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // This drawChart paints slices, hole, labels and value lines itself, and it never reads
        // the data set's slice space, selection shift or valueLinePart1OffsetPercentage. So unlike
        // the library, which clamps that space into gaps between slices, shifts a selected slice
        // outward and starts each value line at that percentage of the radius inside the slice,
        // every slice here touches its neighbours and every value line starts at the rim.
        IPieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        PieDataSet pieSet = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean labelsOutside = pieSet != null && (pieSet.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || pieSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);

        float left = dp(extraLeft);
        float top = dp(extraTop);
        float right = getWidth() - dp(extraRight);
        float bottom = getHeight() - dp(extraBottom) - legendHeight();
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(5);
        if (labelsOutside) radius -= dp(entryLabelTextSize) + dp(20);
        if (radius <= 0 || total <= 0) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // labels: the entry label, then the formatted value under it
        float ring = drawHole ? (radius + radius * holeRadius / 100f) / 2f : radius * 0.65f;
        angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            String label = e.getLabel();
            String value = null;
            if (set.isDrawValuesEnabled()) {
                value = set.getValueFormatter().getPieLabel(usePercentValues ? e.getY() / total * 100f : e.getY(), e);
            }
            if (label == null && value == null) continue;
            float x;
            float y;
            if (labelsOutside) {
                float sx = cx + (float) Math.cos(mid) * radius;
                float sy = cy + (float) Math.sin(mid) * radius;
                float ex = cx + (float) Math.cos(mid) * (radius + dp(12));
                float ey = cy + (float) Math.sin(mid) * (radius + dp(12));
                boolean rightSide = Math.cos(mid) >= 0;
                x = ex + (rightSide ? dp(8) : -dp(8));
                y = ey;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(pieSet.getValueLineColor());
                canvas.drawLine(sx, sy, ex, ey, paint);
                canvas.drawLine(ex, ey, x, ey, paint);
                paint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x += rightSide ? dp(2) : -dp(2);
            } else {
                x = cx + (float) Math.cos(mid) * ring;
                y = cy + (float) Math.sin(mid) * ring;
                paint.setTextAlign(Paint.Align.CENTER);
            }
            paint.setStyle(Paint.Style.FILL);
            if (label != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(label, x, value == null ? y + paint.getTextSize() / 3f : y, paint);
            }
            if (value != null) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(value, x, label == null ? y + paint.getTextSize() / 3f : y + paint.getTextSize() + dp(2), paint);
            }
        }
    }
}
