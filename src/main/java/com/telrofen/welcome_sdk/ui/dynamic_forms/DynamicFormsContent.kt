/*
 * Renders the dynamic forms screen in Compose. DynamicFormsContent wraps the legacy theme around
 * DynamicFormsContentLambda, which resolves a view model store owner, obtains a
 * DynamicFormsViewModel through Koin with parameters from ParametersHolderProvider, stores it on
 * the activity and hands it to DynamicFormsContainerScreen. Each composable skips its body when
 * the changed flags and composer allow it, and emits trace events only while tracing is on. Trace
 * labels come from string builders that rebuild text from char tables and call static helpers
 * found by reflection. Those helpers are cached in CommonConfigBuilder.methodCache under fixed
 * integer keys.
 */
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
import android.graphics.PointF
import android.os.SystemClock
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import kotlin.jvm.internal.Lambda

// The screen's content inside the theme: builds the view model and shows the forms container.
internal class DynamicFormsContentLambda(private val activity: DynamicFormsActivity) :
    Function2<h_2, Int, Unit> {

    override fun invoke(h_: h_2, i: Int) {
        // The body runs unless the changed bits masked with 0xb equal 2 and h_.i() returns true;
        // in that case only h_.K() in the else branch runs.
        if ((i and 0xb) != 2 || !h_.i()) {
            // The start call sits behind the same j_2.H() check as the j_2.P() call at the end, so
            // the two stay paired.
            if (j_2.H()) {
                j_2.Q(-1199141621, i, -1, decode("", intArrayOf(), false).intern())
            }
            // Handed to the view model lookup as its last argument; it builds parameters from
            // activity.dynamicForms and the activity.
            val function0: () -> m8.a_2 = ParametersHolderProvider(activity)
            // The h_.z call with this key and the h_.S call after the view model assignment
            // bracket the lookup, so they must stay paired.
            h_.z(-1614864554)
            // If the composition provides no view model store owner, checkNotNull throws
            // IllegalStateException and the screen cannot be built.
            val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.a.a(
                    h_,
                    LocalViewModelStoreOwner.c
                )
            ) { decode("", intArrayOf(), false).intern() }
            val viewModelStoreOwner2: ViewModelStoreOwner = viewModelStoreOwner
            // The creation extras are taken from the same owner whose store holds the view model,
            // so both describe one owner.
            val callback: CreationExtras = a_2.a(viewModelStoreOwner2, h_, 8)
            val viewModelScope: Scope = KoinApplicationKt.d(h_, 0)
            // The result is written to activity.viewModel before the screen reads it back, so the
            // activity and the container share one instance. The store and extras come from the
            // owner above, the scope from Koin, and function0 supplies the parameters.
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
            // Receives the view model and the activity as its host; 72 is the changed-flags value
            // passed down.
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
        /**
         * Byte table read by methodName's running sums, starting at an index chosen by its first
         * argument.
         */
        private val NAME_DATA = byteArrayOf()
        /**
         * Char table that decode maps one char at a time before slicing.
         */
        private val ENCODED_CHARS = charArrayOf()

        // Looks up a static method once through the shared cache and invokes it,
        // rethrowing the underlying cause of reflective failures.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                // A miss runs lookup once and stores the Method under key, so later calls with the
                // same key skip lookup; keys are shared with every other user of the cache.
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // The null receiver means the looked-up method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the original exception, and a throwable with no
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded string: maps the source chars, takes a slice, then
        // applies the per-char transforms, rotation, reversal and shift.
        private fun decode(text: String?, params: IntArray, reverse: Boolean): String {
            // ISO_8859_1 gives one byte per char, so bytes[index] lines up with chars[index]; a
            // null text skips the per-char mapping step entirely.
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val state = CipherState()
            // params needs at least four entries: offset and length pick the slice, shift is
            // subtracted from every char at the end, and rotation moves the first chars to the
            // end.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            // Every table char is first passed through a cached one-int static helper; slicing
            // happens only after the whole table is mapped.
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
            // offset + length must not exceed the table size, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (bytes != null) {
                val mapped = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    // A flag byte of 1 picks one two-argument helper and any other value the
                    // other; both get the current char and the previously produced char.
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
                    // previous holds the mapped output rather than the source char, so each output
                    // depends on the one produced before it.
                    previous = mapped[state.index]
                    // No other statement in this loop changes state.index, and this call is the
                    // only one that receives state.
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
                // Example: length 5, rotation 2, "abcde" gives split 3; "ab" moves to positions 3
                // and 4 and "cde" to 0 through 2, giving "cdeab". rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so swapping these two steps would change the output.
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
                    // Uses params[2], the same value as shift; for example 'd' (100) with shift 3
                    // becomes 'a' (97).
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }

            return String(chars)
        }

        // Builds a method name from running sums over NAME_DATA.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The result has third*3+1 chars: the first is second+107, and each later one adds the
            // next NAME_DATA byte, starting at index 4-first*3.
            val length = third * 3 + 1
            var value = second + 107
            var position = 4 - first * 3
            val out = ByteArray(length)
            var count = 0
            while (true) {
                out[count++] = value.toByte()
                if (count == length) {
                    // Masking with 0xff keeps every char in 0..255 even when the running sum wraps
                    // negative as a byte.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += NAME_DATA[position++]
            }
        }
    }
}

