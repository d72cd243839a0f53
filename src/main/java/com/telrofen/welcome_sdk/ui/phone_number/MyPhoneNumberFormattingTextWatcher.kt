/*
 * Reformats a phone number in an Editable as the user types, using libphonenumber's as-you-type
 * formatter for one region. Each edit refeeds every non-separator character to a cleared
 * formatter, replaces the whole text with the result and restores the cursor from the formatter's
 * remembered position. Edits that insert or remove a separator suspend formatting until the text
 * shrinks to one character. The companion's decode routine builds the message thrown when no
 * region is given, by calling methods resolved through reflection over lookup tables. decodeName
 * supplies the names of those methods.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import java.util.Locale

/**
 * countryCode defaults to the default locale's region and selects the formatter's numbering rules.
 */
class MyPhoneNumberFormattingTextWatcher(
    context: Context,
    countryCode: String? = Locale.getDefault().country,
) : TextWatcher {
    private val formatter: AsYouTypeFormatter
    private val phoneNumberUtil: PhoneNumberUtil
    /**
     * True while this watcher rewrites the text itself, so the callbacks fired by that rewrite are
     * ignored instead of formatting again.
     */
    private var selfChanging = false
    /**
     * Set when the user touches a separator character; while true, no formatting happens.
     */
    private var ignoreChanges = false
    private var pendingRestore = false

    init {
        if (countryCode == null) {
            val nanos = SystemClock.elapsedRealtimeNanos()
            val message = arrayOfNulls<Any>(1)
            decode(
                Color.red(0) - 2054392383,
                Drawable.resolveOpacity(0, 0).toByte(),
                ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toShort(),
                Color.alpha(0) - 66,
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 1171627797,
                message,
            )
            // The message comes from decode's out slot, so an absent region fails before any
            // formatter is built.
            throw IllegalArgumentException((message[0] as String).intern().toString())
        }
        val util = PhoneNumberUtil.createInstance(context)
        phoneNumberUtil = util
        formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        // While suspended, the flag is cleared only when the text is exactly one character long,
        // and that call still skips formatting. For example, typing "-" after "555" suspends it,
        // and it stays suspended until the user erases down to a single digit.
        if (ignoreChanges) {
            ignoreChanges = s.length != 1
            return
        }
        if (selfChanging) {
            return
        }
        val cursor = Selection.getSelectionEnd(s)
        // formatSequence returns null when the text has no non-separator characters, leaving the
        // text untouched.
        val formatted = formatSequence(s, cursor)
        if (formatted != null) {
            // Read before the replace, because the replace fires the other callbacks on this
            // watcher.
            val moved = formatter.rememberedPosition
            selfChanging = true
            s.replace(0, s.length, formatted, 0, formatted.length)
            // The cursor moves only when the Editable now holds exactly the formatted string;
            // otherwise it stays wherever the replace left it.
            if (formatted == s.toString()) {
                Selection.setSelection(s, moved)
            }
            selfChanging = false
        }
    }

    /**
     * Feeds characters one step behind the scan, so the flag set at cursorIndex applies to the
     * next character fed. That makes the remembered position belong to the last non-separator at
     * or before cursor - 1. Tracing "5551" with cursor 2: cursorIndex is 1, the flag is set after
     * the second '5' is held, and that '5' is fed with inputDigitAndRememberPosition when the
     * third character arrives.
     */
    private fun formatSequence(sequence: CharSequence, cursor: Int): String? {
        val cursorIndex = cursor - 1
        formatter.clear()
        val length = sequence.length
        // NUL marks that no character is held yet.
        var rawDigit = '\u0000'
        var result: String? = null
        var isCursorPending = false
        for (sequenceIndex in 0 until length) {
            val char = sequence[sequenceIndex]
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (rawDigit != '\u0000') {
                    result = formatDigit(rawDigit, isCursorPending)
                    isCursorPending = false
                }
                rawDigit = char
            }
            if (sequenceIndex == cursorIndex) {
                isCursorPending = true
            }
        }
        // The last held character is fed after the loop, so its output is the formatter's full
        // result. A cursor of 0 gives cursorIndex -1, which never matches, so no position is
        // remembered.
        return if (rawDigit != '\u0000') formatDigit(rawDigit, isCursorPending) else result
    }

    private fun formatDigit(rawDigit: Char, isCursorPending: Boolean): String {
        return if (isCursorPending) {
            formatter.inputDigitAndRememberPosition(rawDigit)
        } else formatter.inputDigit(rawDigit)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (selfChanging || ignoreChanges) {
            return
        }
        // count is how many characters starting at start are about to be replaced, so this catches
        // deleting a dash or space that the formatter inserted.
        val shouldCarry = count > 0 && hasSeparator(s, start, count)
        if (shouldCarry) {
            markChanged()
        }
    }

    /**
     * Clearing the formatter drops its digits, so the next formatting pass starts from the raw
     * text.
     */
    private fun markChanged() {
        ignoreChanges = true
        formatter.clear()
    }

    /**
     * A separator here is any character PhoneNumberUtils.isNonSeparator rejects.
     */
    private fun hasSeparator(s: CharSequence, start: Int, count: Int): Boolean {
        for (index in start until start + count) {
            if (!PhoneNumberUtils.isNonSeparator(s[index])) {
                return true
            }
        }
        return false
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (selfChanging || ignoreChanges) {
            return
        }
        // Here count is the number of newly inserted characters at start, so typing a separator
        // also suspends formatting.
        val shouldCarry = count > 0 && hasSeparator(s, start, count)
        if (shouldCarry) {
            markChanged()
        }
    }

    companion object {
        /**
         * Tables and integer keys read by decode and decodeName; the keys are combined with
         * XOR_KEY before use.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var stringKeyBase = 204
        private var charTable: ShortArray? = null
        private var stringKeyBytes = -1519589508
        private var byteTable: ByteArray? = byteArrayOf()
        private var offsetKey = -524715981
        private var ByteOrderBase = -1697975560
        /**
         * Only the low 8 or 16 bits of each xor with this key survive, because every result is
         * narrowed to Int and then to Byte or Short.
         */
        private const val XOR_KEY = 0x8c09094e0b97869L

        // Rebuilds an obfuscated string from the lookup tables and stores it in out[0]
        private fun decode(seed: Int, mask: Byte, shift: Short, lengthKey: Int, tableIndex: Int, out: Array<Any?>) {
            // state carries the read index, loop position and the current and previous characters
            // between the reflective step and the loop.
            val state = StringDecodeState()
            val decoded = StringBuilder()
            val spoofKey = offsetKey
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                // Each reflected method is cached in CommonConfigBuilder.methodCache under a fixed
                // integer key, so class and method lookup happens only on the first call.
                var method = cache[-1293342587]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        39 - Drawable.resolveOpacity(0, 0),
                        (17520 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 1993,
                    ) as Class<*>
                    method = type.getMethod(decodeName(55, -1, 0), Integer.TYPE, Integer.TYPE)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthKey, spoofKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in an
                // InvocationTargetException, so the underlying cause is rethrown when there is
                // one.
                throw e.cause ?: e
            }
            // Kept as 1 or 0 because it is added into the starting index below.
            val isInvalid = if (length == -1) 1 else 0
            if (isInvalid != 0) {
                var bytes = byteTable
                if (bytes != null) {
                    // Each table byte is passed through a one-int reflective method; only the
                    // local bytes is replaced, and below it is only checked for null.
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        converted[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    78 - TextUtils.indexOf("", '0', 0, 0),
                                    (TextUtils.indexOf("", '0', 0) + 11006).toChar(),
                                    1579 - ExpandableListView.getPackedPositionGroup(0L),
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, -1, 0), Integer.TYPE)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val table = byteTable
                    val maskKey = stringKeyBytes
                    val index = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = CommonConfigBuilder.resolveClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38,
                                (17520 - View.combineMeasuredStates(0, 0)).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 1993,
                            ) as Class<*>
                            method = type.getMethod(decodeName(55, -1, 0), Integer.TYPE, Integer.TYPE)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, tableIndex, maskKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is one table entry at a reflectively computed index, xored and
                    // narrowed to a byte, plus the xored offsetKey, narrowed again, so it lies in
                    // -128..127.
                    length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte() +
                        (offsetKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from charTable at tableIndex plus a
                    // key offset, in Short range.
                    length = ((charTable!![tableIndex + (stringKeyBytes.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (offsetKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves decoded empty, so out[0] becomes "".
            if (length > 0) {
                // Reading starts at this index and moves backwards one entry per character.
                state.index = tableIndex + length - 2 + (stringKeyBytes.toLong() xor XOR_KEY).toInt() + isInvalid
                val seedKey = ByteOrderBase
                val first = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 32,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            KeyEvent.keyCodeFromString("") + 2157,
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName((stringKeyBase ushr 2).toByte().toInt(), -1, 0),
                            Any::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Any::class.java,
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, seedKey, decoded)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        converted[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null
                state.position = 1
                // Every later character is the previous one plus ((entry + shift), narrowed) xor
                // mask. Starting at position 1 after the first character yields exactly length
                // characters.
                while (state.position < length) {
                    if (useBytes) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (charTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    decoded.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // out is a one-slot array used as the return value.
            out[0] = decoded.toString()
        }

        // Builds a reflective member name from the name table
        private fun decodeName(start: Int, offset: Int, count: Byte): String {
            // Output byte 0 is 122 - start, and each further byte adds the next nameBytes entry,
            // starting at offset + 5.
            var index = offset + 4
            var value = 122 - start
            val table = nameBytes
            val scaled = count * 4
            // The array holds 1 - 4 * count bytes. Every shown caller passes count 0, so it holds
            // one byte, the loop returns on its first pass, and the table is never read.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With a null table, the first value is shifted by last, which is zero when count is
            // 0.
            if (table == null) {
                value += last
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // each byte becomes one Latin-1 char
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += table!![index]
            }
        }
    }
}
