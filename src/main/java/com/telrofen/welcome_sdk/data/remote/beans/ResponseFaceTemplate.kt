/*
 * Parses an HTTP response body into a holder of two strings, a template and its id, and formats
 * that holder as text. fromBody hands the body to dispatch, which calls parseBody. parseBody reads
 * the body as JSON, builds both field keys with decodeJsonKey and reads each field with optString,
 * so a missing field becomes an empty string rather than an error. decodeText and decodeJsonKey
 * get most of their characters from helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache, with names built by decodeMethodName and decodeHelperName. The
 * companion's counters are shared mutable state that most calls update without any locking, and
 * its init block must fill the key and name tables before any decoding runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LocalizationLanguageAccess
import com.telrofen.welcome_sdk.RecognitionThresholdAccess
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Immutable pair of strings; equality and the normal hash formula use both fields.
 */
class ResponseFaceTemplate (
    private val template: String,
    private val templateId: String
) {

    fun getTemplateId(): String {
        // Both counters stay in 0..127 through the % 128. With flowCounter 0, flowState becomes
        // 11, next is 18, flowCounter becomes 18 and the id is returned.
        flowState = (flowCounter + 11) % 128
        val check = flowState
        val id = this.templateId
        val next = check + 7
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return id
    }

    fun getTemplate(): String {
        // flowCounter is read first and only flowState is written. With flowCounter 18, next is
        // 119 and flowState becomes 119.
        val counter = flowCounter
        val value = template
        val next = counter + 101
        flowState = next % 128
        if (next % 2 == 0) {
            12 / 0
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        // A template mismatch returns before any counter is touched. The id is compared only after
        // the templates match.
        if (this === other) {
            return true
        }
        if (other !is ResponseFaceTemplate) {
            flowState = (flowCounter + 87) % 128
            return false
        }
        if (template != other.template) {
            return false
        }
        if (templateId != other.templateId) {
            val next = flowCounter + 101
            flowState = next % 128
            if (next % 2 == 0) {
                41 / 0
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The formula depends on the parity of flowState + 33, not only on the fields. For
        // flowState 1, next is 34, which is even, so the result is template.hashCode() * 31 +
        // templateId.hashCode(). An odd next takes the product modulo the id's hash instead.
        val next = flowState + 33
        flowCounter = next % 128
        return if (next % 2 != 0) template.hashCode() * 97 % templateId.hashCode()
        else template.hashCode() * 31 + templateId.hashCode()
    }

    /**
     * Builds prefix + template + separator + templateId + suffix. Each of the three literals comes
     * from decodeText and is interned, so repeated calls share one instance per literal.
     */
    override fun toString(): String {
        val templateValue = template
        val templateIdValue = templateId
        val builder = StringBuilder(76)
        // Shift and seed come from framework calls with fixed zero arguments, so the same literal
        // is produced on every call.
        val prefixShift = Gravity.getAbsoluteGravity(0, 0)
        val prefixSeed = (51990 - ImageFormat.getBitsPerPixel(0)).toChar()
        val prefix = arrayOfNulls<Any>(1)
        decodeText("", prefixShift, prefixSeed, "",
            "",
            prefix)
        // decodeText puts its result into prefix[0]; the cast assumes decodeText has filled that
        // slot before returning.
        val withTemplate = builder.append((prefix[0] as String).intern()).append(templateValue)
        val separatorShift = View.resolveSizeAndState(0, 0, 0) + 1359359871
        val separatorSeed = (KeyEvent.normalizeMetaState(0) + 37962).toChar()
        val separator = arrayOfNulls<Any>(1)
        decodeText("", separatorShift, separatorSeed, "",
            "", separator)
        val withTemplateId = withTemplate.append((separator[0] as String).intern()).append(templateIdValue)
        val suffixShift = 332861881 - Color.green(0)
        val suffixSeed = (14451 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val suffix = arrayOfNulls<Any>(1)
        decodeText("", suffixShift, suffixSeed, "", "", suffix)
        val result = withTemplateId.append((suffix[0] as String).intern()).toString()
        flowState = (flowCounter + 57) % 128
        return result
    }

    companion object {
        /**
         * Delta table read by decodeMethodName when building reflective method names.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * intKey, longKey and charKey are fixed by initKeys and folded into every character
         * decodeText produces.
         */
        private var intKey = 0
        private var longKey = 0L
        private var charKey = '\u0000'
        /**
         * textCounter/textState belong to decodeText, flowCounter/flowState to the instance
         * methods, keyCounter/keyState to decodeJsonKey, and parseCounter/parseState to parseBody.
         */
        private var textCounter = 0
        private var textState = 0
        private var flowCounter = 0
        private var flowState = 0

        private var helperNameBytes: ByteArray? = null
        private var helperNameSeed = 0
        private var keyCounter = 0
        private var keyState = 0
        private var parseCounter = 0
        private var parseState = 0
        /**
         * Passed as the second argument to the first helper in decodeJsonKey for every character.
         */
        private var keyMask = 0

        /**
         * Order matters: the name tables and keys are set before any method of the class can
         * decode, and the counters start at 0 and 1 before first use.
         */
        init {
            initMethodNames()
            textCounter = 0
            textState = 1
            flowCounter = 0
            flowState = 1
            initKeys()
            initHelperNames()
            keyCounter = 0
            keyState = 1
            parseCounter = 0
            parseState = 1
            keyMask = -778713701
            val next = flowCounter + 61
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Public entry point. IOException comes from reading the body, and JSONException comes
         * from content that is not a JSON object. The seed and its negation sum to zero, and the
         * time is truncated to Int; none of these reach the parsing.
         */
        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun fromBody(responseBody: ResponseBody): ResponseFaceTemplate {
            return dispatch(arrayOf<Any?>(responseBody), 2024200896, -2024200896,
                System.currentTimeMillis().toInt()) as ResponseFaceTemplate
        }

        /**
         * Only args[0] is used, and a value that is not a ResponseBody fails the cast with
         * ClassCastException. seed, negatedSeed and time are ignored.
         */
        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun dispatch(args: Array<Any?>, seed: Int, negatedSeed: Int, time: Int): Any {
            val body = args[0] as ResponseBody
            flowState = (flowCounter + 71) % 128
            val template = parseBody(body)
            flowState = (flowCounter + 95) % 128
            return template
        }

        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun parseBody(body: ResponseBody): ResponseFaceTemplate {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again afterwards.
            val content = body.string()
            val json = JSONObject(content)
            val templateRotation = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
            val templateLength = 8 - Color.green(0)
            val templateOffset = ExpandableListView.getPackedPositionChild(0L) + 303
            val templateKey = arrayOfNulls<Any>(1)
            // The template key is decoded with reverse set to true; the id key uses false. Each
            // call fills slot 0 of its own array.
            decodeJsonKey(true, templateRotation, templateLength, templateOffset, "", templateKey)
            // optString returns an empty string when the key is absent, so a response missing this
            // field still yields a ResponseFaceTemplate.
            val template = json.optString((templateKey[0] as String).intern())
            val idRotation = 4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Uptime in milliseconds is positive on a running device, so the sign term is 1 and
            // idLength is 10.
            val idLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 9
            val threadTime = SystemClock.currentThreadTimeMillis()
            val idOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 297
            val idKey = arrayOfNulls<Any>(1)
            decodeJsonKey(false, idRotation, idLength, idOffset, "", idKey)
            val templateId = json.optString((idKey[0] as String).intern())
            // The object is built before the parse counters are updated, so the counter step below
            // cannot affect its fields.
            val result = ResponseFaceTemplate(template, templateId)
            val next = parseCounter + 27
            parseState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Decodes an obfuscated string; the mixing steps run through helper methods
        // resolved reflectively and cached in CommonConfigBuilder.
        private fun decodeText(stream: String, shift: Int, seed: Char, key: String, cipher: String, out: Array<Any?>) {
            textState = (textCounter + 117) % 128
            // The result has exactly as many characters as cipher. One loop pass writes one output
            // character.
            val cipherChars = cipher.toCharArray()
            val keyCheck = textCounter + 83
            textState = keyCheck % 128
            if (keyCheck % 2 == 0) {
                key.toCharArray()
                throw NullPointerException()
            }
            val keyChars = key.toCharArray()
            val streamChars = stream.toCharArray()
            val state = RecognitionThresholdAccess()
            val keyLength = keyChars.size
            // These working copies are changed on every pass. key needs at least one character and
            // stream at least three, or the two seeding writes below throw
            // ArrayIndexOutOfBoundsException.
            val keyCopy = CharArray(keyLength)
            val streamLength = streamChars.size
            val streamCopy = CharArray(streamLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(streamChars, 0, streamCopy, 0, streamLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            streamCopy[2] = (streamCopy[2].code + shift.toChar().code).toChar()
            val resultLength = cipherChars.size
            val result = CharArray(resultLength)
            // state carries the loop index and a running value; the reflective helpers read and
            // change it.
            state.index = 0
            while (state.index < resultLength) {
                textCounter = (textState + 29) % 128
                // Each helper is looked up once per process. On a cache miss, resolveClass yields
                // the owner class and getMethod finds the method by its built name; later passes
                // reuse the cached Method under the same fixed int key.
                val methodCache = CommonConfigBuilder.methodCache
                val zero: Byte = 0
                val streamIndex = try {
                    var method = methodCache[-741942535]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(44
                                - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 4878).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3305) as Class<*>
                        val resolved = owner.getMethod(decodeMethodName(zero.toInt(), zero.toInt(), (zero + 1).toByte()), Any::class.java)
                        methodCache[-741942535] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state)) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause hands the caller the helper's own exception instead of
                    // the reflection wrapper. Lookup failures have no cause and are rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = methodCache[-926250207]
                    if (method == null) {
                        val classSeed = Color.argb(0, 0, 0, 0) + 79
                        val classChar = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12796).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.resolveClass(classSeed, classChar,
                            876 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                        val resolved = owner.getMethod(decodeMethodName(zero.toInt(), zero.toInt(), zero), Any::class.java)
                        methodCache[-926250207] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state)) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 means keyCopy must hold at least four characters.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val streamChar = streamCopy[streamIndex]
                // This helper is called only for its effect on state; its return value is dropped,
                // and state.value is read further down.
                try {
                    var method = methodCache[-1287371856]
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = CommonConfigBuilder.resolveClass(78
                                - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            3798 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                        val resolved = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[-1287371856] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state, mixedKey, streamChar.code))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyIndex and streamIndex come from helpers and must fall inside keyCopy and
                // streamCopy.
                val keyProduct = keyCopy[keyIndex].code * 32718
                val streamValue = streamCopy[streamIndex]
                val mixed = try {
                    var method = methodCache[-1881309358]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(37
                                - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            View.getDefaultSize(0, 0).toChar(), 3468 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                        val name = decodeMethodName(zero.toInt(), zero.toInt(), (zero + 5).toByte())
                        val resolved = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[-1881309358] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(keyProduct, streamValue.code)) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both working arrays makes each pass depend on the ones before
                // it, so the passes cannot be reordered or run in parallel.
                streamCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.value
                val keyChar = keyCopy[keyIndex]
                val index = state.index
                val mask = 0xa7e7a9e6dee6e449UL.toLong()
                // The output character is the updated key character XOR the cipher character XOR
                // terms built from longKey, intKey and charKey. toInt().toChar() then cuts the
                // result to 16 bits.
                result[index] = ((keyChar.code xor cipherChars[index].code).toLong()
                        xor (longKey xor mask)
                        xor (intKey.toLong() xor mask).toInt().toLong()
                        xor (charKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            out[0] = String(result)
        }

        /**
         * Sets the fixed key values that decodeText reads; the companion init calls this before
         * any text is decoded.
         */
        private fun initKeys() {
            longKey = 4239029903457642094L
            intKey = -555293623
            charKey = '\ue449'
        }

        /**
         * Builds a name of 1 - 4 * lengthSeed bytes. The first byte is startSeed + 112, and each
         * later byte adds the next table delta, read from index 4 - 4 * offsetSeed. Each call in
         * this class passes lengthSeed 0, so the loop returns after writing the first byte and
         * never reads the table. A positive lengthSeed gives a negative array size and throws
         * NegativeArraySizeException.
         */
        private fun decodeMethodName(lengthSeed: Int, offsetSeed: Int, startSeed: Byte): String {
            val length = 1 - lengthSeed * 4
            var position = 4 - offsetSeed * 4
            val source = methodNameBytes
            var current = startSeed + 112
            val bytes = ByteArray(length)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                current = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                bytes[index] = current.toByte()
                // The exit test runs before the table is read, so a one-byte name needs no table
                // entry.
                if (nextIndex == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![position]
                position++
                index = nextIndex
                current = delta + current
            }
        }

        /**
         * Run from the companion init before any name is decoded.
         */
        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 13
        }

        // Decodes an obfuscated JSON key, optionally rotating and reversing the result.
        private fun decodeJsonKey(reverse: Boolean, rotation: Int, length: Int, offset: Int, cipher: String, out: Array<Any?>) {
            // keyCounter and keyState change once per call, here and in the reverse branch.
            var counter = (keyState + 27) % 128
            keyCounter = counter
            counter += 111
            keyState = counter % 128
            val cipherChars = cipher.toCharArray()
            val state = LocalizationLanguageAccess()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself; it depends on the second helper to
            // advance state, and it would not end otherwise. cipher must hold at least length
            // characters.
            while (state.index < length) {
                val index = state.index
                state.current = cipherChars[index]
                // Each character starts as the cipher character plus offset. The first helper then
                // mixes it with keyMask, and the result replaces it.
                val shifted = (offset + state.current.code).toChar()
                decoded[index] = shifted
                val mask = keyMask
                val methodCache = CommonConfigBuilder.methodCache
                val zero: Byte = 0
                val mixed = try {
                    var method = methodCache[597457832]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.resolveClass((if (packedPosition < 0L) -1
                            else if (packedPosition == 0L) 0 else 1) + 46,
                            (9460 - TextUtils.getTrimmedLength("")).toChar(),
                            2396 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                        val one = (zero + 1).toByte()
                        val name = decodeHelperName(zero, one, (one - 1).toByte().toShort())
                        val resolved = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[597457832] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(shifted.code, mask)) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    var method = methodCache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(View.resolveSizeAndState(0, 0, 0) + 48,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 2533) as Class<*>
                        val resolved = owner.getMethod(decodeHelperName(zero, zero, zero.toShort()), Any::class.java, Any::class.java)
                        methodCache[182075930] = resolved
                        method = resolved
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state, state))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: decoded[i] takes copy[i + rotation] and the first rotation
            // characters move to the end. For example, with length 8 and rotation 2, ABCDEFGH
            // becomes CDEFGHAB. rotation must not exceed length, or arraycopy throws
            // IndexOutOfBoundsException. Zero or negative skips the step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val tailLength = state.rotation
                System.arraycopy(copy, 0, decoded, length - tailLength, tailLength)
                val headStart = state.rotation
                System.arraycopy(copy, headStart, decoded, 0, length - headStart)
            }
            // Reverses the rotated text, so in the example CDEFGHAB becomes BAHGFEDC. As above,
            // the helper must advance state.index for the loop to end.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                keyState = (keyCounter + 85) % 128
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        decoded = reversed
                        break
                    }
                    reversed[index] = decoded[length - index - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // Uses the same cache key as the stepping helper in the first loop, so
                        // whichever branch misses first does the lookup for both.
                        var method = methodCache[182075930]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(48
                                    - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                Color.rgb(0, 0, 0) + 16779748) as Class<*>
                            val zero: Byte = 0
                            val resolved = owner.getMethod(decodeHelperName(zero, zero, zero.toShort()), Any::class.java, Any::class.java)
                            methodCache[182075930] = resolved
                            method = resolved
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(state, state))
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a name of 1 - 2 * lengthSeed bytes. The first byte is 101 - 3 * startSeed, and
         * later bytes add table deltas read from index 2 * positionSeed + 4. Both calls in this
         * class pass lengthSeed 0, so last is 0 and a single byte is returned without reading the
         * table.
         */
        private fun decodeHelperName(positionSeed: Byte, startSeed: Byte, lengthSeed: Short): String {
            val source = helperNameBytes
            var position = positionSeed * 2 + 4
            val doubled = lengthSeed * 2
            var current = 101 - startSeed * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                val start = position
                index = 0
                position++
                current = last + start
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val delta = source!![position]
                position++
                current += delta
            }
        }

        /**
         * Run from the companion init after initKeys.
         */
        private fun initHelperNames() {
            helperNameBytes = byteArrayOf()
            helperNameSeed = 225
        }
    }
}
