// Stand-in for MPAndroidChart (a chart with x axis and left/right y axes; draws the axes, grid and labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private boolean drawGridBackground;
    /**
     * These flags are only stored: nothing here handles touch, so the chart never drags or zooms,
     * unlike the library.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private XAxis xAxis = new XAxis();
    private YAxis axisLeft = new YAxis();
    private YAxis axisRight = new YAxis();

    // Content area in pixels and the value ranges it shows; set while drawing.
    protected float contentLeft, contentTop, contentRight, contentBottom;
    protected float xMinV, xMaxV, yMinV, yMaxV;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    // Half the room the x range gets on each side (half a bar for bar charts).
    protected abstract float xSpace();

    // Draws the bars or lines, clipped to the content area.
    protected abstract void drawData(Canvas canvas);

    // Draws the value texts, outside the clip.
    protected abstract void drawValues(Canvas canvas);

    protected float px(float x) {
        return contentLeft + (x - xMinV) / (xMaxV - xMinV) * (contentRight - contentLeft);
    }

    protected float py(float y) {
        return contentBottom - (y - yMinV) / (yMaxV - yMinV) * (contentBottom - contentTop);
    }

    // The value bars and fills start from: 0 when it is in range, else the nearest edge.
    protected float baseValue() {
        return Math.min(Math.max(0f, yMinV), yMaxV);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float textSize = dp(10);
        boolean hasEntries = mData.getEntryCount() > 0;
        xMinV = hasEntries ? mData.getXMin() - xSpace() : 0f;
        xMaxV = hasEntries ? mData.getXMax() + xSpace() : 1f;
        if (xMaxV <= xMinV) {
            xMinV -= 0.5f;
            xMaxV += 0.5f;
        }
        float dataMin = hasEntries ? mData.getYMin() : 0f;
        float dataMax = hasEntries ? mData.getYMax() : 1f;
        float range = dataMax - dataMin;
        // When min equals max, the padding here scales with the value itself, whereas the library
        // widens such a range by 1 each way.
        if (range == 0) range = Math.abs(dataMax) > 0 ? Math.abs(dataMax) : 1f;
        // Both y axes share this one scale; the library scales each axis from the data sets bound
        // to it.
        YAxis scale = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        yMinV = scale.isAxisMinCustom() ? scale.getAxisMinimum() : dataMin - range * 0.1f;
        yMaxV = dataMax + range * scale.getSpaceTop() / 100f;
        if (yMaxV <= yMinV) yMaxV = yMinV + 1f;

        float yStep = niceStep((yMaxV - yMinV) / scale.getLabelCount());
        float xStep = Math.max(1f, niceStep((xMaxV - xMinV) / xAxis.getLabelCount()));

        paint.setTextSize(textSize);
        contentLeft = dp(extraLeft) + dp(10) + labelWidth(axisLeft, yStep);
        contentRight = getWidth() - dp(extraRight) - dp(10) - labelWidth(axisRight, yStep);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        contentTop = dp(extraTop) + dp(10) + (xLabels && xTop ? textSize + dp(5) : 0);
        contentBottom = getHeight() - dp(extraBottom) - dp(10) - legendHeight() - (xLabels && !xTop ? textSize + dp(5) : 0);
        if (contentRight <= contentLeft || contentBottom <= contentTop) return;

        paint.setPathEffect(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, paint);
        }

        // x axis: grid lines, labels, axis line
        if (xAxis.isEnabled()) {
            for (int i = 0; i < 100; i++) {
                float x = (float) Math.ceil(xMinV / xStep) * xStep + i * xStep;
                if (x > xMaxV) break;
                if (xAxis.isDrawGridLinesEnabled()) {
                    gridPaint(xAxis);
                    canvas.drawLine(px(x), contentTop, px(x), contentBottom, paint);
                }
                if (xLabels) {
                    textPaint(Paint.Align.CENTER);
                    String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                    float y = xTop ? contentTop - dp(5) : contentBottom + dp(5) + textSize;
                    canvas.drawText(label == null ? "" : label, px(x), y, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                linePaint();
                float y = xTop ? contentTop : contentBottom;
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
        }

        // y axes: grid lines, labels, axis lines
        drawYAxis(canvas, axisLeft, yStep, true);
        drawYAxis(canvas, axisRight, yStep, false);

        canvas.save();
        canvas.clipRect(contentLeft, contentTop, contentRight, contentBottom);
        paint.setPathEffect(null);
        drawData(canvas);
        canvas.restore();
        paint.setPathEffect(null);
        drawValues(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float step, boolean left) {
        if (!axis.isEnabled()) return;
        for (int i = 0; i < 100; i++) {
            float y = (float) Math.ceil(yMinV / step) * step + i * step;
            if (y > yMaxV) break;
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(contentLeft, py(y), contentRight, py(y), paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                String label = axis.getValueFormatter().getAxisLabel(y, axis);
                float x = left ? contentLeft - dp(5) : contentRight + dp(5);
                canvas.drawText(label == null ? "" : label, x, py(y) + paint.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint();
            float x = left ? contentLeft : contentRight;
            canvas.drawLine(x, contentTop, x, contentBottom, paint);
        }
    }

    // Width of the widest label of a y axis, or 0 when it shows none.
    private float labelWidth(YAxis axis, float step) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        float width = 0;
        for (int i = 0; i < 100; i++) {
            float y = (float) Math.ceil(yMinV / step) * step + i * step;
            if (y > yMaxV) break;
            String label = axis.getValueFormatter().getAxisLabel(y, axis);
            if (label != null) width = Math.max(width, paint.measureText(label));
        }
        return width + dp(5);
    }

    /**
     * The colour and width are fixed here; the library takes them from the axis's grid colour and
     * line width settings.
     */
    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.rgb(200, 200, 200));
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void linePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        paint.setPathEffect(null);
    }

    /**
     * The colour and size are fixed here; the library takes them from the axis's text colour and
     * size settings.
     */
    private void textPaint(Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setPathEffect(null);
        paint.setTextAlign(align);
        paint.setTextSize(dp(10));
    }

    // Rounds a step up to 1, 2 or 5 times a power of ten.
    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / mag;
        double n = f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
        return (float) (n * mag);
    }
}
