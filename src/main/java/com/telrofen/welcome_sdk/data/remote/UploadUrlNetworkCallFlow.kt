/*
 * Requests an upload URL for one document through the shared network service, maps the response
 * body with the given mapper, logs the result and emits one Success or Error state to the
 * collector. The companion object builds the log message text at run time. decodeChars shifts each
 * character, passes it through a static method found by reflection, then may rotate and reverse
 * the array, and writes the text into a one-element array. Reflected methods are looked up once
 * and kept in CommonConfigBuilder.reflectionCache under fixed integer keys, so later calls skip
 * the lookup. The counter fields are plain static state that every call reads and rewrites.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method

/**
 * The mapper turns the raw response body into T, and documentId goes unchanged to the service
 * call.
 */
internal class UploadUrlNetworkCallFlow<T>(private val mapper: ResponseMapper<T>, private val documentId: String) {
    private companion object {
        @JvmStatic
        private var keyBytes: ByteArray? = byteArrayOf()
        private var `previousCounter`: Int = 0
        private var `nextCounter`: Int = 1
        private var `counterA`: Int = 0
        private var `counterB`: Int = 1
        /**
         * Passed as the second argument to the per-character reflected method, and never
         * reassigned in this class.
         */
        private var `keyOffset`: Int = -778713732
        private const val `seedValue`: Int = 105

        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeChars(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?, result: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                // Counters are kept modulo 128, so from non-negative starting values they stay in
                // 0..127.
                nextCounter = (previousCounter + 21) % 128
            } else {
                source = null
            }
            val d = DecodeState()
            var decoded = CharArray(length)
            d.index = 0
            previousCounter = (nextCounter + 37) % 128
            while (d.index < length) {
                val index = d.index
                // A null encoded string only gets past this line when length is 0, because the
                // loop body never runs then.
                d.current = source!![index].code
                val shifted = (offset + d.current).toChar()
                decoded[index] = shifted
                val key = keyOffset
                val transformed = try {
                    val cache = CommonConfigBuilder.reflectionCache
                    // On a cache miss the owner class is resolved and the two-int method is
                    // stored, so only the first character of the first call pays for the lookup.
                    var method = cache[597457832]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(44 - TextUtils.indexOf("", '0', 0, 0),
                                (9460 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                2397 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = decodeName(first.toInt(), second.toShort(), (-second).toShort())
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, and rethrowing
                    // the cause passes the original exception to the caller.
                    throw e.cause ?: e
                }
                decoded[index] = transformed
                // The cached method advances d.index.
                invokeCached(d) {
                    CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 48,
                            Drawable.resolveOpacity(0, 0).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 2532)
                }
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2,
            // tmp[0..1] go to decoded[3..4] and tmp[2..4] go to decoded[0..2], so abcde becomes
            // cdeab. A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                d.shift = rotation
                val tmp = CharArray(length)
                System.arraycopy(decoded, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, decoded, length - d.shift, d.shift)
                System.arraycopy(tmp, d.shift, decoded, 0, length - d.shift)
            }
            if (reverse) {
                previousCounter = (nextCounter + 55) % 128
                val tmp = CharArray(length)
                d.index = 0
                while (d.index < length) {
                    val index = d.index
                    val branch = nextCounter + 101
                    previousCounter = branch % 128
                    if (branch % 2 != 0) {
                        tmp[index] = decoded[length ushr index]
                        invokeCached(d) {
                            CommonConfigBuilder.resolveClass(48 - View.MeasureSpec.getSize(0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2532)
                        }
                    } else {
                        // Reverses the array, so index 0 takes the last character and index
                        // length-1 takes the first.
                        tmp[index] = decoded[length - index - 1]
                        invokeCached(d) {
                            CommonConfigBuilder.resolveClass(47 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    2532 - (ViewConfiguration.getTouchSlop() shr 8))
                        }
                    }
                }
                // The reversed copy replaces the array built above, so the text read back is the
                // reversed one.
                decoded = tmp
            }
            // Results go out through result[0] rather than a return value, and the caller casts
            // that slot back to String.
            result[0] = String(decoded)
        }

        /**
         * Calls the cached two-argument static method with the state object in both places.
         * loadOwner runs only on a cache miss, so the class-resolving expressions passed by
         * callers are evaluated lazily.
         */
        private fun invokeCached(d: DecodeState, loadOwner: () -> Any?) {
            try {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[182075930]
                if (method == null) {
                    val owner = loadOwner() as Class<*>
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    method = owner.getMethod(decodeName(first.toInt(), second.toShort(), (second + 1).toShort()),
                            Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, d, d)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte array of length 1 - 2*count. It starts from 101 - 3*base and gets each
         * later byte by subtracting the next keyBytes entry from the running value, starting after
         * index start + 4.
         */
        private fun decodeName(count: Int, start: Short, base: Short): String {
            var current = 101 - base * 3
            val doubled = count * 2
            var keyIndex = start + 4
            val keys = keyBytes
            val output = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex: Int
            if (keys == null) {
                outIndex = 0
                current = -keyIndex + current
            } else {
                outIndex = 0
            }
            while (true) {
                keyIndex++
                output[outIndex] = current.toByte()
                if (outIndex == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the array length.
                    return String(output, Charsets.ISO_8859_1)
                }
                outIndex++
                current = -keys!![keyIndex] + current
            }
        }
    }

    suspend fun collect(collector: FlowCollector<NetworkCallState<T>>) {
        val entry = counterB + 105
        counterA = entry % 128
        if (entry % 2 != 0) {
            val unused = 61 / 0
        }
        // An Exception thrown by the service call, the mapper or the message building is logged
        // and becomes an Error state instead of escaping.
        val state: NetworkCallState<T> = try {
            val networkService: NetworkService = CoroutinesRemoteDataSource.networkService
            val responseBody: ResponseBody = networkService.generateDocumentUploadUrl(documentId)
            val mappedResponse = mapper.map(responseBody)
            val args = arrayOf<Any?>(mappedResponse)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val message = arrayOfNulls<Any>(1)
            // The arguments are computed from platform calls and give decodeChars its rotation,
            // length and character offset.
            decodeChars(false, 11 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    67 - AndroidCharacter.getMirror('0').code, 128 - (Process.myTid() shr 22),
                    "",
                    message)
            // The built text is used as the Timber format string, and the mapped response is its
            // only argument.
            Timber.d((message[0] as String).intern(), *args)
            NetworkCallState.Success(mappedResponse)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        // Emit sits outside the try, so a failure in the collector reaches the caller and is not
        // turned into an Error state.
        collector.emit(state)
        val exit = counterA + 65
        counterB = exit % 128
        if (exit % 2 == 0) {
            val unused = 25 / 0
        }
    }
}
