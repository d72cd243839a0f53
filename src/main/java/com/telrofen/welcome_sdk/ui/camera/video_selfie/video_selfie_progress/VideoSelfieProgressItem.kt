/*
 * Holds one video-selfie scan state together with a progress item state, and exposes them through
 * getters, destructuring components, copy, equality, hashing and a text form. Almost every member
 * also advances two counters in the companion object, sIndex and sStep, by adding a constant and
 * reducing modulo 128, so calls on any instance change values shared by all instances. The text
 * form is built from pieces returned by decrypt. decrypt rewrites characters one at a time through
 * methods that it looks up by reflection and caches under integer keys. decodeName builds one of
 * those method names from the byte table set in the companion's initializer.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringCipher
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState

import java.lang.reflect.Method

/**
 * Value holder whose constructor stores both arguments in private fields, and the public members
 * return those fields.
 */
class VideoSelfieProgressItem(
    videoSelfieScanState: VideoSelfieScanState,
    state: VideoSelfieProgressItemState = VideoSelfieProgressItemState.DEFAULT
) {
    private val scanState: VideoSelfieScanState = videoSelfieScanState
    private val itemState: VideoSelfieProgressItemState = state

    /**
     * Each read adds 71 to sStep and stores the sum modulo 128 in sIndex before it returns
     * scanState. For example, sStep 1 gives 72, so sIndex becomes 72.
     */
    val videoSelfieScanState: VideoSelfieScanState
        get() {
            val i = sStep + 71
            sIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return scanState
        }

    /**
     * Works like the other getter with the counters swapped: sIndex plus 7, modulo 128, goes into
     * sStep.
     */
    val state: VideoSelfieProgressItemState
        get() {
            val i = sIndex + 7
            sStep = i % 128
            val result = itemState
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    /**
     * Destructuring counterpart of videoSelfieScanState, which sets sIndex to sStep plus 47,
     * modulo 128.
     */
    operator fun component1(): VideoSelfieScanState {
        val step = sStep
        val result = scanState
        val i = step + 47
        sIndex = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Has no branch, so it always sets sStep to sIndex plus 113, modulo 128, and returns
     * itemState.
     */
    operator fun component2(): VideoSelfieProgressItemState {
        val index = sIndex
        val result = itemState
        sStep = (index + 113) % 128
        return result
    }

    /**
     * The defaults read the current fields, so any argument left out keeps this item's value. The
     * new instance is built before the counters are updated.
     */
    fun copy(
        videoSelfieScanState: VideoSelfieScanState = scanState,
        state: VideoSelfieProgressItemState = itemState
    ): VideoSelfieProgressItem {
        val item = VideoSelfieProgressItem(videoSelfieScanState, state)
        val i = sStep + 3
        sIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return item
    }

    /**
     * Identity returns true and a non-item returns false, and only these two exits touch sStep.
     * Otherwise both fields must be equal under their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            sStep = (sIndex + 115) % 128
            return true
        }
        if (other !is VideoSelfieProgressItem) {
            sStep = (sIndex + 109) % 128
            return false
        }
        if (scanState != other.scanState) {
            return false
        }
        return itemState == other.itemState
    }

    /**
     * Which formula runs depends on whether sIndex plus 71 is odd. For example, sIndex 0 gives 71,
     * which is odd, so the result is scanState.hashCode() * 31 + itemState.hashCode().
     */
    override fun hashCode(): Int {
        val i = sIndex + 71
        sStep = i % 128
        val result = if (i % 2 == 0) {
            scanState.hashCode() shr 42 shl itemState.hashCode()
        } else {
            scanState.hashCode() * 31 + itemState.hashCode()
        }
        val i2 = sStep + 91
        sIndex = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds the text as piece, scanState, piece, itemState, piece. Each piece comes from decrypt
     * with a seed taken from a framework call with zero arguments, and each piece is interned.
     */
    override fun toString(): String {
        val state0 = scanState
        val state1 = itemState
        val builder = StringBuilder(86)
        val first = decrypt("", View.resolveSizeAndState(0, 0, 0))
        val builder1 = builder.append(first.intern()).append(state0)
        val second = decrypt("", TextUtils.getOffsetAfter("", 0))
        val builder2 = builder1.append(second.intern()).append(state1)
        val third = decrypt("", Color.argb(0, 0, 0, 0))
        val result = builder2.append(third.intern()).toString()
        sIndex = (sStep + 31) % 128
        return result
    }

    /**
     * The instance members advance sIndex and sStep. sTickIndex is written only inside decrypt,
     * where it is derived from sTickStep.
     */
    companion object {
        private var sIndex = 0
        private var sStep = 1
        private var sTickIndex = 0
        private var sTickStep = 1
        private const val CIPHER_KEY = 2196220819316216567L
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        init {
            // After this, nameBytes is non-null, so decodeName skips its negation branch.
            nameBytes = byteArrayOf()
            nameSeed = 92
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decrypt(s: String?, seed: Int): String {
            val i1 = sTickStep + 73
            sTickIndex = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val chars = s?.toCharArray()
            val cipher = StringCipher()
            // transform gets the key XORed with a fixed mask, together with the input characters
            // and the seed. The first four entries of the returned array are left out of the
            // output and act as key characters, chosen by index modulo 4.
            val result = StringCipher.transform(CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
            cipher.index = 4
            // cipher.index starts at 4 and changes only through the reflective advance call, so
            // the loop ends only once that call moves the index past the end of the array.
            while (true) {
                val i2 = cipher.index
                if (i2 >= result.size) {
                    break
                }
                cipher.offset = i2 - 4
                val i3 = i2 - 4
                // The character is XORed with one of the four leading characters. The cached
                // three-long method then receives this value, its distance from position 4, and
                // CIPHER_KEY, and its Char result replaces the character.
                val l = (result[i2].code xor result[i2 % 4].code).toLong()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // Methods are cached in methodCache under fixed integer keys, so each
                    // reflective lookup runs only while its key is absent.
                    var method = methodCache.get(-1815179041)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 48233).toChar(),
                            445 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache.put(-1815179041, method)
                    }
                    result[i2] = (method as Method).invoke(null, l, i3.toLong(), CIPHER_KEY) as Char

                    var advance = methodCache.get(-510646515)
                    if (advance == null) {
                        val classId = KeyEvent.keyCodeFromString("") + 87
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.resolveClass(
                            classId,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 955
                        ) as Class<*>
                        advance = cls.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        methodCache.put(-510646515, advance)
                    }
                    (advance as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    // Exceptions thrown by reflective calls arrive wrapped, so the cause is
                    // rethrown when one is present and the throwable itself otherwise.
                    throw (e.cause ?: e)
                }
                sTickIndex = (sTickStep + 53) % 128
            }
            return String(result, 4, result.size - 4)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeName(s: Int, s1: Int, s2: Int): String {
            val bytes = nameBytes
            // For the call (0, 0, -1), value starts at 116, position at 3, out has length 1 and
            // last is 0. The loop then writes one byte and returns before it reads the table.
            var value = 116 - s * 3
            var position = s2 + 4
            val i2 = s1 * 3
            val out = ByteArray(1 - i2)
            val last = 0 - i2
            var count = 0
            if (bytes == null) {
                value = -value + last
            }
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    // Each byte is masked to the range 0 to 255 before it becomes a character.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val b = bytes!![position]
                count++
                value = -b + value
            }
        }
    }
}
