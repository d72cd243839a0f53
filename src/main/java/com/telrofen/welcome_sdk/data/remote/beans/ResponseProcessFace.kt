/*
 * Parses a face-match HTTP response into six scores and flags, then turns them into a
 * FaceMatchResult whose match flag comes from comparing scores with one fixed threshold. The flag
 * depends on which ID sides took part and on the match type. parse reads the body and looks each
 * field up under a key built at runtime by decodeKey. The companion decoders also build the log
 * text and the toString labels. They call helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache under fixed integer keys, and they share the companion tables
 * and key fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ShiftState
import com.telrofen.welcome_sdk.IndexState
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Method
import org.json.JSONException

/**
 * Immutable holder for the values of one face-match response; equals and hashCode cover all six
 * constructor fields, so two instances parsed from identical JSON compare equal.
 */
class ResponseProcessFace(
    val confidence: Double,
    val nfcSelfieConfidence: Double,
    val nfcIdConfidence: Double,
    val isExistingUser: Boolean,
    val existingInterviewId: String,
    val isNameMatched: Boolean) {

    /**
     * Always reports ResultCode.SUCCESS with no error. A null secondIdConfidence is reported as
     * 0.0, and isMatch receives the raw nullable value but treats null as 0.0 too, so both agree.
     */
    fun toFaceMatchResult(
        idCategories: List<IdCategory>,
        matchType: FaceMatch.MatchType,
        secondIdConfidence: Double? = null
    ): FaceMatchResult {
        // The reported first-ID confidence becomes 0.0 whenever IdCategory.FIRST is absent from
        // the list, even though the parsed value is kept on the object.
        val matchConfidence = confidenceFor(idCategories)
        val secondConfidence = secondIdConfidence ?: 0.0
        val isMatch = isMatch(idCategories, matchType, secondIdConfidence)
        return FaceMatchResult(
            ResultCode.SUCCESS,
            null,
            matchConfidence,
            secondConfidence,
            nfcSelfieConfidence,
            nfcIdConfidence,
            isMatch,
            idCategories,
            isExistingUser,
            existingInterviewId,
            isNameMatched
        )
    }

    // The face confidence only counts when the first ID side took part in the match.
    private fun confidenceFor(idCategories: List<IdCategory>): Double {
        return if (idCategories.contains(IdCategory.FIRST)) confidence else 0.0
    }

    /**
     * Branches compare the whole list by equality, so element order and duplicates matter:
     * listOf(SECOND, FIRST), an empty list or a list with a repeated entry matches no branch and
     * ends at the final return false.
     */
    private fun isMatch(
        idCategories: List<IdCategory>,
        matchType: FaceMatch.MatchType,
        secondIdConfidence: Double?
    ): Boolean {
        // Only the first side: ID_SELFIE uses confidence, NFC_SELFIE uses nfcSelfieConfidence, and
        // NFC_3_WAY needs all three scores. For example, 0.7, 0.65 and 0.5 give false for
        // NFC_3_WAY because nfcIdConfidence is too low.
        if (idCategories == listOf(IdCategory.FIRST)) {
            return when (matchType) {
                FaceMatch.MatchType.ID_SELFIE -> confidence >= MATCH_THRESHOLD
                FaceMatch.MatchType.NFC_SELFIE -> nfcSelfieConfidence >= MATCH_THRESHOLD
                FaceMatch.MatchType.NFC_3_WAY -> confidence >= MATCH_THRESHOLD &&
                        nfcSelfieConfidence >= MATCH_THRESHOLD &&
                        nfcIdConfidence >= MATCH_THRESHOLD
            }
        }
        // Only the second side: ID_SELFIE passes only if the supplied second confidence reaches
        // the threshold, and null counts as 0.0. Because this is an if/else-if chain, the
        // combined-list check below is skipped and control falls to return false.
        if (idCategories == listOf(IdCategory.SECOND)) {
            when (matchType) {
                FaceMatch.MatchType.ID_SELFIE -> return (secondIdConfidence ?: 0.0) >= MATCH_THRESHOLD
                // For NFC match types with only the second side, an error is logged naming the
                // category and match type. The when is used as a statement here, so nothing is
                // returned and the method ends with false.
                FaceMatch.MatchType.NFC_SELFIE, FaceMatch.MatchType.NFC_3_WAY -> Timber.e(
                    StringBuilder(84)
                        .append(decode("", 62382 - KeyEvent.getModifierMetaStateMask().toByte()).intern())
                        .append(IdCategory.SECOND)
                        .append(
                            decodeShifted(
                                211 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                false,
                                1 - Color.alpha(0),
                                ""
                            ).intern()
                        )
                        .append(matchType)
                        .append(decode("", 30269 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                        .toString()
                )
            }
        } else if (idCategories == listOf(IdCategory.FIRST, IdCategory.SECOND)) {
            // Both sides, in this exact order: ID_SELFIE needs both the first and second
            // confidence, so confidence 0.8 with a null second value gives false. The NFC types
            // ignore the second confidence and use the same rules as the first-only case.
            return when (matchType) {
                FaceMatch.MatchType.ID_SELFIE -> confidence >= MATCH_THRESHOLD &&
                        (secondIdConfidence ?: 0.0) >= MATCH_THRESHOLD
                FaceMatch.MatchType.NFC_SELFIE -> nfcSelfieConfidence >= MATCH_THRESHOLD
                FaceMatch.MatchType.NFC_3_WAY -> confidence >= MATCH_THRESHOLD &&
                        nfcSelfieConfidence >= MATCH_THRESHOLD &&
                        nfcIdConfidence >= MATCH_THRESHOLD
            }
        }
        // Reached for every unmatched list and for the second-only NFC branch.
        return false
    }

    /**
     * Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0. This matches Double.hashCode, which keeps equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponseProcessFace) {
            return false
        }
        if (confidence.compareTo(other.confidence) != 0) {
            return false
        }
        if (nfcSelfieConfidence.compareTo(other.nfcSelfieConfidence) != 0) {
            return false
        }
        if (nfcIdConfidence.compareTo(other.nfcIdConfidence) != 0) {
            return false
        }
        if (isExistingUser != other.isExistingUser) {
            return false
        }
        if (existingInterviewId != other.existingInterviewId) {
            return false
        }
        return isNameMatched == other.isNameMatched
    }

    /**
     * Standard 31-multiplier chain in constructor order, with each Boolean counted as 1 or 0. Int
     * overflow wraps silently, which only scrambles the hash.
     */
    override fun hashCode(): Int {
        var result = ((confidence.hashCode() * 31 + nfcSelfieConfidence.hashCode()) * 31 +
                nfcIdConfidence.hashCode()) * 31
        result = ((result + (if (isExistingUser) 1 else 0)) * 31 + existingInterviewId.hashCode()) * 31
        return result + if (isNameMatched) 1 else 0
    }

    /**
     * Appends a decoded label before each of the six fields in constructor order, then a closing
     * piece. The 222 passed to StringBuilder is only the initial buffer capacity, not a length
     * limit.
     */
    override fun toString(): String {
        return StringBuilder(222)
            .append(decode("", 127 - View.MeasureSpec.getMode(0)).intern())
            .append(confidence)
            .append(
                decodeShifted(
                    Color.blue(0) + 257,
                    KeyEvent.normalizeMetaState(0) + 20,
                    false,
                    (android.os.Process.myPid() shr 22) + 22,
                    ""
                ).intern()
            )
            .append(nfcSelfieConfidence)
            .append(
                decodeShifted(
                    -16776962 - Color.rgb(0, 0, 0),
                    12 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    false,
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 17,
                    ""
                ).intern()
            )
            .append(nfcIdConfidence)
            .append(
                decodeShifted(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 258,
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1,
                    false,
                    Gravity.getAbsoluteGravity(0, 0) + 17,
                    ""
                ).intern()
            )
            .append(isExistingUser)
            .append(decode("", View.MeasureSpec.getMode(0) + 51419).intern())
            .append(existingInterviewId)
            .append(
                decodeShifted(
                    View.combineMeasuredStates(0, 0) + 253,
                    9 - Drawable.resolveOpacity(0, 0),
                    true,
                    16 - (ViewConfiguration.getTapTimeout() shr 16),
                    ""
                ).intern()
            )
            .append(isNameMatched)
            .append(
                decodeShifted(
                    204 - android.os.Process.getGidForName(""),
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1,
                    false,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1,
                    ""
                ).intern()
            )
            .toString()
    }

    companion object {

        /**
         * Each score is compared against this Float widened to Double, which is about 0.60000002.
         * A score of exactly 0.6 therefore falls below it and does not count as a match.
         */
        private const val MATCH_THRESHOLD = 0.6f

        /**
         * Byte table read by decodeName. The lookup lambda in decodeShifted also reads
         * encodedBytes[1], so the table must hold at least two bytes when that lookup first runs
         * on a cache miss.
         */
        private var encodedBytes = byteArrayOf()
        private const val encodedOffset = 170
        /**
         * Combined with a fixed constant by XOR in decode to unmask each value returned by the
         * first helper.
         */
        private var recognitionKey: Long = 5124063540994929946
        /**
         * Passed as the second argument to the per-character helper in decodeShifted.
         */
        private var spoofKey: Int = -778713604

        /**
         * Byte table walked by decodeKeyName; its size also seeds one of the name lookups in
         * decodeKey.
         */
        private val keyNameBytes = byteArrayOf()
        private const val keyNameOffset = 41
        /**
         * Source table for decodeKey. The whole table is transformed on every call before a slice
         * of it is taken.
         */
        private var charTable = charArrayOf()

        /**
         * The body is read fully through string(), which consumes it, so it cannot be read again
         * afterwards. Malformed JSON throws JSONException. Absent or mistyped fields fall back to
         * 0.0, false or optString's default instead of throwing.
         */
        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseProcessFace {
            val json = responseBody.string()
            val jsonObject = JSONObject(json)
            val confidence = jsonObject.optDouble(decodeKey("", intArrayOf(), false).intern(), 0.0)
            val selfieNfcConfidence = jsonObject.optDouble(decodeKey("", intArrayOf(), false).intern(), 0.0)
            val idNfcConfidence = jsonObject.optDouble(decodeKey("", intArrayOf(), true).intern(), 0.0)
            val isExistingUser = jsonObject.optBoolean(decodeKey("", intArrayOf(), false).intern())
            val existingFaceInterviewId = jsonObject.optString(decodeKey("", intArrayOf(), false).intern())
            val isNameMatched = jsonObject.optBoolean(decodeKey("", intArrayOf(), true).intern())
            return ResponseProcessFace(
                confidence,
                selfieNfcConfidence,
                idNfcConfidence,
                isExistingUser,
                existingFaceInterviewId,
                isNameMatched
            )
        }

        // Looks a reflective helper up once and keeps it in the shared cache.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The map is shared with other code, so every integer key used here must stay
            // distinct. A collision would return the wrong Method or fail the cast below. No
            // locking is done, so concurrent first calls may each run lookup.
            @Suppress("UNCHECKED_CAST")
            val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            // Throws ClassCastException if the entry stored under this key is not a Method.
            return method as Method
        }

        // Decodes an XOR-masked string; the per-character step is resolved reflectively.
        private fun decode(encrypted: String, key: Int): String {
            try {
                val chars = encrypted.toCharArray()
                // DecodeState carries the key and the loop index to the reflective helpers. The
                // loop has no increment of its own: the second helper receives the state and is
                // relied on to advance state.index, otherwise the loop never ends.
                val state = DecodeState()
                state.key = key
                val values = LongArray(chars.size)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[index]
                    // The first helper takes the character code plus the state and returns a Long
                    // for this position.
                    val value = cachedMethod(-889751658) {
                        (CommonConfigBuilder.resolveClass(
                            71 - TextUtils.getOffsetBefore("", 0),
                            (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            TextUtils.indexOf("", '0') + 1
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }.invoke(null, c.code, state, state) as Long
                    // XOR is associative, so this equals value xor recognitionKey xor the
                    // constant; changing either key changes every decoded character.
                    values[index] = value xor (recognitionKey xor 0x7924f04176545a52L)
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 87,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 955
                        ) as Class<*>).getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
                // The second pass keeps only the low 16 bits of each Long as a char. For example,
                // 0x10041L becomes 'A'.
                val decoded = CharArray(chars.size)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    decoded[index] = values[index].toInt().toChar()
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.resolveClass(
                            86 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                            955 - TypedValue.complexToFloat(0).compareTo(0.0f)
                        ) as Class<*>).getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective calls wrap the helper's exceptions in InvocationTargetException, so
                // the cause is rethrown for callers; errors without a cause propagate unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an offset string, then optionally rotates and reverses it.
        private fun decodeShifted(offset: Int, shift: Int, reverse: Boolean, length: Int, encrypted: String): String {
            try {
                val chars = encrypted.toCharArray()
                val state = ShiftState()
                // Output size comes from length, not from the input. chars[index] throws if the
                // input is shorter than length.
                var decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    state.current = chars[index]
                    // The offset is added to the code unit, and the result is then passed with
                    // spoofKey through the helper, whose returned char is what ends up stored.
                    val c = (offset + state.current.code).toChar()
                    decoded[index] = c
                    decoded[index] = cachedMethod(597457832) {
                        (CommonConfigBuilder.resolveClass(
                            44 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (9459 - MotionEvent.axisFromString("")).toChar(),
                            2396 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod(
                            decodeName(-1, 0, (-encodedBytes[1]).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, c.code, spoofKey) as Char
                    // This helper advances state.index, as the loop itself never increments it.
                    cachedMethod(182075930) {
                        (CommonConfigBuilder.resolveClass(
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 47,
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            2532 - Color.blue(0)
                        ) as Class<*>).getMethod(
                            decodeName(-1, 0, encodedBytes.size.toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                    }.invoke(null, state, state)
                }
                // Rotates left by shift: "abcde" with shift 2 becomes "cdeab". A shift larger than
                // length makes arraycopy throw.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc"; swapping the two steps
                // would give a different string. This loop also depends on the helper to advance
                // the index.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        reversed[index] = decoded[length - index - 1]
                        cachedMethod(182075930) {
                            (CommonConfigBuilder.resolveClass(
                                48 - Color.blue(0),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                2532 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>).getMethod(
                                decodeName(-1, 0, encodedBytes.size.toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                        }.invoke(null, state, state)
                    }
                    decoded = reversed
                }
                return String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeName(start: Int, count: Int, seed: Byte): String {
            // Emits 1 - 3*count bytes: the first is 105 - seed, and each later byte adds the next
            // table byte to the running value, starting at bytes[start + 5]. For example, count -1
            // emits 4 bytes. The running value is an Int, and toByte keeps its low 8 bits.
            val bytes = encodedBytes
            val lastIndex = -(count * 3)
            var value = 105 - seed
            var position = start + 4
            val result = ByteArray(1 - count * 3)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == lastIndex) {
                    // Each byte maps to the char with the same unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[position]
                index++
                value += next
            }
        }

        // Decodes a JSON key from the shared char table using start, length, offset and rotation.
        private fun decodeKey(encrypted: String, params: IntArray, reverse: Boolean): String {
            try {
                // Each byte of the input selects the helper for its position: a value of 1 picks
                // one helper and any other value picks the other. The input must have at least
                // length bytes.
                val bytes = encrypted.toByteArray(charset(""))
                val state = IndexState()
                // params must hold at least four ints, in the order start, length, offset,
                // rotation; a shorter array throws ArrayIndexOutOfBoundsException.
                val start = params[0]
                val length = params[1]
                val offset = params[2]
                val rotation = params[3]
                var table = charTable
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = cachedMethod(-988135443) {
                        (CommonConfigBuilder.resolveClass(
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 79,
                            (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 11005).toChar(),
                            KeyEvent.normalizeMetaState(0) + 1579
                        ) as Class<*>).getMethod(decodeKeyName(0, 0, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, table[i].code) as Char
                }
                table = decodedTable
                var chars = CharArray(length)
                // The slice start until start + length must lie inside charTable, or arraycopy
                // throws.
                System.arraycopy(table, start, chars, 0, length)
                val mixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val method = if (bytes[index].toInt() == 1) {
                        cachedMethod(-1513621233) {
                            (CommonConfigBuilder.resolveClass(
                                Color.rgb(0, 0, 0) + 16777290,
                                (30965 - Color.argb(0, 0, 0, 0)).toChar(),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 370
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }
                    } else {
                        cachedMethod(-152933715) {
                            (CommonConfigBuilder.resolveClass(
                                38 - TextUtils.indexOf("", '0', 0, 0),
                                (17520 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                View.combineMeasuredStates(0, 0) + 1993
                            ) as Class<*>).getMethod(
                                decodeKeyName(0, 0, keyNameBytes.size.toByte()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }
                    }
                    mixed[index] = method.invoke(null, chars[index].code, previous.code) as Char
                    previous = mixed[state.index]
                    // This helper advances state.index for the mixing loop.
                    cachedMethod(656832001) {
                        (CommonConfigBuilder.resolveClass(
                            43 - TextUtils.getCapsMode("", 0, 0),
                            (48504 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            2072 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod(decodeKeyName(0, 0, 1), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
                chars = mixed
                // Same left rotation as in decodeShifted, applied after mixing; rotation must not
                // exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }
                // Unlike the other reversal loops, this one increments the index itself instead of
                // calling a helper.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Runs last, after mixing, rotation and reversal, and only for positive offsets.
                // params[2] is subtracted from each char, so "bcd" with offset 1 becomes "abc".
                if (offset > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = chars[state.index] - params[2]
                        state.index++
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name for the key decoder from its own byte table.
        private fun decodeKeyName(start: Int, count: Int, seed: Byte): String {
            // Emits 1 - 2*count bytes: the first is 111 - seed, and each later byte subtracts the
            // next table byte from the running value, starting at bytes[4 - 2*start]. For example,
            // count -2 emits 5 bytes.
            val bytes = keyNameBytes
            var position = 3 - start * 2
            var value = 111 - seed
            val lastIndex = -(count * 2)
            val result = ByteArray(1 - count * 2)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte maps to the char with the same unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                position++
                value -= bytes[position]
            }
        }
    }
}
