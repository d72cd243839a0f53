/*
 * Builds the Compose content for the combined consent activity's onCreate. The generic
 * two-argument invoke casts its arguments and forwards to the typed invoke. That method either
 * skips the group or wraps a nested composable holding the activity in the default theme, with
 * trace events around it when tracing is on. The trace section name comes from decrypt, a 16-round
 * block transform whose keys and round steps run through methods found by reflection. decodeName
 * builds those method names, and the Method objects are kept in a shared cache keyed by integer
 * ids. The companion counters are shared mutable state that every call updates.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

internal class `CombinedConsentActivity$safeOnCreate$2$1` internal constructor(
    private val activity: CombinedConsentActivity
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Called through the Function2 interface: p1 must be a Composer and p2 a Number, or the casts
     * throw ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeStep = (invokePhase + 81) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        val i = invokeStep + 59
        invokePhase = i % 128
        if (i % 2 == 0) {
            val unused = 81 / 0
        }
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        invokePhase = (invokeStep + 93) % 128
        // Masking the change flags with 0xb and getting 2 means no input is marked changed; if the
        // composer also allows skipping, the previous output of this group is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            invokeStep = (invokePhase + 33) % 128
        } else {
            if (isTraceInProgress()) {
                invokeStep = (invokePhase + 25) % 128
                val encoded = intArrayOf()
                // The number of characters kept from the decrypted buffer; a long-press timeout
                // below 65536 ms shifts to 0, giving 135.
                val length = 135 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decrypt(encoded, length, out)
                // The trace section name is interned, so repeated calls share one String instance
                // for the same text.
                traceEventStart(1849514149, changed, -1, (out[0] as String).intern())
            }
            // The nested composable is keyed -493404337 and tracked, so it can be recomposed on
            // its own; 54 is passed through as the change flags.
            IncodeTheme.Default.wrapContent(
                composableLambda(composer, -493404337, true, `CombinedConsentActivity$safeOnCreate$2$1$1`(activity)),
                composer,
                54
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * Source bytes for decodeName; each byte after the first is subtracted from a running
         * value to form the next output byte.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 40
        private var cipherStep = 0
        private var cipherPhase = 1
        private var invokeStep = 0
        private var invokePhase = 1
        /**
         * Raw keys that decrypt maps through a reflective call; the mapped copies are never
         * written back, so every call starts from the same values.
         */
        private var keySchedule: IntArray? = intArrayOf()

        // Decodes the encoded blocks into a string of the given length and stores it in out[0].
        private fun decrypt(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            var keys = keySchedule
            // First mapping pass; only the size of its result is used below, and the round keys
            // come from the second pass.
            if (keys != null) {
                val size = keys.size
                val mapped = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        // A cache hit skips loadClass and getMethod, so each key id is resolved at
                        // most once across calls.
                        var method = cache[-676345893]
                        if (method == null) {
                            // The arguments come from platform calls that normally return fixed
                            // values: touch slop below 256 shifts to 0 giving 51, indexOf on an
                            // empty string returns -1 so +1 gives char 0, and the trimmed length
                            // of an empty string is 0 giving 746.
                            val type = CommonConfigBuilder.loadClass(
                                51 - (ViewConfiguration.getTouchSlop() shr 8),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                TextUtils.getTrimmedLength("") + 746
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(
                                decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in an InvocationTargetException;
                        // rethrowing the cause lets the original exception reach the caller.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                keys = mapped
            }
            // If keySchedule is null this throws NullPointerException.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val i1 = cipherPhase + 55
                cipherStep = i1 % 128
                val sourceSize: Int
                val mapped: IntArray
                var i2: Int
                // When cipherPhase + 55 is odd the loop starts at index 1 and mapped[0] stays 0;
                // with the initial cipherPhase of 1 the sum is 56, which is even, so every entry
                // is mapped.
                if (i1 % 2 != 0) {
                    sourceSize = sourceKeys.size
                    mapped = IntArray(sourceSize)
                    i2 = 1
                } else {
                    sourceSize = sourceKeys.size
                    mapped = IntArray(sourceSize)
                    i2 = 0
                }
                while (i2 < sourceSize) {
                    val key = sourceKeys[i2]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        // This uses the same cache id as the first pass, so the method found there
                        // is normally reused.
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                51 - View.MeasureSpec.getSize(0),
                                Color.green(0).toChar(),
                                android.os.Process.getGidForName("") + 747
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(
                                decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i2] = value
                    i2++
                }
                sourceKeys = mapped
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            state.index = 0
            // The loop body never changes state.index itself; it advances only through the
            // reflective call at the end, which receives state.
            while (state.index < encoded.size) {
                cipherStep = (cipherPhase + 41) % 128
                var position = state.index
                val word = encoded[position]
                // Each block takes two ints and splits each into its high and low 16 bits. For
                // example, word 0x00410042 gives c0 = 0x41 and c1 = 0x42.
                val c0 = (word shr 16).toChar()
                block[0] = c0
                val c1 = word.toChar()
                block[1] = c1
                val c2 = (encoded[position + 1] shr 16).toChar()
                block[2] = c2
                position++
                val c3 = encoded[position].toChar()
                block[3] = c3
                // Rejoining the halves rebuilds encoded[index] and encoded[index + 1] exactly,
                // because each char keeps the full 16 bits it was cut from.
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                CipherState.permuteKeys(roundKeys)
                // Each round XORs left with its round key, mixes it, gets the new right value from
                // the reflective step, then swaps the halves. roundKeys needs at least 18 entries,
                // because indices 16 and 17 are read after the loop.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                51 - KeyEvent.normalizeMetaState(0),
                                AndroidCharacter.getMirror('0') - 48,
                                745 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 4).toByte()
                            method = type.getMethod(
                                decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the last round's swap before the two final key whitening
                // steps.
                val oldLeft = state.left
                val oldRight = state.right
                state.left = oldRight
                state.right = oldLeft
                val newRight = oldLeft xor roundKeys[16]
                state.right = newRight
                val newLeft = oldRight xor roundKeys[17]
                state.left = newLeft
                // ushr keeps the high half unsigned, so each of the four chars gets exactly one
                // 16-bit half.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.permuteKeys(roundKeys)
                val offset = state.index
                // Block i lands at output positions 2i to 2i+3; the buffer of 2 × encoded.size
                // chars fits the last block when i = encoded.size − 2.
                output[offset * 2] = block[0]
                output[offset * 2 + 1] = block[1]
                output[offset * 2 + 2] = block[2]
                output[offset * 2 + 3] = block[3]
                // The step after each block is found and cached under a third id, and it is called
                // with state for both arguments.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val first = 50 - KeyEvent.getDeadChar(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.loadClass(
                            first,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            3216 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 3).toByte()
                        method = type.getMethod(
                            decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; length must not exceed the buffer size, or
            // String throws IndexOutOfBoundsException.
            val text = String(output, 0, length)
            cipherPhase = (cipherStep + 3) % 128
            // The result is passed back through out[0] because the function returns nothing.
            out[0] = text
        }

        // Builds a reflective member name from the packed byte data.
        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            // The result has 1 − 3·s1 bytes. With s1 = 0, as at every call site here, the loop
            // stops after writing the first byte, which depends only on b, and nameBytes is never
            // read.
            val i = s1 * 3
            var i1 = 68 - b
            var i2 = s + 4
            val bs = nameBytes
            val bs1 = ByteArray(1 - i)
            val i3 = 0 - i
            var i4: Int
            if (bs == null) {
                i1 = i3 + -i2
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                i2++
                bs1[i4] = i1.toByte()
                if (i4 == i3) {
                    // ISO-8859-1 turns each byte into exactly one char, so the string length
                    // equals the byte count.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b1 = bs!![i2]
                i4++
                i1 += -b1
            }
        }
    }
}
