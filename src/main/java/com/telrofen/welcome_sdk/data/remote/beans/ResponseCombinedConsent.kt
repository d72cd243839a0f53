/*
 * Holds a combined consent response (an id, a title, terms text and a list of Consent entries) and
 * builds it from an HTTP response body with parse, which reads the body once as JSON and maps each
 * array element to a Consent. The JSON keys, and the labels that toString prints, are not stored
 * as literals. decodeKey, decodeName and decodeLabel rebuild them at run time from tables in the
 * companion object, calling helper methods that are found by reflection through
 * CommonConfigBuilder and cached in its methodCache under fixed int ids. methodName and
 * keyMethodName build the names of those helpers from byte tables. Every instance method, and
 * parse and the three decode methods, also step counters shared in the companion object, each kept
 * in 0..127 by a modulo 128, so calls from anywhere in the class change the same state.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CharIndexHolder
import com.telrofen.welcome_sdk.SpoofThresholdHolder
import com.telrofen.welcome_sdk.ThemeConfiguration

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@Keep
class ResponseCombinedConsent(
    private val languageConsentId: String = "",
    private val title: String = "",
    private val terms: String = "",

    private val consents: List<Consent> = emptyList()
) {

    /**
     * Companion fields are shared by every instance and by the static helpers. Each counter pair
     * is rewritten by most calls and is always reduced modulo 128.
     */
    companion object {
        /**
         * Byte table that methodName sums over: each output byte is the previous byte plus the
         * next table entry, so changing any one entry shifts every later char of the built name.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used: decodeLabel passes (methodNameSeed and 7) as the first
         * argument of methodName and the negation of that value as the second.
         */
        private val methodNameSeed = 65
        /**
         * Counter pair stepped only by decodeLabel.
         */
        private var labelCounter = 0
        private var labelParity = 1
        /**
         * sequenceA and sequenceB are stepped by parse and by every instance method, each call
         * reading one of them and writing the other or both.
         */
        private var sequenceA = 0
        private var sequenceB = 1
        /**
         * Masked square table used by decodeLabel. Each char is passed through a reflected helper
         * before use, and the unmasked copy is rebuilt on every call rather than stored.
         */
        private var toStringTable: CharArray? = charArrayOf()
        /**
         * Passed through the same helper as the table chars; the result becomes the side length of
         * decodeLabel's square table.
         */
        private var toStringKey = '\u599e'

        /**
         * Byte table that keyMethodName sums over in the same running-sum way as methodNameBytes;
         * decodeName also passes its size as one argument when building a method name.
         */
        private var keyMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * keyCounter and keyParity are stepped by decodeKey and decodeName; parseCounter and
         * parseParity only by parse.
         */
        private var keyCounter = 0
        private var keyParity = 1
        private var parseCounter = 0
        private var parseParity = 1
        /**
         * Round keys for decodeKey. Each shift key is XORed with a 64-bit constant, truncated to
         * Int and then to a 16-bit char before being added to the left-shifted half. Each tail key
         * goes unchanged to the round helper. The first pair serves the first half-round and the
         * second pair the second.
         */
        private var secondShiftKey = '\u4308'
        private var secondTailKey = '\ucc17'
        private var firstShiftKey = '\u7b1a'
        private var firstTailKey = '\uc20f'
        /**
         * Masked table that decodeName slices. It is unmasked char by char through a reflected
         * helper on every call.
         */
        private var keyTable: CharArray? = charArrayOf()

        /**
         * Runs once when the companion is initialised: with sequenceA still 0, sequenceB becomes
         * 17.
         */
        init {
            sequenceB = (sequenceA + 17) % 128
        }

        /**
         * Reads the whole body with ResponseBody.string(), which consumes and closes it, so the
         * body cannot be read again afterwards. Malformed JSON, or a missing or mistyped required
         * key, makes org.json throw JSONException, and a failed read throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseCombinedConsent {
            // The counter step is taken before anything is read. For example, on the first call
            // after init, sequenceB is 17, so bridgeStep is 22 and sequenceA becomes 22.
            val bridgeStep = sequenceB + 5
            sequenceA = bridgeStep % 128
            val bodyString = body.string()
            val jsonObject = JSONObject(bodyString)

            // The top-level id key comes from decodeKey; its second argument sets how many decoded
            // chars are kept. intern() returns the pooled copy of the key string.
            val languageConsentId = jsonObject.getString(
                decodeKey("", TextUtils.indexOf("", "", 0, 0) + 17).intern()
            )

            // The two title keys (top level and per consent) are decoded with reverse = true, and
            // every other key with reverse = false.
            val title = jsonObject.getString(
                decodeName("", intArrayOf(), true).intern()
            )

            val terms = jsonObject.getString(
                decodeName("", intArrayOf(), false).intern()
            )

            // getJSONArray throws if the key is missing or its value is not an array. An empty
            // array gives an empty consents list.
            val array = jsonObject.getJSONArray(
                decodeName("", intArrayOf(), false).intern()
            )

            // Consents are appended in array order, so the list keeps the order the server sent.
            val consents = ArrayList<Consent>()
            val length = array.length()
            for (i in 0 until length) {
                val consentJson = array.getJSONObject(i)
                // txt and the consent title must be present, because getString throws when they
                // are absent. optBoolean makes required default to false when the flag is missing
                // or cannot be read as a boolean.
                val txt = consentJson.getString(
                    decodeName("", intArrayOf(), false).intern()
                )
                val consentTitle = consentJson.getString(
                    decodeName("", intArrayOf(), true).intern()
                )
                val required = consentJson.optBoolean(
                    decodeName("", intArrayOf(), false).intern()
                )
                consents.add(Consent(txt, consentTitle, required))
                parseParity = (parseCounter + 123) % 128
            }

            val consent = ResponseCombinedConsent(languageConsentId, title, terms, consents)
            parseParity = (parseCounter + 89) % 128
            if (bridgeStep % 2 != 0) throw ArithmeticException("/ by zero")
            return consent
        }

        /** Decodes one of the labels that [toString] puts between the field values. */
        private fun decodeLabel(length: Int, encoded: String, shift: Byte): String {
            // Works in four stages: unmask the char table, get the table width, undo the pair
            // substitution into output, then XOR every char with a constant. The caller's length,
            // not encoded's length, sets how many chars are produced, so encoded must hold at
            // least length chars.
            labelParity = (labelCounter + 61) % 128
            val input = encoded.toCharArray()
            // Working state handed to the reflected helpers. This method sets only position,
            // firstChar and secondChar. The row and column fields it reads after the helper call
            // are not written here beforehand.
            val state = ThemeConfiguration()
            val source = toStringTable
            var table = source
            // Every char of the table goes through the helper cached under id 136519697. The width
            // lookup below uses the same id, so both share one Method once it has been found.
            if (source != null) {
                val size = source.size
                val unmaskedTable = CharArray(size)
                labelParity = (labelCounter + 55) % 128
                for (j in 0 until size) {
                    unmaskedTable[j] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            // On first use, the owner class is resolved by
                            // CommonConfigBuilder.resolveClass from three computed values. The
                            // method, which takes one int, is found under a name built by
                            // methodName and then stored, so later calls skip the lookup.
                            val owner = CommonConfigBuilder.resolveClass(
                                47 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (Process.myTid() shr 22).toChar(),
                                2718 - (Process.myPid() shr 22)
                            ) as Class<*>
                            val first = (methodNameSeed and 7).toByte()
                            val second = (-first).toByte()
                            method = owner.getMethod(
                                methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, source[j].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the helper throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // helper's own exception. Every reflected call in this class follows the
                        // same pattern.
                        throw e.cause ?: e
                    }
                }
                table = unmaskedTable
            }

            // Side length of the square substitution table
            val width = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        47 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        2766 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val first = (methodNameSeed and 7).toByte()
                    val second = (-first).toByte()
                    method = owner.getMethod(
                        methodName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[136519697] = method
                }
                (method as Method).invoke(null, toStringKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length, the last char has no partner, so it is only shifted back by
            // shift. For example, length 5 gives pairEnd 4 and output[4] = input[4] - shift, and
            // pairs start at 0 and 2. An even length such as 8 leaves pairEnd at 8.
            val output = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }

            // Pairs are walked only when at least two chars lie before pairEnd. A length of 0 or 1
            // goes straight to the XOR step.
            if (pairEnd > 1) {
                state.position = 0
                while (true) {
                    val position = state.position
                    if (position >= pairEnd) break
                    var counter = labelCounter
                    labelParity = (counter + 53) % 128
                    val first = input[position]
                    state.firstChar = first
                    val second = input[position + 1]
                    state.secondChar = second
                    // A pair of identical chars is not looked up in the table; both chars are just
                    // shifted back by shift.
                    if (first == second) {
                        counter += 35
                        labelParity = counter % 128
                        output[position] = (first.code - shift).toChar()
                        output[position + 1] = (second.code - shift).toChar()
                    } else {
                        // This helper receives state and the width and returns a value that is
                        // compared with state.secondColumn. Its Method is cached under id
                        // -249127856.
                        val cache = CommonConfigBuilder.methodCache
                        val located = try {
                            var method = cache[-249127856]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    KeyEvent.keyCodeFromString("") + 50,
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    ExpandableListView.getPackedPositionGroup(0L) + 3217
                                ) as Class<*>
                                val firstByte: Byte = 0
                                val secondByte = (firstByte - 1).toByte()
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = owner.getMethod(
                                    methodName(firstByte.toInt(), secondByte.toInt(), (secondByte + 1).toByte().toInt()),
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[-249127856] = method
                            }
                            val w = width.code
                            (method as Method).invoke(
                                null,
                                state, state, w, state, state, w, state, state, w, state, state, w, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val secondColumn = state.secondColumn
                        // When the helper's result equals secondColumn, the first output char
                        // comes from a table index returned by a second helper (id 348145677), and
                        // the second output char from secondRow * width + secondColumn.
                        if (located == secondColumn) {
                            labelParity = (labelCounter + 107) % 128
                            val index = try {
                                var method = cache[348145677]
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val owner = CommonConfigBuilder.resolveClass(
                                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 73,
                                        TextUtils.getCapsMode("", 0, 0).toChar(),
                                        145 - (Process.myTid() shr 22)
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = owner.getMethod(
                                        "",
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[348145677] = method
                                }
                                val w = width.code
                                (method as Method).invoke(
                                    null,
                                    state, state, w, w, state, state, w, w, state, w, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val target = state.position
                            output[target] = table!![index]
                            output[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one place left, wrapping around, and the
                            // new columns are written back into state. For example, with width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                val shiftedFirst = (state.firstColumn + width.code - 1) % width.code
                                state.firstColumn = shiftedFirst
                                val shiftedSecond = (secondColumn + width.code - 1) % width.code
                                state.secondColumn = shiftedSecond
                                val target = state.position
                                output[target] = table!![firstRow * width.code + shiftedFirst]
                                output[target + 1] = table[secondRow * width.code + shiftedSecond]
                            } else {
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val target = state.position
                                output[target] = table!![firstRow * width.code + secondColumn]
                                output[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // position advances by 2 after every pair, whichever branch handled the pair.
                    state.position += 2
                }
            }

            // The XOR covers all length chars, including the odd trailing char and the pairs from
            // the equal-chars branch.
            for (k in 0 until length) {
                output[k] = (output[k].code xor 0x359a).toChar()
            }
            val decoded = String(output)
            // labelCounter is set from labelParity only here, at the end of the call.
            val step = labelParity + 13
            labelCounter = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return decoded
        }

        /** Decodes a JSON key with a 16-round block cipher over pairs of chars. */
        private fun decodeKey(encoded: String, length: Int): String {
            // Processes the input two chars at a time. Each block goes through its rounds, the
            // decoded pair is written at holder.index, and a reflected helper then moves
            // holder.index on. Only the first length chars of output are returned.
            val entry = keyParity + 5
            keyCounter = entry % 128
            if (entry % 2 != 0) throw NullPointerException()
            val input = encoded.toCharArray()
            // holder.index is the position of the current block. Inside the loop it is changed
            // only by the helper called after each block.
            val holder = SpoofThresholdHolder()
            val output = CharArray(input.size)
            holder.index = 0
            val block = CharArray(2)
            while (true) {
                val position = holder.index
                if (position >= input.size) break
                val step = keyCounter + 69
                keyParity = step % 128
                var round: Int
                // The starting round depends on the parity of the step, so a block runs 16 rounds
                // when starting at 0 and 15 rounds when starting at 1.
                if (step % 2 == 0) {
                    block[0] = input[position]
                    block[0] = input[position % 1]
                    round = 1
                } else {
                    block[0] = input[position]
                    block[1] = input[position + 1]
                    round = 0
                }

                // sum starts at 58224 and drops by 40503 after each round, so after 16 rounds it
                // is 58224 - 16 * 40503 = -589824. It is kept as an Int with no modulo.
                var sum = 58224
                while (round < 16) {
                    keyCounter = (keyParity + 101) % 128
                    val high = block[1]
                    val low = block[0]
                    // First half-round: block[0] plus sum is XORed with block[0] shifted left by 4
                    // plus the first shift key. The helper combines this with block[1], block[0]
                    // shifted right by 5 and the first tail key, and its char result replaces
                    // block[1].
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (firstShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val tail = firstTailKey
                    val cache = CommonConfigBuilder.methodCache
                    val updated = try {
                        // Both half-rounds use cache id 450110991. Whichever half-round runs first
                        // does the lookup, and the other reuses the stored Method, even though
                        // their resolveClass arguments are written differently.
                        var method = cache[450110991]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = CommonConfigBuilder.resolveClass(
                                38 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (View.resolveSizeAndState(0, 0, 0) + 26629).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3085
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(
                                keyMethodName(first.toInt(), second.toInt(), second.toInt() or 6),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, tail.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = updated

                    // The second half-round mirrors the first with the roles swapped, using the
                    // new block[1] and the second key pair, and its result replaces block[0]. Each
                    // half reads the other half's latest value, so the order of the two updates
                    // matters.
                    val current = block[0]
                    val mixedNext = (updated.code + sum) xor
                        ((updated.code shl 4) + (secondShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedNext = updated.code ushr 5
                    val tailNext = secondTailKey
                    val updatedNext = try {
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (Process.myTid() shr 22) + 37,
                                (26629 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                3085 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(
                                keyMethodName(first.toInt(), second.toInt(), second.toInt() or 6),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, current.code, mixedNext, shiftedNext, tailNext.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedNext
                    sum -= 40503
                    round++
                }

                // The decoded pair is written at the block's start position. The helper below
                // receives holder twice and is the only code in the loop that changes
                // holder.index.
                val target = holder.index
                output[target] = block[0]
                output[target + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            Process.getGidForName("") + 38,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 26630).toChar(),
                            3084 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        method = owner.getMethod(
                            keyMethodName(first.toInt(), second.toInt(), second.toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyParity = (keyCounter + 15) % 128
            }
            // String(output, 0, length) drops chars beyond length and throws if length is larger
            // than the output array.
            return String(output, 0, length)
        }

        /**
         * Decodes a JSON key from a slice of the key table: substitution,
         * optional rotation, optional reversal and a final shift.
         */
        private fun decodeName(encoded: String, key: IntArray, reverse: Boolean): String {
            val bytes = (encoded as java.lang.String).getBytes("")
            val holder = CharIndexHolder()
            // key holds four ints: the start and length of the slice taken from the unmasked key
            // table, the shift subtracted at the end, and the rotation. key needs at least four
            // entries, and start + length must fit inside the table, or System.arraycopy throws.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            val source = keyTable
            var table = source
            // Every table char goes through the helper cached under id -988135443. The unmasked
            // copy lives only for this call.
            if (source != null) {
                val size = source.size
                val unmasked = CharArray(size)
                for (j in 0 until size) {
                    unmasked[j] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                79 - Gravity.getAbsoluteGravity(0, 0),
                                (TextUtils.getOffsetAfter("", 0) + 11005).toChar(),
                                1579 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = owner.getMethod(
                                keyMethodName(first.toInt(), second.toInt(), second + 3),
                                Int::class.javaPrimitiveType
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, source[j].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = unmasked
            }

            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)

            val step = keyCounter + 71
            keyParity = step % 128
            val decoded = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (true) {
                val position = holder.index
                if (position >= length) {
                    keyParity = (keyCounter + 13) % 128
                    chars = decoded
                    break
                }
                // The flag byte at the same index chooses the helper. A byte equal to 1 selects
                // the helper under id -1513621233, and any other value selects the one under id
                // -152933715, so bytes must be at least length long.
                if (bytes[position] == 1.toByte()) {
                    val current = chars[position]
                    decoded[position] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            val first = 74 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                (30966 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                Color.red(0) + 371
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod("", intType, intType)
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = chars[position]
                    decoded[position] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                39 - Color.alpha(0),
                                (17519 - TextUtils.indexOf("", '0')).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 1994
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(
                                keyMethodName(first.toInt(), second.toInt(), second.toInt() or 7),
                                intType, intType
                            )
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous is taken from decoded before the helper below moves holder.index on.
                // That helper is the only code in this loop that changes the index.
                previous = decoded[holder.index]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 43,
                            (48504 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            2072 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        val first: Byte = 0
                        method = owner.getMethod(
                            keyMethodName(first.toInt(), first.toInt(), keyMethodNameBytes!!.size.toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        cache[656832001] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            var k = 0
            // Rotates left by rotation: chars from index rotation onward move to the front, and
            // the first rotation chars go to the end. For example, "abcde" with rotation 2 becomes
            // "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reverses after rotation, with reversed[k] = chars[length - k - 1]; for example,
            // "cdeab" becomes "baedc". The loop uses holder.index as its counter.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.index = k
                    k = holder.index
                    if (k >= length) break
                    keyCounter = (keyParity + 77) % 128
                    reversed[k] = chars[length - k - 1]
                    k++
                }
                chars = reversed
            }

            // Subtracts key[2] from every char last, after rotation and reversal. For example,
            // shift 3 turns 'd' into 'a'. A shift of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                var m = 0
                while (true) {
                    holder.index = m
                    m = holder.index
                    if (m >= length) break
                    chars[m] = (chars[m].code - key[2]).toChar()
                    m++
                }
            }
            return String(chars)
        }

        /** Builds the name of a reflectively called method for [decodeLabel]. */
        private fun methodName(s: Int, s1: Int, s2: Int): String {
            // Builds a name of s2 * 4 + 1 ISO-8859-1 chars. The first char is s * 2 + 102, and
            // each later char adds the next methodNameBytes entry to the one before, reading from
            // index s1 + 5 upward. For example, s2 = 2 gives 9 chars built from the 8 entries at
            // s1 + 5 through s1 + 12.
            val bytes = methodNameBytes
            var index = s1 + 4
            val last = s2 * 4
            var value = s * 2 + 102
            val result = ByteArray(last + 1)
            if (bytes == null) {
                value += last
            }
            var position = 0
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                position++
            }
        }

        /** Builds the name of a reflectively called method for [decodeKey] and [decodeName]. */
        private fun keyMethodName(s: Int, i: Int, b: Int): String {
            // Uses the same running-sum scheme over keyMethodNameBytes: s * 3 + 1 chars, starting
            // at 114 - b, with entries read from 4 - i * 2 upward. For example, s = 1 and i = 0
            // give 4 chars built from entries 4, 5 and 6.
            var index = 3 - i * 2
            val size = s * 3 + 1
            var value = 114 - b
            val bytes = keyMethodNameBytes
            val result = ByteArray(size)
            if (bytes == null) {
                value += index
            }
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                position = next
            }
        }

    }

    /**
     * component1 to component4 support destructuring in declaration order (id, title, terms,
     * consents), and each one also steps sequenceA or sequenceB.
     */
    operator fun component1(): String {
        val current = sequenceA
        val languageConsentId = this.languageConsentId
        val step = current + 41
        sequenceB = step % 128
        if (step % 2 == 0) throw NullPointerException()
        return languageConsentId
    }

    operator fun component2(): String {
        val step = sequenceA + 101
        sequenceB = step % 128
        if (step % 2 == 0) throw NullPointerException()
        return title
    }

    operator fun component3(): String {
        val step = sequenceB + 113
        val next = step % 128
        sequenceA = next
        if (step % 2 != 0) throw NullPointerException()
        val terms = this.terms
        sequenceB = (next + 61) % 128
        return terms
    }

    operator fun component4() : List<Consent> {
        val step = (sequenceA + 25) % 128
        sequenceB = step
        val consents = this.consents
        sequenceA = (step + 125) % 128
        return consents
    }

    /**
     * Each parameter defaults to the current value, so copy(title = x) keeps the other three
     * fields. The consents list is passed on as the same reference, not duplicated.
     */
    fun copy(
        languageConsentId: String = this.languageConsentId,
        title: String = this.title,
        terms: String = this.terms,
        consents: List<Consent> = this.consents
    ): ResponseCombinedConsent {
        val consent = ResponseCombinedConsent(languageConsentId, title, terms, consents)
        val step = sequenceB + 97
        sequenceA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return consent
    }

    /**
     * Checks identity first; any argument that is not a ResponseCombinedConsent, including null,
     * gives false. Fields are then compared in declaration order, with the list compared through
     * its own equals, so the element order of consents matters.
     */
    override fun equals(other: Any?): Boolean {
        val step = sequenceB + 93
        var next = step % 128
        sequenceA = next
        if (step % 2 != 0) throw NullPointerException()
        if (this === other) {
            next += 17
            sequenceB = next % 128
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            return true
        }
        if (other !is ResponseCombinedConsent) return false

        if (languageConsentId != other.languageConsentId) {
            val mismatch = sequenceB + 73
            sequenceA = mismatch % 128
            return mismatch % 2 != 0
        }
        if (title != other.title) return false
        if (terms != other.terms) {
            val mismatch = sequenceA + 97
            sequenceB = mismatch % 128
            return mismatch % 2 == 0
        }
        if (consents != other.consents) return false

        return true
    }

    /**
     * Combines the four fields in declaration order with the usual multiplier 31. For example,
     * with field hashes a, b, c and d the result is ((31 * a + b) * 31 + c) * 31 + d, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
        sequenceB = (sequenceA + 11) % 128
        var result = languageConsentId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + terms.hashCode()
        result = 31 * result + consents.hashCode()
        sequenceA = (sequenceB + 21) % 128
        return result
    }

    /**
     * Returns the same field as component1 but steps the counters by a different amount (119
     * instead of 41).
     */
    fun getLanguageConsentId(): String {
        val current = sequenceB
        val languageConsentId = this.languageConsentId
        val step = current + 119
        sequenceA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return languageConsentId
    }

    fun getTitle(): String {
        val step = sequenceA + 41
        val next = step % 128
        sequenceB = next
        val title = this.title
        if (step % 2 == 0) throw ArithmeticException("/ by zero")
        sequenceA = (next + 29) % 128
        return title
    }

    /**
     * Appends four decoded labels, each followed by one field value, then a closing label;
     * consents uses the list's own toString. Every label length and shift passed to decodeLabel is
     * computed from platform calls. 134 is only the initial builder capacity, and the builder
     * grows as needed.
     */
    override fun toString(): String {
        val languageConsentId = this.languageConsentId
        val title = this.title
        val terms = this.terms
        val consents = this.consents
        val builder = StringBuilder(134)

        val idLength = MotionEvent.axisFromString("") + 43
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val idShift = (111 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
        builder.append(decodeLabel(idLength, "", idShift).intern()).append(languageConsentId)

        val titleLength = 8 - TextUtils.getOffsetBefore("", 0)
        val titleShift = (Color.blue(0) + 55).toByte()
        builder.append(decodeLabel(titleLength, "", titleShift).intern()).append(title)

        val termsLength = 8 - View.combineMeasuredStates(0, 0)
        val termsShift = ((KeyEvent.getMaxKeyCode() shr 16) + 102).toByte()
        builder.append(decodeLabel(termsLength, "", termsShift).intern()).append(terms)

        val consentsLength = 10 - KeyEvent.getModifierMetaStateMask().toByte()
        val consentsShift = (20 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
        builder.append(decodeLabel(consentsLength, "", consentsShift).intern()).append(consents)

        val minVolume = AudioTrack.getMinVolume()
        val endLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
        val maxVolume = AudioTrack.getMaxVolume()
        val endShift = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33).toByte()
        val result = builder.append(decodeLabel(endLength, "", endShift).intern()).toString()

        sequenceA = (sequenceB + 45) % 128
        return result
    }

    /**
     * Like getTerms and getTitle, this reads the field before the counter check and also writes
     * both sequenceA and sequenceB.
     */
    fun getConsents(): List<Consent> {
        val step = sequenceA + 109
        var next = step % 128
        sequenceB = next
        val consents = this.consents
        if (step % 2 == 0) throw ArithmeticException("/ by zero")
        next += 113
        sequenceA = next % 128
        return consents
    }

    fun getTerms(): String {
        val step = sequenceA + 13
        val next = step % 128
        sequenceB = next
        val terms = this.terms
        if (step % 2 == 0) throw ArithmeticException("/ by zero")
        sequenceA = (next + 107) % 128
        return terms
    }


}
