/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * The library's vordiplom colours use other RGB values, so shades differ.
 */
public class ColorTemplate {

    /** Five soft colours for data sets. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 230, 150), Color.rgb(250, 220, 140), Color.rgb(250, 170, 140),
            Color.rgb(150, 200, 240), Color.rgb(200, 160, 220)
    };
}
