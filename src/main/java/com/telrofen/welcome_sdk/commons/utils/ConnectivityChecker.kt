/*
 * Reports whether the device has a connected active network. First it rebuilds a system service
 * name from stored encrypted characters, then it asks the ConnectivityManager returned for that
 * name. isConnected computes a seed, a start and a length from platform calls on constant inputs
 * and passes them to decryptString. decryptString maps each stored char through three static
 * methods found by reflection and kept in CommonConfigBuilder.methodCache. methodName builds the
 * names of those methods, and the decoded string comes back through a one-element array.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method

/**
 * Holds only the context used to look up the system service in isConnected.
 */
class ConnectivityChecker(
    private val context: Context
) {
    /**
     * These helpers are shared by every instance, and the methods they resolve are cached in
     * CommonConfigBuilder, so each lookup persists across calls.
     */
    companion object {

        // Data from which the reflective method names are built
        private val methodNameData: ByteArray = byteArrayOf()

        /**
         * Only used as offset ushr 2, which is 3, the start argument for the index advancer's
         * name.
         */
        private val offset: Int = 13

        // Encrypted characters of the obfuscated strings
        private val encryptedChars: CharArray = charArrayOf()

        /**
         * Fixed value passed as the third argument to the key-mixing method for every character.
         */
        private val k1: Long = -2115911524248016988

        // Decrypts `length` characters starting at `start` of encryptedChars and stores the result in out[0]
        private fun decryptString(seed: Char, start: Int, length: Int, out: Array<Any?>) {
            // The counter lives in an IndexHolder because the reflective index advancer moves it
            // on, and that method receives the holder as both arguments.
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            try {
                while (holder.index < length) {
                    val index = holder.index
                    val encrypted = encryptedChars[start + index]
                    val cache = CommonConfigBuilder.methodCache

                    // Each reflective method is looked up once under its cache key and then reused
                    // for later characters and later calls.
                    var charLoader = cache[276083759] as Method?
                    if (charLoader == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 48,
                            View.resolveSize(0, 0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 2532
                        ) as Class<*>
                        val first = 0.toByte()
                        val last = first
                        // With lastIndex 0, methodName writes only its first byte, start + 97, and
                        // returns without reading methodNameData.
                        charLoader = type.getMethod(
                            methodName(first.toShort(), last.toShort(), last),
                            Int::class.javaPrimitiveType
                        )
                        cache[276083759] = charLoader
                    }
                    // Static call with a null receiver that turns the stored char code into a
                    // long.
                    val loaded = charLoader!!.invoke(null, encrypted.code) as Long

                    var keyMixer = cache[-408333954] as Method?
                    if (keyMixer == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 50,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            3217 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val first = 2.toByte()
                        val last = (first - 2).toByte()
                        val longType = Long::class.javaPrimitiveType
                        keyMixer = type.getMethod(
                            methodName(first.toShort(), last.toShort(), last),
                            longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = keyMixer
                    }
                    // Mixes the loaded value with the current position, k1 and the seed's char
                    // code.
                    decoded[index] = keyMixer!!.invoke(null, loaded, holder.index.toLong(), k1, seed.code) as Long

                    var indexAdvancer = cache[-889968282] as Method?
                    if (indexAdvancer == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            40 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (Color.red(0) + 17520).toChar(),
                            1993 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        // 13 ushr 2 gives 3 and last becomes 0, so this name is also a single
                        // character.
                        val first = (offset ushr 2).toByte()
                        val last = (first - 3).toByte()
                        indexAdvancer = type.getMethod(
                            methodName(first.toShort(), last.toShort(), last),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = indexAdvancer
                    }
                    // No other line in this loop changes holder.index, so this call is what moves
                    // the loop forward.
                    indexAdvancer!!.invoke(null, holder, holder)
                }

                val chars = CharArray(length)
                // Reset because the first pass leaves the index at length.
                holder.index = 0
                while (holder.index < length) {
                    val index = holder.index
                    // toInt().toChar() keeps only the low 16 bits of each decoded long.
                    chars[index] = decoded[index].toInt().toChar()
                    val cache = CommonConfigBuilder.methodCache

                    // Uses the same cache key as the first pass, so the method resolved there is
                    // reused.
                    var indexAdvancer = cache[-889968282] as Method?
                    if (indexAdvancer == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 39,
                            (17520 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1994
                        ) as Class<*>
                        val first = (offset ushr 2).toByte()
                        val last = (first - 3).toByte()
                        indexAdvancer = type.getMethod(
                            methodName(first.toShort(), last.toShort(), last),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = indexAdvancer
                    }
                    indexAdvancer!!.invoke(null, holder, holder)
                }
                // The result is returned through the first slot of the caller's array.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions from the target in InvocationTargetException,
                // so rethrowing the cause surfaces the underlying error.
                throw e.cause ?: e
            }
        }

        // Builds a method name of lastIndex * 3 + 1 characters from methodNameData
        private fun methodName(start: Short, lastIndex: Short, dataOffset: Byte): String {
            // The name has lastIndex * 3 + 1 bytes. Each byte after the first adds the next
            // methodNameData value to the previous code, and reading starts at index 4 -
            // dataOffset * 4.
            val last = lastIndex * 3
            val data = methodNameData
            var current = start + 97
            var position = 3 - dataOffset * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                position++
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += data[position]
            }
        }
    }

    fun isConnected(): Boolean {
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and the seed is char 58801.
        val seed = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 58801).toChar()
        // lastIndexOf finds nothing in an empty string and returns -1, so start is 0.
        // getPackedPositionGroup(0) is 0, so count is 12.
        val start = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
        val count = 12 - ExpandableListView.getPackedPositionGroup(0L)
        val out = arrayOfNulls<Any>(1)
        decryptString(seed, start, count, out)
        // The decoded string is used as the service name. A null or non-ConnectivityManager
        // service makes the cast throw.
        val services = context.getSystemService((out[0] as String).intern()) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = services.activeNetworkInfo
        // Returns false when there is no active network as well as when it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
