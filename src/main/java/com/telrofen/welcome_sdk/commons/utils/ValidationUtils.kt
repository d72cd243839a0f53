/*
 * Holds a set of compiled regular expressions and exposes static checks that test a CharSequence
 * against one of them. Each pattern string is rebuilt once, in the object's init block, by one of
 * two decoders: decryptCharTable maps indices through a char table, and decryptByteTable rebuilds
 * a string as running character deltas from byte or short tables. Both decoders reach helper
 * methods by reflection, resolving classes through CommonConfigBuilder.resolveClass and method
 * names through decodeName, and cache the Method objects in CommonConfigBuilder.methodCache under
 * fixed integer keys. The public checks, and dispatch, advance two shared counters modulo 128 on
 * every call.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Stateless from the caller's view apart from the shared counters; every pattern is fixed after
 * initialization, so matching methods only read the Regex fields.
 */
object ValidationUtils {

    /**
     * Step table for decodeName: each name byte after the first is the previous byte plus the next
     * entry read here.
     */
    private var keyBytes: ByteArray? = null
    /**
     * Set by initNameTable; none of the methods here read it.
     */
    private var keyOffset = 0
    /**
     * Used by decryptByteTable, after an XOR with the 64-bit constant, as an offset added to the
     * table index for the length entry and for the start index.
     */
    private var recognitionKey = 0
    /**
     * Byte table for decryptByteTable; entries are XORed with the 64-bit constant before use, and
     * the table is chosen over shortKeys whenever it is non-null.
     */
    private var spoofKey: ByteArray? = null
    /**
     * Selects the char-driven branch of decryptCharTable, but only when bytesFirst is false,
     * because the byte branch is tested first.
     */
    private var charsFirst = false
    /**
     * Checked before charsFirst in decryptCharTable; when true, the byte-driven branch runs and
     * returns.
     */
    private var bytesFirst = false
    /**
     * Passed as the third argument of the reflective call that produces the first character in
     * decryptByteTable.
     */
    private var themeKey = 0
    /**
     * Fallback delta table for decryptByteTable, used only when spoofKey is null; entries are
     * XORed with the constant, then truncated to Short.
     */
    private var shortKeys: ShortArray? = null
    /**
     * Input to a reflective int-to-int call whose result is subtracted from every char read from
     * the char table.
     */
    private var intKey = 0
    /**
     * Passed to the reflective length call and, XORed with the constant, added to a table entry
     * when the length comes from a table.
     */
    private var xorSeed = 0
    /**
     * Char table read by decryptCharTable; when non-null, every entry is first mapped through a
     * reflective int-to-Char call, and the mapped copy is used instead.
     */
    private var charKeys: CharArray? = null

    /**
     * Counters advanced only inside the two decoders, each step kept in 0..127 by the modulo; they
     * never change the decoded output.
     */
    private var stateA: Int = 0

    private var stateB: Int = 0

    /**
     * Counters advanced by every public check and by the init block, always kept in 0..127;
     * several checks branch on the parity of the sum before the modulo.
     */
    private var rotationIndexA: Int = 0

    private var rotationIndexB: Int = 0

    /**
     * Each pattern is compiled once from a decoded string and is then read-only, so every call to
     * a check reuses the same Regex.
     */
    private val valuesRegex: Regex
    private val valuesOsRegex: Regex
    private val apiManagerRegex: Regex
    private val cameraFacingRegex: Regex
    private val maskRegex: Regex
    private val valueOfRegex: Regex
    private val recognitionRegex: Regex
    private val commonConfigRegex: Regex
    private val spoofRegex: Regex
    private val idBlurRegex: Regex

