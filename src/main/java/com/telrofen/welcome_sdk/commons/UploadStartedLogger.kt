/*
 * Logs, at debug level, a decoded message prefix followed by the ScreenRecordModule this instance
 * was built for. UploadStartCheck creates one instance per module and calls it from doOnSuccess on
 * the upload-started lookup. The companion's decode builds the prefix in three steps: it maps an
 * alphabet through one reflectively resolved helper, gets a shift value from a second helper, then
 * reads its input back to front. The counters and cached helpers all live in the companion, so
 * every instance shares them.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.RangeCursor
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import timber.log.Timber

/**
 * The only state held is the module; the Boolean given to invoke plays no part in building the
 * message.
 */
internal class UploadStartedLogger(private val module: ScreenRecordModule) : (Boolean) -> Unit {

    /**
     * 52 is only the StringBuilder's starting capacity: the decoded prefix and the module's
     * toString are appended and sent to Timber.d in a single call.
     */
    private fun logUploadStarted() {
        val builder = StringBuilder(52)
        // Color.red(0) is (0 shr 16) and 0xff, which is 0, so offset is 127.
        val offset = 127 - Color.red(0)
        val out = arrayOfNulls<Any>(1)
        // Passing null text and null codes together with a non-null encoded string sends decode
        // down its byte path.
        decode(null, null, "", offset, out)
        Timber.d(builder.append((out[0] as String).intern()).append(module).toString())
        val i = stateOdd + 43
        stateEven = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Brackets the logging with counter updates, and lets any exception from decode or Timber
     * reach the doOnSuccess that calls it.
     */
    override fun invoke(uploadStarted: Boolean) {
        stateOdd = (stateEven + 83) % 128
        logUploadStarted()
        stateOdd = (stateEven + 117) % 128
    }

    /**
     * All decode state here is static, so concurrent loggers share the parity counters and the
     * method cache entries.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()

        // Parity counters; the branches they guard that throw are never taken.
        private var decodeEven = 0

        private var decodeOdd = 1

        private var stateEven = 0

        private var stateOdd = 1

        /**
         * Mapped again on every decode call into a fresh array; the mapping is not kept between
         * calls.
         */
        private val alphabet: CharArray? = charArrayOf()

        /**
         * Passed to the helper cached under 1504177578, whose int result is subtracted from every
         * output character.
         */
        private val shiftSeed = 1317680274

        /**
         * decode checks its input kinds in order: bytes when useByteInput holds, then chars, then
         * the codes array.
         */
        private val useCharInput = true

        private val useByteInput = true

        // Decodes a message by indexing a reflectively mapped alphabet in reverse order.
        private fun decode(text: String?, codes: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
            // ISO_8859_1 turns each char into one byte, so the byte count equals the string
            // length.
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray?
            if (text != null) {
                val step = decodeOdd + 119
                decodeEven = step % 128
                if (step % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // Holds the position and length that the loops below compare; the reflected helper
            // moves the position.
            val cursor = RangeCursor()
            var table = alphabet
            // Each table entry is replaced by the helper's Char result for its code. Only the
            // local copy changes, and alphabet itself stays unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    decodeOdd = (decodeEven + 65) % 128
                    val c = table[index]
                    mapped[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val firstArgument = Color.blue(0) + 41
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                firstArgument,
                                (uptimeMillis.compareTo(0L) - 1).toChar(),
                                3611 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            // Resolves a static method that takes one int, and caches it under
                            // 74796453 for later characters and later calls.
                            method = owner.getMethod(methodName(-1, 1, 0), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The shift is computed once per call and then applied to every output character.
            val seed = shiftSeed
            val shift = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        TextUtils.indexOf("", "") + 67,
                        (android.os.Process.myPid() shr 22).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1926
                    ) as Class<*>
                    method = owner.getMethod(methodName(-1, 0, 0), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                // The byte path requires encoded to be non-null; the !! throws
                // NullPointerException otherwise.
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var last = cursor.length
                    if (position >= last) {
                        val result = String(decoded)
                        decodeOdd = (decodeEven + 67) % 128
                        out[0] = result
                        return
                    }
                    decodeOdd = (decodeEven + 85) % 128
                    // Output position p reads input index length - 1 - p, so the output is
                    // reversed. For a 3-byte input, positions 0, 1 and 2 read bytes 2, 1 and 0.
                    last--
                    decoded[position] = (table!![bytes[last - position] + offset].code - shift).toChar()
                    // The loop never increments the position itself. It relies on the helper under
                    // -1362111163, which receives the cursor as both arguments, to move it
                    // forward.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 35,
                                Color.blue(0).toChar(),
                                TextUtils.indexOf("", '0', 0) + 2647
                            ) as Class<*>
                            method = owner.getMethod(methodName(-1, 2, 0), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The char path works like the byte path but subtracts offset from each char code
            // instead of adding it to a signed byte.
            if (useCharInput) {
                val step = decodeOdd + 39
                decodeEven = step % 128
                val decoded: CharArray
                if (step % 2 != 0) {
                    cursor.length = chars!!.size
                    decoded = CharArray(cursor.length)
                } else {
                    cursor.length = chars!!.size
                    decoded = CharArray(cursor.length)
                }
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var last = cursor.length
                    if (position >= last) {
                        out[0] = String(decoded)
                        return
                    }
                    last--
                    decoded[position] = (table!![chars[last - position].code - offset].code - shift).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val firstArgument = maxVolume.compareTo(0.0f) + 33
                            val secondArgument = KeyEvent.normalizeMetaState(0).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.loadClass(
                                firstArgument,
                                secondArgument,
                                2647 - threadTime.compareTo(-1L)
                            ) as Class<*>
                            method = owner.getMethod(methodName(-1, 2, 0), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The codes path is the only one that advances position itself and writes it back into
            // the cursor at the top of each iteration.
            var position = 0
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.position = position
                position = cursor.position
                var last = cursor.length
                if (position >= last) {
                    break
                }
                last--
                decoded[position] = (table!![codes[last - position] - offset].code - shift).toChar()
                position++
            }
            out[0] = String(decoded)
        }

        /**
         * The first byte is base + 119, and each later byte subtracts the next delta from
         * nameBytes. lengthSeed 0 gives a single byte without reading nameBytes.
         */
        private fun methodName(seed: Int, base: Int, lengthSeed: Byte): String {
            var value = base + 119
            val length = lengthSeed * 3 + 1
            var index = seed + 4
            val source = nameBytes
            val result = ByteArray(length)
            if (source == null) {
                // With no byte source, the start value becomes index minus the base value.
                value = index + -value
            }
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                position = next
                value += -delta
            }
        }
    }
}
