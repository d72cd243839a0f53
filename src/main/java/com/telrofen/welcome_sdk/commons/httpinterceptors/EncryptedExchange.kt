/*
 * Holds a key and an IV byte array and gives them value semantics: equals passes through dispatch
 * to compare, which matches the exact class and then both arrays by content, hashCode combines the
 * arrays' content hashes, and toString joins the arrays' text with three labels built by
 * decryptChunk. decryptChunk turns one char string into another two chars at a time over 16
 * rounds, calling round and index-advance methods it finds by reflection through
 * CommonConfigBuilder and keeps in CommonConfigBuilder.methodCache, with decodeString supplying
 * the method names. Most members also step the shared counters stateA, stateB, lastState and
 * nextState, each kept in 0 to 127 by % 128, and several branch on their parity.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ExchangeCursor
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Both arrays are stored as passed, without copying, so later changes made by the caller show
 * through equals, hashCode, toString and the two getters.
 */
class EncryptedExchange(encryptedKey: ByteArray, encryptedIv: ByteArray) {
    private val keyBytes: ByteArray = encryptedKey
    private val ivBytes: ByteArray = encryptedIv

    /**
     * dispatch ignores its three Int arguments and returns compare's Boolean, so the cast always
     * matches.
     */
    override fun equals(other: Any?): Boolean =
        dispatch(arrayOf<Any?>(this, other), -953668802, 953668802, System.identityHashCode(this)) as Boolean

    override fun hashCode(): Int {
        // The parity of stateA + 121 picks the formula: with stateA = 0, step is 121, odd, so
        // stateB becomes 121 and the result is 31 times the key's content hash plus the IV's
        // content hash.
        val step = stateA + 121
        stateB = step % 128
        return if (step % 2 == 0) Arrays.hashCode(keyBytes) % 15 ushr Arrays.hashCode(ivBytes) else {
            Arrays.hashCode(keyBytes) * 31 + Arrays.hashCode(ivBytes)
        }
    }

