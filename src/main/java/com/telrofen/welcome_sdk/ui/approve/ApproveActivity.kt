/*
 * Runs the approval step of the onboarding flow. start() packs up to four launch options into an
 * Intent, and safeOnCreate reads them back; the activity then either runs a face-processing call
 * first or goes straight to the repository's approve request. The extra names are built at run
 * time by the companion's string decoders, which combine masked tables with helper methods looked
 * up by reflection and cached in CommonConfigBuilder.methodCache. Approval fetches and saves a
 * face template, then onApproveComplete publishes an ApproveResult, with or without an on-screen
 * overlay first. All Rx work sits in one CompositeDisposable that is cleared on destroy.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityApproveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * When the showUi extra is false, the layout stays hidden and the activity only runs requests and
 * publishes a result. getModule and getScreenName report fixed values to BaseActivity.
 */
class ApproveActivity : BaseActivity() {

    companion object {
        /**
         * XORed with each table entry, table offset and length key before use. After the narrowing
         * toInt(), toShort() or toByte(), only the low bits that survive matter.
         */
        private const val TABLE_MASK = 0x8c09094e0b97869L
        /**
         * Combined with charSeed by XOR to unmask every Long that decryptString gets back from its
         * per-char helper. The mask is the same for every position, so changing either constant
         * changes every decoded char.
         */
        private const val CHAR_MASK = 0x7924f04176545a52L

        // Source data for the names of the reflectively resolved decoder methods
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Read entry by entry in extraMethodName. Its size is also passed as the offset for one
         * helper name in decodeExtraName.
         */
        private val extraMethodNameBytes: ByteArray? = byteArrayOf()

        private val charSeed = -2831019364384016066L
        /**
         * tableOffset is masked and added to a caller's index to find a string's slots. lengthKey
         * is masked and added to the stored length, and it also seeds the length helper. stepKey
         * is passed unchanged to the first-char helper.
         */
        private val tableOffset = -1816360715
        private val lengthKey = -524715964
        private val stepKey = 1475517334
        /**
         * byteTable wins over shortTable: the decoders read shortTable only when byteTable is
         * null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * Counterparts of the values above. Only decodeExtraName uses them, so extra names come
         * from their own tables.
         */
        private val extraTableOffset = 1209918314
        private val extraLengthKey = -524715935
        private val extraStepKey = 1745854692
        private val extraByteTable: ByteArray? = byteArrayOf()
        private val extraShortTable: ShortArray? = null

        /**
         * Each extra name comes from decodeExtraName, while safeOnCreate decodes the names through
         * decryptString and decodeString. The two sides must produce equal strings, or
         * getBooleanExtra and getStringExtra find nothing and fall back to false and null.
         */
        @JvmStatic
        fun start(context: Context, showUi: Boolean, silentFaceMatch: Boolean, forceApproval: Boolean, selfieScanResult: SelfieScanResult?) {
            val starter = Intent(context, ApproveActivity::class.java)
            // Only the sign of this value is used, as one term of the shift argument.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Single-slot out parameter that decodeExtraName fills with the decoded key, read back
            // by casting to String.
            val showUiKey = arrayOfNulls<Any>(1)
            decodeExtraName(
                2001283032 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (TextUtils.lastIndexOf("", '0') - 27).toByte(),
                (-58 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toShort(),
                -9 - (ViewConfiguration.getScrollBarSize() shr 8),
                1465607421 + TextUtils.getTrimmedLength(""),
                showUiKey
            )
            // intern() returns the canonical String instance for the decoded key. Bundle lookups
            // still compare keys with equals.
            starter.putExtra((showUiKey[0] as String).intern(), showUi)
            val silentFaceMatchKey = arrayOfNulls<Any>(1)
            decodeExtraName(
                2001283032 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 36).toByte(),
                (TextUtils.indexOf("", '0', 0, 0) - 31).toShort(),
                -9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                1465607432 - (Process.myTid() shr 22),
                silentFaceMatchKey
            )
            starter.putExtra((silentFaceMatchKey[0] as String).intern(), silentFaceMatch)
            val forceApprovalKey = arrayOfNulls<Any>(1)
            decodeExtraName(
                (KeyEvent.getMaxKeyCode() shr 16) + 2001283032,
                (TextUtils.indexOf("", '0') - 94).toByte(),
                (104 - ImageFormat.getBitsPerPixel(0)).toShort(),
                Color.green(0) - 9,
                1465607451 - TextUtils.lastIndexOf("", '0', 0, 0),
                forceApprovalKey
            )
            starter.putExtra((forceApprovalKey[0] as String).intern(), forceApproval)
            // The image path extra is added only when a selfie result is passed. Otherwise
            // safeOnCreate reads null and showSelfie skips loading an image.
            selfieScanResult?.let {
                val imagePathKey = arrayOfNulls<Any>(1)
                decodeExtraName(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2001283032,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 15).toByte(),
                    (75 - TextUtils.getOffsetAfter("", 0)).toShort(),
                    TextUtils.lastIndexOf("", '0', 0) - 8,
                    TextUtils.indexOf("", "", 0) + 1465607470,
                    imagePathKey
                )
                starter.putExtra((imagePathKey[0] as String).intern(), it.croppedSelfieImgPath)
            }
            context.startActivity(starter)
        }

