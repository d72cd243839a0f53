/*
 * Renders a themed outlined text-field container for a Compose form and decodes strings at run
 * time through helper methods it looks up by reflection. IncodeTextFieldLambda.invoke is the
 * composable body: it either runs the drawing call or hands control to composer.K(). The drawing
 * call receives the stored interactionSource and shape together with the theme's border color. The
 * companion's decryptString and decodeName share the static tables charTable and encodedBytes, and
 * each reflected Method is cached in CommonConfigBuilder.methodCache so it is resolved only once.
 * The four state counters are static, so their values carry over between calls and between
 * instances.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.shape.g_2
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method

/**
 * Implements Function2<Composer, Int, Unit> so an instance can be passed where a composable lambda
 * is expected; each call reuses the interactionSource and shape given at construction.
 */
internal class IncodeTextFieldLambda(
    private val interactionSource: k_2,
    private val shape: g_2
) : Function2<Composer, Int, Unit> {

    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        private var keyBase: Int = 229
        /**
         * Source characters for decryptString; each one is mapped through a reflected helper
         * before a window is cut from it.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Key bytes that decodeName subtracts to build method names; decryptString also uses its
         * size as a byte.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodes a string from the character table through reflectively resolved helpers; the result goes to out[0].
        private fun decryptString(str: String?, offsets: IntArray, swapCase: Boolean, out: Array<Any?>) {
            // ISO-8859-1 gives exactly one byte per char, so encodedData[pos] matches window[pos];
            // a null str skips the whole per-character replacement stage.
            val encodedData = str?.toByteArray(charset("ISO-8859-1"))
            val index = IndexHolder()
            // offsets must hold at least four entries: start in the table, window length, per-char
            // subtraction and rotation amount.
            val offset = offsets[0]
            val size = offsets[1]
            val step = offsets[2]
            val base = offsets[3]
            val currentTable = charTable
            var workBuffer: CharArray? = currentTable
            if (currentTable != null) {
                val maxLen = currentTable.size
                val fallback = CharArray(maxLen)
                for (i2 in 0..<maxLen) {
                    fallback[i2] = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Cache lookup by a fixed int key, so the class load and getMethod below
                        // run only on the first character and later iterations reuse the stored
                        // Method.
                        var method = cache.get(-988135443)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // For normal platform values these arguments reduce to fixed numbers;
                            // for example thread priority lies in -20..19, so (priority + 20) shr
                            // 6 is 0 and the third argument is 1579.
                            val helperClass = CommonConfigBuilder.loadClass(
                                80 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (11005 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1579
                            ) as Class<*>
                            val seed: Byte = 0
                            method = helperClass.getMethod(
                                decodeName(seed, seed.toShort(), (seed - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, currentTable[i2].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception in an InvocationTargetException;
                        // rethrowing the cause lets callers see the original exception type.
                        throw e.cause ?: e
                    }
                }
                workBuffer = fallback
            }
            var window = CharArray(size)
            // Copies size chars starting at offset, so offset + size must not exceed the table
            // length, or arraycopy throws.
            System.arraycopy(workBuffer!!, offset, window, 0, size)
            if (encodedData != null) {
                val replacement = CharArray(size)
                index.index = 0
                var checkChar = '\u0000'
                while (index.index < size) {
                    val pos = index.index
                    // A byte of 1 selects one helper and any other value selects a second; both
                    // receive the window char and the previous output char.
                    if (encodedData[pos].toInt() == 1) {
                        replacement[pos] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val helperClass = CommonConfigBuilder.loadClass(
                                    74 - TextUtils.getOffsetAfter("", 0),
                                    (ExpandableListView.getPackedPositionGroup(0L) + 30965).toChar(),
                                    372 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                ) as Class<*>
                                method = helperClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, window[pos].code, checkChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        replacement[pos] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val helperClass = CommonConfigBuilder.loadClass(
                                    39 - TextUtils.indexOf("", "", 0, 0),
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17520).toChar(),
                                    1993 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                // encodedBytes must be non-null here; its length, truncated to a
                                // byte, also sets the arguments to decodeName.
                                val keyLength = encodedBytes!!.size.toByte()
                                val name = decodeName(0, keyLength.toShort(), (keyLength - 5).toByte())
                                method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, window[pos].code, checkChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeds the char just produced into the next position, so each output char
                    // depends on all earlier ones.
                    checkChar = replacement[index.index]
                    // Advances the shared index
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        // The loop has no other increment, so this reflected call on the
                        // IndexHolder is what moves index.index forward and ends the loop.
                        var method = cache.get(656832001)
                        if (method == null) {
                            val helperClass = CommonConfigBuilder.loadClass(
                                43 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 48504).toChar(),
                                View.combineMeasuredStates(0, 0) + 2072
                            ) as Class<*>
                            val seed: Byte = 0
                            val next = (seed + 1).toByte()
                            method = helperClass.getMethod(
                                decodeName(seed, next.toShort(), (-next).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                window = replacement
            }
            // Rotates the window left by base; with size 5 and base 2, "abcde" becomes "cdeab"
            // because the first two chars are copied to the tail and the rest shift to the front.
            if (base > 0) {
                val spill = CharArray(size)
                System.arraycopy(window, 0, spill, 0, size)
                System.arraycopy(spill, 0, window, size - base, base)
                System.arraycopy(spill, base, window, 0, size - base)
            }
            // Reverses the char order into a new array, so the last window char becomes the first.
            if (swapCase) {
                val counter = stateA + 109
                stateB = counter % 128
                val mirrored = CharArray(size)
                index.index = if (counter % 2 == 0) 1 else 0
                while (index.index < size) {
                    stateB = (stateA + 93) % 128
                    mirrored[index.index] = window[size - index.index - 1]
                    index.index = index.index + 1
                }
                window = mirrored
            }
            if (step > 0) {
                index.index = 0
                while (index.index < size) {
                    // Subtracts offsets[2], the same value as step, from every char; with step 3 a
                    // 'd' becomes 'a'.
                    window[index.index] = window[index.index] - offsets[2]
                    index.index = index.index + 1
                }
            }
            val result = String(window)
            val counter = stateB + 81
            stateA = counter % 128
            if (counter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The decoded text is returned through out[0] rather than a return value, so callers
            // pass a one-element array and cast the result to String.
            out[0] = result
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeName(encodedLen: Byte, shift: Short, keySeed: Byte): String {
            // Each unit of encodedLen adds four bytes, so encodedLen 2 yields a 9-byte name.
            val length = 1 + encodedLen * 4
            val key = encodedBytes
            val buf = ByteArray(length)
            var sum = (111 - shift)
            var sumIdx = keySeed + 4
            // With no key table the running value is lowered once by the name length; the loop
            // then still reads key on its second pass, so only one-byte names avoid the key.
            if (key == null) {
                sum += -length
            }
            var i = 0
            do {
                val pos = i + 1
                buf[i] = sum.toByte()
                sumIdx += 1
                if (pos == length) {
                    // Returns after writing length bytes, so the key is read length - 1 times,
                    // from index keySeed + 5 upward, and must be long enough for that.
                    return String(buf, Charsets.ISO_8859_1)
                }
                // Each byte differs from the previous one by a key byte, so the name is a running
                // difference over the key starting from 111 - shift.
                sum += -key!![sumIdx]
                i = pos
            } while (true)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Advances the static counter pair on every composition, whichever branch follows.
        stateD = (stateC + 117) % 128
        // The bit test on changed and composer.i() decide between drawing the field and calling
        // composer.K() at the end instead.
        if ((changed and 11) != 2 || !composer.i()) {
            if (ComposerKt.H()) {
                // When ComposerKt.H() holds, a decoded and interned label goes to ComposerKt.Q
                // with a fixed group key and the changed flags.
                val out = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), false, out)
                ComposerKt.Q(1412714969, changed, -1, (out[0] as String).intern())
            }
            // Passes true, false and the stored interactionSource, then colors built by
            // OutlinedTextFieldDefaults.a.c with the theme border color in two slots and defaults
            // elsewhere, then the stored shape and two 2.0f sizes.
            OutlinedTextFieldDefaults.a.a(
                true,
                false,
                interactionSource,
                OutlinedTextFieldDefaults.a.c(
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    IncodeLegacyTheme.Color.borderColor(),
                    IncodeLegacyTheme.Color.borderColor(),
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    0,
                    432,
                    0,
                    0,
                    3072,
                    2147477503,
                    4095
                ),
                shape,
                P.h_2.f(2.0f),
                P.h_2.f(2.0f),
                composer,
                14352822,
                0
            )
            // Runs only when ComposerKt.H() holds, matching the ComposerKt.Q call made before
            // drawing with ComposerKt.P().
            if (ComposerKt.H()) {
                val counter = stateD + 49
                stateC = counter % 128
                ComposerKt.P()
                if (counter % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            return
        }
        // Reached only when the bit test on changed and composer.i() rule out drawing.
        composer.K()
    }
}
