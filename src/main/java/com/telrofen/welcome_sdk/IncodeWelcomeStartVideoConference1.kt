/*
 * Logs a throwable through Timber.e with a message that is rebuilt each time the handler runs, so
 * the object can serve as a (Throwable) -> Unit handler. invoke passes the throwable to logError,
 * which computes a value, an offset and a count from platform calls and hands them to decodeChars.
 * decodeChars reads charTable entries and transforms each one with methods looked up by reflection
 * and stored in CommonConfigBuilder.methodCache. It returns the text through a one-slot array.
 * buildName builds the reflective method names from stringKeyBytes, and init must set the key
 * bytes and tables before any decoding runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

internal object IncodeWelcomeStartVideoConference1 : (Throwable) -> Unit {
    /**
     * Bytes that buildName adds one by one to a running value to form each character after the
     * first of a method name.
     */
    private var stringKeyBytes: ByteArray? = null
    private var stringKeyIndex: Int = 0

    /**
     * Source characters for decodeChars; a call with offset o and count n reads entries o through
     * o + n - 1.
     */
    private var charTable: CharArray = charArrayOf()

    /**
     * Passed as the third argument to the reflective mixing method for every decoded character.
     */
    private var longKey: Long = 0

    /**
     * Counters kept modulo 128. The parity of counterA + 115 picks one of decodeChars' two
     * branches.
     */
    private var counterA: Int = 0

    private var counterB: Int = 1

    /**
     * Counters that init, invoke and logError advance modulo 128, each from the other's current
     * value.
     */
    private var invokeCounter: Int = 0

    private var invokeSeed: Int = 1

    /**
     * initStringKey and initTables run first, so the key bytes and table are set before invoke can
     * reach decodeChars or buildName.
     */
    init {
        initStringKey()
        initTables()
        val next = invokeSeed + 85
        invokeCounter = next % 128
        if (next % 2 != 0) {
            val fault = 16 / 0
        }
    }

    private fun initTables() {
        charTable = charArrayOf()
        longKey = 806864517224056393L
    }

    private fun initStringKey() {
        stringKeyBytes = byteArrayOf()
        stringKeyIndex = 127
    }

    // Rebuilds the log message; the helper methods are resolved by reflection and cached by key.
    private fun decodeChars(value: Char, offset: Int, count: Int, result: Array<Any?>) {
        // Nothing in this method increments cursor.position. Only the reflective call cached under
        // -889968282, which receives the cursor twice, can move it, and both loops rely on that
        // call to end.
        val cursor = DecodeCursor()
        // Holds one long per output character. A count of 0 skips straight to the second phase,
        // which returns an empty string at once.
        val decoded = LongArray(count)
        cursor.position = 0
        while (true) {
            val index = cursor.position
            // Second phase: once every index has a decoded long, the cursor is reset to 0 and
            // reused to fill the output chars.
            if (index >= count) {
                val chars = CharArray(count)
                cursor.position = 0
                counterB = (counterA + 55) % 128
                while (true) {
                    val current = cursor.position
                    if (current >= count) {
                        result[0] = String(chars)
                        return
                    }
                    // Only the low 16 bits survive toInt().toChar(); for example 0x10041 becomes
                    // the char with code 0x41.
                    chars[current] = decoded[current].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                        // The cache is shared across calls. A Method is resolved by reflection
                        // only on the first miss for a key, and later calls in either phase or
                        // branch reuse it.
                        var method = cache[-889968282]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - (Process.myPid() shr 22),
                                (17568 - AndroidCharacter.getMirror('0').code).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1993
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = type.getMethod(
                                buildName(first.toInt(), second.toInt(), second.toInt()),
                                Any::class.java, Any::class.java
                            )
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        // Unwraps the target exception of a failed reflective call so callers see
                        // the helper's own exception. Failures with no cause, such as a missing
                        // method, propagate as they are.
                        throw e.cause ?: e
                    }
                }
            }
            val step = counterA + 115
            counterB = step % 128
            // Both branches make the same three calls with the same cache keys and the same
            // arguments. They differ only in the platform expressions passed to resolveClass on a
            // cache miss.
            if (step % 2 == 0) {
                // offset + count must not exceed charTable.size, or this index throws.
                val source = charTable[offset + index]
                val cache: MutableMap<Any?, Any?>
                val code: Long
                try {
                    // First transform: the source character's code goes to the single-int method
                    // cached under 276083759, which returns a long.
                    val args = arrayOf<Any?>(source.code)
                    cache = CommonConfigBuilder.methodCache
                    var method = cache[276083759]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 48,
                            (Process.myTid() shr 22).toChar(),
                            2532 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        method = type.getMethod(
                            buildName(first.toInt(), second.toInt(), (second + 3).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        )
                        cache[276083759] = method
                    }
                    code = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The cursor position is passed as the second argument, so the mixed value depends
                // on where the character sits as well as on its code.
                val position = cursor.position.toLong()
                val key = longKey
                val mixed: Long
                try {
                    // Arguments in order are the transformed code, the position, longKey and the
                    // code of the value char supplied by logError. The result becomes
                    // decoded[index].
                    val args = arrayOfNulls<Any>(4)
                    args[3] = value.code
                    args[2] = key
                    args[1] = position
                    args[0] = code
                    var method = cache[-408333954]
                    if (method == null) {
                        val first = Color.blue(0) + 50
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            3216 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = buildName(b1.toInt(), b2.toInt(), (b2 + 1).toByte().toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-408333954] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                // Advances the cursor. Without this call the outer loop would keep revisiting the
                // same index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = cache[-889968282]
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 39
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            (17520 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1993 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = type.getMethod(
                            buildName(b1.toInt(), b2.toInt(), b2.toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Same three-step sequence as the other branch: transform the code, mix it with
                // the position and keys, then advance the cursor.
                val source = charTable[offset + index]
                val cache: MutableMap<Any?, Any?>
                val code: Long
                try {
                    val args = arrayOf<Any?>(source.code)
                    cache = CommonConfigBuilder.methodCache
                    var method = cache[276083759]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            49 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            TextUtils.indexOf("", '0') + 2533
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        method = type.getMethod(
                            buildName(first.toInt(), second.toInt(), (second + 3).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        )
                        cache[276083759] = method
                    }
                    code = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val key = longKey
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = value.code
                    args[2] = key
                    args[1] = position
                    args[0] = code
                    var method = cache[-408333954]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            50 - Color.blue(0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 3217
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = buildName(b1.toInt(), b2.toInt(), (b2 + 1).toByte().toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-408333954] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = cache[-889968282]
                    if (method == null) {
                        val first = 39 - Drawable.resolveOpacity(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 17519).toChar(),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1992
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = type.getMethod(
                            buildName(b1.toInt(), b2.toInt(), b2.toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Derives decodeChars' parameters from platform values, then logs the throwable with the
     * rebuilt message.
     */
    private fun logError(it2: Throwable) {
        invokeCounter = (invokeSeed + 69) % 128
        val value = (60612 - TextUtils.getOffsetAfter("", 0)).toChar()
        val offset = ViewConfiguration.getWindowTouchSlop() shr 8
        // The shift drops the low 16 bits of the double-tap timeout, so any timeout below 65536
        // gives a count of 38.
        val count = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 38
        val result = arrayOfNulls<Any>(1)
        decodeChars(value, offset, count, result)
        // intern() returns the JVM's canonical String for this text, so repeated logging of the
        // same message reuses one instance.
        Timber.e(it2, (result[0] as String).intern())
        val next = invokeCounter + 41
        invokeSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Updates invokeSeed from invokeCounter before delegating to logError, then derives
     * invokeCounter from the new seed.
     */
    override fun invoke(p1: Throwable) {
        invokeSeed = (invokeCounter + 13) % 128
        logError(p1)
        val next = invokeSeed + 5
        invokeCounter = next % 128
        if (next % 2 != 0) {
            val fault = 42 / 0
        }
    }

    // Builds a reflective method name from the key bytes.
    private fun buildName(first: Int, second: Int, third: Int): String {
        // The name has 1 - 2 * second bytes and last is its final index. With second 0 the loop
        // returns after the first byte and reads no key byte.
        val keyBytes = stringKeyBytes
        val doubled = second * 2
        // The first byte is 100 - third. Each later byte adds keyBytes at the next source index,
        // which starts at 4 - 3 * first, to the previous value.
        var current = 100 - third
        var source = 3 - first * 3
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        if (keyBytes == null) {
            current = last + current
        }
        while (true) {
            index++
            bytes[index] = current.toByte()
            if (index == last) {
                // ISO_8859_1 maps each byte to the char with the same unsigned code, so a negative
                // byte such as -1 becomes char 255.
                return String(bytes, Charsets.ISO_8859_1)
            }
            source++
            current += keyBytes!![source]
        }
    }
}
