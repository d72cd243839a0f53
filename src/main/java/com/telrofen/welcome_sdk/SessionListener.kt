/*
 * Bridges onboarding session callbacks into an RxJava SingleEmitter for delayed-onboarding sync.
 * Each callback first builds a message through decodeString, which writes its result into a
 * one-slot out array. On creation, a non-null interview id is attached to the delayed onboarding
 * handler, and then the flow config from the captured pair is emitted. Errors and cancellation
 * fail the emitter instead. The companion holds the char table and byte array read by decodeString
 * and decryptName, and lookups go through a Method cache keyed by integers, so each reflective
 * method is resolved once.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

import io.reactivex.SingleEmitter

import java.lang.reflect.Method

import kotlin.Pair

import timber.log.Timber

/**
 * The first element of the pair supplies the FlowConfigEntity emitted on success, and
 * sessionConfig is passed on only when an interview id is present.
 */
class SessionListener internal constructor(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: SingleEmitter<FlowConfigEntity>,
    private val pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
) :
    OnboardingSessionListener {

    /**
     * Logs the failure with a decoded message, then forwards the same Throwable to the emitter
     * unchanged.
     */
    override fun onError(error: Throwable) {
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        Timber.e(error, (out[0] as String).intern())
        emitter.onError(error)
    }

    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        Timber.d((out[0] as String).intern())
        // token and region are ignored. With a null interview id nothing is attached, yet the
        // emitter still succeeds below.
        if (interviewId != null) {
            val onboardingHandler = SyncDelayedOnboardingHandler.getDelayedOnboardingHandler(handler)
            val args = arrayOfNulls<Any>(3)
            args[0] = onboardingHandler
            args[1] = interviewId
            args[2] = sessionConfig
            // attachSession receives its arguments packed in an Object array in the order handler,
            // interview id, session config, followed by integer selectors and the handler's
            // identity hash.
            DelayedOnboardingHandler.attachSession(
                args,
                -1005905788,
                1005905794,
                System.identityHashCode(onboardingHandler)
            )
        }
        // Success is emitted only after attachSession returns, so an exception thrown there skips
        // onSuccess.
        emitter.onSuccess(pair.first.flowConfig)
    }

    /**
     * Cancellation reaches subscribers through onError as an IllegalStateException carrying a
     * decoded message, not as a separate result.
     */
    override fun onUserCancelled() {
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, out)
        val message = (out[0] as String).intern()
        emitter.onError(IllegalStateException(message))
    }

    companion object {
        private const val constantValue = 38
        private var encodedBytes: ByteArray? = null
        private var charTable: CharArray? = null

        /**
         * initTables runs before charTable is assigned, so both fields are filled once when the
         * companion is first used.
         */
        init {
            initTables()
            charTable = CharArray(0)
        }

        private fun initTables() {
            encodedBytes = ByteArray(0)
        }

        /**
         * Decodes an obfuscated string into out[0]; params holds start, length, offset and rotation.
         */
        private fun decodeString(data: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // A null data skips the per-character step below, leaving only the table slice,
            // rotation, reversal and offset.
            val bytes = data?.toByteArray(charset(""))
            val cursor = IndexHolder()
            val start = params[0]
            val length = params[1]
            val offset = params[2]
            val rotation = params[3]
            var table = charTable
            try {
                // When a table is present, every character is mapped once through a reflective
                // single-int method, and the mapped copy replaces table for the slice taken below.
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (i in table.indices) {
                        val args = arrayOf<Any?>(table[i].code)
                        val cache = CommonConfigBuilder.methodCache
                        // Methods are cached under integer keys, so resolveClass and getMethod run
                        // only on the first miss for a key.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79,
                                (TextUtils.indexOf("", "", 0, 0) + 11005).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1579
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(
                                decryptName(zero, zero.toInt(), zero),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-988135443, method)
                        }
                        mapped[i] = (method as Method).invoke(null, *args) as Char
                    }
                    table = mapped
                }
                var result = CharArray(length)
                // Copies params[1] characters starting at params[0]. Start plus length must stay
                // within the table, or arraycopy throws.
                System.arraycopy(table, start, result, 0, length)
                if (bytes != null) {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    // Each position is computed from its own character and the previously decoded
                    // one, passed as two ints. The byte at the same index selects which cached
                    // method runs: 1 picks the first, and any other value picks the second.
                    while (true) {
                        val i = cursor.index
                        if (i >= length) {
                            result = decoded
                            break
                        }
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = result[i].code
                        if (bytes[i].toInt() == 1) {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val classId = 74 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = CommonConfigBuilder.resolveClass(
                                    classId,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            + 30964).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 371
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1513621233, method)
                            }
                            decoded[i] = (method as Method).invoke(null, *args) as Char
                        } else {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val classId = AndroidCharacter.getMirror('0').code - 9
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cls = CommonConfigBuilder.resolveClass(
                                    classId,
                                    ((if (globalActionKeyTimeout < 0L) -1
                                    else if (globalActionKeyTimeout == 0L) 0 else 1) + 17519).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1993
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decryptName(zero, zero.toInt(), encodedBytes!!.size.toByte())
                                method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-152933715, method)
                            }
                            decoded[i] = (method as Method).invoke(null, *args) as Char
                        }
                        // The character just decoded becomes the second argument for the next
                        // position, chaining each result to the one before it.
                        previous = decoded[cursor.index]
                        val cache = CommonConfigBuilder.methodCache
                        var advance = cache.get(656832001)
                        if (advance == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                43 - Color.green(0),
                                (TextUtils.getOffsetBefore("", 0) + 48504).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                            ) as Class<*>
                            val zero: Byte = 0
                            advance = cls.getMethod(
                                decryptName(zero, zero.toInt(), (zero + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(656832001, advance)
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                }
                // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
                // copy[2..4] moves to the front and copy[0..1] to the end.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // Reverses the characters, so "cdeab" becomes "baedc"; cursor.index tracks i on
                // each pass.
                if (reverse) {
                    val reversed = CharArray(length)
                    var i = 0
                    while (true) {
                        cursor.index = i
                        if (i >= length) {
                            break
                        }
                        reversed[i] = result[length - i - 1]
                        i++
                    }
                    result = reversed
                }
                // Shifts every character down by the offset, so 'd' with offset 3 becomes 'a'.
                // Char minus Int wraps within 16 bits.
                if (offset > 0) {
                    var i = 0
                    while (true) {
                        cursor.index = i
                        if (i >= length) {
                            break
                        }
                        result[i] = result[i] - params[2]
                        i++
                    }
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the underlying error.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a reflective method name from [encodedBytes].
         */
        private fun decryptName(b1: Byte, i: Int, b2: Byte): String {
            // index walks encodedBytes from 4 - i*4. value starts at 111 - b2, and each later
            // output byte subtracts the next table byte from it.
            var index = 4 - i * 4
            var value = 111 - b2
            val bs = encodedBytes
            // The output holds b1*4+1 bytes. Every caller passes 0 for b1, so one byte is produced
            // and the table is never read.
            val size = b1 * 4 + 1
            val bs2 = ByteArray(size)
            var pos = 0
            if (bs == null) {
                value = index++ - value
            }

            while (true) {
                val next = pos + 1
                bs2[pos] = value.toByte()
                if (next == size) {
                    // The hibyte String constructor puts 0 in the high byte of every char, so each
                    // output byte maps to one char.
                    return java.lang.String(bs2, 0).toString()
                }
                val b3 = bs!![index]
                index++
                value += -b3
                pos = next
            }
        }
    }
}
