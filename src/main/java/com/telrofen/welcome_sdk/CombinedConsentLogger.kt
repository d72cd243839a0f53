/*
 * Logs a Throwable through Timber at error level, using a message string that is rebuilt each time
 * it is needed. invoke passes the throwable to logThrowable, which computes rotation, length and
 * seed from platform calls, runs decryptString with them and interns the result as the message.
 * decryptString shifts each character by the seed and maps it through a method found by reflection
 * and cached in CommonConfigBuilder.methodCache, then rotates and reverses the array. The four
 * state counters are shared by all methods and updated modulo 128 on each call. init fills the key
 * table and keyBase before any call can run.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Singleton that can be passed wherever a (Throwable) -> Unit callback is expected; the counters
 * below are its only state between calls.
 */
internal object CombinedConsentLogger : Function1<Throwable, Unit> {
    /**
     * Key table read by decodeString; init sets it to an empty, non-null array, and nothing shown
     * sets it back to null.
     */
    private var decodeKeys: ByteArray? = null
    private var decodeOffset = 0

    /**
     * Second argument to the reflective character mapper in decryptString; set once by setKeyBase
     * during init.
     */
    private var keyBase = 0

    /**
     * The counters stateA to stateD are only read to compute one another, and % 128 keeps each in
     * 0..127.
     */
    private var stateA = 0

    private var stateB = 0

    private var stateC = 0

    private var stateD = 0

    /**
     * Runs once, on first access to the object, so the tables and keyBase exist before invoke.
     * Trace: stateC is 0, so nextState is 103, stateD becomes 103, and the odd sum skips the
     * throw.
     */
    init {
        initDecodeTables()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        setKeyBase()
        val nextState = stateC + 103
        stateD = nextState % 128
        if (nextState % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Builds a short name from the running sum of the key table, one byte per character.
    private fun decodeString(length: Int, offset: Byte, start: Int): String {
        // With length 0 the byte array has one slot: the loop stores value = start * 3 + 98 and
        // returns before reading keys. decodeString(0, 0, 0) and decodeString(0, 0, 1) therefore
        // differ only in that byte, 98 versus 101.
        var value = start * 3 + 98
        val last = length * 4
        val keys = decodeKeys
        var keyIndex = 4 - offset * 4
        val bytes = ByteArray(last + 1)
        var position: Int
        // keys is non-null after init, so only the else branch runs.
        if (keys == null) {
            val previous = keyIndex
            keyIndex++
            position = 0
            value = previous + value
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            val nextPosition = position + 1
            if (position == last) {
                // Each byte is read unsigned, 0..255, so it becomes a char in that range rather
                // than a negative code.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            val delta = keys!![keyIndex]
            keyIndex++
            position = nextPosition
            value += delta
        }
    }

    private fun initDecodeTables() {
        decodeKeys = ByteArray(0)
        decodeOffset = 27
    }

    // Shifts and unmasks each character of source, then rotates and optionally reverses them; the result goes to output[0].
    private fun decryptString(reverse: Boolean, rotation: Int, length: Int, seed: Int, source: String?, output: Array<Any?>) {
        val src: CharArray?
        if (source != null) {
            val nextState = stateB + 55
            stateA = nextState % 128
            if (nextState % 2 != 0) {
                source.toCharArray()
                throw NullPointerException()
            }
            src = source.toCharArray()
        } else {
            src = null
        }
        // cursor carries the index and the current character between this loop and the reflective
        // helper.
        val cursor = DecodeCursor()
        var decrypted = CharArray(length)
        cursor.index = 0
        // Nothing in this loop body changes cursor.index except the helper call at its end, so the
        // loop moves forward only through that helper.
        while (cursor.index < length) {
            val index = cursor.index
            cursor.currentChar = src!![index]
            // The shift comes first: a code of 10 with a seed of 134 gives 144 before the mapper
            // sees it.
            decrypted[index] = (seed + cursor.currentChar.code).toChar()
            val decoded = try {
                // The mapper is looked up in the shared cache under a fixed key, so only the first
                // call pays for resolveClass and getMethod.
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[597457832]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        45 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (9459 - TextUtils.lastIndexOf("", '0')).toChar(),
                        2397 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 0), Int::class.java, Int::class.java)
                    methodCache[597457832] = method
                }
                (method as Method).invoke(null, decrypted[index].code, keyBase) as Char
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException; rethrowing
                // its cause lets callers see the original error.
                throw e.cause ?: e
            }
            decrypted[index] = decoded
            // Advances the cursor through a reflectively resolved helper.
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[182075930]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        47 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (Process.myTid() shr 22).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2532
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                    methodCache[182075930] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stateA = (stateB + 71) % 128
        }
        // Rotates left by rotation places: for example, length 4 with rotation 1 turns "abcd" into
        // "bcda". System.arraycopy throws if rotation exceeds length.
        if (rotation > 0) {
            cursor.rotation = rotation
            val tmp0 = CharArray(length)
            System.arraycopy(decrypted, 0, tmp0, 0, length)
            System.arraycopy(tmp0, 0, decrypted, length - cursor.rotation, cursor.rotation)
            System.arraycopy(tmp0, cursor.rotation, decrypted, 0, length - cursor.rotation)
        }
        // Reversal reads the already rotated array into tmp1, so "bcda" becomes "adcb".
        if (reverse) {
            val tmp1 = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                stateB = (stateA + 75) % 128
                tmp1[index] = decrypted[length - index - 1]
                // The same cached helper advances cursor.index here, which is how this loop ends
                // as well.
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 48,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 2532
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateB = (stateA + 3) % 128
            }
            decrypted = tmp1
        }
        // The function returns nothing, so the result is passed back through output[0], which
        // callers cast to String.
        output[0] = String(decrypted)
    }

    private fun setKeyBase() {
        keyBase = -778713729
    }

    /**
     * Derives rotation, length and seed from platform calls on zero inputs, decodes the message
     * into output and logs the throwable with it.
     */
    private fun logThrowable(throwable: Throwable) {
        stateC = (stateD + 85) % 128
        val logger = Timber.Forest
        val rotation = 49 - View.MeasureSpec.getMode(0)
        val length = 58 - ImageFormat.getBitsPerPixel(0)
        val seed = View.getDefaultSize(0, 0) + 134
        val output = arrayOfNulls<Any>(1)
        decryptString(true, rotation, length, seed, "", output)
        // intern() returns the canonical instance of the string, so repeated log calls share one
        // copy.
        logger.e(throwable, (output[0] as String).intern())
        stateC = (stateD + 73) % 128
    }

    /**
     * Trace after init, with stateC 0 and stateD 103: nextState is 210, so stateC is 82 and parity
     * is 0. logThrowable then sets stateC to 60 and then 48, and stateD becomes (48 + 75) % 128 =
     * 123. The last step therefore uses the stateC that logThrowable left behind.
     */
    override fun invoke(throwable: Throwable) {
        val nextState = stateD + 107
        stateC = nextState % 128
        val parity = nextState % 2
        logThrowable(throwable)
        // parity is taken before logging, so on an odd sum the throwable is still logged before
        // NullPointerException is thrown.
        if (parity != 0) {
            throw NullPointerException()
        }
        stateD = (stateC + 75) % 128
    }

}
