/*
 * Handles a successful device stats response by writing a debug log entry, and also builds strings
 * for error logging out of a character table and a key table. decodeString slices and transforms
 * characters through reflectively resolved methods, which it caches in
 * CommonConfigBuilder.methodCache by integer key so each lookup is resolved once. decodeName
 * builds the method names used for those lookups. The init block fills both tables before anything
 * reads them. The counter fields are shared by all methods: each update reduces them mod 128, and
 * their parity picks branches.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Writes a debug log entry when the device stats request succeeds.
 */
internal object DeviceStatsHandler : (ResponseSuccess) -> Unit {
    /**
     * Makes the object usable wherever a (ResponseSuccess) -> Unit callback is expected; the
     * response itself is never read.
     */
    override fun invoke(response: ResponseSuccess) {
        logStats()
    }

    private fun logStats() {
        Timber.d("")
    }


    /**
     * Byte table walked by decodeName; filled by initDecodeTables during init.
     */
    private var decodeKey: ByteArray? = null
    private var keySeed = 0
    /**
     * Source characters for decodeString; when null, the per-character transform is skipped and
     * the slice is copied from null.
     */
    private var charTable: CharArray? = null
    private var loopState = 0
    private var loopStep = 1
    private var callState = 0
    private var callStep = 1

    /**
     * initDecodeTables runs before the counters and the character table are set, so decodeKey is
     * non-null for any later decodeName call.
     */
    init {
        initDecodeTables()
        loopState = 0
        loopStep = 1
        callState = 0
        callStep = 1
        initCharTable()
        // With callStep reset to 1, a is 96, callState becomes 96, and 96 % 2 is 0, so init does
        // not throw.
        val a = callStep + 95
        callState = a % 128
        if (a % 2 != 0) throw NullPointerException()
    }

