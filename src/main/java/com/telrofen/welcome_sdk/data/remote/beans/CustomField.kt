/*
 * Holds a custom field as alias, name and FieldType, builds it from a JSONObject and renders it as
 * text, producing every JSON key and text fragment at run time instead of writing them out.
 * fromJson gets its three keys from shuffleDecode and passes the type value to
 * FieldType.fromString; toString joins four decodeString results with the properties. Both
 * decoders call helpers by reflection: they resolve a class through
 * CommonConfigBuilder.resolveClass, name the method with decodeName or decodeText, and cache the
 * Method in CommonConfigBuilder.reflectionCache under a fixed integer key. Top-level and companion
 * variables are shared mutable state that their initializers set up before first use.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ExitConfirmation
import com.telrofen.welcome_sdk.Localization
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Source bytes for decodeName. initEncoded sets this to an empty array, and decodeName reads from
 * it only when it must produce more than one character.
 */
private var encodedBytes: ByteArray? = null
private var encodedOffset = 0
/**
 * The three keys are never used raw. keyA is XORed with the fixed 64-bit constant to offset table
 * indexes and is also passed to the position helper. keyC is passed to the length helper and, once
 * XORed, biases a length read from a table. keyB is forwarded to the first-character helper.
 */
private var keyA = 0
private var keyB = 0
private var keyC = 0
/**
 * Byte table that decodeString reads characters from whenever it is non-null. initKeys sets it to
 * an empty array; shortTable, which stays null, is the source only when this is null.
 */
private var table: ByteArray? = null
private var shortTable: ShortArray? = null
/**
 * counterA and counterB step modulo 128 on many decodeString and shuffleDecode paths. The parity
 * of each sum picks between branches, for example whether a decoded copy starts at index 0 or 1.
 */
private var counterA = 0
private var counterB = 1
/**
 * stateA and stateB are shared with CustomField.equals, hashCode and toString, which also advance
 * them modulo 128. Every instance therefore moves the same two counters.
 */
private var stateA = 0
private var stateB = 1

/**
 * Kotlin runs this initializer after the top-level variables above get their declared values, so
 * initStatics can overwrite them. The keys and table are therefore set before any decodeString
 * call reads them.
 */
private val staticsReady: Boolean = initStatics()

/**
 * Fills the encoded bytes first, resets the four counters to 0 and 1, then sets the keys and
 * table. With stateB at 1, i becomes 92 and stateA becomes 92; 92 is even, so the parity branch is
 * skipped and the function returns true.
 */
private fun initStatics(): Boolean {
    initEncoded()
    counterA = 0
    counterB = 1
    stateA = 0
    stateB = 1
    initKeys()
    val i = stateB + 91
    stateA = i % 128
    if (i % 2 != 0) {
        4 / 0
    }
    return true
}

private fun initKeys() {
    keyA = -1457141024
    keyC = -524716014
    keyB = 2050312464
    table = ByteArray(0)
}

private fun initEncoded() {
    encodedBytes = ByteArray(0)
    encodedOffset = 105
}

/**
 * Declared to return RuntimeException so callers can write throw rethrow(e), which the compiler
 * accepts as a throw expression. It never returns; it rethrows the given Throwable unchanged,
 * whether checked or not.
 */
private fun rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}

