package com.cylanix.libs.responsiblegaming

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.libs.responsiblegaming.contract.IResponsibleGaming
import com.cylanix.libs.responsiblegaming.react.ResponsibleGamingPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cylanix.core.libs.modalpresenter.R as ModalR

@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = ReactInstanceManager(app, listOf(ResponsibleGamingPackage())).run {
        createReactContextInBackground()
        JavaScriptSide.of(currentReactContext!!)
    }

    init {
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        runCatching { ModalPresenter.instance.initialize() }
        while (CoreConfig.instance.config == null) Thread.sleep(5)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Calls the RN method, then opens the modal page it asked for and returns its title and web view. */
    private fun present(method: String, appDomain: Map<String, Any>?): Pair<ModalActivity, CoreWebView> {
        assertTrue(js.call("ResponsibleGamingModule", method, appDomain, false, true).isResolved)
        idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ModalActivity::class.java, intent).setup().get()
        idle()
        val content = activity.findViewById<ViewGroup>(ModalR.id.content)
        return activity to content.getChildAt(0) as CoreWebView
    }

    private fun title(activity: ModalActivity) = activity.findViewById<TextView>(ModalR.id.title).text.toString()

    @Test
    fun initializeAndPresentGlobalDepositLimitsOpensItsPage() {
        js.call("ResponsibleGamingModule", "initialize")
        assertSame(ResponsibleGaming.instance, CoreIoC.instance.resolve(IResponsibleGaming::class.java))

        val (limits, limitsPage) = present("presentGlobalDepositLimitsAsync", null)
        assertEquals("Deposit Limits", title(limits))
        assertEquals("/responsible-play/global-deposit-limits", limitsPage.source)
        assertEquals(AppDomain.Sportsbook("nj"), limitsPage.config!!.appDomain)
        assertEquals(false, limitsPage.config!!.showHeader)
        assertEquals(true, limitsPage.config!!.showFooter)
    }

    @Test
    fun presentRealityCheckOpensItsPageForTheGivenDomain() {
        val (check, checkPage) = present("presentRealityCheckSettingsAsync", mapOf("product" to "casino", "region" to "pa", "brand" to "CylaNix"))
        assertEquals("Reality Check", title(check))
        assertEquals("/reality-check", checkPage.source)
        assertEquals(AppDomain.Casino("pa", CasinoBrand.CylaNix), checkPage.config!!.appDomain)
    }

    @Test
    fun presentResponsiblePlayOpensItsPageWithTheCurrentAuth() {
        val (play, playPage) = present("presentResponsiblePlaySettingsAsync", mapOf("product" to "racing", "region" to "nj"))
        assertEquals("Responsible Play", title(play))
        assertEquals("/responsible-play", playPage.source)
        assertEquals(AuthMode.Current, playPage.config!!.authMode)
    }

    @Test
    fun doneClosesTheModalAndCompletesThePresentCall() {
        val done = ResponsibleGaming.instance.presentRealityCheckSettingsAsync(null, true, true)
        idle()
        val controller = Robolectric.buildActivity(ModalActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        val deadline = System.currentTimeMillis() + 5_000
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            controller.get().findViewById<Button>(ModalR.id.leadingActionButton).performClick()
            idle()
            Thread.sleep(10)
        }
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        idle()
        assertTrue(done.isCompleted)
    }

    @Test
    fun anUnknownCasinoBrandRejectsThePresentCall() {
        val reply = js.call("ResponsibleGamingModule", "presentRealityCheckSettingsAsync",
            mapOf("product" to "casino", "region" to "pa", "brand" to "Other"), true, true)
        assertTrue(reply.isRejected)
    }
}
