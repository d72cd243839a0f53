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

internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val frameSize: Long,
    private val animationSpec: AnimationSpec<Float>,
    private val state: Z_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var stage = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                result.getOrThrow()
                val target = l_2.j(frameSize)
                val progressAction = CameraCaptureFrameProgressAction(state)
                stage = 1
                val animation: suspend () -> Any? = {
                    animatable.animateTo(target, animationSpec, block = progressAction)
                }
                if (animation.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                val objArr: Array<Any?> = arrayOfNulls<Any>(1)
                decode("", 1 - View.resolveSizeAndState(0, 0, 0), objArr)
                throw IllegalStateException((objArr[0] as String).intern())
            }
        }
        return Unit
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private const val STRING_KEY = -2967339105285857384L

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
            val decrypted: CharArray =
                isShowCloseButton.values(STRING_KEY xor -0x71ddf7b3f1878c1bL, charArray, i)
            cursor.ApiManager = 4
            while (cursor.ApiManager < decrypted.size) {
                val index = cursor.ApiManager
                cursor.getCameraFacing = index - 4
                val mixed = (decrypted[index].code xor decrypted[index % 4].code).toLong()
                try {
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
                    th.cause?.let { throw it }
                    throw th
                }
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
            objArr[0] = String(decrypted, 4, decrypted.size - 4)
        }

        /**
         * Builds a method name from [nameBytes].
         */
        private fun methodName(b: Int, b2: Int, b3: Byte): String {
            val last = b3 * 4
            val table = nameBytes
            var value = b2 * 4 + 116
            var tableIndex = b + 4
            val bytes = ByteArray(last + 1)
            var position = 0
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

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CameraCaptureFrameAnimation(
            this@CameraCaptureFrameAnimation.animatable,
            this@CameraCaptureFrameAnimation.frameSize, this@CameraCaptureFrameAnimation.animationSpec,
            this@CameraCaptureFrameAnimation.state, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(`value`: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(`value`, completion) as CameraCaptureFrameAnimation).invokeSuspend(Result.success(Unit))
    }
}
