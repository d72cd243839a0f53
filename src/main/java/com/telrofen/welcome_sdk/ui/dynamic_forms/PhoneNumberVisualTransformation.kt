/*
 * Formats phone-number text for a Compose field by feeding each non-separator character of the raw
 * text to the object returned by phoneNumberUtil.k(countryCode) and showing the string returned by
 * the last feed. buildTransformation does the feeding, then walks the formatted string to build
 * two index tables, raw to visible and visible to raw. filter wraps the tables in an OffsetMapping
 * that clamps offsets before lookup. regionFormatter is one object per instance, reused across
 * calls, and each pass calls h() on it before feeding. Transformation's toString builds its labels
 * through a reflective character-pair routine whose keys are set in the companion init block.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.PhoneNumberUtils
import android.text.Selection
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.lang.reflect.Method

/**
 * countryCode defaults to an empty string, and both parameters are read only once, to create
 * regionFormatter.
 */
class PhoneNumberVisualTransformation(
    countryCode: String = "",
    phoneNumberUtil: PhoneNumberUtil
) : VisualTransformation {

    private val regionFormatter = phoneNumberUtil.k(countryCode)

    private fun buildTransformation(text: CharSequence, cursorPos: Int): Transformation {
        regionFormatter.h()
        // Index of the character just before the cursor; when cursorPos is 0 or negative, no index
        // matches and no character is flagged.
        val sanitizedPos = cursorPos - 1
        var formatted: String? = null
        var strippedChar: Char? = null
        var skipNext = false

        // Each non-separator is held in strippedChar and fed only when the next one appears, so a
        // skipNext set at the cursor index still applies when that held character is fed.
        for (i in text.indices) {
            val char = text[i]

            if (PhoneNumberUtils.isNonSeparator(char)) {
                strippedChar?.let {
                    formatted = formatChar(it, skipNext)
                    skipNext = false
                }
                strippedChar = char
            }

            // strippedChar is updated before this check, so the flag belongs to the character at
            // the cursor index, or to the last non-separator before it.
            if (i == sanitizedPos) {
                skipNext = true
            }
        }

        // The last pending character is fed here; with no non-separators at all, formatted stays
        // null.
        strippedChar?.let {
            formatted = formatChar(it, skipNext)
        }

        // Example: formatted "12 3" gives v2r [0,1,3] and r2v [0,1,1,2], since the space raises
        // removedCount so positions 2 and 3 both map back to 1 and 2.
        val v2r = mutableListOf<Int>()
        val r2v = mutableListOf<Int>()
        var removedCount = 0
        formatted?.let {
            it.forEachIndexed { i, ch ->
                if (!PhoneNumberUtils.isNonSeparator(ch)) {
                    removedCount++
                } else {
                    v2r.add(i)
                }
                r2v.add(i - removedCount)
            }
        }

        // Each table gets a trailing entry one past its largest value (0 when empty), so "12 3"
        // ends as [0,1,3,4] and [0,1,1,2,3], covering the offset at the end of the text.
        v2r.add(v2r.maxOrNull()?.plus(1) ?: 0)
        r2v.add(r2v.maxOrNull()?.plus(1) ?: 0)

        return Transformation(formatted, v2r, r2v)
    }

    /**
     * The flag chosen in buildTransformation decides whether p or o is called, and only the last
     * returned string is kept.
     */
    private fun formatChar(char: Char, maintainCursorPosition: Boolean): String? {
        return if (maintainCursorPosition) {
            regionFormatter.p(char)
        } else regionFormatter.o(char)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // The selection end comes from android.text.Selection and is passed to buildTransformation
        // as the cursor position.
        val cursorPos = Selection.getSelectionEnd(text)
        val transformation = buildTransformation(text, cursorPos)
        // A null formatted value shows as empty text, and then both tables hold only [0].
        val visibleText = transformation.formatted.orEmpty()
        val annotatedString = AnnotatedString(visibleText)

        return TransformedText(
            annotatedString,
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets outside the table are clamped to its first or last index rather than
                    // throwing.
                    return transformation.originalToTransformed[
                        offset.coerceIn(transformation.originalToTransformed.indices)
                    ]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[
                        offset.coerceIn(transformation.transformedToOriginal.indices)
                    ]
                }
            }
        )
    }

    /**
     * Holds the visible string and the two tables; index k of originalToTransformed is the visible
     * position of the k-th kept character.
     */
    private data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    ) {

        override fun toString(): String {
            // Labels from decodeString are interleaved with the three fields, and each label is
            // interned before it is appended.
            val builder = StringBuilder(122)
            val prefix = arrayOfNulls<Any>(1)
            decodeString("", 25 - (Process.myTid() shr 22), prefix)
            builder.append((prefix[0] as String).intern()).append(formatted)
            val firstListLabel = arrayOfNulls<Any>(1)
            decodeString("", ExpandableListView.getPackedPositionType(0L) + 24, firstListLabel)
            builder.append((firstListLabel[0] as String).intern()).append(originalToTransformed)
            val secondListLabel = arrayOfNulls<Any>(1)
            decodeString("", Gravity.getAbsoluteGravity(0, 0) + 24, secondListLabel)
            builder.append((secondListLabel[0] as String).intern()).append(transformedToOriginal)
            val suffix = arrayOfNulls<Any>(1)
            decodeString("", 1 - (ViewConfiguration.getTapTimeout() shr 16), suffix)
            builder.append((suffix[0] as String).intern())
            return builder.toString()
        }

        companion object {

            /**
             * keyBytes is read by buildLookupName only when lengthSeed is above zero.
             */
            private var keyBytes: ByteArray? = null
            private var keyOffset = 0

            private fun initKeys() {
                // keyOffset is set here, while keyBytes becomes an empty array and so is not null
                // afterwards.
                keyOffset = 245
                keyBytes = ByteArray(0)
            }

            // Builds the name of a reflectively looked-up method from the key bytes.
            private fun buildLookupName(indexSeed: Int, valueSeed: Byte, lengthSeed: Byte): String {
                // With lengthSeed 0, last is 0, so the result is a single byte and the loop
                // returns before indexing keyBytes; every call in this file passes 0.
                var index = 3 - indexSeed * 3
                val last = lengthSeed * 4
                var value = valueSeed * 6 + 108
                val source: ByteArray? = keyBytes
                val result = ByteArray(last + 1)
                var pos = 0
                // When keyBytes is null, the starting byte comes from index and last instead of
                // valueSeed.
                if (source == null) {
                    value = index + last
                }
                while (true) {
                    result[pos] = value.toByte()
                    index++
                    if (pos == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    pos++
                    value += source!![index]
                }
            }

            // Decodes an obfuscated string two characters at a time with a 16-round cipher;
            // the round step and the cursor advance are resolved by reflection and cached.
            private fun decodeString(str: String?, offset: Int, dest: Array<Any?>) {
                // The input is read two characters per step, so an odd length would read past the
                // end at chars[i + 1].
                val chars = str!!.toCharArray()
                val model = DecodeCursor()
                val array = CharArray(chars.size)
                model.position = 0
                val cb = CharArray(2)
                while (true) {
                    val i = model.position
                    if (i >= chars.size) {
                        break
                    }
                    cb[0] = chars[i]
                    cb[1] = chars[i + 1]
                    // sum falls by 40503 after each of the 16 rounds, and each round first
                    // replaces cb[1], then cb[0], each from the other and a pair of char keys.
                    var sum = 58224

                    for (t in 0..15) {
                        val cbChar1 = cb[1]
                        val cbChar0 = cb[0]
                        // The xor with the long constant is narrowed to Int and then to Char,
                        // keeping only its low 16 bits.
                        val n1 = (cbChar0.code + sum) xor
                                ((cbChar0.code shl 4) +
                                        (charKeyC.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                        val n4 = cbChar0.code ushr 5
                        val methodCache = CommonConfigBuilder.methodCache

                        val first = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = charKeyD.code
                            args[2] = n4
                            args[1] = n1
                            args[0] = cbChar1.code
                            // The four-int method is looked up once and cached in
                            // CommonConfigBuilder.methodCache; both halves of a round use the same
                            // key, so after the first lookup neither branch loads a class again.
                            var method = methodCache[450110991]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val klass = CommonConfigBuilder.loadClass(
                                    View.getDefaultSize(0, 0) + 37,
                                    (26629 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3084
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = klass.getMethod(
                                    buildLookupName(0, 0.toByte(), 0.toByte()),
                                    intType, intType, intType, intType
                                )
                                methodCache.put(450110991, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Exceptions thrown inside the invoked method arrive wrapped, and
                            // their cause is rethrown.
                            throw e.cause ?: e
                        }

                        // The new cb[1] is used at once to compute n3 and n5 for the second half
                        // of the round.
                        cb[1] = first

                        val copy0 = cb[0]
                        val n3 = (first.code + sum) xor
                                ((first.code shl 4) +
                                        (charKeyA.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                        val n5 = first.code ushr 5

                        val second = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = charKeyB.code
                            args[2] = n5
                            args[1] = n3
                            args[0] = copy0.code
                            var method = methodCache[450110991]
                            if (method == null) {
                                val klass = CommonConfigBuilder.loadClass(
                                    37 - KeyEvent.normalizeMetaState(0),
                                    (26628 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 3085
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = klass.getMethod(
                                    buildLookupName(0, 0.toByte(), 0.toByte()),
                                    intType, intType, intType, intType
                                )
                                methodCache.put(450110991, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // sum changes only after both halves, so each half of a round uses the
                        // same sum.
                        cb[0] = second
                        sum -= 40503
                    }

                    val pos = model.position
                    // After 16 rounds, the pair is written at the same index it was read from.
                    array[pos] = cb[0]
                    array[pos + 1] = cb[1]

                    // A second cached method is invoked with model as both arguments, and the loop
                    // depends on it to move model.position forward.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = model
                        args[0] = model
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[2107310261]
                        if (method == null) {
                            val klass = CommonConfigBuilder.loadClass(
                                37 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26629).toChar(),
                                3085 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            method = klass.getMethod(
                                buildLookupName(0, 1.toByte(), 0.toByte()),
                                Any::class.java, Any::class.java
                            )
                            methodCache.put(2107310261, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first offset decoded characters go into dest[0], which callers read and
                // cast to String.
                dest[0] = String(array, 0, offset)
            }

            private var charKeyA: Char
            private var charKeyB: Char
            private var charKeyC: Char
            private var charKeyD: Char

            /**
             * initKeys runs before the four char keys are assigned, and all of them are set before
             * decodeString can first read them.
             */
            init {
                initKeys()
                charKeyA = '\ufc87'
                charKeyB = '\uafa2'
                charKeyC = '\ue996'
                charKeyD = '\ub7a7'
            }
        }
    }
}
