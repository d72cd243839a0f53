/*
 * Runs a Compose animation as a hand-written suspend lambda. At stage 0 it turns frameSize into a
 * float target through l_2.j. It then drives animatable toward that target with animationSpec,
 * while a CameraCaptureFrameProgressAction pushes each frame's value into the shared Z_2 state. If
 * the animation suspends, this same object is resumed at stage 1, where it only rethrows a failed
 * result. The companion holds mutable counters and character constants used by private string
 * routines that resolve helper methods by reflection, cache them in CommonConfigBuilder under
 * fixed integer keys, and write their output into a one-element array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Z_2
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.isShowCloseButton
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import z.l_2
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import com.telrofen.welcome_sdk.DecodeCursor

/**
 * The four captured values are kept so create can rebuild an identical block. The arity 2 given to
 * SuspendLambda matches the (CoroutineScope, Continuation) function type.
 */
internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val frameSize: Long,
    private val animationSpec: AnimationSpec<Float>,
    private val state: Z_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point of the state machine: 0 before the animation starts and 1 once it has been
     * launched. The shown code assigns no other value.
     */
    private var stage = 0

    /**
     * First called from invoke with Result.success(Unit), and again by the animation's
     * continuation when it finishes. getOrThrow rethrows any failure carried by the resumed result
     * before anything else runs.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                result.getOrThrow()
                val target = l_2.j(frameSize)
                val progressAction = CameraCaptureFrameProgressAction(state)
                // Stage is advanced before launching, so a later resume lands in the completion
                // branch instead of restarting the animation.
                stage = 1
                // Wrapping animateTo in a suspend lambda lets it start directly with this object
                // as its continuation, without going through a dispatcher.
                val animation: suspend () -> Any? = {
                    animatable.animateTo(target, animationSpec, block = progressAction)
                }
                // COROUTINE_SUSPENDED means animateTo is still running, so control is handed back
                // and this object is resumed at stage 1 later. Any other return value falls
                // through to Unit at once.
                if (animation.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Reached after the animation ends. It only rethrows, for example the
            // CancellationException animateTo raises when it is interrupted.
            1 -> {
                result.getOrThrow()
            }
            else -> {
                // Reached only when stage is neither 0 nor 1. The exception message is produced by
                // decode, which writes it into objArr[0].
                val objArr: Array<Any?> = arrayOfNulls<Any>(1)
                decode("", 1 - View.resolveSizeAndState(0, 0, 0), objArr)
                throw IllegalStateException((objArr[0] as String).intern())
            }
        }
        // Unit is returned both when the animation completes without suspending and after resuming
        // at stage 1.
        return Unit
    }

    /**
     * Companion state is shared by every instance, and lastState and nextState are rewritten on
     * every unscrambleString call.
     */
    companion object {
        /**
         * buildMethodName reads bytes from this table. The shown code never reassigns it after
         * this initializer.
         */
        private var byteTable: ByteArray? = ByteArray(0)
        private var initMarker: Int = 60
        private var lastState: Int = 0
        private var nextState: Int = 0
        private var spoofThreshold: Int = 0
        private var idBlurThreshold: Int = 1
        /**
         * commonConfig and recognitionThreshold are XORed with a fixed long and truncated to a
         * Char before mixing. maskThreshold and markerChar are passed as the fourth argument to
         * the reflected helper.
         */
        private var commonConfig: Char = '\u9453'
        private var maskThreshold: Char = 'Y'
        private var recognitionThreshold: Char = '\u7ca4'
        private var markerChar: Char = '\udf43'


        /**
         * Overrides the field initializers, so the first unscrambleString call starts from
         * nextState 1.
         */
        init {
            lastState = 0
            nextState = 1
        }

        // Decodes the string two chars at a time through reflectively loaded routines and stores it in os[0].
        private fun unscrambleString(s: String?, i: Int, os: kotlin.Array<Any?>) {
            try {
                // Worked example for the first call: (1+119)%128 gives 120, stored in lastState.
                // Adding 97 gives 217, so nextState becomes 89. Since 217 is odd, the normal
                // toCharArray path runs.
                var i1 = (nextState + 119) % 128
                lastState = i1
                val cs: kotlin.CharArray
                if (s != null) {
                    i1 += 97
                    nextState = i1 % 128
                    if (i1 % 2 == 0) {
                        s.toCharArray()
                        throw NullPointerException()
                    }
                    cs = s.toCharArray()
                } else {
                    cs = s!!.toCharArray()
                }
                // cursor.CameraFacing is the read position in cs. The loop never increments it
                // itself, so progress depends on the reflected helper called after each pair.
                val cursor = DecodeCursor()
                val cs1 = kotlin.CharArray(cs.size)
                cursor.CameraFacing = 0
                // Holds the current pair of chars. The input length must be even, because
                // cs[pos+1] is read whenever pos is in range.
                val cs2 = kotlin.CharArray(2)
                l1@ while (true) {
                    val i2a = cursor.CameraFacing
                    if (i2a >= cs.size) {
                        break
                    }
                    cs2[0] = cs[i2a]
                    val i2 = i2a + 1
                    cs2[1] = cs[i2]
                    // The round value starts at 58224 and drops by 40503 each round, for example
                    // 17721 after the first round. It feeds both halves' mixing terms.
                    var i3 = 58224
                    var i4 = 0
                    var e: Throwable
                    while (true) {
                        // Each of the sixteen rounds first updates the second char from the first,
                        // then updates the first from the new second, using the same reflected
                        // helper that takes four ints.
                        if (i4 < 16) {
                            val c = cs2[1]
                            val c1 = cs2[0]
                            val i5 = (c1.code + i3) xor ((c1.code shl 4) +
                                    (recognitionThreshold.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                            val i6 = c1.code ushr 5
                            val valueOfChar = markerChar
                            val charValue: Char
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = valueOfChar.code
                                os1[2] = i6
                                os1[1] = i5
                                os1[0] = c.code
                                val methodCache = CommonConfigBuilder.methodCache
                                // On a cache miss, the owner class and method name are built,
                                // getMethod resolves a static method taking four ints, and the
                                // result is stored so later rounds skip the lookup.
                                var o1 = methodCache.get(450110991)
                                if (o1 == null) {
                                    val i7 = 37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val length = PointF.length(0.0f, 0.0f)
                                    val i8 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 26629
                                    val c2 = CommonConfigBuilder.BuildConfig(i7, i8.toChar(), TextUtils.indexOf("", "") + 3085) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val s1 = buildMethodName(b, b1, (b1 + 1).toByte().toInt())
                                    val cs3 = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    o1 = c2.getMethod(s1, *cs3)
                                    methodCache.put(450110991, o1)
                                }
                                // The result is cast to Char, so a helper returning anything else
                                // throws here, and the catch below routes that exception to the
                                // rethrow path.
                                charValue = (o1 as Method).invoke(null, *os1) as Char
                            } catch (e1: Throwable) {
                                e = e1
                                break
                            }
                            cs2[1] = charValue
                            val c2 = cs2[0]
                            val i7 = (charValue.code + i3) xor ((charValue.code shl 4) +
                                    (commonConfig.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                            val i8 = charValue.code ushr 5
                            val getMask = maskThreshold
                            val charValue1: Char
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = getMask.code
                                os1[2] = i8
                                os1[1] = i7
                                os1[0] = c2.code
                                val methodCache = CommonConfigBuilder.methodCache
                                var o1 = methodCache.get(450110991)
                                // This uses the same cache key as the first call, so whichever
                                // branch resolves the method first fills the cache for both.
                                if (o1 == null) {
                                    val c3 = CommonConfigBuilder.BuildConfig(
                                        36 - ImageFormat.getBitsPerPixel(0),
                                        (26628 - TextUtils.indexOf("", '0')).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3085
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val s1 = buildMethodName(b, b1, (b1 + 1).toByte().toInt())
                                    val cs3 = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    o1 = c3.getMethod(s1, *cs3)
                                    methodCache.put(450110991, o1)
                                }
                                charValue1 = (o1 as Method).invoke(null, *os1) as Char
                            } catch (e1: Throwable) {
                                e = e1
                                break
                            }
                            cs2[0] = charValue1
                            i3 -= 40503
                            i4++
                            continue
                        }
                        // After the sixteen rounds, the pair is written back to the same positions
                        // it was read from.
                        val i5 = cursor.CameraFacing
                        cs1[i5] = cs2[0]
                        cs1[i5 + 1] = cs2[1]
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = cursor
                            os1[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
                            // This key caches a separate two-argument helper that receives the
                            // cursor twice. Reaching continue@l1 means the helper returned
                            // normally, and the next pair is read from cursor.CameraFacing.
                            var o1 = methodCache.get(2107310261)
                            if (o1 == null) {
                                val c = CommonConfigBuilder.BuildConfig(36 - TextUtils.lastIndexOf("", '0'),
                                            (26628 - TextUtils.indexOf("", '0')).toChar(), TextUtils.lastIndexOf("", '0', 0) + 3086) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                o1 = c.getMethod(buildMethodName(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                                methodCache.put(2107310261, o1)
                            }
                            (o1 as Method).invoke(null, *os1)
                            continue@l1
                        } catch (e1: Throwable) {
                            e = e1
                        }
                        break
                    }
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException.
                    // Throwing the cause surfaces the helper's own exception, and e itself is
                    // thrown when there is no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Only the first i chars form the result. An i larger than the input length makes
                // the String constructor throw.
                os[0] = String(cs1, 0, i)
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        /**
         * Produces b1*3+1 bytes. The first byte is 114 - i*6, and each later byte adds the next
         * byteTable entry, starting at index b*2+4. Called with b1 = 0, so exactly one byte is
         * written and byteTable is never indexed.
         */
        private fun buildMethodName(b: Byte, b1: Byte, i: Int): String {
            var i1 = 114 - i * 6
            var i2 = b * 2 + 4
            val i3 = b1 * 3 + 1
            val bs = byteTable
            val bs1 = ByteArray(i3)
            var i4: Int
            if (bs == null) {
                var i5 = i2
                i5++
                i4 = 0
                i1 = i2 + i1
                i2 = i5
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i1.toByte()
                if (i5 == i3) {
                    // The hibyte constructor with 0 maps each byte to a char from 0 to 255.
                    return java.lang.String(bs1, 0).toString()
                }
                val b2 = bs!![i2]
                i2++
                i4 = i5
                // Byte addition sign-extends table entries, so negative entries lower the running
                // value.
                i1 = b2 + i1
            }
        }

        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private const val STRING_KEY = -2967339105285857384L

        /**
         * Companion initializers run in textual order, so nameBytes is null from its initializer
         * until this block replaces it with an empty array.
         */
        init {
            initNameTable()
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 86
        }

        /**
         * Decodes [str] with the help of reflectively resolved helpers and stores the result in objArr[0].
         */
        private fun decode(str: String?, i: Int, objArr: Array<Any?>) {
            val charArray = str?.toCharArray()
            val cursor = isShowCloseButton()
            // The first four chars act as a key block. The loop starts at index 4 and XORs each
            // char with decrypted[index % 4]; for example, index 5 is mixed with decrypted[1]. The
            // final String skips those four chars.
            val decrypted: CharArray =
                isShowCloseButton.values(STRING_KEY xor -0x71ddf7b3f1878c1bL, charArray, i)
            cursor.ApiManager = 4
            while (cursor.ApiManager < decrypted.size) {
                val index = cursor.ApiManager
                cursor.getCameraFacing = index - 4
                val mixed = (decrypted[index].code xor decrypted[index % 4].code).toLong()
                try {
                    // Resolved once and cached under a fixed key. The helper takes three longs:
                    // the mixed char, the offset past the key block, and STRING_KEY. Its Char
                    // result replaces the current slot.
                    var method = CommonConfigBuilder.accessgetShowCloseButtonp[-1815179041] as Method?
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            ExpandableListView.getPackedPositionType(0L) + 79,
                            (View.combineMeasuredStates(0, 0) + 48234).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 445
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        CommonConfigBuilder.accessgetShowCloseButtonp[-1815179041] = method
                    }
                    decrypted[index] = method!!.invoke(null, mixed, (index - 4).toLong(), STRING_KEY) as Char
                } catch (th: Throwable) {
                    // The cause is unwrapped from reflection's wrapper exception in the same way
                    // as in unscrambleString.
                    th.cause?.let { throw it }
                    throw th
                }
                // The loop never increments ApiManager itself, so moving to the next index depends
                // on this helper, which receives the cursor twice.
                try {
                    var method = CommonConfigBuilder.accessgetShowCloseButtonp[-510646515] as Method?
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            87 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 955
                        ) as Class<*>
                        method = owner.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.accessgetShowCloseButtonp[-510646515] = method
                    }
                    method!!.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    e.cause?.let { throw it }
                    throw e
                }
            }
            // Drops the four-char key block. A decrypted array shorter than 4 gives a negative
            // count, and the String constructor throws.
            objArr[0] = String(decrypted, 4, decrypted.size - 4)
        }

        /**
         * Builds a method name from [nameBytes].
         */
        private fun methodName(b: Int, b2: Int, b3: Byte): String {
            // Writes b3*4+1 bytes: the first is b2*4+116, and each later byte adds nameBytes at an
            // index starting from b+5, because the index is incremented before use. Called with b3
            // = 0, so a single byte is returned and the table is never read.
            val last = b3 * 4
            val table = nameBytes
            var value = b2 * 4 + 116
            var tableIndex = b + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            // With a null table, the last position is added to the starting value.
            if (table == null) {
                value += last
            }
            while (true) {
                tableIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0) as String
                }
                value += table!![tableIndex]
                position++
            }
        }
    }

    /**
     * Builds a fresh instance with the same captured values and the new completion, so each launch
     * starts at stage 0. The scope argument is not used.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CameraCaptureFrameAnimation(
            this@CameraCaptureFrameAnimation.animatable,
            this@CameraCaptureFrameAnimation.frameSize, this@CameraCaptureFrameAnimation.animationSpec,
            this@CameraCaptureFrameAnimation.state, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    /**
     * Entry point for the (CoroutineScope, Continuation) call. It starts the new instance's state
     * machine at once, so it returns either Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(`value`: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(`value`, completion) as CameraCaptureFrameAnimation).invokeSuspend(Result.success(Unit))
    }
}
