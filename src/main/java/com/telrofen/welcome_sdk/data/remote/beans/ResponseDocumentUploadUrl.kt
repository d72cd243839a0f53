/*
 * Holds a pre-signed upload URL and its reference ID read from an HTTP response, and turns an
 * OkHttp ResponseBody into that value through the companion's map. The companion's map calls
 * parse, which reads the body as JSON. parse gets each of the two JSON keys from decodeKey, and
 * toString gets its fixed text from decodeString. Both decoders look up helper methods by
 * reflection and keep them in CommonConfigBuilder.reflectionCache. All instances share the
 * companion's tables and mod-128 counters, and the companion's init block must fill them before
 * any decoder runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyDecodeState
import com.telrofen.welcome_sdk.PairDecodeState
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Keeps its two strings for its whole life; equality, hashing and text output are all built from
 * these two strings alone.
 */
class ResponseDocumentUploadUrl(
    preSignedUrl: String,
    private val referenceId: String
) {
    /**
     * Holds the constructor's preSignedUrl so the public getter below can update the shared
     * counters on each read while still returning the same text.
     */
    private val uploadUrl: String = preSignedUrl

    /**
     * Returns the stored URL unchanged and advances flowCounterA and flowCounterB, which stay in
     * 0..127 because each update is taken mod 128.
     */
    val preSignedUrl: String
        get() {
            // With flowCounterB at 1 this gives step 72. flowCounterA becomes 72 and flowCounterB
            // becomes (72 + 115) % 128 = 59.
            val step = (flowCounterB + 71) % 128
            flowCounterA = step
            val url = uploadUrl
            flowCounterB = (step + 115) % 128
            return url
        }

    /**
     * Puts the URL and the reference ID between three decoded text pieces in the order piece, URL,
     * piece, reference, piece.
     */
    override fun toString(): String {
        val url = uploadUrl
        val reference = referenceId
        // The 86 only sets the starting capacity; the builder grows if the joined text is longer.
        val builder = StringBuilder(86)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Each platform value is reduced to -1, 0 or 1 by its sign before it is added, so the
        // length given to decodeString depends only on that sign.
        val firstLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 38
        val firstShift = (124 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        val firstOut = arrayOfNulls<Any>(1)
        // decodeString returns its text through the one-slot array rather than a return value, so
        // the slot is read and cast right after the call.
        decodeString(firstLength, "", firstShift, firstOut)
        // intern makes each decoded piece share one JVM string instance with any equal literal.
        val withUrl = builder.append((firstOut[0] as String).intern()).append(url)
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val secondLength = 14 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
        val minVolume = AudioTrack.getMinVolume()
        val secondShift = (79 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondLength, "", secondShift, secondOut)
        val withReference = withUrl.append((secondOut[0] as String).intern()).append(reference)
        val thirdLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val thirdShift = (54 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toByte()
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdLength, "", thirdShift, thirdOut)
        val text = withReference.append((thirdOut[0] as String).intern()).toString()
        val step = flowCounterA + 89
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Uses the usual 31-based mix of the two strings, so two objects that equals treats as equal
     * also hash alike.
     */
    override fun hashCode(): Int {
        flowCounterB = (flowCounterA + 3) % 128
        // For example, with a URL hash of 2 and a reference hash of 5 this gives 2 * 31 + 5 = 67.
        val hash = uploadUrl.hashCode() * 31 + referenceId.hashCode()
        flowCounterB = (flowCounterA + 113) % 128
        return hash
    }

    /**
     * Compares identity first, then type, then the URL, then the reference ID, and stops at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance returns true at once, before any counter is touched.
        if (this === other) return true
        if (other !is ResponseDocumentUploadUrl) {
            val step = flowCounterA + 81
            flowCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Compares URLs by content with the structural != on strings, not by reference.
        if (uploadUrl != other.uploadUrl) {
            val step = flowCounterB + 67
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (referenceId != other.referenceId) {
            val step = flowCounterB + 121
            flowCounterA = step % 128
            return step % 2 != 0
        }
        return true
    }

    /**
     * Serves as the ResponseMapper for this class. Its private vars are shared by every instance
     * and every call, so the decoders and accessors all read and write one set of counters and
     * tables.
     */
    companion object : ResponseMapper {
        /**
         * Source bytes read by decodeMethodName when it builds a reflective method name.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Lookup table that decodeString passes through a reflective mapper and then indexes by
         * row times key plus column.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to the same reflective mapper as the table, and its result is the row width used
         * for every table index in decodeString.
         */
        private var tableKey: Char = '\u0000'
        /**
         * decodeCounterA and decodeCounterB only steer branch choices inside decodeString; each
         * update keeps them in 0..127.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 0

        /**
         * Source bytes read by decodeKeyMethodName, the key-side twin of nameBytes.
         */
        private var keyNameBytes: ByteArray? = null
        private var keyNameSeed: Int = 0
        /**
         * Used by decodeKey in place of byteTable on its non-byte paths.
         */
        private var shortTable: ShortArray? = null
        private var keyCounterA: Int = 0
        private var keyCounterB: Int = 0
        private var mapCounterA: Int = 0
        private var mapCounterB: Int = 0
        /**
         * tableOffset, lengthMask and startSeed are folded into table positions, lengths and the
         * first decoded character of decodeKey.
         */
        private var tableOffset: Int = 0
        private var lengthMask: Int = 0
        private var startSeed: Int = 0
        private var byteTable: ByteArray? = null

        /**
         * Runs once before the companion is first used. It fills each table before setting the
         * counters that go with it, so that no decoder call can find a table still null.
         */
        init {
            initNameBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initCharTable()

            // The key-side tables are set up only after the name and character tables for
            // decodeString are in place.
            initKeyNameBytes()
            keyCounterA = 0
            keyCounterB = 1
            mapCounterA = 0
            mapCounterB = 1
            // These three words are used only after an XOR with the same 64-bit constant in
            // decodeKey, or as reflective arguments, never as plain indices.
            tableOffset = -532910343
            lengthMask = -524715938
            startSeed = 15074893
            byteTable = byteArrayOf()

            // Starting from flowCounterB = 1, this step is 28, which leaves flowCounterA at 28.
            val step = flowCounterB + 27
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Fills the byte source for decodeMethodName; nameSeed is set here but is not read
         * anywhere in this class.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 23
        }

        /**
         * Sets the table and its key together, because decodeString maps both of them through the
         * same reflective method.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
            tableKey = '\u599d'
        }

        /**
         * Fills the byte source for decodeKeyMethodName.
         */
        private fun initKeyNameBytes() {
            keyNameBytes = byteArrayOf()
            keyNameSeed = 194
        }

        // Decodes an obfuscated string pairwise through a character table; helper methods are resolved reflectively and cached by key.
        private fun decodeString(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            // Reads the table and key, which are already set, writes a decoded character pair by
            // pair into result, applies a final XOR pass and stores the string in out[0].
            decodeCounterA = (decodeCounterB + 33) % 128
            // A null encoded string leaves input null, so any path that reads input then fails on
            // the !! dereference.
            val input = encoded?.toCharArray()
            // One shared state object carries the current index, both characters of the pair and
            // their rows and columns between this method and the reflective helpers.
            val state = PairDecodeState()
            // Every character of the table is passed through the reflective mapper into a new
            // array, so the stored charTable itself is never changed.
            var table = charTable
            if (table != null) {
                val size = table.size
                val mappedTable = CharArray(size)
                for (position in 0 until size) {
                    val c = table[position]
                    val mappedChar = try {
                        val cache = CommonConfigBuilder.reflectionCache
                        // Cache key 136519697 is also used for the key mapping below, so whichever
                        // lookup runs first fills the slot and the other reuses that Method.
                        var method = cache[136519697]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                47 - View.getDefaultSize(0, 0),
                                KeyEvent.keyCodeFromString("").toChar(),
                                TextUtils.indexOf("", '0', 0) + 2719
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            // The name comes from decodeMethodName with start 0, so it is one
                            // character long, and the method takes a single primitive int.
                            method = type.getMethod(
                                decodeMethodName(zero, one, (-one).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause lets the helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    mappedTable[position] = mappedChar
                }
                // From here on the mapped copy is used for every table lookup.
                table = mappedTable
            }
            // The mapped key is the row width of the table, so an index is row * key + column and
            // a column is taken mod key.
            val key = try {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[136519697]
                if (method == null) {
                    val priority = 47 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val type = CommonConfigBuilder.resolveClass(
                        priority,
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        2718 - Color.red(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = type.getMethod(
                        decodeMethodName(zero, one, (-one).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache[136519697] = method
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // result is sized to the requested length, not to input, so input must hold at least
            // length characters.
            val result = CharArray(length)
            val end: Int
            // With an odd length, for example 5, the last character (index 4) is only shifted down
            // by shift, and the pair loop covers indices 0 to 3.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = input!![end] - shift.toInt()
            } else {
                end = length
            }
            // An even length of 0, or a remaining span of 1 or less, skips the pair loop and goes
            // straight to the XOR pass.
            if (end > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= end) {
                        break
                    }
                    // The parity of this step picks how the pair is read; on the odd branch
                    // firstChar and secondChar are input[index] and input[index + 1].
                    val step = decodeCounterA + 45
                    decodeCounterB = step % 128
                    val samePair = if (step % 2 == 0) {
                        state.firstChar = input!![index]
                        state.secondChar = input[index]
                        state.firstChar == state.secondChar
                    } else {
                        state.firstChar = input!![index]
                        state.secondChar = input[index + 1]
                        state.firstChar == state.secondChar
                    }
                    // Equal characters are copied back with only the shift taken off, and need no
                    // table lookup.
                    if (samePair) {
                        result[index] = state.firstChar - shift.toInt()
                        index++
                        result[index] = state.secondChar - shift.toInt()
                    } else {
                        // The thirteen arguments alternate between the state object and the key.
                        // The row and column fields read next are not set by this method before
                        // the call, so their values come from what the helper writes.
                        val rowCheck = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache[-249127856]
                            if (method == null) {
                                val classIndex = 49 - TextUtils.lastIndexOf("", '0', 0)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar(),
                                    Color.blue(0) + 3217
                                ) as Class<*>
                                val zero: Byte = 0
                                val same: Byte = zero
                                val name = decodeMethodName(zero, same, (same - 1).toByte())
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                                // The types array must match the argument list exactly, in order,
                                // for getMethod to find the method: an Object for each state and a
                                // primitive int for each key.
                                method = type.getMethod(name, *types)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Read once, before the same-row branch can change state.secondColumn, so
                        // the rectangle branch below uses the column the helper produced.
                        val secondColumn = state.secondColumn
                        // When the helper's result matches secondColumn, a second helper gives the
                        // first character's table index, and the second character is read from its
                        // own row and column.
                        if (rowCheck == secondColumn) {
                            decodeCounterA = (decodeCounterB + 107) % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                val cache = CommonConfigBuilder.reflectionCache
                                var method = cache[348145677]
                                if (method == null) {
                                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val type = CommonConfigBuilder.resolveClass(
                                        75 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                                        TextUtils.indexOf("", "", 0).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 145
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    val types = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = type.getMethod("", *types)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with key 5, secondRow 3 and secondColumn 4 the index is
                            // 3 * 5 + 4 = 19.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            val position = state.index
                            result[position] = table!![firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both characters sit in the same row, each column moves back one
                            // place and wraps around, and the row stays the same.
                            if (firstRow == secondRow) {
                                // Adding key - 1 before the mod keeps the value non-negative; with
                                // key 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + key.code - 1) % key.code
                                val shiftedSecondColumn = state.secondColumn
                                val position = state.index
                                result[position] = table!![firstRow * key.code + firstColumn]
                                result[position + 1] = table[secondRow * key.code + shiftedSecondColumn]
                            } else {
                                // Otherwise the two columns swap. With key 5, firstRow 1,
                                // firstColumn 2, secondRow 3 and secondColumn 4 the outputs are
                                // table[1 * 5 + 4] = table[9] and table[3 * 5 + 2] = table[17].
                                val secondIndex = secondRow * key.code + state.firstColumn
                                val position = state.index
                                result[position] = table!![firstRow * key.code + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Every branch fills two slots, so the index moves by 2; the odd trailing
                    // character was written before the loop began.
                    state.index += 2
                }
            }
            // The pass runs over the whole length, including the odd trailing character, after all
            // pairs are written.
            var position = 0
            while (position < length) {
                val step = decodeCounterA + 117
                decodeCounterB = step % 128
                // The counter's parity picks which of two XOR masks to apply; on the even branch
                // the position jumps by 12, so the characters in between are not touched in that
                // round.
                if (step % 2 == 0) {
                    result[position] = (result[position].code xor 0x1620).toChar()
                    position += 12
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }
            // The decoded text goes back through the caller's one-slot array.
            out[0] = String(result)
        }

        // Each byte maps to one char with a zero high byte.
        private fun decodeMethodName(start: Byte, offset: Byte, index: Byte): String {
            // Builds a name of start * 3 + 1 bytes: the first byte comes from offset and each
            // later one comes from stepping through nameBytes.
            val last = start * 3
            val source = nameBytes
            // Every caller passes start 0, so last is 0. The loop then writes this single byte and
            // returns before it reads nameBytes.
            var value = offset * 2 + 102
            var position = index + 4
            val bytes = ByteArray(last + 1)
            var count = -1
            // The null branch only reseeds value. A null source with last above 0 would still fail
            // on the !! read in the loop.
            if (source == null) {
                value = position + -last
            }
            while (true) {
                count++
                position++
                bytes[count] = value.toByte()
                // The check comes after the write, so exactly last + 1 bytes are filled.
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![position]
            }
        }

        // Decodes an obfuscated JSON key from the byte or short table.
        private fun decodeKey(seed: Int, mask: Byte, offset: Short, lengthIndex: Int, tableIndex: Int, out: Array<Any?>) {
            // Each character found is appended to builder, which becomes the result in out[0];
            // state holds the read position, the counter and the last character.
            val state = KeyDecodeState()
            val builder = StringBuilder()
            val lengthKey = lengthMask
            // A reflective helper turns lengthIndex and lengthMask into the key length; a result
            // of -1 means the length has to be read from a table instead.
            var count = try {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[-1293342587]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        39 - Color.green(0),
                        (TextUtils.indexOf("", "", 0) + 17520).toChar(),
                        1993 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeKeyMethodName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero.toShort())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthIndex, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable records whether the length came from a table, and later moves the start
            // position by one.
            val fromTable: Int = if (count == -1) 1 else 0
            if (fromTable != 0) {
                keyCounterB = (keyCounterA + 107) % 128
                // The byte table is first passed byte by byte through a reflective mapper into a
                // fresh array, so byteTable itself stays unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val step = keyCounterA + 101
                        keyCounterB = step % 128
                        if (step % 2 == 0) {
                            val value = bytes[position]
                            mapped[position] = try {
                                val cache = CommonConfigBuilder.reflectionCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val classIndex = View.getDefaultSize(0, 0) + 79
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val type = CommonConfigBuilder.resolveClass(
                                        classIndex,
                                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11005).toChar(),
                                        1580 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    method = type.getMethod(
                                        decodeKeyMethodName(zero.toInt(), same, same.toShort()),
                                        Int::class.javaPrimitiveType
                                    )
                                    cache[-987807742] = method
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        val value = bytes[position]
                        mapped[position] = try {
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val classIndex = 78 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 11006).toChar(),
                                    1579 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = type.getMethod(
                                    decodeKeyMethodName(zero.toInt(), same, same.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                    bytes = mapped
                }
                // If there is a byte table, the length byte sits at a position given by a
                // reflective helper. Otherwise it is read from shortTable at tableIndex plus the
                // unmasked offset.
                if (bytes != null) {
                    val table = byteTable
                    val offsetKey = tableOffset
                    val tablePosition = try {
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 39,
                                (17519 - Process.getGidForName("")).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 1993
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeKeyMethodName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero.toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, tableIndex, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and lengthMask are each unmasked with the same 64-bit XOR,
                    // added, and narrowed to a byte, so the length is at most 127 on this path.
                    count = (((table!![tablePosition].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            + (lengthMask.toLong() xor 0x8c09094e0b97869L).toInt()).toByte()).toInt()
                } else {
                    // The short path works the same way but narrows to a short, so the length may
                    // reach 32767.
                    count = (((shortTable!![tableIndex + (tableOffset.toLong() xor 0x8c09094e0b97869L).toInt()]
                            .toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                            + (lengthMask.toLong() xor 0x8c09094e0b97869L).toInt()).toShort()).toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives an empty builder's
            // text.
            if (count > 0) {
                var step = (keyCounterB + 63) % 128
                keyCounterA = step
                // Reading starts at the far end of the key's span, tableIndex + count - 2 plus the
                // unmasked offset, and then moves backwards.
                val start = tableIndex + count - 2 + (tableOffset.toLong() xor 0x8c09094e0b97869L).toInt()
                val extra: Int
                if (fromTable != 0) {
                    step += 19
                    keyCounterB = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // Adds one to the start when the length came from a table.
                state.position = start + extra
                val seedKey = startSeed
                // The helper gets the state, seed, startSeed and builder. The code appends
                // state.currentChar to the builder the helper returns, so the first character is
                // whatever the helper leaves in state.
                val target = try {
                    val args = arrayOf<Any?>(state, seed, seedKey, builder)
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            32 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 2157
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeKeyMethodName(zero.toInt(), (zero.toInt() or 0x33).toByte(), zero.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(name, Any::class.java, intType, intType, Any::class.java)
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.currentChar)
                // Each later character is built from the one before it, so previousChar must be
                // set before the loop.
                state.previousChar = state.currentChar
                // This unmasked copy only decides which branch the loop takes; the loop itself
                // reads byteTable directly.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (position in 0 until size) {
                        mapped[position] = (bytes[position].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = mapped
                }
                // The counter starts at 1 because the first character has already been appended.
                var counter: Int
                val useBytes: Int
                if (bytes != null) {
                    keyCounterB = (keyCounterA + 47) % 128
                    counter = 1
                    useBytes = 1
                } else {
                    counter = 1
                    useBytes = 0
                }
                // Runs until state.counter reaches count, so count characters are produced in all.
                while (true) {
                    state.counter = counter
                    if (state.counter >= count) {
                        break
                    }
                    if (useBytes != 0) {
                        val branch = keyCounterB + 97
                        keyCounterA = branch % 128
                        val c: Char
                        if (branch % 2 != 0) {
                            val table = byteTable
                            val position = state.position
                            state.position = position % 0
                            val value = (table!![position] + 630662916931680361L).toInt().toByte()
                            c = (state.previousChar.code ushr ((value / offset).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Reads one byte and moves the position back by one, then unmasks the
                            // byte. The new character is previousChar plus ((value + offset)
                            // narrowed to a byte, XOR mask); for example 100 + (5 XOR 2) = 107.
                            val value = (byteTable!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            c = (state.previousChar.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.currentChar = c
                    } else {
                        // The short-table path uses the same rule, with short narrowing and a
                        // backward step.
                        val value = (shortTable!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.currentChar = (state.previousChar.code
                                + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                        keyCounterA = (keyCounterB + 49) % 128
                    }
                    // Every character goes into the shared builder and becomes the base for the
                    // next one.
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    counter = state.counter + 1
                }
            }
            // Returns the built key through the one-slot array, as decodeString does.
            out[0] = builder.toString()
        }

        /**
         * Reads the response as JSON and builds the result from two string fields whose key names
         * come from decodeKey.
         */
        private fun parse(body: ResponseBody): ResponseDocumentUploadUrl {
            // OkHttp lets a body be read only once, so the text is taken here a single time and
            // parsed from the string.
            val text = body.string()
            // Malformed text makes the JSONObject constructor throw JSONException, which
            // propagates out of parse and map.
            val json = JSONObject(text)
            val urlSeed = 530612812 - Color.red(0)
            val urlMask = (View.resolveSize(0, 0) - 5).toByte()
            val dimension = TypedValue.complexToFloat(0)
            val urlOffset = ((if (dimension > 0.0f) 1 else if (dimension == 0.0f) 0 else -1) + 71).toShort()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val urlLengthIndex = -44 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val urlTableIndex = -8722064 - Color.argb(0, 0, 0, 0)
            val urlOut = arrayOfNulls<Any>(1)
            decodeKey(urlSeed, urlMask, urlOffset, urlLengthIndex, urlTableIndex, urlOut)
            // optString does not throw when the key is missing; it returns its default, so a
            // missing field still yields an object.
            val preSignedUrl = json.optString((urlOut[0] as String).intern())
            val referenceSeed = 530612813 - MotionEvent.axisFromString("")
            val referenceMask = (Color.argb(0, 0, 0, 0) - 26).toByte()
            val referenceOffset = ((Process.myTid() shr 22) + 107).toShort()
            val referenceLengthIndex = View.getDefaultSize(0, 0) - 44
            val childPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0)
            val referenceTableIndex =
                -8722054 - (if (childPositionAgain < 0L) -1 else if (childPositionAgain == 0L) 0 else 1)
            val referenceOut = arrayOfNulls<Any>(1)
            decodeKey(referenceSeed, referenceMask, referenceOffset, referenceLengthIndex, referenceTableIndex, referenceOut)
            // The reference key is decoded with its own seed, mask, offset and indices, which
            // differ from the URL's.
            val referenceId = json.optString((referenceOut[0] as String).intern())
            // Both fields are set only here, and neither can change later.
            val url = ResponseDocumentUploadUrl(preSignedUrl, referenceId)
            mapCounterB = (mapCounterA + 17) % 128
            return url
        }

        /**
         * Gives back the parsed object as Any to fit the ResponseMapper contract, so callers must
         * cast it to ResponseDocumentUploadUrl.
         */
        override fun map(body: ResponseBody): Any {
            mapCounterA = (mapCounterB + 31) % 128
            // Parsing happens between the two counter updates, so an exception from parse leaves
            // the second update undone.
            val url = parse(body)
            val step = mapCounterB + 85
            mapCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return url
        }

        // Each byte maps to one char with a zero high byte.
        private fun decodeKeyMethodName(start: Int, offset: Byte, index: Short): String {
            // Mirrors decodeMethodName, but adds the source bytes where that method subtracts
            // them.
            val source = keyNameBytes
            // Every caller passes start 0, so the name is one byte long and the loop returns
            // before it reads keyNameBytes.
            val length = 1 - start * 3
            var position = 4 - index * 4
            var value = 122 - offset
            val bytes = ByteArray(length)
            var count: Int
            // A null source adds length to value and moves the position forward before the first
            // write.
            if (source == null) {
                count = 0
                value += length
                position++
            } else {
                count = 0
            }
            // The first byte comes from 122 - offset, and each later byte adds the next source
            // byte to the one before it.
            while (true) {
                bytes[count] = value.toByte()
                if (++count == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
            }
        }
    }
}
