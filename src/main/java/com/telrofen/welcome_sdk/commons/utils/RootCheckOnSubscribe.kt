/*
 * Performs the same reflective root check as DeviceUtils but delivers the result through an RxJava
 * Single. On subscribe it wraps the emitter in RootCheckResultListener. It then resolves the
 * method through CommonConfigBuilder, caching it under the key DeviceUtils also uses, and invokes
 * it with the stored context, 1 and that listener. The result reaches the subscriber later, when
 * the listener's callback fires, and subscribe itself does not wait.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.media.AudioTrack
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.RootDetection
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.lang.reflect.Method

class RootCheckOnSubscribe(private val context: Context): SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val listener = RootCheckResultListener(emitter)
        // Looks up the root check method reflectively and caches it
        try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-655695181]
            if (method == null) {
                // Shifting right by 16 leaves 0 for any value below 65536, so small framework
                // values leave 79 and 876 unchanged.
                val first = 79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                // getMinVolume returns 0.0f, so the sign expression adds 0 to 12796.
                val minVolume = AudioTrack.getMinVolume()
                val holder = CommonConfigBuilder.resolveClass(
                    first,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12796).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 876
                ) as Class<*>
                val key = (methodNameBytes!![9] - 1).toByte()
                // This decoder has its own formula, so the same byte produces the name differently
                // than in DeviceUtils.
                val methodName = decodeMethodName(key.toShort(), key, key.toShort())
                method = holder.getMethod(
                    methodName,
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    RootDetection.ResultListener::class.java
                )
                cache[-655695181] = method
            }
            (method as Method).invoke(null, context, 1, listener)
        } catch (e: Throwable) {
            // RxJava routes a Throwable thrown from subscribe to the subscriber's onError, and
            // unwrapping the cause reports the invoked method's own exception.
            throw e.cause ?: e
        }
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Decodes the reflective method name from the encoded bytes
        private fun decodeMethodName(seed: Short, offset: Byte, start: Short): String {
            val shift = offset * 3
            var value = 103 - seed * 4
            val source = methodNameBytes
            var index = start * 2 + 4
            val out = ByteArray(shift + 15)
            val last = shift + 14
            var position = -1
            if (source == null) {
                value = value + index - 9
                index++
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value + source!![index] - 9
                index++
            }
        }
    }
}
