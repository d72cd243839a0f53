/*
 * Shows the identity document fields read by OCR (name, address, birth date, sex, document number,
 * expiry date) next to the face crop, lets the user correct them when editing is allowed, and
 * passes the outcome to IdInfoPresenter. start() packs the model, an editable flag and an
 * IdCategory into intent extras, and safeOnCreate reads them back under keys that the companion's
 * routines rebuild at runtime. Reading the flag, reading the category and applying a picked date
 * all go through dispatch, which picks its branch from two integer arguments. Dates travel as
 * epoch milliseconds held in strings and are shown as text using a pattern and time zone that are
 * also decoded at runtime.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.PairCursor
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.hasText
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.IdInfoSex
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.File
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * Implements IdInfoContract.View; showError and publishUserCancelled are the callbacks used from
 * outside, and presenter and onConfirm read the repo property, which this class uses but does not
 * declare.
 */
class IdInfoActivity : BaseActivity(), IdInfoContract.View {


    companion object {
        /**
         * The three extras must be read back under exactly the strings built here: the model
         * through getParcelableExtra in safeOnCreate, the flag through getBooleanExtra and the
         * category through getSerializableExtra in dispatch. If the key routines on the two sides
         * disagree, the read side silently falls back to an empty model or a false flag.
         */
        @JvmStatic
        fun start(context: Context, model: IdInfoModel, editableOcr: Boolean, idCategory: IdCategory) {
            val intent = Intent(context, IdInfoActivity::class.java)
            val modelKey = arrayOfNulls<Any>(1)
            // Each numeric argument is a constant adjusted by a platform call on fixed inputs, so
            // the length and offset passed to decryptExtraKey are the same on every call; the key
            // comes back in modelKey[0].
            decryptExtraKey(14 - KeyEvent.normalizeMetaState(0), "",
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 41).toByte(), modelKey)
            // Interning makes the key identical to the interned copies built on the read side.
            intent.putExtra((modelKey[0] as String).intern(), model)
            val editableKey = arrayOfNulls<Any>(1)
            decryptExtraKey(TextUtils.indexOf("", '0') + 15, "",
                (42 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(), editableKey)
            intent.putExtra((editableKey[0] as String).intern(), editableOcr)
            val categoryKey = arrayOfNulls<Any>(1)
            decryptExtraKey(12 - ExpandableListView.getPackedPositionChild(0L), "",
                (Gravity.getAbsoluteGravity(0, 0) + 50).toByte(), categoryKey)
            intent.putExtra((categoryKey[0] as String).intern(), idCategory)
            // Starts the screen in whatever task the given context belongs to; no flags are added
            // to the intent.
            context.startActivity(intent)
        }

        /**
         * XORed with a fixed constant before being handed to CharCipherState.prepare, and also
         * passed unchanged to the per-character reflected helper in decryptString.
         */
        private var cipherKey = 9201690729982141768L
        /**
         * When non-null, every entry is translated by a reflected helper on each decryptStringAlt
         * call before lookups; a null table skips translation, but the lookups that follow
         * dereference it.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflected helper to get the shift that decryptStringAlt subtracts from
         * every looked-up character.
         */
        private var cipherShift = 1317680327
        /**
         * Only checked when decodeFromBytes is false: true reads the char source, false reads the
         * int source.
         */
        private var decodeFromChars = true
        /**
         * While true (its initial value, and nothing in this class changes it), decryptStringAlt
         * reads only the byte source.
         */
        private var decodeFromBytes = true
        /**
         * Holds the per-step deltas that methodName adds to build a name; its size also serves as
         * a seed in decryptStringAlt.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Square lookup table for decryptExtraKey, read row by row with the row width taken from
         * extraKeyWidth.
         */
        private var extraKeyTable: CharArray? = charArrayOf()
        /**
         * Translated by the same cached helper as the table entries to give the row width used in
         * decryptExtraKey.
         */
        private var extraKeyWidth = '\u599e'
        /**
         * Holds the per-step deltas that companionMethodName subtracts to build a name.
         */
        private var companionNameBytes: ByteArray? = byteArrayOf()

        /**
         * Set by isSecondCategory and onDatePickerDismissed to flowCounterPeer plus a constant,
         * modulo 128, so it always stays in 0..127.
         */
        private var flowCounter = 0
        private var flowCounterPeer = 1

        // Picks the operation from the first two arguments: 1 applies a picked date, 2 reads the id category,
        // anything else reads the editable flag.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // The selector is a sum of bitwise terms that, checked across all eight bit
            // combinations of first, second and seed, always reduces to first + second (with Int
            // wrap-around); seed has no effect. Examples: isEditableOcr passes -1005000417 and
            // 1005000417, giving 0 and the else branch; isSecondIdSelected gives 2; onDateSet
            // gives 1.
            val notFirst = first.inv()
            val notSeed = seed.inv()
            val neither = (first or second).inv()
            val mixed = notFirst or second.inv()
            val selector = first * -716 + second * 1435 + (second or notFirst) * -1434 +
                    ((notSeed or second).inv() or neither or (mixed or seed).inv()) * 717 +
                    (neither or (mixed or notSeed).inv() or (second or seed).inv()) * 717

            return when (selector) {
                1 -> {
                    // args are calendar, callback, picker, year, month and day in that order;
                    // month is zero-based for both DatePickerDialog and Calendar.MONTH, so it is
                    // stored unchanged. The calendar keeps its hour, minute and time zone from
                    // showDatePicker, so only the date part changes before the millis reach the
                    // callback.
                    val calendar = args[0] as Calendar
                    @Suppress("UNCHECKED_CAST")
                    val onSelected = args[1] as (Long) -> Unit
                    calendar.set(Calendar.YEAR, (args[3] as Number).toInt())
                    calendar.set(Calendar.MONTH, (args[4] as Number).toInt())
                    calendar.set(Calendar.DAY_OF_MONTH, (args[5] as Number).toInt())
                    onSelected(calendar.timeInMillis)
                    null
                }

                2 -> isSecondCategory(args)

                else -> {
                    // A missing extra, or a key that does not match the one start() used, yields
                    // the default false, which leaves the screen read-only.
                    val activity = args[0] as IdInfoActivity
                    val out = arrayOfNulls<Any>(1)
                    decryptString("", 1 - AudioTrack.getMinVolume().compareTo(0.0f), out)
                    activity.intent.getBooleanExtra((out[0] as String).intern(), false)
                }
            }
        }