    /**
     * Builds a string from the character table: copies a slice, runs each char through
     * reflectively resolved transforms, then rotates, reverses and shifts it as requested.
     */
    private fun decodeString(src: String?, params: IntArray, reverse: Boolean, outArr: Array<Any?>) {
        val rawBytes: ByteArray? = src?.toByteArray(charset(""))
        val tempIndex = Cursor()
        // params is read as [start, length, shift, rotateCount]; an array with fewer than four
        // entries throws ArrayIndexOutOfBoundsException here.
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotateCount = params[3]
        val local = charTable
        val built = if (local != null) {
            var i = 0
            val size = local.size
            val tmp = CharArray(size)
            while (i < size) {
                val a2 = loopState + 79
                loopStep = a2 % 128
                // Both branches look up the same cache key, so whichever branch resolves the
                // method first stores it for the other.
                if (a2 % 2 == 0) {
                    val ch = local[i]
                    tmp[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                ExpandableListView.getPackedPositionChild(0L) + 80,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 11005).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 1580
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                } else {
                    val ch2 = local[i]
                    tmp[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78,
                                (11005 - Color.argb(0, 0, 0, 0)).toChar(),
                                1579 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, ch2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
            }
            tmp
        } else local
        // Takes length characters from start; arraycopy throws if start + length exceeds the built
        // table.
        var buf = CharArray(length)
        System.arraycopy(built, start, buf, 0, length)
        // When source bytes are given, each output character is computed from the current
        // character and the previous output character, which starts at code 0; a byte equal to 1
        // selects one two-argument method, and any other byte selects another.
        if (rawBytes != null) {
            val out2 = CharArray(length)
            tempIndex.i = 0
            var prevChar: Char = 0.toChar()
            while (true) {
                val i = tempIndex.i
                if (i >= length) {
                    buf = out2
                    break
                }
                var a3 = (loopState + 113) % 128
                loopStep = a3
                if (rawBytes[i].toInt() == 1) {
                    a3 += 43
                    loopState = a3 % 128
                    val currentChar = buf[i]
                    out2[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                Color.blue(0) + 74,
                                (ExpandableListView.getPackedPositionType(0L) + 30965).toChar(),
                                Color.green(0) + 371
                            ) as Class<*>
                            method = owner.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, currentChar.code, prevChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val ch3 = buf[i]
                    out2[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = 39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val key = (17520 - Color.argb(0, 0, 0, 0)).toChar()
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                key,
                                1993 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
                            ) as Class<*>
                            val name = decodeName(0, 0, decodeKey!!.size)
                            method = owner.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, ch3.code, prevChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                prevChar = out2[tempIndex.i]
                // Nothing else in this loop changes tempIndex.i, so the loop ends only when this
                // reflective call, passed tempIndex twice, moves it to at least length.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0', 0, 0) + 44,
                            (48504 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            2072 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[656832001] = method
                    }
                    (method as Method).invoke(null, tempIndex, tempIndex)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotates left by rotateCount: with length 5 and rotateCount 2, off is 3, so "abcde"
        // becomes "cdeab".
        if (rotateCount > 0) {
            val tmp = CharArray(length)
            System.arraycopy(buf, 0, tmp, 0, length)
            val off = length - rotateCount
            System.arraycopy(tmp, 0, buf, off, rotateCount)
            System.arraycopy(tmp, rotateCount, buf, 0, off)
            loopState = (loopStep + 1) % 128
        }
        if (reverse) {
            val rev = CharArray(length)
            var j = 0
            while (true) {
                tempIndex.i = j
                j = tempIndex.i
                if (j >= length) break
                val a6 = loopStep + 49
                loopState = a6 % 128
                if (a6 % 2 != 0) {
                    rev[j] = buf[length + j]
                    j %= 0
                    continue
                }
                // Fills from the end, so for length 3 rev holds buf[2], buf[1], buf[0].
                rev[j] = buf[length - j - 1]
                j++
            }
            buf = rev
        }
        // Subtracts params[2], the same value as shift, from every character code; with shift 3,
        // 'd' becomes 'a'.
        if (shift > 0) {
            tempIndex.i = 0
            loopState = (loopStep + 103) % 128
            while (true) {
                var k = tempIndex.i
                if (k >= length) break
                buf[k] = (buf[k].code - params[2]).toChar()
                k++
                tempIndex.i = k
            }
        }
        // The result is handed back through outArr[0] rather than returned, and callers cast that
        // slot to String.
        outArr[0] = String(buf)
    }

    /**
     * The parity of callStep + 63 decides whether the string is built reversed and whether an
     * extra null vararg is passed to Timber.e.
     */
    private fun logDecoded() {
        val b = callStep + 63
        callState = b % 128
        if (b % 2 != 0) {
            val out = arrayOfNulls<Any?>(1)
            decodeString("", intArrayOf(), false, out)
            Timber.Forest.e((out[0] as String).intern(), *arrayOfNulls<Any?>(1))
        } else {
            val out = arrayOfNulls<Any?>(1)
            decodeString("", intArrayOf(), true, out)
            Timber.Forest.e((out[0] as String).intern())
        }
    }

    private fun initCharTable() {
        charTable = CharArray(0)
    }

    fun onError(p1: Throwable) {
        val a = callStep + 87
        callState = a % 128
        // The parity is taken before logDecoded runs, so the later throw depends on callStep as it
        // stood when onError was entered; the Throwable argument is never read.
        val check = a % 2
        logDecoded()
        if (check != 0) throw ArithmeticException()
    }

    /** Builds a method name from the key table, each byte derived from the previous one. */
    private fun decodeName(i: Int, s: Short, len: Int): String {
        val keyWindow = decodeKey
        val last = s * 2
        var keyIdx = 4 - i * 4
        var sentinel = 111 - len
        val output = ByteArray(last + 1)
        var j = 0
        // With s = 0, the loop returns after writing a single byte, so this path never
        // dereferences the missing table.
        if (keyWindow == null) {
            val next = keyIdx + 1
            sentinel = -keyIdx + last
            keyIdx = next
        }
        while (true) {
            output[j] = sentinel.toByte()
            if (j == last) {
                // Masking with 0xff maps each byte to 0..255 instead of sign-extending negative
                // bytes into high characters.
                return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
            }
            val pos = keyWindow!![keyIdx]
            keyIdx++
            j++
            sentinel = -pos + sentinel
        }
    }

    private fun initDecodeTables() {
        decodeKey = ByteArray(0)
        keySeed = 101
    }
}
