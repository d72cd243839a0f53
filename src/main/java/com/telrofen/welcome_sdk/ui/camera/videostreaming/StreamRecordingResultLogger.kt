/*
 * A single shared callback takes a nullable ResponseSuccess and writes one Timber debug line: a
 * text prefix built by decodeSegments, followed by the response's isSuccess value, or "null" when
 * no response is given. decodeSegments maps each input char through static methods found by
 * reflection through CommonConfigBuilder.resolveClass and cached in
 * CommonConfigBuilder.methodCache, then rotates and optionally reverses the chars. The names of
 * those methods come from decryptName, which reads keyBytes, so initKeys has to run first, as it
 * does in init. The counters stateFirst, stateSecond, nextSlot and slotIndex are plain shared
 * fields rewritten with modulo-128 arithmetic on each call, with no synchronization.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.SegmentDecoderState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implementing the Kotlin function type lets this object be passed directly wherever a
 * (ResponseSuccess?) -> Unit callback is expected, and every such use shares the one set of fields
 * below.
 */
internal object StreamRecordingResultLogger : (ResponseSuccess?) -> Unit {

    /**
     * Byte table read by decryptName when it builds a name longer than one char; it stays null
     * until initKeys runs.
     */
    private var keyBytes: ByteArray? = null
    /**
     * Only the low bit is read (keyIndex and 1), as the first decryptName argument in
     * decodeSegments; 47 makes that bit 1.
     */
    private var keyIndex: Int = 0

    /**
     * Passed unchanged as the second int argument of the first reflective call for every char
     * decodeSegments handles.
     */
    private var keyCode: Int = 0

    /**
     * nextSlot and slotIndex feed each other inside decodeSegments and always hold values from 0
     * to 127 once reassigned.
     */
    private var nextSlot = 0
    private var slotIndex = 1

    /**
     * stateFirst and stateSecond are the invoke-side counter pair, also kept in 0..127 by every %
     * 128 update.
     */
    private var stateFirst = 0
    private var stateSecond = 1

    /**
     * The keys are set before the counters, and stateFirst ends at (1 + 67) % 128 = 68.
     */
    init {
        keyIndex = 0
        initKeys()
        nextSlot = 0
        slotIndex = 1
        stateFirst = 0
        stateSecond = 1
        keyCode = -778713735
        stateFirst = (stateSecond + 67) % 128
    }

