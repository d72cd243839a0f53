package com.cylanix.libs.sportsbookcomponents.react

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.pricingfetching.MarketStatus
import com.cylanix.libs.sportsbookcomponents.pricingfetching.OddsFormat
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingCacheHydrationInfo
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingUsecase
import com.cylanix.libs.sportsbookcomponents.pricingfetching.RunnerStatus
import com.cylanix.libs.sportsbookcomponents.react.marketselectionbutton.MarketSelectionButtonView
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerDetailsModel
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerDetailsView
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerLabelModel
import com.cylanix.libs.sportsbookcomponents.runnerlist.RunnerListView
import com.cylanix.libs.sportsbookcomponents.theming.ThemedView
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportsbookViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val js = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(SportsbookComponentsReactPackage())).run {
        createReactContextInBackground()
        onHostResume(activity)
        JavaScriptSide.of(currentReactContext!!)
    }

    private fun show(view: View): View {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!

    // Every key is given: the React Native stand-in's maps refuse reads of absent keys.
    private fun market(marketId: String, selectionId: String, price: String) = mapOf(
        "marketId" to marketId, "selectionId" to selectionId, "handicap" to "+1.5", "subText" to "",
        "handicapVariant" to "SIGNED", "priceUpdate" to mapOf("price" to price, "oddsChange" to "NONE"),
    )

    private fun runner(label: String, ranking: String?, scores: List<Any>?) = mapOf(
        "marketLabelProps" to mapOf("label" to label, "ranking" to ranking, "subText" to "NBA", "iconProps" to null,
            "multiImageIconProps" to null),
    ) + (scores?.let { mapOf("scoreList" to it) } ?: emptyMap())

    @After
    fun lightAgain() {
        js.call("RNColorSchemeManager", "setColorScheme", "light")
    }

    @Test
    fun selectionButtonShowsItsMarketSendsOnPressAndReThemes() {
        val button = show(js.createView("MarketSelectionButton",
            mapOf("market" to market("m1", "s1", "+120"), "isLocked" to false, "selected" to true))) as MarketSelectionButtonView
        val price = text(button, R.id.priceTextView)
        assertEquals("+120", price.text.toString())
        assertEquals(View.VISIBLE, text(button, R.id.handicapTextView).visibility)

        button.nativeView.performClick()
        assertEquals("onPress", js.events.last().name)
        assertEquals(mapOf("marketId" to "m1", "selectionId" to "s1"), js.events.last().data)

        val lightColor = price.currentTextColor
        js.call("RNColorSchemeManager", "setColorScheme", "DARK")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(lightColor, price.currentTextColor)

        js.updateView(button, mapOf("isLocked" to true))
        assertEquals(View.GONE, price.visibility)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.selectionLock)!!.visibility)
        val eventsBefore = js.events.size
        button.nativeView.performClick()
        assertEquals(eventsBefore, js.events.size)
    }

    @Test
    fun nativePricingButtonShowsCachedPricesAndTheirChanges() {
        fun hydrate(decimal: Float, american: Int) = PricingUsecase.shared.hydrateCache(listOf(PricingCacheHydrationInfo(
            "m9", "s9", decimal, american, 0f, MarketStatus.OPEN, RunnerStatus.ACTIVE, OddsFormat.AMERICAN)))
        hydrate(2.5f, 150)
        val button = show(js.createView("MarketSelectionButton",
            mapOf("useNativePricing" to true, "market" to market("m9", "s9", "")))) as MarketSelectionButtonView
        assertEquals("+150", text(button, R.id.priceTextView).text.toString())

        hydrate(3.0f, 200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+200", text(button, R.id.priceTextView).text.toString())

        // Given another market, the button follows that market's prices.
        js.updateView(button, mapOf("market" to market("m8", "s8", "")))
        shadowOf(Looper.getMainLooper()).idle()
        PricingUsecase.shared.hydrateCache(listOf(PricingCacheHydrationInfo(
            "m8", "s8", 4.0f, 300, 0f, MarketStatus.OPEN, RunnerStatus.ACTIVE, OddsFormat.AMERICAN)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+300", text(button, R.id.priceTextView).text.toString())
    }

    @Test
    fun gridShowsHeadersAndButtonsAndSendsOnOddsButtonPress() {
        val grid = show(js.createView("MarketSelectionGrid", mapOf(
            "headerLabels" to listOf("Spread", "Total"),
            "oddsButtonList" to listOf(listOf(mapOf("market" to market("m1", "s1", "-110")), mapOf("market" to market("m1", "s2", "+105")))),
        )))
        val headers = grid.findViewById<RecyclerView>(R.id.headerRow)!!
        val buttons = grid.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("Spread", text(headers.getChildAt(0), R.id.headerTextView).text.toString())
        assertEquals("+105", text(buttons.getChildAt(1), R.id.priceTextView).text.toString())

        buttons.getChildAt(1).performClick()
        assertEquals("onOddsButtonPress", js.events.last().name)
        assertEquals(mapOf("marketId" to "m1", "selectionId" to "s2"), js.events.last().data)

        // A market with no buttons left empties the grid.
        js.updateView(grid, mapOf("oddsButtonList" to emptyList<Any>()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, buttons.childCount)
    }

    @Test
    fun runnerListShowsRunnersAndBlurbAndSendsTheirPresses() {
        val list = show(js.createView("RunnerList", mapOf(
            "marketBlurbText" to "Boosted odds",
            "runnerDetailsList" to listOf(
                runner("Lakers", "1", listOf("21", 7)),
                runner("Celtics", null, null),
            ),
        ))) as ViewGroup
        val runners = list.getChildAt(0) as RunnerListView
        assertEquals(3, runners.childCount)
        assertEquals("Celtics", text(runners.getChildAt(1), R.id.main_text).text.toString())
        assertEquals("Boosted odds", text(runners.getChildAt(2), R.id.market_blurb_text).text.toString())

        (runners.getChildAt(0) as RunnerDetailsView).performClick()
        assertEquals("onRunnerPress", js.events.last().name)
        assertEquals(mapOf("id" to "Lakers"), js.events.last().data)
        runners.getChildAt(2).performClick()
        assertEquals("onMarketBlurbPress", js.events.last().name)
    }

    @Test
    fun aRunnerWhoseModelAsksForTheTouchEffectDimsWhilePressed() {
        val row = show(RunnerDetailsView(activity)) as RunnerDetailsView
        row.bind(RunnerDetailsModel(null, RunnerLabelModel(null, "Lakers", null), addTouchOpacityEffectOnPress = true) {})

        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(0.2f, row.alpha)
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1f, row.alpha)
    }

    @Test
    fun aMultiStateBackgroundColourShowsOnAThemedViewWithoutABackground() {
        val view = ThemedView(activity)

        view.setThemedBackgroundColorRes(android.R.color.primary_text_dark)

        assertNotNull(view.background)
    }
}
