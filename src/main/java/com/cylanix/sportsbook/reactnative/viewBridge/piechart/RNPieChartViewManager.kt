/*
 * Registers the pie chart with React Native as "RNAndroidPieChart". Each prop converts its
 * ReadableArray or number into a Kotlin value and passes it to the matching RNPieChartView setter,
 * which triggers a redraw. ReactPieChart is the concrete view created, since the base class is
 * abstract, and it clears its padding on creation.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.piechart

import android.content.Context

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

@ReactModule(name = "RNAndroidPieChart")
public class RNPieChartViewManager : SimpleViewManager<RNPieChartViewManager.ReactPieChart>() {

    override fun getName() = "RNAndroidPieChart"

    @ReactProp(name = "arcPadding")
    fun setArcPadding(pieChart: ReactPieChart, padAngle: Int) {
        pieChart.setPadAngle(padAngle)
    }

    @ReactProp(name = "pieColors")
    fun setColors(pieChart: ReactPieChart, colors: ReadableArray) {
        // Null entries become "", which still reaches Color.parseColor.
        pieChart.setArcColors(Array(colors.size()) { colors.getString(it) ?: "" })
    }

    @ReactProp(name = "piePercentages")
    fun setPercentages(pieChart: ReactPieChart, percentages: ReadableArray) {
        pieChart.setArcDegrees(Array(percentages.size()) { percentages.getInt(it) })
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactPieChart =
        ReactPieChart(reactContext)


    /**
     * Zero padding is set on creation; drawing uses fixed coordinates, not padding.
     */
    class ReactPieChart(context: Context) : RNPieChartView(context) {
        init {
            setPadding(0, 0, 0, 0)
        }
    }
}
