/*
 * Holds a title resource id and a progress value, and builds its text form from three pieces of
 * text produced at run time instead of literals. toString asks decode for a prefix, a separator
 * and a suffix, each cut to a length computed from platform values, and places the title id and
 * the progress between them. decode runs a two-char block transform of 16 rounds over its input,
 * reaching the round function and the cursor step by reflection through CommonConfigBuilder and
 * keeping each Method in its shared methodCache. methodName builds the reflected method names from
 * nameTable.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * Equality, hashCode and copy come from the data class and use both fields; only toString is
 * written by hand.
 */
data class AnalyzingDocumentModel(
    val titleResId: Int,
    val progress: Float
) {
    /**
     * Each decode call hands its text back in slot 0 of a one-element array, which is then cast to
     * String and interned before being appended.
     */
    override fun toString(): String {
        val titleResId = this.titleResId
        val progress = this.progress
        val builder = StringBuilder(70)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign of the global action key timeout (-1, 0 or 1) is added to 33, so a positive
        // timeout gives a prefix length of 34 and zero gives 33.
        val prefixLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33
        val prefix = arrayOfNulls<Any>(1)
        decode("", prefixLength, prefix)
        val withTitle = builder.append((prefix[0] as String).intern()).append(titleResId)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position is subtracted from 10: a positive value gives 9, zero
        // gives 10 and a negative value gives 11.
        val separatorLength = 10 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val separator = arrayOfNulls<Any>(1)
        decode("", separatorLength, separator)
        val withProgress = withTitle.append((separator[0] as String).intern()).append(progress)
        // Shifting the pressed state duration right by 16 gives 0 for any duration below 65536, so
        // the suffix length is then 1.
        val suffixLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
        val suffix = arrayOfNulls<Any>(1)
        decode("", suffixLength, suffix)
        return withProgress.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * keyPart0 and keyPart2 are masked into the shifted-left terms of the two half-rounds,
         * while keyPart1 and keyPart3 go to the reflected round function as its last argument.
         */
        private val keyPart0 = '\udecf'
        private val keyPart1 = '\u9732'
        private val keyPart2 = '\u9129'
        private val keyPart3 = '\u249e'
        /**
         * methodName reads this table only when its second argument is nonzero; every call here
         * passes 0, so no entry is read.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        // Decodes the encoded text block by block in 16 rounds; the round function and the
        // cursor step are looked up by reflection and cached in CommonConfigBuilder.methodCache.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            val source = encoded.toCharArray()
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            // Only the reflected step method changes cursor.index, so the loop ends only if that
            // call moves the index forward.
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < source.size) {
                val position = cursor.index
                block[0] = source[position]
                block[1] = source[position + 1]
                // sum drops by 40503 after each round in Int arithmetic: it is 58224 in round 0,
                // 17721 in round 1 and -22782 in round 2.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (keyPart0.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val cache = CommonConfigBuilder.methodCache
                    val newRight: Char
                    try {
                        // Both half-rounds use cache key 450110991, so whichever half finds it
                        // empty resolves the holder class and stores the four-int method for the
                        // other.
                        var method = cache.get(450110991)
                        if (method == null) {
                            val classId = 37 - ExpandableListView.getPackedPositionType(0L)
                            val classKey = (26629 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val holder = CommonConfigBuilder.resolveClass(
                                classId, classKey,
                                3085 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = holder.getMethod(methodName(0, 0, -1), intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        // invoke gets null as its receiver, so the method has to be static; its
                        // Char result becomes the new right half.
                        newRight = (method as Method).invoke(null, right.code, leftMix, leftShift, keyPart1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps what the invoked method throws in an
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    // The right half is stored before the second half-round, so rightMix and
                    // rightShift are computed from the new value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyPart2.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method = cache.get(450110991)
                        if (method == null) {
                            val classId = 37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val classKey = (26629 - TextUtils.indexOf("", "")).toChar()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val holder = CommonConfigBuilder.resolveClass(
                                classId, classKey,
                                3085 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = holder.getMethod(methodName(0, 0, -1), intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, keyPart3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val index = cursor.index
                // Each finished block is written back at the position it was read from, before the
                // cursor step runs.
                result[index] = block[0]
                result[index + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The cursor step has its own cache key and takes two Object parameters; it is
                    // given the same cursor for both.
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val classId = TextUtils.getOffsetAfter("", 0) + 37
                        val classKey = (TextUtils.indexOf("", "") + 26629).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holder = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            3084 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        ) as Class<*>
                        method = holder.getMethod(methodName(1, 0, -1), Any::class.java, Any::class.java)
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length has to stay within the decoded size.
            out[0] = String(result, 0, length)
        }

        /**
         * The first char code is first * 6 + 108, plus the adjusted offset only when nameTable is
         * null; each later char adds the next table byte to the running value, so first 0 gives
         * code 108 and first 1 gives 114.
         */
        private fun methodName(first: Short, second: Short, offset: Int): String {
            var tableIndex = offset + 4
            var value = first * 6 + 108
            val table = nameTable
            val last = second * 3
            val bytes = ByteArray(last + 1)
            if (table == null) {
                value += tableIndex
            }
            var i = 0
            bytes[i] = value.toByte()
            while (i != last) {
                tableIndex++
                i++
                value += table!![tableIndex]
                bytes[i] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
