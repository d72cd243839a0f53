/*
 * Wraps Timber's debug logging so that long messages are cut down and generated tags get a prefix,
 * with every added text piece produced at run time by the companion's decodeString. log passes
 * each message through truncateMessage before handing it to the parent tree, and
 * createStackElementTag prefixes the parent's tag or falls back to a decoded tag. decodeString
 * resolves helper methods by reflection, stores them in CommonConfigBuilder.methodCache, and
 * builds each string from the companion's key table and flags. The rotState and rotIndex counter
 * pairs are shared companion state that each call advances modulo 128.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import timber.log.Timber
import java.lang.reflect.Method

/**
 * A [Timber.DebugTree] that truncates very long messages and prefixes the generated tags.
 */
class IncodeDebugTree : Timber.DebugTree() {

    /**
     * Returns the message unchanged when it is under the threshold, otherwise its first 1000
     * characters wrapped between a decoded prefix and a decoded suffix.
     */
    private fun truncateMessage(message: String): String {
        val counter = rotStateAlt + 9
        rotState = counter % 128
        // The parity of the counter picks the threshold. With the initial rotStateAlt of 1, the
        // counter is 10, which is even, so messages longer than 3000 characters are cut.
        if (if (counter % 2 != 0) message.length > 5986 else message.length > 3000) {
            // substring(0, 1000) never goes out of range here, because this branch only runs for
            // messages longer than 3000 characters.
            val head = message.substring(0, 1000)
            val builder = StringBuilder(38)
            val prefixOffset = TextUtils.indexOf("", '0') + 128
            val prefix = arrayOfNulls<Any>(1)
            decodeString(null, null, "", prefixOffset, prefix)
            val withHead = builder.append((prefix[0] as String).intern()).append(head)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The offset is 128 minus the sign of the zoom-controls timeout, so a positive timeout
            // gives 127.
            val suffixOffset = 128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(null, null, "", suffixOffset, suffix)
            val truncated = withHead.append((suffix[0] as String).intern()).toString()
            val check = rotState + 33
            rotStateAlt = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return truncated
        }
        return message
    }

    /**
     * Prefixes the tag that DebugTree derives from the stack element. When the parent returns
     * null, a decoded fallback tag is used instead, so this override never returns null.
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        rotState = (rotStateAlt + 27) % 128
        val tag = super.createStackElementTag(element)
        if (tag != null) {
            val builder = StringBuilder(19)
            val prefixOffset = 126 - TextUtils.indexOf("", '0', 0, 0)
            val prefix = arrayOfNulls<Any>(1)
            decodeString(null, null, "", prefixOffset, prefix)
            val prefixed = builder.append((prefix[0] as String).intern()).append(tag).toString()
            rotStateAlt = (rotState + 17) % 128
            return prefixed
        }
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is the length of a zero vector, so the sign term is 0 and the
        // fallback offset is 127.
        val fallbackOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127
        val fallback = arrayOfNulls<Any>(1)
        decodeString(null, null, "", fallbackOffset, fallback)
        val fallbackTag = (fallback[0] as String).intern()
        rotStateAlt = (rotState + 17) % 128
        return fallbackTag
    }

    /**
     * Only the message is changed; the priority, tag and throwable go to DebugTree.log exactly as
     * received.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        rotStateAlt = (rotState + 35) % 128
        super.log(priority, tag, truncateMessage(message), t)
        val counter = rotStateAlt + 27
        rotState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var dataBytes: ByteArray? = null
        private var byteMask: Int = 0
        /**
         * Called first in the companion's init block, so dataBytes is non-null before decodeName
         * can run.
         */
        private fun initDecodeTables() {
            dataBytes = ByteArray(0)
            byteMask = 255
        }

        // Builds the name of a reflectively looked-up method from [dataBytes].
        private fun decodeName(length: Byte, key: Short, skip: Int): String {
            // The result holds total + 1 bytes. The first byte is derived from key, and each later
            // byte adds the next dataBytes entry to the previous value.
            val total = length * 3
            val stored = dataBytes
            var value = 121 - key
            var dataIndex = 4 - skip * 3
            val result = ByteArray(total + 1)
            var index = -1
            // When the table is missing, the start value also absorbs dataIndex, and the read
            // position moves forward by one.
            if (stored == null) {
                value += dataIndex++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                // With a length of 0, total is 0, so one byte is written and the method returns
                // before it reads dataBytes at all.
                if (index == total) {
                    return result.toString(Charsets.ISO_8859_1)
                }
                val next = stored!![dataIndex]
                dataIndex++
                value = next + value
            }
        }
        /**
         * Counter pairs that are advanced modulo 128 across calls; the parity of some of these
         * counters selects branches in truncateMessage and decodeString.
         */
        private var rotIndex: Int = 0
        private var rotIndexAlt: Int = 0
        private var rotState: Int = 0
        private var rotStateAlt: Int = 0
        /**
         * Optional key table. When it is set, decodeString maps each of its chars through a
         * reflective Int-to-Char method before using it.
         */
        private var keyChars: CharArray? = null
        private var seedKey: Int = 0
        /**
         * These flags choose the input source for decodeString. The byte source is checked first,
         * then the char source, and the int array is used only when both flags are false.
         */
        private var useCharSource: Boolean = false
        private var useByteSource: Boolean = false