    /**
     * Order matters: initNameTable fills keyBytes before decodeName is used, and init sets the
     * keys and flags before the first decoder call reads them.
     */
    init {
        initNameTable()
        stateA = 0
        stateB = 1
        rotationIndexA = 0
        rotationIndexB = 1
        init()

        // The offset is added to every table index in the byte branch of decryptCharTable, so
        // changing this expression shifts every char that is looked up.
        val valuesOffset = 175 - AndroidCharacter.getMirror('0').code
        val valuesOut = arrayOfNulls<Any>(1)
        // With chars and codes null, the decoder relies on bytesFirst being set by init so that
        // the byte branch runs and the null inputs are never dereferenced.
        decryptCharTable(null, null, "", valuesOffset, valuesOut)
        // The decoder writes its String into out[0]; intern makes equal pattern strings share a
        // single instance before compilation.
        valuesRegex = Regex((valuesOut[0] as String).intern())

        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Maps the sign of the friction to -1, 0 or 1 and adds it to the base offset, so a
        // positive friction gives base plus 1.
        val valuesOsOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
        val valuesOsOut = arrayOfNulls<Any>(1)
        decryptCharTable(null, null, "", valuesOsOffset, valuesOsOut)
        valuesOsRegex = Regex((valuesOsOut[0] as String).intern())

        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Length key for decryptByteTable; it goes to the reflective length call, and a result of
        // -1 there means that the length is read from a table instead.
        val apiLengthKey = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) - 46
        // The XOR mask is applied to every delta after the addend, so a wrong mask changes every
        // character after the first.
        val apiXor = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        val apiStepKey = Color.green(0) - 143291306
        val apiAddend = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // Compares the packed position with zero and subtracts the sign from the base, giving the
        // table index that both the length lookup and the start index depend on.
        val apiIndex = -375634975 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
        val apiOut = arrayOfNulls<Any>(1)
        // All six arguments come from the lines above, and the decoded string lands in apiOut[0].
        decryptByteTable(apiLengthKey, apiXor, apiStepKey, apiAddend, apiIndex, apiOut)
        apiManagerRegex = Regex((apiOut[0] as String).intern())

        // Same parameter layout as the API manager pattern, but with its own index base, so it
        // reads a different part of the tables.
        val cameraLengthKey = -46 - KeyEvent.getDeadChar(0, 0)
        val cameraXor = TextUtils.getOffsetAfter("", 0).toByte()
        val pointLength = PointF.length(0.0f, 0.0f)
        val cameraStepKey = -143291306 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val cameraAddend = View.getDefaultSize(0, 0).toShort()
        val cameraIndex = -375634892 - (ViewConfiguration.getTapTimeout() shr 16)
        val cameraOut = arrayOfNulls<Any>(1)
        decryptByteTable(cameraLengthKey, cameraXor, cameraStepKey, cameraAddend, cameraIndex, cameraOut)
        cameraFacingRegex = Regex((cameraOut[0] as String).intern())

        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume, as -1, 0 or 1, is added to the base length key.
        val maskLengthKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 46
        val maskXor = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        val maskStepKey = -143291306 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val maskAddend = ExpandableListView.getPackedPositionType(0L).toShort()
        val maskIndex = -375634875 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val maskOut = arrayOfNulls<Any>(1)
        decryptByteTable(maskLengthKey, maskXor, maskStepKey, maskAddend, maskIndex, maskOut)
        maskRegex = Regex((maskOut[0] as String).intern())

        // Shifting the edge slop right by 16 keeps only its high bits; the result is added to the
        // base offset.
        val valueOfOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 127
        val valueOfOut = arrayOfNulls<Any>(1)
        decryptCharTable(null, null, "", valueOfOffset, valueOfOut)
        valueOfRegex = Regex((valueOfOut[0] as String).intern())

        val recognitionOffset = 127 - View.resolveSizeAndState(0, 0, 0)
        val recognitionOut = arrayOfNulls<Any>(1)
        decryptCharTable(null, null, "", recognitionOffset, recognitionOut)
        recognitionRegex = Regex((recognitionOut[0] as String).intern())

