/*
 * Works out a country code and a Locale for the SDK and pushes a chosen locale into Restring.
 * getCountryCode gets a system service name from decryptString, reads the SIM country ISO and
 * falls back to the resource configuration when it is empty. parseLocale splits a language string
 * on a divider that decrypt produces. Otherwise it logs a decoded message and returns the default
 * locale. Both decoders find their helper methods by reflection and share
 * CommonConfigBuilder.methodCache, so each method is looked up once per cache key. The counters in
 * LocaleUtils change as a side effect of each call.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import dev.b3nedikt.restring.Restring
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Locale
import timber.log.Timber

object LocaleUtils {

    /**
     * Key bytes that decodeString reads after the first output byte; initKeys sets them together
     * with keyOffset.
     */
    private var keyBytes: ByteArray = byteArrayOf()
    private var keyOffset: Int = 0

    //region Obfuscated_Runtime_Members

    private var scratchIndexA: Int = 0
    private var scratchIndexB: Int = 1
    /**
     * Counters that getCountryCode rewrites on every call; each update is reduced modulo 128, so
     * they stay within 0..127.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    /**
     * Characters that decryptString slices from, after remapping every one of them through a
     * reflected method.
     */
    private var charTable: CharArray = charArrayOf()

    /**
     * Runs once, on first access to the object, so the keys and the table are set before any
     * decode method can read them.
     */
    init {
        initKeys()

        // Initialize the state counters
        scratchIndexA = 0
        scratchIndexB = 1
        stateA = 0
        stateB = 1

        initCharTable()

        // Update state after table init
        val updated = stateA + 81
        stateB = updated % 128
        if (updated % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initCharTable() {
        charTable = charArrayOf()
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keyOffset = 105
    }

    // Builds the result by accumulating key bytes onto a running value
    private fun decodeString(type: Int, move: Byte, skip: Byte): String {
        // The first output byte is skip + 107, and each later byte adds the next key byte starting
        // at index type + 5. With move 0, last is 0, so a single byte is written and returned
        // without reading the key, which is how all three callers use it.
        var value = skip + 107
        var keyIndex = type + 4
        val key = keyBytes
        val last = move * 4
        val result = ByteArray(last + 1)
        var outIndex = 0

        if (key == null) {
            value = keyIndex + value
        }

        while (true) {
            result[outIndex] = value.toByte()
            keyIndex++
            if (outIndex == last) {
                // ISO-8859-1 maps each byte to the char of the same unsigned value, so negative
                // bytes become chars 128..255.
                return String(result, StandardCharsets.ISO_8859_1)
            }
            outIndex++
            value = key[keyIndex] + value
        }
    }
    //endregion

    private fun decryptString(key: String?, params: IntArray, useBase64: Boolean, output: Array<Any?>) {
        // raw holds one byte per character and selects which transform that character gets, so key
        // must be at least sliceLength bytes long.
        val raw = key?.toByteArray(charset("ISO-8859-1"))
        val idx = IndexHolder()

        // Layout of params: start offset into the table, slice length, amount to subtract, rotate
        // distance, and in slot 4 a modulus.
        val sliceStart = params[0]
        val sliceLength = params[1]
        val shiftSubtract = params[2]
        val shiftRotate = params[3]

        var table = charTable
        if (table != null) {
            scratchIndexA = (scratchIndexB + 123) % 128
            // Every table char is remapped through a one-int reflected method, which is resolved
            // on the first char and reused from the cache for the rest.
            val shifted = CharArray(table.size)
            for (i in shifted.indices) {
                val c = table[i]
                shifted[i] = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-988135443]
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 78,
                            (11005 - TextUtils.getTrimmedLength("")).toChar(),
                            1579 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = -1
                        method = cls.getMethod(
                            decodeString(b.toInt(), (b + 1).toByte(), keyBytes.size.toByte()),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-988135443, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so unwrapping the
                    // cause lets callers see the exception the helper actually threw.
                    throw e.cause ?: e
                }
            }
            scratchIndexA = (scratchIndexB + 75) % 128
            table = shifted
        }

        var temp = CharArray(sliceLength)
        // Throws IndexOutOfBoundsException if sliceStart + sliceLength goes past the end of the
        // table.
        System.arraycopy(table, sliceStart, temp, 0, sliceLength)

        var decoded = temp
        if (raw != null) {
            val decrypted = CharArray(sliceLength)
            idx.index = 0
            var prev = '\u0000'
            while (idx.index < sliceLength) {
                val i = idx.index
                scratchIndexA = (scratchIndexB + 15) % 128
                val current = temp[i]
                // A raw byte of exactly 1 selects the first method, and any other value selects
                // the second.
                if (raw[i].toInt() == 1) {
                    decrypted[i] = try {
                        val args = arrayOf<Any?>(current.code, prev.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                74 - KeyEvent.normalizeMetaState(0),
                                (View.getDefaultSize(0, 0) + 30965).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 371
                            ) as Class<*>
                            method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1513621233, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decrypted[i] = try {
                        val args = arrayOf<Any?>(current.code, prev.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = CommonConfigBuilder.resolveClass(
                                Color.rgb(0, 0, 0) + 16777255,
                                (17521 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                1993 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = cls.getMethod(
                                decodeString(b.toInt(), b1, b1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-152933715, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // prev takes the just-decoded char before the index moves. Nothing else in the
                // loop changes idx.index, so the reflected call that receives the holder twice is
                // what advances it.
                prev = decrypted[idx.index]
                try {
                    val args = arrayOf<Any?>(idx, idx)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            43 - View.MeasureSpec.getSize(0),
                            (ExpandableListView.getPackedPositionType(0L) + 48504).toChar(),
                            2072 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = cls.getMethod(
                            decodeString(b.toInt(), b1, (b1 + 3).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(656832001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = decrypted
        }

        // This rotates left by shiftRotate. With sliceLength 5 and shiftRotate 2, "abcde" is
        // copied to temp2. "ab" then lands at positions 3..4 and "cde" at 0..2, giving "cdeab".
        // shiftRotate must not exceed sliceLength.
        if (shiftRotate > 0) {
            scratchIndexB = (scratchIndexA + 13) % 128
            val temp2 = CharArray(sliceLength)
            System.arraycopy(decoded, 0, temp2, 0, sliceLength)
            System.arraycopy(temp2, 0, decoded, sliceLength - shiftRotate, shiftRotate)
            System.arraycopy(temp2, shiftRotate, decoded, 0, sliceLength - shiftRotate)
        }

        // Despite its name, the flag only reverses the characters, so "abc" becomes "cba".
        if (useBase64) {
            scratchIndexA = (scratchIndexB + 53) % 128
            val reversed = CharArray(sliceLength)
            var i = 0
            while (i < sliceLength) {
                reversed[i] = decoded[sliceLength - i - 1]
                i++
            }
            decoded = reversed
        }

        if (shiftSubtract > 0) {
            scratchIndexB = (scratchIndexA + 105) % 128
            var i = 0
            while (i < sliceLength) {
                val v = scratchIndexA + 61
                scratchIndexB = v % 128
                if (v % 2 == 0) {
                    decoded[i] = (decoded[i].code % params[4]).toChar()
                    i = i shl 1
                    continue
                }
                // Subtracts a fixed amount from each char code, so 'd' (100) minus 3 gives 'a'
                // (97).
                decoded[i] = (decoded[i].code - shiftSubtract).toChar()
                i++
            }
        }

        // The result comes back through output[0], not as a return value.
        output[0] = String(decoded)
    }

    @JvmStatic
    fun getCountryCode(context: Context): String {
        stateB = (stateA + 9) % 128
        val params = intArrayOf()
        val output = arrayOfNulls<Any>(1)
        decryptString("", params, false, output)
        // The service name is interned before lookup, and the ISO code is uppercased with the
        // default locale.
        var country =
            (context.getSystemService((output[0] as String).intern()) as TelephonyManager).simCountryIso.uppercase(Locale.getDefault())
        // An empty SIM ISO, for example with no SIM present, falls back to a country from the
        // resource configuration's locale list. That country can itself be empty.
        if (country.isEmpty()) {
            stateB = (stateA + 113) % 128
            val config = context.resources.configuration

            val v = stateB + 17
            stateA = v % 128
            country = if (v % 2 != 0)
                config.locales[1].country
            else config.locales[0].country

            stateA = (stateB + 57) % 128
        } else {
            stateB = (stateA + 49) % 128
        }

        return country
    }
}

// Key words for the string cipher, transformed before use
private val keySchedule = intArrayOf()

// Source bytes for building reflective method names
private var methodNameBytes: ByteArray? = byteArrayOf()

/**
 * Only the first two parts of the split are used. "xx" followed by the divider gives Locale("xx",
 * ""), and any parts after the second are ignored.
 */
fun parseLocale(language: String): Locale {
    // decrypt with length 1 keeps only the first decoded char, so the divider is a single
    // character. The splitter on the next branch comes from the same data and equals it.
    val divider = decrypt(intArrayOf(128484829, -1505621369), 1)
    return if (language.contains(divider)) {
        val splitter = decrypt(intArrayOf(128484829, -1505621369), 1)
        val split = language.split(splitter).toTypedArray()
        Locale(split[0], split[1])
    } else {
        val message = decrypt(intArrayOf(), 36)
        Timber.d(message)
        Locale.getDefault()
    }
}

/**
 * Restring.locale is global, and the assignment happens only when the locale differs from the
 * current one.
 */
fun applyLocale(restring: Restring, locale: Locale) {
    if (Restring.locale != locale) {
        Restring.locale = locale
    }
}

// Decodes a string stored as pairs of ints with a 16-round Feistel cipher
private fun decrypt(data: IntArray, length: Int): String {
    // Holds the two cipher halves and the int index of the current pair; the reflected round and
    // advance methods receive it directly.
    val state = CipherState()
    val block = CharArray(4)
    // Each pair of ints yields four chars, and data is read two ints at a time, so it needs an
    // even length.
    val output = CharArray(data.size * 2)
    // The key schedule is transformed again on every decrypt call.
    val key = IntArray(keySchedule.size) { transformKey(keySchedule[it]) }
    state.index = 0
    while (state.index < data.size) {
        val position = state.index
        val first = data[position]
        val second = data[position + 1]
        // Splitting into 16-bit chars and joining them again leaves left equal to first and right
        // equal to second.
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (second shr 16).toChar()
        block[3] = second.toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // reverseKeys is called once before and once after each block's rounds, so every block
        // sees the same key order.
        CipherState.reverseKeys(key)
        // In each of the 16 rounds, left is XORed with its key word and mixed. The reflected
        // result becomes the new right, and the old right becomes the left.
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherState.mix(state.left)
            val next = invokeCached(
                -1309309778,
                51,
                746,
                0,
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                state,
                mixed,
                state,
                state,
            ) as Int
            state.left = state.right
            state.right = next
        }
        // After the rounds the halves swap and are XORed with key[16] and key[17], so the schedule
        // needs at least 18 words.
        val oldLeft = state.left
        val oldRight = state.right
        state.right = oldLeft xor key[16]
        state.left = oldRight xor key[17]
        // ushr keeps the high halves unsigned when they are turned back into chars.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.reverseKeys(key)
        // The index counts ints, so the pair starting at index 2 writes chars 4..7.
        val offset = state.index * 2
        output[offset] = block[0]
        output[offset + 1] = block[1]
        output[offset + 2] = block[2]
        output[offset + 3] = block[3]
        // Advances the state to the next block
        invokeCached(
            -1770567972,
            50,
            3217,
            1,
            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
            state,
            state,
        )
    }
    // Only the first length chars are returned, and length must not exceed data.size * 2.
    return String(output, 0, length)
}

/**
 * Passes each schedule word through a reflected int-to-int method, which has its own cache key.
 */
private fun transformKey(value: Int): Int =
    invokeCached(
        -676345893,
        51,
        746,
        3,
        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
        value,
    ) as Int

// Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause
private fun invokeCached(
    cacheKey: Int,
    classId: Int,
    classIndex: Int,
    nameSeed: Int,
    parameterTypes: Array<Class<*>?>,
    vararg args: Any?,
): Any? =
    try {
        // The first call for a cache key resolves the class and method and stores them, and later
        // calls go straight to invoke.
        val cache = CommonConfigBuilder.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            val type = CommonConfigBuilder.resolveClass(classId, '\u0000', classIndex) as Class<*>
            // The method name comes from methodName with nameSeed as the seed, while the offset
            // and length seed are both 0.
            method = type.getMethod(methodName(0, nameSeed.toShort(), 0), *parameterTypes)
            cache[cacheKey] = method
        }
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // The underlying exception is unwrapped, as in decryptString, so callers see it directly.
        throw e.cause ?: e
    }

private fun methodName(offset: Int, seed: Short, lengthSeed: Int): String {
    // With lengthSeed 0, last is 0 and result has one byte, set to seed + 65 and returned before
    // source is read.
    val last = 0 - lengthSeed * 3
    var current = seed + 65
    var position = 3 - offset * 4
    val source = methodNameBytes
    val result = ByteArray(1 - lengthSeed * 3)
    var i = 0
    if (source == null) {
        current = -position + last
    }
    while (true) {
        result[i] = current.toByte()
        position++
        if (i == last) {
            // Masking with 0xFF maps each byte to a char in 0..255, the same mapping ISO-8859-1
            // gives.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        i++
        current = -source!![position] + current
    }
}
