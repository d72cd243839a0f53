package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlinx.coroutines.H_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model for the ID capture screen. Its guarded members share the companion's flowParity and
 * flowCounter counters, so calls from any instance move the same values.
 */
class IdCaptureViewModel : ViewModel {

    var flagLocalization = false

    // Job of the pending analytics event for the first classification
    private var firstClassificationJob: Job? = null

    var captureFlag = false

    private var flagThemeConfig: Int = 0

    private var documentTypeCurrent: DocumentType? = null

    internal val repository: IdCaptureRepository

    internal val camera: IncodeCamera<DocumentAnalysisEvent>

    private val screenRecordingInitializer: ScreenRecordingInitializer

    internal val idType: IdScan.IdType

    private val idScan: IdScan

    internal val activityActionsHandler: ActivityActionsHandler

    private val audioPermissionHandler: AudioPermissionHandler

    private val analyticsContext: H_2

    internal val openTokBinder: OpenTokBinder

    internal val frameLogger: IdCaptureFrameLogger

    private val autoCaptureTimeout: AutoCaptureTimeoutHandler

    internal val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private fun shouldRecordAudio(): Boolean {
        flowParity = (flowCounter + 25) % 128
        // This parses as (!a && !b) || !c. Audio is recorded only when screen recording or the
        // OpenTok binder is enabled and stream audio is also enabled.
        if (!screenRecordingInitializer.isEnabled() && !openTokBinder.isEnabled() || !idScan.isStreamAudioEnabled()) {
            return false
        }
        flowParity = (flowCounter + 81) % 128
        val step = flowParity + 1
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * flagLocalization is cleared and capture resumed right away. The help overlay is hidden later
     * by a coroutine, so for a moment capture runs while the overlay is still shown.
     */
    private fun handleHelpLetsScanClick() {
        flagLocalization = false
        resumeCapture()
        viewModelScope.launch {
            updateUiState { state -> state.copy(isHelpVisible = false) }
        }
        val step = flowParity + 89
        flowCounter = step % 128
        if (step % 2 == 0) {
            val crash = 18 / 0
        }
    }

    private fun requestCapture() {
        val step = flowCounter + 39
        flowParity = step % 128
        if (step % 2 != 0) {
            startCapture()
            val crash = 75 / 0
        } else {
            startCapture()
        }
    }

    private fun handleCloseClick() {
        // Only the UI state changes here. The dialog is shown through the state update in
        // viewModelScope, not directly.
        viewModelScope.launch {
            updateUiState { state -> state.copy(isCloseDialogVisible = true) }
        }
        val step = flowCounter + 17
        flowParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun stopAutoCapture() {
        val step = flowCounter + 25
        flowParity = step % 128
        if (step % 2 != 0) {
            autoCaptureTimeout.cancelAutoCaptureTimers()
            showManualCapture()
            throw NullPointerException()
        }
        // The timers are cancelled before manual capture is shown, so no auto-capture timer is
        // left running once the manual controls appear.
        autoCaptureTimeout.cancelAutoCaptureTimers()
        showManualCapture()
    }

    private fun dispatchCaptureAction() {
        dispatch(arrayOf(this), -1438084584, 1438084589, System.identityHashCode(this))
    }

    private fun updateUiStateToManualCapture() {
        val step = flowCounter + 75
        flowParity = step % 128
        if (step % 2 != 0) {
            updateUiState { state -> state.copy(isManualCapture = true) }
            val crash = 77 / 0
        } else {
            updateUiState { state -> state.copy(isManualCapture = true) }
        }
    }

    private fun dispatchStateAction() {
        dispatch(arrayOf(this), 2090827793, -2090827793, System.identityHashCode(this))
    }

    companion object {
        // Encoded character table read by decodeString
        private var encodedChars: CharArray? = null

        // Counters that steer the branch guards of decodeString
        private var decodeCounter = 0
        private var decodeParity = 0

        // Counters that steer the branch guards of the instance members
        @JvmField
        internal var flowParity = 0

        @JvmField
        internal var flowCounter = 0

        /**
         * Decodes a string from the encoded character table: the characters are mapped through
         * reflectively resolved helpers, then rotated, optionally reversed and shifted.
         * params holds the start, length, shift and rotation; the result goes to out[0].
         */
        @JvmStatic
        private fun decodeString(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // ISO-8859-1 gives exactly one byte per char, so byte i lines up with char i of the
            // slice. A byte equal to 1 picks the first mapper, and any other value picks the
            // second.
            var bytes: ByteArray? = null
            if (source != null) {
                val step = decodeCounter + 21
                decodeParity = step % 128
                if (step % 2 == 0) {
                    source.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = source.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Each table char is mapped into a new array on every call. encodedChars itself is
                // never overwritten.
                for (i in 0 until size) {
                    decodeCounter = (decodeParity + 55) % 128
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        // The owning class and method are resolved only on first use. After that,
                        // the Method is read from methodCache under the same fixed key.
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                78 - android.os.Process.getGidForName(""),
                                (11005 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1579
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = owner.getMethod(
                                decodeMemberName(b1.toShort(), b2, (b2 + 5).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to let
                        // callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies table[start until start + length]. If the range does not fit the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    if (bytes[index].toInt() == 1) {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 74,
                                    (MotionEvent.axisFromString("") + 30966).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 371
                                ) as Class<*>
                                val paramTypes = arrayOfNulls<Class<*>>(2)
                                paramTypes[0] = Int::class.javaPrimitiveType
                                paramTypes[1] = paramTypes[0]
                                method = owner.getMethod("m", *paramTypes)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        decodeParity = (decodeCounter + 107) % 128
                    } else {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val first = 39 - View.getDefaultSize(0, 0)
                                val second = (17519 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    first, second,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1992
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val name = decodeMemberName(b1.toShort(), b2, (b2.toInt() or 9).toByte())
                                val paramTypes = arrayOfNulls<Class<*>>(2)
                                paramTypes[0] = Int::class.javaPrimitiveType
                                paramTypes[1] = paramTypes[0]
                                method = owner.getMethod(name, *paramTypes)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // previous is read before the cursor call below. The loop ends only when
                    // cursor.index reaches length, so that call must move the cursor forward.
                    previous = decoded[cursor.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 43
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                (48503 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 2073
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = owner.getMethod(
                                decodeMemberName(b1.toShort(), b2, (b2.toInt() or 6).toByte()),
                                Any::class.java, Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (rotation > 0) {
                val step = decodeCounter + 35
                decodeParity = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length % rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length shr rotation)
                } else {
                    // Left rotation by rotation places, for example with length 5 and rotation 2,
                    // "abcde" as "cdeab". rotation must not exceed length.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
            }
            // Reversal runs after the rotation, so the two steps do not commute. For example,
            // "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Only a positive shift is applied; zero or negative leaves the chars unchanged. Each
            // char code drops by params[2], so with a shift of 3, 'd' becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            // The function returns Unit, so the caller reads the decoded string from out[0].
            out[0] = String(chars)
        }

        @JvmStatic
        private fun computeBitmapScore(bitmap: Bitmap): Float {
            // The argument array holds only the bitmap. The current time is truncated to Int and
            // passed as the last argument, and the result must be a Float or the cast throws.
            return dispatch(arrayOf(bitmap), 1335845014, -1335845013, System.currentTimeMillis().toInt()) as Float
        }

        @JvmStatic
        private fun sendAnalyticsEventForFirstClassification(args: Array<Any?>): Any? {
            // args[0] must be an IdCaptureViewModel; any other value throws ClassCastException.
            val model = args[0] as IdCaptureViewModel
            var counter = flowCounter
            val step = counter + 85
            flowParity = step % 128
            if (step % 2 != 0) {
                model.firstClassificationJob
                throw NullPointerException()
            }
            // A still-pending event from an earlier call is cancelled, so at most one
            // first-classification job is outstanding per model.
            val job = model.firstClassificationJob
            if (job != null) {
                counter += 79
                flowParity = counter % 128
                job.cancel()
            }
            // Because the job runs in viewModelScope with analyticsContext, it is cancelled when
            // the view model is cleared. The reference is kept so the next call can cancel it.
            model.firstClassificationJob = model.viewModelScope.launch(model.analyticsContext) {
                model.repository.sendFirstClassificationEvent(model.idType)
            }
            // Nothing is produced for the caller, so null is returned.
            return null
        }
    }
}
