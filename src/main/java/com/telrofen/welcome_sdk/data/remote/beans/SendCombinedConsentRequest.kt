/*
 * Holds a consent id and a map of checkbox flags, and exposes them through two getters, value
 * equality, a hash and a text form. The getters, equals, hashCode and toString also update two
 * shared companion counters, stateC and stateD, and each write takes a sum modulo 128 so the value
 * stays in 0 to 127. toString builds its text from three pieces made by decrypt. decrypt runs
 * sixteen rounds for each pair of chars and calls methods that it finds by reflection through
 * CommonConfigBuilder and caches under fixed keys. The companion init block sets the counters,
 * lookup table and key chars when the class is first initialized.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * Both constructor values are private, so outside code reads them only through languageConsentId
 * and checkboxes.
 */
class SendCombinedConsentRequest(private val consentId: String, private val checkboxMap: Map<String, Boolean>) {
    val languageConsentId: String
        get() {
            // Both counter writes use one snapshot of stateD, so on the returning path stateC ends
            // as (stateD + 23) modulo 128. For example, with stateD at 0, i is 55, then counter
            // becomes 23.
            var counter = stateD
            val i = counter + 55
            stateC = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val id = consentId
            counter += 23
            stateC = counter % 128
            return id
        }

    /**
     * Passes this wrapped in a one-element array to checkboxesOf, which reads only args[0], so the
     * three numeric arguments do not change the result.
     */
    @Suppress("UNCHECKED_CAST")
    val checkboxes: Map<String, Boolean>
        get() = checkboxesOf(arrayOf<Any?>(this), 897827936, -897827936, System.identityHashCode(this)) as Map<String, Boolean>

    /**
     * Checks reference identity first, then type, then both fields by structural equality. Map
     * equality means two maps with the same entries compare equal whatever their insertion order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendCombinedConsentRequest) {
            // Only the wrong-type path writes a counter before returning false; a field mismatch
            // returns without touching either counter.
            stateD = (stateC + 91) % 128
            return false
        }
        if (consentId != other.consentId) {
            return false
        }
        if (checkboxMap != other.checkboxMap) {
            return false
        }
        // Reached only when both fields match; stateD becomes (stateC + 21) modulo 128.
        val i = stateC + 21
        stateD = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    override fun hashCode(): Int {
        // The parity of stateC + 59 picks the branch, so the even branch runs when stateC is odd.
        val i = stateC + 59
        stateD = i % 128
        val result = if (i % 2 != 0) {
            (consentId.hashCode() shr 48) ushr checkboxMap.hashCode()
        } else {
            // Combines the two hashes as 31 times the id hash plus the map hash. For example,
            // hashes 2 and 5 give 67.
            consentId.hashCode() * 31 + checkboxMap.hashCode()
        }
        // The second counter write reads the stateD value just written above.
        val i2 = stateD + 59
        stateC = i2 % 128
        if (i2 % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 21 / 0
        }
        return result
    }

    override fun toString(): String {
        val id = consentId
        val map = checkboxMap
        // 91 is only the starting capacity; the builder grows as needed.
        val builder = StringBuilder(91)
        // Any long-press timeout below 65536 shifts to 0, which leaves 45 chars to keep from the
        // first decoded piece.
        val firstLength = 45 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val firstOut = arrayOfNulls<Any>(1)
        decrypt("", firstLength, firstOut)
        // intern returns the pooled instance, so repeated calls share one String object for each
        // decoded piece.
        val withId = builder.append((firstOut[0] as String).intern()).append(id)
        val secondLength = ExpandableListView.getPackedPositionType(0L) + 13
        val secondOut = arrayOfNulls<Any>(1)
        decrypt("", secondLength, secondOut)
        val withMap = withId.append((secondOut[0] as String).intern()).append(map)
        val thirdLength = KeyEvent.normalizeMetaState(0) + 1
        val thirdOut = arrayOfNulls<Any>(1)
        decrypt("", thirdLength, thirdOut)
        val text = withMap.append((thirdOut[0] as String).intern()).toString()
        stateC = (stateD + 101) % 128
        return text
    }

    companion object {
        /**
         * Byte table read by decodeName; when it is null, decodeName takes its first step from
         * lastIndex instead of the table.
         */
        private var lookupBytes: ByteArray? = null
        /**
         * decrypt takes the low three bits of this value as the start arguments for decodeName
         * when it resolves the cursor-advancing method.
         */
        private var lookupSeed = 0
        /**
         * The two mix keys are XORed with a 64-bit constant and cut to a 16-bit char before they
         * enter the round sums; the two call keys are passed unchanged as the fourth reflective
         * argument.
         */
        private var firstMixKey = '\u0000'
        private var firstCallKey = '\u0000'
        private var secondMixKey = '\u0000'
        private var secondCallKey = '\u0000'
        private var decodeState = 0
        /**
         * decrypt reads decodeSeed and writes decodeState, so the parity of decodeSeed picks its
         * input branch.
         */
        private var decodeSeed = 0
        private var stateD = 0
        private var stateC = 0

        /**
         * initLookupTable runs right after lookupSeed is set to 0 and overwrites it with 17.
         */
        init {
            lookupSeed = 0
            initLookupTable()
            decodeState = 0
            decodeSeed = 1
            stateD = 0
            stateC = 1
            initKeys()
            // With stateD at 0, i is 107, which is odd, so stateC ends at 107 and init completes.
            val i = stateD + 107
            stateC = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            secondMixKey = '\u24fe'
            secondCallKey = '\u1d2b'
            firstMixKey = '\uc160'
            firstCallKey = '\u3dd8'
        }

