/*
 * Logs a Throwable through Timber at error level with a message rebuilt at call time from a
 * key-driven expansion. invoke hands the throwable to logThrowable, which sizes the output, calls
 * decryptString and interns the result. decryptString expands the source with the stored key
 * through DecryptState.expand. It then unmasks each character after a four-character header
 * through a helper found by reflection and cached in CommonConfigBuilder.methodCache. The four
 * counters are shared by all methods and kept in 0..127, and init fills the key table and key
 * before any call.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

internal object DocumentScanLogger : Function1<Throwable, Unit> {
    /**
     * Key table for decodeString; init sets it to an empty, non-null array.
     */
    private var decodeKeys: ByteArray? = null
    private var decodeOffset = 0

    /**
     * Set once by setKey. decryptString XORs it with a constant to seed the expansion and passes
     * it unchanged to the per-character helper.
     */
    private var key: Long = 0

    private var stateA = 0

    private var stateB = 0

    private var stateC = 0

    private var stateD = 0

    /**
     * Trace: stateD is 1, so nextState is 46, stateC becomes 46, and the even sum skips the throw.
     */
    init {
        initDecodeTables()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        setKey()
        val nextState = stateD + 45
        stateC = nextState % 128
        if (nextState % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Builds a short name from the running difference of the key table, one byte per character.
    private fun decodeString(keyStart: Byte, valueBase: Short, lengthBase: Short): String {
        // With lengthBase 0 the array has one slot: the loop stores value = 116 - valueBase * 3
        // and returns before reading keys, so decodeString(0, 0, 0) yields a single character.
        var keyIndex = keyStart * 3 + 4
        val doubled = lengthBase * 2
        val keys = decodeKeys
        var value = 116 - valueBase * 3
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position: Int
        if (keys == null) {
            val previous = keyIndex
            position = 0
            keyIndex++
            value = last + -previous
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // For longer outputs each step subtracts the next key byte from the running value.
            val delta = keys!![keyIndex]
            position++
            keyIndex++
            value += -delta
        }
    }

    private fun initDecodeTables() {
        decodeKeys = ByteArray(0)
        decodeOffset = 180
    }

    private fun setKey() {
        key = 5491919103501796362L
    }

    private fun logThrowable(throwable: Throwable) {
        stateC = (stateD + 89) % 128
        val logger = Timber.Forest
        // length comes from a platform call on a zero meta state.
        val length = KeyEvent.normalizeMetaState(0) + 1
        val output = arrayOfNulls<Any>(1)
        decryptString("", length, output)
        logger.e(throwable, (output[0] as String).intern())
        // Trace during the first invoke after init: stateC is 90 here, so nextState is 195 and
        // stateD becomes 67. The sum is odd, so no exception is thrown.
        val nextState = stateC + 105
        stateD = nextState % 128
        if (nextState % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Expands source with the stored key, unmasks every character after the four-character header and puts the rest into output[0].
    private fun decryptString(source: String?, length: Int, output: Array<Any?>) {
        val src: CharArray?
        if (source != null) {
            val nextState = stateA + 57
            stateB = nextState % 128
            if (nextState % 2 == 0) {
                source.toCharArray()
                throw ArithmeticException("/ by zero")
            }
            src = source.toCharArray()
        } else {
            src = null
        }
        val states = DecryptState()
        // The expanded array holds a four-character header followed by the masked payload. The
        // loop starts at index 4, so the header is read but never rewritten.
        val decrypted = DecryptState.expand(key xor 0x8e22084c0e7873e5uL.toLong(), src, length)
        states.index = 4
        var nextState = stateB + 7
        while (true) {
            stateA = nextState % 128
            val index = states.index
            // The loop stops only when states.index reaches the array size, and only the helper
            // call below changes that index.
            if (index >= decrypted.size) {
                break
            }
            val offset = index - 4
            states.offset = offset
            // Each payload character is XORed with header character index % 4; for example, index
            // 6 uses header slot 2 and passes offset 2 to the helper along with the key.
            val masked = (decrypted[index].code xor decrypted[index % 4].code).toLong()
            val currentKey = key
            // Cached under a fixed key, so resolveClass and getMethod run only on first use.
            val decoded = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1815179041]
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val owner = CommonConfigBuilder.resolveClass(
                        80 - uptime.sign,
                        (48234 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 445
                    ) as Class<*>
                    method = owner.getMethod("", Long::class.java, Long::class.java, Long::class.java)
                    methodCache[-1815179041] = method
                }
                (method as Method).invoke(null, masked, offset.toLong(), currentKey) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps InvocationTargetException, so the helper's own
                // exception reaches the caller.
                throw e.cause ?: e
            }
            decrypted[index] = decoded
            // Advances the state through a reflectively resolved helper.
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-510646515]
                if (method == null) {
                    val childOffset = 86 - ExpandableListView.getPackedPositionChild(0L)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = CommonConfigBuilder.resolveClass(
                        childOffset,
                        (packedPosition.sign + 1).toChar(),
                        actionKeyTimeout.sign + 954
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-510646515] = method
                }
                (method as Method).invoke(null, states, states)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            nextState = stateB + 57
        }

        // Drops the four header characters from the result.
        output[0] = String(decrypted, 4, decrypted.size - 4)
    }

    /**
     * Trace from init: stateC becomes 48, then 90 inside logThrowable, stateD becomes 67, and
     * finally stateC becomes (67 + 1) % 128 = 68.
     */
    override fun invoke(throwable: Throwable) {
        stateC = (stateD + 47) % 128
        logThrowable(throwable)
        stateC = (stateD + 1) % 128
    }

}
