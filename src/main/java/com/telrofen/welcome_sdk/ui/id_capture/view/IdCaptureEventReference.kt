/*
 * Bridges UI events to IdCaptureViewModel.onEvent as a Kotlin function reference of arity one. The
 * reference's name and signature strings come from decodeName each time an instance is built.
 * decodeName runs decodeString, which mixes each character with one of the first four. It passes
 * the result through a method found by reflection and cached in CommonConfigBuilder.methodCache,
 * then hands the shared state to a second cached method. decodeChunk builds, from the companion's
 * byte table, the name used for one of those lookups.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is expected to be an IdCaptureViewModel. Arity 1 and flags 0 go to
 * FunctionReferenceImpl, and the name and signature are decoded again for every instance.
 */
internal class IdCaptureEventReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    IdCaptureViewModel::class.java,
    decodeName(View.MeasureSpec.getMode(0)),
    decodeName(ViewConfiguration.getTapTimeout() shr 16),
    0,
),
    (IdCaptureUiEvent) -> Unit {

    /**
     * Casts the bound receiver on every call, so a receiver of another type fails here with
     * ClassCastException rather than at construction.
     */
    override fun invoke(p1: IdCaptureUiEvent) {
        (receiver as IdCaptureViewModel).onEvent(p1)
    }

    companion object {
        private var decodeTable: ByteArray? = byteArrayOf()
        /**
         * Mixed into the prepareChars key and passed as the third argument to every per-character
         * call.
         */
        private val decodeKey = 6938995014977331341L

        private fun decodeName(i: Int): String {
            val result = arrayOfNulls<Any>(1)
            decodeString("", i, result)
            // intern makes equal decoded names share one String instance.
            return (result[0] as String).intern()
        }

        // Decodes an encoded string, resolving the decoding steps reflectively and caching the methods.
        private fun decodeString(s: String?, i: Int, os: Array<Any?>) {
            val chars = s?.toCharArray()
            val state = DecodeState()
            val decoded = DecodeState.prepareChars(decodeKey xor -0x71ddf7b3f1878c1bL, chars, i)
            // Positions 0 to 3 hold a prefix that is never rewritten. Decoding starts at 4, and
            // each output slot is the position minus 4.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                val index = position - 4
                state.outputIndex = index
                // Each character is XORed with the prefix character at position mod 4; for
                // example, position 9 uses slot 1.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val outputIndex = index.toLong()
                val key = decodeKey
                val cache = CommonConfigBuilder.methodCache
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, outputIndex, key)
                    // The reflected Method is resolved only on the first cache miss and then
                    // reused from the shared cache under this fixed key.
                    var method = cache[-1815179041]
                    if (method == null) {
                        val first = 79 - Drawable.resolveOpacity(0, 0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(
                            first,
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 48233).toChar(),
                            445 - TextUtils.getTrimmedLength(""),
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                        )
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the cause is rethrown to surface the original
                    // exception; a failure without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                decoded[position] = charValue
                try {
                    // The shared state is passed as both arguments, and the loop re-reads
                    // state.position after this call to decide whether to continue.
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[-510646515]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code + 39,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            955 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeChunk(zero, zero, zero.toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
            // Drops the four-character prefix from the result.
            os[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a short string from the byte table; each byte becomes one char with a zero high byte.
        private fun decodeChunk(b: Byte, b1: Byte, s: Short): String {
            val doubled = s * 2
            var index = 4 - b1 * 3
            val table = decodeTable
            var value = b * 2 + 116
            // The output length is 1 minus twice s, and the loop stops after writing slot last. So
            // s of 0 gives one character, written before the table is ever indexed.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = -1
            // With a null table, the start value is recomputed from last and index before the
            // loop.
            if (table == null) {
                value = last + -index
                index++
                pos = -1
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // Masking with 0xff maps each signed byte to a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the table entry at index, with
                // index advancing by one.
                value += -table!![index]
                index++
            }
        }
    }
}
