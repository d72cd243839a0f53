package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import c8.a_2

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import org.koin.compose.KoinApplicationKt
import org.koin.core.scope.Scope

internal class DynamicFormsContent(private val activity: DynamicFormsActivity) :
    Function2<h_2, Int, Unit> {

    override fun invoke(h_: h_2, i: Int) {
        if ((i and 0xb) != 2 || !h_.i()) {
            if (j_2.H()) {
                j_2.Q(-1199141621, i, -1, decode("", intArrayOf(), false).intern())
            }
            val function0: () -> m8.a_2 = ParametersHolderProvider(activity)
            h_.z(-1614864554)
            val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.a.a(
                    h_,
                    LocalViewModelStoreOwner.c
                )
            ) { decode("", intArrayOf(), false).intern() }
            val viewModelStoreOwner2: ViewModelStoreOwner = viewModelStoreOwner
            val callback: CreationExtras = a_2.a(viewModelStoreOwner2, h_, 8)
            val viewModelScope: Scope = KoinApplicationKt.d(h_, 0)
            activity.viewModel = d8.a_2.b(
                DynamicFormsViewModel::class,
                viewModelStoreOwner2.viewModelStore,
                null,
                callback,
                null,
                viewModelScope,
                function0
            ) as DynamicFormsViewModel
            h_.S()
            DynamicFormsContainerScreen(
                activity.viewModel,
                activity,
                h_,
                72
            )
            if (j_2.H()) {
                j_2.P()
            }
        } else {
            h_.K()
        }
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()

        // Looks up a static method once through the shared cache and invokes it,
        // rethrowing the underlying cause of reflective failures.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded string: maps the source chars, takes a slice, then
        // applies the per-char transforms, rotation, reversal and shift.
        private fun decode(text: String?, params: IntArray, reverse: Boolean): String {
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val state = CipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val source = CharArray(ENCODED_CHARS.size)
            for (index in ENCODED_CHARS.indices) {
                source[index] = invokeCached(-988135443, {
                    val size = NAME_DATA.size.toByte()
                    (CommonConfigBuilder.resolveClass(
                        79 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (KeyEvent.normalizeMetaState(0) + 11005).toChar(),
                        1579 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>).getMethod(
                        methodName(0, size.toInt(), (size - 4).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                }, ENCODED_CHARS[index].code) as Char
            }

            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (bytes != null) {
                val mapped = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    if (bytes[index].toInt() == 1) {
                        mapped[index] = invokeCached(-1513621233, {
                            (CommonConfigBuilder.resolveClass(
                                74 - Color.green(0),
                                (30964 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                371 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }, chars[index].code, previous.code) as Char
                    } else {
                        mapped[index] = invokeCached(-152933715, {
                            (CommonConfigBuilder.resolveClass(
                                39 - TextUtils.getOffsetAfter("", 0),
                                (View.resolveSize(0, 0) + 17520).toChar(),
                                1993 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>).getMethod(
                                methodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }, chars[index].code, previous.code) as Char
                    }
                    previous = mapped[state.index]
                    invokeCached(656832001, {
                        (CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code - 5,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 48504).toChar(),
                            2071 - android.os.Process.getGidForName("")
                        ) as Class<*>).getMethod(methodName(0, 3, 0), Any::class.java, Any::class.java)
                    }, state, state)
                }
                chars = mapped
            }

            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }

            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }

            return String(chars)
        }

        // Builds a method name from running sums over NAME_DATA.
        private fun methodName(first: Int, second: Int, third: Int): String {
            val length = third * 3 + 1
            var value = second + 107
            var position = 4 - first * 3
            val out = ByteArray(length)
            var count = 0
            while (true) {
                out[count++] = value.toByte()
                if (count == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += NAME_DATA[position++]
            }
        }
    }
}
