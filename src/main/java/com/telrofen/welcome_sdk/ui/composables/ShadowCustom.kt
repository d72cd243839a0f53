/*
 * Builds a composed modifier that draws a colored rectangle the size of the layout, shifted by
 * offsetX and offsetY. When blurRadius is nonzero, the rectangle is drawn with a BlurMaskFilter.
 * The factory lambda creates its paint holder and its filter only when composer.A() returns the
 * sentinel from h_2.a.a(), and stores them with composer.r. It converts blurRadius with dpToPx and
 * the local density, then hands a draw block to i_2.b. Trace and marker strings come from decrypt,
 * which mixes char pairs over 16 rounds. Its round methods are found by reflection, cached in
 * CommonConfigBuilder.methodCache and named by decodeName. Module-level counters change on each
 * call, and their parity selects branches.
 */
package com.telrofen.welcome_sdk.ui.composables

import P.d_2
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.draw.i_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.I1_2
import androidx.compose.ui.graphics.Q_2
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.graphics.v0_2
import androidx.compose.ui.platform.CompositionLocalsKt
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.extensions.dpToPx
import java.lang.reflect.Method
import z.l_2

// Control-flow counters; the branch taken depends on their parity.
private var shadowFlag = 1
private var shadowCounter = 0
private var factoryCounter = 0
private var factoryFlag = 1
private var cipherCounter = 0
private var cipherFlag = 1
private var drawFlag = 1
private var drawCounter = 0

/**
 * Char constants fed to the round functions; the two sum keys are widened, xored with a fixed long
 * and narrowed back to a char before use.
 */
private const val leftSumKey = '\u43ac'
private const val leftRoundKey = '\ue2fe'
private const val rightSumKey = '\uf559'
private const val rightRoundKey = '\ubca2'
/**
 * Starts empty; decodeName reads it only when its loop runs more than one step.
 */
private var nameTable: ByteArray? = ByteArray(0)

/**
 * All four defaults come from t0_2.b.a() and P.h_2.f(0.0f); the result is whatever
 * ComposedModifierKt.b returns for this receiver and the factory lambda.
 */