// The screen's root content: the legacy theme around [DynamicFormsContentLambda].
internal class DynamicFormsContent(private val activity: DynamicFormsActivity) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // recognitionIndex and spoofIndex are stepped modulo 128 on each call, which keeps both in
        // 0..127.
        val counter = spoofIndex + 21
        recognitionIndex = counter % 128
        val parity = counter % 2
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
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
        // The body runs unless the low changed bits equal 2 and the composer is skipping; in that
        // case the else branch jumps to the group end.
        if (changed and 0xB != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                val counter = recognitionIndex + 91
                spoofIndex = counter % 128
                // The parity of the counter picks the length. The sign term is 1 for a positive
                // thread time, giving 80 here and 126 in the odd branch, and 0 for a zero time,
                // giving 0 and 127.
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
                // Updated only on the traced path; untraced calls leave recognitionIndex as it
                // was.
                recognitionIndex = (spoofIndex + 69) % 128
            }
            // The inner lambda is registered under key -1199141621, the same key it reports to
            // j_2.Q, and is passed to the legacy theme call with flags 54.
            IncodeLegacyTheme.CameraFacing.getCameraFacing(
                composableLambda(
                    composer,
                    -1199141621,
                    true,
                    DynamicFormsContentLambda(activity)
                ), composer, 54
            )
            // Checked again rather than remembered, so the end event is sent whenever tracing is
            // active at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Decodes two chars per step over 16 rounds; the round function is looked up by reflection and cached.
    private fun decryptString(encrypted: String, length: Int, out: Array<Any?>) {
        // stateA and stateB are updated modulo 128 here and once per pair below.
        stateB = (stateA + 21) % 128
        val source = encrypted.toCharArray()
        val cursor = CharCursor()
        val transformedChars = CharArray(source.size)
        cursor.CameraFacing = 0
        val block = CharArray(2)
        // Chars are read in pairs, so the input length must be even or source[cursor + 1] throws.
        while (cursor.CameraFacing < source.size) {
            stateA = (stateB + 5) % 128
            block[0] = source[cursor.CameraFacing]
            block[1] = source[cursor.CameraFacing + 1]
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds; after the first
            // round it is 17721.
            var sum = 58224
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // The key char is xored with a fixed 64-bit constant and cut to Int then Char, so
                // only the low 16 bits of that xor enter the sum.
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                // The helper takes the right char, the mixed left value, the left char shifted by
                // 5 and keyC, and returns the new right char.
                val newRight = try {
                    // Both half-rounds use cache key 450110991, so whichever half-round misses
                    // first stores the Method and the other reuses it.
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
                // The second half-round mixes the new right char with keyA, the first used keyB.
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
            // Each decoded pair is written back at the position it was read from.
            transformedChars[position] = block[0]
            transformedChars[position + 1] = block[1]
            // This call on the cursor is the only place in the outer loop that can change
            // cursor.CameraFacing.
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
        // length trims the decoded buffer and must not exceed its size; callers read the result
        // from out[0].
        out[0] = String(transformedChars, 0, length)
    }

    // Builds a method name from keyBytes; each byte becomes one char in the range 0..255.
    private fun decodeName(base: Int, offset: Int, lengthKey: Int): String {
        // The result length is 1 - lengthKey*3. With lengthKey 0 it is one char whose code is
        // base*6+108, for example 108 for base 0, and the loop returns before reading keyBytes.
        var index = offset + 4
        val bytes = keyBytes
        var value = base * 6 + 108
        val scaled = lengthKey * 3
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = -1
        // A null keyBytes adds index to the first value; reading further bytes would then throw.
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

        // Byte table read by decodeName's running sums after its first char.
        private var keyBytes: ByteArray? =
                                    byteArrayOf()
        private var seedValue: Int = 38

        // Counters stepped modulo 128 by decryptString, once per call and once per pair.
        private var stateA: Int = 0
        private var stateB: Int = 1

        // Counters stepped modulo 128 by both invoke methods; invoke(Composer, Int) reads
        // recognitionIndex and writes spoofIndex.
        private var recognitionIndex = 0
        private var spoofIndex: Int = 1

        // Key chars for decryptString: keyA and keyB enter the mixed sums, while keyC and keyD go
        // to the reflective helper.
        private var keyA: Char = '\u2073'
        private var keyD: Char = '\u5c80'
        private var keyB: Char = '\u66db'
        private var keyC: Char = '\u785c'
    }

}
