/*
 * Builds a model version string for IdCaptureKitAndroid by placing its version between a prefix
 * and a suffix that decode produces at runtime. decode walks the data characters with a
 * CipherState and calls four methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. It mixes key and table characters into each output character.
 * decodeName supplies the method names from nameBytes, which initTable sets before the keys are
 * set, so the order of steps in the init block matters. All of this state is held in this object's
 * fields.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

@Keep
object IdCaptureKitUtils {

    /**
     * decode XORs each stored key value with this mask before using it, so keyLong, keyInt and
     * keyChar only take effect in combination with the mask.
     */
    private const val KEY_MASK = -0x5818561921191BB7L

    private var nameBytes: ByteArray? = null
    private var stable: Int = 0
    private var keyChar: Char = '\u0000'
    private var keyLong: Long = 0L
    private var keyInt: Int = 0
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var counterC: Int = 0
    private var counterD: Int = 0

    /**
     * initTable runs first so that nameBytes is non-null by the time decodeName reads it.
     */
    init {
        initTable()
        stateA = 0
        stateB = 1
        counterC = 0
        counterD = 1
        initKeys()
        counterD = (counterC + 57) % 128
    }

    private fun initKeys() {
        keyLong = -8179987731143583371L
        keyInt = -555293623
        keyChar = '\ue449'
    }

    // Rebuilds a string from the data characters using the key and table characters;
    // the result is stored in out[0].
    private fun decode(table: String, shift: Int, seed: Char, key: String, data: String, out: Array<Any?>) {
        val f = stateB + 45
        stateA = f % 128
        if (f % 2 != 0) throw NullPointerException()
        val dataChars = data.toCharArray()
        val keyChars = key.toCharArray()
        val tableChars = table.toCharArray()
        val state = CipherState()
        // Working copies leave the caller's strings unchanged while the loop below overwrites key
        // and table entries.
        val keyCopy = CharArray(keyChars.size)
        val tableCopy = CharArray(tableChars.size)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        val result = CharArray(dataChars.size)
        state.index = 0
        // Each pass fills one result position. state.index is the shared cursor, and the reflected
        // methods read it through the CipherState.
        while (state.index < result.size) {
            stateA = (stateB + 29) % 128
            try {
                // Each reflected Method is resolved once, stored in the shared methodCache under a
                // fixed int key, and reused by later passes and later calls.
                val cache = CommonConfigBuilder.methodCache
                var first = cache[-741942535]
                if (first == null) {
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = CommonConfigBuilder.resolveClass(
                        46 - timeout.compareTo(0L),
                        (ExpandableListView.getPackedPositionGroup(0L) + 4878).toChar(),
                        TextUtils.indexOf("", "") + 3304
                    ) as Class<*>
                    first = type.getMethod(decodeName(0, 0, nameBytes!!.size.toByte().toShort()), Any::class.java)
                    cache[-741942535] = first
                }
                // step and swap are both taken from the state. step picks which table entry is
                // read, and swap picks which key and table entries are rewritten in this pass.
                val step = (first as Method).invoke(null, state) as Int
                var second = cache[-926250207]
                if (second == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", '0', 0, 0) + 80,
                        (View.MeasureSpec.getSize(0) + 12796).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 877
                    ) as Class<*>
                    second = type.getMethod(decodeName(0, 0, 5), Any::class.java)
                    cache[-926250207] = second
                }
                val swap = (second as Method).invoke(null, state) as Int
                // Only the first four key characters feed mixA, cycling as the index advances.
                val mixA = keyCopy[state.index % 4].code * 32718
                val charA = tableCopy[step]
                var third = cache[-1287371856]
                if (third == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        77 - View.combineMeasuredStates(0, 0),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3798
                    ) as Class<*>
                    third = type.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1287371856] = third
                }
                (third as Method).invoke(null, state, mixA, charA.code)
                // The third call returns nothing that is used here; its effect goes through the
                // state object, whose output field is read after the fourth call.
                val mixB = keyCopy[swap].code * 32718
                val charB = tableCopy[step]
                var fourth = cache[-1881309358]
                if (fourth == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", "") + 37,
                        (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        3468 - View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>
                    fourth = type.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1881309358] = fourth
                }
                // The fourth call yields the new table character at swap, and state.output
                // replaces the key character in the same slot, so later passes see the updated key
                // and table.
                tableCopy[swap] = (fourth as Method).invoke(null, mixB, charB.code) as Char
                keyCopy[swap] = state.output
                val outputChar = keyCopy[swap]
                val index = state.index
                // The output character is XORed with the data character and then with each key
                // value after it has been unmasked with KEY_MASK. The final toInt().toChar() keeps
                // only the low 16 bits, so only those bits of the key terms affect the character.
                result[index] = ((outputChar.code xor dataChars[index].code).toLong()
                        xor (keyLong xor KEY_MASK)
                        xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
                stateB = (stateA + 5) % 128
            } catch (th: Throwable) {
                // Reflection wraps an exception thrown by the called method in
                // InvocationTargetException; rethrowing the cause hands the original exception to
                // the caller.
                throw th.cause ?: th
            }
        }
        // decode has no return value, so the result comes back through out[0]; callers pass a
        // one-element array and cast its entry to String.
        out[0] = String(result)
    }

    @JvmStatic
    fun getModelVersion(idCaptureKitAndroid: IdCaptureKitAndroid): String {
        val version = idCaptureKitAndroid.version
        // A capacity of 15 is only the initial size, and the buffer grows for longer results.
        val builder = StringBuilder(15)
        val prefix = arrayOfNulls<Any>(1)
        decode(
            "",
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            (53983 - KeyEvent.keyCodeFromString("")).toChar(),
            "",
            "",
            prefix
        )
        // The decoded prefix is interned and then followed by the kit's version exactly as
        // reported.
        builder.append((prefix[0] as String).intern()).append(version)
        val suffix = arrayOfNulls<Any>(1)
        decode(
            "",
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            (10815 - MotionEvent.axisFromString("")).toChar(),
            "",
            "",
            suffix
        )
        val s = builder.append((suffix[0] as String).intern()).toString()
        val f = counterC + 63
        counterD = f % 128
        if (f % 2 == 0) throw ArithmeticException("/ by zero")
        return s
    }

    /**
     * Produces a string of length b*2+1 whose first byte is 117 - s. Each later byte adds the next
     * nameBytes entry, starting at index 4 - i*4. With b = 0 the loop returns after one byte, so
     * nameBytes is never indexed. For example, decodeName(0, 0, 5) gives a one-character string
     * built from the byte value 112.
     */
    private fun decodeName(b: Byte, i: Int, s: Short): String {
        var position = 3 - i * 4
        var value = 117 - s
        val bytes = nameBytes
        val length = b * 2 + 1
        val array = ByteArray(length)
        var k = 0
        if (bytes == null) {
            // When nameBytes is null, the length is added to the starting value.
            value += length
        }
        while (true) {
            position++
            array[k] = value.toByte()
            k++
            if (k == length) {
                // The String(byte[], hibyte) constructor turns each byte b into the char (hibyte
                // shl 8) or (b and 0xFF), so with hibyte 0 each byte gives one char in 0..255.
                return java.lang.String(array, 0) as String
            }
            value += bytes!![position]
        }
    }

    /**
     * Sets nameBytes to an empty array so that it is non-null when decodeName reads it.
     */
    private fun initTable() {
        nameBytes = byteArrayOf()
        stable = 110
    }
}
