/*
 * Logs each EventResult through Timber, then forwards the event and its data to the wrapped
 * onboarding listener. The log's format text is built at runtime by decodeString, which hands its
 * output back through a one-slot array. That decoding maps a key array through a reflectively
 * found static int-to-int method and runs sixteen rounds of a two-half block transform over pairs
 * of input ints. The Method objects it uses are cached in CommonConfigBuilder.methodCache under
 * fixed integer keys, so each is looked up only while its key is absent. The companion counters
 * are shared mutable state; rotateStateA also chooses which branch the loops take.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.results.EventResult
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements (EventResult) -> Unit, so an instance can be passed anywhere a plain callback
 * function of that type is expected.
 */
internal class EventResultHandler(
    private val listener: OnboardingListenerWrapper
) : (EventResult) -> Unit {

    /**
     * The counter writes around the call do not affect what handleResult logs or delivers.
     */
    override fun invoke(result: EventResult) {
        stateIndexB = (stateIndexA + 23) % 128
        handleResult(result)
        stateIndexB = (stateIndexA + 71) % 128
    }

    /**
     * Logging happens before delivery, so the Timber entry is written even if listener.onEvent
     * throws.
     */
    private fun handleResult(result: EventResult) {
        stateIndexA = (stateIndexB + 103) % 128
        val out = arrayOfNulls<Any>(1)
        // The input array is empty and the requested output length is 43 plus the key-repeat
        // timeout shifted right by 16.
        decodeString(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43, out)
        // The decoded text is interned and used as the Timber format, with the result as its
        // single argument.
        Timber.d((out[0] as java.lang.String).intern(), result)
        // The listener receives only the event and its eventData, not the EventResult wrapper.
        listener.onEvent(result.event, result.eventData)
        stateIndexB = (stateIndexA + 73) % 128
    }

    companion object {
        /**
         * Byte table read by methodName from the third byte on; a null table changes the first
         * byte there.
         */
        private var decodeTable: ByteArray? = byteArrayOf()
        private var decodeOffset = 0
        private var rotateStateA = 88 xor 88
        private var rotateStateB = 1
        private var stateIndexA = 91 xor 91
        private var stateIndexB = 1
        /**
         * Source ints for the key schedule; decodeString transforms this array twice.
         */
        private var encodedData: IntArray? = intArrayOf()

        /**
         * Runs once when the companion is loaded and sets the fields again, giving decodeOffset
         * 120 instead of its declared 0.
         */
        init {
            decodeTable = byteArrayOf()
            decodeOffset = 120
            rotateStateA = 88 xor 88
            rotateStateB = 1
            stateIndexA = 91 xor 91
            stateIndexB = 1
            encodedData = intArrayOf()
        }

        // Decrypts packed block data with the reflectively decoded key table and stores the text in out[0]
        private fun decodeString(inputList: IntArray, length: Int, out: Array<Any?>) {
            // Holder carries the two 32-bit halves and the block position that the reflective
            // round and advance calls also receive.
            val holder = Holder()
            val chars = CharArray(4)
            // Two output chars per input int, since every two ints become four chars.
            val result = CharArray(inputList.size * 2)
            // This first transformed copy is used only for its size, which becomes keyLength.
            var decryptedList = encodedData
            if (decryptedList != null) {
                val size = decryptedList.size
                val decrypted = IntArray(size)
                rotateStateB = (rotateStateA + 53) % 128
                for (index in 0 until size) {
                    val value = decryptedList[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        val cache = CommonConfigBuilder.methodCache
                        // The same cache key is used at all three int-to-int lookup sites, so
                        // whichever site runs first stores the Method for the others.
                        var method = cache[-676345893]
                        if (method == null) {
                            // The three resolveClass arguments are built from platform values
                            // combined with constants.
                            val first = 51 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 747
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            // Both seeds are zero here, and the method must accept a single
                            // primitive int.
                            method = type.getMethod(methodName(b1.toInt(), b2, b2), Int::class.javaPrimitiveType)
                            cache[-676345893] = method
                        }
                        // A null receiver means the resolved method is static.
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause replaces the reflective wrapper with the exception
                        // the invoked method itself threw.
                        throw e.cause ?: e
                    }
                    decrypted[index] = intValue
                }
                decryptedList = decrypted
            }
            // A null encodedData would throw here because the first pass was skipped.
            val keyLength = decryptedList!!.size
            val decryptedDataCopy = IntArray(keyLength)
            // Second pass, same transform; its output is what the rounds actually use as key
            // material.
            var targetList = encodedData
            if (targetList != null) {
                rotateStateB = (rotateStateA + 105) % 128
                val size = targetList.size
                val newList = IntArray(size)
                var index = 0
                while (index < size) {
                    // rotateStateA is only ever set to 0 in the shown code, so step is 107, which
                    // is odd, and the path below the if runs, advancing index.
                    val step = rotateStateA + 107
                    rotateStateB = step % 128
                    if (step % 2 == 0) {
                        val value = targetList[index]
                        val intValue: Int
                        try {
                            val args = arrayOf<Any?>(value)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-676345893]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val first = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 50
                                val second = TextUtils.getOffsetAfter("", 0).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 745
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = type.getMethod(methodName(b1.toInt(), b2, b2), Int::class.javaPrimitiveType)
                                cache[-676345893] = method
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        newList[index] = intValue
                        continue
                    }
                    val value = targetList[index]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                51 - (Process.myTid() shr 22),
                                (Process.myTid() shr 22).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 746
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = type.getMethod(methodName(b1.toInt(), b2, b2), Int::class.javaPrimitiveType)
                            cache[-676345893] = method
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    newList[index] = intValue
                    index++
                }
                targetList = newList
            }
            // Copies keyLength entries, so targetList must be non-null and at least that long.
            System.arraycopy(targetList, 0, decryptedDataCopy, 0, keyLength)

            holder.pos = 0
            // holder.pos is not advanced in this loop body; the reflective call at its end moves
            // it.
            while (holder.pos < inputList.size) {
                rotateStateB = (rotateStateA + 99) % 128
                var position = holder.pos
                // Each block reads inputList[pos] and inputList[pos + 1], so the input length must
                // be even.
                val packed = inputList[position]
                chars[0] = (packed shr 16).toChar()
                val c0 = chars[0]
                chars[1] = packed.toChar()
                val c1 = chars[1]
                chars[2] = (inputList[position + 1] shr 16).toChar()
                val c2 = chars[2]
                position++
                chars[3] = inputList[position].toChar()
                val c3 = chars[3]
                // Splitting into 16-bit chars and recombining gives back the original bits, e.g.
                // 0x00410042 becomes chars 0x0041 and 0x0042, then left is 0x00410042 again.
                holder.left = (c0.code shl 16) + c1.code
                holder.right = (c2.code shl 16) + c3.code
                // Holder.expandKey is applied to the key copy before the rounds and again after,
                // so every block sees the key array in the state the previous block left.
                Holder.expandKey(decryptedDataCopy)
                var i7 = 0
                // With rotateStateA at 0, step is 49, which is odd, so the path below the if runs
                // and i7 goes 0 to 15, one key entry per round.
                while (i7 < 16) {
                    val step = rotateStateA + 49
                    rotateStateB = step % 128
                    if (step % 2 == 0) {
                        holder.left = holder.left xor decryptedDataCopy[i7]
                        // Holder.mix on the xored left half is passed into the reflective round
                        // method together with the holder.
                        val t80 = Holder.mix(holder.left)
                        val mixed: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = holder
                            args[2] = holder
                            args[1] = t80
                            args[0] = holder
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1309309778]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    51 - TextUtils.getTrimmedLength(""),
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    746 - View.resolveSize(0, 0)
                                ) as Class<*>
                                // b2 is 3 minus 3, so methodName gets index 3 and zero seeds; the
                                // target takes (Any, Int, Any, Any).
                                val b1: Byte = 3
                                val b2: Byte = (b1 - 3).toByte()
                                method = type.getMethod(
                                    methodName(b1.toInt(), b2, b2),
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1309309778] = method
                            }
                            mixed = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Feistel-style swap: the old right half becomes left and the round output
                        // becomes right.
                        holder.left = holder.right
                        holder.right = mixed
                        i7 += 107
                        continue
                    }
                    holder.left = holder.left xor decryptedDataCopy[i7]
                    val t80 = Holder.mix(holder.left)
                    val mixed: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = holder
                        args[2] = holder
                        args[1] = t80
                        args[0] = holder
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                51 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 746
                            ) as Class<*>
                            val b1: Byte = 3
                            val b2: Byte = (b1 - 3).toByte()
                            method = type.getMethod(
                                methodName(b1.toInt(), b2, b2),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        mixed = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    holder.left = holder.right
                    holder.right = mixed
                    i7++
                }
                // Undoes the last round's swap, then whitens with key entries 16 and 17, so
                // keyLength must be at least 18.
                val t93 = holder.left
                holder.left = holder.right
                val swappedLeft = holder.left
                holder.right = t93
                val finalRight = t93 xor decryptedDataCopy[16]
                holder.right = finalRight
                val finalLeft = swappedLeft xor decryptedDataCopy[17]
                holder.left = finalLeft
                // ushr keeps the high half free of sign bits before each value is cut to a 16-bit
                // char.
                chars[0] = (finalLeft ushr 16).toChar()
                chars[1] = finalLeft.toChar()
                chars[2] = (finalRight ushr 16).toChar()
                chars[3] = finalRight.toChar()
                Holder.expandKey(decryptedDataCopy)
                // pos counts ints and each block writes four chars, so pos 2 fills result[4]
                // through result[7].
                val blockPos = holder.pos
                result[blockPos * 2] = chars[0]
                result[blockPos * 2 + 1] = chars[1]
                result[blockPos * 2 + 2] = chars[2]
                result[blockPos * 2 + 3] = chars[3]
                // Advances the holder to the next block
                try {
                    // The holder is passed as both arguments of the advance method, which must
                    // move holder.pos forward or the outer loop never ends.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    args[0] = holder
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = CommonConfigBuilder.resolveClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 3217
                        ) as Class<*>
                        val b1: Byte = 2
                        val b2: Byte = (b1 - 2).toByte()
                        // Index 2 with zero seeds; the target takes two Any parameters.
                        method = type.getMethod(methodName(b1.toInt(), b2, b2), Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed result.size or the
            // String constructor throws.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from the byte table
        private fun methodName(index: Int, sizeSeed: Byte, offsetSeed: Byte): String {
            // With sizeSeed 0, scaled and last are both 0, so one byte is written and the loop
            // returns on its first pass.
            val scaled = sizeSeed * 4
            var value = 68 - index
            var cursor = 4 - offsetSeed * 3
            val table = decodeTable
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            // A null table negates the starting value and moves the cursor one step on before any
            // byte is written.
            if (table == null) {
                value = -value + last
                cursor++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Decoded as ISO-8859-1, so each byte maps to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value = -table!![cursor] + value
                cursor++
            }
        }
    }
}
