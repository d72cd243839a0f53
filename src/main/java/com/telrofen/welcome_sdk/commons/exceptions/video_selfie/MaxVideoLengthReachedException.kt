/*
 * Defines an exception whose message is produced by a block decoder each time an instance is
 * constructed. The companion's initializer fills index_stringData, keySeed and indexTable and
 * resets the stateA and stateB counters. initialMessage then passes decodeBuffer a packed int
 * array and an output length. decodeBuffer turns indexTable into round keys through a reflective
 * int-to-int method, splits each pair of ints into two 32-bit halves, runs up to 16 mixing rounds
 * with the keys and CipherState.roundFunction, and writes four chars per block. Reflective methods
 * are found by class id and a name from decodeName, then cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CipherState

import java.lang.reflect.Method

@Keep
class MaxVideoLengthReachedException : Exception(initialMessage()) {
    companion object {
        /**
         * Source bytes for decodeName; init_stringData leaves it empty.
         */
        private var index_stringData: ByteArray? = null
        /**
         * Ends as 143; its low bits choose decodeName arguments: 143 and 3 is 3, and 143 and 1 is
         * 1.
         */
        private var keySeed: Int = 0
        /**
         * Packed source of the round keys; decodeBuffer unpacks it entry by entry before copying
         * it into keys.
         */
        private var indexTable: IntArray? = null
        /**
         * Counters kept mod 128 and stepped by fixed amounts inside decodeBuffer; branches follow
         * their parity, and the values persist between calls.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var index: Int = 0
        private var step: Int = 0

        /**
         * Runs when the companion is first touched, which happens before the constructor can call
         * initialMessage, so the table and name data are set before decoding.
         */
        init {
            decodeInitialize()
        }

        /**
         * keySeed is zeroed and then overwritten with 143 by init_stringData; the counters are
         * reset and the table is loaded, and next is 1 + 59 = 60, so index becomes 60.
         */
        private fun decodeInitialize(): Unit {
            keySeed = 0
            init_stringData()
            stateA = 0
            stateB = 1
            index = 0
            step = 1
            init_table()
            val next = step + 59
            index = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Installs an empty table, so keys starts with no entries.
         */
        private fun init_table(): Unit {
            this.indexTable = IntArray(0)
        }

        /**
         * Installs an empty index_stringData and sets keySeed to 143.
         */
        private fun init_stringData(): Unit {
            this.index_stringData = ByteArray(0)
            this.keySeed = 143
        }

        /**
         * Builds the constructor's message by passing the packed ints and an output length to
         * decodeBuffer, then interning the String it leaves in result[0].
         */
        private fun initialMessage(): String {
            val data = intArrayOf()
            // outputLength is the number of chars taken from the front of the decoded buffer:
            // View.resolveSize(0, 0) plus 73.
            val length = View.resolveSize(0, 0) + 73
            val result = arrayOfNulls<Any>(1)
            decodeBuffer(data, length, result)
            return (result[0] as String).intern()
        }

        // Deciphers the packed message blocks with the key table, using methods resolved reflectively.
        private fun decodeBuffer(data: IntArray, outputLength: Int, result: Array<Any?>) {
            // state holds the two 32-bit halves and the block index that the reflective calls read
            // and update.
            val state = CipherState()
            val block = CharArray(4)
            // Two chars per input int, since each int carries two 16-bit halves.
            val output = CharArray(data.size * 2)
            var table = indexTable
            // First pass: each entry goes through the reflective int-to-int method into a new
            // array, but after this block only table's size is used.
            if (table != null) {
                val size = table.size
                val unpacked = IntArray(size)
                stateB = (stateA + 61) % 128
                for (i in 0 until size) {
                    val entry = table[i]
                    val value: Int
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(51 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    746 - TextUtils.getTrimmedLength("")) as Class<*>
                            // keySeed is 143, so b is 3 and lengthKey is 0, and decodeName(3, 0,
                            // -1) returns a one-byte name.
                            val b = (keySeed and 3).toByte()
                            val b1 = (b - 3).toByte()
                            method = type.getMethod(decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType)
                            cache.put(-676345893, method)
                        }
                        // Static call with the packed entry; the Int it returns is the unpacked
                        // key.
                        value = (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[i] = value
                }
                table = unpacked
            }
            // keys needs at least 18 entries for the keys[16] and keys[17] XORs that follow the
            // rounds.
            val length = table!!.size
            val keys = IntArray(length)
            // Second pass over indexTable with the same cached method; this result, not table, is
            // what gets copied into keys.
            var source = indexTable
            if (source != null) {
                val size = source.size
                val unpacked = IntArray(size)
                for (i in 0 until size) {
                    val entry = source[i]
                    val value: Int
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(android.os.Process.getGidForName("") + 52,
                                    Color.green(0).toChar(), TextUtils.indexOf("", '0', 0, 0) + 747) as Class<*>
                            val b = (keySeed and 3).toByte()
                            val b1 = (b - 3).toByte()
                            method = type.getMethod(decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType)
                            cache.put(-676345893, method)
                        }
                        value = (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[i] = value
                }
                source = unpacked
            }
            // length equals source's size, since both passes map indexTable one to one.
            System.arraycopy(source, 0, keys, 0, length)

            state.index = 0
            // Each block reads data[i] and data[i + 1] and writes output[2i] to output[2i + 3], so
            // data[i + 1] must exist for every index visited; the loop ends only if the reflective
            // call at the end advances state.index.
            while (state.index < data.size) {
                stateB = (stateA + 77) % 128
                var position = state.index
                val word = data[position]
                // shr 16 followed by toChar keeps bits 16 to 31; the sign-extended bits are
                // dropped by the 16-bit narrowing.
                val c = (word shr 16).toChar()
                block[0] = c
                val c1 = word.toChar()
                block[1] = c1
                val c2 = (data[position + 1] shr 16).toChar()
                block[2] = c2
                position++
                val c3 = data[position].toChar()
                block[3] = c3
                // Reassembles the halves: for the word 0x00410042, c is 0x41 and c1 is 0x42, so
                // left is (0x41 shl 16) + 0x42 = 0x00410042.
                state.left = (c.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                // keys goes through CipherState.reverseKeys before the rounds and again after the
                // block, in the same way for every block.
                CipherState.reverseKeys(keys)
                var round = 0
                // Each round XORs left with keys[round], mixes it through
                // CipherState.roundFunction and the reflective method, then moves right into left
                // and the result into right.
                while (round < 16) {
                    val branch = stateB + 101
                    stateA = branch % 128
                    if (branch % 2 != 0) {
                        state.left = state.left xor keys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val value: Int
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1309309778)
                            if (method == null) {
                                val type = CommonConfigBuilder.loadClass(TextUtils.indexOf("", "") + 51,
                                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        746 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = type.getMethod(decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                cache.put(-1309309778, method)
                            }
                            value = (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round += 44
                        continue
                    }
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1309309778)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 51,
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    746 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = type.getMethod(decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache.put(-1309309778, method)
                        }
                        // The reflective method receives the state and the mixed value; its Int
                        // result becomes the new right half.
                        value = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                // Undoes the last round's swap, then XORs the halves with keys[16] and keys[17].
                val previousLeft = state.left
                val swapped = state.right
                state.left = swapped
                state.right = previousLeft
                val newRight = previousLeft xor keys[16]
                state.right = newRight
                val newLeft = swapped xor keys[17]
                state.left = newLeft
                // ushr splits each half back into two 16-bit chars, the reverse of the unpacking
                // above.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reverseKeys(keys)
                val outIndex = state.index
                // Block i fills output[2i] through output[2i + 3]; with data.size * 2 slots this
                // stays in range whenever data[i + 1] exists.
                output[outIndex * 2] = block[0]
                output[outIndex * 2 + 1] = block[1]
                output[outIndex * 2 + 2] = block[2]
                output[outIndex * 2 + 3] = block[3]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1770567972)
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(50
                                - (ViewConfiguration.getPressedStateDuration() shr 16),
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3217) as Class<*>
                        // 143 and 1 is 1, so b is 1 and lengthKey is 0, and decodeName returns a
                        // one-byte name.
                        val b = (1 and keySeed).toByte()
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                Any::class.java, Any::class.java)
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are kept; building the String needs outputLength
            // no larger than output.size.
            result[0] = String(output, 0, outputLength)
        }

        // Builds a reflective method name from index_stringData.
        private fun decodeName(base: Int, lengthKey: Short, start: Short): String {
            // The name length is 1 - 3 * lengthKey: 0 gives one byte, and -3 gives ten.
            val size = 1 - lengthKey * 3
            // position is incremented before each read, so the first byte read is data[start + 5];
            // a start of -4 begins at data[1].
            var position = start + 4
            val data = index_stringData
            // The first byte is base + 65, so base 3 gives 68.
            var current = base + 65
            val bytes = ByteArray(size)
            var i = 0
            // Without data, the starting value becomes size - position.
            if (data == null) {
                current = size + -position
            }
            while (true) {
                position++
                bytes[i] = current.toByte()
                // Every call in this class passes lengthKey 0, so it returns here after one byte
                // without indexing index_stringData.
                if (++i == size) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each next byte is the previous value minus a data byte, narrowed to 8 bits when
                // stored.
                current += -data!![position]
            }
        }
    }

}
