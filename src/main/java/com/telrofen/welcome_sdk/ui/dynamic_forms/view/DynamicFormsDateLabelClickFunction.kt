/*
 * Turns a date label click into a call on a bound DynamicFormsViewModel, exposed as a
 * Function1<String, Unit> that can be passed around as a value. The constructor hands
 * FunctionReferenceImpl a name and a signature, and the companion's decode routine builds both
 * before the superclass constructor runs. decode reads a shared char table and puts each char
 * through a transform found by reflection. It then copies out a range, can mix that range with a
 * byte selector, and can rotate, reverse and shift it. Method objects found this way are kept in
 * CommonConfigBuilder.methodCache under fixed integer keys, and the companion's counters are read
 * and written on every decode and invoke call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1; obj becomes the bound receiver, which invoke later casts to
 * DynamicFormsViewModel, so a receiver of any other type fails at click time rather than at
 * construction.
 */
internal class DynamicFormsDateLabelClickFunction(obj: Any?)
    : FunctionReferenceImpl(
    1,
    obj,
    DynamicFormsViewModel::class.java,
    run {
        /**
         * decode returns nothing and writes its result into out[0], so a one-slot array is made
         * for it; the string is interned before it reaches the superclass.
         */
        val out = arrayOfNulls<Any>(1)
        decode("", intArrayOf(), true, out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decode("", intArrayOf(), true, out)
        (out[0] as String).intern()
    },
    0
),
    Function1<String, Unit> {

    companion object {

        /**
         * Byte source read by decodeName; initKeys must run before any decodeName call.
         */
        private var keyBytes: ByteArray? = null

        private var keyMarker: Int = 0

        /**
         * decodeBase and decodeState are counters kept in the range 0..127; the parity of a
         * counter derived from them chooses between branches inside decode.
         */
        private var decodeBase: Int = 0

        private var decodeState: Int = 1

        /**
         * Counters used only by invoke, updated the same way on each call.
         */
        private var invokeBase: Int = 0

        private var invokeState: Int = 1

        /**
         * Char table that every decode call reads from; decode copies from it and never changes
         * it.
         */
        private var encodedChars: CharArray? = null

        /**
         * initKeys runs first so that keyBytes is set before the counters and the char table are
         * reset.
         */
        init {
            initKeys()
            decodeBase = 0
            decodeState = 1
            invokeBase = 0
            invokeState = 1
            encodedChars = charArrayOf()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyMarker = 233
        }

        // Decodes a string from the shared char table; per-char transforms are resolved reflectively.
        private fun decode(s: String?, key: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Optional selector: when s is null, the mixing pass below is skipped entirely.
            val bytes: ByteArray? = s?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            // key is read as [offset, length, shift, rotation]; it needs at least four entries.
            val offset: Int = key[0]
            val length: Int = key[1]
            val shift: Int = key[2]
            val rotation: Int = key[3]
            var source: CharArray? = encodedChars
            if (source != null) {
                // Both parity branches size the output the same way, so the counter only changes
                // decodeState here.
                val counter = decodeBase + 53
                decodeState = counter % 128
                val decoded: CharArray
                val count: Int
                if (counter % 2 == 0) {
                    count = source.size
                    decoded = CharArray(count)
                } else {
                    count = source.size
                    decoded = CharArray(count)
                }
                var index = 0
                while (index < count) {
                    val current = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The reflected single-int transform is taken from the shared cache when
                        // present and resolved and stored otherwise, so repeat calls skip
                        // getMethod.
                        var method = cache[-988135443]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                Color.rgb(0, 0, 0) + 16777295,
                                ((android.os.Process.myPid() shr 22) + 11005).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1580
                            ) as Class<*>
                            val b: Byte = -1
                            method = type.getMethod(
                                decodeName(b, (b + 1).toByte(), keyBytes!!.size.toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke so callers see
                        // the transform's own exception; if there is no cause, the original is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                    decodeState = (decodeBase + 91) % 128
                }
                // The transformed table is local to this call; encodedChars keeps its original
                // contents.
                source = decoded
            }
            var chars = CharArray(length)
            // Takes length chars starting at offset, e.g. offset 3 and length 4 copy indices 3 to
            // 6; a range past the table's end throws.
            System.arraycopy(source, offset, chars, 0, length)
            if (bytes != null) {
                decodeState = (decodeBase + 47) % 128
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        chars = mixed
                        break
                    }
                    val counter = decodeBase + 93
                    decodeState = counter % 128
                    // The counter's parity decides whether a selector byte of 0 or of 1 sends this
                    // position to the first two-int transform; every other position uses the
                    // second one.
                    if (if (counter % 2 == 0) bytes[position].toInt() == 0 else bytes[position].toInt() == 1) {
                        val current = chars[position]
                        // Both transforms take the current char and the previous output char, so
                        // each output depends on the one before it.
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    74 - KeyEvent.keyCodeFromString(""),
                                    (30965 - KeyEvent.keyCodeFromString("")).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 371
                                ) as Class<*>
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod("", *types)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val current = chars[position]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    39 - Gravity.getAbsoluteGravity(0, 0),
                                    (Color.rgb(0, 0, 0) + 16794736).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 1993
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = decodeName(b, b1, b1.toInt())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = type.getMethod(name, *types)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // Carries this position's output forward as the second argument for the next
                    // position.
                    previous = mixed[cursor.index]
                    // Nothing else in the loop changes cursor.index, so this reflected call on the
                    // cursor is what moves the loop toward length.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val classId = 43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                (48504 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                2071 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(
                                decodeName(b, b1, (b1 + 3).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var index: Int
            // Left-rotates by rotation: with length 5 and rotation 2, split is 3, copy[0..1] goes
            // to chars[3..4] and copy[2..4] to chars[0..2], so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                index = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                index = 0
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    if (index >= length) {
                        break
                    }
                    val counter = decodeState + 117
                    decodeBase = counter % 128
                    if (counter % 2 != 0) {
                        reversed[index] = chars[length / index]
                        index = index shr 1
                        continue
                    }
                    // Mirrors positions, e.g. with length 3 index 0 takes chars[2], so "abc"
                    // becomes "cba".
                    reversed[index] = chars[length - index - 1]
                    index++
                }
                decodeBase = (decodeState + 13) % 128
                chars = reversed
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    cursor.index = position
                    position = cursor.index
                    if (position >= length) {
                        break
                    }
                    decodeState = (decodeBase + 115) % 128
                    // Subtracts key[2] (the same value as shift) from each code, e.g. 'd' (100)
                    // with shift 3 becomes 'a' (97).
                    chars[position] = (chars[position].code - key[2]).toChar()
                    position++
                }
            }
            // The caller reads the finished string back from out[0].
            out[0] = String(chars)
        }

        // Builds a method name from the key bytes.
        private fun decodeName(p0: Byte, p1: Byte, p2: Int): String {
            // index starts at p0 + 4, which is 3 for the -1 every caller passes.
            var index = p0 + 4
            // Name length is 1 - 3 * p1; every caller passes p1 = 0, so names are one byte long.
            val size = 1 - p1 * 3
            // The first byte is p2 + 107, e.g. 107 for p2 = 0 or 110 for p2 = 3.
            var value = p2 + 107
            val source = keyBytes
            val result = ByteArray(size)
            var position: Int
            // With no key bytes, index is added to the first byte as well, e.g. 3 + 107 = 110 for
            // p2 = 0.
            if (source == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // With size 1 this returns after the first byte, so keyBytes is only read for
                // names longer than one byte.
                if (++position == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name keeps its length.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
            }
        }
    }

    // Passes the clicked label's string to onDateInputLableClicked on the bound view model; the
    // invoke counters advance on every call.
    override fun invoke(p1: String) {
        invokeState = (invokeBase + 61) % 128
        val counter = invokeState + 113
        invokeBase = counter % 128
        if (counter % 2 != 0) {
            (receiver as DynamicFormsViewModel).onDateInputLableClicked(p1)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onDateInputLableClicked(p1)
        val after = invokeBase + 29
        invokeState = after % 128
        if (after % 2 == 0) {
            val unused = 41 / 0
        }
    }
}
