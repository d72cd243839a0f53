/*
 * Handles the callbacks of an ID scan step and moves the onboarding flow on from it. Completion of
 * the back side goes to the onboarding listener and then to the next module. Completion of the
 * front side is stored and leads to either biometric consent or the follow-up step. Cancellation
 * and errors stop motion tracking, close both stream sessions when frame streaming is on, and are
 * passed to the listener. Log messages come from a companion decoder that runs each character
 * through reflectively resolved methods cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Listener for ID scan (front/back) completion and flow progression.
 *
 * Logic:
 * - On front completed: stop recording/streaming, save ID type, then either ask for biometric consent or advance via [IncodeWelcome.advanceToNextStepAfterFrontIdCompleted].
 * - On back completed: stop recording/streaming, advance to next module.
 * - On user cancelled: stop motion tracking, disconnect OpenTok if streaming, call onboardingListener.onUserCancelled().
 * - On error: stop motion tracking, disconnect OpenTok if streaming, call onboardingListener.onError(error).
 */
class NextModuleListener internal constructor(
    private val welcome: IncodeWelcome,
    private val currentModule: BaseModule,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val context: Context,
    private val interviewId: String,
    private val onboardingConfig: FlowConfig
) : IdScanListener {

    override fun onError(error: Throwable) {
        // TextUtils.indexOf on an empty string returns -1, so the key passed to decode is built
        // from a platform call on constant inputs rather than written as a literal.
        Timber.e(error, decode("", 32002 - TextUtils.indexOf("", '0', 0)).intern())
        welcome.movementDetector?.stopMotionDataTracking()
        // The cast assumes the current module is an IdScan and throws ClassCastException
        // otherwise. Both sessions are closed because either side may have been streaming when the
        // failure happened.
        if ((currentModule as IdScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_FRONT)
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_BACK)
        }
        onboardingListener.onError(error)
    }

    override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
        Timber.d(decode("", 1571 - View.MeasureSpec.getSize(0)).intern())
        // Recording and streaming for the back side are stopped before the listener hears of the
        // result and before the flow advances, so the next module starts with this one's capture
        // closed.
        welcome.stopRecordingAndStreamingIfNeeded(currentModule as IdScan, StreamFramesModule.ID_BACK)
        onboardingListener.onIdBackCompleted(backIdScanResult)
        welcome.advanceToNextModule()
    }

    override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
        Timber.d(decode("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28517).intern())
        welcome.stopRecordingAndStreamingIfNeeded(currentModule as IdScan, StreamFramesModule.ID_FRONT)
        onboardingListener.onIdFrontCompleted(frontIdScanResult)
        // The ID type and category from the front result are persisted on both paths, before the
        // choice between consent and the follow-up step is made.
        welcome.incodeWelcomeRepository.persistIdType(frontIdScanResult.actualIdType, frontIdScanResult.idCategory)
        if (welcome.shouldAskForBiometricConsent()) {
            // This listener and the front result are passed along, so the step started here can
            // carry on with the same callbacks.
            welcome.startBiometricConsent(context, interviewId, onboardingListener, onboardingConfig, currentModule as IdScan, this, frontIdScanResult)
        } else {
            welcome.advanceToNextStepAfterFrontIdCompleted(context, interviewId, currentModule as IdScan, this, frontIdScanResult)
        }
    }

    override fun onUserCancelled() {
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) yields 0.0f, so the sign term is 0 and the key is 38069.
        val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 38069
        Timber.d(decode("", key).intern())
        welcome.movementDetector?.stopMotionDataTracking()
        // This uses the same teardown as onError: both stream sessions close only when frame
        // streaming is enabled on the IdScan module.
        if ((currentModule as IdScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_FRONT)
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_BACK)
        }
        onboardingListener.onUserCancelled()
    }

    private companion object {
        private const val MIX_SEED = 127547969210537724L
        /**
         * The table is empty but non-null, so decodeName skips its null branch.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private const val nameSeed = 2

        /**
         * Decodes an obfuscated string: each char is mixed through a reflectively resolved
         * method, then the decoder state is stepped through a second resolved method.
         */
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            // DecodeState carries both the key and the loop index, and the resolved methods read
            // and update it.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // The loop never increments state.index itself. The step method invoked in each
            // iteration must advance it, or the loop does not end.
            while (state.index < chars.size) {
                val current = state.index
                val char = chars[current]
                val value = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var mixMethod = methodCache[-889751658]
                    if (mixMethod == null) {
                        // The resolved Method is looked up once under a fixed cache key. Later
                        // calls to decode reuse the cached entry and skip resolveClass entirely.
                        val gid = Process.getGidForName("") + 72
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        mixMethod = (CommonConfigBuilder.resolveClass(
                            gid,
                            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methodCache[-889751658] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, char.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the invoked method's own exception.
                    throw e.cause ?: e
                }
                // Each mixed value is XORed with one combined constant, MIX_SEED xor the literal,
                // before it is stored.
                mixed[current] = value xor (MIX_SEED xor 0x7924f04176545a52L)
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var stepMethod = methodCache[-693219838]
                    if (stepMethod == null) {
                        val first = 135 - AndroidCharacter.getMirror('0').code
                        val second = TextUtils.getOffsetAfter("", 0).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val stateClass = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            954 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        ) as Class<*>
                        // nameSeed 2 gives offset -1 and seed 0, so decodeName is called with
                        // offset -1, seed 0 and count 0.
                        val offset = (nameSeed - 3).toByte()
                        val seed = (offset + 1).toByte()
                        stepMethod = stateClass.getMethod(decodeName(offset.toInt(), seed.toShort(), seed.toShort()), Any::class.java, Any::class.java)
                        methodCache[-693219838] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, only the low 16 bits of each mixed long become the output char,
            // through toInt().toChar().
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val current = state.index
                decoded[current] = mixed[current].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var stepMethod = methodCache[-693219838]
                    if (stepMethod == null) {
                        // The step method is resolved again here only if the cache is empty, which
                        // cannot happen after the first pass has run at least once.
                        val stateClass = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 87,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 956
                        ) as Class<*>
                        val offset = (nameSeed - 3).toByte()
                        val seed = (offset + 1).toByte()
                        stepMethod = stateClass.getMethod(decodeName(offset.toInt(), seed.toShort(), seed.toShort()), Any::class.java, Any::class.java)
                        methodCache[-693219838] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        /** Builds a member name from [nameTable]; bytes are widened like the hibyte-0 String constructor. */
        private fun decodeName(offset: Int, seed: Short, count: Short): String {
            // The read position starts at offset + 4 and moves forward once for each byte written.
            var position = offset + 4
            // There are count * 3 + 1 output bytes. With count 0, last is 0, so the loop writes
            // one byte and returns before it reads the table.
            val last = count * 3
            var value = seed * 2 + 105
            val table = nameTable
            val out = ByteArray(last + 1)
            // With no table, the first value is negated and offset by last.
            if (table == null) {
                value = -value + last
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte is masked with 0xff before widening, so negative bytes map to
                    // chars 128–255 instead of sign-extending.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the table entry at the current
                // position.
                value = -table!![position] + value
                index++
            }
        }
    }
}
