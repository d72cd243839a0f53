/*
 * Draws the country picker's search field. It passes the searched text, the given content, the
 * interaction source and a CountryPickerSearchContent, built from the same state, padding, line
 * limit, callback and focus manager, into OutlinedTextFieldDefaults.a.b. Before that, invoke folds
 * whether content changed into the changed bits and may return early. When j_2.H() holds, it
 * decodes a string through decodeString for j_2.Q, and it calls j_2.P() once drawing is done. The
 * private decoder gets translated table characters and a shift from methods it finds by
 * reflection, caches them in CommonConfigBuilder.methodCache under fixed keys, and rebuilds their
 * names with methodName from nameBytes.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.focus.g_2
import androidx.compose.ui.text.input.W_2
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import java.lang.reflect.Method

import kotlin.math.sign

internal class CountryPickerContent(
    private val state: FormsCountrySelectorUiState,
    private val interactionSource: k_2,
    private val contentPadding: z_2,
    private val onCountrySelected: (String) -> Unit,
    private val focusManager: g_2,
) : Function3<Function2<h_2, Int, Unit>, h_2, Int, Unit> {

    /**
     * The line limit is used here only as an argument to CountryPickerSearchContent, so changing
     * it affects that nested content alone.
     */
    private val maxLines = 6

    override fun invoke(
        content: Function2<h_2, Int, Unit>,
        composer: h_2,
        changed: Int,
    ) {
        var dirty = changed
        // Bits under mask 0b1110 describe content. If the caller left them unset, 0b0100 is
        // recorded when composer.C(content) returns true and 0b0010 otherwise.
        if ((dirty and 0b1110) == 0) {
            dirty = dirty or if (composer.C(content)) 0b0100 else 0b0010
        }
        // The mask 0b1011011 must match exactly 0b10010, meaning bits 1 and 4 set and bits 0, 3
        // and 6 clear, and composer.i() must also be true. For example, changed=0 with C false
        // gives 0b0010, which misses bit 4 and goes on to draw, while changed=0b10000 with C false
        // gives 0b10010, which matches.
        if ((dirty and 0b1011011) == 0b10010 && composer.i()) {
            composer.K()
            return
        }
        if (j_2.H()) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            // The offset is 128 minus the sign of elapsed CPU time, so it is 127 when that time is
            // positive and 128 when it is zero.
            decodeString(null, null, "", 128 - elapsedCpuTime.sign, out)
            // The cast requires decodeString to have stored a String in out[0]. The value is
            // interned before it goes to j_2.Q along with dirty.
            j_2.Q(-682498643, dirty, -1, (out[0] as String).intern())
        }
        // All arguments are positional. In the first packed int, dirty is shifted left by 3 so
        // that content's bits land under 0x70, and then the fixed bits 0x6036d80 are ORed in. For
        // example, dirty 0b0100 becomes 0x20 or 0x6036d80.
        OutlinedTextFieldDefaults.a.b(
            state.searchedText,
            content,
            true,
            true,
            W_2.a.c(),
            interactionSource,
            false,
            null,
            `ComposableSingletons$FormsCountrySelectorScreenKt`.lambda_2,
            null,
            b_2.b(
                composer, -278315962,
                true,
                CountryPickerSearchContent(
                    contentPadding = contentPadding,
                    state = state,
                    maxLines = maxLines,
                    onCountrySelected = onCountrySelected,
                    focusManager = focusManager,
                ),
            ),
            null,
            null,
            null,
            null,
            PaddingKt.d(
                0.dp,
                16.dp,
                16.dp,
                16.dp,
            ),
            `ComposableSingletons$FormsCountrySelectorScreenKt`.lambda_4,
            composer,
            dirty shl 3 and 0x70 or 0x6036d80,
            14155782,
            31424,
        )
        // H() is evaluated again here, so P() runs only when the check that guarded Q() also
        // passes now.
        if (j_2.H()) {
            j_2.P()
        }
    }

    private companion object {
        // Tables and seeds used by the string decoder
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are read: 97 and 7 gives 1, which becomes methodName's first
         * argument for the table lookup.
         */
        private val nameSeed = 97
        /**
         * Each character is passed through a reflectively found method in decodeString. The
         * translated copy is indexed, never this array itself.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Passed to the reflectively found shift method; the Int it returns is subtracted from
         * every output character.
         */
        private val charTableSeed = 1317680270
        private val decodeCharInput = true
        /**
         * With decodeByteInput true, the byte branch runs and returns from inside its loop, so the
         * later branches are reached only when this flag is false.
         */
        private val decodeByteInput = true

        // Decodes an obfuscated string and stores it in out[0]
        private fun decodeString(chars: String?, codes: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
            // ISO-8859-1 maps each char up to 255 to exactly one byte, so the byte count equals
            // the string length.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            // The cursor carries position and length. The byte and char loops read position back
            // from it after each reflective step call.
            val cursor = DecodeCursor()
            var table = charTable
            // When the table is null, translation is skipped and the later indexing dereferences
            // it with !!.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    decodedTable[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Method objects are memoised under fixed integer keys: the first call
                        // resolves and stores the method, and later calls reuse it without
                        // reflection.
                        var method = cache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "") + 41,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                3611 - TextUtils.getOffsetAfter("", 0),
                            ) as Class<*>
                            // first is 1, so rest is 0 and methodName is called with (1, 0, 0),
                            // where count 0 yields a one-character name.
                            val first = (nameSeed and 7).toByte()
                            val rest = (first - 1).toByte()
                            method = type.getMethod(
                                methodName(first, rest.toInt(), rest.toInt()),
                                Int::class.javaPrimitiveType,
                            )
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // InvocationTargetException is unwrapped, so callers see the invoked
                        // method's own exception when it has a cause. The other reflective blocks
                        // below do the same.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val seed = charTableSeed
            val shift = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.lastIndexOf("", '0') + 68,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1926 - View.MeasureSpec.getSize(0),
                    ) as Class<*>
                    // A first value of 0 with index and count 0 gives another one-character name,
                    // one that starts from a different value than the table lookup's name.
                    val first: Byte = 0
                    method = type.getMethod(
                        methodName(first, first.toInt(), first.toInt()),
                        Int::class.javaPrimitiveType,
                    )
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeByteInput) {
                cursor.length = byteInput!!.size
                // Output is filled front to back from input read back to front: result[p] uses
                // byteInput[length - 1 - p] plus offset as the table index and then subtracts
                // shift. For example, with length 3, result[0] comes from the last byte.
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    val length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    // Kotlin bytes are signed, so a source char above 127 contributes a negative
                    // value before offset is added.
                    result[position] = (table!![byteInput[length - 1 - position] + offset].code - shift).toChar()
                    // The loop never increments position itself; it moves on only when the step
                    // method invoked on the cursor changes cursor.position.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 34,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                packedPosition.sign + 2647,
                            ) as Class<*>
                            val first: Byte = 2
                            val rest = (first - 2).toByte()
                            method = type.getMethod(
                                methodName(first, rest.toInt(), rest.toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Uses the same reverse-order fill, but here the table index is the char code minus
            // offset rather than plus.
            if (decodeCharInput) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    val length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    result[position] = (table!![charInput[length - 1 - position].code - offset].code - shift).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        // Shares key -1362111163 with the byte branch, so whichever branch
                        // resolves the method first stores it for both.
                        var method = cache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                TextUtils.lastIndexOf("", '0') + 35,
                                Color.green(0).toChar(),
                                View.getDefaultSize(0, 0) + 2646,
                            ) as Class<*>
                            val first: Byte = 2
                            val rest = (first - 2).toByte()
                            method = type.getMethod(
                                methodName(first, rest.toInt(), rest.toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Unlike the other branches, this loop advances position itself, and the cursor is
            // written on each pass without being handed to any step method.
            var position = 0
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            while (true) {
                cursor.position = position
                position = cursor.position
                val length = cursor.length
                if (position >= length) {
                    break
                }
                // Entries of codes are used directly as ints, minus offset, to index the table.
                result[position] = (table!![codes[length - 1 - position] - offset].code - shift).toChar()
                position++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the name table
        private fun methodName(first: Byte, index: Int, count: Int): String {
            // position starts at 4 - 3 * index, so index 0 begins at 4 and index 1 at 1, and value
            // starts at first + 119.
            var position = 4 - index * 3
            val key = nameBytes
            var value = first + 119
            val last = count * 4
            // The result holds count * 4 + 1 bytes; with count 0 it returns a single byte without
            // reading key.
            val result = ByteArray(last + 1)
            var written = 0
            // When nameBytes is null, value is first reduced by position and position is advanced
            // once.
            if (key == null) {
                value += -position
                position++
            }
            while (true) {
                // Each pass writes value before checking for the end, so byte 0 is always the
                // starting value.
                result[written] = value.toByte()
                if (written == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next key byte, so the name is a
                // running difference over nameBytes.
                written++
                value += -key!![position]
                position++
            }
        }
    }
}
