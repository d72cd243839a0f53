/*
 * Provides a one-argument function reference that hands a FaceMatchResult to a FaceMatchPresenter
 * receiver. The name and signature strings given to the superclass constructor come from decode.
 * decode maps every char of encodedChars through a reflectively resolved static method and gets a
 * shift from shiftKey the same way. It then reads indices from one source in reverse order and
 * writes table char minus shift. Reflected methods are resolved at most once per key through the
 * shared CommonConfigBuilder.methodCache, and methodName builds their lookup names.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.results.FaceMatchResult
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass receives arity 1, the bound receiver, the owner class, the decoded name and
 * signature, and flags 0.
 */
internal class StartProcessingFunction3(receiver: Any?) : FunctionReferenceImpl(
        1,
        receiver,
        FaceMatchPresenter::class.java,
        decode(null, null, "", 127).intern(),
        decode(null, null, "", 127).intern(),
        0
), (FaceMatchResult) -> Unit {
    /**
     * The receiver is cast on every call, so a receiver that is not a FaceMatchPresenter fails
     * with ClassCastException here.
     */
    override fun invoke(result: FaceMatchResult) {
        (receiver as FaceMatchPresenter).publishResultOrDefaultToTestModeIfEnabled(result)
    }
    companion object {
        /**
         * Read only by methodName; when null, methodName takes a different first value instead of
         * indexing it.
         */
        private var keyTable : ByteArray? = null
        private var keySeed : Int = 0
        /**
         * Source table that decode remaps char by char before indexing into it.
         */
        private var encodedChars : CharArray = charArrayOf()
        private var shiftKey : Int = 0
        /**
         * useBytesLength is tested before this flag, so the char source is used only when
         * useBytesLength is false.
         */
        private var useCharData : Boolean = true
        private var useBytesLength : Boolean = true
        /**
         * Runs after the property initializers, so these assignments are the values decode sees.
         */
        init {
            keyTable = byteArrayOf()
            keySeed = 102
            encodedChars = charArrayOf()
            shiftKey = 1317680298
            useCharData = true
            useBytesLength = true
        }

        // Decodes a string from the character table, reading the indices backwards from one of the given sources.
        private fun decode(chars: String?, codes: IntArray?, data: String?, offset: Int): String {
            // Stays null when data is null, and the bytes branch then fails at its !! dereference.
            val bytes = data?.toByteArray(Charset.forName(""))
            val symbols = chars?.toCharArray()
            val state = DecodeState()
            var table = encodedChars
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                // Every entry is passed through the cached method on each decode call, and the
                // result must be a boxed Char or the cast throws.
                mapped[index] = invokeCached(74796453, {
                    (CommonConfigBuilder.resolveClass(41, '\u0000', 3611) as Class<*>)
                            .getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                }, table[index].code) as Char
            }
            table = mapped
            val shift = invokeCached(1504177578, {
                (CommonConfigBuilder.resolveClass(67, '\u0000', 1926) as Class<*>)
                        .getMethod(methodName(0, 2, 0), Int::class.javaPrimitiveType)
            }, shiftKey) as Int
            // Bytes are signed, so an index is byte + offset; with offset 127, a byte of -5 reads
            // table[122].
            if (useBytesLength) {
                state.limit = bytes!!.size
                val result = CharArray(state.limit)
                state.position = 0
                while (state.position < state.limit) {
                    val position = state.position
                    val last = state.limit - 1
                    // Position 0 reads the last byte, so the output is the source reversed before
                    // mapping.
                    result[position] = (table[bytes[last - position] + offset].code - shift).toChar()
                    // Only this reflective call changes state.position, so the loop ends only if
                    // that method advances it.
                    advance(state)
                }
                return String(result)
            }
            if (useCharData) {
                state.limit = symbols!!.size
                val result = CharArray(state.limit)
                state.position = 0
                while (state.position < state.limit) {
                    val position = state.position
                    val last = state.limit - 1
                    // Here the offset is subtracted from the char code instead of added.
                    result[position] = (table[symbols[last - position].code - offset].code - shift).toChar()
                    advance(state)
                }
                return String(result)
            }
            // Fallback when both flags are false; codes!! throws if codes is null.
            state.limit = codes!!.size
            val result = CharArray(state.limit)
            var position = 0
            state.position = position
            while (state.position < state.limit) {
                val last = state.limit - 1
                result[position] = (table[codes[last - position] - offset].code - shift).toChar()
                // This branch advances its own counter and copies it into state rather than
                // calling advance.
                position++
                state.position = position
            }
            return String(result)
        }

        private fun advance(state: DecodeState) {
            invokeCached(-1362111163, {
                (CommonConfigBuilder.resolveClass(34, '\u0000', 2646) as Class<*>)
                        .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        // Looks the static method up once, caches it under the key and unwraps reflection errors.
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[key]
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                // The method is invoked as static with a null receiver, and the arguments are
                // spread from the vararg array.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause turns an InvocationTargetException into the exception the
                // target threw.
                throw e.cause ?: e
            }
        }

        /**
         * The output length is 1 - 2 * first; with first 0, as in every call here, one byte is
         * written and keyTable is never indexed.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val table = keyTable
            var index = 4 - third * 2
            val doubled = first * 2
            var value = 121 - second
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            if (table == null) {
                value = -value + index
                index++
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return latin1(out)
                }
                position++
                value = -table!![index] + value
                index++
            }
        }

        /**
         * Masking with 0xff maps signed bytes to chars 0..255, so byte -1 becomes char 255.
         */
        private fun latin1(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
