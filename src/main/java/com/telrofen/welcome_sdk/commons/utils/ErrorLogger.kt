/*
 * Logs a Throwable through Timber at error level, using a message string built at runtime by
 * decodeChars. The object is itself a (Throwable) -> Unit, so it can be passed directly as an
 * error callback. invoke delegates to logError, which picks one of two argument sets from the
 * parity of a shared counter and has decodeChars write its string into a one-element array.
 * decodeChars finds its helper methods by reflection, with classes from
 * CommonConfigBuilder.resolveClass and names from decodeName. It caches each Method in
 * CommonConfigBuilder.methodCache under a fixed integer key, so each lookup runs once per process.
 * The counters cursorA, cursorB, stateB and stateC are mutable fields shared by all calls on this
 * singleton.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharHolder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import timber.log.Timber

/** Logs the given error together with a decoded message. */
internal object ErrorLogger : Function1<Throwable, Unit> {
    /**
     * Byte table that decodeName walks when it builds names longer than one byte; initKey fills it
     * during init.
     */
    private var key: ByteArray? = null

    /**
     * Only its low two bits are read: decodeChars takes keyOffset and 3, which for 189 is 1, as
     * the first decodeName argument.
     */
    private var keyOffset = 0

    /**
     * Passed unchanged as the second argument of the first per-character helper, so every char of
     * a decode is transformed with the same value.
     */
    private var seed = 0

    private var cursorA = 0

    private var cursorB = 1

    private var stateB = 0

    private var stateC = 1

