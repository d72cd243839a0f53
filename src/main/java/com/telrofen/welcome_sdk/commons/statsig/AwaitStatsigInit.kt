/*
 * Waits up to 2500 ms for a Statsig initialization result, logs a Timber warning if none arrives,
 * then completes the Rx emitter. The warning text is built at run time by decodeString.
 * decodeString maps a shared character table through reflectively found methods, optionally
 * transforms each character using per-position flag bytes and the previous output character, and
 * then rotates, reverses and shifts the result. decodeName supplies the method names for those
 * lookups from decodeKey. Each found Method is stored in CommonConfigBuilder.methodCache under a
 * fixed integer key, so later calls reuse it.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CursorHolder
import io.reactivex.CompletableEmitter
import java.lang.reflect.Method
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

internal suspend fun awaitStatsigInitResult(emitter: CompletableEmitter) {
    // withTimeoutOrNull yields null both when 2500 ms pass and when initializedOrNull itself
    // returns null, so either case logs the warning.
    if (withTimeoutOrNull(2500) { initializedOrNull() } == null) {
        Timber.w(decodeString("", intArrayOf(), true).intern())
    }
    // Runs whether or not the wait succeeded; an exception thrown inside the wait propagates and
    // skips this call.
    emitter.onComplete()
}

/**
 * Read by decodeName and, through its size, by decodeString; the !! uses there throw if it is
 * null.
 */
private val decodeKey: ByteArray? = byteArrayOf()
/**
 * Only its low four bits are used (163 and 0xf gives 3), to build the arguments for the name of
 * the cursor-advancing method.
 */
private val keySeed: Int = 163
/**
 * When non-null, every character is first mapped through a reflective single-int method before any
 * slice is taken.
 */
private val charTable: CharArray? = charArrayOf()

// Rebuilds a string from the character table; params are start, length, offset and rotation.
private fun decodeString(encoded: String?, params: IntArray, reverse: Boolean): String {
    // Each byte acts as a per-position flag, so encoded needs at least length bytes; a null
    // encoded skips the per-character stage entirely.
    val bytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
    val holder = CursorHolder()
    // params must hold at least four entries, or indexing throws.
    val start = params[0]
    val length = params[1]
    val offset = params[2]
    val rotation = params[3]
    var table = charTable
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            try {
                var method = CommonConfigBuilder.methodCache[-988135443]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 79,
                        (11005 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        View.MeasureSpec.getSize(0) + 1579
                    ) as Class<*>
                    val first = decodeKey!!.size.toByte()
                    val second = (first - 5).toByte()
                    method = type.getMethod(
                        decodeName(first.toInt(), second.toInt(), (second + 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    CommonConfigBuilder.methodCache[-988135443] = method
                }
                // A failure inside invoke is unwrapped, so the target's own exception propagates
                // instead of InvocationTargetException.
                mapped[i] = (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    var chars = CharArray(length)
    // start plus length must fit inside table; a null table makes arraycopy throw
    // NullPointerException.
    System.arraycopy(table, start, chars, 0, length)
    if (bytes != null) {
        val out = CharArray(length)
        holder.cursor = 0
        // Starts at code 0; afterwards each output character feeds the next position's
        // computation, chaining the results.
        var previous = '\u0000'
        while (holder.cursor < length) {
            val index = holder.cursor
            // A flag byte of 1 selects one two-int method; any other byte selects a different one.
            if (bytes[index] == 1.toByte()) {
                try {
                    var method = CommonConfigBuilder.methodCache[-1513621233]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.loadClass(
                            74 - KeyEvent.getDeadChar(0, 0),
                            (30965 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            370 - packedPosition.compareTo(0L)
                        ) as Class<*>
                        method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache[-1513621233] = method
                    }
                    out[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                try {
                    var method = CommonConfigBuilder.methodCache[-152933715]
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val sign = if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1
                        val type = CommonConfigBuilder.loadClass(
                            39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (sign + 17520).toChar(),
                            1993 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = decodeName(first.toInt(), second.toInt(), (second + 1).toByte())
                        method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache[-152933715] = method
                    }
                    out[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Read before the cursor advances, because both steps index through holder.cursor.
            previous = out[holder.cursor]
            // Advances the holder's cursor.
            try {
                var method = CommonConfigBuilder.methodCache[656832001]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        43 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        ((Process.myPid() shr 22) + 48504).toChar(),
                        2072 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    val first = (keySeed and 0xf).toByte()
                    val second = (first - 4).toByte()
                    method = type.getMethod(
                        decodeName(first.toInt(), second.toInt(), (second + 1).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    CommonConfigBuilder.methodCache[656832001] = method
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = out
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // With length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab"; rotation must not
        // exceed length.
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        holder.cursor = 0
        while (holder.cursor < length) {
            reversed[holder.cursor] = chars[length - holder.cursor - 1]
            holder.cursor++
        }
        chars = reversed
    }
    if (offset > 0) {
        holder.cursor = 0
        while (holder.cursor < length) {
            // Subtracts the same value as offset from every code; with offset 3, 'd' becomes 'a'.
            chars[holder.cursor] -= params[2]
            holder.cursor++
        }
    }
    return String(chars)
}

// Builds a reflective member name from the key bytes.
private fun decodeName(first: Int, second: Int, third: Byte): String {
    val key = decodeKey
    // The result has third*2+1 bytes; key reads start at index second+5.
    val last = third * 2
    var index = second + 4
    var value = first + 107
    val out = ByteArray(last + 1)
    var position = 0
    if (key == null) {
        // With no key, the start value comes from index and last; only a one-byte name returns
        // before key is dereferenced.
        value = index + -last
    }
    while (true) {
        index++
        out[position] = value.toByte()
        if (position == last) {
            // The hibyte constructor with 0 turns each byte into a char in the range 0 to 255.
            return java.lang.String(out, 0).toString()
        }
        position++
        value += -key!![index]
    }
}
