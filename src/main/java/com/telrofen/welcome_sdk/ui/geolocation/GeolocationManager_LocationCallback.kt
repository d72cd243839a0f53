/*
 * Receives a single location update for GeolocationManager, logs it, passes it to parseLocation,
 * and then unregisters itself from the manager's fetcher. Its companion builds the log message at
 * runtime. It runs a char table through a cached reflective method, copies out a slice, and
 * transforms each character together with the previous output character. It then rotates,
 * optionally reverses, and subtracts a shift. The reflective methods come from
 * CommonConfigBuilder.methodCache, the same cache GeolocationManager uses.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.MaskedCursor
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import java.lang.reflect.Method
import timber.log.Timber

class GeolocationManager_LocationCallback internal constructor(
    private val geolocationManager: GeolocationManager
) : LocationCallback {
    /**
     * parseLocation is called before unregistering, and the !! requires the manager's fetcher to
     * be non-null, which getUserLocation ensures before creating this callback.
     */
    override fun onLocationResult(locationResult: Location) {
        Timber.v(decodeString("", intArrayOf(), false).intern(), locationResult)
        geolocationManager.parseLocation(locationResult)
        geolocationManager.locationFetcher!!.removeLocationUpdates(this)
    }

    private companion object {
        private const val NAME_SEED = 121
        private val CHAR_TABLE = charArrayOf()
        private val NAME_TABLE = byteArrayOf()

        // Decodes an obfuscated string constant from the char table through the runtime's hidden helper methods.
        private fun decodeString(encoded: String, params: IntArray, reverse: Boolean): String {
            val bytes = encoded.toByteArray(Charsets.ISO_8859_1)
            val cursor = MaskedCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = CHAR_TABLE
            val decodedTable = CharArray(table.size)
            // The whole table is transformed on every call, even though only the slice from start
            // is used.
            for (i in table.indices) {
                decodedTable[i] = invokeHidden(-988135443, {
                    (CommonConfigBuilder.loadClass(79, 11005.toChar(), 1579) as Class<*>)
                        .getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                }, table[i].code) as Char
            }
            table = decodedTable
            var result = CharArray(length)
            // start + length must lie within the table, or arraycopy throws.
            System.arraycopy(table, start, result, 0, length)
            val masked = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                val index = cursor.index
                masked[index] = if (bytes[index] == 1.toByte()) {
                    invokeHidden(-1513621233, {
                        (CommonConfigBuilder.loadClass(74, 30965.toChar(), 371) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }, result[index].code, previous.code) as Char
                } else {
                    invokeHidden(-152933715, {
                        // Both values are truncated to Byte, so a NAME_TABLE larger than 127
                        // entries would wrap to a negative seed.
                        val first = NAME_TABLE.size.toByte()
                        val second = (first - 4).toByte()
                        (CommonConfigBuilder.loadClass(39, 17520.toChar(), 1993) as Class<*>)
                            .getMethod(methodName(first.toInt(), second.toInt(), second.toInt()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }, result[index].code, previous.code) as Char
                }
                // Feeding each output back as previous makes every character depend on the one
                // decoded before it.
                previous = masked[cursor.index]
                // The cursor advances only through this reflective call; NAME_SEED and 7 is 1, so
                // the lookup asks for methodName(1, 0, 0), a one-character name with no table
                // read.
                invokeHidden(656832001, {
                    val first = (NAME_SEED and 7).toByte()
                    val second = (first - 1).toByte()
                    (CommonConfigBuilder.loadClass(43, 48504.toChar(), 2072) as Class<*>)
                        .getMethod(methodName(first.toInt(), second.toInt(), second.toInt()), Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            result = masked
            // Rotates left by rotation, as in GeolocationManager: length 4, rotation 1 turns
            // "wxyz" into "xyzw".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - rotation, rotation)
                System.arraycopy(copy, rotation, result, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    reversed[index] = result[length - index - 1]
                    cursor.index = index + 1
                }
                result = reversed
            }
            // Shift is applied last, after rotation and reversal; a code of 100 with shift 3
            // becomes 97.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = (result[cursor.index].code - shift).toChar()
                    cursor.index++
                }
            }
            return String(result)
        }

        // Looks up a hidden runtime method once, caches it and invokes it, unwrapping reflection errors.
        private fun invokeHidden(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // Ids share one cache with GeolocationManager, so the same id in both classes would
            // return the same Method.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a hidden method name from the name table.
        private fun methodName(seed: Int, start: Int, count: Int): String {
            // Produces count*3+1 bytes, starting from 111 - seed and subtracting table entries
            // from index start*4+4.
            var position = start * 4 + 4
            var value = 111 - seed
            val table = NAME_TABLE
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return latin1String(bytes)
                }
                index++
                value += -table[position]
                position++
            }
        }

        /**
         * The 0xFF mask keeps bytes above 127 from becoming negative char codes.
         */
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
}
