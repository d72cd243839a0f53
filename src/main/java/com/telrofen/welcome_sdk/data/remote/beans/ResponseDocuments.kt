/*
 * Reads a network response body into a list of Document pairs and renders that list as text. The
 * companion object is the ResponseMapper: map passes the body to parse, which reads it as a JSON
 * object, takes an array under a key built at run time, and makes one Document from two string
 * fields of each array element. The JSON keys come from decodeText, and the toString prefix and
 * suffix come from decode. Both routines fetch helper methods by reflection through
 * CommonConfigBuilder.resolveClass and cache each Method in CommonConfigBuilder.methodCache under
 * a fixed integer id, so only the first call resolves a class. The companion's counters are
 * mutable state shared by every call and every instance, with no locking.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.StreamCipherState
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Wraps the list of documents handed in by parse; getDocuments returns that same list object
 * rather than a copy.
 */
class ResponseDocuments(private val documentList: List<Document>) {
    fun getDocuments(): List<Document> {
        // Only moves a shared counter; it has no effect on the list returned.
        flagC = (flagD + 49) % 128
        return documentList
    }

    /**
     * Builds the text as a run-time decoded prefix, then the list's own toString, then a decoded
     * suffix; 45 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val list = documentList
        val builder = StringBuilder(45)
        val prefix = arrayOfNulls<Any>(1)
        decode(28 - View.resolveSizeAndState(0, 0, 0), "",
            (7 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(), prefix)
        // intern returns the canonical instance of the decoded prefix; the cast holds because
        // decode always stores a String in slot 0.
        builder.append((prefix[0] as String).intern()).append(list)
        val suffix = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getEdgeSlop() shr 16) + 1, "",
            (39 - TextUtils.getTrimmedLength("")).toByte(), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        flagC = (flagD + 11) % 128
        return text
    }


    /**
     * As a companion object this mapper is a single shared instance, so every field below is
     * shared by all ResponseDocuments and all threads.
     */
    companion object : ResponseMapper {
        /**
         * Byte source read by decodeName when it needs more than one byte.
         */
        private var stringTable: ByteArray? = byteArrayOf()
        private var seed = 37
        private var decodeCountA = 0
        private var decodeCountB = 1
        private var flagC = 0
        private var flagD = 1
        /**
         * Character grid used by decode; decode maps its characters into a fresh array and never
         * writes back to this field.
         */
        private var table: CharArray? = charArrayOf()
        /**
         * Mapped through the same reflective method as the grid, and the resulting code is used as
         * the grid's row width.
         */
        private var key = '\u599f'

        /**
         * Byte source read by decodeMethodName when it needs more than one byte.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 0
        private var mapCountA = 0
        private var mapCountB = 1
        private var mapFlagA = 0
        private var mapFlagB = 1
        /**
         * XORed with a fixed constant, and the result masks every value produced in decodeText.
         */
        private var longKey = -6163695620955337726L


        init {
            flagC = (flagD + 73) % 128
        }


        // Decodes the input two characters at a time against the character grid.
        private fun decode(length: Int, str: String, shift: Byte, result: Array<Any?>) {
            // The output length comes from the length argument, not from str, so the caller must
            // pass a length no greater than str's length.
            val input = str.toCharArray()
            val state = PairCipherState()
            // The grid holds row-major cells, so a cell at row r and column c sits at r * width +
            // c.
            var grid = table
            if (grid != null) {
                val count = decodeCountA + 121
                decodeCountB = count % 128
                val size: Int
                val mapped: CharArray
                if (count % 2 == 0) {
                    size = grid.size
                    mapped = CharArray(size)
                } else {
                    size = grid.size
                    mapped = CharArray(size)
                }
                for (index in 0 until size) {
                    decodeCountA = (decodeCountB + 121) % 128
                    val source = grid[index]
                    // Each grid character goes through the reflective char mapper cached under id
                    // 136519697, which is resolved once and reused for later characters and calls.
                    val mappedChar = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(android.os.Process.getGidForName("") + 48,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                2718 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                            method = holder.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps errors thrown inside the target in an
                        // InvocationTargetException, so the cause is rethrown to let callers see
                        // the underlying exception.
                        throw th.cause ?: th
                    }
                    mapped[index] = mappedChar
                }
                grid = mapped
            }
            val keyChar = key
            // The mapped key character's code is the grid row width used in every index
            // calculation below.
            val width = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val holder = CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarSize() shr 8) + 47,
                        View.MeasureSpec.getSize(0).toChar(),
                        2719 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)) as Class<*>
                    method = holder.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                    cache[136519697] = method
                }
                ((method as Method).invoke(null, keyChar.code) as Char).code
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val decoded = CharArray(length)
            val limit: Int
            // With an odd length the last character has no partner, so it is decoded on its own by
            // subtracting shift, and only the first length - 1 characters are handled in pairs.
            if (length % 2 != 0) {
                decodeCountA = (decodeCountB + 35) % 128
                limit = length - 1
                decoded[limit] = (input[limit].code - shift).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= limit) {
                        break
                    }
                    val first = input[index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // Two equal characters in a pair are not looked up in the grid; each is simply
                    // shifted down by shift.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        decoded[index + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // This reflective helper takes the shared state and width and fills in the
                        // row and column fields of the pair; its return value is compared with the
                        // second character's column to choose the case.
                        val column = try {
                            var method = cache[-249127856]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50,
                                    Color.green(0).toChar(),
                                    3216 - android.os.Process.getGidForName("")) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = holder.getMethod(decodeName(0, 0, 0),
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, state, state, width, state, state, width,
                                state, state, width, state, state, width, state) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val secondColumn = state.secondColumn
                        if (column == secondColumn) {
                            // Same-column case: a second reflective helper supplies the grid
                            // position for the first character, and the second character is read
                            // straight from its own row and column.
                            val position = try {
                                var method = cache[348145677]
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val holder = CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 74,
                                        (android.os.Process.getGidForName("") + 1).toChar(),
                                        146 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = holder.getMethod("",
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, state, state, width, width, state,
                                    state, width, width, state, width, state) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            val next = state.secondRow * width + state.secondColumn
                            val at = state.index
                            decoded[at] = grid!![position]
                            decoded[at + 1] = grid[next]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same-row case: each column moves one step left with wraparound, for
                            // example with width 5 column 0 becomes (0 + 5 - 1) % 5 = 4 and column
                            // 3 becomes 2.
                            if (firstRow == secondRow) {
                                val counter = decodeCountB
                                decodeCountA = (counter + 95) % 128
                                // The shifted columns are written back into state as well as used
                                // for the lookup.
                                val firstColumn = (state.firstColumn + width - 1) % width
                                state.firstColumn = firstColumn
                                val shiftedColumn = (secondColumn + width - 1) % width
                                state.secondColumn = shiftedColumn
                                val at = state.index
                                decoded[at] = grid!![firstRow * width + firstColumn]
                                decoded[at + 1] = grid[secondRow * width + shiftedColumn]
                                decodeCountA = (counter + 13) % 128
                            } else {
                                // Rectangle case: each character keeps its own row and takes the
                                // other character's column, so the first becomes row firstRow with
                                // column secondColumn, and the second becomes row secondRow with
                                // column firstColumn.
                                val next = secondRow * width + state.firstColumn
                                val at = state.index
                                decoded[at] = grid!![firstRow * width + secondColumn]
                                decoded[at + 1] = grid[next]
                            }
                        }
                    }
                    // The step is two because limit is always even, so index + 1 is always inside
                    // the input.
                    state.index += 2
                }
            }
            // The final XOR covers every output character, including the odd trailing one decoded
            // earlier.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result is returned through slot 0 of the caller's array instead of as a return
            // value.
            result[0] = String(decoded)
        }

        /**
         * Builds a string of 1 - 4 * i bytes in ISO-8859-1. When i is 0 the loop returns after
         * writing one byte, so the result is the single character with code i2 * 2 + 102, and the
         * table is never read.
         */
        private fun decodeName(i: Short, i2: Byte, i3: Short): String {
            var position = i3 * 3 + 4
            var value = i2 * 2 + 102
            val source = stringTable
            val bytes = ByteArray(1 - i * 4)
            val last = 0 - i * 4
            val start: Int
            if (source == null) {
                // With no table, the starting value becomes position minus value, and the read
                // position moves one step ahead.
                value = position + -value
                position++
                start = 0
            } else {
                start = 0
            }
            var index = start
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return bytes.toString(Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table byte.
                val delta = source!![position]
                index++
                value += -delta
                position++
            }
        }

        private fun parse(body: ResponseBody): ResponseDocuments {
            // ResponseBody.string reads and closes the whole body, so the body can be mapped only
            // once; malformed JSON makes the JSONObject constructor throw JSONException.
            val json = JSONObject(body.string())
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val arrayKey = arrayOfNulls<Any>(1)
            // The quarter-second conversion of 0 yields 0.0, so the sign term adds nothing and the
            // seed passed in is the constant itself.
            decodeText("", (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 29123, arrayKey)
            // getJSONArray throws JSONException if the key is missing or its value is not an
            // array, so no partial list is returned.
            val jsonArray: JSONArray = json.getJSONArray((arrayKey[0] as String).intern())
            val length = jsonArray.length()
            // The list is sized ahead of time to the array length, and an empty array gives a
            // ResponseDocuments with an empty list.
            val list = ArrayList<Document>(length)
            for (index in 0 until length) {
                val item = jsonArray.getJSONObject(index)
                val firstKey = arrayOfNulls<Any>(1)
                decodeText("", 37951 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), firstKey)
                // getString throws if an element lacks the field; the first and second fields fill
                // Document's two constructor slots in that order.
                val first = item.getString((firstKey[0] as String).intern())
                val secondKey = arrayOfNulls<Any>(1)
                decodeText("", MotionEvent.axisFromString("") + 4932, secondKey)
                val second = item.getString((secondKey[0] as String).intern())
                list.add(Document(first, second))
            }
            val documents = ResponseDocuments(list)
            val counter = mapFlagA + 49
            mapFlagB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return documents
        }

        /**
         * Decodes str in two passes over a shared StreamCipherState that is seeded with initial,
         * so different initial values give different outputs for the same input.
         */
        private fun decodeText(str: String, initial: Int, result: Array<Any?>) {
            var counter = mapCountB
            mapCountA = (counter + 101) % 128
            counter += 73
            mapCountA = counter % 128
            val chars: CharArray
            if (counter % 2 != 0) {
                chars = str.toCharArray()
                5 / 0
            } else {
                chars = str.toCharArray()
            }
            val state = StreamCipherState()
            state.seed = initial
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                val c = chars[index]
                val cache = CommonConfigBuilder.methodCache
                // The reflective method cached under id -889751658 combines the character code
                // with the current state into a Long.
                val value = try {
                    var method = cache[-889751658]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = (CommonConfigBuilder.resolveClass(
                            72 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // Each raw value is masked with longKey XOR a fixed constant before it is stored.
                mixed[index] = value xor (longKey xor 0x7924f04176545a52L)
                // The method cached under id -693219838 is called after each character. Nothing
                // else in this loop changes state.index, so the loop ends only because this call
                // advances the index.
                try {
                    var method = cache[-693219838]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(87 - (ViewConfiguration.getEdgeSlop() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            954 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        val b = nameSeed.toByte()
                        method = holder.getMethod(decodeMethodName(b.toShort(), b, b.toInt()),
                            Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The second pass starts again from index 0 on the same state object; the seed is not
            // reset, so the state still carries whatever the first pass left in it.
            val decoded = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    result[0] = String(decoded)
                    return
                }
                mapCountB = (mapCountA + 75) % 128
                // toInt().toChar() keeps only the low 16 bits of each masked Long as the output
                // character.
                decoded[index] = mixed[index].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(87 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            955 - TextUtils.indexOf("", "", 0)) as Class<*>
                        val b = nameSeed.toByte()
                        method = holder.getMethod(decodeMethodName(b.toShort(), b, b.toInt()),
                            Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                mapCountB = (mapCountA + 51) % 128
            }
        }

        /**
         * Implements ResponseMapper by delegating to parse; the result is a ResponseDocuments
         * returned as Any, so callers must cast it.
         */
        override fun map(body: ResponseBody): Any {
            mapFlagA = (mapFlagB + 91) % 128
            val documents = parse(body)
            mapFlagA = (mapFlagB + 81) % 128
            return documents
        }

        /**
         * Builds a string of 1 - 2 * b bytes in ISO-8859-1; callers pass nameSeed for all three
         * arguments. With b at 0 only one byte is written, with code 105 - 4 * s, and the byte
         * table is never read.
         */
        private fun decodeMethodName(s: Short, b: Byte, i: Int): String {
            val doubled = b * 2
            val source = nameBytes
            var position = 3 - i * 4
            var value = 105 - s * 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            val start: Int
            if (source == null) {
                value = last + value
                start = 0
            } else {
                start = 0
            }
            var index = start
            while (true) {
                // The read position moves forward before every write, so the first table byte read
                // is at index 4 - 4 * i rather than 3 - 4 * i.
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return bytes.toString(Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table byte, which is the
                // reverse of decodeName, where table bytes are subtracted.
                value += source!![position]
                index = next
            }
        }
    }
}
