/*
 * Turns the JSON body of an RFC validation reply into an immutable holder of five fields, and
 * gives that holder value equality and a readable text form. fromResponse reads the body, decodes
 * each JSON key with decryptChars, and passes the values to the constructor. toString goes through
 * describe and buildDescription, which decode each label with decryptString. Both decoders look up
 * their cipher steps by reflection through CommonConfigBuilder.methodCache, and they read tables
 * and keys that the companion init block fills first. The counters in the companion object are
 * shared by every instance and are kept modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdBlurThresholdHolder
import com.telrofen.welcome_sdk.RecognitionThresholdHolder

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one validation result: the validity flag, status text, message text, RFC type and numeric
 * message code. All five are private vals, so an instance never changes after it is built, and
 * equals, hashCode and toString read the same five values.
 */
class ResponseValidateRfc(
    private val validRfc: Boolean,
    private val status: String,
    private val message: String,
    private val rfcType: String,
    private val messageCode: Int
) {

    /**
     * Returns the stored flag and moves flowCounter to (flowState + 79) % 128. With flowState at
     * 51 after the init block, step is 130, flowCounter becomes 2, and the even step takes the
     * return path. An odd step takes the throwing branch instead.
     */
    fun isValidRfc(): Boolean {
        val step = flowState + 79
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return validRfc
    }

    /**
     * Checks identity first, then type, then compares the fields in declaration order and stops at
     * the first that differs. String fields use Kotlin ==, which compares by content. Each path
     * moves the shared flow counters, so calling equals changes state that isValidRfc and hashCode
     * read later.
     */
    override fun equals(other: Any?): Boolean {
        val step = flowState + 53
        flowCounter = step % 128
        if (step % 2 != 0) {
            5 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }
        if (other !is ResponseValidateRfc) {
            return false
        }
        if (validRfc != other.validRfc) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (rfcType != other.rfcType) {
            return false
        }
        if (messageCode != other.messageCode) {
            flowState = (flowCounter + 113) % 128
            return false
        }
        val endStep = flowState + 103
        flowCounter = endStep % 128
        if (endStep % 2 != 0) {
            31 / 0
        }
        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier: (((flag * 31 + status) * 31 + message) * 31 +
     * rfcType) * 31 + messageCode. For example, a flag term of 1, all string hashes 0 and code 2
     * give 1 * 31^4 + 2 = 923523. The Int arithmetic wraps on overflow without any error.
     */
    override fun hashCode(): Int {
        var counter = flowCounter
        flowState = (counter + 107) % 128
        // A false flag always counts as 0. A true flag counts as 1 only when flowCounter + 79 is
        // odd, so the parity of the shared counter decides this term.
        var validRfcHash = if (validRfc) 1 else 0
        if (validRfcHash == 1) {
            counter += 79
            flowState = counter % 128
            validRfcHash = if (counter % 2 == 0) 0 else 1
        }
        return (((validRfcHash * 31 + status.hashCode()) * 31 + message.hashCode()) * 31 + rfcType.hashCode()) * 31 +
                messageCode.hashCode()
    }

    /**
     * Passes this instance as the only element of the args array. describe hands just that array
     * on to buildDescription, so the text depends only on the five fields.
     */
    override fun toString(): String {
        return describe(arrayOf(this), -173298983, 173298983, System.identityHashCode(this)) as String
    }

    companion object {
        /**
         * Byte table that decodeMethodName reads when it builds reflected method names. The init
         * block fills it through initNameTable.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * The three cipher keys are stored masked. decryptString unmasks each one by XOR with the
         * same 64-bit constant before it mixes them into every output char.
         */
        private var cipherIntKey = 0
        private var cipherCharKey = '\u0000'
        private var cipherLongKey = 0L
        private var textCounterLow = 0
        private var textCounterHigh = 0
        /**
         * flowCounter and flowState are updated modulo 128 by the instance methods and by
         * buildDescription. Their parity picks the branch those methods take.
         */
        private var flowCounter = 0
        private var flowState = 0
        /**
         * Byte table that decodeKeyMethodName reads. It is set by initKeyNameTable.
         */
        private var keyNameTable: ByteArray? = null
        private var keyNameSeed = 0
        /**
         * keyCounterLow and keyCounterHigh steer decryptChars: the parity of keyCounterHigh + 5
         * picks which keyTable index formula is used.
         */
        private var keyCounterLow = 0
        private var keyCounterHigh = 0
        private var parseCounter = 0
        private var parseState = 0
        /**
         * Source chars for decryptChars. Each JSON key char is read from here at an offset given
         * by the caller.
         */
        private var keyTable = charArrayOf()
        /**
         * Passed unchanged as the seed argument of the reflected combining step in decryptChars.
         */
        private var keySeed = 0L

        /**
         * Runs once, when the companion object is first used. The tables and cipher keys must be
         * set here before fromResponse or toString can decode anything. flowState ends at 51,
         * because flowCounter is 0 and (0 + 51) % 128 is 51.
         */
        init {
            initNameTable()
            textCounterLow = 0
            textCounterHigh = 1
            flowCounter = 0
            flowState = 1
            initCipherKeys()
            initKeyNameTable()
            keyCounterLow = 0
            keyCounterHigh = 1
            parseCounter = 0
            parseState = 1
            keyTable = charArrayOf()
            keySeed = 8872383920795688908L
            flowState = (flowCounter + 51) % 128
        }

        // Reads the RFC validation result; the JSON keys are decoded at runtime.
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(responseBody: ResponseBody): ResponseValidateRfc {
            // ResponseBody.string() reads the whole body and closes it, so it can be called only
            // once per body. A failed read throws IOException.
            val responseText: String = responseBody.string()
            // Throws JSONException when the text is not a JSON object. That is the only way a
            // malformed body makes this method fail.
            val jsonObject = JSONObject(responseText)

            // Each key is decoded into a one-slot array. decryptChars gets a key char, a start
            // offset into keyTable and a char count, and writes the String into slot 0.
            val validRfcKey = arrayOfNulls<Any>(1)
            decryptChars(
                Color.blue(0).toChar(),
                Color.rgb(0, 0, 0) + 16777216,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8,
                validRfcKey
            )
            // optBoolean returns false when the key is missing or the value can't be read as a
            // boolean, so an absent flag counts as not valid.
            val validRfc: Boolean = jsonObject.optBoolean((validRfcKey[0] as String).intern())

            val statusScale = TypedValue.complexToFloat(0)
            val statusKey = arrayOfNulls<Any>(1)
            decryptChars(
                (8769 - (Process.myPid() shr 22)).toChar(),
                Color.red(0) + 8,
                6 - (if (statusScale > 0.0f) 1 else if (statusScale == 0.0f) 0 else -1),
                statusKey
            )
            // optString returns an empty string for a missing key, so status, message and rfcType
            // are never null.
            val status: String = jsonObject.optString((statusKey[0] as String).intern())

            val messageKey = arrayOfNulls<Any>(1)
            decryptChars(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                Drawable.resolveOpacity(0, 0) + 14,
                7 - View.MeasureSpec.makeMeasureSpec(0, 0),
                messageKey
            )
            val message: String = jsonObject.optString((messageKey[0] as String).intern())

            val rfcTypeFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val rfcTypeKey = arrayOfNulls<Any>(1)
            decryptChars(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                TextUtils.indexOf("", '0', 0) + 22,
                (if (rfcTypeFraction > 0.0f) 1 else if (rfcTypeFraction == 0.0f) 0 else -1) + 7,
                rfcTypeKey
            )
            val rfcType: String = jsonObject.optString((rfcTypeKey[0] as String).intern())

            val messageCodeKey = arrayOfNulls<Any>(1)
            decryptChars(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 34915).toChar(),
                28 - (ViewConfiguration.getTapTimeout() shr 16),
                11 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                messageCodeKey
            )
            // optInt returns 0 when the key is missing or the value is not numeric.
            val messageCode: Int = jsonObject.optInt((messageCodeKey[0] as String).intern())

            val responseValidateRfc = ResponseValidateRfc(validRfc, status, message, rfcType, messageCode)
            // parseState is only updated here. No value read from the JSON depends on it.
            parseState = (parseCounter + 49) % 128
            return responseValidateRfc
        }

        /**
         * Forwards only args to buildDescription. args[0] must be a ResponseValidateRfc, or the
         * cast in buildDescription throws ClassCastException.
         */
        @JvmStatic
        fun describe(args: Array<Any?>, tokenLow: Int, tokenHigh: Int, identity: Int): Any {
            return buildDescription(args)
        }

        /**
         * Builds text in a fixed order: for each field, a decoded label followed by the field
         * value, and then a closing label. A Boolean or Int field is appended in its decimal or
         * true/false form.
         */
        private fun buildDescription(args: Array<Any?>): Any {
            val response = args[0] as ResponseValidateRfc
            val validRfc = response.validRfc
            val status = response.status
            val message = response.message
            val rfcType = response.rfcType
            val messageCode = response.messageCode
            // 137 is only the starting capacity. StringBuilder grows past it when the text is
            // longer.
            val builder = StringBuilder(137)

            // Every label goes through decryptString with the same four-char table argument. Only
            // the key offset and key mask change from label to label.
            val validRfcLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                -753627258 - Process.getGidForName(""),
                (22852 - Drawable.resolveOpacity(0, 0)).toChar(),
                "",
                "",
                validRfcLabel
            )
            builder.append((validRfcLabel[0] as String).intern()).append(validRfc)

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val statusLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                zoomControlsTimeout.compareTo(0L) - 1185709782,
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                "",
                "",
                statusLabel
            )
            builder.append((statusLabel[0] as String).intern()).append(status)

            val measuredStates = View.combineMeasuredStates(0, 0)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val messageLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                measuredStates,
                (-1 - packedPosition.compareTo(0L)).toChar(),
                "",
                "",
                messageLabel
            )
            builder.append((messageLabel[0] as String).intern()).append(message)

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val rfcTypeLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                1 - globalActionKeyTimeout.compareTo(0L),
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                "",
                "",
                rfcTypeLabel
            )
            builder.append((rfcTypeLabel[0] as String).intern()).append(rfcType)

            val messageCodeLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                Color.argb(0, 0, 0, 0),
                (View.resolveSize(0, 0) + 11069).toChar(),
                "",
                "",
                messageCodeLabel
            )
            builder.append((messageCodeLabel[0] as String).intern()).append(messageCode)

            val closingLabel = arrayOfNulls<Any>(1)
            decryptString(
                "\u0000\u0000\u0000\u0000",
                AndroidCharacter.getMirror('0').code - 582021123,
                (KeyEvent.getModifierMetaStateMask().toByte() + 35582).toChar(),
                "",
                "",
                closingLabel
            )
            // The closing label completes the text before the flow counters are stepped. An odd
            // flowState + 47 leads to the throwing branch instead of the return.
            val text = builder.append((closingLabel[0] as String).intern()).toString()
            val step = flowState + 47
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        // Decodes a label; the cipher steps are looked up by reflection and cached.
        private fun decryptString(
            table: String?,
            keyOffset: Int,
            keyMask: Char,
            seed: String?,
            data: String?,
            out: Array<Any?>
        ) {
            // Each input string becomes a new char array. A null input gives a null array, and the
            // !! checks further down then throw NullPointerException.
            val dataChars: CharArray?
            if (data != null) {
                textCounterHigh = (textCounterLow + 63) % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val seedChars: CharArray? = seed?.toCharArray()
            val tableChars: CharArray?
            if (table != null) {
                val step = textCounterHigh + 59
                textCounterLow = step % 128
                if (step % 2 != 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // The holder is the cursor and scratch area shared with the reflected steps.
            // holder.position is the index of the data char being decoded, and holder.result is
            // read back after the steps have run.
            val holder = RecognitionThresholdHolder()
            // The seed and the table are copied, so the key changes below act only on this decode.
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // The key mask is XORed into the first seed char and the key offset is added to the
            // third table char. This is how two calls with the same table produce different
            // labels.
            seedCopy[0] = (seedCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = tableCopy[2] + keyOffset
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // One output char is produced per data char. The loop ends when position reaches the
            // data length.
            holder.position = 0
            while (holder.position < dataLength) {
                // Each reflected Method is resolved once, stored under a fixed int key in the
                // shared cache, and reused on later passes and by later calls.
                val methodCache = CommonConfigBuilder.methodCache
                val firstIndex = try {
                    var method: Any? = methodCache[-741942535]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4878).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 3305
                        ) as Class<*>
                        // The length of the name table is narrowed to a byte and passed to
                        // decodeMethodName, so the name it builds depends on the size of the
                        // table.
                        val tableSize = nameTable!!.size.toByte()
                        method = cls.getMethod(
                            decodeMethodName(0, tableSize, (tableSize - 5).toByte()),
                            Any::class.java
                        )
                        methodCache[-741942535] = method
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause hands the caller the
                    // original exception, and failures without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method: Any? = methodCache[-926250207]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 79,
                            (12796 - View.MeasureSpec.getSize(0)).toChar(),
                            TextUtils.indexOf("", "", 0) + 876
                        ) as Class<*>
                        method = cls.getMethod(decodeMethodName(0, 5, -1), Any::class.java)
                        methodCache[-926250207] = method
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char is taken at position % 4, so the seed is reused in a cycle of
                // four: position 5 reads seedCopy[1].
                val scaledSeed = seedCopy[holder.position % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    var method: Any? = methodCache[-1287371856]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Gravity.getAbsoluteGravity(0, 0) + 77,
                            Color.blue(0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 3800
                        ) as Class<*>
                        method = cls.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, holder, scaledSeed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // secondIndex, returned by the second reflected step, chooses which seed char is
                // scaled here and which table and seed slots change below.
                val scaledSecond = seedCopy[secondIndex].code * 32718
                val secondTableChar = tableCopy[firstIndex]
                val mixed = try {
                    var method: Any? = methodCache[-1881309358]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Color.rgb(0, 0, 0) + 16777253,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            Color.argb(0, 0, 0, 0) + 3468
                        ) as Class<*>
                        val methodName = decodeMethodName(0, 0, -1)
                        method = cls.getMethod(methodName, Int::class.java, Int::class.java)
                        methodCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char is written back into the table copy, so later positions see a
                // table that the earlier ones have changed.
                tableCopy[secondIndex] = mixed
                // The seed char at secondIndex is replaced with the char the reflected steps left
                // in holder.result. That new char feeds the output char at this position.
                seedCopy[secondIndex] = holder.result
                val current = seedCopy[secondIndex]
                val position = holder.position
                // The output char is the XOR of the updated seed char, the data char and the three
                // unmasked keys. The int key keeps its low 32 bits and the char key its low 16
                // bits, and the final toChar keeps only the low 16 bits of the total.
                result[position] = (current.code.toLong() xor
                        dataChars[position].code.toLong() xor
                        (cipherLongKey xor 0xa7e7a9e6dee6e449uL.toLong()) xor
                        (cipherIntKey.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toLong() xor
                        (cipherCharKey.code.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The position is moved forward here, after the output char is written, so the
                // next reflected step sees the next index.
                holder.position = position + 1
                textCounterLow = (textCounterHigh + 99) % 128
            }
            // The decoded text is handed back through out[0] and not as a return value, which
            // matches how decryptChars returns its result.
            val text = String(result)
            textCounterLow = (textCounterHigh + 77) % 128
            out[0] = text
        }

        // Decodes a JSON key; the cipher steps are looked up by reflection and cached.
        private fun decryptChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Works in two passes over the same holder cursor. The first fills a LongArray with
            // one value per char from keyTable, and the second narrows each value to a char and
            // builds the String.
            val holder = IdBlurThresholdHolder()
            // A length of 0 skips straight to the second pass and returns an empty String.
            val decoded = LongArray(length)
            holder.position = 0
            while (true) {
                val index = holder.position
                // The first pass is done when the cursor reaches length. The cursor is then reset
                // to 0 so the second pass starts at the first value.
                if (index >= length) {
                    val chars = CharArray(length)
                    holder.position = 0
                    while (true) {
                        val charIndex = holder.position
                        if (charIndex >= length) {
                            val text = String(chars)
                            keyCounterLow = (keyCounterHigh + 53) % 128
                            out[0] = text
                            return
                        }
                        keyCounterLow = (keyCounterHigh + 79) % 128
                        // toInt().toChar() keeps only the low 16 bits of each decoded long. A
                        // value above 0xFFFF loses its high bits.
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            // The second pass advances holder.position only through this reflected
                            // call, which gets the holder as both arguments. The loop ends only if
                            // that call moves position forward.
                            var method: Any? = methodCache[-889968282]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                                    (View.MeasureSpec.getMode(0) + 17520).toChar(),
                                    1993 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                method = cls.getMethod(decodeKeyMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                                methodCache[-889968282] = method
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The parity of keyCounterHigh + 5 picks the index formula: an odd value divides
                // offset by index and an even value adds index to offset. Both branches then run
                // the same three reflected steps.
                val step = keyCounterHigh + 5
                keyCounterLow = step % 128
                if (step % 2 != 0) {
                    val source = keyTable[offset / index]
                    val methodCache = CommonConfigBuilder.methodCache
                    val sourceValue = try {
                        var method: Any? = methodCache[276083759]
                        if (method == null) {
                            val origin = PointF.length(0.0f, 0.0f)
                            val cls = CommonConfigBuilder.resolveClass(
                                48 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                2532 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            method = cls.getMethod(decodeKeyMethodName(-1, 0, 3), Int::class.java)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = holder.position.toLong()
                    val seedValue = keySeed
                    val decodedValue = try {
                        var method: Any? = methodCache[-408333954]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                98 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 3218
                            ) as Class<*>
                            val methodName = decodeKeyMethodName(-1, 0, 1)
                            method = cls.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, sourceValue, position, seedValue, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                    try {
                        var method: Any? = methodCache[-889968282]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0) + 40,
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17520).toChar(),
                                1993 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            method = cls.getMethod(decodeKeyMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // In this branch the chars are read one after another from offset: with offset
                    // 10, index 3 reads keyTable[13]. keyTable must therefore hold at least offset
                    // + length chars.
                    val source = keyTable[offset + index]
                    val methodCache = CommonConfigBuilder.methodCache
                    val sourceValue = try {
                        var method: Any? = methodCache[276083759]
                        if (method == null) {
                            val origin = PointF.length(0.0f, 0.0f)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = CommonConfigBuilder.resolveClass(
                                (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 48,
                                (-1 - packedPosition.compareTo(0L)).toChar(),
                                2532 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeKeyMethodName(-1, 0, 3), Int::class.java)
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = holder.position.toLong()
                    val seedValue = keySeed
                    val decodedValue = try {
                        var method: Any? = methodCache[-408333954]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                Color.rgb(0, 0, 0) + 16777266,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                3217 - (Process.myPid() shr 22)
                            ) as Class<*>
                            val methodName = decodeKeyMethodName(-1, 0, 1)
                            method = cls.getMethod(
                                methodName,
                                Long::class.java,
                                Long::class.java,
                                Long::class.java,
                                Int::class.java
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, sourceValue, position, seedValue, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch stores its value at the same index as the other branch and moves
                    // the cursor through the same cached method, key -889968282.
                    decoded[index] = decodedValue
                    try {
                        var method: Any? = methodCache[-889968282]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                View.MeasureSpec.getSize(0) + 39,
                                (17520 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1993
                            ) as Class<*>
                            method = cls.getMethod(decodeKeyMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Sets the masked values that decryptString reads on every output char. It must run before
         * any label is decoded, which the init block ensures.
         */
        internal fun initCipherKeys() {
            cipherLongKey = -6347918340708178871L
            cipherIntKey = -555293623
            cipherCharKey = '\uFD33'
        }

        /**
         * Builds a String of 1 - 3 * base bytes, decoded as ISO-8859-1 so that each byte becomes
         * one char. The first byte is 117 - length, and each later byte adds the next entry of
         * nameTable, starting at index start + 5. With base 0 the loop returns after the first
         * byte and never reads the table.
         */
        private fun decodeMethodName(base: Byte, length: Byte, start: Byte): String {
            var value = 117 - length
            val table = nameTable
            val count = base * 3
            var index = start + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            // When no table is set, the start index is added to the first value. A name longer
            // than one byte would then fail on the !! access.
            if (table == null) {
                value += index
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
            }
        }

        /**
         * Builds a String of length * 2 + 1 bytes in ISO-8859-1. The first byte is 100 - base, and
         * each later byte subtracts the next keyNameTable entry, starting at index start + 5. With
         * length 0 only the first byte is written, so different base values give different
         * one-char names.
         */
        private fun decodeKeyMethodName(start: Int, length: Byte, base: Short): String {
            var value = 100 - base
            var index = start + 4
            val table = keyNameTable
            val count = length * 2
            val bytes = ByteArray(count + 1)
            val position: Int
            // When no table is set, the first value is also lowered by the byte count. Both
            // branches start writing at position 0.
            if (table == null) {
                position = 0
                value += -count
            } else {
                position = 0
            }
            var current = position
            while (true) {
                bytes[current] = value.toByte()
                if (current == count) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current++
                index++
                value += -table!![index]
            }
        }

        /**
         * Sets the table that decodeMethodName reads, together with its seed. It must run before
         * any reflected name is built.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 12
        }

        /**
         * Sets the table that decodeKeyMethodName reads, together with its seed. The init block
         * calls it before the key counters are reset.
         */
        internal fun initKeyNameTable() {
            keyNameTable = byteArrayOf()
            keyNameSeed = 186
        }
    }
}