fun f_2.shadowCustom_aBf7M2Q(
    color: Long = t0_2.b.a(),
    offsetX: Float = P.h_2.f(0.0f),
    offsetY: Float = P.h_2.f(0.0f),
    blurRadius: Float = P.h_2.f(0.0f)
): f_2 {
    val modifier = ComposedModifierKt.b(this, null, { factoryModifier: f_2, composer: h_2, changed: Int ->
        factoryCounter = (factoryFlag + 5) % 128
        composer.z(2111080851)
        // j_2.Q runs only when j_2.H() is true, and the matching j_2.P near the end is guarded by
        // the same check.
        if (j_2.H()) {
            val traceBranch = factoryCounter + 119
            factoryFlag = traceBranch % 128
            val traceName: String
            if (traceBranch % 2 == 0) {
                // Kotlin uses only the low five bits of a shift count, so shr 120 shifts by 24;
                // any velocity below 2^24 leaves 96.
                val length = 96 shr (ViewConfiguration.getMinimumFlingVelocity() shr 120)
                val out = arrayOfNulls<Any>(1)
                decrypt("", length, out)
                traceName = (out[0] as String).intern()
            } else {
                // The velocity shr 16 is 0 for values under 65536, giving 83.
                val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 83
                val out = arrayOfNulls<Any>(1)
                decrypt("", length, out)
                traceName = (out[0] as String).intern()
            }
            j_2.Q(2111080851, changed, -1, traceName)
        }
        composer.z(-492369756)
        // Decoded marker strings are only interned.
        val paintMarker = arrayOfNulls<Any>(1)
        decrypt("", 34 - (ViewConfiguration.getWindowTouchSlop() shr 8), paintMarker)
        (paintMarker[0] as String).intern()
        var rememberedPaint = composer.A()
        val composerCompanion = h_2.a
        // A new value is made only when A() returns the sentinel; otherwise the value A() returned
        // is used as is.
        if (rememberedPaint === composerCompanion.a()) {
            factoryCounter = (factoryFlag + 7) % 128
            rememberedPaint = Q_2.a()
            composer.r(rememberedPaint)
        }
        composer.S()
        // This cast must match the type that Q_2.a() produced on the pass where the value was
        // created.
        val paint = rememberedPaint as I1_2
        val radius = blurRadius
        val densityLocal = CompositionLocalsKt.e()
        val densityMarker = arrayOfNulls<Any>(1)
        decrypt("", (ViewConfiguration.getPressedStateDuration() shr 16) + 29, densityMarker)
        (densityMarker[0] as String).intern()
        // blurPx feeds only the filter below, so a change to blurRadius reaches the filter only on
        // a pass where A() gives the sentinel again.
        val blurPx = radius.dpToPx(composer.n(densityLocal) as d_2)
        composer.z(-492369756)
        val filterMarker = arrayOfNulls<Any>(1)
        decrypt("", (KeyEvent.getMaxKeyCode() shr 16) + 34, filterMarker)
        (filterMarker[0] as String).intern()
        var rememberedFilter = composer.A()
        if (rememberedFilter === composerCompanion.a()) {
            rememberedFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            composer.r(rememberedFilter)
        }
        composer.S()
        // The filter and the paint holder are captured by the draw block, so every draw uses the
        // objects from this composition pass.
        val maskFilter = rememberedFilter as BlurMaskFilter
        val shadowed = i_2.b(factoryModifier) { scope ->
            drawCounter = (drawFlag + 95) % 128
            val canvas = scope.i1().e()
            val frameworkPaint = paint.p()
            // The mask filter is set only when P.h_2.h reports that blurRadius does not match
            // P.h_2.f(0.0f). With zero blur, whatever filter the frame paint already holds stays
            // in place.
            if (!P.h_2.h(blurRadius, P.h_2.f(0.0f))) {
                frameworkPaint.setMaskFilter(maskFilter)
                drawFlag = (drawCounter + 69) % 128
            }
            frameworkPaint.setColor(v0_2.j(color))
            val left = scope.f1(offsetX)
            val top = scope.f1(offsetY)
            // For example, left 4, top 6, l_2.j 100 and l_2.g 50 give the arguments (4, 6, 104,
            // 56).
            canvas.e(left, top, l_2.j(scope.c()) + left, l_2.g(scope.c()) + top, paint)
        }
        if (j_2.H()) {
            j_2.P()
        }
        // This is the third S call, matching the three z calls made in this factory.
        composer.S()
        val exit = factoryCounter + 79
        factoryFlag = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        shadowed
    }, 1, null)
    shadowFlag = (shadowCounter + 75) % 128
    return modifier
}

/**
 * Decodes [encoded] two chars at a time in 16 rounds, using round functions
 * looked up by reflection, and stores the first [length] chars in out[0].
 */
