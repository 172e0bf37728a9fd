/* Stand-in for MPAndroidChart (not served by the registries here), written from this project's calls. */
package com.github.mikephil.charting.highlight;

/** A selected point; this plain chart takes no touch, so it never makes one. */
public class Highlight {
}