    override fun toString(): String {
        // The result reads label, key, label, IV, label, each array rendered as its bracketed list
        // of byte values; 78 is only the builder's starting capacity.
        val keyText = Arrays.toString(keyBytes)
        val ivText = Arrays.toString(ivBytes)
        val builder = StringBuilder(78)
        val prefixLength = 31 - TextUtils.indexOf("", "", 0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decryptChunk("", prefixLength, prefix)
        val withKey = builder.append((prefix[0] as String).intern()).append(keyText)
        // For any double-tap timeout below 65536 ms the shift gives 0, so this label length is 14.
        val ivLabelLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14
        val ivLabel = arrayOfNulls<Any>(1)
        decryptChunk("", ivLabelLength, ivLabel)
        val withIv = withKey.append((ivLabel[0] as String).intern()).append(ivText)
        // For thread ids below 4194304 the shift gives 0, so this label length is 1.
        val suffixLength = 1 - (android.os.Process.myTid() shr 22)
        val suffix = arrayOfNulls<Any>(1)
        decryptChunk("", suffixLength, suffix)
        val result = withIv.append((suffix[0] as String).intern()).toString()
        val step = stateB + 49
        stateA = step % 128
        if (step % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO")
            val quotient = 72 / 0
        }
        return result
    }

    /**
     * Returns the stored array itself, not a copy; with stateA = 0 it sets stateB to 111 and then
     * stateA to (111 + 79) % 128 = 62.
     */
    val encryptedKey: ByteArray
        get() {
            val step = (stateA + 111) % 128
            stateB = step
            val bytes = keyBytes
            stateA = (step + 79) % 128
            return bytes
        }

    val encryptedIv: ByteArray
        get() {
            val step = stateA + 41
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return ivBytes
        }

    companion object {
        private val tableBytes: ByteArray? = byteArrayOf()

        private val tableOffset = 0x1a

        private var lastState = 0

        private var nextState = 1

        /**
         * stateA and stateB affect no result except through the branches their parity selects.
         */
        private var stateA = 0

        private var stateB = 1

        // Round key parts of the string cipher
        private const val maskA = '\u1cc4'

        private const val maskB = '\uff02'

        private const val maskC = '\u9b90'

        private const val maskD = '\u248d'

        @JvmStatic
        fun dispatch(os: Array<Any?>, tag: Int, seed: Int, mask: Int): Any? {
            return compare(os)
        }

        private fun compare(os: Array<Any?>): Boolean {
            val self = os[0] as EncryptedExchange
            val other = os[1]

            // Identity is checked first, so an object always equals itself without comparing
            // arrays.
            if (self === other) {
                stateB = (stateA + 85) % 128
                return true
            }
            val selfClass = self.javaClass
            // A null other leaves otherClass null, which never equals selfClass, so equals(null)
            // returns false.
            var otherClass: Class<*>? = null
            if (other != null) {
                val step = stateA + 91
                stateB = step % 128
                if (step % 2 == 0) {
                    other.javaClass
                    throw NullPointerException()
                }
                otherClass = other.javaClass
            }
            // Exact class equality is required, so an instance of a subclass never equals a plain
            // EncryptedExchange.
            if (selfClass != otherClass) return false

            val that = other as EncryptedExchange
            // Key and IV are compared by content with Arrays.equals, so separate arrays holding
            // the same bytes count as equal.
            if (!Arrays.equals(self.keyBytes, that.keyBytes)) return false

            if (!Arrays.equals(self.ivBytes, that.ivBytes)) {
                stateA = (stateB + 123) % 128
                return false
            }
            return true
        }

        // Decodes a string two chars at a time with a 16-round cipher whose round function is looked up by reflection
        private fun decryptChunk(payload: String?, fullLength: Int, out: Array<Any?>) {
            var step = (nextState + 65) % 128
            lastState = step
            var src: CharArray? = null
            if (payload != null) {
                step += 7
                nextState = step % 128
                src = payload.toCharArray()
            }
            // A null payload fails here with NullPointerException.
            val chars = src!!
            val dst = CharArray(chars.size)

            val index = ExchangeCursor()
            index.index = 0
            val word = CharArray(2)

            // Each pass reads chars at index and index + 1, so an odd-length payload reads past
            // the end and throws ArrayIndexOutOfBoundsException.
            while (index.index < chars.size) {
                var position = index.index
                word[0] = chars[position]
                position++
                word[1] = chars[position]
                // seedHi drops by 40503 each round as an Int, going 58224, 17721, -22782 over the
                // first three rounds.
                var seedHi = 58224

                try {
                    for (round in 0 until 16) {
                        nextState = (lastState + 101) % 128
                        val right = word[1]
                        val left = word[0]
                        // The input for the right half's new value mixes the left char with seedHi
                        // and maskC, and passes the left char shifted right by 5 separately; the
                        // reflected method combines these with the right char and maskD.
                        val mixedLeft = (left.code + seedHi) xor
                            ((left.code shl 4) + (maskC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val cache = CommonConfigBuilder.methodCache
                        var roundMethod = cache[450110991]
                        // Resolved on first use and stored under the same key, so later rounds and
                        // chars reuse the cached Method.
                        if (roundMethod == null) {
                            val classSeed = Color.red(0) + 37
                            val classKey = (Gravity.getAbsoluteGravity(0, 0) + 26629).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                classSeed, classKey,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3086
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = owner.getMethod(decodeString(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = roundMethod
                        }
                        val newRight = (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, maskD.code) as Char
                        word[1] = newRight

                        // The left half is updated from the new right value, so the two halves
                        // must be processed in this order within each round.
                        val leftBefore = word[0]
                        val mixedRight = (newRight.code + seedHi) xor
                            ((newRight.code shl 4) + (maskA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        // Reads the same cache key as the first half, so after the first
                        // resolution both halves call the same method.
                        var secondMethod = cache[450110991]
                        if (secondMethod == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 36,
                                (26629 - Color.blue(0)).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3085
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            secondMethod = owner.getMethod(decodeString(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = secondMethod
                        }
                        val newLeft = (secondMethod as Method).invoke(null, leftBefore.code, mixedRight, shiftedRight, maskB.code) as Char
                        word[0] = newLeft

                        seedHi -= 40503
                    }

                    val target = index.index
                    // Results go to the same two positions they were read from, so dst keeps the
                    // input's length and order.
                    dst[target] = word[0]
                    dst[target + 1] = word[1]

                    val cache = CommonConfigBuilder.methodCache
                    // No other statement in the loop changes index.index, so this reflected call
                    // is what moves the loop on.
                    var advanceMethod = cache[2107310261]
                    if (advanceMethod == null) {
                        val classSeed = 36 - TextUtils.indexOf("", '0')
                        val classKey = (26629 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            classSeed, classKey,
                            3085 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                        cache[2107310261] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
            }

            // Only the first fullLength chars are kept; a fullLength above dst.size makes the
            // String constructor throw IndexOutOfBoundsException.
            out[0] = String(dst, 0, fullLength)
        }

        private fun decodeString(offsetSeed: Byte, lengthSeed: Short, valueSeed: Short): String {
            // Each output byte is a running sum: it starts from 6 * valueSeed + 108 and adds
            // tableBytes[offset] for each further byte, with offset starting at 4 - 2 *
            // offsetSeed.
            var value = valueSeed * 6 + 108
            val table = tableBytes
            val length = 1 - lengthSeed * 3
            var offset = 4 - offsetSeed * 2
            // With lengthSeed 0, as in every call shown, length is 1 and the loop returns after
            // one byte, before tableBytes is read.
            val bytes = ByteArray(length)
            var index = 0

            if (table == null) {
                value += offset
                offset++
            }

            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to one char with the same code from 0 to 255, so
                    // the string's length equals length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![offset]
                offset++
            }
        }
    }
}
