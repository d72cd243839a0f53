package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

internal class DynamicFormsContent(private val activity: DynamicFormsActivity) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = spoofIndex + 21
        recognitionIndex = counter % 128
        val parity = counter % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextCounter = spoofIndex + 109
        recognitionIndex = nextCounter % 128
        if (nextCounter % 2 != 0) {
            44 / 0
        }
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        spoofIndex = (recognitionIndex + 103) % 128
        if (changed and 0xB != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                val counter = recognitionIndex + 91
                spoofIndex = counter % 128
                if (counter % 2 == 0) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val length = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) * 80
                    val decrypted = arrayOfNulls<Any>(1)
                    decryptString("", length, decrypted)
                    traceEventStart(
                        -602756248,
                        changed,
                        -1,
                        (decrypted[0] as String).intern()
                    )
                } else {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val length = 127 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val decrypted = arrayOfNulls<Any>(1)
                    decryptString("", length, decrypted)
                    traceEventStart(
                        -602756248,
                        changed,
                        -1,
                        (decrypted[0] as String).intern()
                    )
                }
                recognitionIndex = (spoofIndex + 69) % 128
            }
            IncodeLegacyTheme.CameraFacing.getCameraFacing(
                composableLambda(
                    composer,
                    -1199141621,
                    true,
                    DynamicFormsContentLambda(activity)
                ), composer, 54
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Decodes two chars per step over 16 rounds; the round function is looked up by reflection and cached.
    private fun decryptString(encrypted: String, length: Int, out: Array<Any?>) {
        stateB = (stateA + 21) % 128
        val source = encrypted.toCharArray()
        val cursor = CharCursor()
        val transformedChars = CharArray(source.size)
        cursor.CameraFacing = 0
        val block = CharArray(2)
        while (cursor.CameraFacing < source.size) {
            stateA = (stateB + 5) % 128
            block[0] = source[cursor.CameraFacing]
            block[1] = source[cursor.CameraFacing + 1]
            var sum = 58224
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val newRight = try {
                    var method = CommonConfigBuilder.methodCache[450110991]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.BuildConfig(
                            View.combineMeasuredStates(0, 0) + 37,
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 26629).toChar(),
                            (android.os.Process.myPid() shr 22) + 3085
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, -1, 0),
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                        CommonConfigBuilder.methodCache.put(450110991, method)
                    }
                    (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyC.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = newRight
                val currentLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val newLeft = try {
                    var method = CommonConfigBuilder.methodCache[450110991]
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                            37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (Color.rgb(0, 0, 0) + 16803845).toChar(),
                            3084 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, -1, 0),
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                        CommonConfigBuilder.methodCache.put(450110991, method)
                    }
                    (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyD.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            val position = cursor.CameraFacing
            transformedChars[position] = block[0]
            transformedChars[position + 1] = block[1]
            try {
                var method = CommonConfigBuilder.methodCache[2107310261]
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = CommonConfigBuilder.BuildConfig(
                        (android.os.Process.myPid() shr 22) + 37,
                        (26629 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3085
                    ) as Class<*>
                    method = owner.getMethod(decodeName(1, -1, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache.put(2107310261, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(transformedChars, 0, length)
    }

    // Builds a method name from keyBytes; each byte becomes one char in the range 0..255.
    private fun decodeName(base: Int, offset: Int, lengthKey: Int): String {
        var index = offset + 4
        val bytes = keyBytes
        var value = base * 6 + 108
        val scaled = lengthKey * 3
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = -1
        if (bytes == null) {
            value += index
            position = -1
        }
        while (true) {
            position++
            result[position] = value.toByte()
            if (position == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            value = bytes!![index] + value
        }
    }

    companion object
    {

        private var keyBytes: ByteArray? =
                                    byteArrayOf()
        private var seedValue: Int = 38

        private var stateA: Int = 0
        private var stateB: Int = 1

        private var recognitionIndex = 0
        private var spoofIndex: Int = 1

        private var keyA: Char = '\u2073'
        private var keyD: Char = '\u5c80'
        private var keyB: Char = '\u66db'
        private var keyC: Char = '\u785c'
    }

}
