/*
 * Logs a Throwable passed to it through Timber at error level, with the message text built at
 * runtime by decode. invoke updates the parity counters and calls handleError, which uses the
 * parity of stateEven + 81 to choose one of two argument sets for decode, then logs the error with
 * the decoded string. decode turns the cipherChars table into characters through three helper
 * methods. It looks each helper up by reflection on first use and stores it in
 * CommonConfigBuilder.methodCache under a fixed integer key, so later characters and later calls
 * skip the class loading. VideoRecordingStatus passes this object as the error handler for its
 * upload wait.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexCursor
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implementing (Throwable) -> Unit lets this object be passed anywhere a one-argument Throwable
 * function is expected. As a singleton, all of its counters are shared by every caller.
 */
internal object AwaitVideoUploadStartForModuleHandler : (Throwable) -> Unit {
    /**
     * Source of the per-character deltas that methodName adds. Reading starts at index 4 - seed *
     * 4, one byte for each character after the first.
     */
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * Input table for decode. Each output position reads one character from it, found from offset
     * and the loop index.
     */
    private val cipherChars = charArrayOf()

    /**
     * Passed unchanged as the third long argument to the second decode helper, for every
     * character.
     */
    private val cipherKey = -6514227846792746994L

    // Parity counters; the branches they guard that throw are never taken.
    private var decodeEven = 0

    private var decodeOdd = 1

    private var stateEven = 0

    private var stateOdd = 1

    /**
     * Runs once, when the object is first used, and seeds stateEven from the initial stateOdd: (1
     * + 27) % 128 = 28.
     */
    init {
        stateEven = (stateOdd + 27) % 128
    }

    /**
     * Both branches derive a key char, an offset and a length from Android utility calls, run
     * decode into a one-element array, and log the error with the interned result as the Timber
     * format string. The first branch also passes one null format argument.
     */
    private fun handleError(error: Throwable) {
        // On the first invoke, stateOdd is 1, so stateEven becomes (1 + 93) % 128 = 94. That makes
        // i = 175, which is odd, so the else branch runs.
        val i = stateEven + 81
        stateOdd = i % 128
        if (i % 2 == 0) {
            val key = (46664 shl (ViewConfiguration.getKeyRepeatDelay() ushr 117)).toChar()
            val offset = KeyEvent.getDeadChar(1, 0)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = 51 shr packedPosition.compareTo(1L)
            // decode writes its result into out[0] instead of returning it. The cast to String
            // below therefore needs decode to have finished without throwing.
            val out = arrayOfNulls<Any>(1)
            decode(key, offset, length, out)
            Timber.e(error, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val key = (46664 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
            val offset = KeyEvent.getDeadChar(0, 0)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = 44 - packedPosition.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decode(key, offset, length, out)
            Timber.e(error, (out[0] as String).intern())
        }
        // Keeps stateOdd in 0..127 by reducing it modulo 128, just like the other counter updates.
        stateOdd = (stateEven + 23) % 128
    }

    // Decodes a message from the cipher table through reflectively resolved helpers.
    private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
        // The loop body never increments cursor.position. It passes the cursor to the helper
        // cached under -889968282 at the end of each iteration, and relies on that call to move
        // the position forward so the loop can end.
        val cursor = IndexCursor()
        // Holds one long per output character; the values are narrowed to chars only in the second
        // pass.
        val values = LongArray(length)
        cursor.position = 0
        while (cursor.position < length) {
            val index = cursor.position
            val step = decodeEven + 111
            decodeOdd = step % 128
            if (step % 2 == 0) {
                val cipher = cipherChars[offset / index]
                val mapped = try {
                    // A cache miss loads the owner class with three computed arguments, resolves
                    // its static method that takes one int, and stores it under 276083759. Both
                    // branches use the same key, so whichever branch runs first fills the cache
                    // for both.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[276083759]
                    if (method == null) {
                        val firstArgument = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 48
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CommonConfigBuilder.loadClass(
                            firstArgument,
                            packedPosition.compareTo(0L).toChar(),
                            2532 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, cipher.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the helper's own exception. When there is
                    // no cause, for example a ClassCastException from the cast above, e itself is
                    // thrown.
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val cipherValue = cipherKey
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-408333954]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            3217 - Color.blue(0)
                        ) as Class<*>
                        // This helper takes the mapped value, the cursor position, cipherKey and
                        // the key char's code, and returns the long stored for this position.
                        method = owner.getMethod(
                            methodName(1, 0, 0),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, mapped, position, cipherValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value
                // The third helper receives the same cursor as both of its arguments, and its
                // result is discarded.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val firstArgument = AndroidCharacter.getMirror('0').code - 9
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = CommonConfigBuilder.loadClass(
                            firstArgument,
                            (17521 - scrollFriction.compareTo(0.0f)).toChar(),
                            TextUtils.getTrimmedLength("") + 1993
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // This branch mirrors the one above and resolves the same three helpers under the
                // same cache keys.
                val cipher = cipherChars[offset + index]
                val mapped = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[276083759]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            48 - Color.blue(0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            2532 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, cipher.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val cipherValue = cipherKey
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-408333954]
                    if (method == null) {
                        val firstArgument = 50 - TextUtils.getCapsMode("", 0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = CommonConfigBuilder.loadClass(
                            firstArgument,
                            (1 - uptimeMillis.compareTo(0L)).toChar(),
                            3216 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(1, 0, 0),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, mapped, position, cipherValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            39 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (17520 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1993 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Second pass: each stored long is narrowed to Int and then Char, which keeps only the low
        // 16 bits. For example, 0x10041 becomes char code 0x41.
        val decoded = CharArray(length)
        // The first loop left the position at length, so it must be reset before the second pass
        // can walk the values again.
        cursor.position = 0
        while (cursor.position < length) {
            val index = cursor.position
            decoded[index] = values[index].toInt().toChar()
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-889968282]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        39 - View.getDefaultSize(0, 0),
                        (Color.argb(0, 0, 0, 0) + 17520).toChar(),
                        1993 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-889968282] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Like the first loop, this one advances only through the helper call above.
            decodeEven = (decodeOdd + 85) % 128
        }
        // Each call allocates a new String; handleError interns it before logging.
        out[0] = String(decoded)
    }

    /**
     * Brackets handleError with counter updates. Any exception from decode or Timber propagates to
     * the caller, for example out of RxJava's doOnError.
     */
    override fun invoke(error: Throwable) {
        stateEven = (stateOdd + 93) % 128
        handleError(error)
        stateEven = (stateOdd + 63) % 128
    }

    private fun methodName(base: Int, seed: Short, lengthSeed: Int): String {
        // lengthSeed 0 gives length 1. The loop then returns after writing the first byte, and
        // nameBytes is never read.
        val length = lengthSeed * 2 + 1
        var index = 4 - seed * 4
        val source = nameBytes
        var value = 100 - base
        val result = ByteArray(length)
        // With no byte source, the start value is raised by length and reading starts one index
        // later.
        if (source == null) {
            value = length + value
            index++
        }
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            // The loop writes exactly length bytes. ISO_8859_1 maps each byte to one char in
            // 0..255, with negative bytes becoming 128..255.
            if (next == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later character is the previous byte value plus the next signed delta from
            // nameBytes.
            value += source!![index]
            index++
            position = next
        }
    }
}
