/*
 * Holds the result of the onboarding start request: a session token, interview identifiers, ID and
 * selfie capture timeouts and retry limits, a flow type and the opt-in settings. The companion
 * object turns an OkHttp ResponseBody into an instance with org.json, and the JSON keys come from
 * runtime string builders rather than literals. Those builders (decodeKey, decodeKeyChars,
 * decodeString, decodePermuted) do their arithmetic through static methods that are found by
 * reflection and cached in CommonConfigBuilder.methodCache under fixed integer keys. Equality and
 * hashing compare every field, and toString interleaves rebuilt labels with the field values.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LoopIndex
import com.telrofen.welcome_sdk.data.FlowType

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.lang.reflect.Method

/**
 * Immutable value holder whose primary constructor takes every field; fromResponseBody fills all
 * of them, while the secondary constructor leaves the session fields empty and uses defaults.
 */
class ResponseOnboardingStart(
    val token: String?,
    val interviewId: String?,
    val interviewCode: String?,
    val idCaptureTimeout: Int,
    val selfieCaptureTimeout: Int,
    val idCaptureRetries: Int,
    /** Selfie capture retries. */
    val selfieCaptureRetries: Int,
    val isExistingSession: Boolean,
    val flowType: FlowType?,
    val optinEnabled: Boolean,
    /** Company name for the opt-in. */
    val optinCompanyName: String?
) {

    /**
     * Creates a start response that carries only the capture settings and the opt-in data.
     */
    constructor(
        idCaptureTimeout: Int,
        selfieCaptureTimeout: Int,
        idCaptureRetries: Int,
        /** Selfie capture retries. */
        selfieCaptureRetries: Int,
        optInEnabled: Boolean,
        optInCompanyName: String?,
    ) : this(
        token = null,
        interviewId = null,
        interviewCode = null,
        idCaptureTimeout = idCaptureTimeout,
        selfieCaptureTimeout = selfieCaptureTimeout,
        idCaptureRetries = idCaptureRetries,
        selfieCaptureRetries = selfieCaptureRetries,
        isExistingSession = false,
        flowType = null,
        optinEnabled = optInEnabled,
        optinCompanyName = optInCompanyName,
    )

    /**
     * Implements ResponseMapper so that generic callers can parse a body through map. It also owns
     * the tables and masks that the string builders below read, all of them shared, read-only
     * companion state.
     */
    companion object : ResponseMapper {
        // Every table entry and every mask constant is XORed with this value before use, and then
        // cut down with toInt().toByte() or toShort(), so only its low bits affect the results.
        private const val XOR_MASK = 0x8c09094e0b97869L

        // Source bytes for methodName, which sums them into reflective method names; the remaining
        // fields here are the length, offset and seed masks and the tables read by decodeString
        // and decodePermuted.
        private val nameBytes: ByteArray? = byteArrayOf()
        private val offsetMask = -2113592311
        private val lengthMask = -524715938
        private val seedMask = -1358347736
        // When this table is null, decodeString reads shortTable instead, so at least one of the
        // two must be present for a length above one.
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val charTable: CharArray? = charArrayOf()

        // Counterparts of the fields above that feed decodeKey, keyMethodName and decodeKeyChars,
        // kept apart so key strings and toString labels use separate tables and masks.
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private val keyOffsetMask = 836311611
        private val keyLengthMask = -524715917
        private val keySeedMask = 2084305521
        private val keyByteTable: ByteArray? = byteArrayOf()
        private val keyShortTable: ShortArray? = null
        private val keyCharSeed = 3679922585303306915L

        // Parses the whole body as one JSON object. A body that is not a JSON object makes the
        // JSONObject constructor throw JSONException, and network read failures surface as
        // IOException.
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(body: ResponseBody): ResponseOnboardingStart {
            // ResponseBody.string() reads the entire body and closes it, so the same body cannot
            // be read again after this call.
            val jsonObject = JSONObject(body.string())
            // Only token uses getString, so a missing token throws JSONException. The other fields
            // use opt variants: absent strings become empty, the timeouts default to 25, the retry
            // counts to 3, and the booleans to false. Each key is interned after it is built.
            return ResponseOnboardingStart(
                token = jsonObject.getString(
                    decodeKey(
                        1669168732 - View.getDefaultSize(0, 0),
                        (floatSign(TypedValue.complexToFloat(0)) + 72).toByte(),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 22).toShort(),
                        SystemClock.elapsedRealtime().compareTo(0L) - 28,
                        Color.red(0) + 782212526
                    ).intern()
                ),
                interviewId = jsonObject.optString(
                    decodeKey(
                        1669168721 - TextUtils.getOffsetBefore("", 0),
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 40).toByte(),
                        (88 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                        -27 - KeyEvent.getDeadChar(0, 0),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 782212531
                    ).intern()
                ),
                interviewCode = jsonObject.optString(
                    decodeKeyChars("", AndroidCharacter.getMirror('0').code - 48).intern()
                ),
                idCaptureTimeout = jsonObject.optInt(
                    decodeKeyChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(), 25
                ),
                selfieCaptureTimeout = jsonObject.optInt(
                    decodeKeyChars("", ViewConfiguration.getMinimumFlingVelocity() shr 16).intern(), 25
                ),
                idCaptureRetries = jsonObject.optInt(
                    decodeKey(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1669168720,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 63).toByte(),
                        (floatSign(ViewConfiguration.getScrollFriction()) - 76).toShort(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) - 28,
                        782212543 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                    ).intern(), 3
                ),
                selfieCaptureRetries = jsonObject.optInt(
                    decodeKeyChars("", View.getDefaultSize(0, 0)).intern(), 3
                ),
                isExistingSession = jsonObject.optBoolean(
                    decodeKey(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1669168717,
                        (TextUtils.indexOf("", '0', 0) - 56).toByte(),
                        (13 - Color.red(0)).toShort(),
                        -27 - (ViewConfiguration.getEdgeSlop() shr 16),
                        782212558 - floatSign(TypedValue.complexToFloat(0))
                    ).intern(), false
                ),
                flowType = FlowType.parse(
                    jsonObject.optString(
                        decodeKeyChars("", Process.getGidForName("") + 1).intern(),
                        decodeKeyChars("", ViewConfiguration.getWindowTouchSlop() shr 8).intern()
                    )
                ),
                optinEnabled = jsonObject.optBoolean(
                    decodeKeyChars("", Process.getGidForName("") + 1).intern()
                ),
                optinCompanyName = jsonObject.optString(
                    decodeKeyChars("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern()
                )
            )
        }

        // Lets callers that only hold a ResponseMapper get a ResponseOnboardingStart, typed as
        // Any; parse exceptions pass straight through.
        override fun map(body: ResponseBody): Any {
            return fromResponseBody(body)
        }

        // Maps a float to its sign: for example 2.5f gives 1, 0.0f and -0.0f give 0, and negatives
        // give -1. NaN fails both comparisons, so it also gives -1.
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Looks up a cached static method (loading it on first use) and invokes it,
         * rethrowing the cause of a reflective failure when there is one.
         */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // The lookup lambda runs only on a cache miss, so for a given key the first lambda to
            // run decides which Method is stored. Later callers that use the same key, even from
            // another builder, get that cached Method.
            try {
                val cache = CommonConfigBuilder.methodCache
                // A miss returns null, which sends control to the lookup branch; the stored value
                // is cast back to Method.
                var method = cache.get(key) as Method?
                if (method == null) {
                    method = lookup()
                    cache.put(key, method)
                }
                // The receiver is null, so the cached method must be static; args are spread in
                // order as its parameters.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective invoke wraps the target's own exception in InvocationTargetException,
                // so unwrapping the cause lets callers see the original exception. An exception
                // with no cause, such as a failed lookup, is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /** Builds a reflective method name from [nameBytes]. */
        private fun methodName(first: Int, second: Int, last: Byte): String {
            // Builds the name as running sums: the first byte is last + 67, and each later byte
            // adds the next table entry to the previous value. The result holds 1 - first * 3
            // bytes, so first must be zero or negative.
            var value = last + 67
            var index = second * 3 + 4
            val bytes = nameBytes
            val result = ByteArray(1 - first * 3)
            val end = 0 - first * 3
            var position = 0
            // With no table, the start index and start value are shifted instead of being read.
            if (bytes == null) {
                index++
                value = end + value
            }
            // The byte is written before the end test, so the final position is filled without
            // reading another table entry. For example, with first 0 the array has one byte and
            // the loop returns on its first pass.
            while (true) {
                result[position] = value.toByte()
                if (position == end) {
                    // ISO-8859-1 maps each byte to the char with the same value, so the name has
                    // exactly one char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = bytes!![index]
                position++
                index++
                value += step
            }
        }

        /** Builds a reflective method name from [keyNameBytes]. */
        private fun keyMethodName(first: Int, second: Int, last: Byte): String {
            // Same running-sum scheme as methodName, but the length is 1 - first * 4 and the table
            // starts at second * 2 + 4.
            val scaled = first * 4
            var index = second * 2 + 4
            var value = last + 67
            val bytes = keyNameBytes
            val result = ByteArray(1 - scaled)
            val end = 0 - scaled
            var position = 0
            // Without a table, the start value comes from the index and the end offset rather than
            // from last.
            if (bytes == null) {
                value = index + end
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![index]
                index++
            }
        }

        /** Rebuilds an obfuscated string of [toString] from the byte or short table. */
        private fun decodeString(seed: Int, xorKey: Byte, shift: Short, lengthIndex: Int, tableIndex: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = invokeCached(-1293342587, arrayOf<Any?>(lengthIndex, lengthMask)) {
                (CommonConfigBuilder.loadClass(
                    40 - Process.getElapsedCpuTime().compareTo(0L),
                    (View.getDefaultSize(0, 0) + 17520).toChar(),
                    1994 - SystemClock.elapsedRealtime().compareTo(0L)
                ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.java, Int::class.java)
            } as Int
            // -1 means the length has to be read from the tables
            val fromTable = length == -1
            // Runs each byteTable entry through a reflective per-byte transform into a local copy.
            // Only the null check below uses that copy; the length itself is read from byteTable.
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = invokeCached(-987807742, arrayOf<Any?>(table[index].toInt())) {
                            (CommonConfigBuilder.loadClass(
                                78 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11005).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1580
                            ) as Class<*>).getMethod(methodName(0, 0, 0x37), Int::class.java)
                        } as Byte
                    }
                    table = decoded
                }
                // On the byte path, the length is the unmasked entry plus the unmasked lengthMask,
                // truncated to a byte, so it lies in -128..127; the short path allows
                // -32768..32767.
                length = if (table != null) {
                    val bytes = byteTable!!
                    val index = invokeCached(-1293342587, arrayOf<Any?>(tableIndex, offsetMask)) {
                        (CommonConfigBuilder.loadClass(
                            39 - (ViewConfiguration.getTouchSlop() shr 8),
                            (17519 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1993 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.java, Int::class.java)
                    } as Int
                    ((bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthMask.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![tableIndex + (offsetMask.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthMask.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding and returns an empty string.
            if (length > 0) {
                // Start index = tableIndex + length - 2 + the unmasked offset, plus 1 when the
                // length came from the table. Reading downward from there covers the length - 1
                // entries after the first character.
                state.index = tableIndex + length - 2 + (offsetMask.toLong() xor XOR_MASK).toInt() +
                        (if (fromTable) 1 else 0)
                // The reflective call receives the shared state, the seed, seedMask and the
                // builder. It returns a StringBuilder, and state.current is appended to that
                // returned builder as the first character.
                val result = invokeCached(1823500468, arrayOf<Any?>(state, seed, seedMask, builder)) {
                    (CommonConfigBuilder.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 32,
                        floatSign(PointF.length(0.0f, 0.0f)).toChar(),
                        Color.argb(0, 0, 0, 0) + 2157
                    ) as Class<*>).getMethod(
                        methodName(0, 0, nameBytes!!.size.toByte()),
                        Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    )
                } as StringBuilder
                result.append(state.current)
                // Every following character is built relative to previousChar, so it must be set
                // before the loop starts.
                state.previousChar = state.current
                // The unmasked copy only decides between the byte and short paths; inside the loop
                // each entry is unmasked again as it is read.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // Counting starts at 1 because the first character is already in place, so the
                // loop adds length - 1 more.
                state.counter = 1
                while (state.counter < length) {
                    // Worked example: previous 'A' (65), unmasked entry 3, shift 2 and xorKey 1
                    // give (3 + 2) xor 1 = 4, so the next character is 69, 'E'. The sum is
                    // truncated to a byte or a short before the XOR, so the step can be negative.
                    state.current = if (useBytes) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        (state.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        (state.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previousChar = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        /** Rebuilds an obfuscated string of [toString] from the char table. */
        private fun decodePermuted(text: String?, key: IntArray, reverse: Boolean): String {
            val bytes = text?.toByteArray(charset(""))
            val loop = LoopIndex()
            val start = key[0]
            val length = key[1]
            val shiftKey = key[2]
            val rotation = key[3]
            var chars = charTable
            // Each table char is passed through a reflective transform into a new array, so the
            // shared charTable itself is never changed.
            if (chars != null) {
                val decoded = CharArray(chars.size)
                for (index in chars.indices) {
                    decoded[index] = invokeCached(-988135443, arrayOf<Any?>(chars[index].code)) {
                        (CommonConfigBuilder.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 79,
                            (KeyEvent.normalizeMetaState(0) + 11005).toChar(),
                            1579 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>).getMethod(methodName(0, 0, 0x2c), Int::class.java)
                    } as Char
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Requires a non-null table and start + length within its size; otherwise arraycopy
            // throws.
            System.arraycopy(chars, start, result, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                loop.index = 0
                var previous = '\u0000'
                while (loop.index < length) {
                    val index = loop.index
                    // The byte of text at the same position chooses the transform: a byte of 1
                    // uses one reflective method and any other value uses the other. Both receive
                    // the current char and the previous output char, so each output depends on the
                    // one before it.
                    mixed[index] = if (bytes[index].toInt() == 1) {
                        invokeCached(-1513621233, arrayOf<Any?>(result[index].code, previous.code)) {
                            (CommonConfigBuilder.loadClass(
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 75,
                                (30964 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 371
                            ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        } as Char
                    } else {
                        invokeCached(-152933715, arrayOf<Any?>(result[index].code, previous.code)) {
                            (CommonConfigBuilder.loadClass(
                                floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 39,
                                (17520 - floatSign(PointF.length(0.0f, 0.0f))).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1993
                            ) as Class<*>).getMethod(methodName(0, 0, 0x28), Int::class.java, Int::class.java)
                        } as Char
                    }
                    // The loop body never changes loop.index itself; the reflective call that
                    // receives loop twice is the only step that can advance it.
                    previous = mixed[loop.index]
                    invokeCached(656832001, arrayOf<Any?>(loop, loop)) {
                        (CommonConfigBuilder.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 43,
                            (48504 - TextUtils.getTrimmedLength("")).toChar(),
                            2072 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod(methodName(0, 0, 0x2b), Any::class.java, Any::class.java)
                    }
                }
                result = mixed
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2 has split 3: "ab" moves to the end and "cde" to the front, giving
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so swapping these two steps would change the output
            // whenever rotation is positive.
            if (reverse) {
                val reversed = CharArray(length)
                loop.index = 0
                while (loop.index < length) {
                    reversed[loop.index] = result[length - loop.index - 1]
                    loop.index++
                }
                result = reversed
            }
            // Subtracts key[2], the same value as shiftKey, from every char as the last step.
            if (shiftKey > 0) {
                loop.index = 0
                while (loop.index < length) {
                    result[loop.index] -= key[2]
                    loop.index++
                }
            }
            return String(result)
        }

        /** Rebuilds an obfuscated JSON key from the byte or short table. */
        private fun decodeKey(seed: Int, xorKey: Byte, shift: Short, lengthIndex: Int, tableIndex: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = invokeCached(-1293342587, arrayOf<Any?>(lengthIndex, keyLengthMask)) {
                val type = CommonConfigBuilder.loadClass(
                    39 - Color.green(0),
                    (17520 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    Color.rgb(0, 0, 0) + 16779209
                ) as Class<*>
                // Needs keyNameBytes to hold at least two entries. The derived byte is passed as
                // all three arguments, so it sets both the name length and the start index.
                val b = (keyNameBytes!![1] - 1).toByte()
                type.getMethod(keyMethodName(b.toInt(), b.toInt(), b), Int::class.java, Int::class.java)
            } as Int
            // -1 means the length has to be read from the tables
            val fromTable = length == -1
            if (fromTable) {
                var table = keyByteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = invokeCached(-987807742, arrayOf<Any?>(table[index].toInt())) {
                            val type = CommonConfigBuilder.loadClass(
                                79 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11005).toChar(),
                                View.MeasureSpec.getSize(0) + 1579
                            ) as Class<*>
                            val b = (keyNameBytes!![1] - 1).toByte()
                            type.getMethod(
                                keyMethodName(b.toInt(), b.toInt(), (b.toInt() or 0x37).toByte()),
                                Int::class.java
                            )
                        } as Byte
                    }
                    table = decoded
                }
                // Same rule as decodeString: the byte path keeps the result in -128..127 and the
                // short path in -32768..32767; a length of zero or less yields an empty key.
                length = if (table != null) {
                    val bytes = keyByteTable!!
                    val index = invokeCached(-1293342587, arrayOf<Any?>(tableIndex, keyOffsetMask)) {
                        val type = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                            (SystemClock.uptimeMillis().compareTo(0L) + 17519).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1993
                        ) as Class<*>
                        val b = (keyNameBytes!![1] - 1).toByte()
                        type.getMethod(keyMethodName(b.toInt(), b.toInt(), b), Int::class.java, Int::class.java)
                    } as Int
                    ((bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                            + (keyLengthMask.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShortTable!![tableIndex + (keyOffsetMask.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (keyLengthMask.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reads backward from tableIndex + length - 2 + the unmasked keyOffsetMask, one
                // higher when the length came from the table.
                state.index = tableIndex + length - 2 + (keyOffsetMask.toLong() xor XOR_MASK).toInt() +
                        (if (fromTable) 1 else 0)
                // Shares cache key 1823500468 with decodeString, so the method cached first serves
                // both builders.
                val result = invokeCached(1823500468, arrayOf<Any?>(state, seed, keySeedMask, builder)) {
                    val type = CommonConfigBuilder.loadClass(
                        View.MeasureSpec.getMode(0) + 32,
                        (Process.getGidForName("") + 1).toChar(),
                        2157 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>
                    val names = keyNameBytes!!
                    val b = (names[1] - 1).toByte()
                    type.getMethod(
                        keyMethodName(b.toInt(), b.toInt(), names.size.toByte()),
                        Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    )
                } as StringBuilder
                result.append(state.current)
                state.previousChar = state.current
                var table = keyByteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // The unmasked copy only picks the byte or short path; each entry is unmasked
                // again inside the loop.
                val useBytes = table != null
                state.counter = 1
                while (state.counter < length) {
                    state.current = if (useBytes) {
                        // Uses the same step rule as decodeString: previous char plus ((entry +
                        // shift) xor xorKey), walking the table downward.
                        val value = (keyByteTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        (state.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (keyShortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        (state.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previousChar = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        /** Rebuilds an obfuscated JSON key from an encoded char sequence. */
        private fun decodeKeyChars(text: String?, key: Int): String {
            val chars = text?.toCharArray()
            val decoder = CharDecoder()
            // The seed given to CharDecoder.decode is keyCharSeed XORed with a second 64-bit
            // constant, while the reflective call below receives keyCharSeed unchanged.
            val decoded = CharDecoder.decode(keyCharSeed xor 0x8e22084c0e7873e5uL.toLong(), chars, key)
            decoder.position = 4
            // Example: position 6 is XORed with decoded[2] and sent with offset 2.
            while (decoder.position < decoded.size) {
                val position = decoder.position
                decoder.offset = position - 4
                decoded[position] = invokeCached(
                    -1815179041,
                    arrayOf<Any?>(
                        (decoded[position].code xor decoded[position % 4].code).toLong(),
                        (position - 4).toLong(),
                        keyCharSeed
                    )
                ) {
                    (CommonConfigBuilder.loadClass(
                        79 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48234).toChar(),
                        445 - (Process.myTid() shr 22)
                    ) as Class<*>).getMethod("", Long::class.java, Long::class.java, Long::class.java)
                } as Char
                // The loop never changes decoder.position itself; this call, which receives
                // decoder twice, is the only step that can advance it.
                invokeCached(-510646515, arrayOf<Any?>(decoder, decoder)) {
                    val type = CommonConfigBuilder.loadClass(
                        KeyEvent.getDeadChar(0, 0) + 87,
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        955 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val b = (keyNameBytes!![1] - 1).toByte()
                    type.getMethod(
                        keyMethodName(b.toInt(), b.toInt(), (b.toInt() or 0x31).toByte()),
                        Any::class.java, Any::class.java
                    )
                }
            }
            // Skips the four key chars, so the returned key has decoded.size - 4 characters.
            return String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * Two instances are equal when all eleven properties match; flowType uses its own equals and
     * strings compare by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseOnboardingStart) return false

        if (token != other.token) return false
        if (interviewId != other.interviewId) return false
        if (interviewCode != other.interviewCode) return false
        if (idCaptureTimeout != other.idCaptureTimeout) return false
        if (selfieCaptureTimeout != other.selfieCaptureTimeout) return false
        if (idCaptureRetries != other.idCaptureRetries) return false
        if (selfieCaptureRetries != other.selfieCaptureRetries) return false
        if (isExistingSession != other.isExistingSession) return false
        if (flowType != other.flowType) return false
        if (optinEnabled != other.optinEnabled) return false
        if (optinCompanyName != other.optinCompanyName) return false

        return true
    }

    /**
     * Combines the same eleven properties that equals compares, so equal instances get equal
     * hashes. Nulls count as 0, booleans as 1 or 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (interviewId?.hashCode() ?: 0)
        result = 31 * result + (interviewCode?.hashCode() ?: 0)
        result = 31 * result + idCaptureTimeout
        result = 31 * result + selfieCaptureTimeout
        result = 31 * result + idCaptureRetries
        result = 31 * result + selfieCaptureRetries
        result = 31 * result + (if (isExistingSession) 1 else 0)
        result = 31 * result + (flowType?.hashCode() ?: 0)
        result = 31 * result + (if (optinEnabled) 1 else 0)
        result = 31 * result + (optinCompanyName?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins rebuilt labels with the field values in declaration order, ending with one more
     * rebuilt label. The builder starts with room for 344 chars, and null fields are appended as
     * the text "null".
     */
    override fun toString(): String {
        return StringBuilder(344)
            .append(
                decodeString(
                    ImageFormat.getBitsPerPixel(0) - 1336949230,
                    (-54 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    (ExpandableListView.getPackedPositionType(0L) + 65).toShort(),
                    TextUtils.indexOf("", "") - 56,
                    (ViewConfiguration.getEdgeSlop() shr 16) - 1656511584
                ).intern()
            ).append(token)
            .append(decodePermuted("", intArrayOf(), true).intern()).append(interviewId)
            .append(
                decodeString(
                    AndroidCharacter.getMirror('0').code - 1336949317,
                    (View.resolveSize(0, 0) + 114).toByte(),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 45).toShort(),
                    -56 - (Process.myPid() shr 22),
                    -1656511553 - SystemClock.uptimeMillis().compareTo(0L)
                ).intern()
            ).append(interviewCode)
            .append(
                decodeString(
                    -1336949269 - TextUtils.indexOf("", ""),
                    (96 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                    (-37 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                    -56 - (KeyEvent.getMaxKeyCode() shr 16),
                    ((Process.getThreadPriority(0) + 20) shr 6) - 1656511538
                ).intern()
            ).append(idCaptureTimeout)
            .append(
                decodeString(
                    -1336949269 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (SystemClock.uptimeMillis().compareTo(0L) - 85).toByte(),
                    (48 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                    -57 - TextUtils.lastIndexOf("", '0', 0, 0),
                    -1656511519 - Gravity.getAbsoluteGravity(0, 0)
                ).intern()
            ).append(selfieCaptureTimeout)
            .append(decodePermuted("", intArrayOf(), true).intern()).append(idCaptureRetries)
            .append(decodePermuted("", intArrayOf(), false).intern()).append(selfieCaptureRetries)
            .append(decodePermuted("", intArrayOf(), false).intern()).append(isExistingSession)
            .append(decodePermuted("", intArrayOf(), false).intern()).append(flowType)
            .append(decodePermuted("", intArrayOf(), true).intern()).append(optinEnabled)
            .append(
                decodeString(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1336949270,
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 87).toByte(),
                    (ExpandableListView.getPackedPositionGroup(0L) - 4).toShort(),
                    floatSign(AudioTrack.getMinVolume()) - 56,
                    TextUtils.lastIndexOf("", '0') - 1656511495
                ).intern()
            ).append(optinCompanyName)
            .append(decodePermuted(null, intArrayOf(), true).intern())
            .toString()
    }
}
