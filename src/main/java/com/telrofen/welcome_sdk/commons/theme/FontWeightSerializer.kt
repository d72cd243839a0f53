package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.text.font.FontWeight

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import java.lang.reflect.Method

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.e_2
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * FontWeightSerializer is a kotlinx.serialization serializer for Compose FontWeight values.
 * Encoding runs serialize → dispatch → serializeFromArgs → encodeFontWeight, which passes
 * fontWeightValue(value) to encoder.G. Decoding runs deserialize → decodeFontWeight →
 * fontWeightOf(decoder.z()). The descriptor is built once in the second init block from a name
 * that decodeString produces; decodeString gets its helper methods through CommonConfigBuilder and
 * caches them in methodCache. Every method reads and rewrites the shared counters flowIn, flowOut,
 * decodeFlowIn and decodeFlowOut modulo 128, and the parity of each sum picks the branch that
 * runs.
 */
object FontWeightSerializer : KSerializer<FontWeight> {
    /**
     * Source bytes that methodName sums into reflective method names; initNameBytes sets it to an
     * empty array.
     */
    private var nameBytes: ByteArray? = null
    /**
     * decodeString uses only its low three bits as a name seed; with the value 121 that
     * initNameBytes sets, 121 and 7 gives 1.
     */
    private var nameKey = 0
    /**
     * Character table that decodeString maps entry by entry and then indexes with each input
     * value; initCipher leaves it empty, so the mapping loop does not iterate.
     */
    private var cipherChars: CharArray? = null
    /**
     * Passed to a reflectively found Int-to-Int method whose result becomes the key that
     * decodeString subtracts from each table character.
     */
    private var cipherKey = 0
    /**
     * When true, decodeString reads the ISO-8859-1 bytes of bytesText; the char and int-array
     * paths are used only when it is false.
     */
    private var useByteInput = false
    /**
     * Only checked when useByteInput is false; true selects the chars argument and false selects
     * the codes array.
     */
    private var useCharInput = false
    private var decodeFlowIn = 0
    private var decodeFlowOut = 0
    private var flowIn = 0
    private var flowOut = 0

    /**
     * Sets nameBytes and nameKey before the cipher state, and all of it before the second init
     * block, which calls decodeString and reads these fields.
     */
    init {
        nameKey = 0
        initNameBytes()
        decodeFlowIn = 0
        decodeFlowOut = 1
        flowIn = 0
        flowOut = 1
        initCipher()
    }

    private val serialDescriptor: SerialDescriptor

    /**
     * Builds the descriptor once, so the descriptor getter returns the same instance on every
     * call.
     */
    init {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign of the uptime is subtracted from 128: a positive uptime gives 127 and zero
        // gives 128. decodeString uses this offset to turn input values into table indices.
        val offset = 128 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        // chars and codes are null here, so the call depends on useByteInput being true and the
        // byte path never touching them.
        decodeString(null, null, "", offset, out)
        // out[0] must be filled by decodeString, or the cast to String fails; the name is interned
        // before the descriptor is built.
        serialDescriptor = SerialDescriptorsKt.a((out[0] as String).intern(), e_2.i_2.a)
        flowIn = (flowOut + 95) % 128
    }

    /**
     * Ignores code, mask and hash and forwards the argument array as is; the result is always
     * null.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? {
        return serializeFromArgs(args)
    }

    /**
     * An empty table makes the mapping loop in decodeString a no-op, and both flags being true
     * sends decoding down the byte path.
     */
    @JvmStatic
    internal fun initCipher() {
        cipherChars = charArrayOf()
        cipherKey = 1317680259
        useCharInput = true
        useByteInput = true
    }

    /**
     * Expects args laid out as [serializer, encoder, value]; a different shape ends in a
     * ClassCastException from the casts below.
     */
    private fun serializeFromArgs(args: Array<Any?>): Any? {
        args[0] as FontWeightSerializer
        val encoder = args[1] as Encoder
        val value = args[2]
        flowOut = (flowIn + 63) % 128
        encodeFontWeight(encoder, value as FontWeight)
        val step = flowIn + 9
        flowOut = step % 128
        if (step % 2 == 0) {
            79 / 0
        }
        return null
    }

