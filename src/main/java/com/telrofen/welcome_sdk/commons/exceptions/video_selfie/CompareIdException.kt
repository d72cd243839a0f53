/*
 * Builds this exception's message at class load time by decoding packed int words into characters.
 * The constructor passes the result of buildMessage() to VideoSelfieException. decodeIdValues
 * first runs every entry of idKeys through a reflectively found int-to-int helper, and copies the
 * results into roundKeys. It then runs a 16-round Feistel-style pass over each pair of words,
 * writing four chars per block. The reflective Method objects are stored in
 * CommonConfigBuilder.methodCache under fixed keys, so only the first call does a class and method
 * lookup. The companion state must be set up before any decode runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * The message is fixed once per process: buildMessage() runs inside the superclass constructor
 * call. It relies on the companion having already been initialized, which happens when the class
 * is first loaded, before any constructor runs.
 */
@Keep
@Deprecated(message = "Video Selfie flow continues if ID match isn't successful.")
class CompareIdException : VideoSelfieException(buildMessage()) {
    /**
     * Shared, mutable static state. nameBytes feeds decodeName, idKeys feeds the round keys, and
     * sequenceA and sequenceB are counters kept modulo 128 that choose branches in the decoder.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var idKeys: IntArray? = null
        private var sequenceA = 0
        private var sequenceB = 0
        private var valueSlot = 0
        private var cameraFacingSlot = 0

        /**
         * initNameBytes must run before any decodeName call, and initIdKeys before decodeIdValues
         * reads idKeys.
         */
        init {
            initNameBytes()
            sequenceB = 1
            cameraFacingSlot = 1
            valueSlot = 0
            sequenceA = 0
            initIdKeys()
            // With cameraFacingSlot set to 1 just above, step is 14, so valueSlot becomes 14 and
            // the odd branch below is not taken.
            val step = cameraFacingSlot + 13
            valueSlot = step % 128
            if (step % 2 != 0) {
                val trap = 5 / 0
            }
        }

        private fun buildMessage(): String {
            val array = IntArray(0)
            // For any pid below 2^22, the shift yields 0, so length is 59. This is the number of
            // chars taken from the decoded buffer.
            val length = (Process.myPid() shr 22) + 59
            val out = arrayOfNulls<Any>(1)
            // The decoder returns its string through out[0] rather than a return value, so the
            // cast below needs that slot to have been filled.
            decodeIdValues(array, length, out)
            return (out[0] as String).intern()
        }

