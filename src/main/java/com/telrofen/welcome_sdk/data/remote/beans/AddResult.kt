/*
 * Holds two boolean flags from a remote result, with value equality, a text form and a JSON
 * factory. fromJson reads each flag with optBoolean under a key built by decryptKey, and toString
 * joins the flags with three text pieces built by decryptString. Both decoders write their output
 * into a one-element array and find helper methods by reflection. Each found Method is stored in
 * CommonConfigBuilder.methodCache under a fixed integer, so later calls skip the lookup. The
 * companion init fills the tables and flags that the decoders read before either can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyCursor
import com.telrofen.welcome_sdk.TextCursor
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Immutable value type: both flags are vals set once in the constructor, so equals and hashCode
 * stay stable for the object's lifetime.
 */
class AddResult(
    val classificationFlag: Boolean,
    val readabilityFlag: Boolean
) {
    /**
     * Equal only when both objects are AddResult instances and both pairs of flags match; the
     * identity check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddResult) return false

        if (classificationFlag != other.classificationFlag) return false
        // The double negation returns true exactly when the readability flags are equal.
        return !(readabilityFlag != other.readabilityFlag)
    }

    /**
     * Maps each flag to 0 or 1 and combines them with the multiplier 31, so the results are 0, 1,
     * 31 or 32. For example, (true, false) gives 31 and (false, true) gives 1, so all four flag
     * pairs hash differently.
     */
    override fun hashCode(): Int {
        val classificationFlagResult = if (classificationFlag) 1 else 0
        val readabilityFlagResult: Int
        readabilityFlagResult = if (readabilityFlag) 1 else 0
        return classificationFlagResult * 31 + readabilityFlagResult
    }

    /**
     * Builds prefix, classification, separator, readability and suffix in that order; each text
     * piece is decoded into its own one-element array before it is appended.
     */
    override fun toString(): String {
        val classification = classificationFlag
        val readability = readabilityFlag
        // 50 is only the starting capacity; the builder grows if the pieces are longer.
        val builder = StringBuilder(50)
        // The decoder offset is a platform value plus a constant; in decryptString's first branch
        // it is added to each input byte to index the character table.
        val prefixOffset = KeyEvent.getModifierMetaStateMask().toByte() + 128
        val prefix = arrayOfNulls<Any>(1)
        decryptString(null, null, "", prefixOffset, prefix)
        // The cast to java.lang.String exposes intern(), which returns the canonical pooled
        // instance of the decoded piece.
        val withClassification = builder.append((prefix[0] as java.lang.String).intern()).append(classification)
        val separatorOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
        val separator = arrayOfNulls<Any>(1)
        decryptString(null, null, "", separatorOffset, separator)
        val withReadability = withClassification.append((separator[0] as java.lang.String).intern()).append(readability)
        val suffixOffset = 127 - TextUtils.getOffsetBefore("", 0)
        val suffix = arrayOfNulls<Any>(1)
        decryptString(null, null, "", suffixOffset, suffix)
        return withReadability.append((suffix[0] as java.lang.String).intern()).toString()
    }

    companion object {
        /**
         * Byte steps read by methodName to assemble reflective method names; the decoder loops
         * read entry 3 to choose their arguments.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameMarker: Int = 0
        /**
         * When non-null, decryptString maps every entry through a reflective helper into a fresh
         * array each call, so this field itself is never rewritten there.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflective helper once per decryptString call; the int it returns is
         * subtracted from every looked-up table character.
         */
        private var apiKey: Int = 0
        /**
         * Chooses decryptString's branch together with spoofMode; spoofMode is tested first, and
         * that branch leaves only by returning.
         */
        private var recognitionMode: Boolean = false
        private var spoofMode: Boolean = false

        private var encodedBytes: ByteArray? = null
        private var encodedMarker: Int = 0
        /**
         * Seeds KeyCursor.expand after an XOR with a fixed constant, and is also passed to every
         * per-character decode call in decryptKey.
         */
        private var seedKey: Long = 0

        internal fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameMarker = 91
        }

        internal fun initTables() {
            charTable = charArrayOf()
            apiKey = 1317680218
            recognitionMode = true
            spoofMode = true
        }

        internal fun initEncoded() {
            encodedBytes = ByteArray(0)
            encodedMarker = 119
        }

        /**
         * Runs on first use of the companion, so every field is set before fromJson or toString
         * reads it; seedKey is set after the three init calls.
         */
        init {
            initMethodNames()
            initTables()
            initEncoded()
            seedKey = 6_627_570_540_172_194_688L
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): AddResult? {
            // A null object yields null rather than a result with default flags.
            if (json == null) return null
            // The key offset is 1 minus the long-press timeout shifted right by 16 bits.
            val classificationKeyOffset = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val classificationKey = arrayOfNulls<Any>(1)
            decryptKey("", classificationKeyOffset, classificationKey)
            // optBoolean returns false when the key is missing or its value cannot be read as a
            // boolean, so missing fields never throw.
            val classification = json.optBoolean((classificationKey[0] as java.lang.String).intern())
            val readabilityKeyOffset = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val readabilityKey = arrayOfNulls<Any>(1)
            decryptKey("", readabilityKeyOffset, readabilityKey)
            val readability = json.optBoolean((readabilityKey[0] as java.lang.String).intern())
            return AddResult(classification, readability)
        }

        // Decodes a string through the character table and reflectively resolved helpers; the result lands in outBuffer[0].
        private fun decryptString(obfuscated: String?, codes: IntArray?, encoded: String?, offset: Int, outBuffer: Array<Any?>) {
            val dataBytes: ByteArray? = encoded?.let { (it as java.lang.String).getBytes("") }
            val obfChars: CharArray? = obfuscated?.toCharArray()
            val cursor = TextCursor()
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    val mappedChar = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // Checks the shared cache first, so the class is resolved and getMethod
                        // runs at most once per cache key.
                        var method = methodCache[74796453]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                            val target = CommonConfigBuilder.resolveClass(
                                frictionSign + 40,
                                TextUtils.indexOf("", "", 0).toChar(),
                                3611 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                            methodCache[74796453] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                table = mapped
            }
            // Computed once per call and reused for every output character below.
            val intValue = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[1504177578]
                if (method == null) {
                    val target = CommonConfigBuilder.resolveClass(
                        66 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        android.os.Process.getGidForName("") + 1927
                    ) as Class<*>
                    method = target.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    methodCache[1504177578] = method
                }
                (method as Method).invoke(null, apiKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The loop body never changes cursor.index itself; the loop ends only once the
            // reflective call, which receives the cursor twice, has moved the index to the length.
            if (spoofMode) {
                cursor.length = dataBytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        outBuffer[0] = String(result)
                        return
                    }
                    // Reads the input from the end: with 3 bytes, output index 0 reads byte 2,
                    // index 1 reads byte 1, and index 2 reads byte 0. Bytes are signed, so the
                    // offset must bring each one into the table's range.
                    length--
                    result[index] = (table!![dataBytes[length - index] + offset].code - intValue).toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                            val target = CommonConfigBuilder.resolveClass(
                                35 - frictionSign,
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2646
                            ) as Class<*>
                            // Entry 3 of methodNameBytes supplies both the start and the shift for
                            // the helper's name, with the shift wrapped to a signed byte.
                            val step = methodNameBytes!![3].toInt()
                            method = target.getMethod(
                                methodName(0, step, (step - 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk as the branch above, but over chars, with the offset subtracted
            // from each char code instead of added.
            if (recognitionMode) {
                cursor.length = obfChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        outBuffer[0] = String(result)
                        return
                    }
                    length--
                    result[index] = (table!![obfChars[length - index].code - offset].code - intValue).toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 34,
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                2646 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val step = methodNameBytes!![3].toInt()
                            method = target.getMethod(
                                methodName(0, step, (step - 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Fallback when neither mode flag is set; this loop advances cursor.index itself
            // instead of through a reflective call.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                var index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    break
                }
                length--
                result[index] = (table!![codes[length - index] - offset].code - intValue).toChar()
                index++
                cursor.index = index
            }
            outBuffer[0] = String(result)
        }

        // Builds a reflective method name from methodNameBytes.
        private fun methodName(size: Short, start: Int, shift: Int): String {
            // Writes size*4+1 bytes: the first is start+119, and each later byte adds the next
            // step from methodNameBytes, starting at index 4 - shift*4. With size 0 it returns a
            // single byte before reading the table.
            var index = 4 - shift * 4
            val last = size * 4
            var value = start + 119
            val source = methodNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = index + last
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char 0–255, so toByte wrapping is undone: a
                    // value of 200 becomes byte -56 and then char 200.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                position++
                value += step
                index++
            }
        }

        // Decodes a JSON key through the key stream; the result lands in outBuffer[0].
        private fun decryptKey(obfuscated: String?, offset: Int, outBuffer: Array<Any?>) {
            val obfChars: CharArray? = obfuscated?.toCharArray()
            val cursor = KeyCursor()
            val keyChars: CharArray = KeyCursor.expand(seedKey xor 0x8e22084c0e7873e5uL.toLong(), obfChars, offset)
            cursor.position = 4
            while (true) {
                val position = cursor.position
                if (position >= keyChars.size) {
                    break
                }
                // The relative index counts from 0 at the first char after the four leading ones,
                // and it is the index passed to the decode helper.
                val relative = position - 4
                cursor.offset = relative
                // Position p is mixed with leading char p % 4; for example, position 6 uses
                // keyChars[2] and position 9 uses keyChars[1].
                val mixed = (keyChars[position].code xor keyChars[position % 4].code).toLong()
                val index = relative.toLong()
                val seed = seedKey
                val methodCache = CommonConfigBuilder.methodCache
                val decoded = try {
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            View.MeasureSpec.getSize(0) + 79,
                            (48234 - Color.blue(0)).toChar(),
                            Color.alpha(0) + 445
                        ) as Class<*>
                        method = target.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, index, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyChars[position] = decoded
                // The position only advances through this reflective call on the cursor; the loop
                // stops once it reaches keyChars.size.
                try {
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val timeoutSign = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
                        val target = CommonConfigBuilder.resolveClass(
                            87 - (android.os.Process.myPid() shr 22),
                            (1 - timeoutSign).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 955
                        ) as Class<*>
                        method = target.getMethod(keyMethodName(0, -1, 0), Any::class.java, Any::class.java)
                        methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading chars; for example, 9 expanded chars give a 5-char result.
            outBuffer[0] = String(keyChars, 4, keyChars.size - 4)
        }

        // Builds a reflective method name from encodedBytes.
        private fun keyMethodName(size: Short, start: Byte, count: Byte): String {
            val source = encodedBytes
            var value = 116 - size * 4
            val last = count * 4
            var index = start + 4
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += source!![index]
            }
        }
    }
}
