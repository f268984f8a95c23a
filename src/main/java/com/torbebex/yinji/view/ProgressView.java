/*
 * Draws a rounded grey track across the whole view, then a blue rounded bar over it whose width is
 * the progress fraction of the view width.
 */
package com.torbebex.yinji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain horizontal progress bar drawn from a fraction between 0 and 1.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamped, so 1.5 draws a full bar and -0.2 an empty one; invalidate schedules the redraw.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as radius makes the ends fully round. The same RectF is reused with its
        // right edge cut for the bar, e.g. 200 px × 0.25 = 50 px.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * progress;
        paint.setColor(Color.parseColor("#337ADB"));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
