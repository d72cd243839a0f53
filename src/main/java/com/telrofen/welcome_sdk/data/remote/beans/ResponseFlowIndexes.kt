/*
 * Parses a JSON array response body into a list of two-string items, reading each element's two
 * fields by names that are computed at runtime rather than written as literals. Field names come
 * from decodeFieldName, and toString's surrounding text comes from decodeText; both compute
 * characters through static methods reached reflectively by invokeStatic. Those Method objects are
 * cached in a map held by CommonConfigBuilder under integer keys, so the first call for a key
 * resolves and stores the method and later calls reuse it.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeBuffer
import com.telrofen.welcome_sdk.DecodeState
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Method

/**
 * Immutable holder for the parsed items; equality and hashing depend only on the list.
 */
class ResponseFlowIndexes(val flowIndexes: @JvmSuppressWildcards List<FlowIndexItem>) {

    companion object {
        /**
         * Reads the whole body as one string, so the body is consumed; a payload that is not a
         * JSON array throws JSONException, and a read failure throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseFlowIndexes {
            val array = JSONArray(body.string())
            val list = ArrayList<FlowIndexItem>()
            val length = array.length()
            var i = 0
            // Elements are visited in index order, so the resulting list keeps the array's order.
            while (i < length) {
                val item = array.optJSONObject(i)
                // One-slot array used as an out-parameter: decodeFieldName writes the computed
                // name into slot 0, which is then cast to String.
                val firstName = arrayOfNulls<Any>(1)
                decodeFieldName("\u0000\u0000\u0000\u0000", 0, 4900.toChar(), "", "", firstName)
                // optString yields an empty string for a missing field instead of throwing, so an
                // element lacking a field still produces an item.
                val first = item.optString((firstName[0] as String).intern())
                val secondName = arrayOfNulls<Any>(1)
                // The two calls in parse differ only in the key mask, which is what makes the
                // second name differ from the first.
                decodeFieldName("\u0000\u0000\u0000\u0000", 0, 29790.toChar(), "", "", secondName)
                val second = item.optString((secondName[0] as String).intern())
                list.add(FlowIndexItem(first, second))
                i++
            }
            return ResponseFlowIndexes(list)
        }

        // region Internal
        private var charTable: CharArray? = charArrayOf()
        private val tableKey = 1317680317
        private val useCharInput = true
        /**
         * Because this flag is true and checked first, decodeText takes the byte-input branch; the
         * char and int-code branches run only if it is changed.
         */
        private val useByteInput = true
        private val tableNameData: ByteArray? = byteArrayOf()

        private val keyNameData: ByteArray? = byteArrayOf()
        private val keyNameSeed = 83
        private val longMask = -6347918340708178871L
        private val intMask = -555293623
        private val charMask = '\u6437'
        private val xorMask = 0xa7e7a9e6dee6e449uL.toLong()

        /**
         * The map belongs to CommonConfigBuilder, so its entries are shared with any other code
         * using that map; the integer cache keys keep the methods stored here apart.
         */
        @Suppress("UNCHECKED_CAST")
        private val methodCache: MutableMap<Any?, Any?>
            get() = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>

        // Looks up a cached static method of a resolved class and invokes it, unwrapping the reflective cause.
        private fun invokeStatic(
            cacheKey: Int,
            classId: Int,
            classKey: Char,
            classIndex: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                val methods = methodCache
                var method = methods[cacheKey]
                // On a cache miss the class is resolved from the three identifiers and the method
                // is found with getMethod, which sees only public methods, before being stored.
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(classId, classKey, classIndex) as Class<*>
                    method = type.getMethod(name, *parameterTypes)
                    methods[cacheKey] = method
                }
                // The receiver is null because only static methods are invoked.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective invoke wraps the target's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original, while exceptions without a cause are
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeText(chars: String?, codes: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
            val byteInput = bytes?.toByteArray(charset(""))
            val charInput = chars?.toCharArray()
            val buffer = DecodeBuffer()
            var table = charTable
            // When a table is present, every entry is passed through a reflective int-to-char
            // method, and the translated copy replaces the table for this call.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeStatic(
                        74796453, 41, '\u0000', 3611,
                        tableMethodName(0, 0, 1), arrayOf(Int::class.java),
                        table[i].code
                    ) as Char
                }
                table = mapped
            }
            // The subtraction key is produced by a reflective call on tableKey instead of being
            // used directly.
            val key = invokeStatic(
                1504177578, 67, '\u0000', 1926,
                tableMethodName(0, 0, 0), arrayOf(Int::class.java),
                tableKey
            ) as Int
            if (useByteInput) {
                buffer.length = byteInput!!.size
                val result = CharArray(buffer.length)
                buffer.index = 0
                while (buffer.index < buffer.length) {
                    // Output position i reads input position length-1-i, so the result is
                    // reversed: with length 3, position 0 reads input[2]; the byte plus offset
                    // indexes the table and key is subtracted from that char.
                    result[buffer.index] =
                        (table!![byteInput[buffer.length - 1 - buffer.index] + offset].code - key).toChar()
                    // The loop does not change buffer.index itself; it relies on this call, given
                    // the buffer twice, to advance it.
                    invokeStatic(
                        -1362111163, 34, '\u0000', 2646,
                        tableMethodName(0, 0, 2), arrayOf(Any::class.java, Any::class.java),
                        buffer, buffer
                    )
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                buffer.length = charInput!!.size
                val result = CharArray(buffer.length)
                buffer.index = 0
                while (buffer.index < buffer.length) {
                    // Unlike the byte branch, this branch subtracts offset from the input char
                    // before indexing the table.
                    result[buffer.index] =
                        (table!![charInput[buffer.length - 1 - buffer.index].code - offset].code - key).toChar()
                    invokeStatic(
                        -1362111163, 34, '\u0000', 2646,
                        tableMethodName(0, 0, 2), arrayOf(Any::class.java, Any::class.java),
                        buffer, buffer
                    )
                }
                out[0] = String(result)
                return
            }
            buffer.length = codes!!.size
            val result = CharArray(buffer.length)
            buffer.index = 0
            while (buffer.index < buffer.length) {
                result[buffer.index] =
                    (table!![codes[buffer.length - 1 - buffer.index] - offset].code - key).toChar()
                // Only this branch advances the index directly.
                buffer.index++
            }
            out[0] = String(result)
        }

        // Decodes an obfuscated JSON field name into out[0].
        private fun decodeFieldName(
            mapSource: String?, shift: Int, keyMask: Char, keySource: String?, input: String?, out: Array<Any?>
        ) {
            val inputChars = input?.toCharArray()
            val keyChars = keySource?.toCharArray()
            val mapChars = mapSource?.toCharArray()
            val decodeState = DecodeState()
            val keyCopy = CharArray(keyChars!!.size)
            val mapCopy = CharArray(mapChars!!.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(mapChars, 0, mapCopy, 0, mapChars.size)
            // Only the first key char is mixed with keyMask; the remaining key chars are copied
            // unchanged.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // Shifts the third map char; parse passes a shift of 0, which leaves it as is.
            mapCopy[2] += shift
            val decodedArray = CharArray(inputChars!!.size)
            decodeState.index = 0
            while (decodeState.index < inputChars.size) {
                // 83 and 5 evaluates to 1, so the method name below is keyMethodName(1, 0, 0).
                val seed = keyNameSeed and 5
                val mapIndex = invokeStatic(
                    -741942535, 45, 4878.toChar(), 3304,
                    keyMethodName(seed, seed - 1, seed - 1), arrayOf(Any::class.java),
                    decodeState
                ) as Int
                val swapIndex = invokeStatic(
                    -926250207, 79, 12796.toChar(), 876,
                    keyMethodName(0, 0, 0), arrayOf(Any::class.java),
                    decodeState
                ) as Int
                // Key chars are reused in a cycle of four positions, scaled by 32718 and combined
                // with the map char selected by mapIndex.
                invokeStatic(
                    -1287371856, 77, '\u0000', 3799,
                    "", arrayOf(Any::class.java, Int::class.java, Int::class.java),
                    decodeState, keyCopy[decodeState.index % 4].code * 32718, mapCopy[mapIndex].code
                )
                mapCopy[swapIndex] = invokeStatic(
                    -1881309358, 37, '\u0000', 3468,
                    keyMethodName(5, 0, 0), arrayOf(Int::class.java, Int::class.java),
                    keyCopy[swapIndex].code * 32718, mapCopy[mapIndex].code
                ) as Char
                val value = decodeState.value
                // Writing the state value back into the key makes later positions depend on
                // earlier ones, so changing the order of these steps changes every following
                // character.
                keyCopy[swapIndex] = value
                val index = decodeState.index
                // The output char is the state value xor the input char, xor a constant folded
                // from the three masks; the final toInt().toChar() keeps only the low 16 bits.
                decodedArray[index] = ((value.code xor inputChars[index].code).toLong()
                        xor (longMask xor xorMask)
                        xor (intMask.toLong() xor xorMask).toInt().toLong()
                        xor (charMask.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                decodeState.index = index + 1
            }
            out[0] = String(decodedArray)
        }

        /**
         * Builds offset*3+1 bytes read as ISO-8859-1: the first byte is length+119 and each next
         * byte adds a data byte starting at position 4-3*key; with offset 0 no data is read, e.g.
         * length 1 gives the single byte 120.
         */
        private fun tableMethodName(key: Int, offset: Int, length: Int): String {
            var value = length + 119
            var index = 3 - key * 3
            val data = tableNameData
            val size = offset * 3 + 1
            val chars = ByteArray(size)
            var i = 0
            // With no data array, size is added to the first byte.
            if (data == null) {
                value += size
            }
            while (true) {
                val next = i + 1
                chars[i] = value.toByte()
                index++
                if (next == size) return String(chars, Charsets.ISO_8859_1)
                value += data!![index]
                i = next
            }
        }

        /**
         * Builds length*2+1 bytes: the first is key+112 and each next adds a data byte starting at
         * position 4-2*offset; with length 0 only that first byte is returned, e.g. 112 for key 0.
         */
        private fun keyMethodName(key: Int, offset: Int, length: Int): String {
            val data = keyNameData
            var index = 4 - offset * 2
            val size = length * 2 + 1
            var value = key + 112
            val chars = ByteArray(size)
            var i = 0
            // With no data array, the first byte becomes size plus the start position, and reading
            // starts one position later.
            if (data == null) {
                value = size + index
                index++
            }
            while (true) {
                val next = i + 1
                chars[i] = value.toByte()
                if (next == size) return String(chars, Charsets.ISO_8859_1)
                value += data!![index]
                index++
                i = next
            }
        }
        // endregion
    }

    /**
     * Equality is structural on the list, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFlowIndexes) return false
        return flowIndexes == other.flowIndexes
    }

    override fun hashCode() = flowIndexes.hashCode()

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // Prefix and suffix are computed by the same decodeText call with empty byte input and
        // offset 127; the builder capacity of 49 is only an initial size.
        decodeText(null, null, "", 127, prefix)
        val builder = StringBuilder(49).append((prefix[0] as String).intern()).append(flowIndexes)
        val suffix = arrayOfNulls<Any>(1)
        decodeText(null, null, "", 127, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }
}