    /**
     * With stateC reset to 1, initStep is 60, so stateB becomes 60 and the odd check does not
     * throw.
     */
    init {
        keyOffset = 0

        initKey()
        
        cursorA = 0

        cursorB = 1

        stateB = 0

        stateC = 1

        initSeed()
        
        val initStep = stateC + 59
        stateB = initStep % 128
        if (initStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Sets stateB from stateC before and after logging, so the branch logError takes depends on
     * stateC; the throwable itself goes only to Timber.
     */
    override fun invoke(error: Throwable): Unit {
        stateB = (stateC + 99) % 128
        logError(error)
        
        stateB = (stateC + 115) % 128
    }

    private fun initSeed() {
        seed = -778713787
    }

    private fun initKey() {
        key = byteArrayOf()
        keyOffset = 189

    }


    private fun logError(error: Throwable) {
        
        // The parity of stateB + 95 chooses between two sets of shift, length and offset; both
        // branches decode with reverse false and log the interned string as the message for the
        // same throwable.
        val step = stateB + 95
        stateC = step % 128
        if (step % 2 == 0) {
            val shift = 26 / TextUtils.indexOf("", "", 0, 1)
            val length = 106 % Drawable.resolveOpacity(1, 0)
            val offset = 59 ushr View.MeasureSpec.getSize(0)
            val result = arrayOfNulls<Any>(1)
            decodeChars(false, shift, length, offset, "", result)
            Timber.e(error, (result[0] as String).intern())
        } else {
            val shift = 26 - TextUtils.indexOf("", "", 0, 0)
            val length = 35 - Drawable.resolveOpacity(0, 0)
            val offset = 124 - View.MeasureSpec.getSize(0)
            val result = arrayOfNulls<Any>(1)
            decodeChars(false, shift, length, offset, "", result)
            Timber.e(error, (result[0] as String).intern())
        }
        
        stateC = (stateB + 105) % 128
    }


    /**
     * Decodes an obfuscated string into result[0]; the per-character work is done by helper
     * methods resolved through reflection and cached in [CommonConfigBuilder.methodCache].
     */
    private fun decodeChars(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String?, result: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            // cursorA is refreshed from cursorB whenever an input string is given; a null input
            // leaves chars null.
            val entryStep = cursorB + 21
            cursorA = entryStep % 128
            if (entryStep % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // holder carries the loop position between this method and the reflective helpers; the
        // loop has no increment of its own and stops only when holder.index reaches length.
        val holder = CharHolder()
        // output is sized by length, not by the input, so chars must hold at least length entries;
        // a null input with length above zero fails at chars!! below.
        var output = CharArray(length)
        holder.index = 0
        while (true) {
            val position = holder.index
            if (position >= length) {
                break
            }
            holder.current = chars!![position]
            // Adds offset to the char code before the helper call, e.g. offset 3 on 'a' (97) gives
            // 'd' (100).
            val current = (offset + holder.current.code).toChar()
            output[position] = current
            val seedValue = seed
            output[position] = try {
                val cache = CommonConfigBuilder.methodCache
                // The first helper maps (char code, seed) to a char; it is resolved and cached
                // under 597457832 on first use, so later chars and later calls skip the
                // reflection.
                var method = cache[597457832]
                if (method == null) {
                    val target = CommonConfigBuilder.resolveClass(44 - ExpandableListView.getPackedPositionChild(0L),
                        (View.combineMeasuredStates(0, 0) + 9460).toChar(),
                        2397 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                    // With keyOffset 189, baseArg is 1 and countArg is 0, so decodeName receives
                    // (1, 0, -1) and returns a one-byte name.
                    val baseArg = (keyOffset and 3).toByte()
                    val countArg = (baseArg - 1).toByte()
                    val name = decodeName(baseArg.toInt(), countArg, (countArg - 1).toByte().toShort())
                    method = target.getMethod(name, Int::class.java, Int::class.java)
                    cache[597457832] = method
                }
                (method as Method).invoke(null, current.code, seedValue) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing its cause passes the helper's own exception to the caller.
                throw e.cause ?: e
            }
            // The resolved helper advances holder.index
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[182075930]
                if (method == null) {
                    // The reverse loop uses the same cache key 182075930, so whichever path
                    // resolves this index helper first fills the entry for both.
                    val classId = Color.green(0) + 48
                    val classKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val target = CommonConfigBuilder.resolveClass(classId, classKey,
                        2533 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>
                    method = target.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cursorB = (cursorA + 11) % 128
        }
        // Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab; shift must not
        // exceed length or arraycopy throws.
        if (shift > 0) {
            holder.shift = shift
            val copy = CharArray(length)
            System.arraycopy(output, 0, copy, 0, length)
            System.arraycopy(copy, 0, output, length - holder.shift, holder.shift)
            System.arraycopy(copy, holder.shift, output, 0, length - holder.shift)
        }
        // The reverse copy steps through the same reflective index helper; logError passes reverse
        // false, so its calls skip this block.
        if (reverse) {
            val reversed = CharArray(length)
            holder.index = 0
            while (true) {
                val position = holder.index
                if (position >= length) {
                    break
                }
                reversed[position] = output[length - position - 1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(48 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            2532 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                        method = target.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorB = (cursorA + 77) % 128
            }
            output = reversed
        }
        result[0] = String(output)
    }

    /** Builds a reflective method name from [key]. */
    private fun decodeName(keyOffset: Int, firstCharArg: Byte, stateXor: Short): String {
        // resultLen is firstCharArg * 4 and the array holds 1 - resultLen bytes, so firstCharArg 0
        // gives one byte and -1 gives five. The first byte is 101 - 3 * keyOffset, and each later
        // byte subtracts key[cursor], where cursor starts at stateXor + 4 and moves before each
        // read. For (0, 0, -1) the result is the single byte 101, and key is never read.
        var value = 101 - keyOffset * 3
        var cursor = stateXor + 4
        val keyBytes = key
        val resultLen = firstCharArg * 4
        val nameBytes = ByteArray(1 - resultLen)
        val lastIndex = 0 - resultLen
        var position = 0
        // When key is null, the first byte is lowered by cursor before the loop.
        if (keyBytes == null) {
            value += -cursor
        }
        while (true) {
            nameBytes[position] = value.toByte()
            cursor++
            if (position == lastIndex) {
                return String(nameBytes, Charsets.ISO_8859_1)
            }
            val step = keyBytes!![cursor]
            position++
            value += -step
        }
    }

}
