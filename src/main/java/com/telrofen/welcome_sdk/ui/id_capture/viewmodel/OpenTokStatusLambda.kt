/*
 * Supplies the id-capture view model with the OpenTok session-initialisation result and holds a
 * static routine that decodes encoded strings. The suspend invoke reads from the view model's
 * binder, while the companion object's decrypt turns a char string into readable text. Decrypt
 * processes the input two chars at a time through sixteen rounds, each calling a cipher method
 * found by reflection and cached in CommonConfigBuilder.reflectionCache. The companion's static
 * init must run first, because it fills decodeTable and resets the counters and the four key chars
 * that decrypt reads.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexState
import com.telrofen.welcome_sdk.commons.OpenTokBinder

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t

internal class OpenTokStatusLambda(private val viewModel: IdCaptureViewModel) {
    /**
     * Ignores the scope argument and returns what t() yields for the binder's
     * sessionInitResults().
     */
    suspend operator fun invoke(manager: CoroutineScope): OpenTokBinder.OpenTokSessionInitResult {
        // cycleG is never changed in the shown code, so this always stores (0 + 25) % 128 = 25.
        cycleH = (cycleG + 25) % 128
        return viewModel.openTokBinder.sessionInitResults().t()
    }

    companion object {
        /**
         * The cycle counters are only rewritten modulo 128; the parity of cycleB is the only one
         * read, and it decides whether decrypt throws.
         */
        private var cycleA: Int = 0
        private var cycleB: Int = 1
        private var cycleG: Int = 0
        private var cycleH: Int = 1
        private var decodeSeed: Int = 0
        private var decodeTable: ByteArray? = null
        /**
         * These four chars feed every cipher round: keyC and keyA are mixed into the shifted
         * halves, while keyD and keyB go straight to the reflected method.
         */
        private var keyA: Char = 29041.toChar()
        private var keyB: Char = 30788.toChar()
        private var keyC: Char = 63193.toChar()
        private var keyD: Char = 16523.toChar()

        /**
         * Sets every static field again after its initializer, so the companion starts from a
         * known state before any decrypt call.
         */
        init {
            initDecodeTables()
            cycleA = 0
            cycleB = 1
            cycleG = 0
            cycleH = 1
            keyA = 29041.toChar()
            keyB = 30788.toChar()
            keyC = 63193.toChar()
            keyD = 16523.toChar()
        }

        /**
         * Runs before the counters are reset in init; decodeName later indexes into this table.
         */
        @JvmStatic
        private fun initDecodeTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 28
        }

        // Builds a reflected method name from the decode table.
        @JvmStatic
        private fun decodeName(data: Byte, offset: Int, key: Byte): String {
            // The output holds data * 4 + 1 bytes; with data 0 the loop writes one byte and
            // returns before any table read.
            val last = data * 4
            val table = decodeTable
            var index = 4 - offset * 4
            var value = key * 6 + 108
            val output = ByteArray(last + 1)
            var position = -1
            // A null table only moves the start value and index; the loop still dereferences the
            // table if more than one byte is needed.
            if (table == null) {
                value -= index
                index++
            }
            while (true) {
                position++
                output[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the low half of a char (high byte 0).
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next table entry.
                val step = table!![index]
                index++
                value -= step
            }
        }

        // Decodes an obfuscated string pairwise through reflected cipher rounds and stores it in result[0].
        @JvmStatic
        private fun decrypt(encoded: String?, length: Int, result: Array<Any?>) {
            // Starting from cycleB 1 gives 98, which is even, so the first call goes on; cycleB
            // then becomes (98 + 17) % 128 = 115.
            val counter = cycleB + 97
            cycleA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            var chars: CharArray? = null
            if (encoded != null) {
                chars = encoded.toCharArray()
                cycleB = (cycleA + 17) % 128
            }
            val state = IndexState()
            // A null encoded string leaves chars null, so the !! here throws NullPointerException.
            val output = CharArray(chars!!.size)
            state.index = 0
            val pair = CharArray(2)
            // Only the reflected call at the end of the loop can move state.index, so the loop
            // depends on it to stop; reading start + 1 needs an even char count.
            while (state.index < chars.size) {
                cycleA = (cycleB + 75) % 128
                val start = state.index
                pair[0] = chars[start]
                pair[1] = chars[start + 1]
                var sum = 58224
                // Each round first rebuilds the right char from the left one, then the left from
                // the new right, and lowers sum by 40503 afterwards.
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The long xor is cut to 16 bits by toInt().toChar(), so the added key term
                    // always lies between 0 and 65535.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKeyD = keyD
                    val cache = CommonConfigBuilder.reflectionCache
                    val decodedRight = try {
                        // On the first miss the class is loaded, the method name built with
                        // decodeName and the Method cached under this key, so later rounds skip
                        // reflection.
                        var method = cache.get(450110991)
                        if (method == null) {
                            val cipherClass = CommonConfigBuilder.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                    (ExpandableListView.getPackedPositionChild(0L) + 26630).toChar(),
                                    SystemClock.uptimeMillis().compareTo(0L) + 3084) as Class<*>
                            method = cipherClass.getMethod(
                                    decodeName(0, 0, 0),
                                    Int::class.java,
                                    Int::class.java,
                                    Int::class.java,
                                    Int::class.java
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, roundKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the cipher method's own exception instead
                        // of the reflection wrapper around it.
                        throw e.cause ?: e
                    }
                    pair[1] = decodedRight
                    val leftAgain = pair[0]
                    val mixedRight = (decodedRight.code + sum) xor
                            ((decodedRight.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = decodedRight.code ushr 5
                    val roundKeyB = keyB
                    val decodedLeft = try {
                        var method = cache.get(450110991)
                        if (method == null) {
                            val cipherClass = CommonConfigBuilder.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 37,
                                    (Color.blue(0) + 26629).toChar(),
                                    3085 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                            method = cipherClass.getMethod(
                                    decodeName(0, 0, 0),
                                    Int::class.java,
                                    Int::class.java,
                                    Int::class.java,
                                    Int::class.java
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, leftAgain.code, mixedRight, shiftedRight, roundKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves of a round use the same cached method and differ only in their
                    // inputs and key.
                    pair[0] = decodedLeft
                    sum -= 40503
                }
                val position = state.index
                output[position] = pair[0]
                output[position + 1] = pair[1]
                // This second method, cached under its own key, receives the IndexState as both
                // arguments after each pair is stored.
                try {
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val cipherClass = CommonConfigBuilder.loadClass(TextUtils.indexOf("", "", 0) + 37,
                                (26629 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                Color.blue(0) + 3085) as Class<*>
                        method = cipherClass.getMethod(
                                decodeName(0, 0, 1),
                                Any::class.java,
                                Any::class.java
                        )
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer form the result, which goes back
            // to the caller through the array.
            result[0] = String(output, 0, length)
        }
    }
}