    override fun invoke(success: ResponseSuccess?) {
        stateSecond = (stateFirst + 51) % 128
        stateSecond = (stateFirst + 119) % 128
        // status is left null in two cases: the response itself is null, or isSuccess is null.
        val status: Boolean?
        if (success != null) {
            stateFirst = (stateSecond + 81) % 128
            status = success.isSuccess
        } else {
            status = null
        }
        // 35 is only the starting capacity; the builder grows if the prefix and status need more
        // room.
        val builder = StringBuilder(35)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // compareTo yields -1, 0 or 1, so shift is 10 for a positive timeout and 9 for a zero
        // timeout; decodeSegments uses it as the rotation amount.
        val shift = zoomControlsTimeout.compareTo(0L) + 9
        // combineMeasuredStates(0, 0) is 0, so length is 19 chars.
        val length = View.combineMeasuredStates(0, 0) + 19
        // normalizeMetaState(0) is 0, so offset is 128, added to each char code before the
        // reflective mapping.
        val offset = 128 - KeyEvent.normalizeMetaState(0)
        val items = arrayOfNulls<Any>(1)
        decodeSegments(false, shift, length, offset,
            "",
            items)
        // The cast expects decodeSegments to have stored a String in items[0]; intern returns the
        // canonical instance of that text.
        Timber.d(builder.append((items[0] as String).intern()).append(status).toString())
        val count = stateSecond + 25
        stateFirst = count % 128
        if (count % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keyIndex = 47
    }

    /**
     * Builds a byte buffer of 1 - 2*size entries: the first byte comes from shift * 3 + 98, and
     * each later one subtracts keyBytes[keyOfs] from the running value. The bytes are read as
     * ISO-8859-1, so each byte becomes one char. Every call in decodeSegments passes size 0, so
     * the buffer has one byte, the loop returns after storing it, and keyBytes is never read.
     */
    private fun decryptName(shift: Byte, base: Short, size: Byte): String {
        var value = shift * 3 + 98
        val bytes = keyBytes
        val end = size * 2
        var keyOfs = base + 4
        val keyBuffer = ByteArray(1 - end)
        val last = 0 - end
        var count = 0
        // With no table the start value is negated and shifted by last; last is 0 whenever size is
        // 0.
        if (bytes == null) {
            value = -value + last
        }
        while (true) {
            // keyOfs moves before any read, so the first table byte used is at base + 5.
            keyOfs++
            keyBuffer[count] = value.toByte()
            val next = count + 1
            if (count == last) {
                return String(keyBuffer, Charsets.ISO_8859_1)
            }
            value = -bytes!![keyOfs] + value
            count = next
        }
    }

    /** Decodes an obfuscated string, optionally rotated and reversed, and stores it in items[0]. */
    private fun decodeSegments(reverseText: Boolean, shift: Int, length: Int, offset: Int, key2: String, items: Array<Any?>) {
        // slotIndex takes the updated counter, which the rotation step later uses to set nextSlot.
        val count = nextSlot + 23
        slotIndex = count % 128
        if (count % 2 == 0) {
            key2.toCharArray()
            throw NullPointerException()
        }

        val keyChars = key2.toCharArray()
        // The state object carries index and the current char between this loop and the reflective
        // methods it calls.
        val state = SegmentDecoderState()

        var result = CharArray(length)

        state.index = 0
        // Nothing in this loop body increments state.index, so the loop ends only if the method
        // invoked at the end of each pass changes it.
        while (state.index < length) {
            val position = state.index
            state.current = keyChars[position]

            // For example, with offset 128 a char with code 1 becomes 129 before it goes to the
            // reflective call.
            val c3 = (offset + state.current.code).toChar()
            result[position] = c3

            val int = keyCode
            val annotationCache = CommonConfigBuilder.methodCache
            result[position] = try {
                // The method is looked up once, stored under this key, and then reused on every
                // later char and call.
                var method = annotationCache[597457832]
                if (method == null) {
                    // indexOf finds nothing in an empty string and returns -1, so classId is 45.
                    val classId = TextUtils.indexOf("", '0', 0, 0) + 46
                    val classKey = (ExpandableListView.getPackedPositionChild(0L) + 9461).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val clazz = CommonConfigBuilder.resolveClass(classId, classKey,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2397) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    val name = decryptName(b1, b2.toShort(), (b2 + 1).toByte())
                    method = clazz.getMethod(name, Int::class.java, Int::class.java)
                    annotationCache[597457832] = method
                }
                (method as Method).invoke(null, c3.code, int) as Char
            } catch (e: Throwable) {
                // Reflection wraps a callee's exception in InvocationTargetException; rethrowing
                // the cause surfaces the original error, and the throwable itself is rethrown when
                // there is no cause.
                throw e.cause ?: e
            }

            try {
                var method = annotationCache[182075930]
                if (method == null) {
                    val clazz = CommonConfigBuilder.resolveClass(48 - Drawable.resolveOpacity(0, 0),
                        View.getDefaultSize(0, 0).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 2532) as Class<*>
                    // keyIndex is 47, so b1 is 1, b2 is -1 and the size passed is 0.
                    val b1 = (keyIndex and 1).toByte()
                    val b2 = (-b1).toByte()
                    method = clazz.getMethod(decryptName(b1, b2.toShort(), (b2 + 1).toByte()), Any::class.java, Any::class.java)
                    // The reverse loop fills and reads this same cache key, so whichever path runs
                    // first does the lookup for both.
                    annotationCache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by shift; shift must not exceed length or arraycopy throws. Example with
        // length 19 and shift 9: result2[0..8] moves to positions 10..18, and result2[9..18] moves
        // to 0..9.
        if (shift > 0) {
            nextSlot = (slotIndex + 71) % 128
            state.rotation = shift
            val result2 = CharArray(length)
            System.arraycopy(result, 0, result2, 0, length)
            System.arraycopy(result2, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(result2, state.rotation, result, 0, length - state.rotation)
        }

        if (reverseText) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Position p takes the char from length - p - 1, so the first and last chars swap.
                reversed[position] = result[length - position - 1]
                try {
                    val annotationCache = CommonConfigBuilder.methodCache
                    var method = annotationCache[182075930]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(48
                                - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2532) as Class<*>
                        val b1 = (keyIndex and 1).toByte()
                        val b2 = (-b1).toByte()
                        method = clazz.getMethod(decryptName(b1, b2.toShort(), (b2 + 1).toByte()), Any::class.java, Any::class.java)
                        annotationCache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The reversed copy replaces result, so items[0] gets the reversed text.
            result = reversed
        }
        items[0] = String(result)
    }
}
