/*
 * Builds an error message for a throwable and logs it with Timber at error level. The message
 * comes from decodeString, which turns an encoded string into text in four steps: it remaps a
 * character table through a static method found by reflection, resolves each pair of input
 * characters against that table, subtracts a key from the characters left over, and finally XORs
 * every character with 0x359a. Each reflected Method is found through
 * CommonConfigBuilder.resolveClass and stored in CommonConfigBuilder.methodCache under a fixed
 * integer key, so calls after the first successful lookup reuse it. The init block fills keyBytes,
 * charTable and fallbackChar before any decoding can read them.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Implementing Function1<Throwable, Unit> lets the singleton be passed directly wherever a
 * throwable callback is expected.
 */
internal object CameraSourceErrorLogger : Function1<Throwable, Unit> {
    /**
     * Byte source for decodeName. After the first byte, each further output byte adds the entry at
     * the current keyIndex to the running value.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed: Int = 0
    private var fallbackChar: Char = '\u0000'
    /**
     * Base table for the pair lookups. decodeString maps it into a local copy, and this field
     * itself is never modified.
     */
    private var charTable: CharArray? = null
    /**
     * These counters are only ever rewritten modulo 128, so once set from a non-negative value
     * they stay between 0 and 127.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    /**
     * initKeys and initChars must run first, because decodeName reads keyBytes and decodeString
     * reads charTable and fallbackChar.
     */
    init {
        initKeys()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initChars()
        // stateD was just set to 1, so counter is 76, which is even, and the throw below is not
        // reached.
        val counter = stateD + 75
        stateC = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string through a reflectively mapped character table and stores it in resultHolder[0].
    private fun decodeString(length: Int, encoded: String?, key: Byte, resultHolder: Array<Any?>) {
        // When encoded is null, encodedChars stays null, and the non-null assertions further down
        // then throw for any length above zero. So encoded must be non-null whenever length is
        // positive.
        val encodedChars = if (encoded != null) {
            stateA = (stateB + 27) % 128
            encoded.toCharArray()
        } else {
            null
        }
        // The same state object is passed to the reflective calls below, and its index, row and
        // column fields are read after those calls return.
        val state = DecodeState()
        var table = charTable
        if (table != null) {
            val tableSize = table.size
            // Each table entry is passed by its char code to the cached static method and replaced
            // by the Char that method returns, which produces the working table used for all
            // lookups.
            val decodedTable = CharArray(tableSize)
            var i = 0
            while (i < tableSize) {
                val counter = stateB + 13
                stateA = counter % 128
                if (counter % 2 != 0) {
                    val mappedChar = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // All three single-Int lookups in this function share cache key 136519697,
                        // so whichever branch runs first resolves the Method and the others reuse
                        // it.
                        var method: Any? = methodCache[136519697]
                        if (method == null) {
                            // TextUtils.indexOf("", "") is 0 and the packed position for group 0
                            // is 0, so the class arguments come out as 47, char 0 and 2718 - 0.
                            val classIndex = TextUtils.indexOf("", "") + 47
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val resolvedClass = CommonConfigBuilder.resolveClass(classIndex,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                2718 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                            val nameBase: Byte = 0
                            val nameSeed = (nameBase + 1).toByte()
                            method = resolvedClass.getMethod(
                                decodeName(nameBase.toInt(), nameSeed, (nameSeed - 1).toByte().toInt()),
                                Int::class.javaPrimitiveType)
                            methodCache[136519697] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing its cause lets the caller see the original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = mappedChar
                    continue
                }
                val mappedChar = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method: Any? = methodCache[136519697]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val resolvedClass = CommonConfigBuilder.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 47,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2718 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                        val nameBase: Byte = 0
                        val nameSeed = (nameBase + 1).toByte()
                        method = resolvedClass.getMethod(
                            decodeName(nameBase.toInt(), nameSeed, (nameSeed - 1).toByte().toInt()),
                            Int::class.javaPrimitiveType)
                        methodCache[136519697] = method
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[i] = mappedChar
                i++
            }
            table = decodedTable
        }
        // The method maps fallbackChar to a Char, and its code serves as the row width in every
        // index below. For example, row r and column c address table[r * width + c].
        val tableWidth = try {
            val methodCache = CommonConfigBuilder.methodCache
            var method: Any? = methodCache[136519697]
            if (method == null) {
                val resolvedClass = CommonConfigBuilder.resolveClass(
                    47 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2718) as Class<*>
                val nameBase: Byte = 0
                val nameSeed = (nameBase + 1).toByte()
                method = resolvedClass.getMethod(
                    decodeName(nameBase.toInt(), nameSeed, (nameSeed - 1).toByte().toInt()),
                    Int::class.javaPrimitiveType)
                methodCache[136519697] = method
            }
            (method as Method).invoke(null, fallbackChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decodedChars = CharArray(length)
        val evenLength: Int
        // For odd lengths, the last character is handled alone by subtracting key. With length 5,
        // evenLength is 4: index 4 is handled directly, and the pairs (0,1) and (2,3) go through
        // the loop.
        if (length % 2 != 0) {
            evenLength = length - 1
            decodedChars[evenLength] = (encodedChars!![evenLength].code - key).toChar()
        } else {
            evenLength = length
        }
        // Pairs are processed only when at least two characters remain after the odd one is set
        // aside.
        if (evenLength > 1) {
            stateB = (stateA + 107) % 128
            var pairStart = 0
            while (true) {
                state.index = pairStart
                val index = state.index
                if (index >= evenLength) {
                    break
                }
                var counter = stateB
                stateA = (counter + 93) % 128
                // Read two adjacent characters from the encoded string
                val first = encodedChars!![index]
                state.first = first
                val second = encodedChars[index + 1]
                state.second = second
                // When both characters of a pair are equal, no table lookup happens; each one is
                // just shifted down by key.
                if (first == second) {
                    counter += 59
                    stateA = counter % 128
                    decodedChars[index] = (first.code - key).toChar()
                    decodedChars[index + 1] = (second.code - key).toChar()
                } else {
                    val methodCache = CommonConfigBuilder.methodCache
                    // This method receives the shared state and the width, and its Int result is
                    // compared with state.secondColumn to choose which of the table cases applies.
                    val columnCheck = try {
                        val args = arrayOf<Any?>(state, state, tableWidth.code, state, state, tableWidth.code,
                            state, state, tableWidth.code, state, state, tableWidth.code, state)
                        var method: Any? = methodCache[-249127856]
                        if (method == null) {
                            val resolvedClass = CommonConfigBuilder.resolveClass(
                                50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                3217 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                            val nameBase: Byte = 0
                            val nameSeed = nameBase
                            val methodName = decodeName(nameBase.toInt(), nameSeed, nameSeed.toInt())
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java)
                            method = resolvedClass.getMethod(methodName, *parameterTypes)
                            methodCache[-249127856] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = state.secondColumn
                    // In the matching case, the first output character comes from an index
                    // returned by a second reflected method, and the second is read at secondRow
                    // and secondColumn.
                    if (columnCheck == secondColumn) {
                        stateA = (stateB + 79) % 128
                        val firstIndex = try {
                            val args = arrayOf<Any?>(state, state, tableWidth.code, tableWidth.code, state, state,
                                tableWidth.code, tableWidth.code, state, tableWidth.code, state)
                            var method: Any? = methodCache[348145677]
                            if (method == null) {
                                val classIndex = TextUtils.indexOf("", '0') + 75
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val resolvedClass = CommonConfigBuilder.resolveClass(classIndex,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    Color.red(0) + 145) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java)
                                method = resolvedClass.getMethod("", *parameterTypes)
                                methodCache[348145677] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                        val pairIndex = state.index
                        decodedChars[pairIndex] = table!![firstIndex]
                        decodedChars[pairIndex + 1] = table[secondIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        // In the same-row case, each column moves one place left and wraps around.
                        // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                        // 2. The shifted columns are also written back into state.
                        if (firstRow == secondRow) {
                            state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                            val firstColumn = state.firstColumn
                            state.secondColumn = (secondColumn + tableWidth.code - 1) % tableWidth.code
                            val shiftedSecondColumn = state.secondColumn
                            val pairIndex = state.index
                            decodedChars[pairIndex] = table!![firstRow * tableWidth.code + firstColumn]
                            decodedChars[pairIndex + 1] = table[secondRow * tableWidth.code + shiftedSecondColumn]
                        } else {
                            val secondIndex = secondRow * tableWidth.code + state.firstColumn
                            val pairIndex = state.index
                            decodedChars[pairIndex] = table!![firstRow * tableWidth.code + secondColumn]
                            decodedChars[pairIndex + 1] = table[secondIndex]
                        }
                    }
                }
                // The next pair starts from state.index rather than the local pairStart, so any
                // change the reflective calls make to state.index carries over to the next pair.
                pairStart = state.index + 2
            }
        }
        // The XOR runs last and covers every output position, including characters that were only
        // shifted by key.
        for (i in 0 until length) {
            decodedChars[i] = (decodedChars[i].code xor 0x359a).toChar()
        }
        // The function returns Unit, so the text is handed back through the first slot of the
        // caller's array.
        resultHolder[0] = String(decodedChars)
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keySeed = 175
    }

    private fun initChars() {
        charTable = charArrayOf()
        fallbackChar = '\u599f'
    }

    /**
     * Builds size bytes, where size is sizeFactor * 3 + 1. The first byte comes from seed, and
     * each later byte adds keyBytes[keyIndex] to the running value. The bytes are decoded as
     * ISO-8859-1, so each byte maps to exactly one char. Every caller here passes sizeFactor 0, so
     * size is 1 and the function returns after writing the first byte, without reading keyBytes.
     */
    private fun decodeName(sizeFactor: Int, seed: Byte, offsetFactor: Int): String {
        val size = sizeFactor * 3 + 1
        var current = seed * 2 + 102
        val bytes = keyBytes
        var keyIndex = 4 - offsetFactor * 2
        val result = ByteArray(size)
        var i = 0
        // With null bytes, the start value is adjusted once by keyIndex instead. Any size above 1
        // then needs keyBytes to be non-null, because the loop asserts it.
        if (bytes == null) {
            current += keyIndex
            keyIndex++
        }
        while (true) {
            result[i] = current.toByte()
            if (++i == size) {
                return String(result, java.nio.charset.Charset.forName("ISO-8859-1"))
            }
            current = bytes!![keyIndex] + current
            keyIndex++
        }
    }

    /**
     * Color.blue(0) and Color.red(0) are 0, so the message is decoded with length 29 and key 116.
     * The decoded text is interned and logged at error level together with the throwable.
     */
    override fun invoke(throwable: Throwable) {
        stateC = (stateD + 57) % 128
        val resultHolder = arrayOfNulls<Any>(1)
        decodeString(Color.blue(0) + 29, "",
            (Color.red(0) + 116).toByte(), resultHolder)
        Timber.e(throwable, (resultHolder[0] as String).intern())
        stateD = (stateC + 103) % 128
    }
}
