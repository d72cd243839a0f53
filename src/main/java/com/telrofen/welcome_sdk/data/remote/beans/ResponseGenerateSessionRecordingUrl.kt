/*
 * Reads a JSON response body into an immutable holder of one url string, with equality, hashing
 * and a text form based only on that url. The JSON field name and the text around the url in
 * toString are not stored as plain literals; two decoding routines rebuild them at run time. Each
 * routine walks a char array with a mutable state object and calls helper methods that are
 * resolved by reflection through CommonConfigBuilder.loadClass and cached in
 * CommonConfigBuilder.methodCache under fixed int keys. An exception thrown inside a reflective
 * call reaches the caller as its underlying cause.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LongCipherState
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseGenerateSessionRecordingUrl(
    val url: String,
) {
    companion object {
        /**
         * Mixed with a constant to seed CharCipherState.values and passed unchanged to the
         * per-char helper in decodeText.
         */
        private val cipherKey = 3352963219054436559L
        /**
         * XORed with a second constant in decodeKeyText, and the result is XORed into every value
         * the per-char helper returns.
         */
        private val keyMask = -8177352782918590646L
        /**
         * Table read by decodeMethodName to step its running byte value.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Table read by decodeKeyMethodName, whose running byte value subtracts each entry.
         */
        private val keyMethodNameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseGenerateSessionRecordingUrl {
            // ResponseBody.string reads the whole body and can throw IOException, so the body
            // cannot be read a second time; JSONObject throws JSONException unless the text is a
            // JSON object.
            val reqJson = JSONObject(body.string())
            // optString returns an empty string when the decoded field name is absent, so a
            // missing field gives an empty url rather than an exception.
            return ResponseGenerateSessionRecordingUrl(
                reqJson.optString(decodeKeyText("", 48767 - View.combineMeasuredStates(0, 0)).intern()),
            )
        }

        // Decodes an encoded literal with reflectively resolved helpers; the first four chars are the key block.
        private fun decodeText(encoded: String?, key: Int): String {
            val chars = encoded?.toCharArray()
            val state = CharCipherState()
            val decoded = CharCipherState.values(cipherKey xor 0x8e22084c0e7873e5uL.toLong(), chars, key)
            // Starting at 4 leaves the key block untouched, and it stays the mixing source for
            // every later char.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                // Offset is the index within the payload, so position 4 gives offset 0.
                val offset = position - 4
                state.offset = offset
                // Each char is XORed with one of the four key chars chosen by position modulo 4,
                // so position 6 mixes with decoded[2].
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val cache = CommonConfigBuilder.methodCache
                val decodedChar = try {
                    // The first call resolves the helper and stores it under this key; later calls
                    // and later decodes reuse it.
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            79 - Color.argb(0, 0, 0, 0),
                            (Color.blue(0) + 48234).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 446,
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), cipherKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so the cause is rethrown to let
                    // callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // Only positions from 4 upward are overwritten, so the key chars read at positions
                // 0 to 3 keep their original values for the whole pass.
                decoded[position] = decodedChar
                // The loop never moves position itself; this helper call on state has to advance
                // state.position, or the loop would not end.
                try {
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            86 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 955,
                        ) as Class<*>
                        method = cls.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a decoded array of 10 chars yields a 6-char string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encoded literal char by char into longs, then narrows them back to chars.
        private fun decodeKeyText(encoded: String?, key: Int): String {
            val chars = encoded?.toCharArray()
            val state = LongCipherState()
            // The key is stored in the shared state, where the per-char helper receives it with
            // every char.
            state.key = key
            // A null input fails here with a NullPointerException; an empty input skips both loops
            // and returns an empty string.
            val length = chars!!.size
            val mixed = LongArray(length)
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= chars.size) {
                    break
                }
                val ch = chars[position]
                val cache = CommonConfigBuilder.methodCache
                val value = try {
                    var method = cache.get(-889751658)
                    if (method == null) {
                        method = (CommonConfigBuilder.loadClass(
                            71 - View.combineMeasuredStates(0, 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            ViewConfiguration.getWindowTouchSlop() shr 8,
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-889751658, method)
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's long result is masked here and held until the second pass narrows
                // it to a char.
                mixed[position] = value xor (keyMask xor 0x7924f04176545a52L)
                // As in decodeText, the loop depends on this call to advance state.position.
                try {
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = CommonConfigBuilder.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 87,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            955 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ) as Class<*>
                        method = cls.getMethod(decodeKeyMethodName(0, -1, 0), Any::class.java, Any::class.java)
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val resultChars = CharArray(length)
            // The first pass left position at the end, so it is reset to 0 before the narrowing
            // pass.
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= chars.size) {
                    break
                }
                // Narrowing keeps only the low 16 bits of each masked long.
                resultChars[position] = mixed[position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Uses the same cache key as the first pass, so the method resolved there is
                    // normally reused here.
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CommonConfigBuilder.loadClass(
                            87 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            955 - Gravity.getAbsoluteGravity(0, 0),
                        ) as Class<*>
                        method = cls.getMethod(decodeKeyMethodName(0, -1, 0), Any::class.java, Any::class.java)
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(resultChars)
        }

        /**
         * The result has 1 - 4*second bytes; each pass stores the running value before it adds the
         * next table byte, so the table is read one time fewer than bytes are written.
         */
        private fun decodeMethodName(first: Byte, second: Short, third: Byte): String {
            var value = first * 2 + 116
            var index = 3 - third * 3
            val source = methodNameBytes
            val doubled = second * 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                // Stops after writing the byte at position last, which is the final index of out.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source!![index]
                position = next
            }
        }

        /**
         * The result has third*4 + 1 bytes; table reads start just after index second + 4, and
         * each entry is subtracted from the running value after a byte is stored.
         */
        private fun decodeKeyMethodName(first: Int, second: Byte, third: Byte): String {
            val source = keyMethodNameBytes
            var value = 105 - first * 3
            val length = third * 4 + 1
            var index = second + 4
            val out = ByteArray(length)
            var position = 0
            if (source == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The length check runs after the write, so the final byte is stored before the
                // string is built.
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -source!![index]
                position = next
            }
        }
    }

    /**
     * Equality depends only on url, so two instances read from different bodies with the same url
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseGenerateSessionRecordingUrl) return false

        return url == other.url
    }

    /**
     * Hashes url alone, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }

    /**
     * Wraps the url between two decoded text pieces, both interned before they are joined.
     */
    override fun toString(): String {
        return decodeText("", KeyEvent.getMaxKeyCode() shr 16).intern() + url +
            decodeText("", TextUtils.getTrimmedLength("")).intern()
    }
}
