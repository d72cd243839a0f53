/*
 * Serializes a ThemeConfiguration to a JSON string of integer style values and rebuilds one from
 * such a string. Every JSON key is produced at run time by one of two decoders. decodeBlockKey
 * works on character pairs over 16 rounds. decodeStreamKey mixes each character with a
 * per-position value. Both call static methods found by reflection, whose names come from
 * methodName and which invokeCached keeps in MethodRegistry.methodCache. The top-level counters
 * are mutable globals shared by all functions here with no synchronization, so concurrent calls
 * interleave their updates. fromJson falls back to a default-built configuration on null or
 * malformed input, while toJson returns null when the JSON library rejects a put.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Step table for methodName: after the first output byte, each byte is the previous one plus the
 * next entry read from here.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
/**
 * Only the low four bits are used: 178 and 0xf is 2, so decodeBlockKey derives a seed byte of 2
 * and an offset byte of 0 from it.
 */
private val methodNameSeed: Int = 178
/**
 * Each update has the form (other counter + constant) % 128, so both counters stay in 0..127; the
 * decoders branch on the parity of sums built from them.
 */
private var decodeCounterEven: Int = 0
private var decodeCounterOdd: Int = 1
/**
 * Constant 0, so the ticks in toJson and fromJson are fixed: 0 + 93 = 93 and 0 + 51 = 51, both
 * odd.
 */
private val jsonCounterBase: Int = 0
private var jsonCounterState: Int = 1
/**
 * Each block key's char code is XORed with a 64-bit mask, cut to Int and masked to 16 bits when
 * used as a round addend (blockKey0, blockKey2). blockKey1 and blockKey3 are passed raw to the
 * reflected round method.
 */
private val blockKey2: Char = '\u759b'
private val blockKey3: Char = '\uda67'
private val blockKey0: Char = '\u130c'
private val blockKey1: Char = '\u5fd4'
/**
 * Not used directly: decodeStreamKey XORs it with a second constant, and the result masks every
 * per-character value.
 */
private val streamKey: Long = -7672473201480167486L

