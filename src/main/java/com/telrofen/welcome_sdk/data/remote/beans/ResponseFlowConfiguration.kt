/*
 * Turns a JSON response body into a flow configuration and formats it back as text. parse reads
 * the whole body into a JSONObject, keeps every object entry of one array that Module.parse
 * accepts, and reads each flag or string with opt getters whose keys decodeKeyed or decodeStream
 * produce at runtime. Those key decoders, and the label decoders decodePairs and decodeShifted
 * used by toString, call helper methods through reflection via invokeCached. invokeCached keeps
 * each resolved Method in CommonConfigBuilder.methodCache under an integer key, so later calls
 * with that key skip the lookup. The companion's tables and keys are static, so every instance and
 * call shares them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyedCipher
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.StreamCipherState
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.modules.Modules
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one flow's settings and modules. Every parameter has a default of false, an empty string
 * or an empty list, which matches what optBoolean and optString return in parse when a key is
 * absent.
 */
data class ResponseFlowConfiguration(
    private val addContinueToDesktop: Boolean = false,
    private val autoApproveEnabled: Boolean = false,
    private val autoApproveLevel: String = "",
    private val checkAuthorization: Boolean = false,
    private val checkTutorials: Boolean = false,
    private val disableLaunchScreen: Boolean = false,
    private val disableMandatoryConsentCheck: Boolean = false,
    private val displayOnboardingResultOnDesktop: Boolean = false,
    private val enableMultipleOnboardings: Boolean = false,
    private val name: String = "",
    private val redirectDesktopToMobile: Boolean = false,
    private val redirectOriginOnly: Boolean = false,
    private val idRank: String = "",
    val ageAssurance: Boolean = false,
    val flowModules: List<Module> = emptyList()
) {
    /**
     * All decoder state lives here as static fields, so the decoders read the same tables no
     * matter which instance's toString or which parse call runs them.
     */
    companion object {
        /**
         * Table entries, streamOffset and lengthKey are each XORed with this mask, widened to
         * Long, before decodeStream uses them as an index, a length or a character delta.
         */
        private const val STREAM_MASK = 0x8c09094e0b97869L
        /**
         * decodePairs passes this character through the same helper as spoofKeys, and the
         * resulting code becomes the column count of its square table.
         */
        private var recognitionKey = '\u599c'
        /**
         * decodePairs reads this character table. It converts every entry through a cached helper
         * before indexing it, so the stored array is never used directly.
         */
        private var spoofKeys: CharArray = charArrayOf()
        /**
         * decodeShifted reads this character table. It converts every entry before copying a
         * slice, and the stored array itself is never changed.
         */
        private var decodedKeys: CharArray = CharArray(0)
        /**
         * labelMethodName reads its running byte deltas from this array. decodeShifted also uses
         * its size to derive one name seed.
         */
        private var labelNameBytes: ByteArray = byteArrayOf()
        /**
         * keyMethodName reads its running byte deltas from this array.
         */
        private var keyNameBytes: ByteArray = byteArrayOf()
        /**
         * decodeKeyed XORs this with a constant to seed KeyedCipher.prepare, and also passes it
         * unchanged to the per-character helper.
         */
        private var keySeed = -8887410098193625579L
        /**
         * decodeStream XORs this with STREAM_MASK to get a base index into the stream tables, and
         * also passes it raw to the index helper.
         */
        private var streamOffset = 1121142727
        /**
         * decodeStream passes this raw to the length helper. XORed with STREAM_MASK, it is added
         * to a table entry to form a stored length.
         */
        private var lengthKey = -524715909
        /**
         * decodeStream passes this to the helper that produces the first character of a
         * stream-decoded string.
         */
        private var seedKey = -102624653
        /**
         * decodeStream reads lengths and deltas from these bytes when the array is non-null and
         * falls back to streamShorts when it is null, so one of the two must be set.
         */
        private var streamBytes: ByteArray? = byteArrayOf()
        private var streamShorts: ShortArray? = null

        /**
         * Needs a body that is a JSON object. JSONObject throws JSONException otherwise, and
         * reading the body can throw IOException. Missing keys do not throw: they leave the
         * defaults false or "".
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseFlowConfiguration {
            // OkHttp's ResponseBody.string() reads the whole body into memory and closes it, so
            // parse consumes the body and it cannot be read again.
            val json = JSONObject(body.string())

            // The array key is decoded at runtime like every other key here. The list is built in
            // array order.
            val modules = json.getJsonArray(decodeKeyed("", TextUtils.indexOf("", "", 0)).intern()).let { moduleJson ->
                val list = mutableListOf<Module>()
                // length() is read once before the loop, so the loop runs exactly that many times.
                val length = moduleJson.length()
                repeat(length) { index ->
                    val moduleItem = moduleJson[index]
                    // Entries that are not JSON objects, such as numbers, strings or nested
                    // arrays, are skipped here instead of failing the whole parse.
                    val module = if (moduleItem is JSONObject) {
                        Module.parse(moduleItem)
                    } else null

                    // A null result from Module.parse is dropped too, so flowModules can be
                    // shorter than the JSON array but never holds null.
                    if (module != null) list.add(module)
                }
                // The mutable list is handed over as a read-only List, so later code cannot add
                // modules through the configuration.
                list
            }

            // Each value is fetched with an opt getter whose key comes from decodeKeyed or
            // decodeStream. A key that decodes to a name missing from the response yields false or
            // "", not an exception.
            return ResponseFlowConfiguration(
                addContinueToDesktop =                     json.optBoolean(decodeKeyed("", ViewConfiguration.getMinimumFlingVelocity() shr 16).intern()),
                autoApproveEnabled =                     json.optBoolean(decodeStream(-19 - View.resolveSize(0, 0), (59 - SystemClock.uptimeMillis().compareTo(0L)).toByte(), -425421240 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (android.os.Process.getGidForName("") - 29).toShort(), 1570095186 + CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }).intern()),
                autoApproveLevel =                     json.optString(decodeStream(-19 - View.combineMeasuredStates(0, 0), (8 - Color.red(0)).toByte(), -425421241 - ExpandableListView.getPackedPositionGroup(0L), (-75 - View.resolveSizeAndState(0, 0, 0)).toShort(), (android.os.Process.myTid() shr 22) + 1570095204).intern()),
                checkAuthorization =                     json.optBoolean(decodeStream(TextUtils.getCapsMode("", 0, 0) - 19, ((ViewConfiguration.getJumpTapTimeout() shr 16) - 84).toByte(), -425421239 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (-16777214 - Color.rgb(0, 0, 0)).toShort(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 1570095220).intern()),
                checkTutorials =                     json.optBoolean(decodeKeyed("", -1 - android.os.Process.getGidForName("")).intern()),
                disableLaunchScreen =                     json.optBoolean(decodeKeyed("", 1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern()),
                disableMandatoryConsentCheck =                     json.optBoolean(decodeKeyed("", 1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern()),
                displayOnboardingResultOnDesktop =                     json.optBoolean(decodeKeyed("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern()),
                enableMultipleOnboardings =                     json.optBoolean(decodeStream(View.combineMeasuredStates(0, 0) - 19, (66 - (android.os.Process.myTid() shr 22)).toByte(), -425421236 - SystemClock.elapsedRealtimeNanos().compareTo(0L), ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 59).toShort(), (ViewConfiguration.getTouchSlop() shr 8) + 1570095238).intern()),
                name =                     json.optString(decodeStream(-19 - View.MeasureSpec.getMode(0), (-105 - (android.os.Process.myTid() shr 22)).toByte(), ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 425421228, ((ViewConfiguration.getTapTimeout() shr 16) - 116).toShort(), 1570095262 - ImageFormat.getBitsPerPixel(0)).intern()),
                redirectDesktopToMobile =                     json.optBoolean(decodeStream(ExpandableListView.getPackedPositionGroup(0L) - 19, (98 - View.getDefaultSize(0, 0)).toByte(), SystemClock.elapsedRealtimeNanos().compareTo(0L) - 425421225, (-66 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1570095266).intern()),
                redirectOriginOnly =                     json.optBoolean(decodeKeyed("", TextUtils.getOffsetAfter("", 0)).intern()),
                idRank =                     json.optString(decodeKeyed("", TextUtils.lastIndexOf("", '0') + 1).intern()),
                ageAssurance =                     json.optBoolean(decodeStream(-19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), (-8 - Color.blue(0)).toByte(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 425421241, (21 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(), ExpandableListView.getPackedPositionChild(0L) + 1570095291).intern()),
                flowModules = modules

            )
        }

        // Looks up a reflective helper once through the shared cache and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Method): Any? {
            // Every Throwable, including one thrown by resolve, ends up in the catch block below.
            try {
                // The map is shared with every other caller of CommonConfigBuilder.methodCache, so
                // the integer keys here must not collide with keys used elsewhere for different
                // methods.
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                // resolve only runs on a cache miss. After the first success for a key, later
                // calls reuse the stored Method.
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                // The null receiver means every resolved method must be static. The spread
                // operator passes args as separate parameters, so args must match the parameter
                // types given to getMethod.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception, and the plain
                // exception is thrown when there is no cause.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from the label name table.
        private fun labelMethodName(seed: Int, offset: Int, count: Int): String {
            // Builds a name of count * 3 + 1 bytes. The first byte is 111 - seed, and each later
            // byte adds the next table byte, starting at labelNameBytes[offset + 5]. For example,
            // with seed 7, offset -1 and count 0, size is 1 and the loop returns at once, so the
            // name is a single character with code 104.
            var value = 111 - seed
            val size = count * 3 + 1
            var index = offset + 4
            val bytes = labelNameBytes
            val out = ByteArray(size)
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, so running sums beyond a byte wrap around.
                out[position] = value.toByte()
                if (++position == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length always
                    // equals size.
                    return String(out, Charsets.ISO_8859_1)
                }
                // index is incremented before the read, so the first delta comes from offset + 5,
                // not offset + 4.
                index++
                value += bytes[index]
            }
        }

        // Builds a helper method name from the key name table.
        private fun keyMethodName(start: Int, half: Int, base: Int): String {
            // Works like labelMethodName but starts at 122 - base and reads keyNameBytes. With
            // start -1, half 0 and base 6, size is 1 and the name is the single code 116. With
            // base 0x37 the code is 67.
            val bytes = keyNameBytes
            var index = start + 4
            var value = 122 - base
            // Only half values of zero or below give a positive size. With half 0, as in every
            // call shown, the result is one character long.
            val size = 1 - half * 2
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[index]
                // position advances only after a byte is written, so the size check compares the
                // count of bytes written so far.
                position = next
            }
        }

        // Decodes a label by pairwise substitution over a square character table.
        private fun decodePairs(length: Int, encoded: String?, shift: Byte): String {
            // Decodes length characters two at a time over a square table, then XORs every result
            // with 0x359a. A null encoded works only for length 0, since the pair loop and the odd
            // tail both dereference chars.
            val chars = encoded?.toCharArray()
            // The pair state carries the current index, the two characters and their rows and
            // columns between this method and the reflective helpers, which read and update it.
            val state = PairCipherState()
            var table = spoofKeys
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = invokeCached(136519697, arrayOf<Any?>(table[i].code)) {
                    (CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        2719 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                    ) as Class<*>).getMethod(labelMethodName(7, -1, 0), Int::class.javaPrimitiveType)
                } as Char
            }
            // From here on, table is the converted copy, so spoofKeys stays as stored for the next
            // call.
            table = decodedTable
            // columns is the width of the square table, and rows times columns gives a flat index.
            // With columns 5, row 2 and column 3 give index 13.
            val columns = (invokeCached(136519697, arrayOf<Any?>(recognitionKey.code)) {
                (CommonConfigBuilder.loadClass(
                    46 - TextUtils.indexOf("", '0', 0),
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    2718 - TextUtils.getTrimmedLength("")
                ) as Class<*>).getMethod(labelMethodName(7, -1, 0), Int::class.javaPrimitiveType)
            } as Char).code
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length, the last character has no partner, so it is only shifted down by
            // shift and pairing stops one short. With length 7, pairEnd is 6 and index 6 is
            // decoded alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = chars!![pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            // With pairEnd of 0 or 1 there is no full pair, so only the tail and the final XOR
            // apply.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    val index = state.index
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Two equal characters are not looked up in the table. Both are simply shifted
                    // down by shift, like the odd tail.
                    if (first == second) {
                        result[index] = first - shift.toInt()
                        result[index + 1] = second - shift.toInt()
                    } else {
                        val objectType = Any::class.java
                        val intType = Int::class.javaPrimitiveType
                        // The helper gets the state and columns and returns a position compared
                        // with secondColumn below. The code then reads firstRow, secondRow,
                        // firstColumn and secondColumn from the state, so the helper is expected
                        // to fill them.
                        val position = invokeCached(
                            -249127856,
                            arrayOf<Any?>(state, state, columns, state, state, columns, state, state, columns, state, state, columns, state)
                        ) {
                            (CommonConfigBuilder.loadClass(
                                50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                android.os.Process.getGidForName("") + 3218
                            ) as Class<*>).getMethod(
                                labelMethodName(9, -1, 0),
                                objectType, objectType, intType, objectType, objectType, intType,
                                objectType, objectType, intType, objectType, objectType, intType, objectType
                            )
                        } as Int
                        val secondColumn = state.secondColumn
                        // When the returned position matches the second column, a second helper
                        // computes the first flat index, and the second uses secondRow * columns +
                        // secondColumn directly.
                        if (position == secondColumn) {
                            val firstIndex = invokeCached(
                                348145677,
                                arrayOf<Any?>(state, state, columns, columns, state, state, columns, columns, state, columns, state)
                            ) {
                                (CommonConfigBuilder.loadClass(
                                    74 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 145
                                ) as Class<*>).getMethod(
                                    "",
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                )
                            } as Int
                            val secondIndex = state.secondRow * columns + state.secondColumn
                            val target = state.index
                            result[target] = table[firstIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: each column moves one step left and wraps. With
                                // columns 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + columns - 1) % columns
                                // secondColumn here is the value read before the first column was
                                // changed, so both columns move from their original positions.
                                state.secondColumn = (secondColumn + columns - 1) % columns
                                val target = state.index
                                result[target] = table[firstRow * columns + state.firstColumn]
                                result[target + 1] = table[secondRow * columns + state.secondColumn]
                            } else {
                                // Different rows and columns: each character takes its own row and
                                // the other character's column, so the pair swaps corners of the
                                // rectangle they span.
                                val secondIndex = secondRow * columns + state.firstColumn
                                val target = state.index
                                result[target] = table[firstRow * columns + secondColumn]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The index advances by whole pairs, so it always lands on an even position
                    // and stops at pairEnd.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // XOR with the same constant undoes itself, so this step is its own inverse. Every
                // character, including the odd tail and equal pairs, passes through it.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes a label by chaining a slice of the character table, then rotating,
        // optionally reversing and shifting it.
        private fun decodeShifted(encoded: String?, params: IntArray, reverse: Boolean): String {
            // params must hold at least four values: start, count, subtract and rotate. A null
            // encoded skips the chaining step, and a non-null one must give at least count bytes.
            val bytes = encoded?.toByteArray(charset(""))
            // cursor is the shared loop counter. The chaining loop hands it to a helper to
            // advance, and the reverse and subtract loops advance it directly.
            val cursor = CharCursor()
            val start = params[0]
            val count = params[1]
            val subtract = params[2]
            val rotate = params[3]
            var table = decodedKeys
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = invokeCached(-988135443, arrayOf<Any?>(table[i].code)) {
                    (CommonConfigBuilder.loadClass(
                        79 - KeyEvent.getDeadChar(0, 0),
                        (11005 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1579
                    ) as Class<*>).getMethod(labelMethodName(0, -1, 0), Int::class.javaPrimitiveType)
                } as Char
            }
            // The converted copy is used from here on, so decodedKeys itself stays unchanged
            // between calls.
            table = decodedTable
            var out = CharArray(count)
            // Copies count characters from start. start + count must fit within the table, or
            // System.arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, out, 0, count)
            if (bytes != null) {
                val mixed = CharArray(count)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < count) {
                    val index = cursor.index
                    // A flag byte of 1 chooses one helper and any other value chooses the second.
                    // Both combine the current character with the previous output character, so
                    // each output depends on the one before it.
                    mixed[index] = if (bytes[index] == 1.toByte()) {
                        invokeCached(-1513621233, arrayOf<Any?>(out[index].code, previous.code)) {
                            (CommonConfigBuilder.loadClass(
                                MotionEvent.axisFromString("") + 75,
                                (Color.alpha(0) + 30965).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 371
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        invokeCached(-152933715, arrayOf<Any?>(out[index].code, previous.code)) {
                            // The method name seed comes from the size of labelNameBytes truncated
                            // to a byte, and the offset is five less, also truncated.
                            val nameSeed = labelNameBytes.size.toByte()
                            val nameOffset = (nameSeed - 5).toByte()
                            (CommonConfigBuilder.loadClass(
                                39 - (KeyEvent.getMaxKeyCode() shr 16),
                                (17520 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1993
                            ) as Class<*>).getMethod(
                                labelMethodName(nameSeed.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // The character just produced becomes the input for the next position. The
                    // first position is chained with the character code 0.
                    previous = mixed[cursor.index]
                    // cursor.index is never incremented in this loop itself. This helper, given
                    // the cursor twice, is what moves the loop forward.
                    invokeCached(656832001, arrayOf<Any?>(cursor, cursor)) {
                        (CommonConfigBuilder.loadClass(
                            43 - ExpandableListView.getPackedPositionType(0L),
                            (48504 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2072
                        ) as Class<*>).getMethod(labelMethodName(1, -1, 0), Any::class.java, Any::class.java)
                    }
                }
                out = mixed
            }
            // Rotates left by rotate. With count 5 and rotate 2, positions 2 to 4 move to 0 to 2
            // and positions 0 and 1 move to 3 and 4, so abcde becomes cdeab. A rotate above count
            // makes System.arraycopy throw.
            if (rotate > 0) {
                val copy = CharArray(count)
                System.arraycopy(out, 0, copy, 0, count)
                System.arraycopy(copy, 0, out, count - rotate, rotate)
                System.arraycopy(copy, rotate, out, 0, count - rotate)
            }
            // Reversal runs after rotation, so the two steps give different results if their order
            // is swapped.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    reversed[cursor.index] = out[count - cursor.index - 1]
                    cursor.index++
                }
                out = reversed
            }
            // Subtraction runs last and applies to every character. A zero or negative subtract
            // leaves the characters unchanged.
            if (subtract > 0) {
                cursor.index = 0
                while (cursor.index < count) {
                    out[cursor.index] = out[cursor.index] - subtract
                    cursor.index++
                }
            }
            return String(out)
        }

        // Decodes a JSON key with a seeded character stream.
        private fun decodeKeyed(encoded: String?, offset: Int): String {
            // The decoded text is everything after the first four characters of the prepared
            // array. Those four act as a repeating key for the rest.
            val chars = encoded?.toCharArray()
            val cipher = KeyedCipher()
            // prepare gets the seed, the encoded characters and the caller's offset. Its result
            // must hold at least four characters, since the loop and the final String read from
            // index 4.
            val data = KeyedCipher.prepare(keySeed xor -0x71ddf7b3f1878c1bL, chars, offset)
            cipher.index = 4
            while (cipher.index < data.size) {
                val index = cipher.index
                cipher.offset = index - 4
                // Each character from index 4 on is XORed with the key character at index % 4, so
                // index 4 uses key 0, index 5 uses key 1, and index 8 uses key 0 again.
                val mixed = (data[index].code xor data[index % 4].code).toLong()
                // The XORed value, its position counted from 4 and keySeed go to a helper, and its
                // result replaces the character in place, so later steps see the decoded value.
                data[index] = invokeCached(-1815179041, arrayOf<Any?>(mixed, cipher.offset.toLong(), keySeed)) {
                    val longType = Long::class.javaPrimitiveType
                    (CommonConfigBuilder.loadClass(
                        SystemClock.elapsedRealtime().compareTo(0L) + 78,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 48234).toChar(),
                        445 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>).getMethod("", longType, longType, longType)
                } as Char
                // The loop never increments cipher.index itself. This helper, given the cipher
                // twice, is what moves the loop to the next character.
                invokeCached(-510646515, arrayOf<Any?>(cipher, cipher)) {
                    (CommonConfigBuilder.loadClass(
                        88 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        TextUtils.indexOf("", "", 0).toChar(),
                        955 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>).getMethod(keyMethodName(-1, 0, 6), Any::class.java, Any::class.java)
                }
            }
            // With a prepared array of 10 characters, this returns the 6 decoded characters at
            // indices 4 to 9.
            return String(data, 4, data.size - 4)
        }

        // Decodes a JSON key from the byte or short stream tables.
        private fun decodeStream(encodedLength: Int, xorKey: Byte, seed: Int, addKey: Short, offset: Int): String {
            // Produces the key one character at a time. Each character after the first is the
            // previous character plus a table delta, so the text forms a running sum.
            val state = StreamCipherState()
            val builder = StringBuilder()
            // A helper combines encodedLength and lengthKey into the character count. A result of
            // -1 means the length is stored in the tables and must be read there.
            var count = invokeCached(-1293342587, arrayOf<Any?>(encodedLength, lengthKey)) {
                (CommonConfigBuilder.loadClass(
                    MotionEvent.axisFromString("") + 40,
                    (17520 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                    1993 - View.getDefaultSize(0, 0)
                ) as Class<*>).getMethod(keyMethodName(-1, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            val fromTable = count == -1
            // fromTable also shifts the starting key index by one below, since the stored length
            // takes one table slot.
            if (fromTable) {
                var table = streamBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] = invokeCached(-987807742, arrayOf<Any?>(table[i].toInt())) {
                            (CommonConfigBuilder.loadClass(
                                KeyEvent.normalizeMetaState(0) + 79,
                                (11004 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1579
                            ) as Class<*>).getMethod(keyMethodName(-1, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    table = decoded
                }
                // With streamBytes set, a helper turns offset into an index and the length is that
                // masked entry plus masked lengthKey, truncated to a byte. Without streamBytes,
                // the short table is read at offset plus masked streamOffset and truncated to a
                // short.
                count = if (table != null) {
                    val index = invokeCached(-1293342587, arrayOf<Any?>(offset, streamOffset)) {
                        (CommonConfigBuilder.loadClass(
                            39 - KeyEvent.normalizeMetaState(0),
                            (17520 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1994
                        ) as Class<*>).getMethod(keyMethodName(-1, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    ((streamBytes!![index].toLong() xor STREAM_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor STREAM_MASK).toInt()).toByte().toInt()
                } else {
                    ((streamShorts!![offset + (streamOffset.toLong() xor STREAM_MASK).toInt()].toLong() xor STREAM_MASK).toInt().toShort() +
                        (lengthKey.toLong() xor STREAM_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, and the method returns an empty string.
            if (count > 0) {
                // The key index starts at the far end of the entry range and is decremented per
                // character, so the deltas are read backward.
                state.keyIndex = offset + count - 2 + (streamOffset.toLong() xor STREAM_MASK).toInt() + if (fromTable) 1 else 0
                // The first character comes from this helper, which gets the state, seed, seedKey
                // and builder. The code then appends state.current to the StringBuilder it
                // returns.
                val target = invokeCached(1823500468, arrayOf<Any?>(state, seed, seedKey, builder)) {
                    (CommonConfigBuilder.loadClass(
                        32 - TextUtils.getCapsMode("", 0, 0),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        2157 - TextUtils.getTrimmedLength("")
                    ) as Class<*>).getMethod(
                        keyMethodName(-1, 0, 0x33),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                var table = streamBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        decoded[i] = (table[i].toLong() xor STREAM_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // The decoded copy is only checked for null here. Each loop step still reads the
                // stored tables and applies the mask itself.
                val useBytes = table != null
                state.position = 1
                while (state.position < count) {
                    // Worked example: a previous code of 100, a masked delta of 3, an addKey of 2
                    // and an xorKey of 1 give (3 + 2) xor 1 = 4, so the next character code is
                    // 104.
                    state.current = if (!useBytes) {
                        val value = (streamShorts!![state.keyIndex--].toLong() xor STREAM_MASK).toInt().toShort()
                        (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (streamBytes!![state.keyIndex--].toLong() xor STREAM_MASK).toInt().toByte()
                        (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    // The loop appends to builder, and builder is what the method returns.
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

    }



    /**
     * Joins labels and values in constructor order: each decoded label is followed by its field's
     * value, and a final decoded label closes the text. flowModules uses List's own string form.
     */
    override fun toString(): String {
        return "${decodePairs(46 - MotionEvent.axisFromString(""), "", (AndroidCharacter.getMirror('0').code - 1).toByte()).intern()}$addContinueToDesktop" +
            "${decodePairs(21 - (ViewConfiguration.getScrollDefaultDelay() shr 16), "", (View.resolveSizeAndState(0, 0, 0) + 75).toByte()).intern()}$autoApproveEnabled" +
            "${decodeShifted("", intArrayOf(), true).intern()}$autoApproveLevel" +
            "${decodePairs(21 - (ViewConfiguration.getTapTimeout() shr 16), "", (120 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()).intern()}$checkAuthorization" +
            "${decodePairs(16 - TextUtils.lastIndexOf("", '0', 0, 0), "", (ImageFormat.getBitsPerPixel(0) + 62).toByte()).intern()}$checkTutorials" +
            "${decodeShifted("", intArrayOf(), true).intern()}$disableLaunchScreen" +
            "${decodeShifted("", intArrayOf(), false).intern()}$disableMandatoryConsentCheck" +
            "${decodePairs(35 - Color.blue(0), "", ((KeyEvent.getMaxKeyCode() shr 16) + 95).toByte()).intern()}$displayOnboardingResultOnDesktop" +
            "${decodeShifted(null, intArrayOf(), true).intern()}$enableMultipleOnboardings" +
            "${decodePairs((ViewConfiguration.getTapTimeout() shr 16) + 7, "", (18 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()).intern()}$name" +
            "${decodeShifted("", intArrayOf(), false).intern()}$redirectDesktopToMobile" +
            "${decodePairs(21 - Color.green(0), "", ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 73).toByte()).intern()}$redirectOriginOnly" +
            "${decodeShifted("", intArrayOf(), true).intern()}$idRank" +
            "${decodePairs(View.MeasureSpec.getSize(0) + 15, "", (66 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte()).intern()}$ageAssurance" +
            "${decodePairs(View.MeasureSpec.getMode(0) + 14, "", (70 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()).intern()}$flowModules" +
            decodePairs(1 - TextUtils.indexOf("", ""), "", (94 - KeyEvent.normalizeMetaState(0)).toByte()).intern()

    }
}

/**
 * callCounter and sequence are top-level values shared by every call of values. Each update keeps
 * them in the range 0 to 127.
 */
private var callCounter = 1
private var sequence = 0

// Returns the value from the FINISH_GPT module's configuration, or null when the flow has no such module.
fun values(configuration: ResponseFlowConfiguration): String? {
    // Both counters advance on every call, before the module lookup, so a call that returns null
    // still changes them.
    callCounter = (sequence + 111) % 128
    sequence = (callCounter + 5) % 128
    // Only the first module whose key equals the FINISH_GPT name is used. Any later duplicates are
    // ignored.
    val module = configuration.flowModules.firstOrNull { it.key == Modules.FINISH_GPT.name }
    if (module != null) {
        // The cast throws ClassCastException if that module carries a different configuration
        // type, so the FINISH_GPT key must always pair with FinishGPTConfiguration.
        val configuration1 = module.configuration as ModuleConfiguration.FinishGPTConfiguration
        val s = configuration1.cameraFacing
        // sequence is reset from callCounter only when a matching module is found. Starting from
        // the initial values, the first call sets callCounter to 111, so i is 218 and sequence
        // becomes 90.
        val i = callCounter + 107
        sequence = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }
    return null
}
