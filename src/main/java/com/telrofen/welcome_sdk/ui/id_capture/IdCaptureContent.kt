/*
 * IdCaptureContent acts as a two-argument Compose function object that draws the ID capture screen
 * inside the IncodeTheme provider. The untyped invoke casts its arguments and passes them to the
 * typed invoke. The typed invoke skips work when Compose allows it. Otherwise it may open a trace
 * section named by a string decoded at runtime, then builds a nested composable lambda that hands
 * the activity's screen recording initializer, view model and the activity itself to
 * IdCaptureModuleScreen. The companion's counters, keys and reflective decoding helpers are shared
 * by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeBuffer
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * The activity's screenRecordingInitializer and viewModel are read each time the inner lambda
 * composes, not when this object is built, so they only need to be ready by composition time.
 */
internal class IdCaptureContent(
    private val activity: IdCaptureActivity,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Bridge for the erased Function2 interface: p1 must be a Composer and p2 a Number, or the
     * casts throw ClassCastException. The result is always Unit, and the counter updates around
     * the call change only companion state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        stateD = (stateC + 81) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        stateC = (stateD + 37) % 128
        return unit
    }

    /**
     * i is the Compose change mask for this call, and the skip decision is read from its low bits.
     */
    fun invoke(composer: Composer, i: Int) {
        val i22 = stateC + 81
        stateD = i22 % 128

        // The parity of stateC + 81 picks which bit test to apply. Either way the body is skipped
        // only when composer.skipping is also true, so Compose reuses the previous output.
        if ((if (i22 % 2 == 0) i and 0x21 == 4 else i and 0xb == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A trace section opens only while a system trace is running. Both branches use key
            // -979158469 and differ only in the length argument given to decodeString, which is
            // derived from the touch slop.
            if (isTraceInProgress()) {
                val i2 = stateC + 119
                stateD = i2 % 128
                if (i2 % 2 == 0) {
                    val tmp1_touchSlop = ViewConfiguration.getTouchSlop()
                    val objArr = arrayOfNulls<Any>(1)
                    // decodeString writes its result into objArr[0]. Its second argument is the
                    // count of decoded characters to keep, and String(cArr, 0, i) throws if that
                    // count exceeds the decoded length.
                    decodeString("", tmp1_touchSlop / 76 * 108, objArr)
                    traceEventStart(-979158469, i, -1, (objArr[0] as java.lang.String).intern())
                } else {
                    val tmp1_touchSlop = ViewConfiguration.getTouchSlop()
                    val objArr = arrayOfNulls<Any>(1)
                    decodeString("", 117 - (tmp1_touchSlop shr 8), objArr)
                    traceEventStart(-979158469, i, -1, (objArr[0] as java.lang.String).intern())
                }
            }
            // composableLambda with key -306817179 and tracking on lets Compose keep the same
            // lambda across recompositions, while IncodeTheme.Provider.content supplies the theme
            // around it.
            IncodeTheme.Provider.content(
                composableLambda(composer, -306817179, true, { innerComposer: Composer,
                                                               i3: Int ->
                    val i6 = nestedStateA + 67
                    nestedStateB = i6 % 128

                    // This is the same skip rule as the outer body, applied to the inner lambda's
                    // own mask i3 and innerComposer.
                    if ((if (i6 % 2 == 0) i3 and 0x2f == 5 else i3 and 0xb == 2) && innerComposer.skipping) {
                        innerComposer.skipToGroupEnd()
                        nestedStateB = (nestedStateA + 91) % 128
                    } else {
                        // The inner trace name comes from nestedDecodeString, with a length taken
                        // from the scroll bar fade duration shifted right by 16 bits.
                        if (isTraceInProgress()) {
                            nestedStateA = (nestedStateB + 65) % 128
                            val tmp1_animationDuration = ViewConfiguration.getScrollBarFadeDuration()
                            val objArr = arrayOfNulls<Any>(1)
                            nestedDecodeString("", tmp1_animationDuration shr 16, objArr)
                            traceEventStart(-306817179, i3, -1, (objArr[0] as java.lang.String).intern())
                        }
                        val screenRecordingInitializer = activity.screenRecordingInitializer
                        val viewModel = activity.viewModel
                        // The activity fills two of IdCaptureModuleScreen's parameters, and the
                        // inner composer carries the composition down to it.
                        IdCaptureModuleScreen(
                            screenRecordingInitializer,
                            viewModel,
                            activity,
                            activity,
                            innerComposer,
                            4680,
                        )
                        // This closes only the section opened at the inner traceEventStart. The
                        // outer section is closed after IncodeTheme.Provider.content returns.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                    nestedStateA = (nestedStateB + 33) % 128
                }), composer, 54)
            // This pairs with the outer traceEventStart, so a trace that starts mid-call can reach
            // traceEventEnd without a matching start.
            if (isTraceInProgress()) {
                stateC = (stateD + 25) % 128

                traceEventEnd()
            }
        }
    }

    /**
     * All fields here are static per class, so every IdCaptureContent instance reads and updates
     * the same counters and keys.
     */
    companion object {
        /**
         * decodeName reads this table only when its third argument is above zero. Every call here
         * passes zero, so the table is never indexed.
         */
        private var decodeTable: ByteArray? = ByteArray(0)
        private var decodeSeed = 207
        private var counterA = 0
        private var counterB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * keyA to keyD are read only by decodeString. keyA and keyC are first XORed with a 64-bit
         * constant and cut to 16 bits, while keyB and keyD go to the reflective call unchanged.
         */
        private var keyA: Char = 40734.toChar()
        private var keyB: Char = 15156.toChar()
        private var keyC: Char = 58002.toChar()
        private var keyD: Char = 26739.toChar()

        private var nestedDecodeTable: ByteArray? = ByteArray(0)
        private var nestedDecodeSeed = 28
        private var nestedCounterA = 0
        private var nestedCounterB = 1
        private var nestedStateA = 0
        private var nestedStateB = 1
        /**
         * This one key feeds DecodeBuffer.expand in XORed form and is also passed raw to each
         * per-character reflective call.
         */
        private var nestedDecodeKey = -3360162816757009093L

        // Decodes pairs of characters in 16 rounds, each round step done by a reflectively resolved method.
        private fun decodeString(str: String?, i: Int, objArr: Array<Any?>) {
            val i1 = counterB + 43
            counterA = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            // str must be non-null. Each pass reads index and index + 1, so an odd-length input
            // throws ArrayIndexOutOfBoundsException on the last pair.
            val charArray = str!!.toCharArray()
            // The cursor's index marks the current pair. It is advanced only by the reflective
            // call after each pair, so the outer loop ends only if that call moves it forward.
            val threshold = DecodeCursor()
            val cArr = CharArray(charArray.size)
            threshold.index = 0
            val cArr2 = CharArray(2)
            while (threshold.index < charArray.size) {
                cArr2[0] = charArray[threshold.index]
                cArr2[1] = charArray[threshold.index + 1]
                // i4 starts at 58224 and drops by 40503 each round. After 16 rounds it is 58224 -
                // 648048 = -589824, which still fits in an Int.
                var i4 = 58224
                var round = 0
                while (round < 16) {
                    val char = cArr2[1]
                    val char2 = cArr2[0]
                    // i5 mixes the left character with i4 and the folded keyC, and i6 is the left
                    // character shifted right by 5. The reflective method combines both with the
                    // right character and keyD to give the new right character.
                    val i5 = (char2.code + i4) xor ((char2.code shl 4) +
                        (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val i6 = char2.code ushr 5
                    // Both lookups in this round share cache key 450110991. Whichever runs first
                    // stores the method, so the class-resolution arguments in the second block are
                    // used only if the cache is still empty.
                    val typefaceMethodForTypeCache = CommonConfigBuilder.typefaceMethodForTypeCache
                    val charValue = try {
                        var method = typefaceMethodForTypeCache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                37 - Color.alpha(0),
                                (26629 - TextUtils.indexOf("", "", 0)).toChar(),
                                View.MeasureSpec.getMode(0) + 3085,
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                            typefaceMethodForTypeCache[450110991] = method
                        }
                        (method as Method).invoke(null, char.code, i5, i6, keyD.code) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps a callee's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the original error.
                        throw th.cause ?: th
                    }
                    cArr2[1] = charValue
                    val char3 = cArr2[0]
                    // The second half-round updates the left character from the new right
                    // character, using the folded keyA and raw keyB.
                    val i7 = (charValue.code + i4) xor ((charValue.code shl 4) +
                        (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val i8 = charValue.code ushr 5
                    val charValue1 = try {
                        var method = typefaceMethodForTypeCache[450110991]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = CommonConfigBuilder.resolveClass(
                                38 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 26629).toChar(),
                                3084 - TextUtils.indexOf("", '0', 0, 0),
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                            typefaceMethodForTypeCache[450110991] = method
                        }
                        (method as Method).invoke(null, char3.code, i7, i8, keyB.code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    cArr2[0] = charValue1
                    i4 -= 40503
                    round++
                    counterA = (counterB + 15) % 128
                }

                // The finished pair goes back to the same two positions it was read from, so
                // output order matches input order.
                val index = threshold.index
                cArr[index] = cArr2[0]
                cArr[index + 1] = cArr2[1]
                // Advances the cursor to the next pair.
                try {
                    val typefaceMethodForTypeCache = CommonConfigBuilder.typefaceMethodForTypeCache
                    var method = typefaceMethodForTypeCache[2107310261]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Gravity.getAbsoluteGravity(0, 0) + 37,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 26630).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3085,
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        typefaceMethodForTypeCache[2107310261] = method
                    }
                    (method as Method).invoke(null, threshold, threshold)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            objArr[0] = String(cArr, 0, i)
        }

        /**
         * The name has b3 * 2 + 1 bytes, starting from b2 * 6 + 108. When b3 is 0 the loop stores
         * that first byte and returns before reading the table.
         */
        private fun decodeName(b: Short, b2: Short, b3: Short): String {
            val bArr = decodeTable
            var i = 3 - b * 3
            val i1 = b3 * 2
            var b4 = b2 * 6 + 108
            val bytes = ByteArray(i1 + 1)
            var b7 = 0
            // With no table, b4 is shifted by i. The first later read of bArr!! then throws unless
            // b3 is 0.
            if (bArr == null) {
                b4 = i + b4
            }
            while (true) {
                bytes[b7] = b4.toByte()
                val next = b7 + 1
                i++
                if (b7 == i1) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b8 = bArr!![i]
                b7 = next
                b4 += b8
            }
        }

        /**
         * A null str passes a null array into DecodeBuffer.expand, and what happens then depends
         * on that method.
         */
        private fun nestedDecodeString(str: String?, i: Int, objArr: Array<Any?>) {
            val charArray: CharArray? = if (str != null) {
                val chars = str.toCharArray()
                nestedCounterA = (nestedCounterB + 119) % 128
                chars
            } else {
                null
            }
            val buffer = DecodeBuffer()
            val iArr = DecodeBuffer.expand(nestedDecodeKey xor -0x71ddf7b3f1878c1bL, charArray, i)
            // The first four entries of iArr serve as a repeating mask, so decoding starts at
            // index 4 and offset counts from there.
            buffer.index = 4
            while (buffer.index < iArr.size) {
                val index = buffer.index
                val offset = index - 4
                buffer.offset = offset
                // Each entry is XORed with the mask entry at index % 4. For example, index 5 gives
                // offset 1 and uses iArr[1].
                val l = (iArr[index].code xor iArr[index % 4].code).toLong()
                val l2 = offset.toLong()
                val j = nestedDecodeKey
                val typefaceMethodForTypeCache = CommonConfigBuilder.typefaceMethodForTypeCache
                val charValue = try {
                    var method = typefaceMethodForTypeCache[-1815179041]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 79,
                            (48234 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(),
                            445 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        typefaceMethodForTypeCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, l, l2, j) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // The decoded character replaces its source in place, so later steps never see the
                // masked value again.
                iArr[index] = charValue
                // Advances the buffer to the next character.
                try {
                    // This reuses the cache map fetched for the character step, under a separate
                    // key for the advance method.
                    var method = typefaceMethodForTypeCache[-510646515]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 87,
                            Color.alpha(0).toChar(),
                            Color.rgb(0, 0, 0) + 16778171,
                        ) as Class<*>
                        method = cls.getMethod(nestedDecodeName(0, 0, 0), Any::class.java, Any::class.java)
                        typefaceMethodForTypeCache[-510646515] = method
                    }
                    (method as Method).invoke(null, buffer, buffer)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The four mask entries are dropped, so the result is iArr.size - 4 characters long,
            // and i affects the length only through expand.
            val str2 = String(iArr, 4, iArr.size - 4)
            val i7 = nestedCounterB + 13
            nestedCounterA = i7 % 128
            if (i7 % 2 != 0) {
                throw NullPointerException()
            }
            objArr[0] = str2
        }

        /**
         * The name has s * 4 + 1 bytes, starting from 116 - b * 2, with each later byte formed by
         * subtracting a table byte. With s = 0 it returns one byte without reading the table.
         */
        private fun nestedDecodeName(b: Byte, i: Int, s: Short): String {
            val i3 = s * 4
            val bArr = nestedDecodeTable
            var i2 = i * 3 + 4
            var b2 = 116 - b * 2
            val bytes = ByteArray(i3 + 1)
            var i6 = -1
            if (bArr == null) {
                b2 = -b2 + i2
                i2++
            }
            while (true) {
                i6++
                bytes[i6] = b2.toByte()
                if (i6 == i3) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b3 = bArr!![i2]
                i2++
                b2 = -b3 + b2
            }
        }
    }
}