        @JvmStatic
        fun checkboxesOf(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any {
            val request = args[0] as SendCombinedConsentRequest
            val counter = stateD
            // Both writes use the same snapshot, so stateC ends as (stateD + 71) modulo 128.
            stateC = (counter + 113) % 128
            val map = request.checkboxMap
            stateC = (counter + 71) % 128
            return map
        }

        // Decodes an encoded string two chars at a time through reflective round calls and stores the first [length] chars in out[0].
        private fun decrypt(input: String?, length: Int, out: Array<Any?>) {
            val converted: Any?
            if (input != null) {
                // With decodeSeed at 1, i is 34, which is even, so the else branch converts the
                // input.
                val i = decodeSeed + 33
                decodeState = i % 128
                if (i % 2 != 0) {
                    converted = input.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val quotient = 49 / 0
                } else {
                    converted = input.toCharArray()
                }
            } else {
                // A null input reaches the non-null CharArray cast below and throws instead of
                // producing a string.
                converted = input
            }
            val source = converted as CharArray
            val cursor = CipherCursor()
            // Each pass reads source[position + 1], so the input length must be even or the last
            // pass indexes past the end.
            val decoded = CharArray(source.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < source.size) {
                pair[0] = source[cursor.position]
                pair[1] = source[cursor.position + 1]
                // sum falls by 40503 in each of the 16 rounds, so it ends at 58224 - 648048 =
                // -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The mix is (first + sum) XOR ((first shl 4) + the derived key char).
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val firstKey = firstCallKey
                    val methodCache = CommonConfigBuilder.methodCache
                    // Each half-round calls a static method that takes four ints (other value,
                    // mix, shift, key) and returns the Char that replaces the other half of the
                    // pair.
                    val newSecond = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = firstShift
                        args[1] = firstMix
                        args[0] = second.code
                        // Both half-rounds share cache key 450110991, so whichever half resolves
                        // the method first serves every later call.
                        var method = methodCache.get(450110991)
                        if (method == null) {
                            val clazz = CommonConfigBuilder.resolveClass(
                                TextUtils.getTrimmedLength("") + 37,
                                (26629 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                (Process.myPid() shr 22) + 3085
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            // All-zero arguments give decodeName a lastIndex of 0, so the name is
                            // one char built without reading the table.
                            val name = decodeName(b, b1, b1.toShort())
                            val intType = Int::class.javaPrimitiveType
                            method = clazz.getMethod(name, intType, intType, intType, intType)
                            methodCache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the invocation wrapper so callers see the exception the invoked
                        // method threw, and rethrows the wrapper itself when it has no cause.
                        throw e.cause ?: e
                    }
                    // pair[1] is replaced before secondMix is computed, so the second half-round
                    // uses the new value; reversing these steps changes the output.
                    pair[1] = newSecond
                    val firstAfter = pair[0]
                    val secondMix = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val secondKey = secondCallKey
                    val newFirst = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = secondShift
                        args[1] = secondMix
                        args[0] = firstAfter.code
                        var method = methodCache.get(450110991)
                        if (method == null) {
                            val clazz = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                                (ExpandableListView.getPackedPositionType(0L) + 26629).toChar(),
                                3085 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = decodeName(b, b1, b1.toShort())
                            val intType = Int::class.javaPrimitiveType
                            method = clazz.getMethod(name, intType, intType, intType, intType)
                            methodCache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                    round++
                    decodeState = (decodeSeed + 71) % 128
                }
                val position = cursor.position
                // The pair is stored at the current position before the cursor call below moves
                // it.
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // The outer loop ends only if this call, which gets the cursor as both arguments,
                // moves cursor.position to at least source.size.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(2107310261)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val clazz = CommonConfigBuilder.resolveClass(
                            38 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (TextUtils.indexOf("", "", 0) + 26629).toChar(),
                            3085 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        // With lookupSeed at 17, b is 1 and b1 is 0, so decodeName gets lastIndex
                        // 0 and returns a one-char name.
                        val b = (lookupSeed and 7).toByte()
                        val b1 = (b - 1).toByte()
                        method = clazz.getMethod(decodeName(b, b1, b1.toShort()), Any::class.java, Any::class.java)
                        methodCache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed decoded.size, or the String constructor throws an index
            // exception.
            out[0] = String(decoded, 0, length)
        }

        // Builds a member name from the lookup table, starting at an offset derived from the arguments.
        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            // Output has s * 2 + 1 bytes, so s = 2 gives 5. The first byte is b * 6 + 108, and
            // each later byte subtracts the table entry at the next index, starting from b1 * 3 +
            // 4.
            var current = b * 6 + 108
            var index = b1 * 3 + 4
            val lastIndex = s * 2
            val table = lookupBytes
            val out = ByteArray(lastIndex + 1)
            var step: Int
            var written: Int
            // With no table, the loop writes the first byte after subtracting lastIndex. A
            // lastIndex of 0 returns one byte, and a larger one reaches table!! and throws.
            if (table == null) {
                step = lastIndex
                written = 0
            } else {
                val at = 0
                out[at] = current.toByte()
                written = at + 1
                if (at == lastIndex) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned code, so negative
                    // bytes from toByte come back as 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                step = table[index].toInt()
            }
            while (true) {
                index++
                current += -step
                val at = written
                out[at] = current.toByte()
                written = at + 1
                if (at == lastIndex) {
                    break
                }
                step = table!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        private fun initLookupTable() {
            // An empty table still works for one-char names, because decodeName returns at
            // lastIndex 0 before indexing the table.
            lookupBytes = byteArrayOf()
            lookupSeed = 17
        }
    }
}
