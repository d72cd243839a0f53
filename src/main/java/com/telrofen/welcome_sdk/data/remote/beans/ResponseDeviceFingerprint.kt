/*
 * Holds the result of a device-fingerprint request: a success flag plus a BiometricConsentInfo
 * built from a JSON response body. parse reads the body as one string, looks up three JSON keys
 * whose names are produced at runtime by decryptString, and builds the object; fromResponse just
 * wraps parse. toString gets its three label segments from decryptText, and both decoders resolve
 * helper methods by reflection through CommonConfigBuilder.resolveClass and memoise them in
 * CommonConfigBuilder.methodCache. Nearly every method also advances the companion counters
 * (stateA to stateF, textStateA, textStateB) modulo 128; these are shared by all instances and all
 * threads. equals and hashCode both depend on success and consentInfo only.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeCursor

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Both properties are private, read-only and set once by the constructor; parse is the only caller
 * of the constructor in this class.
 */
class ResponseDeviceFingerprint (private val success: Boolean, private val consentInfo: BiometricConsentInfo) {

    /**
     * Returns the stored consent info unchanged and advances stateC and then stateD; with stateD
     * at 0, step is 59 so stateC becomes 59, then 59 + 83 = 142 gives stateD 14.
     */
    fun getBiometricConsentInfo(): BiometricConsentInfo {
        val step = stateD + 59
        var nextStep = step % 128
        stateC = nextStep
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val info = this.consentInfo
        nextStep += 83
        stateD = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return info
    }

    /**
     * Value equality over success and consentInfo, matching the fields hashCodeOf mixes, so equal
     * objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val step = stateD + 119
        var nextStep = step % 128
        stateC = nextStep
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The identity check runs first, so comparing an object with itself never reaches the
        // field comparisons.
        if (this === other) return true
        // Any other type, including null, compares unequal; the `is` check also smart-casts other
        // for the field reads below.
        if (other !is ResponseDeviceFingerprint) return false
        // A success mismatch returns early and bumps stateD, so consentInfo.equals is only
        // consulted when the flags agree.
        if (this.success != other.success) {
            nextStep += 77
            stateD = nextStep % 128
            return false
        }
        // Delegates to BiometricConsentInfo.equals, so two fingerprints match only as far as that
        // class defines equality.
        return this.consentInfo == other.consentInfo
    }

    /**
     * Wraps this in a one-element array for hashCodeOf, which reads only args[0]; the two
     * constants and the identity hash passed alongside do not affect the returned value.
     */
    override fun hashCode(): Int {
        return hashCodeOf(arrayOf<Any?>(this), -1846408257, 1846408257, System.identityHashCode(this)) as Int
    }

    /**
     * Concatenates decoded label one, the success flag, decoded label two, the consent info, and
     * decoded label three, in that order.
     */
    override fun toString(): String {
        val values = success
        val info = consentInfo
        // 79 is only the builder's initial capacity; longer output still grows the buffer.
        val builder = StringBuilder(79)
        // For any scroll delay below 65536 ms, shifting right by 16 yields 0, so the offset handed
        // to decryptText is 127.
        val firstOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127
        val firstPart = arrayOfNulls<Any>(1)
        // decryptText writes its decoded text into firstPart[0]; the holder array is how the
        // result comes back, since the function returns Unit.
        decryptText(null, null, "", firstOffset, firstPart)
        // intern() returns the JVM's canonical instance of the decoded label, so repeated toString
        // calls share one String object per label.
        val builder1 = builder.append((firstPart[0] as String).intern()).append(values)
        val secondOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127
        val secondPart = arrayOfNulls<Any>(1)
        decryptText(null, null, "", secondOffset, secondPart)
        val builder2 = builder1.append((secondPart[0] as String).intern()).append(info)
        // TextUtils.indexOf of an empty string within an empty string finds a match at index 0,
        // giving the same offset, 127, as the two segments above.
        val thirdOffset = TextUtils.indexOf("", "") + 127
        val thirdPart = arrayOfNulls<Any>(1)
        decryptText(null, null, "", thirdOffset, thirdPart)
        val s = builder2.append((thirdPart[0] as String).intern()).toString()
        // Only stateC is updated here; stateD is read but left as it was.
        stateC = (stateD + 53) % 128
        return s
    }

