/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.components;

/** A y axis, at the chart's left or right. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
}