        /**
         * Runs again on every isSecondIdSelected read, so each read decodes the key afresh;
         * onConfirm alone reads it three times.
         */
        private fun isSecondCategory(args: Array<Any?>): Any {
            val activity = args[0] as IdInfoActivity
            flowCounter = (flowCounterPeer + 91) % 128
            val out = arrayOfNulls<Any>(1)
            decryptString("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), out)
            // The extra must be present, because a null result fails the non-null cast to
            // IdCategory before the comparison.
            return activity.intent.getSerializableExtra((out[0] as String).intern()) as IdCategory == IdCategory.SECOND
        }

        // Decodes a key string; the characters are mixed with the cipher key through reflected helpers.
        private fun decryptString(param2: String?, param3: Int, param4: Array<Any?>) {
            val chars = param2?.toCharArray()
            val state = CharCipherState()
            val decoded = CharCipherState.prepare(cipherKey xor 0x8e22084c0e7873e5uL.toLong(), chars, param3)
            // The first four decoded characters act as a rolling key and are never output, so
            // scanning starts at 4; prepare must return at least four characters, and exactly four
            // yields an empty string.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                state.offset = position - 4
                // Each character from index 4 on is XORed with key character position % 4, so
                // position 9 mixes with key index 1, before it goes to the helper together with
                // its output index (position minus 4).
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = state.offset.toLong()
                decoded[position] = try {
                    // Reflected lookups are cached in CommonConfigBuilder.methodCache under a
                    // fixed integer id, so class resolution and getMethod happen only on the first
                    // call in the process.
                    var method = CommonConfigBuilder.methodCache.get(-1815179041)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(79 - (Process.myTid() shr 22),
                            (48234 - TextUtils.indexOf("", "", 0)).toChar(), Color.argb(0, 0, 0, 0) + 445) as Class<*>
                        method = cls.getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offset, cipherKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                // The loop never advances state.position itself, so this helper, which receives
                // state twice, has to move it forward or the loop never ends.
                try {
                    var method = CommonConfigBuilder.methodCache.get(-510646515)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = CommonConfigBuilder.resolveClass(87 - View.MeasureSpec.getMode(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            956 - scrollFriction.compareTo(0.0f)) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters; for example, a 10-character decoded array gives a
            // 6-character result.
            param4[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes a key string from bytes, chars or ints through a translated lookup table.
        private fun decryptStringAlt(encodedBytes: String?, encodedChars: String?, encodedInts: IntArray?,
                                     seed: Int, out: Array<Any?>) {
            val chars = encodedChars?.toCharArray()
            val bytes = encodedBytes?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            // Table translation is done into a fresh array that replaces only the local reference,
            // so cipherTable keeps its untranslated entries and the work is repeated on every
            // call.
            var table = cipherTable
            if (table != null) {
                val translated = CharArray(table.size)
                for (index in table.indices) {
                    translated[index] = try {
                        var method = CommonConfigBuilder.methodCache.get(74796453)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(View.resolveSizeAndState(0, 0, 0) + 41,
                                PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                                KeyEvent.normalizeMetaState(0) + 3611) as Class<*>
                            method = cls.getMethod(methodName(0, 0, methodNameBytes!!.size.toByte()),
                                Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache.put(74796453, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = translated
            }
            // The shift is computed once per call and subtracted from every looked-up character in
            // all three source branches.
            val shift = try {
                var method = CommonConfigBuilder.methodCache.get(1504177578)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(67 - Color.argb(0, 0, 0, 0),
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(), Drawable.resolveOpacity(0, 0) + 1926) as Class<*>
                    method = cls.getMethod(methodName(0, 0, 3), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache.put(1504177578, method)
                }
                (method as Method).invoke(null, cipherShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Source choice: bytes when decodeFromBytes is set, otherwise chars when
            // decodeFromChars is set, otherwise the int array; whichever source is chosen must be
            // non-null, since each is dereferenced with !!.
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        val length = cursor.length
                        if (index >= length) {
                            out[0] = String(result)
                            return
                        }
                        // Reads the source backwards, so output index 0 comes from the last input
                        // character; for a char source, table index is code minus seed. With seed
                        // 3 and shift 1, a final char of code 10 selects table[7], and that
                        // entry's code minus 1 becomes result[0].
                        result[index] = (table!![chars[length - 1 - index].code - seed].code - shift).toChar()
                        // As in decryptString, this helper receives the cursor twice and must
                        // advance cursor.index, because the char loop never increments it itself.
                        try {
                            var method = CommonConfigBuilder.methodCache.get(-1362111163)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = CommonConfigBuilder.resolveClass(34 - View.combineMeasuredStates(0, 0),
                                    (scrollFriction.compareTo(0.0f) - 1).toChar(),
                                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 2646) as Class<*>
                                method = cls.getMethod(methodName(0, 0, 5), Any::class.java, Any::class.java)
                                CommonConfigBuilder.methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The int branch advances its index locally and writes it back to the cursor each
                // pass, so it needs no helper; table index is the int value minus seed.
                var index = 0
                cursor.length = encodedInts!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        break
                    }
                    result[index] = (table!![encodedInts[length - 1 - index] - seed].code - shift).toChar()
                    index++
                }
                out[0] = String(result)
                return
            }
            // The byte branch adds seed to the signed byte instead of subtracting it, then relies
            // on the same cursor-advancing helper as the char branch.
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                val length = cursor.length
                if (index >= length) {
                    out[0] = String(result)
                    return
                }
                // Bytes are signed, so values above 127 become negative before seed is added; the
                // sum must land inside the table.
                result[index] = (table!![bytes[length - 1 - index] + seed].code - shift).toChar()
                try {
                    var method = CommonConfigBuilder.methodCache.get(-1362111163)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 34,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2646) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 5), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-1362111163, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name of a reflected helper method from the name bytes.
        private fun methodName(start: Byte, count: Byte, seed: Byte): String {
            val bytes = methodNameBytes
            // The first output byte is seed + 116; each further byte adds the next delta from
            // methodNameBytes, starting at index 4 - 2 * start.
            var value = seed + 116
            var index = 4 - start * 2
            val length = count * 4 + 1
            val result = ByteArray(length)
            var position = 0
            // A null delta array shifts both the start value and the index, but any second byte
            // would then fail on the !! dereference, so only single-byte names avoid it.
            if (bytes == null) {
                index++
                value = length + value
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into a char with a zero high byte. With count 0 the length is 1, so the
                    // loop stops after the first byte and the name depends on seed alone.
                    return java.lang.String(result, 0).toString()
                }
                val delta = bytes!![index]
                index++
                value += delta
                position = next
            }
        }

        // Decodes an intent extra key with a pairwise table cipher.
        private fun decryptExtraKey(length: Int, encoded: String?, offset: Byte, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val cursor = PairCursor()
            // Table entries go through a reflected helper into a local copy, like in
            // decryptStringAlt; extraKeyTable keeps its untranslated contents.
            var table = extraKeyTable
            if (table != null) {
                val translated = CharArray(table.size)
                for (index in table.indices) {
                    translated[index] = try {
                        var method = CommonConfigBuilder.methodCache.get(136519697)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0) + 47,
                                KeyEvent.keyCodeFromString("").toChar(),
                                2718 - KeyEvent.keyCodeFromString("")) as Class<*>
                            method = cls.getMethod(companionMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache.put(136519697, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = translated
            }
            // Reuses the cached helper id used for table entries, so both lookups resolve to the
            // same method.
            val width = try {
                var method = CommonConfigBuilder.methodCache.get(136519697)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 47,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        Color.argb(0, 0, 0, 0) + 2718) as Class<*>
                    method = cls.getMethod(companionMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache.put(136519697, method)
                }
                (method as Method).invoke(null, extraKeyWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // Characters are decoded in pairs; with an odd length the last one is only shifted by
            // offset, e.g. for length 5, index 4 is decoded alone and indices 0 to 3 form two
            // pairs.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= pairedLength) {
                        break
                    }
                    cursor.first = chars!![index]
                    cursor.second = chars[index + 1]
                    // A pair of identical characters bypasses the table and has only offset
                    // subtracted from each.
                    if (cursor.first == cursor.second) {
                        result[index] = (cursor.first.code - offset).toChar()
                        index++
                        result[index] = (cursor.second.code - offset).toChar()
                    } else {
                        // The helper is handed the cursor and width repeatedly, fills in row and
                        // column fields for both characters, and returns the first character's
                        // column, which is compared with secondColumn next.
                        val column = try {
                            var method = CommonConfigBuilder.methodCache.get(-249127856)
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3217) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(companionMethodName(0, 0, 1),
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java)
                                CommonConfigBuilder.methodCache.put(-249127856, method)
                            }
                            (method as Method).invoke(null, cursor, cursor, width.code, cursor, cursor, width.code,
                                cursor, cursor, width.code, cursor, cursor, width.code, cursor) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = cursor.secondColumn
                        // Same-column pair: the first output index comes from another reflected
                        // helper, while the second is computed directly as secondRow * width +
                        // secondColumn.
                        if (column == secondColumn) {
                            val firstIndex = try {
                                var method = CommonConfigBuilder.methodCache.get(348145677)
                                if (method == null) {
                                    val cls = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0) + 75,
                                        (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 145) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = cls.getMethod("",
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java)
                                    CommonConfigBuilder.methodCache.put(348145677, method)
                                }
                                (method as Method).invoke(null, cursor, cursor, width.code, width.code, cursor, cursor,
                                    width.code, width.code, cursor, width.code, cursor) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                            val position = cursor.index
                            result[position] = table!![firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = cursor.firstRow
                            val secondRow = cursor.secondRow
                            // Same-row pair: both columns move one step left, wrapping around;
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            if (firstRow == secondRow) {
                                cursor.firstColumn = (cursor.firstColumn + width.code - 1) % width.code
                                cursor.secondColumn = (secondColumn + width.code - 1) % width.code
                                val position = cursor.index
                                result[position] = table!![firstRow * width.code + cursor.firstColumn]
                                result[position + 1] = table[secondRow * width.code + cursor.secondColumn]
                            } else {
                                val secondIndex = secondRow * width.code + cursor.firstColumn
                                val position = cursor.index
                                result[position] = table!![firstRow * width.code + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances by two for every pair; pairedLength is even, so the loop ends
                    // exactly at it.
                    cursor.index += 2
                }
            }
            // Every output character, the odd trailing one included, is finally XORed with the
            // same constant.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds the name of a reflected helper method used by the extra key decoder.
        private fun companionMethodName(count: Int, start: Byte, seed: Int): String {
            // The first output byte is 104 - 2 * seed, so seeds 0 and 1 yield codes two apart;
            // each further byte subtracts the next delta, read from index 4 - 2 * start onward.
            var index = 3 - start * 2
            var value = 104 - seed * 2
            val bytes = companionNameBytes
            val last = count * 2
            val result = ByteArray(last + 1)
            var position = -1
            // A null delta array negates the start value and adds last; any further byte would
            // then fail on the !! dereference.
            if (bytes == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                // With count 0, last is 0 and the method returns after one byte, so the deltas are
                // never read; every call in this class passes 0.
                value = -bytes!![index] + value
            }
        }
    }

    /**
     * Assigned at the start of safeOnCreate, before any listener or bindModel can read it.
     */
    private lateinit var binding: OnboardSdkActivityIdInfoBinding

    /**
     * Replaced with copies when a date is picked, so a reopened picker starts from the last chosen
     * date and onConfirm copies from the current state.
     */
    private lateinit var idInfoModel: IdInfoModel

    /**
     * Created on first use, which comes after onCreate, from a click or a cancel.
     */
    private val presenter by lazy { IdInfoPresenter(this, repo) }

    override val screenName: ScreenName = ScreenName.ID_INFO

    override val module: Modules = Modules.ID_OCR

    /**
     * Decoded once, while the activity is being constructed; parseMillisecondsToDate and parseDate
     * both use it, so shown text and parsed text use the same format.
     */
    private val dateFormatPattern: String = arrayOfNulls<Any>(1).let { out ->
        decryptString("", 49 - AndroidCharacter.getMirror('0').code, out)
        (out[0] as String).intern()
    }

    /**
     * Order matters: the binding exists before the model is bound, and validation runs only after
     * bindModel, so the confirm button state reflects the prefilled values.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        val binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater).also { this.binding = it }

        val modelKeyOut = arrayOfNulls<Any>(1)
        // Builds the model key through decryptStringAlt, which has to produce the same string
        // decryptExtraKey produced in start() or the model is not found.
        decryptStringAlt("", null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), modelKeyOut)
        val modelKey = (modelKeyOut[0] as String).intern()

        // On API 33 and up, the typed getParcelableExtra is used; older versions use the untyped
        // call and a safe cast. Either way, a missing extra yields an all-empty model, for which
        // bindModel leaves both date fields blank.
        idInfoModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(modelKey, IdInfoModel::class.java) else @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(modelKey) as? IdInfoModel))
            ?: IdInfoModel("", "", "",  "", "", "")

        setContentView(binding.root)


        binding.confirmButton.setOnClickListener { onConfirm(this, binding, it) }
        binding.birthDateText.setOnClickListener { onDateFieldClick(this, binding, it) }
        binding.expiryDateText.setOnClickListener { onExpiryFieldClick(this, binding, it) }

        bindModel(idInfoModel)

        // In read-only mode no validation listeners are attached and the confirm button keeps
        // whatever enabled state the layout gives it.
        if (isEditableOcr) {
            validateFields()
            setValidationListeners()
        } else {
            hideSecondFields()
        }
    }

    /**
     * Reaches dispatch's else branch, since the two constants sum to 0.
     */
    private val isEditableOcr: Boolean
        get() = dispatch(arrayOf<Any?>(this), -1005000417, 1005000417, System.identityHashCode(this)) as Boolean

    /**
     * Reaches dispatch's category branch, since the two constants sum to 2; true only when the
     * extra is IdCategory.SECOND.
     */
    private val isSecondIdSelected: Boolean
        get() = dispatch(arrayOf<Any?>(this), -295222524, 295222526, System.identityHashCode(this)) as Boolean

    override fun showError() {
        Toast.makeText(this, ResourceIds.string.onboard_sdk_id_info_error_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Lets the base class run its cancel handling first, then publishes a result carrying only
     * USER_CANCELLED.
     */
    override fun publishUserCancelled() {
        super.publishUserCancelled()
        presenter.publishResult(
            IdInfoResult(resultCode = ResultCode.USER_CANCELLED)
        )
    }

    private fun onConfirm(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
        // Read-only mode publishes the displayed strings as they are, so the dates go out as
        // formatted text instead of millis.
        if (!activity.isEditableOcr) {
            activity.presenter.publishResult(
                IdInfoResult(
                    fullName = binding.fullNameInput.text.toString(),
                    address = binding.addressInput.text.toString(),
                    birthDate = binding.birthDateText.text.toString(),
                    sex = activity.getSelectedSex(),
                    documentNumber = binding.documentNumberInput.text.toString(),
                    expiryDate = binding.expiryDateText.text.toString()
                )
            )

        } else {

            // parseDate needs text matching dateFormatPattern, since SimpleDateFormat.parse throws
            // ParseException otherwise; in editable mode the button is enabled only when both date
            // texts are non-empty, and those texts come from parseMillisecondsToDate. The stored
            // millis are what the pattern keeps of the picked instant, not the value held in
            // idInfoModel.
            val birthDateTimestampInMillis = parseDate(binding.birthDateText.text.toString()) ?: ""
            val birthDateTimestampInMillisString = birthDateTimestampInMillis.toString()
            // Each value goes to the second-id setter or the first-id property depending on the
            // category, so the two documents are stored separately in repo.
            activity.repo.apply {
                if (activity.isSecondIdSelected) setBirthDateSecondId(birthDateTimestampInMillisString) else birthDate = birthDateTimestampInMillisString
            }
            val documentNumber = binding.documentNumberInput.text.toString()
            activity.repo.apply {
                if (activity.isSecondIdSelected) setDocumentNumberSecondId(documentNumber) else this.documentNumber = documentNumber
            }

            val expireAtTimestampInMillis = parseDate(binding.expiryDateText.text.toString()) ?: ""
            val expireAtTimestampInMillisString = expireAtTimestampInMillis.toString()
            activity.repo.apply {
                if (activity.isSecondIdSelected) setExpireAtSecondId(expireAtTimestampInMillisString) else expireAt = expireAtTimestampInMillisString
            }

            // Uses the millis strings reparsed from the text, not idInfoModel's own date fields,
            // so what is stored matches what the user saw.
            activity.presenter.addOcrData(activity.idInfoModel.copy(
                fullName = binding.fullNameInput.text.toString(),
                dateOfBirth = birthDateTimestampInMillisString,
                sex = activity.getSelectedSex(),
                address = binding.addressInput.text.toString(),
                documentNumber = documentNumber,
                expiryDate = expireAtTimestampInMillisString,
            ), activity.isSecondIdSelected)
        }
    }
    private fun onDateFieldClick(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
        // Opens at the current birth date, or at today when it is blank.
        activity.showDatePicker(activity.idInfoModel.dateOfBirth) { birthTimestamp ->
            binding.birthDateText.text = activity.parseMillisecondsToDate(birthTimestamp)
            // Setting the text above also triggers validateFields through the date TextWatcher in
            // editable mode.
            activity.idInfoModel = activity.idInfoModel.copy(dateOfBirth = birthTimestamp.toString())
        }
    }

    private fun onExpiryFieldClick(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
        activity.showDatePicker(activity.idInfoModel.expiryDate) { expiryTimestamp ->
            binding.expiryDateText.text = activity.parseMillisecondsToDate(expiryTimestamp)
            activity.idInfoModel = activity.idInfoModel.copy(expiryDate = expiryTimestamp.toString())
        }
    }

    /**
     * raw must be blank or a decimal long; any other text makes toLong throw
     * NumberFormatException.
     */
    private fun showDatePicker(raw: String, onSelected: (Long) -> Unit) {
        // The calendar's zone comes from decryptString; for a picked day to show and reparse as
        // the same day, it has to agree with the zone used in parseMillisecondsToDate and
        // parseDate.
        val calendar = Calendar.getInstance().apply {
            val out = arrayOfNulls<Any>(1)
            decryptString("", -MotionEvent.axisFromString(""), out)
            timeZone = TimeZone.getTimeZone((out[0] as String).intern())

            if (raw.isNotBlank()) {
                timeInMillis = raw.toLong()
            }
        }
        DatePickerDialog(
            this,
            { view, year, month, day ->
                onDateSet(calendar, onSelected, view, year, month, day)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)

        ).apply {
            show()
            // The dismiss listener fires after a date is set as well as on cancel.
            setOnDismissListener { onDatePickerDismissed(it) }
        }
    }

    private fun bindModel(idInfoModel: IdInfoModel) {
        val binding = binding

        // Loads the face crop for the selected document; the path is taken from repo as it stands
        // at bind time.
        if (isSecondIdSelected) binding.faceImage.setImageBitmap(BitmapUtils.getBitmapFromFile(File(repo.frontSecondIdFaceCropPath))) else binding.faceImage.setImageBitmap(BitmapUtils.getBitmapFromFile(File(repo.frontIdFaceCropPath)))
        binding.documentNumberInput.setText(idInfoModel.documentNumber)
        binding.fullNameInput.setText(idInfoModel.fullName)
        binding.addressInput.setText(idInfoModel.address)
        // An empty string means no date and leaves the field blank; otherwise the value must be
        // decimal millis, or toLong throws.
        binding.expiryDateText.text = idInfoModel.expiryDate.takeIf { it.isNotEmpty() }?.let { parseMillisecondsToDate(it.toLong()) } ?: ""
        binding.birthDateText.text = idInfoModel.dateOfBirth.takeIf { it.isNotEmpty() }?.let { parseMillisecondsToDate(it.toLong()) } ?: ""

        // Compared in upper case against the IdInfoSex values; when neither matches, for example
        // with an empty sex, both radios stay unchecked and validation keeps the button disabled.
        val sex = idInfoModel.sex.uppercase()

        binding.maleRadio.isChecked = sex == IdInfoSex.MALE.value
        binding.femaleRadio.isChecked = sex == IdInfoSex.FEMALE.value
    }

    /**
     * Male is checked first, so it wins if both radios were ever checked; returns an empty string
     * when none is.
     */
    private fun getSelectedSex() = binding.let {
        when {
            it.maleRadio.isChecked -> IdInfoSex.MALE.value
            it.femaleRadio.isChecked   -> IdInfoSex.FEMALE.value
            else               -> ""
        }
    }

    /**
     * A new SimpleDateFormat is built on every call, with the zone decoded on every call.
     */
    private fun parseMillisecondsToDate(millis: Long): String {
        val dateFormat: DateFormat = SimpleDateFormat(dateFormatPattern, Locale.US)
        val out = arrayOfNulls<Any>(1)
        decryptString("", -TextUtils.indexOf("", '0', 0), out)
        dateFormat.timeZone = TimeZone.getTimeZone((out[0] as String).intern())


        return dateFormat.format(Date(millis))
    }

    private fun parseDate(dateStr: String): Long? {
        val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.US)
        val out = arrayOfNulls<Any>(1)
        decryptString("", CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1, out)
        dateFormat.timeZone = TimeZone.getTimeZone((out[0] as String).intern())

        // Returns the instant at the start of whatever the pattern captures, in the decoded zone.
        return dateFormat.parse(dateStr)?.time
    }

    /**
     * The confirm button is enabled only when a sex is chosen and all five text fields are
     * non-empty.
     */
    private fun validateFields() {
        val sexSelected = binding.maleRadio.isChecked || binding.femaleRadio.isChecked
        val fullNameText = binding.fullNameInput.hasText()
        val addressText = binding.addressInput.hasText()
        val birthDateText = binding.birthDateText.text.isNotEmpty()
        val documentNumberText = binding.documentNumberInput.hasText()
        val expiryDateText = binding.expiryDateText.text.isNotEmpty()

        binding.confirmButton.isEnabled = sexSelected && fullNameText && addressText && birthDateText
                && documentNumberText && expiryDateText
    }

    /**
     * Editable inputs revalidate after each edit; the date fields use onTextChanged watchers
     * because their text is written only by bindModel and the picker callbacks.
     */
    private fun setValidationListeners() = binding.let {
        val validateAfterText = { editText: EditText ->
            editText.doAfterTextChanged { validateFields() }
        }

        validateAfterText(it.fullNameInput)
        validateAfterText(it.addressInput)
        validateAfterText(it.documentNumberInput)
        it.birthDateText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {}
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                validateFields()
        })
        it.expiryDateText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {}
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                validateFields()
        })

        // Any change in the radio group revalidates, so choosing a sex can enable the button.
        it.sexRadioGroup.setOnCheckedChangeListener { radioButton, position ->
            validateFields() }
    }

    /**
     * Disables every input, including both sex radios and the date fields, so the values can't be
     * edited and the picker can't be opened.
     */
    private fun hideSecondFields() {
        binding.let {
            it.documentNumberInput.isEnabled = false
            it.fullNameInput.isEnabled = false
            it.addressInput.isEnabled = false
            it.birthDateText.isEnabled = false
            it.maleRadio.isEnabled = false
            it.femaleRadio.isEnabled = false
            it.expiryDateText.isEnabled = false
        }
    }

    /**
     * Sends the picked values to dispatch's date branch, since the two constants sum to 1; year is
     * passed as the seed, which does not affect the branch.
     */
    private fun onDateSet(calendar: Calendar, onSelected: (Long) -> Unit, view: DatePicker, year: Int, month: Int, day: Int) {

        dispatch(arrayOf<Any?>(calendar, onSelected, view, year, month, day), 2137294267, -2137294266, year)
    }

    private fun onDatePickerDismissed(dialog: DialogInterface) {
        // Runs from the dismiss listener set in showDatePicker, then dismisses the dialog through
        // the given interface.
        flowCounter = (flowCounterPeer + 81) % 128
        dialog.dismiss()
    }
}
