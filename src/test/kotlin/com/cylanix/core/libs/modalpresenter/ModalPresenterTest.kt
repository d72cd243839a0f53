package com.cylanix.core.libs.modalpresenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertCta
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ModalPresenterTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        runCatching { ModalPresenter.instance.initialize() }
        while (CoreConfig.instance.config == null) Thread.sleep(5)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> launch(type: Class<T>): T {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun presentModalShowsTitleActionItemAndContentThenDismissAllClosesIt() = runBlocking {
        var done = false
        val modal = ModalPresenter.instance.presentModal(
            ModalPresenterConfig("Account Settings", trailingActionItem = ActionItem.Text("Done") { done = true }),
        ) { context -> TextView(context).apply { text = "settings page" } }

        val activity = launch(ModalActivity::class.java)
        assertEquals("Account Settings", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        val trailing = activity.findViewById<Button>(R.id.trailingActionButton)!!
        assertEquals(View.VISIBLE, trailing.visibility)
        assertEquals("Done", trailing.text.toString())
        trailing.performClick()
        assertTrue(done)
        val content = activity.findViewById<android.view.ViewGroup>(R.id.content)!!
        assertEquals("settings page", (content.getChildAt(0) as TextView).text.toString())

        assertEquals("Account Settings", withTimeout(5_000) { modal.await() }.titleText)
        ModalPresenter.instance.dismissAllModals()
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dismissAllClosesAShownModalWhileAnEarlierOneIsStillOpening() {
        ModalPresenter.instance.presentModal(ModalPresenterConfig("Deposit")) { context -> TextView(context) }
        val opening: Intent = shadowOf(app).nextStartedActivity
        ModalPresenter.instance.presentModal(ModalPresenterConfig("Account Settings")) { context -> TextView(context) }
        val shown = launch(ModalActivity::class.java)

        ModalPresenter.instance.dismissAllModals()
        val deadline = System.currentTimeMillis() + 5_000
        while (!shown.isFinishing && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
        assertTrue(shown.isFinishing)
        // The late one is closed as well once it is shown.
        val late = Robolectric.buildActivity(ModalActivity::class.java, opening).setup()
        while (!late.get().isFinishing && System.currentTimeMillis() < deadline + 5_000) { idle(); Thread.sleep(10) }
        assertTrue(late.get().isFinishing)
        late.pause().stop().destroy()
    }

    @Test
    fun presentAlertShowsAlertActivityWhoseButtonRunsTheAction() {
        var confirmed = false
        ModalPresenter.instance.presentAlert(
            ModalPresenterAlertConfig("Log out?", "You will be logged out.", ModalPresenterAlertCta("Log out", { confirmed = true }, destructive = true), null)
        )
        val activity = launch(AlertActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(confirmed)
        assertTrue(activity.isFinishing)
    }
}
