/*
 * Logs a throwable through Timber.e with a message decoded from an input string, so the object can
 * act as a (Throwable) -> Unit handler. invoke calls logError, which has decodeString process the
 * input two characters at a time through 16 rounds per pair. The round function and the cursor
 * advance are resolved by reflection and cached in CommonConfigBuilder.methodCache. The four char
 * keys set by initChars feed the rounds, and buildName draws on stringKeyBytes, so init runs both
 * setup methods first.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

internal object IncodeWelcomeStartVideoConference2 : (Throwable) -> Unit {
    private var stringKeyBytes: ByteArray? = null
    private var stringKeyIndex: Int = 0

    /**
     * Round keys. charA and charB feed each update of the second char of a pair, and charC and
     * charD feed each update of the first.
     */
    private var charA: Char = '\u0000'
    private var charB: Char = '\u0000'
    private var charC: Char = '\u0000'
    private var charD: Char = '\u0000'

    /**
     * Counters kept modulo 128 that decodeString advances once per pair.
     */
    private var counterA: Int = 0

    private var counterB: Int = 1

    private var invokeCounter: Int = 0

    private var invokeSeed: Int = 1

    /**
     * Key bytes and round chars are set before the counter update, so they are in place before any
     * decoding call.
     */
    init {
        initStringKey()
        initChars()
        invokeCounter = (invokeSeed + 29) % 128
    }

    /**
     * Sets invokeSeed from invokeCounter, decodes the message, logs it, then sets invokeSeed again
     * from invokeCounter.
     */
    private fun logError(throwable: Throwable) {
        invokeSeed = (invokeCounter + 45) % 128
        // The result of this expression is the number of decoded characters kept in the logged
        // message.
        val length = ExpandableListView.getPackedPositionChild(0L) + 29
        val result = arrayOfNulls<Any>(1)
        decodeString("", length, result)
        Timber.e(throwable, (result[0] as String).intern())
        invokeSeed = (invokeCounter + 107) % 128
    }

    // Decodes the log message pair by pair over 16 rounds; the round helpers are resolved by reflection.
    private fun decodeString(number: String, out: Int, result: Array<Any?>) {
        // The input length must be even, because each pass reads index and index + 1. An odd
        // length makes the second read run past the end.
        val array = number.toCharArray()
        val cursor = PairDecodeCursor()
        val out1 = CharArray(array.size)
        cursor.position = 0
        // Working pair: slot 0 holds the first char and slot 1 the second; the 16 rounds rewrite
        // both in place.
        val charPairArray = CharArray(2)
        while (true) {
            var index = cursor.position
            if (index >= array.size) {
                break
            }
            counterA = (counterB + 83) % 128
            charPairArray[0] = array[index]
            index++
            charPairArray[1] = array[index]
            // key starts at 58224 and drops by 40503 per round, giving 17721 and then -22782. It
            // stays an Int, so later rounds use negative values.
            var key = 58224
            var round = 0
            while (round < 16) {
                val low = charPairArray[1]
                val high = charPairArray[0]
                // The charA term xors the char's code with a long constant and keeps only the low
                // 16 bits via toInt().toChar().
                val mixedHigh = (high.code + key) xor
                    ((high.code shl 4) + (charA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedHigh = high.code ushr 5
                val keyB = charB
                val cache: MutableMap<Any?, Any?>
                val lowValue: Char
                try {
                    // Arguments in order are the current second char, the mixed first char, the
                    // first char shifted right by 5 and charB. The method cached under 450110991
                    // returns the new second char.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyB.code
                    args[2] = shiftedHigh
                    args[1] = mixedHigh
                    args[0] = low.code
                    cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37
                        val second = (26629 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            first, second,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3085
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = buildName(b1.toShort(), b2.toInt(), b2.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(name, intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    lowValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new second char is stored before the next half-round, so the first char's
                // update mixes the updated value.
                charPairArray[1] = lowValue
                val currentHigh = charPairArray[0]
                // Mirrors the first half-round with the roles swapped and charC and charD as keys.
                // The same cached method returns the new first char.
                val mixedLow = (lowValue.code + key) xor
                    ((lowValue.code shl 4) + (charC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedLow = lowValue.code ushr 5
                val keyD = charD
                val highValue: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyD.code
                    args[2] = shiftedLow
                    args[1] = mixedLow
                    args[0] = currentHigh.code
                    var method = cache[450110991]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (26628 - TextUtils.indexOf("", '0')).toChar(),
                            3084 - Process.getGidForName("")
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = buildName(b1.toShort(), b2.toInt(), b2.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(name, intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    highValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                charPairArray[0] = highValue
                // The key changes only after both halves are updated, so each round uses one key
                // value for both.
                key -= 40503
                round++
            }
            val position = cursor.position
            // Both halves go out at the cursor position. With an even input length, position + 1
            // is always inside out1.
            out1[position] = charPairArray[0]
            out1[position + 1] = charPairArray[1]
            // The method cached under 2107310261 advances the cursor. The outer loop has no other
            // way to move past the current pair.
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cursor
                args[0] = cursor
                val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val first = TextUtils.lastIndexOf("", '0', 0) + 38
                    val minVolume = AudioTrack.getMinVolume()
                    val type = CommonConfigBuilder.resolveClass(
                        first,
                        (26629 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                        Color.argb(0, 0, 0, 0) + 3085
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = (b1 + 1).toByte()
                    method = type.getMethod(
                        buildName(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counterB = (counterA + 119) % 128
        }
        // Keeps the first out characters. An out larger than the input length makes this
        // constructor throw.
        result[0] = String(out1, 0, out)
    }

    /**
     * Fixed round keys read by decodeString on every round.
     */
    private fun initChars() {
        charC = '\u6000'
        charD = '\uc8f9'
        charA = '\u326f'
        charB = '\ubfb9'
    }

    /**
     * The parity is taken from invokeCounter + 41 before logging, so logError's own counter
     * updates do not change it.
     */
    override fun invoke(p1: Throwable) {
        val next = invokeCounter + 41
        invokeSeed = next % 128
        val parity = next % 2
        logError(p1)
        if (parity == 0) {
            val fault = 97 / 0
        }
    }

    // Builds a reflective method name from the key bytes.
    private fun buildName(first: Short, second: Int, third: Short): String {
        // The first byte is 108 + 6 * second and the size is 1 - 3 * third. With third 0 the name
        // has one byte and no key byte is read.
        var current = second * 6 + 108
        val keyBytes = stringKeyBytes
        var source = first * 4 + 4
        val size = 1 - third * 3
        val bytes = ByteArray(size)
        var index: Int
        // When keyBytes is null, the start value grows by size and the key index starts one
        // higher.
        if (keyBytes == null) {
            source++
            current += size
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            bytes[index] = current.toByte()
            // The loop ends when next reaches size, so it reads one key byte per byte after the
            // first.
            if (next == size) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            val step = keyBytes!![source]
            source++
            current += step
            index = next
        }
    }

    private fun initStringKey() {
        stringKeyBytes = byteArrayOf()
        stringKeyIndex = 86
    }
}
