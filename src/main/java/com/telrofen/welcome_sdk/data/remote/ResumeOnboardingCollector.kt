/*
 * Runs one onboarding request and reports its outcome to a flow. `collect` fetches the shared
 * NetworkService, posts the request body and turns the response into a value with the injected
 * ResponseMapper. It emits that value as Success, or emits Error for any exception raised along
 * the way, so one state goes out per call. The companion object holds mutable counters and tables
 * shared by every instance, with no synchronization. `decryptString` builds the log message from
 * them through reflective helpers cached in CommonConfigBuilder.methodCache, and `decodeString`
 * derives helper names from `stringBytes`.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptBuffer
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Each instance is bound to one mapper and one request body, so repeated calls to collect resend
 * the same body.
 */
internal class ResumeOnboardingCollector(
    private val mapper: ResponseMapper,
    private val body: RequestBody
) {

    /**
     * Suspends during the request and during the collector's handling of the emitted state.
     * Because CancellationException is an Exception, a cancellation inside the try block is caught
     * and emitted as Error instead of propagating.
     */
    suspend fun collect(collector: FlowCollector<NetworkCallState<Any?>>) {
        // With the initial toggleB of 1 this stores 64; the later update at the end of the call
        // stores 78.
        toggleA = (toggleB + 63) % 128

        var networkResultHolder: NetworkCallState<Any?>

        try {
            val manager: NetworkService? = CoroutinesRemoteDataSource.getNetworkService()
            if (manager != null) {
                val receivedData: ResponseBody = manager.startOnboarding(body)
                val parsedData = mapper.map(receivedData)
                // The one-slot array is an out parameter: decryptString writes its result into
                // index 0.
                val message = arrayOfNulls<Any>(1)
                decryptString("", intArrayOf(), false, message)
                // The text written into message[0] is used as the Timber format string, with
                // parsedData as its argument.
                Timber.d((message[0] as String).intern(), parsedData)
                networkResultHolder = NetworkCallState.Success(parsedData)

            } else {
                // A missing service is turned into an exception so it takes the same catch path as
                // a failed request or mapping.
                throw UninitializedPropertyAccessException()
            }

        } catch (exception: Exception) {
            // Logs the failure before wrapping it, so the cause is recorded even if the collector
            // ignores Error states.
            Timber.e(exception)
            networkResultHolder = NetworkCallState.Error(exception)
        }

        // Emitting outside the try block means an exception from the collector itself is not
        // converted to Error but propagates to the caller.
        collector.emit(networkResultHolder)
        toggleA = (toggleB + 77) % 128
    }

    companion object {
        /**
         * These bytes supply the values that decodeString subtracts to build reflective method
         * names.
         */
        private var stringBytes: ByteArray? = byteArrayOf()
        private var initValue: Int = 131
        private var stepIndex: Int = 0
        private var nextStep: Int = 1
        private var toggleA: Int = 0
        private var toggleB: Int = 1
        /**
         * The source table that decryptString transforms and slices.
         */
        private var charTable: CharArray? = charArrayOf()

        // Decodes an obfuscated string into os[0]; reflective helpers are cached in CommonConfigBuilder.methodCache.
        private fun decryptString(
            s: String?, keys: IntArray?, z: Boolean, os: Array<Any?>
        ) {
            // Each call advances the counters modulo 128. With stepIndex at 0 the entry step is
            // 15, so nextStep becomes 15 and the odd value lets decoding proceed. An even step
            // throws before any work.
            val entryStep = stepIndex + 15
            nextStep = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val byteArray = s?.toByteArray(charset(""))
            val decryptBuffer = DecryptBuffer()

            // keys layout: [0] start index in the table, [1] result length, [2] amount subtracted
            // from each char, [3] rotation distance.
            val cmd = keys!![0]
            val offset = keys[1]
            val shiftA = keys[2]
            val shiftB = keys[3]
            var kt = charTable
            if (kt != null) {
                stepIndex = (nextStep + 115) % 128
                val transformed = CharArray(kt.size)
                var idx = 0
                // Each table char goes through a cached helper taking an int and returning a char.
                // The transformed copy replaces the table only for this call; charTable itself is
                // not modified.
                while (idx < transformed.size) {
                    val loopStep = nextStep + 85
                    stepIndex = loopStep % 128
                    if (loopStep % 2 != 0) {
                        val converted = kt[idx]
                        transformed[idx] = try {
                            // The lookup comes first, so the class is loaded and the method
                            // resolved only on the first use. Later calls reuse the Method stored
                            // under this key.
                            var method = CommonConfigBuilder.methodCache[-988135443]
                            if (method == null) {
                                val charType = CommonConfigBuilder.loadClass(
                                    79 - View.MeasureSpec.getMode(0),
                                    (11004 - android.os.Process.getGidForName("")).toChar(),
                                    1580 - SystemClock.uptimeMillis().sign
                                ) as Class<*>
                                val bytes = stringBytes!!
                                val nameLength = bytes.size.toByte()
                                method = charType.getMethod(
                                    decodeString((bytes[1] - 1).toByte().toInt(), nameLength.toShort(), (nameLength - 4).toByte()),
                                    Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.methodCache[-988135443] = method
                            }
                            (method as Method).invoke(null, converted.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException;
                            // rethrowing the cause surfaces the helper's own exception.
                            throw e.cause ?: e
                        }
                    } else {
                        val converted = kt[idx]
                        transformed[idx] = try {
                            var method = CommonConfigBuilder.methodCache[-988135443]
                            if (method == null) {
                                val charType = CommonConfigBuilder.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 79,
                                    (Color.red(0) + 11005).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1579
                                ) as Class<*>
                                val bytes = stringBytes!!
                                val nameLength = bytes.size.toByte()
                                method = charType.getMethod(
                                    decodeString((bytes[1] - 1).toByte().toInt(), nameLength.toShort(), (nameLength - 4).toByte()),
                                    Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.methodCache[-988135443] = method
                            }
                            (method as Method).invoke(null, converted.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        idx++
                    }
                }
                kt = transformed
            }
            var chars = CharArray(offset)
            // Copies `offset` chars starting at `cmd`. A null table, or cmd + offset past the
            // table's end, makes this copy throw.
            System.arraycopy(kt, cmd, chars, 0, offset)
            if (byteArray != null) {
                val clone = CharArray(offset)
                decryptBuffer.index = 0
                var prev = '\u0000'
                while (true) {
                    val pos = decryptBuffer.index
                    // The loop ends only when the buffer index reaches offset; the rebuilt array
                    // then replaces chars.
                    if (pos >= offset) {
                        chars = clone
                        break
                    }
                    if (byteArray[pos].toInt() == 1) {
                        nextStep = (stepIndex + 113) % 128
                        val cur = chars[pos]
                        clone[pos] = try {
                            var method = CommonConfigBuilder.methodCache[-1513621233]
                            if (method == null) {
                                val charType = CommonConfigBuilder.loadClass(
                                    SystemClock.elapsedRealtime().sign + 73,
                                    (30965 - Color.alpha(0)).toChar(),
                                    371 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                method = charType.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-1513621233] = method
                            }
                            (method as Method).invoke(null, cur.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val cur = chars[pos]
                        clone[pos] = try {
                            var method = CommonConfigBuilder.methodCache[-152933715]
                            if (method == null) {
                                val charType = CommonConfigBuilder.loadClass(
                                    TextUtils.getOffsetBefore("", 0) + 39,
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17520).toChar(),
                                    1992 - KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>
                                val nameKey = (stringBytes!![1] - 1).toByte()
                                method = charType.getMethod(
                                    decodeString(nameKey.toInt(), nameKey.toShort(), nameKey),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.methodCache[-152933715] = method
                            }
                            (method as Method).invoke(null, cur.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The char just produced becomes the chaining input for the next position.
                    prev = clone[decryptBuffer.index]

                    try {
                        var method = CommonConfigBuilder.methodCache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                Drawable.resolveOpacity(0, 0) + 43,
                                (ViewConfiguration.getZoomControlsTimeout().sign + 48503).toChar(),
                                2073 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                            ) as Class<*>
                            val nameKey = (stringBytes!![1] - 1).toByte()
                            val nameLength = (nameKey + 3).toByte()
                            val methodType = arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            method = type.getMethod(
                                decodeString(nameKey.toInt(), nameLength.toShort(), (nameLength - 3).toByte()),
                                *methodType
                            )
                            CommonConfigBuilder.methodCache[656832001] = method
                        }
                        (method as Method).invoke(null, decryptBuffer, decryptBuffer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates the result left by shiftB. The branch is chosen by the parity of the updated
            // step. For example, with offset 5, shiftB 2 and the even branch, "abcde" becomes
            // "cdeab". shiftB must not exceed offset or the copies throw.
            if (shiftB > 0) {
                val rotateStep = nextStep + 103
                stepIndex = rotateStep % 128
                if (rotateStep % 2 != 0) {
                    val moved = CharArray(offset)
                    System.arraycopy(chars, 0, moved, 1, offset)
                    System.arraycopy(moved, 1, chars, offset - shiftB, shiftB)
                    System.arraycopy(moved, shiftB, chars, 1, offset % shiftB)
                } else {
                    val moved = CharArray(offset)
                    System.arraycopy(chars, 0, moved, 0, offset)
                    System.arraycopy(moved, 0, chars, offset - shiftB, shiftB)
                    System.arraycopy(moved, shiftB, chars, 0, offset - shiftB)
                }
            }
            // Reverses the chars in place order; continuing the example, "cdeab" becomes "baedc".
            if (z) {
                nextStep = (stepIndex + 13) % 128
                val reversed = CharArray(offset)
                decryptBuffer.index = 0
                while (decryptBuffer.index < offset) {
                    reversed[decryptBuffer.index] = chars[offset - decryptBuffer.index - 1]
                    val idxSaver = decryptBuffer.index + 1
                    decryptBuffer.index = idxSaver
                    nextStep = (stepIndex + 123) % 128
                }
                chars = reversed
            }
            // Subtracts keys[2] from each char code. For example, 'd' (100) minus 3 yields 'a'
            // (97).
            if (shiftA > 0) {
                decryptBuffer.index = 0
                while (decryptBuffer.index < offset) {
                    chars[decryptBuffer.index] = chars[decryptBuffer.index] - keys[2]
                    decryptBuffer.index++
                }
            }
            // The finished chars are handed back through the caller's one-slot array.
            os[0] = String(chars)
        }

        /**
         * Builds a string of initKey * 3 + 1 bytes. The first byte is len + 107, and each later
         * byte is the previous one minus the next stringBytes entry, reading from index startIndex
         * * 4 + 4. For example, len 2 and initKey 1 give 4 bytes: 109, then three successive
         * subtractions.
         */
        private fun decodeString(startIndex: Int, len: Short, initKey: Byte): String {
            val newLen = startIndex * 4 + 4
            val offsetBytes = stringBytes
            val key = len + 107
            val resultLength = (initKey * 3) + 1
            val result = ByteArray(resultLength)
            var pos = 0
            var temp = key
            var decryptedByte = newLen
            if (offsetBytes == null) {
                decryptedByte++
                temp = resultLength - newLen
            }
            while (true) {
                // toByte keeps only the low 8 bits, so running totals that go negative or above
                // 127 wrap around.
                result[pos] = temp.toByte()
                pos++
                if (pos == result.size) break
                temp -= offsetBytes!![decryptedByte]
                decryptedByte++
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length always equals
            // resultLength.
            return String(result, Charsets.ISO_8859_1)
        }
    }

}
