package com.cylanix.android.awonfido

import android.Manifest
import android.app.Activity
import android.widget.Button
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** AWIxsafen.launchIdScan opens AWIxsafenActivity, which runs the capture flow and reports to the result callback. */
@RunWith(RobolectricTestRunner::class)
class AWIxsafenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()

    @Before
    fun callback() = AWIxsafen.instance.setResultCallback(object : IAWIxsafenResultCallback {
        override fun ixsafenSuccess(document: AWIxsafenDocType) { results += "success $document" }
        override fun ixsafenFailure(type: AWIxsafenResultType, message: String?) { results += "$type $message" }
    })

    private fun token(expiry: Long) = listOf("""{"alg":"none"}""", """{"exp":$expiry}""", "")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    private val valid get() = token(System.currentTimeMillis() / 1000 + 600)

    /** Launches from an activity, lets [drive] act on the capture screen, then hands its result back. */
    private fun scan(token: String, face: AWIxsafenFaceCaptureType, drive: (IxsafenActivity) -> Unit = {}) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AWIxsafen.instance.launchIdScan(host, token, AWIxsafenDocType.NationalIdentityCard, face, AWIxsafenDocumentIssuingCountry.CA)
        val launched = shadowOf(host).nextStartedActivity
        assertEquals(AWIxsafenActivity::class.java.name, launched.component?.className)

        val wrapper = Robolectric.buildActivity(AWIxsafenActivity::class.java, launched).setup().get()
        val request = shadowOf(wrapper).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(IxsafenActivity::class.java, request.intent).setup().get()
        drive(capture)
        shadowOf(wrapper).receiveResult(request.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        assertTrue(wrapper.isFinishing)
    }

    private fun IxsafenActivity.capture() = window.decorView.findViewWithTag<Button>("capture").performClick()

    @Test
    fun documentAndFaceCapturedReportSuccess() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scan(valid, AWIxsafenFaceCaptureType.Photo) { it.capture(); it.capture() }
        assertEquals(listOf("success NationalIdentityCard"), results)
    }

    @Test
    fun failuresReachTheCallback() {
        AWIxsafen.instance.launchIdScan(app, " ", AWIxsafenDocType.DriversLicense, AWIxsafenFaceCaptureType.None, AWIxsafenDocumentIssuingCountry.US)
        AWIxsafen.instance.launchIdScan(app, valid, AWIxsafenDocType.DriversLicense, AWIxsafenFaceCaptureType.None, AWIxsafenDocumentIssuingCountry.US)
        assertNull(shadowOf(app).nextStartedActivity)
        scan(valid, AWIxsafenFaceCaptureType.None)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scan(token(1), AWIxsafenFaceCaptureType.None)
        scan(valid, AWIxsafenFaceCaptureType.Video) { it.capture(); it.onBackPressed() }
        assertEquals(
            listOf(
                "InvalidToken SDK Token Missing",
                "NoOptionToLaunchActivity Launching Ixsafen requires either an IAWIxsafenNavigationCallback to be set or the launch Context to be an Activity",
                "UnknownError Camera Permission",
                "InvalidToken SDK Token Expired",
                "UserExit User Exit",
            ),
            results,
        )
    }

    @Test
    fun aNavigationCallbackStartsTheScan() {
        val requested = mutableListOf<String?>()
        AWIxsafen.instance.setNavigationCallback(object : IAWIxsafenNavigationCallback {
            override fun requestStartActivity(intent: android.content.Intent) { requested += intent.component?.className }
        })
        try {
            AWIxsafen.instance.launchIdScan(app, valid, AWIxsafenDocType.DriversLicense, AWIxsafenFaceCaptureType.None, AWIxsafenDocumentIssuingCountry.US)
        } finally {
            AWIxsafen.instance.setNavigationCallback(null)
        }
        assertEquals(listOf(AWIxsafenActivity::class.java.name), requested)
    }
}
