package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.U_2
import androidx.compose.runtime.Z_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import z.l_2

internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, *>,
    private val value: Long,
    private val animationSpec: U_2,
    private val target: Z_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val o1 = CameraCaptureFrameAnimation(animatable, this.value, animationSpec, target, completion as Continuation<Any?>)
        spoofThreshold = (idBlurThreshold + 41) % 128
        return o1 as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        idBlurThreshold = (spoofThreshold + 77) % 128
        val i0 = spoofThreshold + 103
        idBlurThreshold = i0 % 128
        val i01 = i0 % 2
        val o = create(p1, p2) as CameraCaptureFrameAnimation
        if (i01 == 0) {
            o.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val o2 = o.invokeSuspend(Result.success(Unit))
        val i = idBlurThreshold + 125
        spoofThreshold = i % 128
        if (i % 2 != 0) {
            val i1 = 53 / 0
        }
        return o2
    }

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        val i = idBlurThreshold + 7
        spoofThreshold = i % 128
        if (i % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        val coroutineSuspended = COROUTINE_SUSPENDED
        val i1 = label
        if (i1 != 0) {
            if (i1 != 1) {
                val i2 = 46 - TextUtils.indexOf("", '0', 0, 0)
                val os = arrayOfNulls<Any>(1)
                unscrambleString("", i2, os)
                val s = (os[0] as java.lang.String).intern()
                throw IllegalStateException(s)
            }
            result.getOrThrow()
            spoofThreshold = (idBlurThreshold + 35) % 128
        } else {
            result.getOrThrow()
            val f = l_2.g(value)
            val o1 = `IdCaptureScreenKt$CameraCaptureFrame$1$2$1`(target)
            label = 1
            // Runs the animation with this lambda as its continuation so it resumes here when done.
            val animation: suspend () -> Any? = { animatable.f(f, animationSpec, block = o1) }
            if (animation.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                val i2 = idBlurThreshold + 31
                spoofThreshold = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                return coroutineSuspended
            }
        }
        return Unit
    }

    companion object {
        private var byteTable: ByteArray? = ByteArray(0)
        private var initMarker: Int = 60
        private var lastState: Int = 0
        private var nextState: Int = 0
        private var spoofThreshold: Int = 0
        private var idBlurThreshold: Int = 1
        private var commonConfig: Char = '\u9453'
        private var maskThreshold: Char = 'Y'
        private var recognitionThreshold: Char = '\u7ca4'
        private var markerChar: Char = '\udf43'


        init {
            lastState = 0
            nextState = 1
        }

        // Decodes the string two chars at a time through reflectively loaded routines and stores it in os[0].
        private fun unscrambleString(s: String?, i: Int, os: kotlin.Array<Any?>) {
            try {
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
                val cursor = DecodeCursor()
                val cs1 = kotlin.CharArray(cs.size)
                cursor.CameraFacing = 0
                val cs2 = kotlin.CharArray(2)
                l1@ while (true) {
                    val i2a = cursor.CameraFacing
                    if (i2a >= cs.size) {
                        break
                    }
                    cs2[0] = cs[i2a]
                    val i2 = i2a + 1
                    cs2[1] = cs[i2]
                    var i3 = 58224
                    var i4 = 0
                    var e: Throwable
                    while (true) {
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
                        val i5 = cursor.CameraFacing
                        cs1[i5] = cs2[0]
                        cs1[i5 + 1] = cs2[1]
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = cursor
                            os1[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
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
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                os[0] = String(cs1, 0, i)
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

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
                    return java.lang.String(bs1, 0).toString()
                }
                val b2 = bs!![i2]
                i2++
                i4 = i5
                i1 = b2 + i1
            }
        }
    }
}
