/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.components;

/** The chart's description; this plain chart draws no description text. */
public class Description extends ComponentBase {
}
