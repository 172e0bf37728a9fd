/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chart's data sets, and the bounds of all their entries. */
public class LineData {

    private final List<ILineDataSet> mDataSets = new ArrayList<ILineDataSet>();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineData(ILineDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at index, or null if there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return (index >= 0 && index < mDataSets.size()) ? mDataSets.get(index) : null;
    }

    public void addDataSet(ILineDataSet set) {
        mDataSets.add(set);
        notifyDataChanged();
    }

    public boolean removeDataSet(ILineDataSet set) {
        boolean removed = mDataSets.remove(set);
        notifyDataChanged();
        return removed;
    }

    /** Adds the entry to the set at dataSetIndex; nothing happens if there is no such set. */
    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
            notifyDataChanged();
        }
    }

    public boolean removeEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        boolean removed = set != null && set.removeEntry(e);
        notifyDataChanged();
        return removed;
    }

    /** The number of entries in all sets. */
    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Recounts the bounds; call after entries were added to or removed from a set directly. */
    public void notifyDataChanged() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