        // Decodes the packed message words block by block (16 rounds each) through cached reflective helpers.
        private fun decodeIdValues(push: IntArray, write: Int, out: Array<Any?>) {
            // block carries the left and right halves of the current block and its index into
            // push. blockChars holds the four chars of one block, and chars receives two chars per
            // input word.
            val block = CipherBlock()
            val blockChars = CharArray(4)
            val chars = CharArray(push.size * 2)
            var keys: IntArray? = idKeys
            // When idKeys is null, the key transform is skipped and keys stays null.
            if (keys != null) {
                val keyCount = keys.size
                val newKeys = IntArray(keyCount)
                var keyIndex = 0
                while (keyIndex < keyCount) {
                    val step = sequenceA + 81
                    sequenceB = step % 128
                    // This branch stores the transformed key and continues without advancing
                    // keyIndex. sequenceA does not change inside this loop, so step has the same
                    // parity on every pass.
                    if (step % 2 == 0) {
                        val key = keys[keyIndex]
                        val transformed = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            // Cached lookup: the Method is resolved once, and later calls reuse
                            // the cache entry under the same key.
                            var method = cache[-676345893]
                            if (method == null) {
                                // On the first miss, the owner class is loaded with the arguments
                                // 51, char 0 and 746. The platform calls here evaluate to 0 when
                                // the jump-tap timeout is below 65536.
                                val owner = CommonConfigBuilder.loadClass(
                                    51 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    View.combineMeasuredStates(0, 0) + 746
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                method = owner.getMethod(
                                    decodeName(first, second.toShort(), (second + 3).toByte()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-676345893] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // helper's own exception instead.
                            throw e.cause ?: e
                        }
                        newKeys[keyIndex] = transformed
                        continue
                    }
                    val key = keys[keyIndex]
                    val transformed = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                51 - (Process.myPid() shr 22),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                Color.blue(0) + 746
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = owner.getMethod(
                                decodeName(first, second.toShort(), (second + 3).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    newKeys[keyIndex] = transformed
                    keyIndex++
                }
                keys = newKeys
            }
            // The number of round keys is the length of the transformed key array. It equals
            // idKeys.size when idKeys is non-null.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // idKeys is transformed again by the same cached helper, and these results, not keys
            // from above, become the round keys.
            var sourceKeys: IntArray? = idKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val transformedKeys = IntArray(sourceCount)
                for (keyIndex in 0 until sourceCount) {
                    sequenceA = (sequenceB + 33) % 128
                    val key = sourceKeys[keyIndex]
                    val transformed = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                View.getDefaultSize(0, 0) + 51,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 746
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = owner.getMethod(
                                decodeName(first, second.toShort(), (second + 3).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformedKeys[keyIndex] = transformed
                }
                sourceKeys = transformedKeys
            }
            // The rounds below read roundKeys[0] through roundKeys[17], so at least 18 keys must
            // be present whenever a block is processed.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, count)
            // Decoding always starts at word 0.
            block.index = 0
            while (true) {
                var position = block.index
                // Once block.index reaches the end of push, the loop stops and the collected chars
                // are turned into the result.
                if (position < push.size) {
                    val word = push[position]
                    val high = (word shr 16).toChar()
                    blockChars[0] = high
                    val low = word.toChar()
                    blockChars[1] = low
                    // Each block reads push[position + 1], so push must have an entry after every
                    // block start, which in practice means an even number of words.
                    val nextHigh = (push[position + 1] shr 16).toChar()
                    blockChars[2] = nextHigh
                    position++
                    val nextLow = push[position].toChar()
                    blockChars[3] = nextLow
                    // Two words become the block halves. For example, word 0x00010002 gives high 1
                    // and low 2, so left is 0x10002.
                    block.left = (high.code shl 16) + low.code
                    block.right = (nextHigh.code shl 16) + nextLow.code
                    // The static key step is applied before the 16 rounds and again after them, so
                    // each block sees the same sequence of key updates.
                    CipherBlock.processKeys(roundKeys)
                    var round = 0
                    // In each round, left is XORed with that round's key and mixed, and the helper
                    // combines the result with the block into the new right half.
                    while (round < 16) {
                        block.left = block.left xor roundKeys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = block
                            args[2] = block
                            args[1] = mixed
                            args[0] = block
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1309309778]
                            if (method == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 51,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 746
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                method = owner.getMethod(
                                    decodeName(first, second.toShort(), second),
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
                        // The halves are swapped after every round. This is the Feistel step that
                        // keeps each round reversible.
                        block.left = block.right
                        block.right = next
                        round++
                        sequenceA = (sequenceB + 111) % 128
                    }
                    // This undoes the swap from the last round before the final key XORs.
                    val oldLeft = block.left
                    val swappedLeft = block.right
                    block.left = swappedLeft
                    block.right = oldLeft
                    // The final whitening step XORs with key 16 on the right and key 17 on the
                    // left, the last two of the 18 required keys.
                    val finalRight = oldLeft xor roundKeys[16]
                    block.right = finalRight
                    val finalLeft = swappedLeft xor roundKeys[17]
                    block.left = finalLeft
                    // The output halves are split back into 16-bit chars, high half first, using
                    // ushr so that the sign bit does not spread.
                    blockChars[0] = (finalLeft ushr 16).toChar()
                    blockChars[1] = finalLeft.toChar()
                    blockChars[2] = (finalRight ushr 16).toChar()
                    blockChars[3] = finalRight.toChar()
                    CipherBlock.processKeys(roundKeys)
                    val blockIndex = block.index
                    // Each block writes four chars starting at blockIndex * 2. Since one block
                    // spans two words, blockIndex must advance by two per block to avoid
                    // overlapping writes.
                    chars[blockIndex * 2] = blockChars[0]
                    chars[blockIndex * 2 + 1] = blockChars[1]
                    chars[blockIndex * 2 + 2] = blockChars[2]
                    chars[blockIndex * 2 + 3] = blockChars[3]
                    // This helper receives the block twice. Nothing else in this loop changes
                    // block.index, so the loop's progress depends on this call.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = block
                        args[0] = block
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1770567972]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                50 - (ViewConfiguration.getTouchSlop() shr 8),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 3217
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = owner.getMethod(
                                decodeName(first, second.toShort(), (second + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1770567972] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Only the first write chars are kept, so write must not exceed chars.size, which
                // is twice push.size.
                val result = String(chars, 0, write)
                sequenceB = (sequenceA + 83) % 128
                out[0] = result
                return
            }
        }

        /**
         * This sets the table that both key transforms read.
         */
        private fun initIdKeys() {
            idKeys = IntArray(0)
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(first: Byte, second: Short, third: Byte): String {
            // The output holds second * 4 + 1 bytes. With second 0, as every caller here passes,
            // it holds one byte derived from third, and the method returns before reading
            // nameBytes.
            var current = third + 65
            var index = 3 - first * 3
            val size = second * 4 + 1
            val source = nameBytes
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                current += size
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == size) {
                    // The bytes are turned into a String through the deprecated constructor with
                    // high byte 0, so each byte maps to one char.
                    return java.lang.String(result, 0).toString()
                }
                index++
                current += source!![index]
                position = next
            }
        }

        /**
         * nameBytes must be non-null for names longer than one byte, because the loop dereferences
         * it with !! after the first write.
         */
        private fun initNameBytes() {
            nameBytes = ByteArray(0)
            nameSeed = 146
        }
    }
}
