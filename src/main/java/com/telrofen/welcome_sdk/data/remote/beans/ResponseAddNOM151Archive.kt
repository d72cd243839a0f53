/*
 * Holds two nullable strings from an archive response, an archive URL and a signature, and builds
 * instances from an OkHttp response body. fromResponse delegates to parse, which reads the whole
 * body as JSON and looks up two keys that decodeValues produces at runtime. toString gets its
 * label text from decryptText. Both decoders call helper methods found by reflection through
 * CommonConfigBuilder and keep them in its methodCache under fixed integer ids. Companion counters
 * such as flowState and flowShadow are shared by every instance and are updated modulo 128 on most
 * calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.PairCursor
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Both fields are private vals, so an instance never changes after construction; equality and
 * hashing use archiveUrl first, then signature.
 */
class ResponseAddNOM151Archive(
    private val archiveUrl: String?,
    private val signature: String?) {

    /**
     * Wraps this instance in a one-element array for resolveArchiveUrl, which forwards only args
     * to readArchiveUrl, so the three int arguments do not affect the result.
     */
    fun archiveUrl(): String? =
        resolveArchiveUrl(arrayOf<Any?>(this), -702584605, 702584605, System.identityHashCode(this)) as String?

    fun signature(): String? {
        // The counters live in the companion, so a call on any instance moves the same flowState
        // and flowShadow values.
        val step = flowState + 49
        var next = step % 128
        flowShadow = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = signature
        next += 53
        flowState = next % 128
        if (next % 2 != 0) {
            val trap = 45 / 0
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits before any field is compared.
        if (this === other) {
            val step = flowShadow + 15
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // The is check fails for null, so null and other types are unequal.
        if (other !is ResponseAddNOM151Archive) {
            flowShadow = (flowState + 33) % 128
            return false
        }
        if (this.archiveUrl != other.archiveUrl) {
            val step = flowShadow + 67
            flowState = step % 128
            return step % 2 != 0
        }
        // Kotlin != on String? is a null-safe structural comparison, so two null signatures count
        // as equal.
        if (this.signature != other.signature) {
            flowState = (flowShadow + 23) % 128
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier scheme in which a null field contributes 0; for example, both
     * fields null gives 0 * 31 + 0 = 0, and a null archiveUrl with signature "a" gives 0 + 97 =
     * 97.
     */
    override fun hashCode(): Int {
        val archiveUrl = this.archiveUrl
        val urlHash: Int
        if (archiveUrl == null) {
            flowShadow = (flowState + 41) % 128
            urlHash = 0
        } else {
            urlHash = archiveUrl.hashCode()
        }
        val scaled = urlHash * 31
        val signature = this.signature
        val signatureHash: Int
        if (signature == null) {
            flowState = (flowShadow + 49) % 128
            signatureHash = 0
        } else {
            signatureHash = signature.hashCode()
        }
        // Int arithmetic wraps on overflow, so large field hashes still give a valid Int.
        val result = scaled + signatureHash
        val step = flowState + 25
        flowShadow = step % 128
        if (step % 2 == 0) {
            val trap = 18 / 0
        }
        return result
    }

    /**
     * The text is built as label, archiveUrl, label, signature, closing label, and each label
     * comes from decryptText; a null field is appended as the text null by StringBuilder.
     */
    override fun toString(): String {
        val archiveUrl = this.archiveUrl
        val signature = this.signature
        // 81 is only the initial capacity; the builder grows if the content is longer.
        val sb = StringBuilder(81)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime counts milliseconds since boot and is positive on a running device, so
        // this length is normally 37 - 1 = 36.
        val firstLength = 37 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val objArr = arrayOfNulls<Any>(1)
        decryptText("", firstLength, objArr)
        // intern() returns the pooled instance, so repeated toString calls share one label String
        // object.
        sb.append((objArr[0] as String).intern()).append(archiveUrl)
        // getPackedPositionChild(0L) returns -1 because a zero packed position is not of child
        // type, giving 11 + 1 = 12.
        val secondLength = 11 - ExpandableListView.getPackedPositionChild(0L)
        val objArr2 = arrayOfNulls<Any>(1)
        decryptText("", secondLength, objArr2)
        sb.append((objArr2[0] as String).intern()).append(signature)
        // getPackedPositionType(0L) is the group type 0, so this label length is 1.
        val thirdLength = 1 - ExpandableListView.getPackedPositionType(0L)
        val objArr3 = arrayOfNulls<Any>(1)
        decryptText("", thirdLength, objArr3)
        val obj = sb.append((objArr3[0] as String).intern()).toString()
        val step = flowShadow + 61
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return obj
    }

    companion object {
        /**
         * Byte table walked by buildName; each step subtracts the next byte from a running value.
         */
        private var nameBytes: ByteArray? = byteArrayOf()

        /**
         * decryptText masks this with 5, so the seed it passes to buildName can only be 0, 1, 4 or
         * 5; with 227 it is 1.
         */
        private var nameSeed = 227

        /**
         * Set by initKeys; passed as the last argument to the mixer in the second half of each
         * decryptText round.
         */
        private var secondMixKey: Char = '\u0000'

        /**
         * Set by initKeys; its low 16 bits after the xor feed the shift term of leftMix in
         * decryptText.
         */
        private var firstShiftKey: Char = '\u0000'

        /**
         * Set by initKeys; its low 16 bits after the xor feed the shift term of rightMix in
         * decryptText.
         */
        private var secondShiftKey: Char = '\u0000'

        /**
         * Set by initKeys; passed as the last argument to the mixer in the first half of each
         * decryptText round.
         */
        private var firstMixKey: Char = '\u0000'

        /**
         * Counter pair stepped by decryptText; every write is taken modulo 128.
         */
        private var textState = 0

        private var textShadow = 1

        /**
         * Shared by the accessors, equals, hashCode, toString, fromResponse and readArchiveUrl;
         * values stay in 0..127 because every write takes % 128 of a non-negative sum.
         */
        private var flowState = 0

        private var flowShadow = 1

        /**
         * Byte table read by decodeLookup; its size also sets the name arguments for one reflected
         * lookup in decodeValues.
         */
        private var lookupBytes: ByteArray? = byteArrayOf()

        /**
         * Counter pair stepped by decodeValues; its parity picks the branch taken in the rotation,
         * reversal and shift stages.
         */
        private var keyState = 0

        private var keyShadow = 1

        /**
         * parseShadow is written once per parse call, from parseState.
         */
        private var parseState = 0

        private var parseShadow = 1

        /**
         * Key table sliced by decodeValues; when it is non-null, every char first passes through a
         * reflected transform.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Runs when the class is initialised, so the four keys are set before any decryptText
         * call.
         */
        init {
            initKeys()
            flowShadow = (flowState + 7) % 128
        }

        private fun initKeys() {
            secondShiftKey = '\u8d16'
            secondMixKey = '\u4d38'
            firstShiftKey = '\u02ed'
            firstMixKey = '\u736b'
        }

        private fun readArchiveUrl(args: Array<Any?>): Any? {
            // Any value in args[0] other than a ResponseAddNOM151Archive fails this cast with
            // ClassCastException.
            val archive = args[0] as ResponseAddNOM151Archive
            val step = flowShadow + 21
            var next = step % 128
            flowState = next
            val parity = step % 2
            val value = archive.archiveUrl
            if (parity != 0) {
                throw NullPointerException()
            }
            next += 79
            flowShadow = next % 128
            return value
        }

        @JvmStatic
        fun resolveArchiveUrl(args: Array<Any?>, token: Int, negatedToken: Int, identityHash: Int): Any? {
            return readArchiveUrl(args)
        }

        @JvmStatic
        fun fromResponse(
            responseBody: ResponseBody): ResponseAddNOM151Archive {
            val step = flowState + 31
            flowShadow = step % 128
            if (step % 2 == 0) {
                parse(responseBody)
                throw NullPointerException()
            }
            val archive = parse(responseBody)
            val nextStep = flowState + 37
            flowShadow = nextStep % 128
            if (nextStep % 2 == 0) {
                val trap = 2 / 0
            }
            return archive
        }

        @JvmStatic
        fun parse(
            responseBody: ResponseBody): ResponseAddNOM151Archive {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again; text that is not valid JSON makes the JSONObject constructor throw
            // JSONException.
            val jSONObjectArgument = JSONObject(responseBody.string())
            val objArr = arrayOfNulls<Any>(1)
            decodeValues("", intArrayOf(), false, objArr)
            // optString does not throw for a missing key; the first decoded key fills archiveUrl
            // and the second fills signature, matching the constructor order.
            val string = jSONObjectArgument.optString((objArr[0] as String).intern())
            val objArr2 = arrayOfNulls<Any>(1)
            decodeValues("", intArrayOf(), false, objArr2)
            val string2 = jSONObjectArgument.optString((objArr2[0] as String).intern())
            val archive = ResponseAddNOM151Archive(string, string2)
            parseShadow = (parseState + 113) % 128
            return archive
        }

        // Decodes an encrypted text in 16 rounds per character pair; each half is mixed by a method resolved at runtime.
        private fun decryptText(text: String?, length: Int, result: Array<Any?>) {
            val source: CharArray?
            if (text != null) {
                val step = textShadow + 111
                textState = step % 128
                if (step % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                source = text.toCharArray()
            } else {
                source = null
            }
            // A null text leaves source null, so this fails with NullPointerException.
            val chars = source!!
            val cursor = PairCursor()
            val output = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                textShadow = (textState + 95) % 128
                var index = cursor.position
                // Two chars are read per step, so an odd-length input makes the second read run
                // past the end.
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as
                // an Int; both half-mixes add the current sum to the half being mixed.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    textState = (textShadow + 47) % 128
                    val right = block[1]
                    val left = block[0]
                    // The shift term is (left shl 4) plus the low 16 bits of firstShiftKey xor the
                    // constant, because the Long result is cut to Int and then to Char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = firstMixKey
                    val cache = CommonConfigBuilder.methodCache
                    val rightValue = try {
                        // The mixer is cached under id 450110991; the second half of the round
                        // asks for the same id, so once it is stored both halves reuse one Method.
                        var method = cache.get(450110991)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            // The arguments come from platform calls with fixed results here:
                            // complexToFloat(0) is 0.0f, so the first argument is 37.
                            val cls = CommonConfigBuilder.loadClass(37
                                    - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (Gravity.getAbsoluteGravity(0, 0) + 26629).toChar(),
                                    3085 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                            // With seed s, buildName receives s, -s and 1 - s as truncated bytes.
                            val seed = (nameSeed and 5).toByte()
                            val negated = (-seed).toByte()
                            val name = buildName(seed.toInt(), negated.toShort(), (negated + 1).toByte().toShort())
                            val intType = Int::class.javaPrimitiveType
                            // The method is looked up with four int parameters and invoked with a
                            // null receiver, which Method.invoke accepts only for static methods.
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the mixer's own exception, while lookup
                        // failures have no cause and are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before rightMix is computed, so the second step
                    // of the round reads the updated value.
                    block[1] = rightValue
                    val nextLeft = block[0]
                    val rightMix = (rightValue.code + sum) xor
                        ((rightValue.code shl 4) + (secondShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift = rightValue.code ushr 5
                    val rightKey = secondMixKey
                    val leftValue = try {
                        var method = cache.get(450110991)
                        if (method == null) {
                            // Computes the same arguments as the first block: indexOf gives -1 for
                            // 37, getMaxKeyCode() shr 16 is 0 for 26629, and Color.rgb(0, 0, 0) +
                            // 16780301 is 3085.
                            val cls = CommonConfigBuilder.loadClass(TextUtils.indexOf("", '0') + 38,
                                    (26629 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    Color.rgb(0, 0, 0) + 16780301) as Class<*>
                            val seed = (nameSeed and 5).toByte()
                            val negated = (-seed).toByte()
                            val name = buildName(seed.toInt(), negated.toShort(), (negated + 1).toByte().toShort())
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, nextLeft.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = leftValue
                    sum -= 40503
                    round++
                    textState = (textShadow + 75) % 128
                }
                // After 16 rounds the pair goes back to the positions it was read from.
                val position = cursor.position
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The cursor-advancing method has its own cache id and is called with the
                    // cursor as both Object arguments.
                    var method = cache.get(2107310261)
                    if (method == null) {
                        // myPid() shr 22 is 0 for process ids below 4194304, giving 37.
                        val first = 37 - (android.os.Process.myPid() shr 22)
                        val marker = (View.resolveSizeAndState(0, 0, 0) + 26629).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.loadClass(first, marker,
                                3084 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                        val seed: Byte = 0
                        val decremented = (seed - 1).toByte()
                        method = cls.getMethod(buildName(seed.toInt(), decremented.toShort(), (decremented + 1).toByte().toShort()),
                                Any::class.java, Any::class.java)
                        cache.put(2107310261, method)
                    }
                    // Advances the cursor to the next character pair.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length above the input size makes the String
            // constructor throw StringIndexOutOfBoundsException.
            val decoded = String(output, 0, length)
            textShadow = (textState + 105) % 128
            // The result is handed back through result[0]; callers read and cast that slot.
            result[0] = decoded
        }

        /**
         * Builds a Latin-1 name of 1 - 3 * size bytes: byte 0 is 114 - 6 * seed, and each byte k
         * after that subtracts nameBytes[start + 4 + k] from the one before, so size 0 gives one
         * byte and size -1 gives four.
         */
        private fun buildName(seed: Int, start: Short, size: Short): String {
            var value = 114 - seed * 6
            val scaled = size * 3
            val source = nameBytes
            var position = start + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // A null table raises the start value by 3 * size; a name longer than one byte then
            // fails at source!!.
            if (source == null) {
                value += -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                // The loop ends once index reaches last, after last + 1 bytes have been written.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                index = next
            }
        }

        // Decodes a key: the key table is transformed at runtime, then masked, rotated, reversed and shifted as the parameters say.
        private fun decodeValues(str: String?, iArr: IntArray, z: Boolean, objArr: Array<Any?>) {
            // A null str leaves bytes null, which skips the per-character mix stage.
            val bytes = str?.toByteArray(charset(""))
            val cursor = IndexHolder()
            // iArr must hold at least four entries, read as offset, length, shift and rotation.
            val offset = iArr[0]
            val length = iArr[1]
            val shift = iArr[2]
            val rotation = iArr[3]
            var chars = keyChars
            if (chars != null) {
                val size = chars.size
                val transformed = CharArray(size)
                // The transformed copy replaces the local chars only, so keyChars keeps its
                // original contents.
                for (index in 0 until size) {
                    keyState = (keyShadow + 25) % 128
                    val original = chars[index]
                    transformed[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 79 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            val marker = ((ViewConfiguration.getEdgeSlop() shr 16) + 11005).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cls = CommonConfigBuilder.loadClass(first, marker,
                                    1580 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                            val seed: Byte = -1
                            val next = (seed + 1).toByte()
                            // decodeLookup receives start -1, base 0 and size 0 here.
                            method = cls.getMethod(decodeLookup(seed, next.toShort(), next.toInt()), Int::class.javaPrimitiveType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = transformed
            }
            var output = CharArray(length)
            // Takes length chars from offset; offset + length beyond the table makes arraycopy
            // throw IndexOutOfBoundsException.
            System.arraycopy(chars, offset, output, 0, length)
            if (bytes != null) {
                keyShadow = (keyState + 7) % 128
                val mixed = CharArray(length)
                cursor.index = 0
                // previous starts at char 0 and then carries the last mixed char forward, so each
                // output char depends on the chars mixed before it.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        keyShadow = (keyState + 111) % 128
                        output = mixed
                        break
                    }
                    // A byte of 1 selects the mixer cached under -1513621233, and any other value
                    // selects the one under -152933715; bytes must be at least length long.
                    if (bytes[index].toInt() == 1) {
                        val current = output[index]
                        mixed[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val cls = CommonConfigBuilder.loadClass(74
                                        - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        ((ViewConfiguration.getTouchSlop() shr 8) + 30965).toChar(),
                                        371 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = output[index]
                        mixed[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val cls = CommonConfigBuilder.loadClass(39
                                        - (android.os.Process.myTid() shr 22),
                                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17520).toChar(),
                                        1993 - Color.alpha(0)) as Class<*>
                                // The name depends on the size of lookupBytes: decodeLookup gets
                                // that size, truncated to a byte, as base and four less as size.
                                val tableSize = lookupBytes!!.size.toByte()
                                val name = decodeLookup((-1).toByte(), tableSize.toShort(), (tableSize - 4).toByte().toInt())
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name, intType, intType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        keyShadow = (keyState + 89) % 128
                    }
                    // previous is read from mixed, not from output, so chaining uses chars that
                    // are already mixed.
                    previous = mixed[cursor.index]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(43
                                    - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (48504 - Color.alpha(0)).toChar(), 2071 - TextUtils.indexOf("", '0')) as Class<*>
                            val seed: Byte = -1
                            val negated = (-seed).toByte()
                            method = cls.getMethod(decodeLookup(seed, negated.toShort(), (negated - 1).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        // Advances the cursor to the next character.
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // A rotation of 0 or less leaves output unchanged; a rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                val step = keyShadow + 123
                keyState = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 1, length)
                    System.arraycopy(copy, 1, output, length - rotation, rotation)
                    System.arraycopy(copy, rotation, output, 0, length / rotation)
                } else {
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" has "ab"
                    // copied to indices 3 and 4 and "cde" to 0 to 2, giving "cdeab".
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, output, tail, rotation)
                    System.arraycopy(copy, rotation, output, 0, tail)
                }
            }
            if (z) {
                val step = keyState + 49
                keyShadow = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    cursor.index = 1
                } else {
                    reversed = CharArray(length)
                    cursor.index = 0
                }
                while (true) {
                    var index = cursor.index
                    if (index >= length) {
                        break
                    }
                    // Index i takes the char at the mirrored position length - i - 1; from index
                    // 0, "abc" becomes "cba".
                    reversed[index] = output[length - index - 1]
                    index++
                    cursor.index = index
                }
                output = reversed
            }
            // This checks shift, but the loop body reads iArr[2] again, which holds the same
            // value.
            if (shift > 0) {
                outer@ while (true) {
                    var index = 0
                    while (true) {
                        cursor.index = index
                        index = cursor.index
                        if (index >= length) {
                            break@outer
                        }
                        val step = keyState + 97
                        keyShadow = step % 128
                        if (step % 2 == 0) {
                            output[index] = (output[index].code % iArr[2]).toChar()
                            break
                        }
                        // Lowers each code by the shift; shift 3 turns 'd' (100) into 'a' (97),
                        // and toChar keeps only the low 16 bits if the result is negative.
                        output[index] = (output[index].code - iArr[2]).toChar()
                        index++
                    }
                }
            }
            // The decoded key is handed back through objArr[0], which parse reads and interns.
            objArr[0] = String(output)
        }

        /**
         * Mirrors buildName over lookupBytes: the result has 1 - 4 * size bytes, byte 0 is 111 -
         * base, and each byte k after that subtracts lookupBytes[start + 4 + k] from the one
         * before.
         */
        private fun decodeLookup(start: Byte, base: Short, size: Int): String {
            var value = 111 - base
            val source = lookupBytes
            var position = start + 4
            val scaled = size * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // A null table lowers the start value by start + 4; only a one-byte result then avoids
            // source!!.
            if (source == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -source!![position] + value
            }
        }
    }
}