        // Length key from a platform lookup of an empty axis name, plus a base.
        val commonLengthKey = MotionEvent.axisFromString("") - 45
        val commonXor = TextUtils.getOffsetBefore("", 0).toByte()
        val commonStepKey = -143291306 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The addend becomes 1 minus the sign of the elapsed time, so for a positive time it is 1
        // - 1 = 0.
        val commonAddend = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort()
        val commonIndex = ExpandableListView.getPackedPositionGroup(0L) - 375634860
        val commonOut = arrayOfNulls<Any>(1)
        decryptByteTable(commonLengthKey, commonXor, commonStepKey, commonAddend, commonIndex, commonOut)
        commonConfigRegex = Regex((commonOut[0] as String).intern())

        val spoofOffset = 127 - (ViewConfiguration.getTouchSlop() shr 8)
        val spoofOut = arrayOfNulls<Any>(1)
        decryptCharTable(null, null, "", spoofOffset, spoofOut)
        spoofRegex = Regex((spoofOut[0] as String).intern())

        val idBlurOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val idBlurOut = arrayOfNulls<Any>(1)
        decryptCharTable(null, null, "", idBlurOffset, idBlurOut)
        idBlurRegex = Regex((idBlurOut[0] as String).intern())

        // Sets the shared counter one last time, after all ten patterns are built.
        rotationIndexA = (rotationIndexB + 55) % 128
    }

    /**
     * Whole-input match: Regex.matches succeeds only if the entire sequence fits the pattern, not
     * just part of it.
     */
    @JvmStatic
    fun matchesApiManager(charSequence: CharSequence): Boolean {
        rotationIndexA = (rotationIndexB + 55) % 128
        val matches = apiManagerRegex.matches(charSequence)
        val next = rotationIndexA + 25
        rotationIndexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return matches
    }

    @JvmStatic
    fun regexForCameraFacing(): Regex {
        val current = (rotationIndexA + 103) % 128
        rotationIndexB = current
        val regex = cameraFacingRegex
        val next = current + 93
        rotationIndexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return regex
    }

    /**
     * Both flags are set to true, so decryptCharTable always takes the byte branch while these
     * values stand; the keys set here feed the reflective calls in both decoders.
     */
    private fun init() {
        charKeys = CharArray(0)
        intKey = 1317680573
        charsFirst = true
        bytesFirst = true
        recognitionKey = -153435018
        xorSeed = -524715964
        themeKey = -399307679
        spoofKey = ByteArray(0)
    }

    @JvmStatic
    fun matchesRecognition(charSequence: CharSequence): Boolean {
        val next = rotationIndexA + 95
        rotationIndexB = next % 128
        if (next % 2 == 0) {
            recognitionRegex.matches(charSequence)
            throw NullPointerException()
        }
        val matches = recognitionRegex.matches(charSequence)
        rotationIndexA = (rotationIndexB + 87) % 128
        return matches
    }

    // Rebuilds an encoded string from the char table, reading table indices from bytes, chars or ints
    private fun decryptCharTable(chars: String?, codes: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
        stateA = (stateB + 41) % 128
        // Encodes the byte input with a charset named by the string given; each resulting byte,
        // plus offset, becomes an index into the char table.
        val byteData = bytes?.toByteArray(charset(""))
        val charData = chars?.toCharArray()
        val cursor = DecodeCursor()
        // Starts from the raw table and, if it exists, replaces it with a mapped copy, so the
        // later lookups always read mapped chars.
        var table = charKeys
        if (table != null) {
            val step = stateA + 23
            stateB = step % 128
            val length: Int
            val decoded: CharArray
            var position: Int
            // The parity of the step picks the first position, 0 or 1, that the mapping loop
            // writes.
            if (step % 2 == 0) {
                length = table.size
                decoded = CharArray(length)
                position = 1
            } else {
                length = table.size
                decoded = CharArray(length)
                position = 0
            }
            while (position < length) {
                val c = table[position]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = CommonConfigBuilder.methodCache
                    // The Method is resolved only on the first call and is then stored under this
                    // fixed key in the shared cache, so later decodes skip both resolveClass and
                    // getMethod.
                    var method = cache.get(74796453)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            Color.red(0) + 41,
                            Color.red(0).toChar(),
                            3611 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeName(zero, (zero.toInt() or 0x35).toByte(), zero),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(74796453, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the callee's own exception, and the raw
                    // throwable is used when there is no cause.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                position++
            }
            table = decoded
        }
        // Computed once per decode and subtracted from every char looked up, so the three branches
        // below all share the same shift.
        val intValue = try {
            val args = arrayOf<Any?>(intKey)
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(1504177578)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val type = CommonConfigBuilder.resolveClass(
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 66,
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    TextUtils.indexOf("", "") + 1926
                ) as Class<*>
                val zero: Byte = 0
                method = type.getMethod(
                    decodeName(zero, (zero.toInt() or 0x34).toByte(), zero),
                    Int::class.javaPrimitiveType
                )
                cache.put(1504177578, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Fills the output back to front: with three input bytes, index 0 reads byteData[2] and
        // index 2 reads byteData[0], so the output order is the reverse of the input order.
        if (bytesFirst) {
            cursor.length = byteData!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // The loop never advances cursor.index itself; it ends only because the reflective
            // call below is passed the cursor and is relied upon to move its index forward.
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    break
                }
                stateB = (stateA + 7) % 128
                // Decrementing the local copy turns length - index into size - 1 - index, the
                // mirror position, without touching cursor.length.
                length--
                decoded[index] = (table!![byteData[length - index] + offset].code - intValue).toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = CommonConfigBuilder.methodCache
                    // Same cache key and same decodeName arguments as in the char branch, so both
                    // branches share one cached cursor-step method.
                    var method = cache.get(-1362111163)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 35,
                            TextUtils.getTrimmedLength("").toChar(),
                            2646 - (android.os.Process.myTid() shr 22)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeName(zero, (zero.toInt() or 0x36).toByte(), zero),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateB = (stateA + 69) % 128
            }
            out[0] = String(decoded)
            return
        }
        // The char branch subtracts offset from each char code, whereas the byte branch adds it,
        // so the same offset value moves the two branches in opposite directions.
        if (charsFirst) {
            cursor.length = charData!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    // Unlike the other branches, this one writes the result and returns from
                    // inside the loop once the cursor reaches the end.
                    out[0] = String(decoded)
                    return
                }
                stateB = (stateA + 53) % 128
                length--
                decoded[index] = (table!![charData[length - index].code - offset].code - intValue).toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1362111163)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0', 0, 0) + 35,
                            Color.blue(0).toChar(),
                            2646 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeName(zero, (zero.toInt() or 0x36).toByte(), zero),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Fallback when neither flag is set: table indices come from the int array, and the loop
        // advances the cursor itself instead of calling out.
        cursor.length = codes!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        stateB = (stateA + 43) % 128
        while (true) {
            var index = cursor.index
            var length = cursor.length
            if (index >= length) {
                break
            }
            length--
            decoded[index] = (table!![codes[length - index] - offset].code - intValue).toChar()
            index++
            cursor.index = index
        }
        out[0] = String(decoded)
    }

    // Rebuilds an encoded string from the byte or short key tables
    private fun decryptByteTable(
        lengthKey: Int,
        xorMask: Byte,
        stepKey: Int,
        addend: Short,
        tableIndex: Int,
        out: Array<Any?>,
    ) {
        // DecodeState carries keyIndex, position, current and previousChar between the reflective
        // first-char call and the delta loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        val seed = xorSeed
        // A reflective (Int, Int) -> Int call on lengthKey and xorSeed gives the character count;
        // -1 is the one value that switches to reading the count from a table.
        var count = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = seed
            args[0] = lengthKey
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1293342587)
            if (method == null) {
                val type = CommonConfigBuilder.resolveClass(
                    38 - ExpandableListView.getPackedPositionChild(0L),
                    (17520 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    1992 - TextUtils.lastIndexOf("", '0', 0, 0)
                ) as Class<*>
                val first: Byte = 0
                val second: Byte = first
                val name = decodeName(first, second, second)
                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache.put(-1293342587, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val fromTable: Int
        // fromTable records which source gave the count; it is also used later to shift the start
        // index by one.
        if (count == -1) {
            stateA = (stateB + 103) % 128
            fromTable = 1
        } else {
            fromTable = 0
        }
        if (fromTable != 0) {
            val step = stateA + 85
            var counter = step % 128
            stateB = counter
            var keyData: ByteArray?
            if (step % 2 == 0) {
                keyData = spoofKey
                val trap = 43 / 0
            } else {
                keyData = spoofKey
            }
            // Maps each spoofKey byte through a reflective int-to-Byte call; the parity of counter
            // decides whether mapping starts at position 0 or 1.
            if (keyData != null) {
                counter += 35
                stateA = counter % 128
                val length: Int
                val decoded: ByteArray
                var position: Int
                if (counter % 2 != 0) {
                    length = keyData.size
                    decoded = ByteArray(length)
                    position = 1
                } else {
                    length = keyData.size
                    decoded = ByteArray(length)
                    position = 0
                }
                while (position < length) {
                    val value = keyData[position]
                    val byteValue = try {
                        val args = arrayOf<Any?>(value.toInt())
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-987807742)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                79 - Color.green(0),
                                (11005 - TextUtils.getTrimmedLength("")).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1579
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeName(zero, (zero.toInt() or 0x37).toByte(), zero),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-987807742, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = byteValue
                    position++
                }
                keyData = decoded
            }
            // The table position for the count comes from another call to the cached length
            // method, this time with tableIndex and recognitionKey as arguments.
            if (keyData != null) {
                val keyTable = spoofKey
                val recognition = recognitionKey
                val position = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = recognition
                    args[0] = tableIndex
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1293342587)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39,
                            (17520 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            Color.red(0) + 1993
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = decodeName(first, second, second)
                        method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1293342587, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR with the 64-bit constant and then toInt keeps its low 32 bits; the entry is
                // cut to a byte, the seed is added and the sum is cut to a byte again, so the
                // count falls in -128..127.
                count = ((keyTable!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                        (xorSeed.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
            } else {
                // Without spoofKey, the count entry is read directly from shortKeys at tableIndex
                // plus the unmasked recognitionKey, and the sum is cut to Short instead of Byte.
                count = ((shortKeys!![tableIndex + (recognitionKey.toLong() xor 0x8c09094e0b97869L).toInt()]
                    .toLong() xor 0x8c09094e0b97869L).toInt().toShort() +
                        (xorSeed.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less skips all decoding, so out[0] receives an empty string.
        if (count > 0) {
            var step = (stateB + 9) % 128
            stateA = step
            // (fromTable xor 1) != 1 holds only when fromTable is 1, adding 1 to the start; for
            // example, with tableIndex plus the unmasked key equal to T and a count of 3, the
            // start is T + 1, or T + 2 when the count came from a table.
            val start = tableIndex + count - 2 + (recognitionKey.toLong() xor 0x8c09094e0b97869L).toInt()
            val extra: Int
            if ((fromTable xor 1) != 1) {
                step += 15
                stateB = step % 128
                extra = 1
            } else {
                extra = 0
            }
            state.keyIndex = start + extra
            val theme = themeKey
            // The first character is produced here by a reflective call that receives the state,
            // stepKey, themeKey and the builder, and that call's return value is treated as the
            // builder.
            val result = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = theme
                args[1] = stepKey
                args[0] = state
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1823500468)
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        View.resolveSize(0, 0) + 32,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        2157 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    // The method name depends on the size of keyBytes, so changing that table also
                    // changes which method is looked up before the result is cached.
                    val tableSize = keyBytes!!.size.toByte()
                    val name = decodeName(0, tableSize, (tableSize - 4).toByte())
                    method = type.getMethod(
                        name,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache.put(1823500468, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previousChar = state.current
            // The XORed copy is used only to test for null; the loop below reads spoofKey again
            // and applies the XOR per entry.
            var keyData = spoofKey
            if (keyData != null) {
                val length = keyData.size
                val decoded = ByteArray(length)
                stateA = (stateB + 37) % 128
                for (i in 0 until length) {
                    decoded[i] = (keyData[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                }
                keyData = decoded
            }
            var position: Int
            val useBytes: Int
            if (keyData != null) {
                position = 1
                useBytes = 1
            } else {
                useBytes = 0
                position = 1
            }
            // Produces characters 2 through count: with a count of 3, positions 1 and 2 run,
            // reading count - 1 table entries in total.
            while (true) {
                state.position = position
                if (state.position >= count) {
                    break
                }
                if (useBytes != 0) {
                    // keyIndex is post-decremented, so entries are read from the start index
                    // downward, one per character.
                    val value = (spoofKey!![state.keyIndex--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    // Each character is a delta from the previous one: with previous 'A' (65), an
                    // entry of 3, an addend of 0 and a mask of 0, the result is 'D' (68).
                    state.current =
                        (state.previousChar.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                } else {
                    val value = (shortKeys!![state.keyIndex--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                    state.current =
                        (state.previousChar.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previousChar = state.current
                position = state.position + 1
            }
        }
        // Runs on every path, including a count of zero or less, so out[0] is always set.
        out[0] = builder.toString()
    }

    @JvmStatic
    fun matchesCameraFacingDispatchA(charSequence: CharSequence): Boolean {
        // Wraps the input in a one-element array for dispatch and passes the current time, cut to
        // Int, as the seed; the Boolean result comes from whichever matcher dispatch picks.
        return dispatch(arrayOf(charSequence), -1567392178, 1567392178, System.currentTimeMillis().toInt()) as Boolean
    }

    @JvmStatic
    fun matchesSpoof(charSequence: CharSequence): Boolean {
        // Whole-input match against the spoof pattern; this check only updates the counters and
        // has no parity branch.
        rotationIndexA = (rotationIndexB + 15) % 128
        val matches = spoofRegex.matches(charSequence)
        rotationIndexB = (rotationIndexA + 121) % 128
        return matches
    }

    @JvmStatic
    fun matchesIdBlur(charSequence: CharSequence): Boolean {
        val next = rotationIndexA + 13
        rotationIndexB = next % 128
        val containsMatchIn: Boolean
        if (next % 2 == 0) {
            containsMatchIn = idBlurRegex.containsMatchIn(charSequence)
            val trap = 95 / 0
        } else {
            containsMatchIn = idBlurRegex.containsMatchIn(charSequence)
        }
        return containsMatchIn
    }

    @JvmStatic
    fun matchesCommonConfig(charSequence: CharSequence): Boolean {
        val next = rotationIndexB + 113
        rotationIndexA = next % 128
        val matches: Boolean
        if (next % 2 != 0) {
            matches = commonConfigRegex.matches(charSequence)
            val trap = 38 / 0
        } else {
            matches = commonConfigRegex.matches(charSequence)
        }
        rotationIndexA = (rotationIndexB + 57) % 128
        return matches
    }

    @JvmStatic
    fun matchesValueOf(charSequence: CharSequence): Boolean {
        val next = rotationIndexB + 111
        rotationIndexA = next % 128
        if (next % 2 != 0) {
            valueOfRegex.matches(charSequence)
            throw NullPointerException()
        }
        return valueOfRegex.matches(charSequence)
    }

    @JvmStatic
    fun dispatch(
        args: Array<out Any?>,
        key: Int,
        selector: Int,
        seed: Int,
    ): Any {
        // The bitwise complements are computed once and reused in several terms of the expression
        // below.
        val notKey = key.inv()
        val notSeed = seed.inv()
        return if (key * 302 + selector * 603 + ((notKey or notSeed).inv() or selector) * -602 +
            ((key or notSeed or selector).inv() or ((seed or notKey).inv() or (selector.inv() or notKey).inv())) * -301 +
            (notSeed or selector).inv() * 301 != 1
        ) {
            matchesMaskOs(args)
        } else {
            matchesValuesOs(args)
        }
    }

    @JvmStatic
    fun matchesCameraFacing(charSequence: CharSequence): Boolean {
        val next = rotationIndexB + 73
        rotationIndexA = next % 128
        val matches: Boolean
        if (next % 2 != 0) {
            matches = cameraFacingRegex.matches(charSequence)
            val trap = 3 / 0
        } else {
            matches = cameraFacingRegex.matches(charSequence)
        }
        return matches
    }

    @JvmStatic
    fun matchesDispatchB(charSequence: CharSequence): Boolean {
        // Same route as matchesCameraFacingDispatchA, but with its own key and selector, so it can
        // reach a different matcher.
        return dispatch(arrayOf(charSequence), -647547960, 647547961, System.currentTimeMillis().toInt()) as Boolean
    }

    @JvmStatic
    fun matchesValues(charSequence: CharSequence): Boolean {
        // Whole-input match against the values pattern; the counters move by fixed steps.
        rotationIndexB = (rotationIndexA + 77) % 128
        val matches = valuesRegex.matches(charSequence)
        rotationIndexB = (rotationIndexA + 11) % 128
        return matches
    }

    private fun matchesMaskOs(
        args: Array<out Any?>,
    ): Any {
        // The first element must be a CharSequence; any other type fails the cast with
        // ClassCastException before any matching happens.
        val sequence = args[0] as CharSequence
        val next = rotationIndexB + 103
        rotationIndexA = next % 128
        if (next % 2 != 0) {
            maskRegex.matches(sequence)
            throw NullPointerException()
        }
        val matches = maskRegex.matches(sequence)
        val after = rotationIndexA + 51
        rotationIndexB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return matches
    }

    private fun matchesValuesOs(
        args: Array<out Any?>,
    ): Any {
        // Same argument rule as matchesMaskOs: args[0] is cast to CharSequence.
        val sequence: CharSequence = args[0] as CharSequence
        rotationIndexB = (rotationIndexA + 95) % 128
        val matches = valuesOsRegex.matches(sequence)
        val next = rotationIndexB + 87
        rotationIndexA = next % 128
        if (next % 2 != 0) {
            val trap = 22 / 0
            return matches
        }
        return matches
    }

    // Builds a reflective method name from the name table
    private fun decodeName(
        indexKey: Byte,
        startKey: Byte,
        lengthKey: Byte,
    ): String {
        // Output length is lengthKey * 3 + 1, so a lengthKey of 2 gives a 7-byte name.
        val length = lengthKey * 3 + 1
        val key = keyBytes
        // The first byte is startKey plus 67; each later byte adds the next keyBytes entry to the
        // running value, and the Byte conversion wraps any overflow.
        var value = startKey + 67
        // The table read starts at 4 - indexKey * 4, so an indexKey of 0 starts at entry 4.
        var index = 4 - indexKey * 4
        val name = ByteArray(length)
        var position: Int
        if (key == null) {
            position = 0
            value += length
            index++
        } else {
            position = 0
        }
        while (true) {
            name[position] = value.toByte()
            if (++position == length) {
                // ISO-8859-1 maps each byte to the char with the same code in 0..255, so the name
                // is a one-to-one image of the bytes.
                return String(name, Charsets.ISO_8859_1)
            }
            value += key!![index]
            index++
        }
    }

    /**
     * Must run before any decodeName call, because decodeName reads keyBytes.
     */
    private fun initNameTable() {
        keyBytes = ByteArray(0)
        keyOffset = 48
    }
}
