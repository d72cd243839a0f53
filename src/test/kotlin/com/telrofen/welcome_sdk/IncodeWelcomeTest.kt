package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telrofen.welcome_sdk.commons.extensions.DestroyLifecycleObserver
import com.telrofen.welcome_sdk.commons.ui.CustomTypefaceSpan
import com.telrofen.welcome_sdk.commons.utils.RectUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.ui.composables.incode_ui.IncodeSnackbar
import io.reactivex.Observable
import okhttp3.ConnectionSpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK's start and the listeners its pieces hand results to. */
@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeTest {

    @After
    fun reset() {
        IncodeWelcome.instance = null
    }

    @Test
    fun initStartsTheSdkWithItsApiUrlAndRefusesAnEmptyOne() {
        assertThrows(IllegalStateException::class.java) { IncodeWelcome.getInstance() }
        val app = RuntimeEnvironment.getApplication()
        assertThrows(IllegalArgumentException::class.java) { IncodeWelcome.Builder(app, "").build() }

        val sdk = IncodeWelcome.Builder(app, "http://localhost/api/").setLoggingEnabled(true).build()

        assertSame(sdk, IncodeWelcome.getInstance())
        assertEquals("http://localhost/api/", sdk.apiUrl)
        assertEquals(true, IncodeWelcome.isInitialized())
    }

    @Test
    fun verifyAndDeleteUserOutcomesReachTheirListeners() {
        val seen = mutableListOf<String>()
        val verify = object : IncodeWelcome.VerifyListener {
            override fun onVerified() { seen += "verified" }
            override fun onError(error: Throwable) { seen += "verify:" + error.message }
        }
        VerifiedCallback(verify).invoke("key")
        IncodeWelcomeVerifyApiKeyListener(verify).invoke(IllegalStateException("bad key"))

        val delete = object : IncodeWelcome.DeleteUserListener {
            override fun onSuccess() { seen += "deleted" }
            override fun onError(error: IncodeWelcome.DeleteUserError) { seen += "delete:$error" }
        }
        DeleteUserCallback(delete).invoke(ResponseSuccess(true))
        DeleteUserCallback(delete).invoke(ResponseSuccess(false))

        assertEquals(listOf("verified", "verify:bad key", "deleted", "delete:SERVER_ERROR"), seen)
    }

    @Test
    fun startWorkflowAsksTheServerWithTheSessionTokenAndAServerErrorReachesTheListener() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        val sdk = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), server.url("/api").toString()).build()
        sdk.setCommonConfig(CommonConfig.Builder().setShowExitConfirmation(true).build())
        val failed = CountDownLatch(1)
        val listener = object : IncodeWelcome.OnboardingListener() {
            override fun onError(error: Throwable) = failed.countDown()
        }

        sdk.startWorkflow(RuntimeEnvironment.getApplication(), SessionConfig.Builder().setExternalToken("session-token").build(), listener)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/omni/workflow/info", request.path)
        assertEquals("session-token", request.getHeader("X-Incode-Hardware-Id"))
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        assertTrue(sdk.commonConfig.isShowExitConfirmation)
        server.shutdown()
    }

    @Test
    fun theSslConfigGivenAtInitIsTheOneItsRequestsTrust() {
        val localhost = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val server = MockWebServer()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(localhost).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        val apiUrl = server.url("/api/").toString()
        val trusting = HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate).build()
        val app = RuntimeEnvironment.getApplication()

        fun runWorkflow(sdk: IncodeWelcome): Throwable {
            val error = arrayOfNulls<Throwable>(1)
            val done = CountDownLatch(1)
            sdk.startWorkflow(app, SessionConfig.Builder().setExternalToken("t").build(), object : IncodeWelcome.OnboardingListener() {
                override fun onError(error0: Throwable) { error[0] = error0; done.countDown() }
            })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            return error[0]!!
        }

        val plain = runWorkflow(IncodeWelcome.Builder(app, apiUrl).build())
        assertTrue(plain.toString(), plain is javax.net.ssl.SSLException)
        val sdk = IncodeWelcome.Builder(app, apiUrl)
            .setSSLConfig(IncodeWelcome.SSLConfig(trusting.sslSocketFactory(), trusting.trustManager, listOf(ConnectionSpec.MODERN_TLS)))
            .build()
        val served = runWorkflow(sdk)

        assertTrue(served.toString(), served is retrofit2.HttpException)
        assertEquals("/api/omni/workflow/info", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        server.shutdown()
    }

    @Test
    fun theDestroyObserverEmitsWhenItsLifecycleIsDestroyed() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        val destroyed = Observable.create<Unit> { owner.registry.addObserver(DestroyLifecycleObserver(it)) }.test()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        destroyed.assertNoValues()

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

        destroyed.assertValue(Unit)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCustomTypefaceSpanSetsItsTypefaceAndFakesTheStyleItLacks() {
        val span = object : CustomTypefaceSpan(Typeface.DEFAULT) {}
        val paint = TextPaint().apply { typeface = Typeface.DEFAULT_BOLD }

        span.updateMeasureState(paint)
        span.updateDrawState(paint)

        assertSame(Typeface.DEFAULT, paint.typeface)
        assertTrue(paint.isFakeBoldText)
    }

    @Test
    fun intersectRectsGivesANewRectAndAnEmptyOneForDisjointRects() {
        val first = Rect(0, 0, 10, 10)
        assertEquals(Rect(5, 5, 10, 10), RectUtils.intersectRects(first, Rect(5, 5, 20, 20)))
        assertEquals(Rect(0, 0, 10, 10), first)
        assertTrue(RectUtils.intersectRects(first, Rect(20, 20, 30, 30)).isEmpty)
    }

    @Test
    fun aStoredFloatMapWithANullValueReadsBack() {
        val json = MapStringFloatTypeConverter.toJson(mapOf("yaw" to 1.5f, "pitch" to null))
        assertEquals(mapOf("yaw" to 1.5f, "pitch" to 0f), MapStringFloatTypeConverter.fromJson(json))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSnackbarIsDrawnOnItsBackgroundColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { IncodeSnackbar("Retry", {}, "No network connection") }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val pixels = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(pixels))

        assertEquals(activity.getColor(R.color.onboard_sdk_IncodeSnackbar_Background_Color), pixels.getPixel(2, 2))
    }
}