/** Decodes one of the obfuscated string constants used by [CustomField.toString]. */
private fun decodeString(key: Int, mask: Byte, delta: Short, encodedLength: Int, start: Int, out: Array<Any?>) {
    // Produces one string in out[0]. It first asks a two-int helper for the length, reading it
    // from a table instead when the helper answers -1. It then walks the chosen table backwards
    // from state.index. The first character comes from a reflective helper, and each later one is
    // the previous character's code plus a table value adjusted by delta and mask.
    try {
        // state carries index, counter, current and previous between this loop and the
        // first-character helper, which receives the same object as its first argument.
        val state = ExitConfirmation()
        val builder = StringBuilder()
        val lengthKey = keyC
        // The length comes from a helper taking encodedLength and keyC. Its Method is resolved
        // once and cached under -1293342587, and the later position lookup reuses that same cache
        // entry.
        var length: Int = try {
            val args = arrayOf<Any?>(encodedLength, lengthKey)
            val cache = CommonConfigBuilder.reflectionCache
            var method = cache[-1293342587]
            if (method == null) {
                val ownerClass = CommonConfigBuilder.resolveClass(
                    39 - View.resolveSizeAndState(0, 0, 0),
                    (17520 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    2041 - AndroidCharacter.getMirror('0').code
                ) as Class<*>
                val nameBase = 0.toByte()
                val nameCount = nameBase
                val methodName = decodeName(nameBase, nameCount, nameCount)
                method = ownerClass.getMethod(methodName, Int::class.java, Int::class.java)
                cache[-1293342587] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps anything the helper throws in an InvocationTargetException.
            // Rethrowing the cause surfaces the helper's own exception, while an exception without
            // a cause, such as one from the lookup itself, propagates as it is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // A length of -1 means the length itself is stored in the tables
        val fromTable = if (length == -1) 1 else 0
        // fromTable is kept as 0 or 1 rather than a Boolean because it is added to the start index
        // further down. That shifts the backward walk by one when the length was read from a
        // table.
        if (fromTable != 0) {
            // This pass builds a copy of table through a one-int helper cached under -987807742.
            // The copy lives only in the local bytes and decides the branch below; later reads
            // still index table and shortTable directly.
            var bytes = table
            if (bytes != null) {
                // The parity of step picks whether the copy is filled from index 0 or index 1.
                // When it starts at 1, decoded[0] keeps its default of 0.
                val step = counterB + 1
                counterA = step % 128
                val size: Int
                val decoded: ByteArray
                var index: Int
                if (step % 2 != 0) {
                    size = bytes.size
                    decoded = ByteArray(size)
                    index = 1
                } else {
                    size = bytes.size
                    decoded = ByteArray(size)
                    index = 0
                }
                while (index < size) {
                    val turn = counterA + 31
                    counterB = turn % 128
                    if (turn % 2 == 0) {
                        val raw = bytes[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val ownerClass = CommonConfigBuilder.resolveClass(
                                    79 - TextUtils.getOffsetBefore("", 0),
                                    (11004 - android.os.Process.getGidForName("")).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 1580
                                ) as Class<*>
                                val nameCount = 0.toByte()
                                method = ownerClass.getMethod(decodeName(55.toByte(), nameCount, nameCount), Int::class.java)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = value
                        continue
                    }
                    val raw = bytes[index]
                    val value: Byte = try {
                        val args = arrayOf<Any?>(raw.toInt())
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-987807742]
                        if (method == null) {
                            val ownerClass = CommonConfigBuilder.resolveClass(
                                79 - TextUtils.getOffsetAfter("", 0),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 11005).toChar(),
                                1579 - Color.alpha(0)
                            ) as Class<*>
                            val nameCount = 0.toByte()
                            method = ownerClass.getMethod(decodeName(55.toByte(), nameCount, nameCount), Int::class.java)
                            cache[-987807742] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value
                    index++
                }
                bytes = decoded
            }
            if (bytes != null) {
                val source = table
                val indexKey = keyA
                // position is the helper's mapping of start together with keyA. The table byte at
                // that position is XORed with the constant, added to the XORed keyC and truncated
                // to a byte, which keeps the resulting length within -128..127.
                val position: Int = try {
                    val args = arrayOf<Any?>(start, indexKey)
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache[-1293342587]
                    if (method == null) {
                        val ownerClass = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 39,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520).toChar(),
                            1992 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val nameBase = 0.toByte()
                        val nameCount = nameBase
                        val methodName = decodeName(nameBase, nameCount, nameCount)
                        method = ownerClass.getMethod(methodName, Int::class.java, Int::class.java)
                        cache[-1293342587] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                length = ((source!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                        (keyC.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
            } else {
                // With no byte table, the length comes from shortTable at start plus the XORed
                // keyA. It is truncated through Short so that a negative stored value stays
                // negative.
                length = ((shortTable!![start + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                        xor 0x8c09094e0b97869L).toInt().toShort() +
                        (keyC.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips all decoding, so out[0] receives the empty string built
        // so far.
        if (length > 0) {
            // state.index is set to the table entry the backward walk begins at. For example,
            // start 10, length 4, a zero XORed keyA and fromTable 0 give 10 + 4 - 2 = 12.
            state.index = start + length - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt() + fromTable
            val maskKey = keyB
            // The first character comes from a four-argument helper given state, key, keyB and
            // builder. Its return value is cast back to StringBuilder, so anything else fails with
            // a ClassCastException. state.current is appended to that result and then becomes
            // previous for the running sum.
            val result: Any? = try {
                val args = arrayOf<Any?>(state, key, maskKey, builder)
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[1823500468]
                if (method == null) {
                    val ownerClass = CommonConfigBuilder.resolveClass(
                        32 - View.combineMeasuredStates(0, 0),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        View.MeasureSpec.getSize(0) + 2157
                    ) as Class<*>
                    val nameBase = encodedBytes!!.size.toByte()
                    val nameCount = (nameBase - 4).toByte()
                    val methodName = decodeName(nameBase, nameCount, nameCount)
                    method = ownerClass.getMethod(
                        methodName, Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    )
                    cache[1823500468] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current
            // A second copy of table is made here by XORing each byte with the constant. Only
            // whether it is null matters, and that is recorded in hasTable.
            var bytes = table
            if (bytes != null) {
                val step = counterB + 113
                counterA = step % 128
                val size: Int
                val decoded: ByteArray
                if (step % 2 != 0) {
                    size = bytes.size
                    decoded = ByteArray(size)
                } else {
                    size = bytes.size
                    decoded = ByteArray(size)
                }
                for (index in 0 until size) {
                    counterA = (counterB + 57) % 128
                    decoded[index] = (bytes[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                }
                bytes = decoded
            }
            // hasTable fixes the source for every remaining character: 1 reads table as bytes, and
            // 0 reads shortTable as shorts.
            val hasTable = if (bytes != null) 1 else 0
            var position = 1
            // state.counter mirrors position, and the loop stops once it reaches length. The
            // helper supplies one character and this loop supplies the other length - 1, each read
            // with state.index-- so entries are consumed from high to low.
            while (true) {
                state.counter = position
                if (state.counter >= length) {
                    break
                }
                val turn = counterA + 13
                counterB = turn % 128
                if (turn % 2 == 0) {
                    48 / 0
                    if (hasTable == 0) {
                        val shortValue = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((shortValue + delta).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val byteValue = (table!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((byteValue + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                } else if (hasTable == 0) {
                    // Each character is the previous character's code plus (value + delta) wrapped
                    // to 16 bits and XORed with mask. For example, previous 'A' (65), value 3,
                    // delta 2 and mask 0 give 65 + 5 = 70, which is 'F'.
                    val shortValue = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                    state.current = (state.previous.code + ((shortValue + delta).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    // The byte path works the same way but wraps value + delta to 8 bits, so sums
                    // above 127 turn negative: 120 + 10 gives 130, which becomes -126 before the
                    // XOR.
                    val byteValue = (table!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    state.current = (state.previous.code + ((byteValue + delta).toByte().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                // position is taken from state.counter rather than the local, so the next turn
                // follows whatever the state object records.
                position = state.counter + 1
            }
        }
        // Callers pass a one-element array and read index 0, casting the result to String.
        out[0] = builder.toString()
    } catch (undeclared: Throwable) {
        // Any Throwable, including checked ones, leaves through rethrow unchanged.
        throw rethrow(undeclared)
    }
}

/** Decodes a reflective method name from [encodedBytes]. */
private fun decodeName(base: Byte, count: Byte, start: Byte): String {
    // Builds 1 - 2*count characters. The first is base + 67 masked to 8 bits, and each later one
    // adds the next signed byte of encodedBytes, starting at index start*4 + 4. With count 0,
    // which every caller here except one passes, a single character is returned without touching
    // encodedBytes.
    val data = encodedBytes
    var value = base + 67
    var position = start * 4 + 4
    val doubled = count * 2
    val chars = CharArray(1 - doubled)
    val last = 0 - doubled
    var index: Int
    // When encodedBytes is null, the first value is shifted by last and position moves one
    // further. The single-character case still returns before any read.
    if (data == null) {
        index = 0
        position++
        value = last + value
    } else {
        index = 0
    }
    while (true) {
        // Masking with 0xff keeps each character in 0..255 whatever the running sum, which
        // negative bytes can push below zero.
        chars[index] = (value and 0xff).toChar()
        if (index == last) {
            return String(chars)
        }
        index++
        val step = data!![position]
        position++
        value += step
    }
}

/**
 * A custom field definition: its alias, name and [FieldType].
 */
class CustomField(
    private val alias: String,
    private val name: String,
    private val type: FieldType
) {

    /**
     * The companion keeps its own counters and encoded bytes separate from the top-level ones.
     * They serve fromJson, shuffleDecode and decodeText, so the two sets never interfere.
     */
    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0
        private var counterA = 0
        private var counterB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * seed is passed as the second int to the per-character helper in shuffleDecode. The init
         * block reassigns the same value it is declared with.
         */
        private var seed = -778713838

        /**
         * Runs when CustomField is first initialized, so the companion state is in place before
         * fromJson can call shuffleDecode.
         */
        init {
            initCompanionEncoded()
            counterA = 0
            counterB = 1
            stateC = 0
            stateD = 1
            seed = -778713838
        }

        private fun initCompanionEncoded() {
            encodedBytes = ByteArray(0)
            encodedOffset = 182
        }

        /**
         * Creates a CustomField by parsing a JSONObject.
         */
        @JvmStatic
        fun fromJson(obj: JSONObject): CustomField {
            // Tap and double-tap timeouts are far below 65536, so shifting them right by 16 gives
            // 0. That makes aliasRotation and aliasLength both 5.
            val aliasRotation = (android.view.ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
            val aliasLength = 5 - (android.view.ViewConfiguration.getTapTimeout() shr 16)
            val currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis()
            // Thread CPU time is never negative, so the three-way comparison yields 1 and
            // aliasOffset is 178.
            val aliasOffset = 179 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val aliasOut = arrayOfNulls<Any>(1)
            shuffleDecode(false, aliasRotation, aliasLength, aliasOffset, "", aliasOut)
            // optString returns an empty string for a missing key instead of throwing. An object
            // without one of the fields still produces a CustomField with that property empty.
            val alias = obj.optString((aliasOut[0] as String).intern())
            val nameRotation = (android.view.ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
            val nameLength = (android.view.ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
            val nameOffset = android.view.ExpandableListView.getPackedPositionGroup(0L) + 178
            val nameOut = arrayOfNulls<Any>(1)
            shuffleDecode(false, nameRotation, nameLength, nameOffset, "", nameOut)
            val name = obj.optString((nameOut[0] as String).intern())
            // TextUtils.indexOf on an empty string returns -1, so typeRotation is 2.
            // View.resolveSize(0, 0) returns 0, so typeLength is 4, and complexToFloat(0) is 0,
            // which leaves typeOffset at 186.
            val typeRotation = TextUtils.indexOf("", '0', 0) + 3
            val typeLength = 4 - android.view.View.resolveSize(0, 0)
            val complexToFloat = android.util.TypedValue.complexToFloat(0)
            val typeOffset = (if (complexToFloat > 0.0f) 1 else {
                if (complexToFloat == 0.0f) 0 else -1
            }) + 186
            val typeOut = arrayOfNulls<Any>(1)
            // Only the type key is decoded with reverse set, so its characters are rotated and
            // then reversed, while the alias and name keys are only rotated.
            shuffleDecode(true, typeRotation, typeLength, typeOffset, "", typeOut)
            val typeKey = obj.optString((typeOut[0] as String).intern())
            // FieldType.fromString receives the raw string, which may be empty; how an unknown or
            // empty value maps is decided by FieldType.
            val field = CustomField(alias, name, FieldType.fromString(typeKey))
            val next = stateC + 77
            stateD = next % 128
            if (next % 2 == 0) {
                72 / 0
            }
            return field
        }

        /** Decodes an obfuscated JSON key by shifting, rotating and optionally reversing its characters. */
        private fun shuffleDecode(reverse: Boolean, rotation: Int, length: Int, offset: Int, input: String, out: Array<Any?>) {
            // Writes length characters to out[0]. Each input character is shifted by offset,
            // passed with seed to a two-int helper whose Char result replaces it, and followed by
            // a call to a helper that receives state twice. The array is then rotated left by
            // rotation and, when reverse is set, reversed.
            try {
                counterA = (counterB + 97) % 128
                val inputChars: CharArray? = input.toCharArray()
                val state = Localization()
                var result = CharArray(length)
                state.counter = 0
                while (true) {
                    // The loop never increments state.counter itself. It ends only because the
                    // state helper called below advances the counter until it reaches length.
                    val index = state.counter
                    if (index < length) {
                        counterA = (counterB + 117) % 128
                        state.charValue = inputChars!![index].code
                        // The shift uses Char arithmetic, so an offset of 178 raises each code by
                        // 178 before the helper sees it.
                        val shifted = (offset + state.charValue).toChar()
                        result[index] = shifted
                        val key = seed
                        val cache = CommonConfigBuilder.reflectionCache
                        try {
                            val args = arrayOf<Any?>(shifted.code, key)
                            var method = cache[597457832]
                            if (method == null) {
                                val zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout()
                                val ownerClass = CommonConfigBuilder.resolveClass(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 44,
                                    (9460 - (android.view.ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    2397 - android.text.TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>
                                val nameCount = 0.toByte()
                                val nameStart = nameCount
                                val methodName = decodeText(nameCount.toInt(), nameStart, nameStart.toShort())
                                val parameterTypes = arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                method = ownerClass.getMethod(methodName, *parameterTypes)
                                cache[597457832] = method
                            }
                            // The helper's return is cast to Char, and that value, not the plain
                            // shifted code, is what ends up in result.
                            result[index] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = cache[182075930]
                            if (method == null) {
                                val classIndex = 47 - TextUtils.lastIndexOf("", '0', 0)
                                val convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout()
                                val ownerClass = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                    2533 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                val nameCount = 0.toByte()
                                val nameStart = nameCount
                                val methodName = decodeText(nameCount.toInt(), nameStart, (nameStart + 1).toByte().toShort())
                                method = ownerClass.getMethod(methodName, Any::class.java, Any::class.java)
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // Rotation moves the first rotation characters to the end, so length 5 and
                        // rotation 2 turn ABCDE into CDEAB. A rotation larger than length gives
                        // arraycopy a negative length and throws.
                        if (rotation > 0) {
                            state.shift = rotation
                            val rotated = CharArray(length)
                            System.arraycopy(result, 0, rotated, 0, length)
                            val tailLength = state.shift
                            System.arraycopy(rotated, 0, result, length - tailLength, tailLength)
                            val headStart = state.shift
                            System.arraycopy(rotated, headStart, result, 0, length - headStart)
                        }
                        // Reversal fills a new array from the end of result, turning CDEAB into
                        // BAEDC. It relies on the same state helper to advance state.counter, and
                        // result is replaced only after every index is filled.
                        if (reverse) {
                            val step = counterB + 37
                            counterA = step % 128
                            val reversed: CharArray = if (step % 2 != 0) CharArray(length) else CharArray(length)
                            state.counter = 0
                            while (true) {
                                val reverseIndex = state.counter
                                if (reverseIndex >= length) {
                                    result = reversed
                                    break
                                }
                                reversed[reverseIndex] = result[length - reverseIndex - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = CommonConfigBuilder.reflectionCache[182075930]
                                    if (method == null) {
                                        val ownerClass = CommonConfigBuilder.resolveClass(
                                            android.view.View.combineMeasuredStates(0, 0) + 48,
                                            android.view.ExpandableListView.getPackedPositionType(0L).toChar(),
                                            2531 - android.os.Process.getGidForName("")
                                        ) as Class<*>
                                        val nameCount = 0.toByte()
                                        val nameStart = nameCount
                                        method = ownerClass.getMethod(
                                            decodeText(nameCount.toInt(), nameStart, (nameStart + 1).toByte().toShort()),
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        CommonConfigBuilder.reflectionCache[182075930] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                        }
                        // out[0] is written only after rotation and reversal, so callers always
                        // read the final key.
                        out[0] = String(result)
                        return
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /** Decodes a reflective method name from the companion's [encodedBytes]. */
        private fun decodeText(count: Int, start: Byte, base: Short): String {
            // Builds count*4 + 1 characters. The first is base*3 + 98 masked to 8 bits, and each
            // later one subtracts the next signed byte of encodedBytes, starting at index start*2
            // + 4. Every caller here passes count 0, so one character is returned and the array is
            // never read.
            val length = count * 4 + 1
            var value = base * 3 + 98
            var position = start * 2 + 4
            val data = encodedBytes
            val chars = CharArray(length)
            var index: Int
            // With null data, the first value is lowered by position and position moves one
            // further. The single-character case still returns before any read.
            if (data == null) {
                index = 0
                value += -position
                position++
            } else {
                index = 0
            }
            while (true) {
                chars[index] = (value and 0xff).toChar()
                if (++index != length) {
                    value = -data!![position++] + value
                } else {
                    return String(chars)
                }
            }
        }
    }

    // ──────────────────────────────────────────────
    // Equals, HashCode, ToString
    // ──────────────────────────────────────────────

    override fun equals(other: Any?): Boolean {
        var counter = stateB
        val step = counter + 53
        stateA = step % 128
        val parity = step % 2
        val otherResult = true
        if (parity != 0) {
            16 / 0
            if (this === other) {
                counter += 53
                stateA = counter % 128
                return true
            }
        } else if (this === other) {
            counter += 53
            stateA = counter % 128
            return true
        }
        if (other !is CustomField) {
            val next = counter + 5
            stateA = next % 128
            val result = if (next % 2 == 0) false else otherResult
            counter += 85
            stateA = counter % 128
            return result
        }
        // Properties are compared in the order alias, name, type, and the first mismatch returns
        // false. All three equal returns true, matching the three properties that hashCode
        // combines, so equal fields get equal hash codes.
        if (alias != other.alias) {
            return false
        }
        if (name == other.name) {
            if (type != other.type) {
                val next = stateA + 111
                stateB = next % 128
                if (next % 2 == 0) {
                    11 / 0
                }
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        stateA = (stateB + 21) % 128
        // Uses the usual 31 multiplier. Alias, name and type hashes of 1, 2 and 3 give 31 * (31*1
        // + 2) + 3 = 31*33 + 3 = 1026. The lines around it only advance the shared counters.
        val result = 31 * (31 * alias.hashCode() + name.hashCode()) + type.hashCode()
        stateB = (stateA + 41) % 128
        return result
    }

    /**
     * The output is the prefix fragment, alias, a fragment, name, a fragment, type and the suffix
     * fragment. Each fragment comes from its own decodeString call, with arguments built from
     * framework calls on zero or empty inputs.
     */
    override fun toString(): String {
        val aliasText = alias
        val nameText = name
        val typeValue = type
        // 81 is only the initial capacity. Longer alias or name values make the builder grow, and
        // the text is never cut.
        val builder = StringBuilder(81)
        val prefixKey = 1702088394 + android.view.View.MeasureSpec.makeMeasureSpec(0, 0)
        val prefixMask = (102 - (android.view.ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
        val prefixDelta = (11 - android.os.Process.getGidForName("")).toShort()
        val prefixLength = -125 - TextUtils.indexOf("", '0', 0, 0)
        val packedPositionForChild = android.view.ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixStart = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) - 1235006088
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixKey, prefixMask, prefixDelta, prefixLength, prefixStart, prefixOut)
        // intern() returns the pooled copy of each decoded fragment, so repeated toString calls
        // share one String object per fragment instead of keeping fresh copies.
        val withAlias = builder.append((prefixOut[0] as String).intern()).append(aliasText)
        val complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val beforeNameKey = 1702088371 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val beforeNameMask = (-117 - (android.view.ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val beforeNameDelta = (-121 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so beforeNameLength is -124. That negative
        // value reaches the length helper as encodedLength, which maps it together with keyC.
        val beforeNameLength = Gravity.getAbsoluteGravity(0, 0) - 124
        val beforeNameStart = (android.view.ViewConfiguration.getFadingEdgeLength() shr 16) - 1235006071
        val beforeNameOut = arrayOfNulls<Any>(1)
        decodeString(beforeNameKey, beforeNameMask, beforeNameDelta, beforeNameLength, beforeNameStart, beforeNameOut)
        val withName = withAlias.append((beforeNameOut[0] as String).intern()).append(nameText)
        val beforeTypeKey = 1702088371 + KeyEvent.normalizeMetaState(0)
        val beforeTypeMask = (View.combineMeasuredStates(0, 0) + 63).toByte()
        val beforeTypeDelta = ((android.view.ViewConfiguration.getScrollDefaultDelay() shr 16) - 73).toShort()
        val currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis()
        val beforeTypeLength = -123 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val beforeTypeStart = KeyEvent.getModifierMetaStateMask().toByte() - 1235006063
        val beforeTypeOut = arrayOfNulls<Any>(1)
        decodeString(beforeTypeKey, beforeTypeMask, beforeTypeDelta, beforeTypeLength, beforeTypeStart, beforeTypeOut)
        // append(typeValue) uses FieldType's own toString, so how the type is shown depends on
        // that type.
        val withType = withName.append((beforeTypeOut[0] as String).intern()).append(typeValue)
        val suffixKey = 1702088369 + TextUtils.lastIndexOf("", '0', 0, 0)
        val complexToFraction1 = android.util.TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixMask = (93 + (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1)).toByte()
        val suffixDelta = (TextUtils.indexOf("", "", 0, 0) + 120).toShort()
        val suffixLength = android.os.Process.getGidForName("") - 123
        // getThreadPriority(0) reads the calling thread's priority. Adding 20 and shifting right
        // by 6 gives 0 for any priority from -20 to 19, so suffixStart stays fixed.
        val suffixStart = -1235006057 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixKey, suffixMask, suffixDelta, suffixLength, suffixStart, suffixOut)
        val text = withType.append((suffixOut[0] as String).intern()).toString()
        val next = stateA + 3
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
