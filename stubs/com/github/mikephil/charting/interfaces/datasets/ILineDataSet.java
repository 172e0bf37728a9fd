/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** A line's points and how the chart draws them. */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry e);

    boolean removeEntry(Entry e);

    /** The entry whose x is closest to xValue, or null if the set is empty. */
    Entry getEntryForXValue(float xValue, float closestToY);

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    int getValueTextColor();

    float getValueTextSize();

    /**
     * The library's data sets return a value formatter here, not an axis formatter.
     */
    IAxisValueFormatter getValueFormatter();
}
