/*
 * Wraps DynamicFormsViewModel.onDatePickerOkButtonClicked as a bound two-argument function
 * reference, so a date-picker OK handler can be passed around as a Function2 value. The
 * reference's name and signature strings are not literals. entryName and entrySignature build them
 * when the object is constructed, through decodeString, which writes its result into a one-slot
 * output array. decodeString resolves helper methods by reflection, memoizes them in
 * CommonConfigBuilder.methodCache under integer keys, and converts the input two characters at a
 * time against a square key table. The companion's cursor fields are shared counters; the invoke
 * methods and decodeString advance them as a side effect, and some branches are picked by their
 * parity.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 tells FunctionReferenceImpl the target takes two parameters, the receiver is the bound
 * view model instance, and the trailing 0 is the flags argument.
 */
internal class DatePickerOkFunction(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        DynamicFormsViewModel::class.java,
        entryName(),
        DatePickerOkFunction.entrySignature(), 0
    ),
    Function2<Any?, Any?, Any?> {

    /**
     * Generic Function2 entry point: casts the untyped arguments to String and Long? and delegates
     * to the typed overload, then returns Unit. A first argument that is not a String, or is null,
     * fails the cast before the view model is reached.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The modulo keeps both cursors within 0..127; they do not affect the returned value.
        cursorD = (cursorC + 107) % 128
        invoke(p1 as String, p2 as Long?)
        val unit = Unit
        cursorC = (cursorD + 35) % 128
        return unit
    }

    fun invoke(p1: String, p2: Long?) {
        // The parity of cursorC + 83 picks the path. For example, with cursorC at 0 the sum is 83,
        // which is odd, so the if-block is skipped and cursorD becomes 83.
        val value = cursorC + 83
        cursorD = value % 128
        if (value % 2 == 0) {
            (receiver as DynamicFormsViewModel).onDatePickerOkButtonClicked(p1, p2)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onDatePickerOkButtonClicked(p1, p2)
        // cursorC advances only after the call, so it is left unchanged if the view model throws.
        cursorC = (cursorD + 125) % 128
    }

    companion object {

        /**
         * Byte table read by decodeName. init sets it to an empty array, so it is non-null once
         * the class is loaded.
         */
        private var keyTable: ByteArray? = null

        private var keySeed: Int = 0
        /**
         * Rolling counters kept in 0..127 by mod 128. decodeString advances cursorA and cursorB,
         * and the invoke methods advance cursorC and cursorD.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var cursorC: Int = 0
        private var cursorD: Int = 1
        /**
         * Key characters for decodeString. Each one is passed through a reflected method before
         * use, and an empty array gives an empty mapped table.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected char method to produce the width of the key square.
         */
        private var sentinelChar: Char = '\u599d'

        /**
         * Builds the name string passed to FunctionReferenceImpl. The length and key byte come
         * from ViewConfiguration values, and the decoded String is interned.
         */
        private fun entryName(): String {
            val outString = arrayOfNulls<Any>(1)
            // Shifting right by 16 drops the low bits; for example, a velocity of 8000 contributes
            // 0, leaving 27.
            val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 27
            val bh = (34 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
            decodeString(lookupKey, "", bh, outString)
            return (outString[0] as String).intern()
        }

        private fun entrySignature(): String {
            val outString = arrayOfNulls<Any>(1)
            val length = 63 - TextUtils.lastIndexOf("", '0', 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The sign of elapsedRealtimeNanos (-1, 0 or 1) is subtracted from 94, so a positive
            // clock gives 93.
            val bh = (94 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
            decodeString(length, "", bh, outString)
            return (outString[0] as String).intern()
        }

        /**
         * Companion initialization runs when the class is first loaded, so keyTable is set before
         * any constructor call reaches entryName.
         */
        init {
            keyTable = ByteArray(0)
            keySeed = 131
        }

        // Decodes an obfuscated string into out[0]; character pairs are looked up in a key square of the reflected width.
        private fun decodeString(length: Int, encoded: String, bh: Byte, out: Array<Any?>) {
            // The key byte is widened to Int for the shift and subtract steps below.
            val bb = bh.toInt()
            var err: Throwable? = null
            // The do-while(false) labelled sb gives a single exit for reflection failures.
            // break@sb leaves the block with err set, while success returns from inside it.
            sb@ do {
                cursorB = (cursorA + 7) % 128
                val chars = encoded.toCharArray()
                // config carries the current position and the pair's characters. It is handed to
                // the reflected helpers, and its row and column fields are read afterwards.
                val config = CipherState()
                var decoded: CharArray? = encodedChars
                // Each key char is mapped into a fresh array, so encodedChars itself is left
                // unchanged.
                if (decoded != null) {
                    val size = decoded.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        val c = decoded[i]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = CommonConfigBuilder.methodCache
                            // Looked-up methods are memoized under a fixed key, so resolveClass
                            // and getMethod run only on the first miss. The width lookup below
                            // reuses the same key and method.
                            var method = cache[136519697]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 47,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    Color.green(0) + 2718
                                ) as Class<*>
                                method = owner.getMethod(decodeName(0, 1, 0), Int::class.java)
                                cache.put(136519697, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            // Any failure, including an exception raised inside the reflected
                            // call, is recorded here, and the code after the loop rethrows it.
                            err = t
                            break@sb
                        }
                        mapped[i] = mappedChar
                    }
                    decoded = mapped
                }

                val keyWidth = try {
                    val args = arrayOf<Any?>(sentinelChar.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[136519697]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 46,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            Color.red(0) + 2718
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 1, 0), Int::class.java)
                        cache.put(136519697, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    err = t
                    break@sb
                }
                // width is both the row length and the modulus for column shifts. Index row *
                // width + column reaches up to width * width - 1, so the mapped table needs that
                // many entries.
                val width = keyWidth.code

                val result = CharArray(length)
                val end: Int
                // An odd length leaves one char without a partner, so end marks where pairing
                // stops.
                if (length % 2 != 0) {
                    val counter = cursorB + 83
                    cursorA = counter % 128
                    if (counter % 2 != 0) {
                        end = length + 25
                        result[end] = (chars[end].code shr bb).toChar()
                    } else {
                        end = length - 1
                        // The unpaired last char is shifted down by bb; for example, code 100 with
                        // bb 3 becomes 97.
                        result[end] = (chars[end].code - bb).toChar()
                    }
                } else {
                    // Even lengths are paired all the way to the end.
                    end = length
                }

                // Fewer than two chars means there are no pairs, so the pair loop is skipped.
                if (end > 1) {
                    cursorA = (cursorB + 23) % 128
                    config.position = 0
                    while (true) {
                        // position advances by two per pass and is kept in config so the helpers
                        // can see it.
                        val position = config.position
                        if (position >= end) {
                            break
                        }
                        var counter = (cursorB + 37) % 128
                        cursorA = counter
                        val first = chars[position]
                        config.firstChar = first
                        val second = chars[position + 1]
                        config.secondChar = second
                        if (first == second) {
                            counter += 119
                            cursorB = counter % 128
                            if (counter % 2 == 0) {
                                result[position] = (first.code ushr bb).toChar()
                                result[position shl 1] = (second.code * bb).toChar()
                            } else {
                                // Two equal chars are not looked up in the square; each one is
                                // shifted down by bb instead.
                                result[position] = (first.code - bb).toChar()
                                result[position + 1] = (second.code - bb).toChar()
                            }
                        } else {
                            // The reflected helper returns a column, which is compared with
                            // config.secondColumn to choose between the same-column, same-row and
                            // rectangle cases.
                            val firstColumn = try {
                                val args = arrayOf<Any?>(
                                    config, config, width, config, config, width,
                                    config, config, width, config, config, width, config
                                )
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-249127856]
                                if (method == null) {
                                    val nameLength = 50 - View.MeasureSpec.getSize(0)
                                    val flag = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val owner = CommonConfigBuilder.resolveClass(
                                        nameLength, flag,
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3216
                                    ) as Class<*>
                                    val methodName = decodeName(0, 0, 0)
                                    method = owner.getMethod(
                                        methodName,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                    cache.put(-249127856, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                err = t
                                break@sb
                            }
                            val secondColumn = config.secondColumn
                            if (firstColumn == secondColumn) {
                                cursorB = (cursorA + 19) % 128
                                val index = try {
                                    val args = arrayOf<Any?>(
                                        config, config, width, width, config, config,
                                        width, width, config, width, config
                                    )
                                    val cache = CommonConfigBuilder.methodCache
                                    var method = cache[348145677]
                                    if (method == null) {
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val nameLength = 75 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                        val flag = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val owner = CommonConfigBuilder.resolveClass(
                                            nameLength, flag,
                                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 144
                                        ) as Class<*>
                                        method = owner.getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                        cache.put(348145677, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (t: Throwable) {
                                    err = t
                                    break@sb
                                }
                                // The second output char is read straight from the square at the
                                // second char's row and column; for example, row 2, column 3 with
                                // width 5 gives index 13.
                                val idxB = config.secondRow * width + config.secondColumn
                                val start = config.position
                                result[start] = decoded!![index]
                                result[start + 1] = decoded!![idxB]
                            } else {
                                val firstRow = config.firstRow
                                val secondRow = config.secondRow
                                if (firstRow == secondRow) {
                                    // In the same row, each char takes its left neighbour and
                                    // wraps around. Adding width - 1 before the modulo avoids a
                                    // negative column; for example, column 0 with width 5 becomes
                                    // (0 + 4) % 5 = 4. The shifted columns are written back to
                                    // config.
                                    config.firstColumn = (config.firstColumn + width - 1) % width
                                    val shiftedFirst = config.firstColumn
                                    config.secondColumn = (secondColumn + width - 1) % width
                                    val shiftedSecond = config.secondColumn
                                    val start = config.position
                                    result[start] = decoded!![firstRow * width + shiftedFirst]
                                    result[start + 1] = decoded!![secondRow * width + shiftedSecond]
                                    cursorA = (cursorB + 85) % 128
                                } else {
                                    // With different rows and columns, each char takes the entry
                                    // in its own row and the other char's column.
                                    val idxB = secondRow * width + config.firstColumn
                                    val start = config.position
                                    result[start] = decoded!![firstRow * width + secondColumn]
                                    result[start + 1] = decoded!![idxB]
                                }
                            }
                        }
                        // The position moves by two in every case, equal pairs included, so each
                        // pair is consumed exactly once.
                        config.position += 2
                    }
                }

                var i = 0
                while (i < length) {
                    // Every slot up to length is XORed with the same constant, the unpaired last
                    // char included; XOR with a fixed value is its own inverse.
                    result[i] = (result[i].code xor 0x359a).toChar()
                    i++
                }
                // The decoded text goes to out[0], and the return skips the error path below.
                out[0] = String(result)
                return
            } while (false)
            // This is reached only through break@sb, so err is set. The cause is thrown when
            // present, so callers see the helper's own exception rather than the reflective
            // wrapper.
            val error = err!!
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Builds a string of 1 - 2b bytes, starting from idx and subtracting successive keyTable
         * entries. For example, with b 0 the buffer holds one byte, n is 0, and the loop writes
         * buf[0] and returns on its first pass without reading the table.
         */
        private fun decodeName(b: Byte, s: Short, s1: Short): String {
            val out = b * 2
            var offset = 4 - s1 * 4
            var idx = s * 2 + 102
            val keyTable = keyTable
            val buf = ByteArray(1 - out)
            val n = 0 - out
            var i = 0

            // When keyTable is null, the start value and offset are adjusted first. After init the
            // table is non-null, so this branch is skipped.
            if (keyTable == null) {
                idx += -offset
                offset++
            }

            while (true) {
                buf[i] = idx.toByte()
                if (i == n) {
                    // ISO_8859_1 maps each byte to one char, so the string has as many chars as
                    // the buffer has bytes.
                    return String(buf, Charsets.ISO_8859_1)
                }
                i++
                idx += -keyTable!![offset]
                offset++
            }
        }
    }
}
