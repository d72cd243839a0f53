/*
 * Draws a snackbar label. IncodeSnackbarText stores the text and its styling, and its invoke takes
 * a scope, a Composer and change flags, then either passes the text to TextKt.b or makes a single
 * call on the composer. A companion object supplies decode, which builds a string by mapping
 * characters through static methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. Its helper decodeName builds the names of those methods from a
 * byte table. invoke uses decode only for the last argument to ComposerKt.Q.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LoopIndex

import java.lang.reflect.Method

/**
 * Every field is set at construction, so each instance always emits the same text and style; color
 * and fontSize reach TextKt.b as raw Long values.
 */
internal class IncodeSnackbarText(
    private val text: String,
    private val color: Long,
    private val fontSize: Long,
    private val fontWeight: FontWeight,
    private val fontFamily: FontFamily,
) : (z_2, Composer?, Int) -> Unit {

    override fun invoke(
        scope: z_2,
        composer: Composer?,
        changed: Int
    ) {
        // Only when the masked change bits equal 0b00010000 and composer.i() returns true does the
        // else branch call composer.K() in place of drawing; in every other case the text is
        // drawn.
        if ((changed and 0b01010001) != 0b00010000 || !composer!!.i()) {
            // Q runs before the text call and P after it, each only when ComposerKt.H() returns
            // true, so the pair brackets the emission.
            if (ComposerKt.H()) {
                ComposerKt.Q(
                    1834266603,
                    changed,
                    -1,
                    decode("", intArrayOf(), false).intern()
                )
            }
            // Apart from the five fields and the composer, every argument here and every TextStyle
            // argument is a literal, so instances differ only in text, color, size, weight and
            // family.
            TextKt.b(
                text, null, color, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0,
                false, 0, 0, null,
                TextStyle(
                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    TextDecoration.b.d(), null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16773119, null
                ),
                composer, 0, 1572864, 65426
            )
            if (ComposerKt.H()) {
                ComposerKt.P()
            }
        } else composer.K()
    }

    /**
     * The companion's state is shared by every instance: decode reads alphabet and decodeName
     * reads nameTable, and both can be replaced because they are nullable vars.
     */
    private companion object {
        private var nameTable: ByteArray? = byteArrayOf()
        private var alphabet: CharArray? = charArrayOf()

        // Rebuilds an encoded string from the alphabet; the char transforms are resolved
        // reflectively and cached in CommonConfigBuilder.methodCache.
        private fun decode(data: String?, params: IntArray, reverse: Boolean): String {
            // Each char of data becomes one byte under ISO-8859-1, and bytes[i] later chooses the
            // transform for position i.
            val bytes = data?.toByteArray(Charsets.ISO_8859_1)
            val loopIndex = LoopIndex()
            // The params layout is offset, then length, then shift, then rotation; params must
            // hold at least four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When alphabet is non-null, each of its chars is first passed through one reflected
            // single-argument method, and the mapped copy becomes the source.
            var source = alphabet
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        // The resolved Method is stored under a fixed int key, so the class lookup
                        // and getMethod run only on the first call and later calls reuse the
                        // cached Method.
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                79 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (11005 - TextUtils.indexOf("", "", 0)).toChar(),
                                1579 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, -1), Int::class.javaPrimitiveType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Only the window source[offset until offset + length] is kept; for example, offset 3
            // and length 4 copy source[3..6].
            System.arraycopy(source, offset, chars, 0, length)
            // With null data no per-char transform runs, and only rotation, reversal and shift
            // apply.
            if (bytes != null) {
                val output = CharArray(length)
                loopIndex.index = 0
                // Each transformed char depends on the previous output char, starting from code 0,
                // so outputs chain: changing one early char alters every later one.
                var previous = '\u0000'
                while (loopIndex.index < length) {
                    val i = loopIndex.index
                    // A byte equal to 1 selects the first two-argument method, and any other byte
                    // selects the second; both receive the current char and the previous output.
                    if (bytes[i] == 1.toByte()) {
                        output[i] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    74 - Color.red(0),
                                    (30965 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    AndroidCharacter.getMirror('0').code + 323
                                ) as Class<*>
                                method = type.getMethod(
                                    "",
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        output[i] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val type = CommonConfigBuilder.resolveClass(
                                    39 - View.MeasureSpec.getMode(0),
                                    (KeyEvent.normalizeMetaState(0) + 17520).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1992
                                ) as Class<*>
                                val size = nameTable!!.size.toByte()
                                method = type.getMethod(
                                    decodeName(0, size.toInt(), (size - 5).toByte().toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, chars[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = output[loopIndex.index]
                    // The loop has no other increment, so it ends only because this reflected call
                    // changes loopIndex.index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.resolveClass(
                                43 - Color.blue(0),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48504).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2072
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 1, -1), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        // Advances the loop index.
                        (method as Method).invoke(null, loopIndex, loopIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = output
            }
            // Left-rotates by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
            // because copy[2..4] moves to the front and copy[0..1] moves to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal happens after the rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                loopIndex.index = 0
                while (loopIndex.index < length) {
                    val i = loopIndex.index
                    reversed[i] = chars[length - i - 1]
                    loopIndex.index = i + 1
                }
                chars = reversed
            }
            // Runs last and subtracts the shift from each char code; for example, with a shift of
            // 3 the code 100 becomes 97.
            if (shift > 0) {
                loopIndex.index = 0
                while (loopIndex.index < length) {
                    val i = loopIndex.index
                    chars[i] = chars[i] - params[2]
                    loopIndex.index = i + 1
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(first: Byte, second: Int, third: Int): String {
            // Emits first * 4 + 1 bytes as a running sum: it starts at 111 - second, then adds
            // table[third + 5], table[third + 6] and so on. For example, first = 1, second = 11
            // and third = -1 give 100 and then four sums over table[4..7]; each sum is cut to a
            // byte, so 300 is stored as 44.
            var position = third + 4
            val last = first * 4
            var value = 111 - second
            val table = nameTable
            val out = ByteArray(last + 1)
            var count = 0
            // A null table only raises the starting value by last; the table is read only after
            // the first byte, so first = 0 returns one byte without touching it.
            if (table == null) {
                value += last
            }
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val next = table!![position]
                count++
                value += next
            }
        }
    }

}
