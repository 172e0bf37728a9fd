/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain line chart: it draws each set's line over the visible x window, each point's value
 * through the set's formatter and the y axes' labels through theirs. No touch, animation, legend
 * or grid.
 */
public class LineChart extends View {

    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    private LineData mData = null;
    private float mXMin, mXMax, mYMin, mYMax;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewLeft = -Float.MAX_VALUE;     // left edge of the visible x window

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /** No touch here, so no value is ever selected. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /** No grid here. */
    public void setDrawGridBackground(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mViewLeft = -Float.MAX_VALUE;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Takes the data's bounds as the chart's ranges; call after the data changed. */
    public void notifyDataSetChanged() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        mYMin = mAxisLeft.getAxisMinimum(mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin + 1);
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
    }

    /** Moves the visible x window to start at xValue; the y range is never narrowed. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // The yValue and axis arguments are ignored in this stub, whereas MPAndroidChart also
        // centres the view vertically on yValue against that axis.
        mViewLeft = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data or no entries this stub draws nothing, whereas MPAndroidChart's chart draws
        // its no-data text instead.
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float d = mDensity;
        float left = 48 * d, top = 20 * d, right = getWidth() - 48 * d, bottom = getHeight() - 8 * d;
        float range = Math.min(mVisibleXRangeMaximum, mXMax - mXMin);
        float fromX = Math.max(mXMin, Math.min(mViewLeft, mXMax - range));
        float xScale = (right - left) / Math.max(range, 1f);
        float yScale = (bottom - top) / (mYMax - mYMin);

        mPaint.setColor(Color.DKGRAY);
        mPaint.setStrokeWidth(d);
        mPaint.setTextSize(10 * d);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            canvas.drawLine(left, y, right, y, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, left, -4 * d, Paint.Align.RIGHT, bottom, yScale);
        drawYAxis(canvas, mAxisRight, right, 4 * d, Paint.Align.LEFT, bottom, yScale);

        canvas.clipRect(left - 8 * d, 0, right + 8 * d, getHeight());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            float prevX = 0, prevY = 0;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = left + (e.getX() - fromX) * xScale;
                float y = bottom - (e.getY() - mYMin) * yScale;
                if (j > 0) {
                    mPaint.setColor(set.getColor());
                    mPaint.setStrokeWidth(set.getLineWidth() * d);
                    canvas.drawLine(prevX, prevY, x, y, mPaint);
                }
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * d, mPaint);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize() * d);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), null),
                        x, y - (set.getCircleRadius() + 3) * d, mPaint);
                prevX = x;
                prevY = y;
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, float labelOffset, Paint.Align align,
                           float bottom, float yScale) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, bottom, x, bottom - (mYMax - mYMin) * yScale, mPaint);
        }
        mPaint.setTextAlign(align);
        for (float value : axis.getLabelValues(mYMin, mYMax)) {
            canvas.drawText(axis.getFormattedLabel(value), x + labelOffset, bottom - (value - mYMin) * yScale, mPaint);
        }
    }
}
