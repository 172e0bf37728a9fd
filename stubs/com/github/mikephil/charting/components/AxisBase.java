/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** What the chart's axes share: their line, label count, step, minimum and label formatter. */
public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawAxisLine = true;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected Float mAxisMinimum = null;
    protected IAxisValueFormatter mValueFormatter = (value, axis) -> String.valueOf(value);

    /** This plain chart draws no grid. */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setLabelCount(int count, boolean force) {
        // force is ignored and there is no upper cap, unlike MPAndroidChart, which caps at 25 and
        // honours force.
        mLabelCount = Math.max(2, count);
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The lowest shown value: the set minimum, else the data's. */
    public float getAxisMinimum(float dataMin) {
        return mAxisMinimum != null ? mAxisMinimum : dataMin;
    }

    /** Values of the labels from min to max: the label count, at least one granularity apart. */
    public float[] getLabelValues(float min, float max) {
        float step = (max - min) / (mLabelCount - 1);
        if (mGranularityEnabled && step < mGranularity) {
            step = mGranularity;
        }
        int count = Math.min(mLabelCount, (int) ((max - min) / step) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        return mValueFormatter.getFormattedValue(value, this);
    }
}
