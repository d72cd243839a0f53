/*
 * Provides a one-argument function reference that passes a nullable Throwable to a Timber.b_2
 * receiver's e method. Its name and signature come from decode. For each index, decode turns a
 * codeChars entry into a Long through one cached reflective method and mixes that Long with the
 * index, seedLong and the key char through another. It then truncates each Long to a Char. Method
 * lookups go through the shared CommonConfigBuilder.methodCache, and names come from methodName.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name is decoded from codeChars index 0 (length 1) and the signature from indices 1 to 25.
 */
internal class StartProcessingFunction4(receiver: Any?) : FunctionReferenceImpl(
        1,
        receiver,
        Timber.b_2::class.java,
        decode('\uC9E3', 0, 1).intern(),
        decode('\u3C80', 1, 25).intern(),
        0
), (Throwable?) -> Unit {
    /**
     * A null Throwable is passed through unchanged.
     */
    override fun invoke(e: Throwable?) {
        (receiver as Timber.b_2).e(e)
    }
    companion object {
        private var keyTable : ByteArray? = null
        private var keySeed : Int = 0
        private var codeChars : CharArray = charArrayOf()
        private var seedLong : Long = 0L
        /**
         * keySeed is assigned twice; only the final 74 is visible to later reads.
         */
        init {
            keySeed = 0
            keyTable = byteArrayOf()
            keySeed = 74
            codeChars = charArrayOf()
            seedLong = 3399891024729602311L
        }

        // Decodes a string of the given length from the character table, starting at the given index.
        private fun decode(key: Char, start: Int, length: Int): String {
            // The holder index is moved only by advance, so both loops depend on that reflective
            // call to terminate.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // codeChars[start + position] must exist; a start + length past the table throws.
                val code = invokeCached(276083759, {
                    (CommonConfigBuilder.resolveClass(48, '\u0000', 2532) as Class<*>)
                            .getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                }, codeChars[start + position].code) as Long
                // The lambda runs only on a cache miss; keySeed 74 and 7 gives first 2 and second
                // 0, so the lookup name is methodName(2, 0, 0).
                val mixed = invokeCached(-408333954, {
                    val first = keySeed and 7
                    val second = first - 2
                    val longType = Long::class.javaPrimitiveType
                    (CommonConfigBuilder.resolveClass(50, '\u0000', 3217) as Class<*>)
                            .getMethod(methodName(first, second, second), longType, longType, longType,
                                    Int::class.javaPrimitiveType)
                }, code, holder.index.toLong(), seedLong, key.code) as Long
                // Results are collected first and converted to chars in a second pass.
                values[position] = mixed
                advance(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[position] = values[position].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }

        private fun advance(holder: IndexHolder) {
            invokeCached(-889968282, {
                (CommonConfigBuilder.resolveClass(39, '\u4470', 1993) as Class<*>)
                        .getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
            }, holder, holder)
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
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The length is second * 3 + 1; every call in this file passes second 0, so one byte from
         * first + 97 is written and keyTable is not read.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val table = keyTable
            val length = second * 3 + 1
            var index = third * 4 + 4
            var value = first + 97
            val out = ByteArray(length)
            if (table == null) {
                value = length + index
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return latin1(out)
                }
                // For longer names, each later byte adds the next keyTable entry to the running
                // value.
                value += table!![index]
                index++
                position = next
            }
        }

        private fun latin1(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
