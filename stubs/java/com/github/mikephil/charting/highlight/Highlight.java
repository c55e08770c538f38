// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served): a highlighted value; the stand-in charts draw none, so
// highlightValue(null) is all the code uses.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
