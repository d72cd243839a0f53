package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.H_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: H_2,
) : ViewModel() {
    internal var captureFlag: Boolean = false
    private var activeJob: s0_2? = null

    private fun processAnalyzerEvents() {
        val firstRun = Ref.BooleanRef()
        firstRun.element = true
        viewModelScope.launch(dispatcher) {
            val eventReceived = Ref.BooleanRef()
            launch {
                documentAnalyzerEvents().collect {
                    eventReceived.element = true
                }
            }
            // Gives the analyzer time to report before the second watcher starts
            delay(1500L)
            launch {
                if (firstRun.element && !eventReceived.element) {
                    firstRun.element = false
                }
            }
        }
        guardCounter = (guardSeed + 39) % 128
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeOffset = 0
        private var configKey: Long = 0L
        private var cursorB = 0
        private var cursorA = 0
        @JvmField
        internal var guardCounter = 0
        @JvmField
        internal var guardSeed = 0

        // Decodes an obfuscated string literal and stores the result in os[0]
        @JvmStatic
        private fun decryptString(s: String?, i: Int, os: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                cursorA = (cursorB + 5) % 128
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val button = StringDecodeState()
            val m = StringDecodeState.prepare(
                0x8e22084c0e7873e5uL.toLong() xor configKey,
                chars,
                i
            )
            button.index = 4
            while (button.index < m.size) {
                val index = button.index
                cursorA = (cursorB + 47) % 128
                val offset = index - 4
                button.offset = offset
                val mixed = (m[index].code xor m[index % 4].code).toLong()
                val position = offset.toLong()
                val key = configKey
                val methodCache = CommonConfigBuilder.methodCache
                val charValue = try {
                    var transform = methodCache[-1815179041]
                    if (transform == null) {
                        val holder = CommonConfigBuilder.loadClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 78,
                            (Color.argb(0, 0, 0, 0) + 48234).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 444
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        transform = holder.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = transform
                    }
                    (transform as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                m[index] = charValue
                try {
                    var advance = methodCache[-510646515]
                    if (advance == null) {
                        val holder = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 87,
                            View.MeasureSpec.getMode(0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 955
                        ) as Class<*>
                        val zero: Byte = 0
                        advance = holder.getMethod(
                            decodeLiteral(zero.toShort(), zero, zero),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, button, button)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            os[0] = String(m, 4, m.size - 4)
        }
    }
}