    companion object {
        /**
         * Delta table read by decodeMethodName; starts empty.
         */
        private var textDecodeKey: ByteArray?
        private val decodeOffset: Int
        /**
         * Character table that decryptText maps through a reflected int-to-char method before
         * indexing into it; the field itself is never replaced, so every call maps it again.
         */
        private var textKeyChars: CharArray?
        private var seedA: Int
        /**
         * Together with flagB selects decryptText's input: flagB true uses the byte input,
         * otherwise flagA true uses the char input and false uses the int input.
         */
        private var flagA: Boolean
        private var flagB: Boolean
        private var textStateA: Int
        private var textStateB: Int
        /**
         * stateA to stateF, textStateA and textStateB are counters kept modulo 128; each function
         * rewrites one of a pair from the other.
         */
        private var stateD: Int
        private var stateC: Int
        /**
         * Delta table read by decodeString, the counterpart of textDecodeKey.
         */
        private var decodeKey: ByteArray?
        private var stateA: Int
        private var stateF: Int
        private var stateE: Int
        private var stateB: Int
        /**
         * Character table for decryptString, mapped the same way as textKeyChars.
         */
        private var keyChars: CharArray?
        private var seedB: Int
        /**
         * With flagD true decryptString decodes the byte input; otherwise flagC true selects the
         * char input and false the int input.
         */
        private var flagC: Boolean
        private var flagD: Boolean

        /**
         * Runs once when the class is loaded, before any member of the companion is used.
         */
        init {
            textDecodeKey = ByteArray(0)
            decodeOffset = 58
            textStateA = 0
            textStateB = 1
            stateD = 0
            stateC = 1
            textKeyChars = CharArray(0)
            seedA = 1317680133
            flagA = true
            flagB = true
            decodeKey = ByteArray(0)
            stateA = 0
            stateF = 1
            stateE = 0
            stateB = 1
            keyChars = CharArray(0)
            seedB = 1317680378
            flagD = true
            flagC = true
            // stateD was just set to 0, so this leaves stateC at 69, overwriting the 1 assigned
            // above.
            stateC = (stateD + 69) % 128
        }

        @JvmStatic
        fun hashCodeOf(args: Array<Any?>, key: Int, keyComplement: Int, identityHash: Int): Any {
            // Fails with ClassCastException if args[0] is not a ResponseDeviceFingerprint, and
            // with an index error if args is empty.
            val fingerprint = args[0] as ResponseDeviceFingerprint
            var values = if (fingerprint.success) 1 else 0
            // values is already 1 on this path; the block only adds a counter update.
            if (values != 0) {
                stateC = (stateD + 63) % 128
                values = 1
            }
            val hash = values * 31 + fingerprint.consentInfo.hashCode()
            stateD = (stateC + 109) % 128
            // Returned as Any, so hashCode casts it back to Int.
            return hash
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseDeviceFingerprint {
            stateC = (stateD + 93) % 128
            val fingerprint = parse(body)
            // Counter update after parsing; it does not touch the parsed object.
            val step = stateC + 75
            stateD = step % 128
            if (step % 2 != 0) {
                val quotient = 12 / 0
            }
            return fingerprint
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseDeviceFingerprint {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again by the caller afterwards.
            val s : String = body.string()
            // Throws JSONException if the body is not a JSON object, which fromResponse passes on.
            val json = JSONObject(s)
            // The offset is a platform constant plus 128; it selects how decryptString shifts its
            // lookup into the key table.
            val successOffset = MotionEvent.axisFromString("") + 128
            val successKey = arrayOfNulls<Any>(1)
            decryptString(null, null, "", successOffset, successKey)
            // optBoolean yields false when the key is absent or not boolean-like, so a missing
            // field reads as an unsuccessful response rather than throwing.
            val optBoolean: Boolean = json.optBoolean((successKey[0] as String).intern())
            val uptimeMillis = SystemClock.uptimeMillis()
            // Takes the sign of the uptime clock; a positive uptime gives 1 + 126 = 127.
            val textOffset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 126
            val textKey = arrayOfNulls<Any>(1)
            decryptString(null, null, "", textOffset, textKey)
            // optString returns an empty string when the key is missing, so the consent info gets
            // a string value in every case.
            val optString: String = json.optString((textKey[0] as String).intern())
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // 128 minus the sign of the global-action timeout; a positive timeout gives 127.
            val flagOffset = 128 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val flagKey = arrayOfNulls<Any>(1)
            decryptString(null, null, "", flagOffset, flagKey)
            val optBoolean2: Boolean = json.optBoolean((flagKey[0] as String).intern())
            // The string field comes first and the second boolean second, matching
            // BiometricConsentInfo's constructor order.
            val fingerprint: ResponseDeviceFingerprint = ResponseDeviceFingerprint(optBoolean, BiometricConsentInfo(optString, optBoolean2))
            stateB = (stateE + 11) % 128
            return fingerprint
        }

        // Decodes an obfuscated text used by toString into result[0].
        private fun decryptText(charInput: String?, intInput: IntArray?, byteInput: String?, offset: Int, result: Array<Any?>) {
            // Works in three stages: each char of textKeyChars is mapped through a cached
            // reflected method, an int is derived from seedA the same way, then one of the three
            // inputs is walked in reverse and each element is turned into a character via the
            // mapped key table minus that int; the result lands in result[0].
            textStateB = (textStateA + 49) % 128
            val bytes: ByteArray? = if (byteInput != null) (byteInput as java.lang.String).getBytes("") else null
            val inputChars: CharArray? = charInput?.toCharArray()
            val cursor = StringDecodeCursor()
            // Works on a local copy; when textKeyChars is null the table is used without mapping.
            var key: CharArray? = textKeyChars
            if (key != null) {
                val length = key.size
                val decodedKey = CharArray(length)
                textStateB = (textStateA + 25) % 128
                var position = 0
                while (position < length) {
                    val step = textStateA + 119
                    textStateB = step % 128
                    if (step % 2 == 0) {
                        val keyChar = key[position]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(keyChar.code)
                            val cache = CommonConfigBuilder.methodCache
                            // The reflected Method is resolved once per process under this cache
                            // key and reused; resolveClass arguments are derived from platform
                            // values only when the cache is empty.
                            var method = cache[74796453]
                            if (method == null) {
                                val classSeed = (ViewConfiguration.getTapTimeout() shr 16) + 41
                                val classChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = CommonConfigBuilder.resolveClass(classSeed, classChar,
                                        3612 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                                val nameShift: Byte = 1
                                val nameSeed = (nameShift - 1).toByte()
                                method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Int::class.javaPrimitiveType)
                                cache[74796453] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target in
                            // InvocationTargetException; rethrowing the cause makes callers see
                            // the original exception.
                            throw e.cause ?: e
                        }
                        decodedKey[position] = charValue
                        continue
                    }
                    // Each key char is passed by its code to a static method taking an int and
                    // returning Char, and the returned char replaces it at the same position.
                    val keyChar = key[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(keyChar.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(41
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    3610 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                            val nameShift: Byte = 1
                            val nameSeed = (nameShift - 1).toByte()
                            method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKey[position] = charValue
                    position++
                }
                // From here on key is the mapped copy; textKeyChars keeps its unmapped contents
                // for the next call.
                key = decodedKey
            }
            val seed = seedA
            val intValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = CommonConfigBuilder.methodCache
                // A separate cache key holds the int-to-int method applied to seedA; its result is
                // subtracted from every output character below.
                var method = cache[1504177578]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass((ViewConfiguration.getTapTimeout() shr 16) + 67,
                            KeyEvent.keyCodeFromString("").toChar(),
                            1926 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
                    // decodeOffset is 58, and 58 and 7 is 2, so nameShift is 2 and nameSeed 0.
                    val nameShift = (decodeOffset and 7).toByte()
                    val nameSeed = (nameShift - 2).toByte()
                    method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With the initial flags both true this branch is skipped and the byte-input loop at
            // the end runs.
            if (!flagB) {
                if (flagA) {
                    cursor.length = inputChars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        // cursor carries the loop position; the loop ends and publishes the string
                        // once index reaches the input length.
                        val index = cursor.index
                        var remaining = cursor.length
                        if (index >= remaining) {
                            result[0] = String(decoded)
                            return
                        }
                        val step = textStateB + 71
                        textStateA = step % 128
                        if (step % 2 != 0) {
                            decoded[index] = (key!![inputChars[remaining % 0 / index].code % offset].code shl intValue).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-1362111163]
                                if (method == null) {
                                    val cls = CommonConfigBuilder.resolveClass(33
                                            - KeyEvent.getModifierMetaStateMask().toByte(),
                                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                            2646 - View.getDefaultSize(0, 0)) as Class<*>
                                    val nameShift: Byte = 0
                                    val nameSeed: Byte = nameShift
                                    method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Any::class.java, Any::class.java)
                                    cache[-1362111163] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Reads the input back to front: for index 0 of a five-char input,
                            // remaining becomes 4, so inputChars[4] is used first.
                            remaining--
                            decoded[index] = (key!![inputChars[remaining - index].code - offset].code - intValue).toChar()
                            // After each character the cursor is handed to a reflected
                            // two-argument method cached under its own key; this loop does not
                            // advance cursor.index itself, so progress depends on that call.
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-1362111163]
                                if (method == null) {
                                    val classSeed = 34 - Color.alpha(0)
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val cls = CommonConfigBuilder.resolveClass(classSeed,
                                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                            (ViewConfiguration.getScrollBarSize() shr 8) + 2646) as Class<*>
                                    val nameShift: Byte = 0
                                    val nameSeed: Byte = nameShift
                                    method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Any::class.java, Any::class.java)
                                    cache[-1362111163] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }
                // Int-input path: each int, minus offset, indexes the key table directly rather
                // than through a char code.
                cursor.length = intInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    var remaining = cursor.length
                    if (index >= remaining) {
                        break
                    }
                    remaining--
                    decoded[index] = (key!![intInput[remaining - index] - offset].code - intValue).toChar()
                    // This loop advances the position itself and stores it back into the cursor.
                    index++
                    cursor.index = index
                    textStateA = (textStateB + 53) % 128
                }
                result[0] = String(decoded)
                return
            }
            // Byte path: each byte plus offset indexes the key table, so with offset 127 a byte of
            // 0 selects key[127]; bytes are signed, so negative values shift the index down.
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var remaining = cursor.length
                if (index >= remaining) {
                    result[0] = String(decoded)
                    return
                }
                remaining--
                decoded[index] = (key!![bytes[remaining - index] + offset].code - intValue).toChar()
                // As in the char path, advancing the cursor is left to the reflected call that
                // follows.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val classSeed = 34 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass(classSeed,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 2646) as Class<*>
                        val nameShift: Byte = 0
                        val nameSeed: Byte = nameShift
                        method = cls.getMethod(decodeMethodName(nameShift.toShort(), nameSeed.toInt(), nameSeed.toInt()), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes an obfuscated JSON key used by parse into result[0].
        private fun decryptString(charInput: String?, intInput: IntArray?, byteInput: String?, offset: Int, result: Array<Any?>) {
            // Mirror of decryptText over keyChars, seedB, flagD and flagC, with method names built
            // by decodeString instead of decodeMethodName; parse is its caller.
            stateF = (stateA + 29) % 128
            val bytes: ByteArray? = if (byteInput != null) (byteInput as java.lang.String).getBytes("") else null
            val inputChars: CharArray? = charInput?.toCharArray()
            val cursor = StringDecodeCursor()
            // A null keyChars skips the mapping and leaves key null for the lookups below.
            var key: CharArray? = keyChars
            if (key != null) {
                stateA = (stateF + 81) % 128
                val length = key.size
                val decodedKey = CharArray(length)
                // Unlike decryptText, the mapping loop here advances its position on every
                // iteration.
                for (position in 0 until length) {
                    val keyChar = key[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(keyChar.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = CommonConfigBuilder.resolveClass(42
                                    - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    Color.argb(0, 0, 0, 0) + 3611) as Class<*>
                            val nameSeed: Byte = 0
                            val nameShift = (nameSeed + 1).toByte()
                            // decodeString is called with lengthFactor 0, base 1 and offsetFactor
                            // 0.
                            method = cls.getMethod(decodeString(nameSeed, nameShift.toInt(), (nameShift - 1).toByte()), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKey[position] = charValue
                }
                key = decodedKey
            }
            val seed = seedB
            val intValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val classSeed = Process.getGidForName("") + 68
                    val length = PointF.length(0.0f, 0.0f)
                    val cls = CommonConfigBuilder.resolveClass(classSeed,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            1926 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                    val nameSeed: Byte = 0
                    // nameShift is 2 here, so decodeString receives base 2, which changes only the
                    // starting value of the name it builds.
                    val nameShift = (nameSeed + 2).toByte()
                    method = cls.getMethod(decodeString(nameSeed, nameShift.toInt(), (nameShift - 2).toByte()), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flagD is initially true, so by default the byte input is decoded and the other two
            // branches are not reached.
            if (flagD) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var remaining = cursor.length
                    if (index >= remaining) {
                        result[0] = String(decoded)
                        return
                    }
                    remaining--
                    decoded[index] = (key!![bytes[remaining - index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(34
                                    - (ViewConfiguration.getTapTimeout() shr 16),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 2647) as Class<*>
                            val nameSeed: Byte = 0
                            val nameShift: Byte = nameSeed
                            method = cls.getMethod(decodeString(nameSeed, nameShift.toInt(), nameShift), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Char path, used only when flagD is false and flagC true; it also updates stateF
            // before decoding.
            if (flagC) {
                stateF = (stateA + 69) % 128
                cursor.length = inputChars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var remaining = cursor.length
                    if (index >= remaining) {
                        result[0] = String(decoded)
                        return
                    }
                    remaining--
                    decoded[index] = (key!![inputChars[remaining - index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(34
                                    - TextUtils.getOffsetBefore("", 0),
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    View.MeasureSpec.getSize(0) + 2646) as Class<*>
                            val nameSeed: Byte = 0
                            val nameShift: Byte = nameSeed
                            method = cls.getMethod(decodeString(nameSeed, nameShift.toInt(), nameShift), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Int path, reached only when both flags are false; the index is advanced locally and
            // copied into the cursor at the top of each pass.
            var index = 0
            cursor.length = intInput!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.index = index
                index = cursor.index
                var remaining = cursor.length
                if (index >= remaining) {
                    break
                }
                remaining--
                decoded[index] = (key!![intInput[remaining - index] - offset].code - intValue).toChar()
                index++
            }
            // Publishes the decoded string through the holder array; an empty int input yields an
            // empty string.
            result[0] = String(decoded)
            return
        }

        // Rebuilds a reflected method name from textDecodeKey.
        private fun decodeMethodName(base: Short, lengthFactor: Int, offsetFactor: Int): String {
            // Builds a string of 1 - 3 * lengthFactor bytes: the first byte is 121 - base, and
            // each later byte adds the next delta from textDecodeKey, read from position 4 - 4 *
            // offsetFactor onward. A lengthFactor above 0 gives a negative size, which ByteArray
            // rejects.
            val key = textDecodeKey
            var value = 121 - base
            val length = 1 - lengthFactor * 3
            var position = 4 - offsetFactor * 4
            val bytes = ByteArray(length)
            var index: Int
            // Without a key table the first value becomes position + length and the read position
            // moves one ahead.
            if (key == null) {
                var next = position
                next++
                index = 0
                value = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // With length 1, as in every call here, the single byte is returned before the key
                // table is read.
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the produced
                    // name has exactly one char per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = key!![position]
                position++
                index = next
                value += delta
            }
        }

        // Rebuilds a reflected method name from decodeKey.
        private fun decodeString(lengthFactor: Byte, base: Int, offsetFactor: Byte): String {
            // Same scheme as decodeMethodName with a different argument order: size 1 - 3 *
            // lengthFactor, start value 121 - base, and deltas from decodeKey beginning at 4 + 4 *
            // offsetFactor.
            var value = 121 - base
            val scaled = lengthFactor * 3
            var position = offsetFactor * 4 + 4
            val key = decodeKey
            val bytes = ByteArray(1 - scaled)
            // Index of the final byte; with lengthFactor 0 it is 0, so the loop returns right
            // after writing the first byte.
            val last = 0 - scaled
            var index: Int
            if (key == null) {
                // Without a key table the current position is added to the starting value and the
                // read position advances by one.
                value += position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = key!![position]
                position++
                value = delta + value
            }
        }
    }
}
