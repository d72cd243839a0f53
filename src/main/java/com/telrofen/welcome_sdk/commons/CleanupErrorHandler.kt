/*
 * Logs a Throwable through Timber, with the log message built at runtime by decodeString instead
 * of being stored as a literal. decodeString works out a length and then the characters from the
 * tables and keys set in init. It calls helper methods looked up by reflection on classes from
 * CommonConfigBuilder.resolveClass, and caches them in CommonConfigBuilder.methodCache under fixed
 * integer keys. decodeName builds the names used for those lookups from stringData. A DecodeState
 * object carries the table index, the loop position and the current and previous characters
 * through the whole decode.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implementing Function1 lets this object be passed wherever a (Throwable) -> Unit callback is
 * expected.
 */
object CleanupErrorHandler : Function1<Throwable, Unit> {

    /**
     * Table entries and keys are XORed with this before use; .toInt() keeps only its low 32 bits,
     * and .toByte() or .toShort() keep fewer still.
     */
    private const val XOR_MASK = 0x8c09094e0b97869L

    /**
     * decodeString writes its result into slot 0 of the array it is given, so message[0] holds a
     * String once it returns.
     */
    private fun handleError(throwable: Throwable) {
        val message = arrayOfNulls<Any>(1)
        decodeString(752412428, 85, -36, -9, -1825182170, message)
        Timber.e(throwable, (message[0] as String).intern())
    }

    override fun invoke(throwable : Throwable): Unit =
        handleError(throwable)

    /**
     * Encoded data for the reflectively looked-up method names.
     */
    private var stringData: ByteArray? = null
    private var stringDataKey = 0

    /**
     * Encoded short table, used when no byte table is present.
     */
    private var shortValues: ShortArray? = null

    /**
     * Encoded byte table.
     */
    private var byteValues: ByteArray? = null
    /**
     * These keys hold zero until initValues runs, and decodeString reads all three, so decoding
     * depends on init having finished.
     */
    private var keyA = 0x00000000
    private var keyB = 0x00000000
    private var keyC = 0x00000000

    /**
     * Runs once, on first access to the object, so the tables and keys are set before invoke can
     * reach decodeString.
     */
    init {
        initStrings()
        initValues()
    }

    /**
     * Initializes the decoding keys and the byte table.
     */
    fun initValues() {
        keyA = -1938593357
        keyB = -524715960
        keyC = 866017630
        byteValues = byteArrayOf()
    }

    /**
     * Sets the table that decodeName reads from.
     */
    fun initStrings() {
        stringData = byteArrayOf()
        stringDataKey = 0x000000c1
    }

    /**
     * Works out a length through a reflective call with (lengthKey, keyB). A result of -1 means
     * the length is read from byteValues, or from shortValues when byteValues is null. The first
     * character comes from a second reflective call, and the rest are built in a loop.
     */
    @JvmStatic
    private fun decodeString(seed: Int, xorKey: Byte, shift: Short, lengthKey: Int, startIndex: Int, result: Array<Any?>) {
        val state = DecodeState()
        val builder = StringBuilder()
        var length = try {
            // Each method is looked up once and then taken from the cache on later calls.
            var lengthMethod = CommonConfigBuilder.methodCache[-1293342587]
            if (lengthMethod == null) {
                val cls = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                lengthMethod = cls.getMethod(decodeName(0, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                CommonConfigBuilder.methodCache[-1293342587] = lengthMethod
            }
            (lengthMethod as Method).invoke(null, lengthKey, keyB) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in an InvocationTargetException, so
            // this rethrows the underlying cause when there is one.
            throw e.cause ?: e
        }
        // A length of -1 means it has to be read from the encoded tables
        val lengthUnknown = if (length == -1) 1 else 0
        if (lengthUnknown != 0) {
            var bytes = byteValues
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    val value = try {
                        var byteMethod = CommonConfigBuilder.methodCache[-987807742]
                        if (byteMethod == null) {
                            val cls = CommonConfigBuilder.resolveClass(79, 11005.toChar(), 1579) as Class<*>
                            byteMethod = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-987807742] = byteMethod
                        }
                        (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                bytes = decoded
            }
            // A non-null byteValues picks the byte table; otherwise the short table is indexed
            // from startIndex plus the unmasked keyA.
            length = if (bytes != null) {
                val table = byteValues
                val position = try {
                    var lengthMethod = CommonConfigBuilder.methodCache[-1293342587]
                    if (lengthMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                        lengthMethod = cls.getMethod(decodeName(0, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache[-1293342587] = lengthMethod
                    }
                    (lengthMethod as Method).invoke(null, startIndex, keyA) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((table!![position].toLong() xor XOR_MASK).toInt().toByte() + (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                ((shortValues!![startIndex + (keyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                        + (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding, and result[0] gets the builder's contents
        // unchanged.
        if (length > 0) {
            // Starts at the far end of the span and walks backwards. For example, with startIndex
            // 10, length 4, unmasked keyA k and lengthUnknown 0, the loop reads indexes 12+k, 11+k
            // and 10+k.
            state.index = startIndex + length - 2 + (keyA.toLong() xor XOR_MASK).toInt() + lengthUnknown
            val appended = try {
                var appendMethod = CommonConfigBuilder.methodCache[1823500468]
                if (appendMethod == null) {
                    val cls = CommonConfigBuilder.resolveClass(32, 0.toChar(), 2157) as Class<*>
                    appendMethod = cls.getMethod(decodeName(0, 0, 0x33), Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java)
                    CommonConfigBuilder.methodCache[1823500468] = appendMethod
                }
                (appendMethod as Method).invoke(null, state, seed, keyC, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.current)
            // The loop adds each delta to the previous character, so this seeds that chain.
            state.previousChar = state.current
            var bytes = byteValues
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                }
                bytes = decoded
            }
            val useBytes = bytes != null
            // Starts at 1 because the first character has already been appended.
            state.position = 1
            while (state.position < length) {
                if (useBytes) {
                    val value = (byteValues!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    // The new character is the previous one plus ((value + shift) as a byte, XOR
                    // xorKey). For example, 'A' (65) with value 40, shift -36 and xorKey 85 gives
                    // 65 + (4 xor 85) = 146.
                    state.current = (state.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (shortValues!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                    // Same step as above, with 16-bit truncation instead of 8-bit.
                    state.current = (state.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previousChar = state.current
                state.position = state.position + 1
            }
        }
        result[0] = builder.toString()
    }

    /**
     * The output length is 1 - second*4. Each byte after the first is the previous byte plus the
     * next stringData entry, starting from 122 - offset.
     */
    @JvmStatic
    private fun decodeName(first: Byte, second: Byte, offset: Int): String {
        var index = 3 - first * 4
        var value = 122 - offset
        val data = stringData
        val length = 1 - second * 4
        val out = ByteArray(length)
        var position = 0
        if (data == null) {
            value = index + value
        }
        while (true) {
            val next = position + 1
            out[position] = value.toByte()
            // index moves forward before each read, so the first read is at 4 - first*4.
            index++
            if (next == length) {
                // Each byte becomes one char, as String(bytes, hibyte = 0) does
                return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
            }
            val current = data!![index]
            position = next
            value = current + value
        }
    }

}
