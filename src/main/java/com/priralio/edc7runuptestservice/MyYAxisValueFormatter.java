package com.priralio.edc7runuptestservice;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the engine-speed axis: whole revolutions per minute.
 */
public class MyYAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounds half up: 799.5 gives "800" and -0.5 gives "0".
        return String.valueOf(Math.round(value));
    }
}