        // Decodes one of the given encoded sources into result[0].
        private fun decodeString(
            encodedChars: String?,
            encodedInts: IntArray?,
            encodedBytes: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            // ISO-8859-1 maps each char 0–255 to one byte, so the byte array has the same length
            // as the string.
            val bytes = encodedBytes?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray?
            if (encodedChars != null) {
                rotIndex = (rotIndexAlt + 101) % 128
                chars = encodedChars.toCharArray()
            } else {
                chars = null
            }
            val charsBuffer = CharArrayBuffer()
            var table = keyChars
            if (table != null) {
                val counter = rotIndex + 113
                rotIndexAlt = counter % 128
                val length = table.size
                val decodedTable = CharArray(length)
                val start = if (counter % 2 == 0) 1 else 0
                for (index in start until length) {
                    val charValue = try {
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is looked up once under this fixed cache key and reused on
                        // later calls. The same pattern is used for the other two reflective
                        // lookups.
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                41 - TextUtils.getOffsetBefore("", 0),
                                TextUtils.indexOf("", "", 0).toChar(),
                                3610 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            val lengthByte: Byte = 0
                            val keyByte = (lengthByte + 1).toByte()
                            method = cls.getMethod(
                                decodeName(lengthByte, keyByte.toShort(), (keyByte - 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown when present and callers see the underlying exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }
            val seed = seedKey
            // A per-call value derived from seedKey through a reflective Int-to-Int method. It is
            // subtracted from every table char looked up below.
            val magic = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(
                        67 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        KeyEvent.keyCodeFromString("") + 1926
                    ) as Class<*>
                    val lengthByte: Byte = 0
                    val keyByte = (lengthByte + 2).toByte()
                    method = cls.getMethod(
                        decodeName(lengthByte, keyByte.toShort(), (keyByte - 2).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The companion's init block sets both flags to true, so this branch runs and returns
            // before the char-source branch is reached.
            if (useByteSource) {
                val counter = rotIndexAlt + 55
                rotIndex = counter % 128
                charsBuffer.length = bytes!!.size
                val decoded = CharArray(charsBuffer.length)
                charsBuffer.pos = 0
                // The loop body never increments charsBuffer.pos itself, so the loop only ends if
                // the reflective call below changes charsBuffer.
                while (true) {
                    val pos = charsBuffer.pos
                    var length = charsBuffer.length
                    if (pos >= length) {
                        val text = String(decoded)
                        val check = rotIndexAlt + 41
                        rotIndex = check % 128
                        if (check % 2 != 0) {
                            throw NullPointerException()
                        }
                        result[0] = text
                        return
                    }
                    length--
                    decoded[pos] = (table!![bytes[length - pos] + offset].code - magic).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val firstArg = MotionEvent.axisFromString("") + 35
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = CommonConfigBuilder.loadClass(
                                firstArg,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                MotionEvent.axisFromString("") + 2647
                            ) as Class<*>
                            val lengthByte: Byte = 0
                            val keyByte = lengthByte
                            method = cls.getMethod(
                                decodeName(lengthByte, keyByte.toShort(), keyByte.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, charsBuffer, charsBuffer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk as the byte path, but the char code minus offset indexes the
            // table, and the same cached method key is used for advancing.
            if (useCharSource) {
                charsBuffer.length = chars!!.size
                val decoded = CharArray(charsBuffer.length)
                charsBuffer.pos = 0
                while (true) {
                    val pos = charsBuffer.pos
                    var length = charsBuffer.length
                    if (pos >= length) {
                        result[0] = String(decoded)
                        return
                    }
                    rotIndex = (rotIndexAlt + 45) % 128
                    length--
                    decoded[pos] = (table!![chars[length - pos].code - offset].code - magic).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                Color.argb(0, 0, 0, 0) + 34,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                2646 - Color.alpha(0)
                            ) as Class<*>
                            val lengthByte: Byte = 0
                            val keyByte = lengthByte
                            method = cls.getMethod(
                                decodeName(lengthByte, keyByte.toShort(), keyByte.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, charsBuffer, charsBuffer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Fallback path for int input. It advances its own index and copies it into
            // charsBuffer.pos, so no reflective call is needed, and encodedInts must be non-null.
            var index = 0
            charsBuffer.length = encodedInts!!.size
            val decoded = CharArray(charsBuffer.length)
            while (true) {
                charsBuffer.pos = index
                index = charsBuffer.pos
                var length = charsBuffer.length
                if (index >= length) {
                    break
                }
                length--
                decoded[index] = (table!![encodedInts[length - index] - offset].code - magic).toChar()
                index++
            }
            result[0] = String(decoded)
        }
        /**
         * Runs once when the companion is first used, which is before any decodeString call from
         * the tree's methods.
         */
        init {
            initDecodeTables()
            rotIndex = 0
            rotIndexAlt = rotIndex + 1
            rotState = 0
            rotStateAlt = 1
            keyChars = "".toCharArray()
            seedKey = 1317680267
            useCharSource = true
            useByteSource = true
        }
    }

}

/**
 * Top-level properties are initialized in the order they are written, so facadeBase is already 1
 * and facadeSeed already 0 when facadeCounter's initializer runs.
 */
private var facadeBase: Int = 1
private var facadeSeed: Long = 0L
/**
 * The run block overwrites facadeSeed through initFacadeSeed, then evaluates to (1 + 9) % 128 =
 * 10. The lastIndexOf result is discarded.
 */
private var facadeCounter: Int = run {
    initFacadeSeed()
    TextUtils.lastIndexOf("", '0')
    (facadeBase + 9) % 128
}

private fun initFacadeSeed() {
    facadeSeed = -2453485885591023706L
}