        // Decodes an obfuscated string char by char through reflectively resolved helpers; the result goes to out[0]
        private fun decryptString(encrypted: String, key: Int, out: Array<Any?>) {
            val chars = encrypted.toCharArray()
            val state = CharCipherState()
            // Stored so the helpers can read it. The code here never reads it back.
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // This loop's own code never increments state.index. It moves only through the helper
            // invoked at the end of each pass, and the loop ends once the index reaches
            // chars.size.
            while (state.index < chars.size) {
                val position = state.index
                val value = try {
                    // Each helper is resolved once by reflection and cached under a fixed int key.
                    // Later calls, from this decoder or any other using the same key, skip
                    // resolution entirely.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889751658]
                    if (method == null) {
                        // The sign of this fraction only shapes the char argument of resolveClass.
                        // Once the method is cached, this branch no longer runs.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 71,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            -1 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = method
                    }
                    (method as Method).invoke(null, chars[position].code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception. A cast or
                    // lookup failure has no cause and is rethrown as is.
                    throw e.cause ?: e
                }
                decoded[position] = value xor (charSeed xor CHAR_MASK)
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 87,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            955 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        method = type.getMethod(methodName(-1, 0, 0x11), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each Long through toInt().toChar().
            // state.index is reset first so the stepping helper can walk the positions again from
            // 0.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                result[position] = decoded[position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Same cache key as in the first pass, so the method resolved there is reused.
                    // This resolution branch only runs if the cache lacks it.
                    var method = cache[-693219838]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            87 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            955 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        ) as Class<*>
                        method = type.getMethod(methodName(-1, 0, 0x11), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With an empty input, both loops are skipped and out[0] receives a zero-length
            // string.
            out[0] = String(result)
        }

        // Decodes an obfuscated string from the activity's tables; the result goes to out[0]
        private fun decodeString(mask: Byte, index: Int, shift: Short, seed: Int, key: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            // The two-int helper gets seed and lengthKey. A result of -1 means the real length is
            // stored in the tables; any other value is used as the length directly.
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = CommonConfigBuilder.resolveClass(
                        39 - Gravity.getAbsoluteGravity(0, 0),
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17520).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 1994
                    ) as Class<*>
                    method = type.getMethod(methodName(-1, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, seed, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 only in the stored-length case, and the same 1 later moves the start
            // slot one position higher.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each entry goes through a one-argument helper. The converted copy only decides
                // the null check below; later reads go to byteTable itself.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = CommonConfigBuilder.resolveClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78,
                                    (ImageFormat.getBitsPerPixel(0) + 11006).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1579
                                ) as Class<*>
                                method = type.getMethod(methodName(-1, 0, 0), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, table[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = value
                    }
                    table = converted
                }
                if (table != null) {
                    val source = byteTable
                    val offset = tableOffset
                    // index and tableOffset go through the same two-int helper used for the
                    // length, which gives the slot holding the stored length.
                    val position = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = CommonConfigBuilder.resolveClass(
                                39 - Color.argb(0, 0, 0, 0),
                                (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1993
                            ) as Class<*>
                            method = type.getMethod(methodName(-1, 0, 0x37), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, index, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored byte plus masked lengthKey, narrowed to a byte. The length therefore
                    // lies in -128..127, and a result at or below 0 leaves the string empty.
                    length = ((source!![position].toLong() xor TABLE_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the same sum uses a short from shortTable at index plus
                    // the masked offset and wraps within -32768..32767.
                    length = ((shortTable!![index + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Start slot for the reads below. They post-decrement, so a length of n uses n-1
                // slots going down. Example: index plus masked offset 10, length 4, fromTable 0
                // gives 12, and the loop reads slots 12, 11 and 10.
                state.position = index + length - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() + fromTable
                val step = stepKey
                // The helper receives the state, key, step and builder. Its return value is used
                // as a StringBuilder, and state.current afterwards holds the first char, which is
                // appended to that builder.
                val appended = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 32,
                            TextUtils.getTrimmedLength("").toChar(),
                            2156 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        method = type.getMethod(
                            methodName(-1, 0, 0x33),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, key, step, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // This masked copy again only sets useBytes. A null byteTable sends every read
                // below to shortTable.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        converted[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = converted
                }
                val useBytes = if (table != null) 1 else 0
                var counter = 1
                // counter starts at 1 because the first char is already appended, so the loop adds
                // length-1 chars. With length 1 it breaks at once.
                while (true) {
                    state.counter = counter
                    if (state.counter >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Adds ((entry + shift) narrowed to a byte, XOR mask) to the previous
                        // char. Example: previous 'a' (97), unmasked entry 1, shift 0 and mask 0
                        // give 98, which is 'b'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        // Same formula with a 16-bit narrowing, so entries and shift can cover a
                        // wider range than in the byte path.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    counter = state.counter + 1
                }
            }
            // A non-positive length leaves the builder empty, so out[0] always gets a String,
            // never null.
            out[0] = builder.toString()
        }

        // Decodes an obfuscated intent extra name from the launcher's tables; the result goes to out[0]
        private fun decodeExtraName(key: Int, mask: Byte, shift: Short, seed: Int, index: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeed = extraLengthKey
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                // Shares this cache key with decodeString. Whichever decoder runs first resolves
                // the two-int helper for both, using its own name builder, and the other's lookup
                // branch is then skipped.
                var method = cache[-1293342587]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = CommonConfigBuilder.resolveClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 38,
                        (17520 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        Color.blue(0) + 1993
                    ) as Class<*>
                    method = type.getMethod(extraMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, seed, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As in decodeString, -1 selects the stored length and adds one to the start slot.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = extraByteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            // This key is also shared with decodeString's one-argument byte
                            // helper.
                            var method = cache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    78 - TextUtils.indexOf("", '0', 0, 0),
                                    (11005 - Color.red(0)).toChar(),
                                    TextUtils.getTrimmedLength("") + 1579
                                ) as Class<*>
                                method = type.getMethod(extraMethodName(0, 0, 0x37), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, table[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = value
                    }
                    table = converted
                }
                if (table != null) {
                    val source = extraByteTable
                    val offset = extraTableOffset
                    val position = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                Gravity.getAbsoluteGravity(0, 0) + 39,
                                (17520 - View.MeasureSpec.getMode(0)).toChar(),
                                AndroidCharacter.getMirror('0').code + 1945
                            ) as Class<*>
                            method = type.getMethod(extraMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, index, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored byte plus masked extraLengthKey, narrowed to a byte. A value of 0 or
                    // below yields an empty name.
                    length = ((source!![position].toLong() xor TABLE_MASK).toInt().toByte()
                            + (extraLengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((extraShortTable!![index + (extraTableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort()
                            + (extraLengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Start slot counted down by the loop below, using the masked extraTableOffset.
                state.position = index + length - 2 + (extraTableOffset.toLong() xor TABLE_MASK).toInt() + fromTable
                val step = extraStepKey
                val appended = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 32,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 2157
                        ) as Class<*>
                        // The offset passed to extraMethodName is the byte count of
                        // extraMethodNameBytes, narrowed to a byte and then to a short.
                        method = type.getMethod(
                            extraMethodName(0, 0, extraMethodNameBytes!!.size.toByte().toShort()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, key, step, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = extraByteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        converted[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = converted
                }
                val useBytes = if (table != null) 1 else 0
                var counter = 1
                // Runs length-1 times after the helper-supplied first char, each time adding a
                // transformed entry to the previous char.
                while (true) {
                    state.counter = counter
                    if (state.counter >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val value = (extraByteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (extraShortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    counter = state.counter + 1
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved decoder method
        private fun methodName(first: Byte, count: Int, offset: Int): String {
            val data = methodNameBytes
            var index = first + 4
            var value = 122 - offset
            val last = count * 3
            val result = ByteArray(last + 1)
            var position = 0
            // With null data, the first byte becomes index plus value. data!! is reached only when
            // more than one byte is needed.
            if (data == null) {
                value = index + value
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += data!![index]
                position = next
            }
        }

        // Builds the name of a reflectively resolved decoder method used for the extra names
        private fun extraMethodName(first: Byte, start: Short, offset: Short): String {
            val last = first * 2
            var index = 4 - start * 2
            var value = offset + 67
            val data = extraMethodNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            // With null data, the first byte becomes the start index minus last. data!! is reached
            // only for names longer than one byte.
            if (data == null) {
                val previous = index
                index++
                value = previous + -last
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val current = data!![index]
                index++
                value += -current
            }
        }
    }

    /**
     * Fixed values handed to BaseActivity through getModule and getScreenName.
     */
    private val screenName: ScreenName = ScreenName.APPROVE
    private val module: Modules = Modules.USER_APPROVAL

    override fun getModule(): Modules {
        return module
    }

    override fun getScreenName(): ScreenName {
        return screenName
    }

    /**
     * Created on first use. It holds the processFace, approve and timer subscriptions, and
     * safeOnDestroy clears them.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    private lateinit var binding: OnboardSdkActivityApproveBinding
    /**
     * Holds the string extra that showSelfie passes to BitmapFactory.decodeFile as a file path.
     */
    private var interviewIdArg: String? = null

    /**
     * These three flags are set once from the intent in safeOnCreate. A missing extra leaves its
     * flag false.
     */
    private var showUi: Boolean = false

    private var silentFaceMatch: Boolean = false

    private var forceApproval: Boolean = false

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityApproveBinding.inflate(layoutInflater)
        setContentView(binding.container)
        // Only the sign of this timeout enters the decryptString key.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val showUiKey = arrayOfNulls<Any>(1)
        decryptString("", 58680 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), showUiKey)
        showUi = intent.getBooleanExtra((showUiKey[0] as String).intern(), false)
        // With showUi false, the whole layout is hidden, and results are published without any
        // overlay.
        binding.container.visibility = if (showUi) View.VISIBLE else View.GONE
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val silentFaceMatchKey = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
            -1929769116 - (Process.myPid() shr 22),
            View.resolveSizeAndState(0, 0, 0).toShort(),
            -25 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            1219763302 - (Process.myPid() shr 22),
            silentFaceMatchKey
        )
        silentFaceMatch = intent.getBooleanExtra((silentFaceMatchKey[0] as String).intern(), false)
        val forceApprovalKey = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.normalizeMetaState(0).toByte(),
            -1929769097 - (ViewConfiguration.getScrollBarSize() shr 8),
            (KeyEvent.getMaxKeyCode() shr 16).toShort(),
            AndroidCharacter.getMirror('0').code - 75,
            View.combineMeasuredStates(0, 0) + 1219763302,
            forceApprovalKey
        )
        forceApproval = intent.getBooleanExtra((forceApprovalKey[0] as String).intern(), false)

        val imagePathKey = arrayOfNulls<Any>(1)
        decryptString("", 38543 - (ViewConfiguration.getFadingEdgeLength() shr 16), imagePathKey)
        // Read with a key decoded by decryptString. start() writes this extra only when a selfie
        // result is present, so it may be null.
        interviewIdArg = intent.getStringExtra((imagePathKey[0] as String).intern())

        // With silentFaceMatch, processFace runs first and approval follows only if it succeeds.
        // Otherwise approval starts at once.
        if (silentFaceMatch) {
            processFace()
        } else {
            onApproveFlow()
        }

        // Runs right after the request is subscribed on the io scheduler, so the image and the
        // continue listener are set before any result reaches the main thread.
        if (showUi) {
            showSelfie()
        }
    }

    private fun onApproveFlow() {
        approve()
    }

    /**
     * Loads the selfie from interviewIdArg, if present, and wires the continue button. With no
     * path, only the listener is set.
     */
    private fun showSelfie() {
        val path = interviewIdArg
        if (path != null) {
            try {
                val bitmap = BitmapFactory.decodeFile(path)
                binding.selfieImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                // A failed load is only logged with a decoded message. The screen stays up, and
                // the button is still wired.
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    KeyEvent.keyCodeFromString("").toByte(),
                    -1929769081 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((Process.getThreadPriority(0) + 20) shr 6).toShort(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) - 20,
                    KeyEvent.getModifierMetaStateMask().toByte() + 1219763269,
                    message
                )
                Timber.w((message[0] as String).intern())
            }
        }
        // The button only becomes visible on failure in onApproveComplete, where clicking it
        // publishes a failed result.
        binding.continueButton.setOnClickListener { onContinueClicked() }
    }

    /**
     * Back goes through BaseActivity.handleExit. The listener given here publishes a failed result
     * if it is triggered.
     */
    override fun onBackPressed() {
        handleExit(DialogInterface.OnClickListener { _, _ ->
            publishResult(false, null, null)
        })
    }

    override fun safeOnDestroy() {
        super.safeOnDestroy()
        // Clearing disposes the pending request and the one-second timer, so their callbacks no
        // longer run after destroy.
        mCompositeDisposable.clear()
    }

    /**
     * With forceApproval, the repository's interviewId is sent; otherwise null is sent. flatMap
     * chains the face template download onto the approval response and pairs both. Success
     * therefore needs both calls to succeed, and an error in either ends in a failed
     * onApproveComplete.
     */
    private fun approve() {
        val repo = getRepo()
        val interviewId = if (forceApproval) getRepo().interviewId else null
        mCompositeDisposable.add(
            repo.approve(interviewId)
                .flatMap({ response ->
                    getAndSaveFaceTemplate(response.uuid, response.token)
                }, { response, faceTemplate ->
                    Pair(response, faceTemplate)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    onApproveComplete(true, result.first.uuid, result.first.token)
                }, {
                    // The error itself is dropped here; only the failure flag moves on.
                    onApproveComplete(false, null, null)
                }))
    }

    /**
     * Without UI, the outcome is published at once. With UI, an overlay shows it first. Success
     * publishes after a one-second main-thread timer. Failure shows the continue button and waits
     * for a click or back press before publishing.
     */
    private fun onApproveComplete(success: Boolean, croppedSelfieImgPath: String?, errorMessage: String?) {
        if (!showUi) {
            publishResult(success, croppedSelfieImgPath, errorMessage)
            return
        }
        binding.resultOverlay.visibility = View.VISIBLE
        binding.resultIcon.visibility = View.VISIBLE
        if (success) {
            binding.resultOverlay.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_state_success))
            binding.resultIcon.setImageResource(R.drawable.onboard_sdk_check)
            binding.resultText.setText(R.string.onboard_sdk_approve_success)
        } else {
            binding.continueButton.visibility = View.VISIBLE
            binding.resultOverlay.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_BackgroundDark))
            binding.resultIcon.setImageResource(R.drawable.onboard_sdk_denied)
            binding.resultText.setText(R.string.onboard_sdk_approve_fail)
        }
        if (success) {
            // Keep the success state on screen for a second before closing
            mCompositeDisposable.add(
                Observable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        // Runs on the main thread, since the timer is scheduled there, so
                        // publishResult and finish run on the UI thread.
                        publishResult(true, croppedSelfieImgPath, errorMessage)
                    }, {
                        publishResult(false, null, null)
                    }))
        }
    }

    /**
     * Calls processFace(false) on io and handles the result on main. Both outcomes go through
     * onProcessFaceComplete, and a failure is also logged.
     */
    private fun processFace() {
        mCompositeDisposable.add(getRepo()
                .processFace(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onProcessFaceComplete(true)
                }, {
                    onProcessFaceComplete(false)
                    Timber.e(it)
                })
        )
    }

    /**
     * Success continues into the normal approval request. Failure skips approval and reports a
     * failed result.
     */
    private fun onProcessFaceComplete(success: Boolean) {
        if (success) {
            onApproveFlow()
        } else {
            onApproveComplete(false, null, null)
        }
    }

    /**
     * Always sends ResultCode.SUCCESS, so subscribers must read faceMatch for the outcome. The
     * activity finishes right after posting to approveBus.
     */
    private fun publishResult(faceMatch: Boolean, croppedSelfieImgPath: String?, errorMessage: String?) {
        IncodeWelcome.instance
                .approveBus
                .onNext(ApproveResult(ResultCode.SUCCESS, faceMatch, croppedSelfieImgPath, errorMessage))

        finish()
    }

    private fun onContinueClicked() {
        val button = binding.continueButton
        // The double-click guard is applied before the failed result is published and the activity
        // finishes.
        button.preventDoubleClick()
        publishResult(false, null, null)
    }

    /**
     * Downloads a template using the second argument and saves it under the first in doOnNext.
     * approve passes the approval response's uuid and token in that order. If saveFaceTemplate
     * throws, doOnNext turns that into an error of the whole chain.
     */
    private fun getAndSaveFaceTemplate(faceTemplateFrontUrl: String?, faceTemplateDocUrl: String?): Observable<ResponseFaceTemplate> {
        return getRepo().getFaceTemplate(faceTemplateDocUrl, TemplateType.defaultType(), TemplateOrigin.defaultOrigin(), null)
            .doOnNext { faceTemplate ->
                getRepo().saveFaceTemplate(faceTemplateFrontUrl, faceTemplate)
            }
    }

}
