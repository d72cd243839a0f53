/*
 * Wraps a sign-document response that carries one boolean success flag, and its companion turns an
 * okhttp ResponseBody into that wrapper. map parses the body as a JSON object, builds the key name
 * with buildMapperString, and reads that key as a boolean. toString and the mapper build their
 * strings the same way: a reflected helper gives a length, another gives the first character, and
 * each further character is derived from the previous one using a table value, a shift and an xor
 * key. Reflected methods are cached in CommonConfigBuilder.methodCache under integer keys that the
 * two builders share. The companion's step counters are mutable static state that every call to
 * success, toString and map advances.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

class ResponseSignDocument(success: Boolean) {

    /**
     * Fixed at construction and never reassigned; read by the success getter and by toString.
     */
    private val succeeded: Boolean = success

    val success: Boolean
        get() {
            // Advances the shared counters on every read. For example, after companion init stepD
            // is 1, so the first read sets stepC to (1 + 89) % 128 = 90 and then stepD to 123.
            stepC = (stepD + 89) % 128
            val result = succeeded
            val next = stepC + 33
            stepD = next % 128
            // stepD starts odd, and every write to it adds an odd number to an even stepC, so
            // stepC is always even here and next is always odd. This branch is therefore not taken
            // while the counters follow that pattern.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * Builds the text as a decoded prefix, then the flag as "true" or "false" via
     * StringBuilder.append(Boolean), then a decoded suffix.
     */
    override fun toString(): String {
        val value = succeeded
        // The 35 only sets the initial capacity; the builder grows as needed.
        val sb = StringBuilder(35)
        val pointLength = PointF.length(0.0f, 0.0f)
        // Each decode argument is a fixed constant adjusted by a platform call on constant input.
        // The if-chain maps a float to -1, 0 or 1; PointF.length(0, 0) is 0, so this evaluates to
        // -84226440.
        val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 84226440
        val minVolume = AudioTrack.getMinVolume()
        val firstMask = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte()
        val firstShift = ExpandableListView.getPackedPositionGroup(0L).toShort()
        val firstLength = -19 - Drawable.resolveOpacity(0, 0)
        val firstIndex = 1108960596 + TextUtils.lastIndexOf("", '0', 0, 0)
        // A one-slot out parameter: buildString stores its result in boxed[0] instead of returning
        // it.
        val boxed = arrayOfNulls<Any>(1)
        buildString(first, firstMask, firstShift, firstLength, firstIndex, boxed)
        // intern() returns the canonical instance of the string and does not change its content.
        val prefix = sb.append((boxed[0] as String).intern()).append(value)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 84226481
        val secondMask = KeyEvent.normalizeMetaState(0).toByte()
        val secondShift = Drawable.resolveOpacity(0, 0).toShort()
        val secondLength = 1 - AndroidCharacter.getMirror('0').code
        val secondIndex = 1108960623 - (android.os.Process.myPid() shr 22)
        val secondBoxed = arrayOfNulls<Any>(1)
        // A second independent decode, this time with the suffix arguments.
        buildString(second, secondMask, secondShift, secondLength, secondIndex, secondBoxed)
        val text = prefix.append((secondBoxed[0] as String).intern()).toString()

        // stepC is even here (see the success getter), so o is odd, stepD stays odd and the throw
        // below is not reached.
        val o = stepC + 97
        stepD = o % 128
        if (o % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The companion is itself the ResponseMapper, so the class object can be handed wherever a
     * mapper is expected; map is its entry point.
     */
    companion object : ResponseMapper {
        /**
         * Read only by decodeName, which builds the names of the reflected helpers used by
         * buildString.
         */
        private var encodedTable: ByteArray? = null
        private var initMarker: Int = 0
        private var spoofShorts: ShortArray? = null
        private var maskBytes: ByteArray? = null
        /**
         * keyBase, keyIndex and keyOffset are set once by initKeys and feed the length, start
         * index and first-character helpers in buildString.
         */
        private var keyBase: Int = 0
        private var keyIndex: Int = 0
        private var keyOffset: Int = 0
        /**
         * stepA and stepB are advanced only by buildString; stepC and stepD only by success,
         * toString and the init block.
         */
        private var stepA: Int = 0
        private var stepB: Int = 0
        private var stepC: Int = 0
        private var stepD: Int = 0

        /**
         * The mapper fields mirror the toString fields one for one and are used only by
         * decodeMapperName, buildMapperString, parseDocument and map.
         */
        private var mapperTable: ByteArray? = null
        private var mapperMarker: Int = 0
        private var mapperShorts: ShortArray? = null
        private var mapperBytes: ByteArray? = null
        private var mapperKeyBase: Int = 0
        private var mapperKeyIndex: Int = 0
        private var mapperKeyOffset: Int = 0
        private var mapperStepA: Int = 0
        private var mapperStepB: Int = 0
        private var mapperStepC: Int = 0
        private var mapperStepD: Int = 0

        /**
         * Runs once, when the companion is first initialized, so every table and key is set before
         * toString or map can read them.
         */
        init {
            initTable()
            stepA = 0
            stepB = 1
            stepC = 0
            stepD = 1
            initKeys()

            initMapperTable()
            mapperStepA = 0
            mapperStepB = 1
            mapperStepC = 0
            mapperStepD = 1
            mapperKeyIndex = 1037318419
            mapperKeyBase = -524715990
            mapperKeyOffset = 164810868
            mapperBytes = byteArrayOf()

            // Leaves stepC at (1 + 21) % 128 = 22, which is even. That keeps the parity branches
            // in success and toString untaken.
            stepC = (stepD + 21) % 128
        }

        private fun initKeys() {
            keyIndex = 1566565060
            keyBase = -524715943
            keyOffset = -440645197
            // An empty, non-null array: buildString's mask path treats it as present and decodes
            // zero elements from it.
            maskBytes = byteArrayOf()
        }

        private fun initTable() {
            encodedTable = byteArrayOf()
            initMarker = 234
        }

        private fun initMapperTable() {
            mapperTable = byteArrayOf()
            mapperMarker = 171
        }

        // Builds a method name from the encoded table used by toString.
        private fun decodeName(seed: Int, offset: Byte, base: Short): String {
            var position = 3 - offset * 2
            val table = encodedTable
            val scaled = seed * 4
            var current = 122 - base
            // With seed 0, out has one byte and last is 0.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                index = 0
                current += -last
            } else {
                index = 0
            }
            // The write comes before the end check, so exactly last + 1 bytes are produced. With
            // seed 0 the method returns after the first byte and never reads table.
            while (true) {
                out[index] = current.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned code, from
                    // 0 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += -table!![position]
            }
        }

        // Builds a method name from the encoded table used by the mapper.
        private fun decodeMapperName(seed: Short, offset: Byte, base: Short): String {
            var position = base + 4
            val scaled = seed * 4
            var current = 122 - offset
            val table = mapperTable
            val out = ByteArray(scaled + 1)
            var index = -1
            if (table == null) {
                // Reached only when mapperTable is null; the running value then starts at base + 4
                // + scaled.
                current = position + scaled
            }
            while (true) {
                index++
                out[index] = current.toByte()
                position++
                if (index == scaled) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Unlike decodeName, this adds the table entry. As there, with seed 0 it returns
                // before reading the table.
                current += table!![position]
            }
        }

        // Decodes a string through helpers that are looked up by reflection and cached in CommonConfigBuilder.
        private fun buildString(
            value: Int,
            xorKey: Byte,
            shift: Short,
            lengthKey: Int,
            indexKey: Int,
            boxed: Array<Any?>
        ) {
            // state carries index, position, current and previous between this method and the
            // first-character helper.
            val state = DecodeState()
            val sb = StringBuilder()
            val base = keyBase
            // The length comes from a static (Int, Int) helper called with lengthKey and keyBase.
            // Cache key -1293342587 is also used at the later lookups and in buildMapperString, so
            // whichever call fills it first decides the Method every later call reuses.
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 39,
                        (17519 - TextUtils.indexOf("", '0')).toChar(),
                        TextUtils.lastIndexOf("", '0') + 1994
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeName(zero.toInt(), zero, (zero.toInt() or 0x37).toByte().toShort())
                    method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, lengthKey, base) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException;
                // throwing its cause surfaces the original exception. Failures with no cause, such
                // as a failed lookup, are rethrown as they are.
                throw e.cause ?: e
            }
            // A helper result of -1 selects the table path, which computes the length again from
            // table data.
            val fromMask = if (length == -1) 1 else 0
            if (fromMask != 0) {
                val step = stepA + 7
                stepB = step % 128
                var table = maskBytes
                if (step % 2 == 0) {
                    val trap = 93 / 0
                }
                // With maskBytes as initKeys sets it, the array is empty and this loop body never
                // runs.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var k = 0
                    while (k < size) {
                        val item = table[k]
                        // Each byte goes through a static (Int) -> Byte helper cached under
                        // -987807742.
                        val byteValue = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = CommonConfigBuilder.loadClass(
                                    80 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (11005 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    1579 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = cls.getMethod(
                                    decodeName(zero.toInt(), zero, zero.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = byteValue
                        k++
                        stepB = (stepA + 115) % 128
                    }
                    // Only the local table is replaced; maskBytes itself is unchanged, and both
                    // branches below read from maskBytes directly.
                    table = decoded
                }
                if (table != null) {
                    val next = stepB + 5
                    stepA = next % 128
                    val shifted: Int
                    // Both branches find the same index through the cached (Int, Int) helper,
                    // called with indexKey and keyIndex; they differ only in how the table byte
                    // and keyBase are combined.
                    if (next % 2 != 0) {
                        val source = maskBytes
                        val offset = keyIndex
                        val position = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1293342587]
                            if (method == null) {
                                val classSize = 87 - AndroidCharacter.getMirror('0').code
                                val elapsed = SystemClock.elapsedRealtime()
                                val cls = CommonConfigBuilder.loadClass(
                                    classSize,
                                    (17521 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                    TextUtils.indexOf("", '0') + 1994
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeName(zero.toInt(), zero, (zero.toInt() or 0x37).toByte().toShort())
                                method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1293342587, method)
                            }
                            (method as Method).invoke(null, indexKey, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        shifted = (source!![position] * 630662916931680361L).toInt().toByte().toInt() shl
                                (keyBase.toLong() xor 0x8c09094e0b97869L).toInt()
                    } else {
                        val source = maskBytes
                        val offset = keyIndex
                        val position = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1293342587]
                            if (method == null) {
                                val cls = CommonConfigBuilder.loadClass(
                                    View.MeasureSpec.getMode(0) + 39,
                                    (17520 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    View.MeasureSpec.getMode(0) + 1993
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeName(zero.toInt(), zero, (zero.toInt() or 0x37).toByte().toShort())
                                method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1293342587, method)
                            }
                            (method as Method).invoke(null, indexKey, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        shifted = (source!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                                (keyBase.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // Truncating to a byte keeps length within -128..127. Any value <= 0 skips the
                    // decode and leaves the result empty.
                    length = shifted.toByte().toInt()
                } else {
                    // The short-table path: the index is indexKey plus keyIndex xor the fixed
                    // mask, and the sum is truncated to a short.
                    length = ((spoofShorts!![indexKey + (keyIndex.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() +
                            (keyBase.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less gives an empty string in boxed[0].
            if (length > 0) {
                // Characters are read backwards from start, since state.index is decremented after
                // each read. The table path starts one entry higher.
                val start = indexKey + length - 2 + (keyIndex.toLong() xor 0x8c09094e0b97869L).toInt()
                val extra: Int
                if (fromMask != 0) {
                    extra = 1
                } else {
                    stepA = (stepB + 109) % 128
                    extra = 0
                }
                state.index = start + extra
                val seed = keyOffset
                // The first character comes from a four-argument static helper, called with state,
                // value, keyOffset and sb, and cached under 1823500468.
                val result = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.loadClass(
                            31 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            2156 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeName(zero.toInt(), zero, (zero.toInt() or 0x33).toByte().toShort())
                        method = cls.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, value, seed, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous seeds the running sum. Each next character is previous + ((item +
                // shift), truncated, xor xorKey). For example, previous 100, item 10, shift 5 and
                // xorKey 6 give 15 xor 6 = 9, so the next code is 109.
                state.previous = state.current
                // Only whether this copy is null matters, because it sets useMask; the loop
                // rereads maskBytes and applies the xor itself.
                var table = maskBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (table[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    table = decoded
                }
                var counter: Int
                val useMask: Int
                if (table != null) {
                    counter = 1
                    useMask = 1
                } else {
                    stepA = (stepB + 61) % 128
                    counter = 1
                    useMask = 0
                }
                // position starts at 1 because the first character is already emitted, so the loop
                // adds length - 1 characters and the total is length.
                while (true) {
                    state.position = counter
                    if (state.position >= length) {
                        break
                    }
                    if (useMask != 0) {
                        stepA = (stepB + 27) % 128
                        // state.index-- reads the current index and then moves one entry down.
                        val item = (maskBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Int.toChar keeps the low 16 bits of the sum, so the running value wraps
                        // within the char range.
                        state.current = (state.previous.code + ((item + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val item = (spoofShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((item + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    counter = state.position + 1
                }
            }
            // The only output of the method; callers cast it to String.
            boxed[0] = sb.toString()
        }

        // Decodes the JSON key read by the mapper, the same way as buildString but with its own tables.
        private fun buildMapperString(
            value: Int,
            xorKey: Byte,
            shift: Short,
            lengthKey: Int,
            indexKey: Int,
            boxed: Array<Any?>
        ) {
            val state = DecodeState()
            val sb = StringBuilder()
            val base = mapperKeyBase
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        38 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (View.resolveSizeAndState(0, 0, 0) + 17520).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 1994
                    ) as Class<*>
                    val zero: Byte = 0
                    // Passes seed 0, so the helper name is one byte and mapperTable is not read.
                    val name = decodeMapperName(zero.toShort(), (zero.toInt() or 0x37).toByte(), (-1).toShort())
                    method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, lengthKey, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As in buildString, -1 sends the length through the mapperBytes or mapperShorts
            // table.
            val fromMask = if (length == -1) 1 else 0
            if (fromMask != 0) {
                var table = mapperBytes
                // mapperBytes is empty after init, so no bytes are decoded here.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val item = table[k]
                        val byteValue = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val classSize = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val cls = CommonConfigBuilder.loadClass(
                                    classSize,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 11004).toChar(),
                                    1579 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = cls.getMethod(
                                    decodeMapperName(zero.toShort(), zero, (zero - 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = byteValue
                    }
                    mapperStepA = (mapperStepB + 95) % 128
                    table = decoded
                }
                if (table != null) {
                    val source = mapperBytes
                    val offset = mapperKeyIndex
                    val position = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                39 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (17520 - KeyEvent.keyCodeFromString("")).toChar(),
                                1992 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeMapperName(zero.toShort(), (zero.toInt() or 0x37).toByte(), (-1).toShort())
                            method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, indexKey, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is xor-masked and added to the masked mapperKeyBase, then
                    // truncated to a byte, which keeps the length within -128..127.
                    length = ((source!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (mapperKeyBase.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    length = ((mapperShorts!![indexKey + (mapperKeyIndex.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() +
                            (mapperKeyBase.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                var step = (mapperStepB + 71) % 128
                mapperStepA = step
                // The start index is indexKey + length - 2 plus the masked mapperKeyIndex, and one
                // more on the table path.
                val start = indexKey + length - 2 + (mapperKeyIndex.toLong() xor 0x8c09094e0b97869L).toInt()
                val extra: Int
                if (fromMask != 0) {
                    step += 27
                    mapperStepB = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val seed = mapperKeyOffset
                val result = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            31 - TextUtils.lastIndexOf("", '0'),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            2156 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeMapperName(zero.toShort(), (zero.toInt() or 0x33).toByte(), (-1).toShort())
                        method = cls.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, value, seed, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = mapperBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (table[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    table = decoded
                }
                var counter: Int
                val useMask: Int
                if (table != null) {
                    counter = 1
                    useMask = 1
                } else {
                    counter = 1
                    useMask = 0
                }
                while (true) {
                    state.position = counter
                    if (state.position >= length) {
                        break
                    }
                    if (useMask != 0) {
                        // Reads mapperBytes directly with a post-decrement, just as buildString
                        // reads maskBytes.
                        val item = (mapperBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((item + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val item = (mapperShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((item + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    counter = state.position + 1
                }
            }
            val text = sb.toString()
            // Advances the counter after the decode finishes, whatever the length was.
            mapperStepB = (mapperStepA + 39) % 128
            boxed[0] = text
        }

        /**
         * body.string() reads the whole body and closes it, so a given ResponseBody can be parsed
         * only once.
         */
        private fun parseDocument(body: ResponseBody): ResponseSignDocument {
            // JSONObject throws JSONException if the text is not a JSON object.
            val jObj = JSONObject(body.string())
            val value = 378820742 - AndroidCharacter.getMirror('0').code
            val xorKey = (Color.argb(0, 0, 0, 0) + 6).toByte()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val shift = (-59 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort()
            val lengthKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 68
            val indexKey = 580042374 - ExpandableListView.getPackedPositionGroup(0L)
            val boxed = arrayOfNulls<Any>(1)
            // Builds the name of the JSON key that holds the success flag.
            buildMapperString(value, xorKey, shift, lengthKey, indexKey, boxed)
            // getBoolean throws JSONException when the key is missing or its value cannot be read
            // as a boolean.
            val bool = jObj.getBoolean((boxed[0] as String).intern())
            val document = ResponseSignDocument(bool)
            // mapperStepD is odd here, so mapperStepC becomes even. For example, (33 + 39) % 128 =
            // 72.
            mapperStepC = (mapperStepD + 39) % 128
            return document
        }

        /**
         * Returns the parsed ResponseSignDocument typed as Any. On the first call mapperStepC is
         * 0, so first is 33 (odd), and parseDocument then sets mapperStepC to 72.
         */
        override fun map(body: ResponseBody): Any {
            val first = mapperStepC + 33
            mapperStepD = first % 128
            // mapperStepC is even on every entry, since init sets it to 0 and parseDocument always
            // adds 39 to an odd mapperStepD. first is therefore odd and this branch is not taken.
            if (first % 2 == 0) {
                parseDocument(body)
                throw NullPointerException()
            }
            val document = parseDocument(body)
            val second = mapperStepC + 11
            mapperStepD = second % 128
            // second is even + 11, which is odd, so the document is returned and mapperStepD stays
            // odd for the next call.
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return document
        }
    }
}
