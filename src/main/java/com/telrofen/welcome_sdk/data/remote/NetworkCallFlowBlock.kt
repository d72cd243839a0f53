/*
 * Fetches the unsigned-documents payload with the stored API key, maps the raw body with the
 * injected mapper, and emits one NetworkCallState to the caller's collector. Failures in the
 * service lookup, the request or the mapping are logged and turned into Error, so the collector
 * gets one emission either way. Before Success is built, the companion's decode builds the debug
 * log message by shifting characters and passing them through methods found by reflection. Those
 * methods are cached in CommonConfigBuilder.methodCache, and methodName supplies the names used to
 * look them up.
 */
package com.telrofen.welcome_sdk.data.remote

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method

internal class NetworkCallFlowBlock(
    private val mapper: ResponseMapper,
    private val apiKey: String,
) {

    /**
     * Exceptions thrown by flow.emit itself are not caught here and reach the caller.
     */
    suspend operator fun invoke(flow: FlowCollector<NetworkCallState<*>>) {
        val response = try {
            // A missing service is turned into an exception so it takes the same Error path as a
            // failed request.
            val service: NetworkService = CoroutinesRemoteDataSource.getNetworkService()
                ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
            val responseBody: ResponseBody = service.getUnsignedDocuments(apiKey)
            // The inner try covers only the mapping and logging steps, and its Error result is
            // built the same way as the outer one.
            try {
                val body = mapper.map(responseBody)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val message = arrayOfNulls<Any?>(1)
                // The arguments come from runtime values. A thread clock that is not negative
                // gives rotation 4 - 1 = 3, a zero fraction gives length 19, and a fling velocity
                // below 65536 shifts to 0, giving offset 226.
                decode(
                    false,
                    4 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    226 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    "",
                    message,
                )
                // message[0] is filled by decode just above, and body is passed to Timber as a
                // format argument.
                Timber.d((message[0] as String).intern(), body)
                NetworkCallState.Success(body)
            } catch (e: Exception) {
                Timber.e(e)
                NetworkCallState.Error(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        flow.emit(response)
    }

    companion object {
        /**
         * methodName reads this table only when count is above zero, so the calls here, which pass
         * count 0, never index it.
         */
        private val nameTable: ByteArray = ByteArray(0)
        private const val DECODE_KEY: Int = -778713634

        /**
         * Decodes an obfuscated string: shifts each char by [offset], passes it through a
         * reflectively resolved transform, then optionally rotates and reverses the result.
         * The decoded string is written to `out[0]`.
         */
        private fun decode(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            source: String?,
            out: Array<Any?>,
        ) {
            // source must be non-null and at least length chars long, or the indexing below
            // throws.
            val charArray = source?.toCharArray()
            val state = DecryptState()
            var resultBuffer = CharArray(length)
            state.counterA = 0
            while (state.counterA < length) {
                val index = state.counterA
                state.current = charArray!![index]
                // For example, code 65 plus offset 226 gives char code 291.
                val shifted = (offset + state.current.code).toChar()
                resultBuffer[index] = shifted
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The lookup runs once per cache key, and later characters and later calls
                    // reuse the cached Method.
                    var method = cache[597457832]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            44 - TextUtils.lastIndexOf("", '0', 0),
                            (9459 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            2397 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ) as Class<*>
                        method = target.getMethod(methodName(0, 0, 0), Int::class.java, Int::class.java)
                        cache[597457832] = method
                    }
                    // The reflective result replaces the shifted char and must be a boxed Char, or
                    // the cast throws.
                    resultBuffer[index] = (method as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException, so the cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2533,
                        ) as Class<*>
                        method = target.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation that needs rotation ≤ length. For example, with length 5 and
            // rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(resultBuffer, 0, copy, 0, length)
                System.arraycopy(copy, 0, resultBuffer, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, resultBuffer, 0, length - state.rotation)
            }
            if (reverse) {
                val externalResultBuffer = CharArray(length)
                state.counterA = 0
                while (state.counterA < length) {
                    // Position i takes the char from length - i - 1, and the counter again
                    // advances only through the reflective call below.
                    externalResultBuffer[state.counterA] = resultBuffer[length - state.counterA - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                48 - View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                2532 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                resultBuffer = externalResultBuffer
            }
            // The result goes back through out because the function returns Unit.
            out[0] = String(resultBuffer)
        }

        // Builds a method name from the name table; each byte maps to one Latin-1 char.
        private fun methodName(start: Short, seed: Byte, count: Byte): String {
            // value starts at seed * 3 + 98, and each later char subtracts the next table byte
            // read from index 4 - start * 2. With count 0, last is 0, so a one-char name built
            // from seed alone is returned.
            var index = 4 - start * 2
            val last = count * 2
            var value = seed * 3 + 98
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val step = nameTable[index]
                index++
                value -= step
            }
        }
    }
}
