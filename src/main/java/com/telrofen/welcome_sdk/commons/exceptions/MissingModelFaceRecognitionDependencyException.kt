/*
 * Builds this exception's message at construction time by running a pair cipher over a character
 * grid, followed by a per-character XOR. The grid characters and the grid width are first passed
 * through a static method that is loaded by reflection. Further reflective calls find where each
 * pair of characters sits in the grid. Every reflected Method is stored in
 * CommonConfigBuilder.methodCache under an integer key, so it is looked up only when that key is
 * missing. The companion's static init must fill the name bytes and the grid before decode runs,
 * and the flow counters it sets decide whether decode throws.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import java.lang.reflect.Method

@Keep
class MissingModelFaceRecognitionDependencyException : RuntimeException(buildMessage()) {

    /**
     * buildMessage is the argument to the RuntimeException constructor, so the message is decoded
     * again for every instance; only the Method lookups are cached.
     */
    companion object {
        /**
         * initNames sets these; methodName reads nameBytes when it builds a name longer than one
         * character.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        /**
         * initTable sets these; decode maps each table character and tableWidth through the
         * reflected mapper to get the grid and its width.
         */
        private var table: CharArray? = null
        private var tableWidth = '\u0000'
        /**
         * These counters stay in 0..127 and are updated at several points in decode; its entry
         * check throws NullPointerException whenever flowStep + 39 is odd.
         */
        private var flowState = 0
        private var flowStep = 0
        private var initState = 0
        private var initStep = 0

        /**
         * With initStep set to 1 just above, step is 72 and initState becomes 72; 72 is even, so
         * class loading does not throw here.
         */
        init {
            initNames()
            flowState = 0
            flowStep = 1
            initState = 0
            initStep = 1
            initTable()
            val step = initStep + 71
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Passes a length, an empty source and a shift byte to decode and takes the text from the
         * result slot; intern makes equal messages share one String instance.
         */
        private fun buildMessage(): String {
            val length = 208 - Color.blue(0)
            // The pid's bits above 22 are subtracted from 73, and toByte keeps only the low 8 bits
            // of the result.
            val shift = (73 - (Process.myPid() shr 22)).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(length, "", shift, result)
            return (result[0] as String).intern()
        }

        internal fun initTable() {
            table = charArrayOf()
            tableWidth = '\u599d'
        }

        // Decodes the message with a pair cipher over a character grid of the given width.
        private fun decode(length: Int, source: String, shift: Byte, result: Array<Any?>) {
            // On the first call flowStep is 1, so entry is 40, flowState becomes 40, and the
            // parity check passes.
            val entry = flowStep + 39
            flowState = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val input = source.toCharArray()
            val state = PairCipherState()
            var alphabet = table
            // Each grid character first passes through a reflectively loaded mapper.
            if (alphabet != null) {
                // The mapped copy replaces table only inside this call, and the companion's table
                // is left unchanged.
                val mapped = CharArray(alphabet.size)
                for (i in alphabet.indices) {
                    mapped[i] = try {
                        val args = arrayOf<Any?>(alphabet[i].code)
                        val cache = CommonConfigBuilder.methodCache
                        // Key 136519697 is shared with the width lookup below, so whichever runs
                        // first stores the Method that the other then reuses.
                        var method = cache[136519697]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // The first argument is 47 plus the sign of AudioTrack.getMinVolume():
                            // 48 if positive, 47 if zero, 46 if negative.
                            val owner = CommonConfigBuilder.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 47,
                                Color.green(0).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2718
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            // Because lengthSeed is 0, methodName builds a one-character name
                            // without reading nameBytes.
                            method = owner.getMethod(methodName(first, second, (second - 1).toShort()), Int::class.java)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }
            // The grid width is tableWidth sent through the same single-Int mapper, and its char
            // code is taken as the width.
            val width = try {
                val args = arrayOf<Any?>(tableWidth.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        47 - TextUtils.getOffsetAfter("", 0),
                        (Process.myPid() shr 22).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 2718
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    method = owner.getMethod(methodName(first, second, (second - 1).toShort()), Int::class.java)
                    cache[136519697] = method
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // For an odd length the last character has no partner and is only shifted; for
            // example, with a length of 7 pairEnd is 6, output[6] gets input[6] minus shift, and
            // pairs cover indices 0 to 5.
            val output = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when there is at least one full pair.
            if (pairEnd > 1) {
                val step = flowState + 115
                flowStep = step % 128
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = input[index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // When both characters of a pair are equal, they are not looked up in the
                    // grid; each one is just shifted down by shift.
                    if (first == second) {
                        output[index] = (first.code - shift).toChar()
                        output[index + 1] = (second.code - shift).toChar()
                    } else {
                        // Locates both characters in the grid.
                        val located = try {
                            // The same state object fills twelve of the argument slots, with width
                            // between them; after the call, decode reads the rows and columns from
                            // state.
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-249127856]
                            if (method == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    TextUtils.getTrimmedLength("") + 50,
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    3217 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val firstSeed: Byte = 0
                                val secondSeed = firstSeed
                                val name = methodName(firstSeed, secondSeed, (secondSeed - 1).toShort())
                                val intType = Int::class.java
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                                method = owner.getMethod(name, *types)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same-column case: the first output comes from the position returned by
                        // the reflected call, and the second comes from secondRow * width +
                        // secondColumn; for example, with a width of 5, row 2 and column 3 give
                        // index 13.
                        if (located == secondColumn) {
                            val position = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[348145677]
                                if (method == null) {
                                    val owner = CommonConfigBuilder.loadClass(
                                        74 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        View.resolveSize(0, 0).toChar(),
                                        145 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    ) as Class<*>
                                    val intType = Int::class.java
                                    val types = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = owner.getMethod("", *types)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val current = state.index
                            output[current] = alphabet!![position]
                            output[current + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same-row case: each column moves one step left and wraps around;
                            // with a width of 5, column 0 becomes (0 + 5 − 1) % 5 = 4.
                            if (firstRow == secondRow) {
                                flowState = (flowStep + 121) % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val shiftedSecondColumn = state.secondColumn
                                val current = state.index
                                output[current] = alphabet!![firstRow * width + firstColumn]
                                output[current + 1] = alphabet[secondRow * width + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * width + state.firstColumn
                                val current = state.index
                                output[current] = alphabet!![firstRow * width + secondColumn]
                                output[current + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    // The index moves by two, so only even indices below pairEnd start a pair.
                    state.index += 2
                }
            }
            // Every character, including an odd leftover, is XORed with 0x359a after the pair
            // pass.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            // The text goes back to the caller through the one-element array, not through a return
            // value.
            result[0] = String(output)
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(base: Byte, lengthSeed: Byte, offset: Short): String {
            // The first byte is base * 2 + 102, and each later byte subtracts nameBytes[index] as
            // index moves up from offset + 4; size is 1 − lengthSeed × 4, so a lengthSeed of 0
            // returns after one byte. If nameBytes is null, the first byte becomes size minus
            // index instead.
            var index = offset + 4
            val data = nameBytes
            var value = base * 2 + 102
            val size = 1 - lengthSeed * 4
            val out = ByteArray(size)
            if (data == null) {
                value = size + -index
            }
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == size) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += -data!![index]
                pos = next
            }
        }

        /**
         * nameKey is set here, but neither decode nor methodName reads it.
         */
        internal fun initNames() {
            nameBytes = byteArrayOf()
            nameKey = 50
        }
    }
}
