package com.cylanix.sportsbook.reactnative.sharebet

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylanix.sportsbook.reactnative.AppHost
import com.facebook.react.bridge.JavaScriptSide
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareBetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()
    private val js = host.js

    @After
    fun tearDown() = host.destroy()
    private val bet = """{"betId":"b1","betType":"SINGLE","combinedOdds":"+150","legs":[{"marketId":"m1","selectionId":1,
        |"eventDescription":"Jets @ Bills","selectionName":"Bills","marketName":"Moneyline","price":"+150"}]}""".trimMargin()

    private fun settle(reply: JavaScriptSide.Reply): JavaScriptSide.Reply {
        val end = System.currentTimeMillis() + 15_000
        while (!reply.isSettled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reply
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun copyPutsThePreviewPngOnTheClipboardThroughTheFileProvider() {
        assertTrue(settle(js.call("ShareBetModule", "copyBetPreviewImage", bet, "LIGHT")).isResolved)

        val uri = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).uri
        assertEquals("com.cylanix.sportsbook.fileprovider", uri.authority)
        assertTrue(File(app.cacheDir, "bet_previews").listFiles()!!.single().length() > 0)
    }

    @Test
    fun saveWritesThePreviewToPicturesAndBadDataIsRejected() {
        assertTrue(settle(js.call("ShareBetModule", "saveBetPreviewImage", bet, "DARK")).isResolved)
        assertTrue(File(app.getExternalFilesDir(null), "Pictures").listFiles()!!.single().name.endsWith(".png"))

        assertEquals("PARSING_ERROR", settle(js.call("ShareBetModule", "saveBetPreviewImage", "{no", null)).code)
    }

    @Test
    fun theBetPreviewViewShowsTheSelectionOfTheBet() {
        val view = js.createView("BetPreviewContainerView", mapOf("betPreviewData" to bet, "themeMode" to "LIGHT"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(view)
        assertTrue(shown.toString(), shown.contains("Bills") && shown.contains("+150"))
    }

    @Test
    fun theSgpPlusPreviewShowsALegThatHasNoEvent() {
        val sgpPlus = """{"betId":"b2","betType":"SGPPLUS","combinedOdds":"+600","legs":[
            |{"marketId":"m1","selectionId":1,"eventId":"e1","selectionName":"Bills","price":"+150"},
            |{"marketId":"m2","selectionId":2,"eventId":"e1","selectionName":"Over 45.5","price":"-110"},
            |{"marketId":"m3","selectionId":3,"selectionName":"Chiefs","price":"+120"}]}""".trimMargin()
        val view = js.createView("BetPreviewContainerView", mapOf("betPreviewData" to sgpPlus, "themeMode" to "LIGHT"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(view)
        assertTrue(shown.toString(), shown.contains("Bills") && shown.contains("Chiefs"))
    }
}
