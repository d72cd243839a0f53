/*
 * Bridges selfie-scan callbacks back into the onboarding flow. Each of the three callbacks closes
 * the frame-streaming session when the module has it enabled and then forwards the outcome to the
 * outer onboarding listener. Only a completed scan moves the flow on, by calling
 * advanceToNextModule last. Cancellation and errors also stop motion tracking and leave the flow
 * on the current module. Log messages are built at runtime by the companion's decoder, which
 * depends on reflective helpers held in a shared method cache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

class HandleNextModuleListener(
    private val currentModule: BaseModule,
    private val welcome: IncodeWelcome,
    private val onboardingListener: IncodeWelcome.OnboardingListener
) : SelfieScanListener {

    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
        // The cast requires currentModule to be a SelfieScan, and any other module type throws
        // ClassCastException here. The same precondition applies in the other two callbacks.
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.values)
        }
        welcome.screenRecordingManager
            .values()
        // The listener is notified only after the session has been closed, and the flow advances
        // only after that, so the outer listener sees the result before the next module starts.
        onboardingListener.onSelfieScanCompleted(selfieScanResult)
        welcome.advanceToNextModule()
    }

    override fun onUserCancelled() {
        // The seed expression evaluates to 1 because '0' has no mirror character, so it matches
        // the seed used in onError.
        Timber.d(decodeString("谩粥汉㕭䊬∄﹁⨆扑ｃㄸ獉點槍䉏℃⑌慬㹆懓汩荄汅睦⬅", AndroidCharacter.getMirror('0').code - 47).intern())
        // The safe call skips this step when no movement detector exists.
        welcome.movementDetector?.stopMotionDataTracking()
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.values)
        }
        onboardingListener.onUserCancelled()
    }

    override fun onError(error: Throwable) {
        Timber.e(error, decodeString("谩粥汉㕭䊬∄﹁⨆扑ｃㄸ獉點槍䉏℃⑌慬㹆懓汩荄汅示⬃步歟𸐍", 1 - Color.red(0)).intern())
        welcome.movementDetector?.stopMotionDataTracking()
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.values)
        }
        onboardingListener.onError(error)
    }

    companion object {
        private const val CIPHER_KEY = 6147929300842118408L
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string literal through reflectively resolved helper methods.
        private fun decodeString(encoded: String, seed: Int): String {
            val input = encoded.toCharArray()
            val state = CipherState()
            // The first four chars of the returned array serve as a key block: each later char is
            // XORed with chars[index % 4] and then passed through the reflected helper, and the
            // returned string drops those four.
            val chars = CipherState.values(CIPHER_KEY xor -0x71ddf7b3f1878c1bL, input, seed)
            state.index = 4
            // Nothing in this loop increments state.index, so the loop only ends when the
            // reflected advance call moves it forward.
            while (state.index < chars.size) {
                val index = state.index
                state.position = index - 4
                val position = state.position.toLong()
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val key = CIPHER_KEY
                val cache = CommonConfigBuilder.methodCache
                try {
                    // The resolved Method is stored under a fixed int key, so the class lookup
                    // runs only when the cache has no entry for that key.
                    var charMethod = cache.get(-1815179041)
                    if (charMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            79 - KeyEvent.normalizeMetaState(0),
                            (SystemClock.elapsedRealtimeNanos().sign + 48233).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 445
                        ) as Class<*>
                        charMethod = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache.put(-1815179041, charMethod)
                    }
                    chars[index] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the helper's own exception, so the cause is rethrown
                    // when there is one, and the caught throwable otherwise.
                    throw e.cause ?: e
                }
                try {
                    var advanceMethod = cache.get(-510646515)
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            88 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            955 - Color.blue(0)
                        ) as Class<*>
                        advanceMethod = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-510646515, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This drops the four-char key block.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the byte table; each char is the byte's unsigned value.
        private fun methodName(count: Int, start: Short, base: Short): String {
            // With count 0, last is 0, so the loop writes one byte and returns at once without
            // reading METHOD_NAME_BYTES.
            var source = start * 4 + 4
            val last = count * 4
            var value = 116 - base * 4
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val next = METHOD_NAME_BYTES[source]
                pos++
                source++
                value = -next + value
            }
        }
    }
}
