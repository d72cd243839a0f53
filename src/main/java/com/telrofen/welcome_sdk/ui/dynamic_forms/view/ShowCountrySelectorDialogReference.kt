/*
 * Wraps a DynamicFormsViewModel receiver as a one-argument Kotlin function reference whose invoke
 * passes the country code to showCountrySelectorDialog. The reference's name and signature come
 * from decodeString. decodeString sends each shifted input char through a cached reflective
 * helper, then can rotate the result left and reverse it. Each helper Method is found with
 * CommonConfigBuilder.resolveClass and getMethod under a fixed integer key and reused from
 * CommonConfigBuilder.methodCache. decodeString and invoke share companion counters stepped modulo
 * 128, and their parity decides whether those calls return or throw NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [DynamicFormsViewModel.showCountrySelectorDialog]. */
internal class ShowCountrySelectorDialogReference(o: Any) :
    FunctionReferenceImpl(1, o, DynamicFormsViewModel::class.java, referenceName(), referenceSignature(), 0),
    Function1<String, Unit> {
    /**
     * Kotlin initializes this companion before the constructor's arguments call referenceName, so
     * charKey and the counters are set before any decoding.
     */
    private companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        /**
         * counter and callCounter stay within 0..127 and are stepped only by decodeString; the
         * final step's parity decides whether it returns.
         */
        private var counter = 0
        private var callCounter = 0
        /**
         * invokeCounter and invokeState are stepped only by invoke and start at 0 and 1.
         */
        private var invokeCounter = 0
        private var invokeState = 0
        /**
         * Passed, together with each shifted char code, as the second argument of the char-mapping
         * helper.
         */
        private var charKey = 0

        init {
            initKeys()
            counter = 0
            callCounter = 1
            invokeCounter = 0
            invokeState = 1
            charKey = -778713791
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 13
        }

        /**
         * Passes reverse as false, so the name is only rotated; referenceSignature passes true, so
         * the signature is rotated and then reversed.
         */
        private fun referenceName(): String {
            val rotation = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 26 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
            val offset = Color.argb(0, 0, 0, 0) + 130
            return decodeString(false, rotation, length, offset, "").intern()
        }

        /**
         * The rotation, length and offset are built from platform calls in the same way as
         * referenceName, but with different constants.
         */
        private fun referenceSignature(): String {
            val rotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 46
            val offset = Process.getGidForName("") + 123
            return decodeString(true, rotation, length, offset, "").intern()
        }

        /**
         * Each output char starts as encoded[i] plus offset, then is replaced by the helper's
         * result. For example, 'A' (65) with offset 130 gives code 195 before the helper is
         * applied. Rotation and reversal run only after every position has been mapped.
         */
        private fun decodeString(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String): String {
            counter = (callCounter + 1) % 128
            val chars = encoded.toCharArray()
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                // Records the current input char in the state object that the advancing helper
                // receives.
                state.current = chars[index]
                val c = (offset + chars[index].code).toChar()
                result[index] = c
                val key = charKey
                val cache: MutableMap<Any?, Any?>
                val charValue: Char
                try {
                    // The helper receives the shifted code and charKey, both as Int arguments.
                    val args = arrayOf<Any?>(c.code, key)
                    cache = CommonConfigBuilder.methodCache
                    var method = cache[597457832]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            MotionEvent.axisFromString("") + 46,
                            (9459 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            2397 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(
                            decryptString(b, b1.toInt(), b1.toShort()),
                            Int::class.java,
                            Int::class.java
                        )
                        cache[597457832] = method
                    }
                    // The helper's Char overwrites the provisional shifted char stored just above.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = charValue
                // Nothing else in this loop changes state.index, so the loop ends only if this
                // helper moves it forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            MotionEvent.axisFromString("") + 49,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2532
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(
                            decryptString(b, b1.toInt(), (b1 + 1).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Rethrows the cause so that callers see the helper's own exception rather
                    // than the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab":
            // "ab" moves to positions 3..4 and "cde" to 0..2. rotation above length gives a
            // negative copy length and throws.
            if (rotation > 0) {
                callCounter = (counter + 73) % 128
                state.rotation = rotation
                // The copy is needed because both arraycopy calls write into result while still
                // reading the original order.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val tail = state.rotation
                System.arraycopy(copy, 0, result, length - tail, tail)
                val head = state.rotation
                System.arraycopy(copy, head, result, 0, length - head)
            }
            // Builds the reversed array one position at a time and advances state through the same
            // cached helper as the mapping loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = reversed
                        break
                    }
                    // callCounter does not change inside this loop, so every position in one call
                    // takes the same branch.
                    val step = callCounter + 99
                    counter = step % 128
                    if (step % 2 != 0) {
                        reversed[index] = result[(length % index) ushr 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[182075930]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = CommonConfigBuilder.resolveClass(
                                    49 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                    2532 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = cls.getMethod(
                                    decryptString(b, b1.toInt(), (b1 + 1).toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirrors the position: with length 5, index 0 takes result[4] and index 4
                        // takes result[0].
                        reversed[index] = result[length - index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[182075930]
                            if (method == null) {
                                // This fallback lookup uses the same cache key, 182075930, so
                                // after the first lookup it is skipped.
                                val classId = 48 - View.resolveSize(0, 0)
                                val classKey = View.MeasureSpec.getSize(0).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = CommonConfigBuilder.resolveClass(
                                    classId,
                                    classKey,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2532
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = cls.getMethod(
                                    decryptString(b, b1.toInt(), (b1 + 1).toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            // Only an even step returns the decoded string; an odd step throws
            // NullPointerException.
            val decoded = String(result)
            val step = callCounter + 79
            counter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return decoded
        }

        /**
         * Allocates i * 2 + 1 bytes. Every caller passes i = 0, so a single byte holding s * 3 +
         * 98 is written, and the loop returns before keyBytes is indexed.
         */
        private fun decryptString(b: Byte, i: Int, s: Short): String {
            val last = i * 2
            var value = s * 3 + 98
            var keyIndex = 3 - b * 3
            val key = keyBytes
            val bytes = ByteArray(last + 1)
            var pos = 0
            // keyBytes is non-null after initKeys, so this adjustment does not run.
            if (key == null) {
                value = last + value
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // Each byte becomes the char with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                keyIndex++
                value += key!![keyIndex]
                pos = next
            }
        }
    }

    /**
     * Starting from invokeState 1, invokeCounter is 116 before the forward. step is then 159, so
     * invokeState becomes 31 and the odd step returns normally. invokeCounter ends at 126.
     */
    override fun invoke(countryCode: String) {
        invokeCounter = (invokeState + 37) % 128
        invokeCounter = (invokeState + 115) % 128
        (receiver as DynamicFormsViewModel).showCountrySelectorDialog(countryCode)
        val step = invokeCounter + 43
        invokeState = step % 128
        // An even step throws NullPointerException, even though the dialog call has already run.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // This value is overwritten at the start of the next invoke, before anything reads it.
        invokeCounter = (invokeState + 95) % 128
    }
}
