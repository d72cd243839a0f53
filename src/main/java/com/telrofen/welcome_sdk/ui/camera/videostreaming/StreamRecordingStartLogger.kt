/*
 * Instances are callbacks that take an RxJava Disposable but never read it; each call writes one
 * Timber debug line of a decoded prefix followed by the message given to the constructor. The
 * prefix comes from decodeText in the companion. It passes a state object through four static
 * methods found by reflection via CommonConfigBuilder.resolveClass and cached in
 * CommonConfigBuilder.methodCache, which mix a key array and a seed array. It then XORs each input
 * char with keyLong, keyInt and keyChar, each first combined with a fixed mask. The counters and
 * key fields live in the companion, so all instances share and rewrite them.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecoderState
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import timber.log.Timber

/**
 * The message is appended after the decoded prefix on each call.
 */
internal class StreamRecordingStartLogger(private val message: String) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // stateSecond takes the new counter, and the parity of the same sum is kept for the final
        // check.
        val bridgeCount = stateFirst + 13
        stateSecond = bridgeCount % 128
        val bridgeParity = bridgeCount % 2
        val builder = StringBuilder(42)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // compareTo gives -1, 0 or 1, so length is 0 for a positive timeout and -1 for a zero one;
        // decodeText adds it to the third key char.
        val length = zoomControlsTimeout.compareTo(0L) - 1
        // axisFromString returns -1 for an unknown name, and the result is XORed into the first
        // seed char.
        val offset = (MotionEvent.axisFromString("") + 51888).toChar()
        val items = arrayOfNulls<Any>(1)
        // The four-char key gives cl four slots, so cl[2] exists and the indexes returned by the
        // reflective methods must be 0 to 3.
        decodeText("\u0000\u0000\u0000\u0000", length, offset, "",
            "",
            items)
        Timber.d(builder.append((items[0] as String).intern()).append(message).toString())
        // Counter bookkeeping; stateFirst never changes here, so the branch is not taken.
        val count = stateFirst + 113
        stateSecond = count % 128
        if (count % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 8 / 0
        }
        if (bridgeParity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyIndex: Int = 0

        init {
            initKeys()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyIndex = 219
        }

        /**
         * Starts at base + 112 and subtracts table bytes for a buffer of 1 - 4*size bytes, read as
         * ISO-8859-1. All three callers pass size 0, so the loop stores one byte, returns at once
         * and never reads keyBytes; the bases passed are 1, 0 and 5.
         */
        private fun decryptName(shift: Byte, base: Int, size: Short): String {
            val end = size * 4
            val bytes = keyBytes
            var value = base + 112
            var keyOfs = 4 - shift * 3
            val keyBuffer = ByteArray(1 - end)
            val last = 0 - end
            var count = 0
            // With a null table the value moves by -last, which is 0 for size 0, and keyOfs skips
            // one slot.
            if (bytes == null) {
                value += -last
                keyOfs++
            }
            while (true) {
                keyBuffer[count] = value.toByte()
                if (count == last) {
                    return String(keyBuffer, Charsets.ISO_8859_1)
                }
                val keyByte = bytes!![keyOfs]
                count++
                value += -keyByte
                keyOfs++
            }
        }

        private var nextSlot = 0
        private var slotIndex = 1
        private var stateFirst = 0
        private var stateSecond = 1

        /**
         * These three keys are each XORed with the same mask inside decodeText's output step.
         */
        private var keyLong: Long = -6347918340708178871L

        private var keyInt: Int = 1913194019
        private var keyChar: Char = '\ue449'

        /** Decodes an obfuscated string and stores the result in items[0]. */
        private fun decodeText(key: String, length: Int, offset: Char, prefix: String, prefix2: String, items: Array<Any?>) {
            // The arguments are swapped here: prefix2 supplies the input chars and the output
            // length, while prefix becomes the seed array prefixChars.
            val charsPrefix = prefix2.toCharArray()
            val charsPrefix2 = prefix.toCharArray()
            val charsKey = key.toCharArray()

            val state = StringDecoderState()

            // Working copies, so the mixing steps below write into these arrays and never into the
            // arrays made by toCharArray.
            val prefixChars = CharArray(charsPrefix2.size)
            val cl = CharArray(charsKey.size)

            System.arraycopy(charsPrefix2, 0, prefixChars, 0, charsPrefix2.size)
            System.arraycopy(charsKey, 0, cl, 0, charsKey.size)

            // Needs prefix to have at least one char and key at least three, or these index writes
            // throw.
            prefixChars[0] = (prefixChars[0].code xor offset.code).toChar()
            // Char plus Int moves the char code by length, so a length of -1 lowers it by one.
            cl[2] = cl[2] + length

            val result = CharArray(charsPrefix.size)

            state.position = 0
            // nextSlot is reassigned from slotIndex before the loop and on each pass, and
            // slotIndex itself never changes in this function.
            nextSlot = (slotIndex + 1) % 128
            while (state.position < charsPrefix.size) {
                nextSlot = (slotIndex + 93) % 128
                val annotationCache = CommonConfigBuilder.methodCache
                val first = try {
                    // The returned Int indexes cl, and the next call's result indexes prefixChars,
                    // so both must be in range for those arrays.
                    var method = annotationCache[-741942535]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(45 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4878).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3304) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 + 1).toByte()
                        method = clazz.getMethod(decryptName(b1, b2.toInt(), (b2 - 1).toByte().toShort()), Any::class.java)
                        annotationCache[-741942535] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = annotationCache[-926250207]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(79
                                - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (12796 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            876 - View.getDefaultSize(0, 0)) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = clazz.getMethod(decryptName(b1, b2.toInt(), b2.toShort()), Any::class.java)
                        annotationCache[-926250207] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // position % 4 cycles through slots 0 to 3, so prefixChars needs four entries once
                // the input reaches four chars.
                val mixed = prefixChars[state.position % 4].code * 32718
                val keyChar1 = cl[first]
                try {
                    var method = annotationCache[-1287371856]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0, 0) + 77,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            3799 - View.MeasureSpec.getSize(0)) as Class<*>
                        method = clazz.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        annotationCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, mixed, keyChar1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed2 = prefixChars[second].code * 32718
                // Both mixing calls read cl at the first index, while cl is written only at the
                // second index.
                val keyChar2 = cl[first]
                val decoded = try {
                    var method = annotationCache[-1881309358]
                    if (method == null) {
                        val classId = 37 - TextUtils.getTrimmedLength("")
                        val classKey = TextUtils.getTrimmedLength("").toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val clazz = CommonConfigBuilder.resolveClass(classId, classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3468) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 + 5).toByte()
                        val name = decryptName(b1, b2.toInt(), (b2 - 5).toByte().toShort())
                        method = clazz.getMethod(name, Int::class.java, Int::class.java)
                        annotationCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, mixed2, keyChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cl[second] = decoded
                // The seed slot keeps the mixed output, so later positions that map to this slot
                // see the updated char.
                prefixChars[second] = state.output.toChar()
                val outputChar = prefixChars[second]
                val index = state.position
                // The unsigned literal is reinterpreted as the same 64 bits in a signed Long.
                val mask = 0xA7E7A9E6DEE6E449UL.toLong()
                // Each key is XORed with the mask; the keyInt part is cut to 32 bits and the
                // keyChar part to 16 bits before widening. The final toInt().toChar() keeps only
                // the low 16 bits of the combined Long.
                result[index] = ((outputChar.code xor charsPrefix[index].code).toLong() xor
                        (keyLong xor mask) xor
                        (keyInt.toLong() xor mask).toInt().toLong() xor
                        (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = index + 1
            }
            // The decoded text has exactly as many chars as the input array, and the caller reads
            // it from items[0].
            items[0] = String(result)
        }
    }
}
