// Stand-in for MPAndroidChart (a y axis, left or right, with headroom above the highest value).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public float getSpaceTop() {
        return spaceTop;
    }

    // Percent of the value range left free above the highest value.
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