fun toJson(configuration: ThemeConfiguration): String? {
    val jsonString = try {
        val json = JSONObject().apply {
            // The second decoder argument is the output length for decodeBlockKey or the seed for
            // decodeStreamKey, each a constant adjusted by a platform call with fixed arguments.
            // JSONObject.put replaces an existing name, so two puts that decode to the same key
            // keep only the later value.
            put(decodeBlockKey("", 17 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout())).intern(), configuration.customTheme)
            put(decodeBlockKey("", 14 - Color.alpha(0)).intern(), configuration.headline1Style)
            put(decodeBlockKey("", 14 - KeyEvent.keyCodeFromString("")).intern(), configuration.headline2Style)
            put(decodeStreamKey("", ExpandableListView.getPackedPositionGroup(0L) + 44887).intern(), configuration.headline3Style)
            put(decodeStreamKey("", MotionEvent.axisFromString("") + 5642).intern(), configuration.headline4Style)
            put(decodeStreamKey("", 54774 - compareSign(ViewConfiguration.getZoomControlsTimeout())).intern(), configuration.bodyBigStyle)
            put(decodeStreamKey("", 31051 - ExpandableListView.getPackedPositionGroup(0L)).intern(), configuration.bodyLeadStyle)
            put(decodeBlockKey("", 14 - Color.alpha(0)).intern(), configuration.bodyQuoteStyle)
            put(decodeBlockKey("", 17 - (ViewConfiguration.getEdgeSlop() shr 16)).intern(), configuration.bodyLongTextStyle)
            put(decodeBlockKey("", 13 - compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern(), configuration.labelBigStyle)
            put(decodeBlockKey("", TextUtils.indexOf("", '0') + 16).intern(), configuration.labelSmallStyle)
            put(decodeStreamKey("", compareSign(TypedValue.complexToFloat(0)) + 61121).intern(), configuration.bottomSheetItemStyle)
            put(decodeStreamKey("", 4373 - compareSign(ExpandableListView.getPackedPositionForGroup(0))).intern(), configuration.scanFeedbackTextBigStyle)
            put(decodeStreamKey("", 38707 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(), configuration.scanFeedbackTextSmallStyle)
            put(decodeStreamKey("", compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 691).intern(), configuration.manualCaptureInstructionsTextStyle)
            put(decodeStreamKey("", 65393 - ExpandableListView.getPackedPositionType(0L)).intern(), configuration.inputSpecialStyle)
            put(decodeBlockKey("", 13 - Color.argb(0, 0, 0, 0)).intern(), configuration.inputBigStyle)
            put(decodeStreamKey("", 739 - (KeyEvent.getMaxKeyCode() shr 16)).intern(), configuration.inputSmallStyle)
            put(decodeStreamKey("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 45481).intern(), configuration.inputEditTextStyle)
            put(decodeStreamKey("", 50951 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern(), configuration.inputEditTextErrorStyle)
            put(decodeBlockKey("", Color.alpha(0) + 17).intern(), configuration.inputSpinnerStyle)
            put(decodeStreamKey("", 47903 - KeyEvent.keyCodeFromString("")).intern(), configuration.spinnerStyle)
            put(decodeStreamKey("", 12323 - (android.os.Process.myPid() shr 22)).intern(), configuration.buttonPrimaryBigStyle)
            put(decodeStreamKey("", 39659 - compareSign(TypedValue.complexToFloat(0))).intern(), configuration.buttonPrimaryBigAltStyle)
            put(decodeStreamKey("", 56569 - View.getDefaultSize(0, 0)).intern(), configuration.buttonPrimaryMediumStyle)
            put(decodeStreamKey("", compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 60271).intern(), configuration.buttonPrimarySmallStyle)
            put(decodeStreamKey("", 45427 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(), configuration.buttonSecondaryBigStyle)
            put(decodeBlockKey("", TextUtils.getOffsetBefore("", 0) + 26).intern(), configuration.buttonSecondaryMediumStyle)
            put(decodeStreamKey("", 36151 - TextUtils.getOffsetBefore("", 0)).intern(), configuration.buttonSecondarySmallStyle)
            put(decodeBlockKey("", 17 - TextUtils.lastIndexOf("", '0')).intern(), configuration.buttonTextBigStyle)
            put(decodeBlockKey("", compareSign(ExpandableListView.getPackedPositionForChild(0, 0)) + 22).intern(), configuration.buttonTextMediumStyle)
            put(decodeBlockKey("", (ViewConfiguration.getTapTimeout() shr 16) + 20).intern(), configuration.buttonTextSmallStyle)
            put(decodeStreamKey("", 37567 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern(), configuration.buttonNeedHelpStyle)
            put(decodeBlockKey("", (ViewConfiguration.getLongPressTimeout() shr 16) + 32).intern(), configuration.buttonNeedHelpManualCaptureStyle)
            put(decodeBlockKey("", Color.argb(0, 0, 0, 0) + 12).intern(), configuration.dividerStyle)
            put(decodeStreamKey("", compareSign(ViewConfiguration.getZoomControlsTimeout()) + 43852).intern(), configuration.countdownAnimationBackgroundStyle)
            put(decodeBlockKey("", 27 - View.combineMeasuredStates(0, 0)).intern(), configuration.countdownAnimationTextStyle)
            put(decodeStreamKey("", View.getDefaultSize(0, 0) + 50989).intern(), configuration.logo)
        }
        // Produces compact JSON with no indentation.
        json.toString()
    } catch (e: JSONException) {
        // A JSONException from any put is logged through Timber and reported as a null result
        // instead of being thrown; decoder exceptions are not caught here and propagate.
        Timber.e(e)
        return null
    }
    // With the base at 0 the tick is 93, so the state becomes 93 % 128 = 93, and 93 % 2 is 1.
    val tick = jsonCounterBase + 93
    jsonCounterState = tick % 128
    if (tick % 2 == 0) {
        throw NullPointerException()
    }
    return jsonString
}

/**
 * The key expressions here must decode to the same strings as in toJson for a round trip to work.
 * A key whose length or seed changes on one side only reads back as -1 for that property.
 */
fun fromJson(json: String?): ThemeConfiguration {
    // 0 + 51 = 51 is odd, so execution continues past the parity check.
    val tick = jsonCounterBase + 51
    jsonCounterState = tick % 128
    if (tick % 2 == 0) {
        throw NullPointerException()
    }
    // A null input skips parsing and yields the builder's defaults.
    if (json == null) {
        return ThemeConfiguration.Builder().build()
    }
    val configuration = try {
        // Malformed text makes the JSONObject constructor throw JSONException, handled below.
        // Exceptions raised while decoding keys are not JSONException and escape to the caller.
        val jsonObject = JSONObject(json)
        // optInt returns -1 when a key is absent or its value cannot be coerced to an int; numeric
        // strings such as "12" are coerced.
        ThemeConfiguration.Builder()
                .setCustomTheme(jsonObject.optInt(decodeBlockKey("", (ViewConfiguration.getPressedStateDuration() shr 16) + 16).intern(), -1))
                .setHeadline1Style(jsonObject.optInt(decodeBlockKey("", 13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1))
                .setHeadline2Style(jsonObject.optInt(decodeBlockKey("", 14 - (KeyEvent.getMaxKeyCode() shr 16)).intern(), -1))
                .setHeadline3Style(jsonObject.optInt(decodeStreamKey("", 44886 - MotionEvent.axisFromString("")).intern(), -1))
                .setHeadline4Style(jsonObject.optInt(decodeStreamKey("", 5641 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern(), -1))
                .setBodyBigStyle(jsonObject.optInt(decodeStreamKey("", compareSign(ViewConfiguration.getGlobalActionKeyTimeout()) + 54772).intern(), -1))
                .setBodyLeadStyle(jsonObject.optInt(decodeStreamKey("", 31050 - ExpandableListView.getPackedPositionChild(0L)).intern(), -1))
                .setBodyQuoteStyle(jsonObject.optInt(decodeBlockKey("", 14 - KeyEvent.keyCodeFromString("")).intern(), -1))
                .setBodyLongTextStyle(jsonObject.optInt(decodeBlockKey("", 17 - Color.red(0)).intern(), -1))
                .setLabelBigStyle(jsonObject.optInt(decodeBlockKey("", 13 - compareSign(AudioTrack.getMinVolume())).intern(), -1))
                .setLabelSmallStyle(jsonObject.optInt(decodeBlockKey("", (android.os.Process.myTid() shr 22) + 15).intern(), -1))
                .setBottomSheetItemStyle(jsonObject.optInt(decodeStreamKey("", TextUtils.indexOf("", "", 0, 0) + 61121).intern(), -1))
                .setScanFeedbackTextBigStyle(jsonObject.optInt(decodeStreamKey("", 4373 - Gravity.getAbsoluteGravity(0, 0)).intern(), -1))
                .setScanFeedbackTextSmallStyle(jsonObject.optInt(decodeStreamKey("", (ViewConfiguration.getEdgeSlop() shr 16) + 38707).intern(), -1))
                .setManualCaptureInstructionsTextStyle(jsonObject.optInt(decodeStreamKey("", TextUtils.indexOf("", '0', 0) + 692).intern(), -1))
                .setInputSpecialStyle(jsonObject.optInt(decodeStreamKey("", View.resolveSize(0, 0) + 65393).intern(), -1))
                .setInputBigStyle(jsonObject.optInt(decodeBlockKey("", 13 - KeyEvent.normalizeMetaState(0)).intern(), -1))
                .setInputSmallStyle(jsonObject.optInt(decodeStreamKey("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 739).intern(), -1))
                .setInputEditTextStyle(jsonObject.optInt(decodeStreamKey("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45481).intern(), -1))
                .setInputEditTextErrorStyle(jsonObject.optInt(decodeStreamKey("", Color.red(0) + 46471).intern(), -1))
                .setInputSpinnerStyle(jsonObject.optInt(decodeBlockKey("", 16 - KeyEvent.getModifierMetaStateMask().toByte()).intern(), -1))
                .setSpinnerStyle(jsonObject.optInt(decodeStreamKey("", TextUtils.lastIndexOf("", '0', 0, 0) + 47904).intern(), -1))
                .setButtonPrimaryBigStyle(jsonObject.optInt(decodeStreamKey("", 12323 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern(), -1))
                .setButtonPrimaryBigAltStyle(jsonObject.optInt(decodeStreamKey("", compareSign(ViewConfiguration.getScrollFriction()) + 39658).intern(), -1))
                .setButtonPrimaryMediumStyle(jsonObject.optInt(decodeStreamKey("", 56570 - compareSign(AudioTrack.getMaxVolume())).intern(), -1))
                .setButtonPrimarySmallStyle(jsonObject.optInt(decodeStreamKey("", 60271 - Drawable.resolveOpacity(0, 0)).intern(), -1))
                .setButtonSecondaryBigStyle(jsonObject.optInt(decodeStreamKey("", 45427 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern(), -1))
                .setButtonSecondaryMediumStyle(jsonObject.optInt(decodeBlockKey("", ExpandableListView.getPackedPositionChild(0L) + 27).intern(), -1))
                .setButtonSecondarySmallStyle(jsonObject.optInt(decodeStreamKey("", KeyEvent.getModifierMetaStateMask().toByte() + 36152).intern(), -1))
                .setButtonTextBigStyle(jsonObject.optInt(decodeBlockKey("", 19 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout())).intern(), -1))
                .setButtonTextMediumStyle(jsonObject.optInt(decodeBlockKey("", 21 - (android.os.Process.myPid() shr 22)).intern(), -1))
                .setButtonTextSmallStyle(jsonObject.optInt(decodeBlockKey("", 20 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(), -1))
                .setButtonNeedHelpStyle(jsonObject.optInt(decodeStreamKey("", KeyEvent.getDeadChar(0, 0) + 37567).intern(), -1))
                .setButtonNeedHelpManualCaptureStyle(jsonObject.optInt(decodeBlockKey("", 31 - TextUtils.lastIndexOf("", '0')).intern(), -1))
                .setDividerStyle(jsonObject.optInt(decodeBlockKey("", 12 - View.combineMeasuredStates(0, 0)).intern(), -1))
                .setCountdownAnimationBackgroundStyle(jsonObject.optInt(decodeStreamKey("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 43853).intern(), -1))
                .setCountdownAnimationTextStyle(jsonObject.optInt(decodeBlockKey("", compareSign(PointF.length(0.0f, 0.0f)) + 27).intern(), -1))
                .setLogo(jsonObject.optInt(decodeStreamKey("", 50988 - TextUtils.lastIndexOf("", '0')).intern(), -1))
                .build()
    } catch (e: JSONException) {
        // Parse failures are logged and answered with a default configuration rather than an
        // exception.
        Timber.e(e)
        return ThemeConfiguration.Builder().build()
    }
    // (0 + 5) % 128 is 5.
    jsonCounterState = (jsonCounterBase + 5) % 128
    return configuration
}

/**
 * Returns -1, 0 or 1 by comparing value with pivot. With pivot -1, any non-negative value gives 1,
 * e.g. 0 gives 1.
 */
private fun compareSign(value: Long, pivot: Long = 0L): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

/**
 * NaN fails both the > and == tests, so it maps to -1, the same as a negative value.
 */
private fun compareSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same mapping as the Float overload, including -1 for NaN.
 */
private fun compareSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * Invokes a static method that is resolved once through [MethodRegistry] and cached under [cacheKey].
 * A failure is rethrown as its cause when it has one.
 */
private fun invokeCached(cacheKey: Int, args: Array<Any?>, resolve: () -> Method): Any? {
    // The cache is read and written without a lock. Concurrent misses on one key may each run
    // resolve, and the last store wins.
    try {
        val cache = MethodRegistry.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            method = resolve()
            cache[cacheKey] = method
        }
        // A null receiver means the resolved method must be static. A cached entry that is not a
        // Method fails this cast, and the ClassCastException is rethrown unchanged.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps a target's exception in InvocationTargetException, so throwing the
        // cause surfaces the original error. Exceptions with no cause, such as those from resolve,
        // propagate as they are.
        throw e.cause ?: e
    }
}

/** Decodes a key stored as character pairs run through 16 cipher rounds, cut to [length] characters. */
private fun decodeBlockKey(encoded: String?, length: Int): String {
    // Counter updates interleave with the pair loop; they do not affect the decoded characters.
    decodeCounterOdd = (decodeCounterEven + 55) % 128
    val source = encoded?.toCharArray()
    val state = PairCipherState()
    // A null encoded string throws at the !! here. The output buffer matches the input length, and
    // the result is cut to length at the end.
    val output = CharArray(source!!.size)
    state.position = 0
    val pair = CharArray(2)
    // Two characters are consumed per pass, so the input length must be even; an odd length reads
    // one past the end and throws ArrayIndexOutOfBoundsException.
    while (state.position < source.size) {
        var index = state.position
        pair[0] = source[index]
        index++
        pair[1] = source[index]
        decodeCounterEven = (decodeCounterOdd + 81) % 128
        // Both halves within a round use the same sum, which drops by a fixed step after each
        // round; the two values are part of the format.
        var sum = 58224
        repeat(16) {
            decodeCounterOdd = (decodeCounterEven + 97) % 128
            val right = pair[1]
            val left = pair[0]
            // Computed as (left + sum) XOR ((left shl 4) + k), where k is the 16-bit addend
            // derived from blockKey0.
            val mixed = (left.code + sum) xor ((left.code shl 4) + ((blockKey0.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
            // The reflected method gets the right half, the mixed value, left ushr 5 and
            // blockKey1, and must return a Char; any other result fails the cast.
            val newRight = invokeCached(450110991, arrayOf<Any?>(right.code, mixed, left.code ushr 5, blockKey1.code)) {
                val loaded = MethodRegistry.loadClass(
                        View.getDefaultSize(0, 0) + 37,
                        (KeyEvent.normalizeMetaState(0) + 26629).toChar(),
                        3085 - KeyEvent.keyCodeFromString("")) as Class<*>
                // Worked: seedByte is 178 and 0xf = 2, and offsetByte is 2 - 2 = 0, so the lookup
                // is methodName(2, 0, 0).
                val seedByte = (methodNameSeed and 0xf).toByte()
                val offsetByte = (seedByte - 2).toByte()
                loaded.getMethod(methodName(seedByte.toInt(), offsetByte.toInt(), offsetByte.toInt()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Char
            // The right half is stored before the left half is mixed, so the left update uses the
            // new right value; reversing these steps changes every output character.
            pair[1] = newRight
            val currentLeft = pair[0]
            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + ((blockKey2.code.toLong() xor 0x1fb2fb6080829335L).toInt() and 0xFFFF))
            // Mirror of the first half-step, using the updated right half and blockKey3.
            val newLeft = invokeCached(450110991, arrayOf<Any?>(currentLeft.code, mixedRight, newRight.code ushr 5, blockKey3.code)) {
                val loaded = MethodRegistry.loadClass(
                        37 - TextUtils.indexOf("", ""),
                        ((android.os.Process.myPid() shr 22) + 26629).toChar(),
                        3085 - View.getDefaultSize(0, 0)) as Class<*>
                val seedByte = (methodNameSeed and 0xf).toByte()
                val offsetByte = (seedByte - 2).toByte()
                loaded.getMethod(methodName(seedByte.toInt(), offsetByte.toInt(), offsetByte.toInt()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Char
            pair[0] = newLeft
            // The round counter moves only after both halves are updated.
            sum -= 40503
        }
        val position = state.position
        // The transformed pair goes back to the same two slots it came from.
        output[position] = pair[0]
        output[position + 1] = pair[1]
        // The loop relies on this reflected call to advance state.position; without it the while
        // condition never changes and the loop does not end.
        invokeCached(2107310261, arrayOf<Any?>(state, state)) {
            (MethodRegistry.loadClass(
                    38 - compareSign(SystemClock.elapsedRealtimeNanos()),
                    (26629 - TextUtils.getTrimmedLength("")).toChar(),
                    3085 - (android.os.Process.myPid() shr 22)) as Class<*>)
                    .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
        }
        decodeCounterOdd = (decodeCounterEven + 3) % 128
    }
    // length must not exceed the input size, or String throws StringIndexOutOfBoundsException;
    // characters past length are dropped.
    return String(output, 0, length)
}

/** Decodes a key whose characters are mixed with a per-position stream derived from [seed]. */
private fun decodeStreamKey(encoded: String?, seed: Int): String {
    val source: CharArray?
    if (encoded != null) {
        // An even tick throws NullPointerException before decoding, so success depends on the
        // current counter parity.
        val tick = decodeCounterEven + 113
        decodeCounterOdd = tick % 128
        if (tick % 2 == 0) {
            encoded.toCharArray()
            throw NullPointerException()
        }
        source = encoded.toCharArray()
    } else {
        source = null
    }
    // The seed is stored on the state object for the reflected per-character methods to read.
    val state = StreamCipherState()
    state.seed = seed
    // A null encoded string throws here through the !!.
    val length = source!!.size
    val values = LongArray(length)
    state.position = 0
    while (state.position < source.size) {
        val position = state.position
        // First pass: the reflected method turns each char code plus the shared state into a Long
        // that depends on position and seed.
        val mixed = invokeCached(-889751658, arrayOf<Any?>(source[position].code, state, state)) {
            (MethodRegistry.loadClass(
                    compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 70,
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    compareSign(TypedValue.complexToFloat(0))) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
        } as Long
        // The masked key is recomputed on every iteration but stays the same for all positions.
        values[position] = mixed xor (streamKey xor 0x7924f04176545a52L)
        // This call must advance state.position, or the first pass never ends.
        invokeCached(-693219838, arrayOf<Any?>(state, state)) {
            (MethodRegistry.loadClass(
                    87 - Color.red(0),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    954 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>)
                    .getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
        }
    }
    val output = CharArray(length)
    // The second pass starts again at position 0 because the first pass moved the position to the
    // end.
    state.position = 0
    while (state.position < source.size) {
        val position = state.position
        val tick = decodeCounterOdd + 19
        decodeCounterEven = tick % 128
        // An odd tick writes the character and advances, then throws ArithmeticException, so the
        // whole decode fails on that path.
        if (tick % 2 != 0) {
            // toInt then toChar keeps the low 16 bits, e.g. 0x10041 becomes 65601, which becomes
            // char code 65.
            output[position] = values[position].toInt().toChar()
            invokeCached(-693219838, arrayOf<Any?>(state, state)) {
                (MethodRegistry.loadClass(
                        87 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        Color.argb(0, 0, 0, 0) + 955) as Class<*>)
                        .getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
            }
            throw ArithmeticException("/ by zero")
        }
        // On the normal path each position keeps the low 16 bits of its mixed value.
        output[position] = values[position].toInt().toChar()
        invokeCached(-693219838, arrayOf<Any?>(state, state)) {
            (MethodRegistry.loadClass(
                    87 - ExpandableListView.getPackedPositionType(0L),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    955 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>)
                    .getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
        }
    }
    // Unlike decodeBlockKey, the whole buffer is returned with no truncation.
    return String(output)
}

/** Builds the name of a dynamically resolved method from [methodNameBytes]. */
private fun methodName(seed: Int, offset: Int, count: Int): String {
    // The first byte is 114 - 3 * seed, e.g. 108 for seed 2; later bytes add table steps starting
    // at index 4 - 4 * offset.
    var value = 114 - seed * 3
    var index = 3 - offset * 4
    val table = methodNameBytes
    val doubled = count * 2
    // Output size is 1 - 2 * count, so count must be 0 or negative. Count 0 gives one byte; count
    // -1 gives three bytes. A positive count throws NegativeArraySizeException.
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = 0
    // With count 0, last is 0 and this shift changes nothing.
    if (table == null) {
        value += last
    }
    while (true) {
        index++
        out[position] = value.toByte()
        val next = position + 1
        // The loop ends once the byte at index last is written. For count 0 that is the first
        // byte, so the table is never read.
        if (position == last) {
            // Each byte is mapped to a char 0..255 by masking, with no charset decoding.
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        // This read only happens for a negative count; a null table then throws
        // NullPointerException here.
        value += table!![index]
        position = next
    }
}
