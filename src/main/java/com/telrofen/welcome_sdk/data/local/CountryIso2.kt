/*
 * Turns a JSON array of country records into CountryIso2 values that each hold a code, name, flag
 * and phone prefix, and rebuilds the JSON keys and toString labels at runtime instead of storing
 * them as plain literals. parse gets each key from decodeString, and toString gets its labels from
 * decodeChars. Both helpers resolve their reflective worker methods once and keep them in
 * CommonConfigBuilder.methodCache. The companion init must fill nameBytes, keys and tableA before
 * either helper runs. Shared round/step counters, always stepped modulo 128, are advanced by the
 * accessors, equals, getHash and toString, and their parity picks a branch.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import org.json.JSONArray
import timber.log.Timber

/**
 * Holds one country row in four private, read-only fields; equals and hashCode both work from
 * these four values alone.
 */
class CountryIso2 (
    private val code: String,
    private val name: String,
    private val flag: String,
    private val phonePrefix: String
) {
    /**
     * Shared by every instance: byte tables read by the name builders, the key table for
     * decodeChars, and counter pairs that each method steps as (other + constant) % 128.
     */
    companion object {
        /**
         * Read by methodName as a run of signed byte deltas; when it is null, methodName changes
         * its starting value instead.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source table for decodeChars, which converts it into new arrays on each call and never
         * writes back to it.
         */
        private var keys: IntArray? = null
        private var keyRound = 0
        private var keyStep = 1
        /**
         * Used by getName, getCode, getFlag, equals, getHash, toString and init; each one writes
         * one of the pair from the other, so the call order sets the parity every later branch
         * sees.
         */
        private var accessRound = 0
        private var accessStep = 1

        /**
         * Delta table read by decodeName; decodeString also reads its fourth entry directly.
         */
        private var tableA: ByteArray? = null
        private var tableSeed = 0
        private var charRound = 0
        private var charStep = 1
        private var parseRound = 0
        private var parseStep = 1
        /**
         * These three are combined with xorKey into every character that decodeString produces;
         * they are never reassigned.
         */
        private var keyLong: Long = -6347918340708178871
        private var keyInt = -555293623
        private var keyChar = '\u36ee'

        /**
         * Runs once, on first use of the companion, so the tables are set before parse or toString
         * can reach decodeName, methodName or decodeChars.
         */
        init {
            initNameBytes()
            resetKeys()
            // With accessStep at its initial 1, step is 20, so accessRound starts at 20 and the
            // odd branch below is skipped.
            val step = accessStep + 19
            accessRound = step % 128
            if (step % 2 != 0) {
                31 / 0
            }
            initTableA()
        }

        private fun resetKeys() {
            keys = intArrayOf()
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 116
        }

        private fun initTableA() {
            tableA = byteArrayOf()
            tableSeed = 58
        }

        /**
         * Returns one CountryIso2 per array element, reading the four strings in the order code,
         * name, flag, phonePrefix. An exception while reading the length returns an empty list. A
         * failure mid-loop is logged and ends the loop, so a bad element at index 3 yields the
         * three rows built before it.
         */
        @JvmStatic
        fun parse(json: JSONArray): List<CountryIso2> {
            val list = mutableListOf<CountryIso2>()

            val length = try {
                json.length()
            } catch (ex: Exception) {
                Timber.e(ex)
                return list
            }
            var i = 0

            // One try covers the whole loop, so a bad element stops parsing instead of being
            // skipped.
            try {
                while (i < length) {
                    val obj = json.getJSONObject(i)

                    // For any double-tap timeout and fling velocity below 65536, the shifts give
                    // 0, so the shift is 0 and the mask is 39691.
                    val firstShift = ViewConfiguration.getDoubleTapTimeout() shr 16
                    val firstMask = (39691 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                    val firstKey = arrayOfNulls<Any>(1)
                    // decodeString writes its result into firstKey[0]; that string is interned and
                    // used as the JSON key for the code.
                    decodeString("\u0000\u0000\u0000\u0000", firstShift, firstMask, "", "", firstKey)
                    val code = obj.getString((firstKey[0] as String).intern())

                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    // A running process has positive CPU time, so the shift is 1 - 1 = 0;
                    // complexToFraction of 0 is 0.0, so the mask is 15598.
                    val secondShift = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val secondMask = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 15598).toChar()
                    val secondKey = arrayOfNulls<Any>(1)
                    decodeString("\u0000\u0000\u0000\u0000", secondShift, secondMask, "", "", secondKey)
                    val name = obj.getString((secondKey[0] as String).intern())

                    // lastIndexOf on an empty string finds nothing and returns -1, so the shift is
                    // 0; converting 0 quarter-seconds gives 0.0, so the mask is 23747.
                    val thirdShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val thirdMask = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23747).toChar()
                    val thirdKey = arrayOfNulls<Any>(1)
                    decodeString("\u0000\u0000\u0000\u0000", thirdShift, thirdMask, "", "", thirdKey)
                    val flag = obj.getString((thirdKey[0] as String).intern())

                    // Both shifts give 0 for slop and timeout values below 65536, so the shift is
                    // 0 and the mask is 45468.
                    val fourthShift = ViewConfiguration.getEdgeSlop() shr 16
                    val fourthMask = (45468 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                    val fourthKey = arrayOfNulls<Any>(1)
                    decodeString("\u0000\u0000\u0000\u0000", fourthShift, fourthMask, "", "", fourthKey)
                    val phonePrefix = obj.getString((fourthKey[0] as String).intern())

                    // A row is added only after all four getString calls succeed, so a missing key
                    // drops the whole element.
                    list.add(CountryIso2(code, name, flag, phonePrefix))
                    i++
                    parseRound = (parseStep + 101) % 128
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }

            return list
        }

        // Decodes an obfuscated string; failing reflective calls rethrow their wrapped cause.
        private fun decodeString(seed: String?, shift: Int, mask: Char, key: String?, data: String?, outArray: Array<Any?>) {
            // The charRound/charStep updates here and below only move the shared counters; none of
            // them feeds the decoded characters.
            var step = (charStep + 77) % 128
            charRound = step
            // A null key, seed or data is kept as null here and then throws NullPointerException
            // at the !! below.
            val dataChars: CharArray?
            if (data != null) {
                step += 111
                charStep = step % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                charStep = (charRound + 123) % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val seedChars: CharArray?
            if (seed != null) {
                charRound = (charStep + 7) % 128
                seedChars = seed.toCharArray()
            } else {
                seedChars = null
            }

            val cursor = CharCursor()
            val keyLength = keyChars!!.size
            // Key and seed are copied so that the per-call changes below never touch the caller's
            // strings.
            val keyCopy = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            // Folds mask into the first key character and adds shift to the third seed character,
            // so the same literals decode differently for each caller.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            seedCopy[2] = (seedCopy[2].code + shift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // One result character is produced per data character, so the output is exactly as
            // long as data.
            cursor.position = 0
            charStep = (charRound + 29) % 128

            while (cursor.position < dataLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each worker method is looked up by a fixed integer key and resolved with
                    // resolveClass and getMethod only on a miss, then stored, so later characters
                    // and calls reuse it.
                    val cache = CommonConfigBuilder.methodCache
                    var firstMethod = cache[-741942535]
                    if (firstMethod == null) {
                        val classIndex = TextUtils.lastIndexOf("", '0') + 46
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val uptime = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.resolveClass(
                            classIndex,
                            ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 4877).toChar(),
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 3303
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameShift = (nameBase - 1).toByte()
                        firstMethod = type.getMethod(
                            decodeName(nameBase.toInt(), nameShift, (-nameShift).toByte().toInt()),
                            Any::class.java
                        )
                        cache[-741942535] = firstMethod
                    }
                    // The two indices returned for the current cursor choose which seed and key
                    // slots this step reads and overwrites.
                    firstIndex = (firstMethod as Method).invoke(null, cursor) as Int

                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val classIndex = 79 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val classMask = (MotionEvent.axisFromString("") + 12797).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classIndex,
                            classMask,
                            876 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameShift = (nameBase - 1).toByte()
                        secondMethod = type.getMethod(
                            decodeName(nameBase.toInt(), nameShift, (nameShift + 1).toByte().toInt()),
                            Any::class.java
                        )
                        cache[-926250207] = secondMethod
                    }
                    secondIndex = (secondMethod as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // position % 4 cycles through the first four key characters, for example position
                // 5 uses keyCopy[1], so the key must have at least four characters.
                val mixValue = keyCopy[cursor.position % 4].code * 32718
                val seedChar = seedCopy[firstIndex]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1287371856]
                    if (method == null) {
                        val classIndex = ExpandableListView.getPackedPositionType(0L) + 77
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = CommonConfigBuilder.resolveClass(
                            classIndex,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            3799 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val parameterTypes = arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        method = type.getMethod("", *parameterTypes)
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, cursor, mixValue, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val nextValue = keyCopy[secondIndex].code * 32718
                val nextSeedChar = seedCopy[firstIndex]
                val replacement: Char = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1881309358]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.green(0) + 37,
                            KeyEvent.keyCodeFromString("").toChar(),
                            3468 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val methodName = decodeName(nameBase.toInt(), (nameBase - 1).toByte(), tableA!![3].toInt())
                        val parameterTypes = arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        method = type.getMethod(methodName, *parameterTypes)
                        cache[-1881309358] = method
                    }
                    (method as Method).invoke(null, nextValue, nextSeedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The seed and key copies are rewritten at secondIndex on every step, so each
                // character depends on all the steps before it.
                seedCopy[secondIndex] = replacement
                keyCopy[secondIndex] = cursor.current
                val current = keyCopy[secondIndex]
                val position = cursor.position
                // The result is cut to a 16-bit Char, so only the low 16 bits of each term below
                // matter, including those of the 64-bit keyLong xor xorKey.
                val xorKey: Long = 0xA7E7A9E6DEE6E449UL.toLong()
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (keyLong xor xorKey)
                        xor (keyInt.toLong() xor xorKey).toInt().toLong()
                        xor (keyChar.code.toLong() xor xorKey).toInt().toChar().code.toLong()).toInt().toChar()
                // The cursor is advanced here only after the slot at position is written; this is
                // what ends the while loop.
                cursor.position = position + 1
            }

            // The method returns its result through outArray[0] rather than a return value.
            outArray[0] = String(result)
        }

        /**
         * Builds a byte string of bitsCount * 3 + 1 bytes. The first byte is offset + 112, and
         * each later byte subtracts the next tableA entry, starting at index startChar + 5. For
         * example, bitsCount 0 gives one byte and tableA is never read.
         */
        private fun decodeName(bitsCount: Int, startChar: Byte, offset: Int): String {
            val totalLength = bitsCount * 3
            val table = tableA
            var keyIndex = offset + 112
            var cursor = startChar + 4
            val built = ByteArray(totalLength + 1)
            var index = -1

            // With no table, the start value is moved by cursor - totalLength; the table is then
            // read only if more than one byte is needed.
            if (table == null) {
                keyIndex = cursor + -totalLength
            }

            while (true) {
                index += 1
                built[index] = keyIndex.toByte()

                if (index == totalLength) {
                    // ISO-8859-1 maps each byte to one char in 0..255, so the string length equals
                    // the byte count.
                    return String(built, Charsets.ISO_8859_1)
                }

                cursor += 1
                keyIndex += -table!![cursor]
            }
        }

        /**
         * Builds a byte string starting at 68 - base and adds one nameBytes delta per extra byte.
         * Each shown caller passes count 0, so the loop returns after the first byte, nameBytes is
         * not read, and base alone picks the byte.
         */
        private fun methodName(base: Short, shift: Int, count: Short): String {
            val table = nameBytes
            val span = count * 3
            var value = 68 - base
            var cursor = 3 - shift * 3
            val built = ByteArray(1 - span)
            val last = 0 - span
            var index = 0

            if (table == null) {
                value += cursor
            }

            while (true) {
                built[index] = value.toByte()
                cursor++
                if (index == last) {
                    return String(built, Charsets.ISO_8859_1)
                }
                index++
                value += table!![cursor]
            }
        }

        // Decodes a string packed into int blocks with the key table; failing reflective calls rethrow their wrapped cause.
        private fun decodeChars(keyArr: IntArray, resultSize: Int, outArray: Array<Any?>) {
            // Holds the two 32-bit halves being transformed and the position in keyArr that drives
            // the output loop.
            val destBuffer = BlockCursor()
            val outputChunk = CharArray(4)
            // Each int pair at position p fills chars 2p to 2p+3, so a 2n buffer fits the last
            // pair at p = n - 2.
            val builtString = CharArray(keyArr.size * 2)

            // This first conversion is used only for its length at the next step; both parity
            // branches allocate the same array and differ only in how keyRound is set.
            var generatedKeys = keys
            if (generatedKeys != null) {
                val source: IntArray = generatedKeys
                val step = keyStep + 105
                keyRound = step % 128
                val length: Int
                val converted: IntArray
                if (step % 2 != 0) {
                    length = source.size
                    converted = IntArray(length)
                } else {
                    length = source.size
                    converted = IntArray(length)
                }
                for (i in 0 until length) {
                    val raw = source[i]
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = CommonConfigBuilder.resolveClass(
                                51 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                TextUtils.getTrimmedLength("") + 746
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameShift: Byte = nameBase
                            method = type.getMethod(
                                methodName(nameBase.toShort(), nameShift.toInt(), nameShift.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, raw) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                generatedKeys = converted
            }

            // Conversion keeps length, so this equals keys.size; a null keys table throws here.
            val length = generatedKeys!!.size
            val decodeArray = IntArray(length)
            // Converts keys again; this result, not the first, becomes the working subkeys in
            // decodeArray.
            var sourceKeys = keys
            if (sourceKeys != null) {
                val source: IntArray = sourceKeys
                keyStep = (keyRound + 89) % 128
                val sourceLength = source.size
                val converted = IntArray(sourceLength)
                var index = 0
                while (index < sourceLength) {
                    val step = keyStep + 91
                    keyRound = step % 128
                    if (step % 2 != 0) {
                        val raw = source[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val type = CommonConfigBuilder.resolveClass(
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 50,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    746 - View.MeasureSpec.getMode(0)
                                ) as Class<*>
                                val nameBase: Byte = 0
                                val nameShift: Byte = nameBase
                                method = type.getMethod(
                                    methodName(nameBase.toShort(), nameShift.toInt(), nameShift.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, raw) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = value
                        index = 0
                    } else {
                        val raw = source[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    Drawable.resolveOpacity(0, 0) + 51,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 746
                                ) as Class<*>
                                val nameBase: Byte = 0
                                val nameShift: Byte = nameBase
                                method = type.getMethod(
                                    methodName(nameBase.toShort(), nameShift.toInt(), nameShift.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, raw) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = value
                        index++
                    }
                }
                sourceKeys = converted
            }
            // Only the first length converted entries are copied, which is all of them because
            // both conversions preserve size.
            System.arraycopy(sourceKeys, 0, decodeArray, 0, length)

            // Resetting position makes each call start at the first int of keyArr whatever an
            // earlier call left behind.
            destBuffer.position = 0

            while (true) {
                val position = destBuffer.position
                if (position >= keyArr.size) break

                keyRound = (keyStep + 119) % 128
                // Each int is split into its high and low 16 bits and rejoined, so left equals
                // packed even for negative values; for example 0x00010002 gives high 1, low 2 and
                // left 65538.
                val packed = keyArr[position]
                val high = (packed shr 16).toChar()
                outputChunk[0] = high
                val low = packed.toChar()
                outputChunk[1] = low
                // The next int is read as the right half, so keyArr must have an even length or
                // this read runs past its end.
                val nextHigh = (keyArr[position + 1] shr 16).toChar()
                outputChunk[2] = nextHigh
                val nextLow = keyArr[position + 1].toChar()
                outputChunk[3] = nextLow
                destBuffer.left = (high.code shl 16) + low.code
                destBuffer.right = (nextHigh.code shl 16) + nextLow.code
                // The subkeys are reordered before the rounds and again after them, so each block
                // sees decodeArray in a state left by the previous one.
                BlockCursor.reorderKeys(decodeArray)

                // Sixteen rounds: left is XORed with a subkey, the worker's result becomes the new
                // right, and the old right becomes left, so decodeArray needs at least 18 entries.
                for (round in 0 until 16) {
                    destBuffer.left = destBuffer.left xor decodeArray[round]
                    val mixed = BlockCursor.substitute(destBuffer.left)
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                View.getDefaultSize(0, 0) + 51,
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 746
                            ) as Class<*>
                            val nameBase: Byte = 3
                            val nameShift = (nameBase - 3).toByte()
                            method = type.getMethod(
                                methodName(nameBase.toShort(), nameShift.toInt(), nameShift.toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, destBuffer, mixed, destBuffer, destBuffer) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    destBuffer.left = destBuffer.right
                    destBuffer.right = value
                }

                // Undoes the last swap, then whitens right with subkey 16 and left with subkey 17.
                val oldLeft = destBuffer.left
                destBuffer.left = destBuffer.right
                val newLeft = destBuffer.left
                destBuffer.right = oldLeft
                val finalRight = oldLeft xor decodeArray[16]
                destBuffer.right = finalRight
                val finalLeft = newLeft xor decodeArray[17]
                destBuffer.left = finalLeft
                // Each half is written back as high then low 16 bits, the same order in which it
                // was read.
                outputChunk[0] = (finalLeft ushr 16).toChar()
                outputChunk[1] = finalLeft.toChar()
                outputChunk[2] = (finalRight ushr 16).toChar()
                outputChunk[3] = finalRight.toChar()
                BlockCursor.reorderKeys(decodeArray)

                val offset = destBuffer.position
                builtString[offset * 2] = outputChunk[0]
                builtString[offset * 2 + 1] = outputChunk[1]
                builtString[offset * 2 + 2] = outputChunk[2]
                builtString[offset * 2 + 3] = outputChunk[3]

                // The return value is ignored. The loop ends only when destBuffer.position reaches
                // keyArr.size, and the shown code changes position only through the reflective
                // calls that receive destBuffer.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 50,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            3217 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        val nameBase: Byte = 2
                        val nameShift = (nameBase - 2).toByte()
                        method = type.getMethod(
                            methodName(nameBase.toShort(), nameShift.toInt(), nameShift.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, destBuffer, destBuffer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first resultSize chars are kept; for example two ints give four chars, and
            // resultSize 1 keeps just the first.
            outArray[0] = String(builtString, 0, resultSize)
        }

        /**
         * Reads only objs[0], and the parity of accessStep + 39 picks the formula. Under the even
         * branch the four field hashes are combined with multiplier 31: if each were 1, the result
         * is ((1*31+1)*31+1)*31+1 = 30784. That branch depends only on field values, so equal
         * objects hash equally.
         */
        @JvmStatic
        fun getHash(objs: Array<Any?>, seed: Int, seedComplement: Int, identity: Int): Any {
            val country = objs[0] as CountryIso2
            val step = accessStep + 39
            accessRound = step % 128
            return if (step % 2 != 0) {
                (((country.code.hashCode() shl 96 ushr country.name.hashCode()) + 64 shr country.flag.hashCode()) - 52) /
                        country.phonePrefix.hashCode()
            } else {
                ((country.code.hashCode() * 31 + country.name.hashCode()) * 31 + country.flag.hashCode()) * 31 +
                        country.phonePrefix.hashCode()
            }
        }
    }

    /**
     * Always returns name; the call also sets accessStep from accessRound + 9, which changes the
     * parity later methods see.
     */
    fun getName(): String {
        val step = accessRound + 9
        accessStep = step % 128
        val value: String
        if (step % 2 == 0) {
            value = name
            0 / 0
        } else {
            value = name
        }
        return value
    }

    /**
     * Steps accessRound and then accessStep twice, once from step and once from round + 39, before
     * returning code.
     */
    fun getCode(): String {
        val step = accessStep + 85
        var round = step % 128
        accessRound = round
        val value: String
        if (step % 2 != 0) {
            value = code
            97 / 0
        } else {
            value = code
        }
        round += 39
        accessStep = round % 128
        if (round % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * accessStep is updated before the identity check, so every call moves the counter, even when
     * other is this. Fields are compared in the order code, name, flag, phonePrefix, and the first
     * difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        accessStep = (accessRound + 63) % 128
        if (this === other) return true
        if (other !is CountryIso2) return false
        if (code != other.code) return false
        if (name == other.name) {
            if (flag != other.flag) return false
            if (phonePrefix != other.phonePrefix) {
                accessRound = (accessStep + 49) % 128
                return false
            }
            return true
        }
        return false
    }

    /**
     * Returns flag and sets accessRound from accessStep + 63.
     */
    fun getFlag(): String {
        val step = accessStep + 63
        accessRound = step % 128
        val value: String
        if (step % 2 != 0) {
            value = flag
            68 / 0
        } else {
            value = flag
        }
        return value
    }

    /**
     * Wraps this in a one-element array because getHash casts objs[0] to CountryIso2.
     */
    override fun hashCode(): Int {
        val hashingPair = arrayOf<Any?>(this)

        val intSum = 15096212
        val intComplement = -intSum

        val objHash = System.identityHashCode(this)

        val retVal = getHash(hashingPair, intSum, intComplement, objHash) as Int
        return retVal
    }

    /**
     * Writes label and value pairs for code, name, flag and phonePrefix, then a closing piece;
     * each label comes from decodeChars through a one-slot array.
     */
    override fun toString(): String {
        val code = this.code
        val name = this.name
        val flag = this.flag
        val phonePrefix = this.phonePrefix
        val builder = StringBuilder(110)

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0, so this length is 17.
        val firstLength = 17 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val first = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), firstLength, first)
        builder.append((first[0] as String).intern()).append(code)

        // The pressed-state duration and maximum key code are far below 65536, so both shifts give
        // 0 and both lengths are 7.
        val secondLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 7
        val second = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), secondLength, second)
        builder.append((second[0] as String).intern()).append(name)

        val thirdLength = (KeyEvent.getMaxKeyCode() shr 16) + 7
        val third = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), thirdLength, third)
        builder.append((third[0] as String).intern()).append(flag)

        // getSize(0) is 0, so this length is 14; on the next label, indexOf("", "") is 0, so its
        // length is 1.
        val fourthLength = 14 - View.MeasureSpec.getSize(0)
        val fourth = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), fourthLength, fourth)
        builder.append((fourth[0] as String).intern()).append(phonePrefix)

        val fifthLength = 1 - TextUtils.indexOf("", "")
        val fifth = arrayOfNulls<Any>(1)
        // This is the only call with a non-empty input: two ints form one block, which gives four
        // chars, and its length of 1 keeps the first.
        decodeChars(intArrayOf(-1034080482, -2113182204), fifthLength, fifth)
        val result = builder.append((fifth[0] as String).intern()).toString()

        // Like the accessors, toString steps a shared counter, so printing an object changes the
        // branches later calls take.
        accessRound = (accessStep + 11) % 128
        return result
    }
}
