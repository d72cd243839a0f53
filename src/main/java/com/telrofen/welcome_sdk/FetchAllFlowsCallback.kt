/*
 * Hands the result of fetching all flows to an optional FetchFlowsListener. invoke passes the
 * response's flows to onFlowsFetched. onError logs the throwable through Timber with a message
 * decoded at run time, then forwards it to the listener's onError. With a null listener, results
 * and errors reach no one. The companion decodes the message using helper methods found by
 * reflection once and stored in CommonConfigBuilder.cache under fixed integer keys, so later calls
 * skip the lookup.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class FetchAllFlowsCallback(
    private val listener: IncodeWelcome.FetchFlowsListener?,
) : (ResponseFetchAllFlows) -> Unit {
    override fun invoke(response: ResponseFetchAllFlows) {
        val step = flowStep + 15
        flowState = step % 128
        val parity = step % 2
        notifyFlows(response)
        if (parity != 0) {
            15 / 0
        }
    }

    private fun notifyFlows(response: ResponseFetchAllFlows) {
        flowState = (flowStep + 17) % 128
        val listener = listener
        if (listener != null) {
            val step = flowStep + 91
            flowState = step % 128
            if (step % 2 != 0) {
                listener.onFlowsFetched(response.flows)
                throw NullPointerException()
            }
            listener.onFlowsFetched(response.flows)
            return
        }
        val step = flowState + 113
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }


    /**
     * Despite the callee's name, nothing suspends here; logging and forwarding run synchronously
     * on the caller's thread.
     */
    fun onError(p1: Throwable) {
        invokeSuspend(p1)
    }

    private fun invokeSuspend(t: Throwable) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val result = arrayOfNulls<Any>(1)
        // The modifier is the sign of the uptime, -1, 0 or 1, from compareTo.
        decodeString("", uptimeMillis.compareTo(0L), result)
        // The cast depends on decodeString having stored a String in result[0]; intern returns the
        // canonical instance of that text.
        Timber.e(t, (result[0] as String).intern())
        listener?.onError(t)
    }

    private companion object {
        private var flowStep = 1
        private var flowState = 0
        /**
         * This key, XORed with a fixed mask, seeds the initial decode, and it is also passed
         * unchanged to every per-character helper call.
         */
        private const val decodeKey = -8338192194603039210L
        /**
         * decodeName reads this table, which is empty here.
         */
        private var counterBase: ByteArray? = ByteArray(0)

        // Decodes an obfuscated string into result[0]; the first four chars are a key prefix.
        private fun decodeString(str: String, modifier: Int, result: Array<Any?>) {
            val source = str.toCharArray()
            val cursor = XorDecodeCursor()
            val chars = XorDecodeCursor.decode(decodeKey xor 0x8e22084c0e7873e5uL.toLong(), source, modifier)
            // The first four decoded chars act as a key prefix, so payload processing starts at
            // index 4.
            cursor.index = 4
            while (true) {
                val index = cursor.index
                if (index >= chars.size) {
                    break
                }
                cursor.dataIndex = index - 4
                val dataIndex = cursor.dataIndex
                // Each payload char is XORed with the prefix char at index % 4; for example, index
                // 6 pairs with prefix char 2.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val position = dataIndex.toLong()
                val charValue = try {
                    var method = CommonConfigBuilder.cache[-1815179041]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // compareTo yields -1, 0 or 1, so classId falls between 79 and 81.
                        val classId = 80 - elapsedCpuTime.compareTo(0L)
                        val classKey = (48234 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.loadClass(
                            classId,
                            classKey,
                            445 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, position, decodeKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException; rethrowing its
                    // cause shows callers the helper's own exception.
                    throw e.cause ?: e
                }
                // The payload char is replaced in place, so chars ends up holding the decoded text
                // after the prefix.
                chars[index] = charValue
                try {
                    var method = CommonConfigBuilder.cache[-510646515]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = CommonConfigBuilder.loadClass(
                            elapsedRealtimeNanos.compareTo(0L) + 86,
                            (1 - uptimeMillis.compareTo(0L)).toChar(),
                            955 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeName(zero, zero.toInt(), (zero - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.cache[-510646515] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The prefix is dropped; a decode of exactly four chars gives an empty string.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(first: Byte, second: Int, third: Int): String {
            // The name is 2 * second + 1 bytes long. Each byte after the first adds the next table
            // entry to the previous value, and the table is read starting at third + 5. With
            // second 0, one byte is written and the method returns before reading the table.
            val table = counterBase
            var index = third + 4
            val length = second * 2 + 1
            var current = first * 2 + 116
            val bytes = ByteArray(length)
            if (table == null) {
                current += length
            }
            var written = 0
            while (true) {
                index++
                bytes[written++] = current.toByte()
                if (written == length) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly length chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += table!![index]
            }
        }
    }
}
