/*
 * Supplies the body of the fourth composable lambda. The erased two-argument invoke unboxes its
 * arguments and calls the typed invoke. The typed invoke either skips the group or, while a trace
 * is running, builds a trace name with decode and opens and closes a trace section with nothing
 * between the two calls. decode looks up three static helpers by reflection through
 * CommonConfigBuilder, caches them in CommonConfigBuilder.methodCache and gets their method names
 * from decryptString. The companion's init must fill the byte and character tables before INSTANCE
 * is created, and every method updates the shared counters.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class FormsCountrySelectorLambda4 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Bridges the erased call to the typed invoke, so p1 must be a Composer and p2 a Number, or
     * the casts throw ClassCastException. The first parity is taken before the typed call runs, so
     * the typed invoke and its counter updates finish before that check can throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = invokeState + 103
        invokeParity = step % 128
        val parity = step % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = invokeParity + 13
        invokeState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * changed carries the change bits Compose passes in, and the mask 0xb with the value 2 is the
     * test Compose generates for a call where nothing changed.
     */
    fun invoke(composer: Composer, changed: Int) {
        var step = (invokeState + 33) % 128
        invokeParity = step
        // When nothing changed and the composer is skipping, skipToGroupEnd is called and the
        // method returns before any tracing. Otherwise the code falls through to the trace checks.
        if ((changed and 0xb) == 2) {
            step += 91
            invokeState = step % 128
            if (step % 2 == 0) {
                composer.skipping
                throw NullPointerException()
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Tracing is the only work this body does. Both branches derive decode's key, offset and
        // length from platform calls and pass a one-slot array that decode fills.
        if (isTraceInProgress()) {
            val branch = invokeState + 65
            invokeParity = branch % 128
            val info: Any?
            if (branch % 2 != 0) {
                val key = (60591 shr ExpandableListView.getPackedPositionChild(1L)).toChar()
                val offset = ViewConfiguration.getScrollDefaultDelay() ushr 94
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1)
                val length = 1285 % (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val result = arrayOfNulls<Any>(1)
                decode(key, offset, length, result)
                info = result[0]
            } else {
                val key = (ExpandableListView.getPackedPositionChild(0L) + 60591).toChar()
                val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val length = 151 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val result = arrayOfNulls<Any>(1)
                decode(key, offset, length, result)
                info = result[0]
            }
            // The cast relies on decode storing a String in slot 0, which its second loop always
            // does before returning. The name is interned before it is passed to traceEventStart.
            traceEventStart(1580995968, changed, -1, (info as String).intern())
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Byte table that decryptString walks to rebuild method names. It is set by
         * initEncodedBytes during class initialisation.
         */
        private var encodedBytes: ByteArray? = null
        private var seed = 0
        /**
         * Character table that decode indexes with !!, so initTables must run before the first
         * decode.
         */
        private var chars: CharArray? = null
        /**
         * Passed to the second helper as its key argument for every character.
         */
        private var longs = 0L

        // Control-flow counters for decode and invoke.
        private var decodeParity = 0
        private var decodeState = 0
        private var invokeParity = 0
        private var invokeState = 0

        @JvmField
        val INSTANCE: FormsCountrySelectorLambda4

        /**
         * The tables and counters are set before INSTANCE is constructed, so any call through the
         * instance finds them ready.
         */
        init {
            initEncodedBytes()
            decodeParity = 0
            decodeState = 1
            invokeParity = 0
            invokeState = 1
            initTables()
            INSTANCE = FormsCountrySelectorLambda4()
            val step = invokeState + 93
            invokeParity = step % 128
            if (step % 2 != 0) {
                val unreachable = 18 / 0
            }
        }

        private fun initTables() {
            chars = charArrayOf()
            longs = 6207883587921385220L
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            seed = 69
        }

        // Builds a string from the character table, mixing each entry through reflectively resolved helpers.
        private fun decode(c: Char, offset: Int, length: Int, out: Array<Any?>) {
            // The cursor's Modflag field is the loop index for both passes. Nothing in this method
            // increments it, so each loop moves forward only through the third helper, which
            // receives the cursor.
            val cursor = DecodeCursor()
            // Holds one mixed long per output character. The first pass fills it and the second
            // pass narrows each value to a char.
            val mixedValues = LongArray(length)
            cursor.Modflag = 0
            while (true) {
                val position = cursor.Modflag
                // With length 0 both passes end at once and out[0] receives a zero-length String.
                if (position >= length) {
                    break
                }
                val step = decodeState + 99
                decodeParity = step % 128
                // The counter's parity picks the source index. Odd steps read chars at offset shr
                // position and even steps read at offset + position. For example, with offset 8
                // and position 1, an odd step reads index 4 and an even step reads index 9.
                if (step % 2 != 0) {
                    val source = chars!![offset shr position]
                    val methodCache = CommonConfigBuilder.methodCache
                    val base = try {
                        // Each helper is resolved once with getMethod and stored in the shared
                        // methodCache under a fixed integer key. Both branches use the same keys,
                        // so later characters and later decode calls reuse the cached Method.
                        var method = methodCache[276083759]
                        if (method == null) {
                            val first = 47 - MotionEvent.axisFromString("")
                            val second = TextUtils.indexOf("", "", 0).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(first, second,
                                    2531 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            // The name is rebuilt from encodedBytes, and the helper takes one int,
                            // the code of the source character, and returns a long.
                            method = owner.getMethod(decryptString(b, b1, b1.toInt()), Int::class.javaPrimitiveType)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, while a lookup
                        // failure with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    val position64 = cursor.Modflag.toLong()
                    val key = longs
                    // Combines the base value, the current position, the shared key longs and the
                    // code of c into the long stored for this position.
                    val mixed = try {
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(50
                                    - (ViewConfiguration.getFadingEdgeLength() shr 16), View.resolveSize(0, 0).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3217) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val name = decryptString(b, b1, (b1 - 2).toByte().toInt())
                            val longType = Long::class.javaPrimitiveType
                            // The parameter types must match the four arguments passed to invoke
                            // below, three longs and one int, or getMethod throws
                            // NoSuchMethodException.
                            method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, base, position64, key, c.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixedValues[position] = mixed
                    // The third helper takes two Object parameters and receives the cursor for
                    // both. Its return value is ignored.
                    try {
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(39
                                    - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (17519 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    1993 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            method = owner.getMethod(decryptString(b, b1, (b1 - 3).toByte().toInt()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Runs the same three helper calls as the odd branch, but reads the source at
                    // offset + position and computes the class-lookup arguments from other
                    // platform calls.
                    val source = chars!![offset + position]
                    val methodCache = CommonConfigBuilder.methodCache
                    val base = try {
                        var method = methodCache[276083759]
                        if (method == null) {
                            val first = Gravity.getAbsoluteGravity(0, 0) + 48
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = CommonConfigBuilder.resolveClass(first,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                    2532 - View.resolveSize(0, 0)) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = owner.getMethod(decryptString(b, b1, b1.toInt()), Int::class.javaPrimitiveType)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position64 = cursor.Modflag.toLong()
                    val key = longs
                    val mixed = try {
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(50
                                    - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                    - 1).toChar(), 3217 - TextUtils.getTrimmedLength("")) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val name = decryptString(b, b1, (b1 - 2).toByte().toInt())
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, base, position64, key, c.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixedValues[position] = mixed
                    try {
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass((ViewConfiguration.getLongPressTimeout()
                                    shr 16) + 39, (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1993) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            method = owner.getMethod(decryptString(b, b1, (b1 - 3).toByte().toInt()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass resets the cursor, then keeps the low 16 bits of each mixed long as
            // a char. For example, 0x10041 becomes the char with code 0x41.
            val decoded = CharArray(length)
            cursor.Modflag = 0
            // The counters change here only to keep their shared sequence. They do not affect the
            // output.
            decodeState = (decodeParity + 125) % 128
            while (true) {
                val position = cursor.Modflag
                if (position >= length) {
                    // This is decode's only exit. The finished String goes into the slot that
                    // invoke reads.
                    out[0] = String(decoded)
                    return
                }
                decodeParity = (decodeState + 111) % 128
                decoded[position] = mixedValues[position].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-889968282]
                    // Uses the same cached third helper as the first pass, again called with the
                    // cursor for both arguments.
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val distance = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.resolveClass(40
                                - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 17520).toChar(),
                                TextUtils.indexOf("", '0', 0) + 1994) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 3).toByte()
                        method = owner.getMethod(decryptString(b, b1, (b1 - 3).toByte().toInt()), Any::class.java, Any::class.java)
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeState = (decodeParity + 35) % 128
            }
        }

        // Rebuilds a name from the running sum over the encoded byte table.
        private fun decryptString(b: Byte, b1: Byte, i: Int): String {
            val source = encodedBytes
            // The result has i * 4 + 1 bytes. The first byte is b1 + 97, and each later byte adds
            // the next table entry to the previous value, starting at index b * 4 + 4. For
            // example, with b = 0 and i = 1 it writes five bytes and reads the four entries at
            // indices 4 to 7.
            var value = b1 + 97
            var index = b * 4 + 4
            val last = i * 4
            val result = ByteArray(last + 1)
            var pos = -1
            if (source == null) {
                var next = index
                next++
                pos = -1
                value = index + last
                index = next
            }
            while (true) {
                pos++
                result[pos] = value.toByte()
                if (pos == last) {
                    // The String(bytes, hibyte) constructor sets each char's high byte to 0, so
                    // every byte maps to a char in the range U+0000 to U+00FF.
                    return java.lang.String(result, 0).toString()
                }
                // The running value is an Int, but it is stored through toByte, which keeps only
                // the low 8 bits. So sums wrap: a value of 300 is written as 44.
                val current = source!![index]
                index++
                value = current + value
            }
        }
    }
}
