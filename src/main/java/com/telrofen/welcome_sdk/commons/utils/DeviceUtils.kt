/*
 * Runs a root check and hands the Boolean result back through a channel-backed Flow. The block
 * passed to d_2.e receives a ProducerScope, and a local listener posts the callback's verdict into
 * it and then closes it. The check's entry point is found by reflection on a class that
 * CommonConfigBuilder resolves, stored in the shared methodCache, and called as a static method
 * with the context, 1 and the listener. awaitClose holds the producer open until the listener
 * closes it.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.RootDetection
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2

object DeviceUtils {

    private val methodNameBytes: ByteArray? = byteArrayOf()

    @JvmStatic
    fun checkDeviceRooted(context: Context): Flow<Boolean> {
        return d_2.e<Boolean> {
            class RootResultListener(private val scope: ProducerScope<Boolean>): RootDetection.ResultListener {

                override fun onRootDetectionResultReceived(first: Int, second: Int) {
                    // Any difference between the two codes counts as rooted: (2, 2) sends false
                    // and (2, 5) sends true.
                    scope.h(first != second)
                    // Closing the scope lets awaitClose below return, which ends the flow.
                    scope.close()
                }
            }

            val listener = RootResultListener(this)
            // Looks up the root check method reflectively and caches it
            try {
                // RootCheckOnSubscribe uses the same cache and key, so whichever check runs first
                // does the lookup and the other reuses that Method.
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-655695181]
                if (method == null) {
                    // complexToFloat(0) is 0.0f, so the sign expression is 0 and the first
                    // argument stays 79.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val holder = CommonConfigBuilder.resolveClass(
                        79 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (TextUtils.indexOf("", "", 0, 0) + 12796).toChar(),
                        876 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    // The same derived byte goes into all three decoder parameters, so it sets the
                    // name's first byte, its start index and its length.
                    val key = (methodNameBytes!![9] - 1).toByte()
                    val methodName = decodeMethodName(key.toShort(), key.toInt(), key.toInt())
                    // getMethod only finds a public method taking (Context, int, ResultListener);
                    // otherwise it throws NoSuchMethodException, which the catch rethrows.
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
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException, so the cause is rethrown to show the real error;
                // exceptions without a cause are rethrown as they are.
                throw e.cause ?: e
            }
            awaitClose()
        }
    }

    // Decodes the reflective method name from the encoded bytes
    private fun decodeMethodName(seed: Short, offset: Int, lengthKey: Int): String {
        // Yields 15 - 4*lengthKey bytes. The first byte is 103 - 3*offset, and each later byte is
        // the previous one plus the next source byte minus 9, reading from index 4 - 3*seed;
        // lengthKey 1 gives 11 bytes.
        var value = 103 - offset * 3
        val shift = lengthKey * 4
        val source = methodNameBytes
        var index = 3 - seed * 3
        val out = ByteArray(15 - shift)
        val last = 14 - shift
        var position = 0
        if (source == null) {
            value = last + value - 9
        }
        while (true) {
            index++
            out[position] = value.toByte()
            if (position == last) {
                // ISO_8859_1 maps each byte to one char, so the name has exactly as many
                // characters as out has bytes.
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            value = value + source!![index] - 9
        }
    }
}
