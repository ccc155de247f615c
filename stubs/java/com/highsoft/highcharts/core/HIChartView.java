// Stand-in for highcharts' chart view, which no registry here serves: a plain empty view.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HIChartView extends View {
    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
