/*
 * Reacts to a Throwable by logging an error message through Timber, where the message text is
 * built at runtime by decryptString. invoke first updates the flow counters, and then logError
 * picks one of two branches from flowSeed, has decryptString fill a one-element output array and
 * logs the result. decryptString runs sixteen rounds over each pair of chars. Part of each round
 * is done by methods found through reflection and kept in CommonConfigBuilder.methodCache, and
 * their names come from decodeMethodName reading the byte table. The keys and the table are set in
 * init, so they exist before any of these methods run.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

/**
 * Being a (Throwable) -> Unit singleton, it can be passed anywhere a Kotlin function of that type
 * is expected.
 */
internal object SetFeatureConfigAction : (Throwable) -> Unit {

    /**
     * Read by decodeMethodName as a run of byte increments.
     */
    private var stringBytes: ByteArray? = null
    private var stringTableMarker: Int = 0
    /**
     * The four keys feed the rounds in decryptString: key2 and key3 go into the update of the
     * second char, and key0 and key1 into the update of the first.
     */
    private var key0: Char = 0.toChar()
    private var key1: Char = 0.toChar()
    private var key2: Char = 0.toChar()
    private var key3: Char = 0.toChar()
    /**
     * Each counter is reassigned as (seed + constant) % 128, which keeps it in 0..127.
     */
    private var decodeCounter: Int = 0
    private var decodeSeed: Int = 1
    private var flowCounter: Int = 0
    private var flowSeed: Int = 1

    /**
     * Kotlin runs this once, before the object's first use, so the table and keys are in place
     * before decryptString or decodeMethodName can read them.
     */
    init {
        initStringBytes()
        decodeCounter = 0
        decodeSeed = 1
        flowCounter = 0
        flowSeed = 1
        initKeys()
        // (1 + 51) % 128 gives 52.
        flowCounter = (flowSeed + 51) % 128
    }

    private fun initKeys() {
        key0 = '\ucbfc'
        key1 = '\u406a'
        key2 = '\u1385'
        key3 = '\u19bf'
    }

    // Decodes an obfuscated string two chars at a time; the cipher steps are looked up reflectively and cached.
    private fun decryptString(encrypted: String?, length: Int, out: Array<Any?>) {
        val step = decodeSeed + 41
        decodeCounter = step % 128
        if (step % 2 != 0) {
            53 / 0
        }
        // A null input leaves chars null, so the !! below throws NullPointerException.
        val chars = if (encrypted == null) {
            null
        } else {
            val result = encrypted.toCharArray()
            decodeCounter = (decodeSeed + 73) % 128
            result
        }
        val state = DecryptionState()
        // The output is as long as the input, and the length argument trims it when the String is
        // built at the end.
        val output = CharArray(chars!!.size)
        state.index = 0
        val block = CharArray(2)
        // Each pass reads chars at index and index + 1, so an odd-length input throws
        // ArrayIndexOutOfBoundsException on its last char.
        while (state.index < chars.size) {
            block[0] = chars[state.index]
            block[1] = chars[state.index + 1]
            // sum falls by 40503 after each of the 16 rounds, so it is 58224 in round one and
            // 17721 in round two.
            var sum = 58224
            for (round in 0 until 16) {
                decodeCounter = (decodeSeed + 119) % 128
                val right = block[1]
                val left = block[0]
                // The Long xor is cut to its low 32 bits by toInt and then to its low 16 by toChar
                // before it is added.
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (key2.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val newRight = try {
                    val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, key3.code)
                    val cache = CommonConfigBuilder.methodCache
                    // The method is looked up by reflection only when this cache key is missing,
                    // and later rounds reuse the cached Method.
                    var method = cache[450110991]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.findClass(
                            TextUtils.getCapsMode("", 0, 0) + 37,
                            (26629 - TextUtils.getTrimmedLength("")).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 3084
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = clazz.getMethod(decodeMethodName(0, 0, 1), intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so the
                    // cause is rethrown, or e itself when it has no cause.
                    throw e.cause ?: e
                }
                // The second char is replaced first, and the first char's update below is computed
                // from this new value.
                block[1] = newRight
                val currentLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key0.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val newLeft = try {
                    val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, key1.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.findClass(
                            37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (Process.getElapsedCpuTime().sign + 26628).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 3085
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = clazz.getMethod(decodeMethodName(0, 0, 1), intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            val position = state.index
            // The transformed pair goes back to the same two positions it was read from.
            output[position] = block[0]
            output[position + 1] = block[1]
            try {
                // No other line in the loop changes state.index, so this call must move it forward
                // or the loop never ends.
                val args = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val clazz = CommonConfigBuilder.findClass(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36,
                        (Process.getGidForName("") + 26630).toChar(),
                        3085 - TextUtils.getTrimmedLength("")
                    ) as Class<*>
                    method = clazz.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeCounter = (decodeSeed + 19) % 128
        }
        // The String(chars, offset, count) constructor throws if length is larger than the output
        // array.
        out[0] = String(output, 0, length)
    }

    private fun logError() {
        val step = flowSeed + 23
        flowCounter = step % 128
        // The parity of flowSeed + 23 picks the branch, and the two branches differ in how the
        // length is computed and in the varargs passed to Timber.
        if (step % 2 != 0) {
            val length = 76 shr (ViewConfiguration.getTapTimeout() + 29)
            val out = arrayOfNulls<Any>(1)
            decryptString("", length, out)
            // intern returns the canonical pooled instance of the decoded string.
            Timber.e((out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 35
            val out = arrayOfNulls<Any>(1)
            decryptString("", length, out)
            Timber.e((out[0] as String).intern())
        }
        flowSeed = (flowCounter + 45) % 128
    }

    override fun invoke(error: Throwable): Unit {
        // flowSeed is set before logError, which reads it to choose its branch.
        flowSeed = (flowCounter + 53) % 128
        logError()
        val step = flowSeed + 101
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from the string table.
    private fun decodeMethodName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Byte): String {
        var value = 114 - valueSeed * 6
        var index = offsetSeed * 2 + 4
        val table = stringBytes
        // When lengthSeed is 0, size is 1, so the loop writes its first byte and returns before it
        // reads the table.
        val size = lengthSeed * 4 + 1
        val result = ByteArray(size)
        var written = 0
        // With no table, the start value and index both move, and any later table read hits the !!
        // below.
        if (table == null) {
            value += index
            index++
        }
        while (true) {
            val next = written + 1
            result[written] = value.toByte()
            if (next == size) {
                // ISO_8859_1 maps each byte to exactly one char.
                return String(result, Charsets.ISO_8859_1)
            }
            // Each byte is the previous value plus the next table entry, a running sum that toByte
            // cuts to 8 bits.
            value += table!![index]
            index++
            written = next
        }
    }

    private fun initStringBytes() {
        stringBytes = byteArrayOf()
        stringTableMarker = 167
    }
}
