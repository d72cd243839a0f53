/*
 * Holds the four string values of a create-session response and rebuilds them from an OkHttp
 * ResponseBody. fromResponseBody delegates to parse, which reads the body as JSON, looks up four
 * fields by key names built at run time through fieldName and decodeShifted, and passes the values
 * to the constructor. The property getters, equals, hashCode and toString read the private
 * constructor values, and each also advances the counters stateA and stateB, which live in the
 * companion object and are shared by every instance. Key names and toString labels come from two
 * companion decoders, which call static methods found by reflection through CommonConfigBuilder
 * and keep each Method in its methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ShiftCipherState
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The four values are private vals set only here, and are read back only through the getters,
 * equals, hashCode and toString. All four must be non-null Strings.
 */
class ResponseCreateSession(
        private val videoRecordingId: String,
        private val sessionId: String,
        private val token: String,
        private val openTokApiKey: String) {
    // The OpenTok API key.
    val apiKey: String
        get() {
            // Each getter steps one shared counter from the other, modulo 128, and checks the
            // parity of the sum before returning. For example, with stateA at 0 the sum is 63,
            // stateB becomes 63, the sum is odd, and the key is returned.
            val i = stateA + 63
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return openTokApiKey
        }

    // The OpenTok token.
    val tokenValue: String
        get() {
            // The remainder feeds both counters: stateA takes i % 128, then stateB takes that
            // value plus 41, modulo 128. With stateB at 61, i is 176, stateA becomes 48 and stateB
            // becomes 89.
            val i = stateB + 115
            var next = i % 128
            stateA = next
            if (i % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 38 / 0
            }
            next += 41
            stateB = next % 128
            return token
        }

    // The OpenTok session ID.
    val sessionIdValue: String
        get() {
            // stateB is written twice, first from stateA plus 1 and then from stateA plus 31, so
            // only the second value remains when the getter returns.
            var counter = stateA
            val i = counter + 1
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            counter += 31
            stateB = counter % 128
            return sessionId
        }

    // The video recording ID.
    val videoRecordingIdValue: String
        get() = readVideoRecordingId(arrayOf(this), -581178296, 581178296, System.identityHashCode(this)) as String

    /**
     * The four constructor values are compared in declaration order with String equality, and the
     * first mismatch ends the comparison. An object of another type, including null, gives false
     * before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        var counter = stateA
        stateB = (counter + 125) % 128
        if (this === other) {
            counter += 101
            stateB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is ResponseCreateSession) {
            return false
        }
        val that = other
        if (videoRecordingId != that.videoRecordingId) {
            val i = stateB + 75
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (sessionId != that.sessionId) {
            return false
        }
        if (token != that.token) {
            stateA = (stateB + 41) % 128
            return false
        }
        if (openTokApiKey != that.openTokApiKey) {
            val i = stateA + 81
            stateB = i % 128
            return i % 2 == 0
        }
        return true
    }

    /**
     * The counter sum selects one of two formulas. When i is even, the result combines the four
     * field hashes in declaration order with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        val i = stateB + 31
        stateA = i % 128
        return if (i % 2 != 0) {
            (((videoRecordingId.hashCode() - 8) % sessionId.hashCode() % 73 - token.hashCode()) shl 124) %
                    openTokApiKey.hashCode()
        } else {
            ((videoRecordingId.hashCode() * 31 + sessionId.hashCode()) * 31 + token.hashCode()) * 31 +
                    openTokApiKey.hashCode()
        }
    }

    override fun toString(): String {
        // The capacity of 140 only sizes the first buffer, and the builder grows if needed. Labels
        // from label() alternate with the values in the order videoRecordingId, sessionId, token,
        // openTokApiKey. Each label's length and shift are computed from platform calls.
        val builder = StringBuilder(140)
        val result = builder
                .append(label((ViewConfiguration.getEdgeSlop() shr 16) + 39, (14 - Color.red(0)).toByte()))
                .append(videoRecordingId)
                .append(label(ExpandableListView.getPackedPositionChild(0L) + 13, (65 - Color.alpha(0)).toByte()))
                .append(sessionId)
                .append(label(android.os.Process.getGidForName("") + 9,
                        (98 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()))
                .append(token)
                .append(label(16 - Drawable.resolveOpacity(0, 0),
                        (125 - compareToZero(ViewConfiguration.getZoomControlsTimeout())).toByte()))
                .append(openTokApiKey)
                .append(label(-ImageFormat.getBitsPerPixel(0),
                        (50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()))
                .toString()
        val i = stateA + 55
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte source for methodName, which reads it only when count is at least one.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Character grid for decodePairs. When present, its chars pass through a reflective
         * mapping before use. pairTable itself is never replaced.
         */
        private var pairTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective mapping to give the grid width that decodePairs uses
         * for its row and column arithmetic.
         */
        private var pairTableWidth = '\u599d'
        /**
         * Counters stepped modulo 128 inside decodePairs, where the parity of their sums selects
         * branches.
         */
        private var pairCounterA = 0
        private var pairCounterB = 1
        /**
         * Shared by every instance and by the companion helpers. Each access adds a constant and
         * stores the remainder modulo 128, so starting from 0 and 1 both stay within 0..127.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * Byte source for companionMethodName, which reads it only when the name it builds has
         * more than one byte.
         */
        private var companionMethodNameBytes: ByteArray? = byteArrayOf()
        private var shiftCounterA = 0
        private var shiftCounterB = 1
        private var parseStateA = 0
        private var parseStateB = 1
        /**
         * Passed with each shifted char to the reflective call in decodeShifted.
         */
        private var shiftKey = -778713828

        /**
         * Runs once when the companion is initialized. With stateA at 0 the sum is 61, stateB
         * becomes 61, and because the sum is odd, initialization finishes.
         */
        init {
            val i = stateA + 61
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Delegates to parse and then steps stateA from stateB. Because parse consumes the body,
         * the caller must not read it beforehand.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(body: ResponseBody): ResponseCreateSession {
            val i = stateB + 5
            stateA = i % 128
            if (i % 2 != 0) {
                parse(body)
                throw NullPointerException()
            }
            val session = parse(body)
            stateA = (stateB + 75) % 128
            return session
        }

        /**
         * The three Int arguments are not used, and the work is passed straight to
         * videoRecordingIdOf.
         */
        @JvmStatic
        fun readVideoRecordingId(args: Array<Any?>, tagA: Int, tagB: Int, identityHash: Int): Any {
            return videoRecordingIdOf(args)
        }

        private fun videoRecordingIdOf(args: Array<Any?>): Any {
            // args[0] must be a ResponseCreateSession, or this cast throws ClassCastException.
            val session = args[0] as ResponseCreateSession
            val i = stateB + 25
            var next = i % 128
            stateA = next
            // The value is read before the parity check. stateB is written only after the check,
            // from stateA plus 3.
            val value = session.videoRecordingId
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            next += 3
            stateB = next % 128
            return value
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseCreateSession {
            // ResponseBody.string() reads the whole body into memory and consumes it, so the same
            // body cannot be parsed twice. Text that is not a JSON object raises JSONException.
            val jSessionInfo = JSONObject(body.string())
            // Each key name comes from fieldName, using a rotation, a length and a char offset
            // computed from platform calls. optString returns an empty string when the key is
            // missing, so an absent field does not throw here.
            val videoRecordingId = jSessionInfo.optString(fieldName(true, View.resolveSize(0, 0) + 11,
                    compareToZero(ViewConfiguration.getScrollFriction()) + 15,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 170))
            val sessionId = jSessionInfo.optString(fieldName(true, 6 - (ViewConfiguration.getEdgeSlop() shr 16),
                    compareToZero(ViewConfiguration.getScrollFriction()) + 8,
                    (ViewConfiguration.getTouchSlop() shr 8) + 173))
            val token = jSessionInfo.optString(fieldName(true, 1 - TextUtils.indexOf("", '0', 0),
                    5 - (android.os.Process.myTid() shr 22),
                    178 - compareToZero(android.os.Process.getElapsedCpuTime())))
            val openTokApiKey = jSessionInfo.optString(fieldName(true, TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    7 - compareToZero(ViewConfiguration.getGlobalActionKeyTimeout()),
                    (ViewConfiguration.getTapTimeout() shr 16) + 169))
            // The values reach the constructor in the order they were read: video recording ID,
            // session ID, token, then API key.
            val session = ResponseCreateSession(videoRecordingId, sessionId, token, openTokApiKey)
            val i = parseStateA + 57
            parseStateB = i % 128
            if (i % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 20 / 0
            }
            return session
        }

        /**
         * Runs decodePairs with empty input text and the given length and shift. The result is
         * interned, so equal labels share one String instance.
         */
        private fun label(length: Int, shift: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decodePairs(length, "", shift, out)
            return (out[0] as String).intern()
        }

        /**
         * Follows the same pattern for decodeShifted: reverse, rotation, length and offset are
         * forwarded with empty text, and the interned result is returned.
         */
        private fun fieldName(reverse: Boolean, rotation: Int, length: Int, offset: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeShifted(reverse, rotation, length, offset, "", out)
            return (out[0] as String).intern()
        }

        // -1, 0 or 1 by the sign of the value.
        private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * A NaN input is neither above nor equal to zero, so it yields -1.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Rethrows the original failure of a reflective call instead of its wrapper.
        private inline fun <T> unwrapInvocation(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Any Throwable from the block, not only a reflective wrapper, is replaced by its
                // cause when it has one. A Throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes a string by letter pairs over a character grid, then removes the XOR mask.
        private fun decodePairs(length: Int, text: String?, shift: Byte, out: Array<Any?>) {
            // The counters are stepped first. With pairCounterA at 0 the step is 41, which is odd,
            // so decoding continues.
            val step = pairCounterA + 41
            pairCounterB = step % 128
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 10 / 0
            }
            val chars = if (text == null) {
                null
            } else {
                text.toCharArray().also { pairCounterB = (pairCounterA + 123) % 128 }
            }
            val state = PairCipherState()
            // When a table is present, its chars are mapped through a static method that is found
            // by reflection and takes an Int. The mapped copy replaces the table for this call
            // only.
            var table = pairTable
            if (table != null) {
                val tableStep = pairCounterB + 123
                pairCounterA = tableStep % 128
                val size = table.size
                val mapped = CharArray(size)
                var index = if (tableStep % 2 != 0) 1 else 0
                while (index < size) {
                    val source = table[index]
                    mapped[index] = unwrapInvocation {
                        val cache = CommonConfigBuilder.methodCache
                        // Each Method is looked up once per cache key. A null entry triggers
                        // resolveClass and getMethod, and the found Method is stored back under
                        // the same key, which the null check reads first.
                        var method = cache[136519697]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0) + 47,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2718) as Class<*>
                            method = type.getMethod(methodName(1, 0, 0), Int::class.java)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                    index++
                }
                table = mapped
            }
            val grid = table
            // The grid width comes from the same cached method applied to pairTableWidth. Row r
            // and column c map to index r * gridWidth + c in the grid.
            val gridWidth = unwrapInvocation {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(View.resolveSize(0, 0) + 47,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2717 - TextUtils.indexOf("", '0')) as Class<*>
                    method = type.getMethod(methodName(1, 0, 0), Int::class.java)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, pairTableWidth.code) as Char
            }.code
            val result = CharArray(length)
            val end: Int
            // An odd length leaves the last char outside the pairs, so it only has the shift
            // subtracted and end drops to the last even index. For length 5, end is 4, chars 0..3
            // form two pairs, and char 4 is handled here.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars!![end].code - shift).toChar()
            } else {
                end = length
            }
            // The pair loop needs at least one full pair. state.index advances by 2 each round, so
            // both chars of a pair are written together.
            if (end > 1) {
                val pairStep = pairCounterB + 125
                pairCounterA = pairStep % 128
                state.index = if (pairStep % 2 != 0) 1 else 0
                while (true) {
                    val index = state.index
                    if (index >= end) {
                        break
                    }
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Two equal chars are not looked up in the grid; each just has the shift
                    // subtracted.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // This reflective call receives the shared state and the grid width and
                        // returns an Int, which is compared with state.secondColumn. The row and
                        // column fields used below are read from state after this call.
                        val located = unwrapInvocation {
                            var method = cache[-249127856]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                        98 - AndroidCharacter.getMirror('0').code,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                        3217 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                                val objectType = Any::class.java
                                val intType = Int::class.java
                                method = type.getMethod(methodName(0, 0, 0), objectType, objectType, intType,
                                        objectType, objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, state, state, gridWidth, state, state, gridWidth,
                                    state, state, gridWidth, state, state, gridWidth, state) as Int
                        }
                        val secondColumn = state.secondColumn
                        // When the returned value matches the second column, the first output char
                        // comes from a grid index given by another reflective call. The second
                        // comes from the second char's own row and column.
                        if (located == secondColumn) {
                            val position = unwrapInvocation {
                                var method = cache[348145677]
                                if (method == null) {
                                    val typeSeed = ImageFormat.getBitsPerPixel(0) + 75
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val type = CommonConfigBuilder.resolveClass(typeSeed,
                                            (compareToZero(uptimeMillis) - 1).toChar(),
                                            145 - TextUtils.indexOf("", "")) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.java
                                    method = type.getMethod("", objectType, objectType, intType, intType,
                                            objectType, objectType, intType, intType, objectType, intType,
                                            objectType)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, state, state, gridWidth, gridWidth, state,
                                        state, gridWidth, gridWidth, state, gridWidth, state) as Int
                            }
                            val secondPosition = state.secondRow * gridWidth + state.secondColumn
                            val target = state.index
                            result[target] = grid!![position]
                            result[target + 1] = grid[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars share a row, each is replaced by the char to its
                            // left, and the first column wraps to the last.
                            if (firstRow == secondRow) {
                                pairCounterB = (pairCounterA + 59) % 128
                                // Adding gridWidth before subtracting 1 keeps the value
                                // non-negative. With gridWidth 5, column 0 becomes (0 + 5 - 1) % 5
                                // = 4, and column 3 becomes 2.
                                val firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                                state.firstColumn = firstColumn
                                val shiftedColumn = (secondColumn + gridWidth - 1) % gridWidth
                                state.secondColumn = shiftedColumn
                                val target = state.index
                                result[target] = grid!![firstRow * gridWidth + firstColumn]
                                result[target + 1] = grid[secondRow * gridWidth + shiftedColumn]
                            } else {
                                // When rows differ, the chars swap columns like opposite corners
                                // of a rectangle. The first takes its own row with the second
                                // column, and the second takes its own row with the first column.
                                val secondPosition = secondRow * gridWidth + state.firstColumn
                                val target = state.index
                                result[target] = grid!![firstRow * gridWidth + secondColumn]
                                result[target + 1] = grid[secondPosition]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR mask is applied to every position, including any odd tail char and
            // equal-char pairs, after all grid work is done.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The result goes out through out[0] rather than a return value, and label reads and
            // casts that slot.
            out[0] = String(result)
        }

        // Decodes a string by shifting each char, then optionally rotating and reversing it.
        private fun decodeShifted(reverse: Boolean, rotation: Int, length: Int, offset: Int, text: String?,
                out: Array<Any?>) {
            // The shift counters are stepped on entry and again when text is non-null. They never
            // influence a decoded char.
            var counter = shiftCounterB
            shiftCounterA = (counter + 7) % 128
            val chars = if (text != null) {
                counter += 101
                shiftCounterA = counter % 128
                text.toCharArray().also { shiftCounterA = (shiftCounterB + 77) % 128 }
            } else {
                null
            }
            // state carries the loop index and the current char between this method and the
            // reflective calls it makes.
            val state = ShiftCipherState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                shiftCounterA = (shiftCounterB + 41) % 128
                val current = chars!![index]
                state.current = current
                // Each char first has offset added, wrapping within the 16-bit char range. The
                // shifted value is then replaced by the Char returned from a static method that
                // takes that code and shiftKey.
                val shifted = (offset + current.code).toChar()
                result[index] = shifted
                val key = shiftKey
                val cache = CommonConfigBuilder.methodCache
                result[index] = unwrapInvocation {
                    var method = cache[597457832]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.resolveClass(46 - compareToZero(globalActionKeyTimeout),
                                (9460 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                2397 - View.getDefaultSize(0, 0)) as Class<*>
                        method = type.getMethod(companionMethodName(0, 0, 0), Int::class.java, Int::class.java)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                }
                // Nothing in this loop body changes state.index directly. The loop can end only if
                // this reflective call, which receives state, moves the index to length or beyond.
                unwrapInvocation {
                    var method = cache[182075930]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                                47 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2532) as Class<*>
                        method = type.getMethod(companionMethodName(0, 1, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by state.rotation: copy[0, r) moves to the end and copy[r, length) to
            // the front. With length 5 and rotation 2, abcde becomes cdeab. A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                shiftCounterB = (shiftCounterA + 91) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val tail = state.rotation
                System.arraycopy(copy, 0, result, length - tail, tail)
                val head = state.rotation
                System.arraycopy(copy, head, result, 0, length - head)
            }
            // Reversal writes result[length - 1 - i] to position i of a new array, which replaces
            // result once the index reaches length. As in the first loop, the index is advanced
            // only by the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = reversed
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    unwrapInvocation {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(48 - Color.green(0),
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    2532 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                            method = type.getMethod(companionMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
            }
            // The caller reads the decoded text from out[0].
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method.
        private fun methodName(seed: Short, count: Int, offset: Short): String {
            // A name has count * 4 + 1 bytes. The first byte is seed * 2 + 102, and each later
            // byte adds the next source byte to the running value, starting from position offset *
            // 3 + 4. With count 0, the single byte is returned before the source is read.
            val length = count * 4 + 1
            var position = offset * 3 + 4
            val source = methodNameBytes
            var value = seed * 2 + 102
            val bytes = ByteArray(length)
            var index = 0
            // A null source shifts the first byte by the start position and moves the position on
            // by one.
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                value += source!![position]
                position++
                index = next
            }
        }

        // Builds the name of a reflectively looked-up method for the shift decoding.
        private fun companionMethodName(seed: Short, value: Short, offset: Short): String {
            // The name has 1 - seed * 3 bytes, so seed must be 0 or negative or the array size is
            // negative. Each byte after the first subtracts the next source byte from the running
            // value. With seed 0, as in every call here, one byte is produced and the source is
            // not read.
            val source = companionMethodNameBytes
            var current = value * 3 + 98
            var position = offset * 3 + 4
            val scaled = seed * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // A null source negates the start value and then adds the position.
            if (source == null) {
                current = -current + position
                position++
                index = -1
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                val b = source!![position]
                position++
                current = -b + current
            }
        }

        // Each byte becomes one char with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
}
