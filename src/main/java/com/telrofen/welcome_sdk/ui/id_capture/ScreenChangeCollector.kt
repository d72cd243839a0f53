/*
 * Forwards each ScreenName emitted by a flow to IdCaptureActivity as screen lifecycle events. For
 * every value, emit logs a debug line built from a decoded prefix and the screen, sends a closed
 * event for the screen held in the shared lastScreen reference when one is set, sends an opened
 * event for the new screen, and then stores it in that reference. The companion's decodeString
 * builds the prefix by mapping key words and running an encoded int array through sixteen Feistel
 * rounds. Its helper steps are resolved by reflection and cached in
 * CommonConfigBuilder.reflectionCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ScreenName

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * lastScreen is a Ref supplied by the caller, so the last opened screen persists across emissions
 * and is visible to anyone holding the same Ref.
 */
internal class ScreenChangeCollector(
    private val lastScreen: Ref.ObjectRef<ScreenName>,
    private val activity: IdCaptureActivity
) : FlowCollector<ScreenName> {
    private companion object {
        /**
         * Byte table that decodeName subtracts from its running value one entry at a time; it is
         * read only when the requested name is longer than one byte.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Counters that decodeString rewrites as (other + constant) % 128, so they stay within
         * 0..127 from non-negative starts.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * Stepped the same way by emit.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Seed words for the round keys; decodeString maps each through a reflected Int-to-Int
         * method, and a null array makes the later !! throw NullPointerException.
         */
        private var keys: IntArray? = intArrayOf()

        // Decrypts an obfuscated string block by block and stores it in out[0].
        private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var sourceKeys = keys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val mapped = IntArray(count)
                var i = 0
                while (i < count) {
                    decodeCounterB = (decodeCounterA + 17) % 128
                    val key = sourceKeys[i]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.reflectionCache
                        // The Int-to-Int key mapping method is looked up once and cached under
                        // this id; the second key pass reuses the same cache entry.
                        var method = cache[-676345893]
                        if (method == null) {
                            val classId = 51 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 746
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = owner.getMethod(
                                decodeName(zero, zeroCopy.toInt(), (zeroCopy + 3).toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        // invoke with a null receiver means the resolved method is static; its
                        // boxed Int result is unboxed by the cast.
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in InvocationTargetException, so
                        // the cause is rethrown to surface the callee's own error.
                        throw e.cause ?: e
                    }
                    mapped[i] = result
                    i++
                    decodeCounterB = (decodeCounterA + 57) % 128
                }
                sourceKeys = mapped
            }
            // keyCount is the length of the mapped array, which equals keys.size.
            val keyCount = sourceKeys!!.size
            val roundKeys = IntArray(keyCount)
            // A second pass maps the keys into a fresh array, which is then copied into roundKeys,
            // so the block loop can reorder roundKeys without touching keys.
            var copiedKeys = keys
            if (copiedKeys != null) {
                val count = copiedKeys.size
                val mapped = IntArray(count)
                for (i in 0 until count) {
                    val key = copiedKeys[i]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                50 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                746 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = owner.getMethod(
                                decodeName(zero, zeroCopy.toInt(), (zeroCopy + 3).toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = result
                }
                copiedKeys = mapped
            }
            // Copies keyCount entries; the block loop reads roundKeys[0] through roundKeys[17], so
            // at least 18 keys are needed.
            System.arraycopy(copiedKeys!!, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass treats the ints at state.index and state.index + 1 as one 64-bit block
            // split into two 32-bit halves.
            while (state.index < encoded.size) {
                decodeCounterA = (decodeCounterB + 37) % 128
                var position = state.index
                val word = encoded[position]
                // Each int is split into its high and low 16 bits; for example 0x12345678 gives
                // block chars 0x1234 and 0x5678.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                position++
                block[3] = encoded[position].toChar()
                // Rejoining the 16-bit chars rebuilds the ints exactly, so left equals
                // encoded[index] and right equals encoded[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKeys runs on roundKeys before the rounds and again after them, so each
                // block starts from the key order the previous block left.
                BlockCipherState.reorderKeys(roundKeys)
                // In each round the left half is keyed with roundKeys[round] and passed through
                // roundFunction; the reflected four-argument method turns that into the new right
                // half, and the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                50 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                746 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = owner.getMethod(
                                decodeName(zero, zeroCopy.toInt(), zeroCopy.toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        // The reflected method receives state three times plus the mixed value and
                        // returns the next right half as an Int.
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the final swap is undone, and the halves are combined with
                // roundKeys[16] and roundKeys[17].
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val finalRight = previousLeft xor roundKeys[16]
                state.right = finalRight
                val finalLeft = previousRight xor roundKeys[17]
                state.left = finalLeft
                // Each output half is split back into two 16-bit chars, high part first.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                BlockCipherState.reorderKeys(roundKeys)
                val index = state.index
                // chars is sized encoded.size * 2, two chars per input int, and each block writes
                // four chars starting at index * 2.
                chars[index * 2] = block[0]
                chars[index * 2 + 1] = block[1]
                chars[index * 2 + 2] = block[2]
                chars[index * 2 + 3] = block[3]
                // Nothing else in the loop body writes state.index, so the loop depends on this
                // reflected two-argument call to move it forward; its return value is ignored.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            98 - AndroidCharacter.getMirror('0').code,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3217
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = owner.getMethod(
                            decodeName(zero, zeroCopy.toInt(), (zeroCopy + 1).toShort()),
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
            // Only the first length chars are kept; a length larger than encoded.size * 2 makes
            // the String constructor throw.
            val decoded = String(chars, 0, length)
            decodeCounterB = (decodeCounterA + 67) % 128
            // The text is handed back through out[0] because the function returns Unit.
            out[0] = decoded
        }

        // Builds a reflected method name from the encoded byte table.
        private fun decodeName(first: Byte, second: Int, third: Short): String {
            // index starts at 3 - second * 4 and moves forward one table entry per produced byte.
            var index = 3 - second * 4
            val bytes = encodedBytes
            val count = first * 3
            var value = third + 65
            // The output has 1 - first * 3 bytes, so first = 0 gives one byte, written before any
            // table read, and the loop returns on its first pass.
            val result = ByteArray(1 - count)
            val last = 0 - count
            val position: Int
            // With a null table the starting value becomes index - last instead of third + 65.
            if (bytes == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            var current = position
            while (true) {
                // Each output byte is the running value truncated to 8 bits; later bytes subtract
                // successive table entries from it.
                result[current] = value.toByte()
                index++
                if (current == last) {
                    // Each byte is widened with and 0xff, so bytes 128..255 become chars of the
                    // same unsigned value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                current++
                value += -bytes!![index]
            }
        }
    }

    override suspend fun emit(value: ScreenName) {
        stateA = (stateB + 31) % 128
        val out = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 25, out)
        // StringBuilder(41) only presizes the buffer; the message is the decoded prefix, interned
        // to its pooled copy, followed by the screen's toString().
        Timber.d(StringBuilder(41).append((out[0] as String).intern()).append(value).toString())
        // The previous screen is read before lastScreen is overwritten; on the first emission it
        // is null, so only an opened event is sent.
        val previousScreen = lastScreen.element

        if (previousScreen != null) {
            stateA = (stateB + 5) % 128
            activity.sendScreenClosedEvent(previousScreen)
        }

        // The opened event is sent before lastScreen is updated, so if it throws, lastScreen keeps
        // the previous screen.
        activity.sendScreenOpenedEvent(value)
        // Storing the new screen here makes it the one closed by the next emission.
        lastScreen.element = value
        val check = stateB + 95
        stateA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        val bridgeCheck = stateB + 113
        stateA = bridgeCheck % 128
        if (bridgeCheck % 2 != 0) {
            throw NullPointerException()
        }
    }
}
