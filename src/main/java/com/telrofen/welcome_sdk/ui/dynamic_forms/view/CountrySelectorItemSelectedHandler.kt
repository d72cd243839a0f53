/*
 * Adapts a two-argument call into DynamicFormsViewModel.onCountrySelectorItemSelected on a bound
 * view model, as a Kotlin function reference object that can be passed wherever a Function2 is
 * expected. The generic invoke casts its arguments to String and CountryUiState and hands them to
 * the typed invoke, which calls the view model. The companion holds shared static state: a
 * character table, a byte source and wrap-around counters, all set in its init block when the
 * class is initialized. decodeString produces the name and signature strings given to the
 * superclass by mapping characters through reflectively found static methods, then rotating,
 * optionally reversing and shifting them. decodeName assembles reflective member names from the
 * byte source.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes FunctionReferenceImpl its arity 2, the bound receiver, DynamicFormsViewModel as owner,
 * then the name and signature strings built by the two run blocks, and 0 as the flags value.
 */
internal class CountrySelectorItemSelectedHandler(
    viewModel: Any?
) : FunctionReferenceImpl(
    2,
    viewModel,
    DynamicFormsViewModel::class.java,
    run {
        /**
         * decodeString returns nothing and writes its result into the single slot of this holder,
         * so the cast below depends on it having stored a String there.
         */
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        (out[0] as String).intern()
    },
    0
), Function2<Any?, Any?, Any?> {
    // Casting p1 to String and p2 to CountryUiState throws ClassCastException if a caller passes
    // other types, so this entry point is only correct for the selector's (String, CountryUiState)
    // callback shape.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounterResult = (invokeCounter + 19) % 128
        invoke(p1 as String, p2 as FormsCountrySelectorUiState.CountryUiState)
        val unit = Unit
        val i = invokeCounter + 73
        invokeCounterResult = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    // receiver is the viewModel given to the constructor; if it is not a DynamicFormsViewModel the
    // cast throws ClassCastException before the view model is reached.
    fun invoke(p1: String, p2: FormsCountrySelectorUiState.CountryUiState) {
        val i = invokeCounterResult + 107
        invokeCounter = i % 128
        if (i % 2 != 0) {
            (receiver as DynamicFormsViewModel).onCountrySelectorItemSelected(p1, p2)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onCountrySelectorItemSelected(p1, p2)
    }

    companion object {
        /**
         * Byte source that decodeName reads from, starting at index s * 3 + 4; set by
         * initCodeBytes.
         */
        private var codeBytes: ByteArray? = null
        private var codeSeed = 0
        /**
         * Each counter update stores (other counter + constant) % 128, so for non-negative
         * starting values the counters stay within 0..127.
         */
        private var decodeCounter = 0
        private var decodeCounterResult = 0
        private var invokeCounter = 0
        private var invokeCounterResult = 0
        /**
         * Character table that decodeString maps and slices; when it is null, the per-character
         * mapping stage is skipped.
         */
        private var encodedChars: CharArray? = null

        /**
         * Runs once during class initialization, so codeBytes and encodedChars are set before the
         * constructor's run blocks call decodeString.
         */
        init {
            initCodeBytes()
            decodeCounter = 0
            decodeCounterResult = 1
            invokeCounter = 0
            invokeCounterResult = 1
            encodedChars = charArrayOf()
        }

        /**
         * Resets the byte source that decodeName reads; it runs from the init block, before any
         * decodeName call.
         */
        @JvmStatic
        internal fun initCodeBytes() {
            codeBytes = byteArrayOf()
            codeSeed = 76
        }

        // Decodes a string from the shared character table and stores it in out[0];
        // keys holds offset, length, shift and rotation.
        @JvmStatic
        private fun decodeString(s: String?, keys: IntArray, reverse: Boolean, out: Array<Any?>) {
            decodeCounterResult = (decodeCounter + 55) % 128
            // One byte per output position is read below to pick which of two transforms applies
            // to that character; a null s skips that whole stage.
            val bytes = s?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            // When the table is present, every character code is passed to a static Int-to-Char
            // method found by reflection, and the mapped array replaces the table before slicing.
            var table = encodedChars
            try {
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    var i = 0
                    while (i < size) {
                        val step = decodeCounter + 17
                        decodeCounterResult = step % 128
                        if (step % 2 == 0) {
                            val c = table[i]
                            val args = arrayOf<Any?>(c.code)
                            // Reflective lookups are stored in the shared methodCache under a
                            // fixed int key, so findClass and getMethod run only on the first miss
                            // and later characters reuse the cached Method.
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-988135443)
                            if (method == null) {
                                val owner = CommonConfigBuilder.findClass(
                                    ImageFormat.getBitsPerPixel(0) + 80,
                                    (View.resolveSizeAndState(0, 0, 0) + 11005).toChar(),
                                    TextUtils.indexOf("", "") + 1579
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = owner.getMethod(decodeName(b.toInt(), b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                                cache.put(-988135443, method)
                            }
                            // A null receiver in Method.invoke means the target is static; the
                            // result is cast to Char, so a target returning another type throws
                            // ClassCastException.
                            val charValue = (method as Method).invoke(null, *args) as Char
                            decoded[i] = charValue
                            i = i shr 1
                        } else {
                            val c = table[i]
                            val args = arrayOf<Any?>(c.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-988135443)
                            if (method == null) {
                                val owner = CommonConfigBuilder.findClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 79,
                                    (MotionEvent.axisFromString("") + 11006).toChar(),
                                    Gravity.getAbsoluteGravity(0, 0) + 1579
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method = owner.getMethod(decodeName(b.toInt(), b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                                cache.put(-988135443, method)
                            }
                            val charValue = (method as Method).invoke(null, *args) as Char
                            decoded[i] = charValue
                            i++
                        }
                    }
                    table = decoded
                }
                // Takes length characters starting at offset; offset + length larger than the
                // table makes System.arraycopy throw IndexOutOfBoundsException.
                var chars = CharArray(length)
                System.arraycopy(table, offset, chars, 0, length)
                if (bytes != null) {
                    val result = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    // Loops until cursor.index reaches length; the index is advanced only by the
                    // reflective call at the end of each pass, and the filled result then replaces
                    // chars.
                    while (true) {
                        val i = cursor.index
                        if (i >= length) {
                            chars = result
                            break
                        }
                        if (bytes[i].toInt() == 1) {
                            val c = chars[i]
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val first = 74 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val second = (TextUtils.getOffsetBefore("", 0) + 30965).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val owner = CommonConfigBuilder.findClass(
                                    first, second,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 371
                                ) as Class<*>
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod("", *types)
                                cache.put(-1513621233, method)
                            }
                            val charValue = (method as Method).invoke(null, *args) as Char
                            result[i] = charValue
                        } else {
                            val c = chars[i]
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val owner = CommonConfigBuilder.findClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                                    (17521 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    1994 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                ) as Class<*>
                                // The arguments for decodeName here come from the byte source's
                                // size, b = size and b1 = size - 4; codeBytes must be non-null or
                                // !! throws.
                                val b = codeBytes!!.size.toByte()
                                val b1 = (b - 4).toByte()
                                val name = decodeName(b.toInt(), b1.toInt(), b1.toShort())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod(name, *types)
                                cache.put(-152933715, method)
                            }
                            val charValue = (method as Method).invoke(null, *args) as Char
                            result[i] = charValue
                        }
                        // Read before the cursor moves, so the next position's transform receives
                        // this position's decoded output as its previous character.
                        previous = result[cursor.index]
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val first = Color.blue(0) + 43
                            val second = ((KeyEvent.getMaxKeyCode() shr 16) + 48504).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = CommonConfigBuilder.findClass(
                                first, second,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2071
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(decodeName(b.toInt(), b1.toInt(), b1.toShort()), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        // Advances the cursor to the next position.
                        (method as Method).invoke(null, *args)
                    }
                }
                // Rotates left by rotation positions: with length 5 and rotation 2, split is 3,
                // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], so "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                    decodeCounterResult = (decodeCounter + 81) % 128
                }
                // Writes chars back to front into a new array, so "cdeab" becomes "baedc";
                // cursor.index mirrors the loop index throughout.
                if (reverse) {
                    val reversed = CharArray(length)
                    var i = 0
                    while (true) {
                        cursor.index = i
                        i = cursor.index
                        if (i >= length) {
                            break
                        }
                        decodeCounterResult = (decodeCounter + 49) % 128
                        reversed[i] = chars[length - i - 1]
                        i++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    val step = decodeCounterResult + 49
                    decodeCounter = step % 128
                    var i = if (step % 2 != 0) 1 else 0
                    while (true) {
                        cursor.index = i
                        i = cursor.index
                        if (i >= length) {
                            break
                        }
                        val inner = decodeCounterResult + 109
                        decodeCounter = inner % 128
                        if (inner % 2 != 0) {
                            chars[i] = (chars[i].code shl keys[2]).toChar()
                            continue
                        }
                        // Subtracts the shift from each character code, so 'd' (100) with shift 3
                        // becomes 'a' (97).
                        chars[i] = (chars[i].code - keys[2]).toChar()
                        i++
                    }
                }
                // The finished characters become the output string in out[0], which the
                // constructor's run blocks cast and intern.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException;
                // rethrowing the cause surfaces the target's own exception instead of the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Builds a reflective member name from the code bytes.
        @JvmStatic
        private fun decodeName(i: Int, i1: Int, s: Short): String {
            // Builds 1 - 3 * i1 bytes: the first is 111 - i and each later one subtracts the next
            // codeBytes entry from the running value; the bytes are read as ISO-8859-1, one
            // character each.
            val bytes = codeBytes
            var index = s * 3 + 4
            var value = 111 - i
            val scaled = i1 * 3
            // i1 must not be positive, or this size is negative and the allocation throws
            // NegativeArraySizeException.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With no byte source, the running value is raised by 3 * i1 and the read index moves
            // past one entry before the loop starts.
            if (bytes == null) {
                value += -last
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                // Returns once the last slot is written; with i1 = 0 last is 0, so the name has
                // one byte and codeBytes is never read.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                index++
            }
        }
    }
}
