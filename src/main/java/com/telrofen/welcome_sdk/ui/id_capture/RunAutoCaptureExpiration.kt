/*
 * Waits out a no-ID auto-capture timeout and then fires a callback. runAutoCaptureExpiration logs
 * a message built from the handler's prefix, decoded text and the timeout, suspends for that many
 * seconds, logs again and calls timeout. decodeString turns its input into text two chars at a
 * time over 16 rounds with a shifting sum, calling the round and cursor-advance functions through
 * reflection. The Method objects it resolves are kept in CommonConfigBuilder.reflectionCache.
 * decodeMethodName builds those method names from methodNameBytes.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionCursor

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import timber.log.Timber

private var decoderCounterBase = 0
private var decoderCounter = 1
private var timerCounter = 0
private var timerCounterBase = 1

private val firstMixKey: Char = '\u39db'
private val firstArgKey: Char = '\uf199'
private val secondMixKey: Char = '\u552f'
private val secondArgKey: Char = '\ub4f8'
private val methodNameBytes: ByteArray? = byteArrayOf()
private val methodNameSeed = 134

/**
 * timeout runs only if delay returns normally; if the enclosing coroutine is cancelled during the
 * wait, delay throws CancellationException and neither the second log nor the callback happens.
 */
internal suspend fun CoroutineScope.runAutoCaptureExpiration(handler: AutoCaptureTimeoutHandler, timeout: () -> Unit) {
    timerCounter = (timerCounterBase + 67) % 128
    Timber.d(
        handler.autoCaptureUnclassifiedIdPrefix +
            decodeString("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24).intern() +
            handler.idScan.autoCaptureNoIdTimeout +
            decodeString("", TextUtils.getTrimmedLength("") + 2).intern()
    )

    // The configured value is read as seconds, so a timeout of 10 suspends for 10 seconds without
    // blocking the thread.
    delay(
        handler.idScan.autoCaptureNoIdTimeout.toDuration(DurationUnit.SECONDS)
    )

    Timber.d(
        handler.autoCaptureUnclassifiedIdPrefix +
            decodeString("", TextUtils.lastIndexOf("", '0', 0) + 39).intern()
    )
    // The callback is called on the coroutine's context, after the second log line.
    timeout()
}

// Decrypts the input two chars at a time over 16 rounds; the round function is looked up by reflection and cached.
private fun decodeString(encoded: String, length: Int): String {
    val entry = decoderCounterBase + 93
    decoderCounter = entry % 128
    if (entry % 2 == 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 79 / 0
    }
    decoderCounter = (decoderCounterBase + 59) % 128
    val source = encoded.toCharArray()
    val cursor = DecryptionCursor()
    val decoded = CharArray(source.size)
    cursor.position = 0
    val block = CharArray(2)

    // Each pass reads two chars, so the input needs an even length. Only the reflective call at
    // the end of the loop moves the cursor, so that call is what ends the loop.
    while (cursor.position < source.size) {
        decoderCounter = (decoderCounterBase + 21) % 128
        block[0] = source[cursor.position]
        block[1] = source[cursor.position + 1]
        decoderCounter = (decoderCounterBase + 101) % 128
        // The sum drops by 40503 after each round, so every round mixes in a different value:
        // round 0 uses 58224, round 1 uses 17721 and round 2 uses -22782.
        var sum = 58224
        for (round in 0 until 16) {
            decoderCounter = (decoderCounterBase + 79) % 128
            val low = block[0].code
            // The low char is mixed with the running sum and with its own value shifted left by 4
            // plus a 16-bit mask taken from secondMixKey.
            val lowMixed = (low + sum) xor
                ((low shl 4) + ((secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xffff))
            block[1] = try {
                // The lookup is cached under key 450110991, so reflection resolves the method
                // once. The second half of the round uses the same key and reuses it.
                var method = CommonConfigBuilder.reflectionCache[450110991]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", "", 0, 0) + 37,
                        (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 26629).toChar(),
                        3085 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>
                    val nameFirst: Byte = 0
                    val nameSecond = (nameFirst + 1).toByte()
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(
                        decodeMethodName(nameFirst, nameSecond, (nameSecond - 1).toByte()),
                        intType, intType, intType, intType
                    )
                    CommonConfigBuilder.reflectionCache[450110991] = method
                }
                (method as Method).invoke(null, block[1].code, lowMixed, low ushr 5, secondArgKey.code) as Char
            } catch (e: Throwable) {
                // Throws the cause wrapped by reflection so callers see the invoked function's own
                // exception; if there is no cause, the original throwable is rethrown.
                throw e.cause ?: e
            }

            // This half reads the block[1] value just written, so the two halves must run in this
            // order.
            val high = block[1].code
            val highMixed = (high + sum) xor
                ((high shl 4) + ((firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xffff))
            block[0] = try {
                var method = CommonConfigBuilder.reflectionCache[450110991]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 38,
                        (TextUtils.getOffsetBefore("", 0) + 26629).toChar(),
                        3085 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                    ) as Class<*>
                    val nameFirst: Byte = 0
                    val nameSecond = (nameFirst + 1).toByte()
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(
                        decodeMethodName(nameFirst, nameSecond, (nameSecond - 1).toByte()),
                        intType, intType, intType, intType
                    )
                    CommonConfigBuilder.reflectionCache[450110991] = method
                }
                (method as Method).invoke(null, block[0].code, highMixed, high ushr 5, firstArgKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
        }
        // Only the final values after all 16 rounds are stored at the block's position.
        decoded[cursor.position] = block[0]
        decoded[cursor.position + 1] = block[1]
        // Advances the cursor to the next block.
        try {
            // The cursor is passed as both arguments. The method is cached under its own key,
            // 2107310261.
            var method = CommonConfigBuilder.reflectionCache[2107310261]
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 37,
                    (26629 - View.MeasureSpec.getMode(0)).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3085
                ) as Class<*>
                val nameFirst: Byte = 0
                val nameSecond = nameFirst
                method = owner.getMethod(
                    decodeMethodName(nameFirst, nameSecond, nameSecond),
                    Any::class.java, Any::class.java
                )
                CommonConfigBuilder.reflectionCache[2107310261] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoderCounter = (decoderCounterBase + 121) % 128
    }

    // Only the first length chars are returned. A length larger than the decoded array makes the
    // String constructor throw IndexOutOfBoundsException.
    return String(decoded, 0, length)
}

private fun decodeMethodName(
    first: Byte,
    second: Byte,
    third: Byte,
): String {
    // The result has 1 - 3*first bytes. The first byte is 114 - 6*second, and each later byte is
    // the previous value minus the next source byte. For first=0 and second=1, the size is 1 and
    // the only byte is 108.
    var value = 114 - second * 6
    val scaledFirst = first * 3
    val source = methodNameBytes
    var sourceIndex = third * 4 + 4
    val result = ByteArray(1 - scaledFirst)
    // With first=0, lastIndex is 0, so the loop returns after one byte and never reads source.
    val lastIndex = 0 - scaledFirst
    if (source == null) {
        value = -value + sourceIndex
        sourceIndex++
    }

    var targetIndex = 0
    while (true) {
        result[targetIndex] = value.toByte()
        if (targetIndex == lastIndex) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has one char per computed
            // byte.
            return String(result, 0, result.size, Charsets.ISO_8859_1)
        }
        targetIndex++
        val next = source!![sourceIndex]
        sourceIndex++
        value = -next + value
    }
}