private fun decrypt(encoded: String, length: Int, out: Array<Any?>) {
    val start = cipherCounter + 95
    cipherFlag = start % 128
    if (start % 2 == 0) {
        throw NullPointerException()
    }
    // Output keeps the input length; each pass writes two chars at the same offsets it read them
    // from.
    val source = encoded.toCharArray()
    val cursor = CipherCursor()
    val result = CharArray(source.size)
    cursor.position = 0
    val block = CharArray(2)
    // The loop ends only when cursor.position reaches source.size, and position changes only
    // through the reflective call at the end of each pass.
    while (true) {
        val position = cursor.position
        if (position >= source.size) {
            break
        }
        val branch = cipherCounter + 89
        cipherFlag = branch % 128
        // delta restarts at 58224 for every pair and drops by 40503 per round. It stays an Int, so
        // after round one it is 17721 and after round two it is -22782.
        var delta = 58224
        if (branch % 2 == 0) {
            block[0] = source[position]
            block[1] = source[position % 0]
        } else {
            block[0] = source[position]
            block[1] = source[position + 1]
        }
        try {
            for (round in 0 until 16) {
                cipherCounter = (cipherFlag + 105) % 128
                val right = block[1]
                val left = block[0]
                // For a left code of 65, the shift term is 65 shl 4 = 1040 and rightShift is 65
                // ushr 5 = 2.
                val rightSum = (left.code + delta) xor
                    ((left.code shl 4) + (rightSumKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val rightShift = left.code ushr 5
                val rightArgs = arrayOf<Any?>(right.code, rightSum, rightShift, rightRoundKey.code)
                val cache = CommonConfigBuilder.methodCache
                // Both round lookups use key 450110991, so whichever resolves first is reused for
                // both halves.
                var rightMethod = cache[450110991]
                if (rightMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = CommonConfigBuilder.resolveClass(
                        38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (26629 - View.MeasureSpec.getMode(0)).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3085
                    ) as Class<*>
                    val zero: Byte = 0
                    val intType = Int::class.javaPrimitiveType
                    rightMethod = owner.getMethod(
                        decodeName(zero, zero.toShort(), zero.toShort()),
                        intType, intType, intType, intType
                    )
                    cache[450110991] = rightMethod
                }
                // Method.invoke with a null receiver calls a static method; the boxed result is
                // unboxed to Char.
                val mixedRight = (rightMethod as Method).invoke(null, *rightArgs) as Char
                block[1] = mixedRight
                val leftValue = block[0]
                // The left half is mixed using the right half that was just updated, so the two
                // updates must stay in this order.
                val leftSum = (mixedRight.code + delta) xor
                    ((mixedRight.code shl 4) + (leftSumKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val leftShift = mixedRight.code ushr 5
                val leftArgs = arrayOf<Any?>(leftValue.code, leftSum, leftShift, leftRoundKey.code)
                var leftMethod = cache[450110991]
                if (leftMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (Color.rgb(0, 0, 0) + 16803845).toChar(),
                        View.MeasureSpec.getSize(0) + 3085
                    ) as Class<*>
                    val zero: Byte = 0
                    val intType = Int::class.javaPrimitiveType
                    leftMethod = owner.getMethod(
                        decodeName(zero, zero.toShort(), zero.toShort()),
                        intType, intType, intType, intType
                    )
                    cache[450110991] = leftMethod
                }
                block[0] = (leftMethod as Method).invoke(null, *leftArgs) as Char
                delta -= 40503
            }
            val target = cursor.position
            result[target] = block[0]
            result[target + 1] = block[1]
            val advanceArgs = arrayOf<Any?>(cursor, cursor)
            val cache = CommonConfigBuilder.methodCache
            // The advance method has its own cache key, 2107310261, and receives the cursor as
            // both arguments.
            var advanceMethod = cache[2107310261]
            if (advanceMethod == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    37 - TextUtils.indexOf("", ""),
                    (26629 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 3086
                ) as Class<*>
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                advanceMethod = owner.getMethod(
                    decodeName(zero, one.toShort(), (one - 1).toByte().toShort()),
                    Any::class.java, Any::class.java
                )
                cache[2107310261] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, *advanceArgs)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present; otherwise the throwable itself is rethrown.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // String(result, 0, length) keeps the first length chars, so length must lie within
    // 0..encoded.length.
    out[0] = String(result, 0, length)
}

/**
 * Builds a reflective method name from [nameTable].
 */
private fun decodeName(first: Byte, second: Short, third: Short): String {
    // Every caller passes 0 as first, so span is 0 and the array holds one byte. last is 0, so the
    // loop returns after writing value once and never reads the table.
    var index = 3 - third * 4
    val table = nameTable
    val span = first * 3
    // With second equal to 0, value is 108; with second equal to 1, it is 114.
    var value = second * 6 + 108
    val bytes = ByteArray(1 - span)
    val last = 0 - span
    var position: Int
    if (table == null) {
        position = 0
        // When the table is null, value is shifted by last, which is 0 when span is 0.
        value += last
    } else {
        position = 0
    }
    while (true) {
        bytes[position] = value.toByte()
        index++
        if (position == last) {
            // The hibyte constructor builds each char as (0 shl 8) or (byte and 0xff).
            return java.lang.String(bytes, 0).toString()
        }
        position++
        value += table!![index]
    }
}
