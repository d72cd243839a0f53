package com.sollezo

import android.graphics.Rect
import android.media.Image
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.facebook.react.PackageList
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BarcodeScannerTest {

    /** A camera frame showing [code] as a barcode of [format]. */
    private class Frame(code: String, format: BarcodeFormat) : ImageProxy {
        private val w = 480
        private val h = 120
        private val luminance = MultiFormatWriter().encode(code, format, w, h).let { matrix ->
            ByteArray(w * h) { i -> if (matrix[i % w, i / w]) 0 else -1 }
        }
        var closed = false
        private val media = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = 0L
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = w
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
            })
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, w, h)
            override fun getTransform() = 0
            override fun getScalingMode() = 0
        }

        override fun getImage(): Image = media
        override fun getImageInfo() = object : ImageInfo { override fun getRotationDegrees() = 0 }
        override fun close() { closed = true }
    }

    private fun scan(analyzer: BarcodeAnalyzer, frame: Frame): Frame {
        analyzer.analyze(frame)
        ShadowLooper.idleMainLooper()
        return frame
    }

    @Test
    fun anItfCodeOfFourteenDigitsIsDeliveredOnceReadTwiceInARow() {
        val found = mutableListOf<Pair<String, String>>()
        val analyzer = BarcodeAnalyzer { type, barcode -> found.add(type to barcode) }

        assertTrue(scan(analyzer, Frame("12345678901231", BarcodeFormat.ITF)).closed)
        assertTrue(found.isEmpty())
        scan(analyzer, Frame("12345678901231", BarcodeFormat.ITF))
        assertEquals(listOf("128" to "12345678901231"), found)
    }

    @Test
    fun codesOfOtherLengthsOrFormatsAreNeverDelivered() {
        val found = mutableListOf<String>()
        val analyzer = BarcodeAnalyzer { _, barcode -> found.add(barcode) }
        repeat(2) { scan(analyzer, Frame("123456789012", BarcodeFormat.ITF)) }
        repeat(2) { scan(analyzer, Frame("12345678901231", BarcodeFormat.CODE_39)) }
        assertTrue(found.isEmpty())
    }

    @Test
    fun theScannerViewOfTheAppsPackagesSendsTheBarcodeToReactAndClosesOnRequest() {
        val app = RuntimeEnvironment.getApplication()
        val host = object : ReactNativeHost(app) {
            override fun getPackages(): List<ReactPackage> = PackageList(this).packages
            override fun getUseDeveloperSupport() = false
        }
        val manager = host.reactInstanceManager
        manager.createReactContextInBackground()
        val context = manager.currentReactContext!!
        context.onHostResume(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        val js = JavaScriptSide.of(context)

        val view = js.createView("FBRnBarcodeScannerView", emptyMap<String, Any>()) as MBRView
        view.sendBarcodeToReact("12345678901231", "128")
        val event = js.events.single { it.name == "onDispatchToReact" }
        assertEquals(
            mapOf("type" to "scanner/bridge/to-react/onBarcodeFound",
                "payload" to mapOf("barcode" to "12345678901231", "type" to "128")),
            event.data
        )

        js.call("FBRnBarcodeScannerView", "dispatchToNative", mapOf("type" to "scanner/bridge/to-native/onClose"))
        assertNull(MBRViewManager.singleView)
    }
}
