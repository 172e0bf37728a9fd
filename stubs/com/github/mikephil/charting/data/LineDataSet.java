/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The points of one line, in the order they were added; no legend here, so the label is not kept. */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private int mColor = Color.rgb(80, 130, 200);
    private float mLineWidth = 1f;
    private int mCircleColor = Color.rgb(80, 130, 200);
    private float mCircleRadius = 4f;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    /**
     * This stub labels points with LargeValueFormatter by default, while MPAndroidChart's data
     * sets default to a plain decimal value formatter.
     */
    private IAxisValueFormatter mValueFormatter = new LargeValueFormatter();

    public LineDataSet(List<Entry> entries, String label) {
        // This stub copies the list and drops the label, whereas MPAndroidChart's data set keeps
        // both the caller's list object and the label.
        mEntries = new ArrayList<Entry>(entries);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public void addEntry(Entry e) {
        mEntries.add(e);
    }

    @Override
    public boolean removeEntry(Entry e) {
        return mEntries.remove(e);
    }

    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry closest = null;
        for (Entry e : mEntries) {
            if (closest == null || Math.abs(e.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                closest = e;
            }
        }
        return closest;
    }

    /** This plain chart draws every set against the left axis. */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    /** This plain chart takes no touch, so nothing is highlighted. */
    public void setHighLightColor(int color) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