    // Decodes an encoded string literal into out[0]; the char table and key are resolved reflectively.
    private fun decodeString(chars: String?, codes: IntArray?, bytesText: String?, offset: Int, out: Array<Any?>) {
        // Each character of bytesText becomes one ISO-8859-1 byte, so the byte array has the same
        // length as the text.
        var input: Any? = bytesText
        if (bytesText != null) {
            val step = decodeFlowOut + 79
            decodeFlowIn = step % 128
            if (step % 2 != 0) {
                bytesText.toByteArray(charset("ISO-8859-1"))
                throw NullPointerException()
            }
            input = bytesText.toByteArray(charset("ISO-8859-1"))
        }
        val bytes = input as ByteArray?
        val charInput = chars?.toCharArray()
        // The cursor holds the index and length that the loop reads and the reflective advance
        // method updates.
        val cursor = DecodeCursor()
        var table: CharArray? = cipherChars
        // Maps every table character through a cached Int-to-Char method, stored in methodCache
        // under 74796453, and then swaps the table for the mapped copy.
        if (table != null) {
            val length = table.size
            val decoded = CharArray(length)
            var i = 0
            while (i < length) {
                val step = decodeFlowOut + 85
                decodeFlowIn = step % 128
                if (step % 2 != 0) {
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(table[i].code)
                        val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val classIndex = 41 - Gravity.getAbsoluteGravity(0, 0)
                            val classKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = CommonConfigBuilder.resolveClass(classIndex, classKey,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3611) as Class<*>
                            // With nameKey 121, first is 1 and second is 0; these seeds feed
                            // methodName.
                            val first = (nameKey and 7).toByte()
                            val second = (first - 1).toByte()
                            method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions, so the underlying cause is
                        // rethrown where there is one.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    continue
                }
                val charValue: Char = try {
                    val args = arrayOf<Any?>(table[i].code)
                    val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                    var method = cache[74796453]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(40
                                - ExpandableListView.getPackedPositionChild(0L),
                                (android.os.Process.myPid() shr 22).toChar(),
                                3611 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        val first = (nameKey and 7).toByte()
                        val second = (first - 1).toByte()
                        method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Int::class.javaPrimitiveType)
                        cache[74796453] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[i] = charValue
                i++
            }
            table = decoded
        }
        // Derives the key once per call from cipherKey through a method cached under 1504177578,
        // before any characters are produced.
        val key: Int = try {
            val args = arrayOf<Any?>(cipherKey)
            val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
            var method = cache[1504177578]
            if (method == null) {
                val type = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0, 0) + 67,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(), 1926 - View.getDefaultSize(0, 0)) as Class<*>
                val first = nameBytes!![3]
                val second = (first - 2).toByte()
                method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Int::class.javaPrimitiveType)
                cache[1504177578] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The byte loop ends only when cursor.index reaches cursor.length, and it relies on the
        // reflective (cursor, cursor) call to move the index forward, because nothing else in the
        // loop changes it.
        if (useByteInput) {
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    out[0] = String(decoded)
                    return
                }
                val step = decodeFlowIn + 63
                decodeFlowOut = step % 128
                if (step % 2 == 0) {
                    decoded[index] = (table!![bytes[length shr index] - offset].code % key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val classIndex = 34 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = CommonConfigBuilder.resolveClass(classIndex,
                                    (if (packedPositionForGroup < 0L) -1
                                    else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                    2646 - View.MeasureSpec.getSize(0)) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads the input back to front: with length 3, index 0 reads bytes[2] and
                    // index 2 reads bytes[0]. The offset is added to the signed byte to form the
                    // table index.
                    length--
                    decoded[index] = (table!![bytes[length - index] + offset].code - key).toChar()
                    // The advance method is looked up once and cached under -1362111163, so every
                    // later character reuses it.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop()
                                    shr 8) + 34, (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 2646) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        } else {
            // In the int-array path the index moves forward locally with i++ instead of through
            // the reflective call.
            var i = 0
            if (!useCharInput) {
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = i
                    i = cursor.index
                    var length = cursor.length
                    if (i >= length) {
                        break
                    }
                    length--
                    decoded[i] = (table!![codes[length - i] - offset].code - key).toChar()
                    i++
                }
                val result = String(decoded)
                decodeFlowIn = (decodeFlowOut + 57) % 128
                out[0] = result
                return
            }
            // The parity of the counter decides whether the char path starts at index 0 or 1; with
            // a start of 1, decoded[0] keeps its default zero character.
            val step = decodeFlowIn + 15
            decodeFlowOut = step % 128
            val decoded: CharArray
            val start: Int
            if (step % 2 == 0) {
                cursor.length = charInput!!.size
                decoded = CharArray(cursor.length)
                start = 1
            } else {
                cursor.length = charInput!!.size
                decoded = CharArray(cursor.length)
                start = 0
            }
            cursor.index = start
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    out[0] = String(decoded)
                    return
                }
                decodeFlowIn = (decodeFlowOut + 45) % 128
                length--
                decoded[index] = (table!![charInput[length - index] - offset].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val classIndex = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 34
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = CommonConfigBuilder.resolveClass(classIndex,
                                ((if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2646) as Class<*>
                        val first: Byte = 0
                        val second = first
                        method = type.getMethod(methodName(first.toInt(), second.toShort(), second), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Reads a value with decoder.z() and turns it into a FontWeight with fontWeightOf; both
     * branches do the same read.
     */
    private fun decodeFontWeight(decoder: Decoder): FontWeight {
        val step = flowOut + 63
        flowIn = step % 128
        val weight: FontWeight
        if (step % 2 != 0) {
            weight = fontWeightOf(decoder.z())
            74 / 0
        } else {
            weight = fontWeightOf(decoder.z())
        }
        return weight
    }

    /**
     * Delegates to decodeFontWeight and updates the shared counters around the call.
     */
    override fun deserialize(decoder: Decoder): FontWeight {
        flowIn = (flowOut + 67) % 128
        val weight = decodeFontWeight(decoder)
        val step = flowIn + 97
        flowOut = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return weight
    }

    /**
     * Returns the descriptor built in the second init block and advances flowOut as a side effect.
     */
    override val descriptor: SerialDescriptor
        get() {
            val step = flowIn + 79
            flowOut = step % 128
            val result: SerialDescriptor
            if (step % 2 == 0) {
                result = serialDescriptor
                45 / 0
            } else {
                result = serialDescriptor
            }
            return result
        }

    /**
     * Packs the serializer, encoder and value into the array layout that serializeFromArgs
     * expects; dispatch ignores the two constants and the identity hash.
     */
    override fun serialize(encoder: Encoder, value: FontWeight) {
        dispatch(arrayOf(this, encoder, value), -376580730, 376580730, System.identityHashCode(this))
    }

    /**
     * Writes the single value that fontWeightValue returns through encoder.G, the counterpart of
     * decoder.z() in decodeFontWeight.
     */
    private fun encodeFontWeight(encoder: Encoder, value: FontWeight) {
        val step = flowOut + 15
        flowIn = step % 128
        if (step % 2 != 0) {
            encoder.G(fontWeightValue(value))
            throw NullPointerException()
        }
        encoder.G(fontWeightValue(value))
        flowOut = (flowIn + 35) % 128
    }

    // Builds a reflective method name from nameBytes.
    private fun methodName(seed: Int, countSeed: Short, startSeed: Byte): String {
        // The result array holds 1 - count bytes, and the loop stops when i equals -count, so a
        // countSeed of 0 yields exactly one byte, 121 minus seed.
        val count = countSeed * 3
        val source = nameBytes
        var position = startSeed * 2 + 4
        var value = 121 - seed
        val result = ByteArray(1 - count)
        val last = 0 - count
        var i: Int
        // With no source, the starting value gets the start position added to it and the position
        // moves on one step. Only a count of zero then returns without reading from source.
        if (source == null) {
            val previous = position
            position++
            value += previous
            i = 0
        } else {
            i = 0
        }
        while (true) {
            result[i] = value.toByte()
            val next = i + 1
            if (i == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later byte is the running sum of the previous value and the next source byte,
            // read from startSeed * 2 + 4 onward.
            val b = source!![position]
            position++
            value += b
            i = next
        }
    }

    /**
     * Called from the first init block before initCipher, so methodName and the nameKey seed are
     * in place before decodeString first runs.
     */
    @JvmStatic
    internal fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameKey = 121
    }
}
