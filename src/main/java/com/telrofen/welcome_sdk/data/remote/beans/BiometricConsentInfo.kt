/*
 * Holds a regulation type and a flag for showing mandatory biometric consent, and exposes them
 * through getters, value equality, a hash and a text form. Most members also move two shared
 * companion counters, stateA and stateB, by a fixed addend modulo 128. Several getters throw
 * NullPointerException when the new counter has a certain parity, so whether a call succeeds
 * depends on the counters left by earlier calls on any instance. toString builds its text from
 * pieces made by decodeString, which runs each character through methods found by reflection and
 * cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Both properties are read-only vals, so equals and hashCode stay stable for an instance's whole
 * life.
 */
class BiometricConsentInfo(
    private val regulationType: String,
    private val showMandatoryConsent: Boolean
) {
    fun regulationType(): String {
        // With stateA at its initial 0, counter is 85, which is odd, so stateB becomes 85 and the
        // value is returned. An odd stateA gives an even sum and the call throws.
        val counter: Int = stateA + 85
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return regulationType
    }

    fun showMandatoryConsent(): Boolean {
        val previous: Int = stateB
        val obj: Boolean = showMandatoryConsent
        // From the initial stateB of 1, counter is 66, which is even, so stateA becomes 66 and the
        // flag is returned. This getter throws on an odd sum, the opposite parity to
        // regulationType().
        val counter: Int = previous + 65
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return obj
    }

    /**
     * Wraps this instance in a one-element array for the companion reader. The reader does not
     * look at the two int arguments or the identity hash, and the boxed Boolean it returns is cast
     * back here.
     */
    fun mandatoryConsentFlag(): Boolean =
        readShowMandatoryConsent(arrayOf(this), 2002319100, -2002319100, System.identityHashCode(this)) as Boolean

    fun regulationTypeValue(): String {
        // With stateB at 1, counter is 24, which is even, and the value is returned. An odd sum
        // throws, so this getter can fail at times when regulationType() succeeds.
        val counter: Int = stateB + 23
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return regulationType
    }

    /**
     * An identical reference returns true at once and leaves both counters as they are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val counter: Int
        if (other !is com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentInfo) {
            // The counters move only on the two early false paths. A type match falls through to
            // the flag comparison with no further step.
            stateA = (stateB + 93) % 128
            return false
        }

        if (regulationType != other.regulationType) {
            counter = stateB + 109
            stateA = counter % 128
            return false
        }

        return showMandatoryConsent == other.showMandatoryConsent
    }

    override fun hashCode(): Int {
        // Uses the usual 31 * h + bit combination. For a regulation type with hash h and the flag
        // true, the result is 31h + 1. With the flag false it is 31h.
        var temp = regulationType.hashCode()

        val index = showMandatoryConsent

        if ( index ) {
            stateA = (stateB + 9) % 128
        }

        temp *= 31
        temp += if (index) 1 else 0

        stateA = (stateB + 21) % 128
        return temp
    }

    override fun toString(): String {
        val regulationType = this.regulationType
        val showMandatoryConsent = this.showMandatoryConsent
        // 81 is only the starting capacity, and the builder grows if the text is longer.
        val builder = StringBuilder(81)
        // Each of the three keys is a fixed constant adjusted by a library call on fixed input.
        // Each decoded piece is interned and appended, with the two field values placed between
        // the pieces.
        val key1 = TextUtils.getOffsetAfter("", 0) + 47459
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString("", key1, decoded1)
        val builder1 = builder.append((decoded1[0] as String).intern()).append(regulationType)
        val key2 = Color.rgb(0, 0, 0) + 16793007
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString("", key2, decoded2)
        val builder2 = builder1.append((decoded2[0] as String).intern()).append(showMandatoryConsent)
        val key3 = 62687 - TextUtils.getTrimmedLength("")
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString("", key3, decoded3)
        val result = builder2.append((decoded3[0] as String).intern()).toString()
        stateB = (stateA + 51) % 128
        return result
    }

    companion object {
        /**
         * decodeTable is read by decodeName. decodeCursorA and decodeCursorB are stepped by
         * decodeString. stateA and stateB are stepped by the instance accessors.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeCursorA = 0
        private var decodeCursorB = 0
        private var stateA = 0
        private var stateB = 0
        private var xorKey = 0L

        init {
            // Runs first, so decodeTable is already non-null before any decodeName call reads it.
            initNameTable()
            decodeCursorA = 0
            decodeCursorB = 1
            stateA = 0
            stateB = 1
            xorKey = -6611379172936689328L
        }

        @JvmStatic
        fun readShowMandatoryConsent(args: Array<Any?>, checkA: Int, checkB: Int, identityHash: Int): Any {
            val info = args[0] as BiometricConsentInfo
            stateA = (stateB + 27) % 128
            val counter = stateA
            val value = info.showMandatoryConsent
            stateB = (counter + 99) % 128
            return value
        }

        // Decodes a string through reflected cipher steps; the result is stored in result[0].
        private fun decodeString(s: String?, key: Int, result: Array<Any?>) {
            // Makes two passes. The first turns each character into a long through one cached
            // method and moves the shared DecodeState forward through a second cached method. The
            // second narrows each long to a Char. s must be non-null because of the later !!.
            decodeCursorB = (decodeCursorA + 19) % 128
            val chars = s?.toCharArray()
            val themeConfig = DecodeState()
            themeConfig.key = key
            val n = chars!!.size
            val longs = LongArray(n)
            themeConfig.index = 0

            while (themeConfig.index < chars.size) {
                val position = themeConfig.index
                val c = chars[position]
                val longValue: Long = try {
                    // The Method is looked up by a fixed int key. It is resolved and stored only
                    // when missing, so later calls reuse the cached one.
                    var method: Any? = CommonConfigBuilder.methodCache[-889751658]
                    if (method == null) {
                        val classIndex = TextUtils.getCapsMode("", 0, 0) + 71
                        val length1 = PointF.length(0.0f, 0.0f)
                        method = (CommonConfigBuilder.resolveClass(
                            classIndex,
                            (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar(),
                            ViewConfiguration.getLongPressTimeout() shr 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889751658] = method
                    }
                    (method as Method).invoke(null, c.code, themeConfig, themeConfig) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException. Rethrowing its
                    // cause gives the caller the underlying exception.
                    throw e.cause ?: e
                }
                // Each long is masked by xorKey combined with a second constant before it is
                // stored.
                longs[position] = longValue xor (xorKey xor 0x7924f04176545a52L)

                // Advances the decoding state to the next character.
                try {
                    var method: Any? = CommonConfigBuilder.methodCache[-693219838]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 86,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                            (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 954
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(decodeName(zero, zero.toShort(), zero.toInt()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, themeConfig, themeConfig)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass restarts the shared index at 0. The advancing method is expected to
            // move it forward, since that is what ends each loop.
            val chars1 = CharArray(n)
            themeConfig.index = 0

            decodeCursorA = (decodeCursorB + 57) % 128
            while (themeConfig.index < chars.size) {
                val position = themeConfig.index
                val parity = decodeCursorA + 71
                decodeCursorB = parity % 128
                // On an even parity, the character is written and the state advanced, and then the
                // loop throws NullPointerException instead of continuing.
                if (parity % 2 == 0) {
                    chars1[position] = longs[position].toInt().toChar()
                    try {
                        var method: Any? = CommonConfigBuilder.methodCache[-693219838]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = CommonConfigBuilder.resolveClass(
                                88 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                View.resolveSize(0, 0) + 955
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(decodeName(zero, zero.toShort(), zero.toInt()), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[-693219838] = method
                        }
                        (method as Method).invoke(null, themeConfig, themeConfig)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // The odd-parity path writes the low 16 bits of the masked long as the character
                // and advances the state.
                chars1[position] = longs[position].toInt().toChar()
                try {
                    var method: Any? = CommonConfigBuilder.methodCache[-693219838]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            87 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            955 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(decodeName(zero, zero.toShort(), zero.toInt()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, themeConfig, themeConfig)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val s1 = String(chars1)
            // The result is stored only when counter is even. An odd counter throws before
            // result[0] is set.
            val counter: Int = decodeCursorB + 31
            decodeCursorA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = s1
        }

        // Builds a member name from the name table.
        private fun decodeName(valueShift: Byte, tableStart: Short, lengthShift: Int): String {
            // The first output byte is 105 minus twice valueShift. Each later byte is the previous
            // value minus the next table byte, starting at tableStart * 2 + 4.
            var tablePos = tableStart * 2 + 4
            var value = 105 - valueShift * 2
            val table = decodeTable
            // lengthShift must be 0 or less so that length is at least 1. A negative length makes
            // ByteArray throw, and a length of 0 fails on the first write.
            val length = 1 - lengthShift * 4
            val out = ByteArray(length)
            var pos = 0
            if (table == null) {
                // When no table is loaded, the first value is negated and offset by length, and
                // the read position skips one byte.
                value = -value + length
                tablePos++
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Reached only when length exceeds 1. A null table at this point fails on the !!.
                value = -table!![tablePos] + value
                tablePos++
                pos = next
            }
        }

        private fun initNameTable() {
            // Installs the table that decodeName reads, along with its seed, before the static
            // fields below are set.
            decodeTable = byteArrayOf()
            decodeSeed = 172
        }
    }
}
