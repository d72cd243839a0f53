/*
 * Turns the outcome of a delete-user request into calls on an optional
 * IncodeWelcome.DeleteUserListener. invoke handles a response body, and onError logs a failure and
 * maps it to a DeleteUserError. The log message in onError is built at run time by decodeString,
 * which finds helper methods by reflection and caches them in CommonConfigBuilder.methodCache.
 * decodeName produces those methods' names from nameTable. The counters and tables in the
 * companion object are shared by every instance, so each call moves the same counters. When the
 * listener is null, responses are ignored and errors are only logged.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.math.sign
import retrofit2.HttpException
import timber.log.Timber

internal class DeleteUserCallback(private val listener: IncodeWelcome.DeleteUserListener?) : (ResponseSuccess) -> Unit {

    override fun invoke(successResponse: ResponseSuccess) {
        // A null listener makes the response a no-op, and nothing is logged on this path, unlike
        // onError.
        listener ?: return
        // Only isSuccess is read, and a false flag is reported as SERVER_ERROR, the same value
        // onError uses for failures that are not 401 or 403.
        when {
            successResponse.isSuccess -> listener.onSuccess()
            else -> listener.onError(IncodeWelcome.DeleteUserError.SERVER_ERROR)
        }
    }

    companion object {
        /**
         * decodeName reads this table by differences: each name byte after the first is the
         * previous byte minus the next entry here.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0

        /**
         * The table is set to an empty array rather than left null, so decodeName takes its
         * non-null branch. With an empty table only a count of 0 can be served, which is what
         * every call in this class passes.
         */
        init {
            nameTable = ByteArray(0)
            nameSeed = 174
        }

        /**
         * These counters stay in 0..127 through % 128, and their parity picks the branch taken in
         * the codes and chars loops.
         */
        private var decodeState = 0
        private var decodeStep = 1
        private var flowState = 0
        private var flowStep = 1
        /**
         * Each decoded index goes through this lookup table. decodeString works on a mapped copy
         * and leaves this field as it is.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * charKey goes through a reflective Int-to-Int method, and the result is the key that is
         * subtracted from (or added to) each looked-up char.
         */
        private var charKey = 1317680207
        /**
         * decodeFromBytes takes precedence and decodes the encoded string. The integer codes are
         * used only when both flags are false, and chars is used otherwise.
         */
        private var decodeFromChars = true
        private var decodeFromBytes = true

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(chars: String?, codes: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
            decodeStep = (decodeState + 5) % 128
            // ISO-8859-1 maps each char up to U+00FF to exactly one byte, so the byte count equals
            // the char count for such input. Kotlin bytes are signed, so values above 127 are
            // negative when offset is added.
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val source: CharArray?
            if (chars != null) {
                decodeState = (decodeStep + 63) % 128
                source = chars.toCharArray()
            } else {
                source = null
            }
            // The cursor holds position and length. In the byte and chars loops, position only
            // moves through the reflective helper that is handed the cursor on each pass.
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar = try {
                        // Methods are cached by integer key in the shared
                        // CommonConfigBuilder.methodCache, so class resolution and getMethod run
                        // only on the first miss, and later calls reuse the Method.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                View.getDefaultSize(0, 0) + 41,
                                AndroidCharacter.getMirror('0') - 48,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3611,
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 1), Int::class.java)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's exception in an InvocationTargetException,
                        // and rethrowing the cause lets callers see the original throwable.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                // Only the local copy is replaced, so charTable keeps its contents for the next
                // call.
                table = mapped
            }
            // The key is fetched once per call and applied to every output char.
            val key = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 67
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = CommonConfigBuilder.resolveClass(
                        measureSpec,
                        (zoomControlsTimeout.sign - 1).toChar(),
                        packedPositionForChild.sign + 1927,
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), Int::class.java)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte branch: each output char is the table entry at the byte index plus offset,
            // minus key.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                decodeStep = (decodeState + 31) % 128
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        // Returning here skips the codes and chars branches, so with
                        // decodeFromBytes true those inputs may be null.
                        out[0] = String(result)
                        return
                    }
                    // With the decremented length, the index is L - 1 - p, so for L = 3 positions
                    // 0, 1 and 2 read bytes 2, 1 and 0 and the input comes out reversed.
                    length--
                    result[position] = (table!![bytes[length - position] + offset].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                Color.argb(0, 0, 0, 0) + 34,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                2646 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ) as Class<*>
                            // This uses the same cache key and name index 2 as the chars branch,
                            // so whichever branch runs first fills the cache for the other.
                            method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This branch is reached only when decodeFromBytes is false. With decodeFromChars also
            // false, the integer codes array is decoded instead of chars.
            if (!decodeFromChars) {
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        break
                    }
                    val step = decodeStep + 53
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        result[position] = (table!![codes[length ushr position] + offset].code + key).toChar()
                        position /= 0
                    } else {
                        // Even steps read codes from the end and subtract offset from the code
                        // before the table lookup. Unlike the other loops, this path advances
                        // position locally.
                        length--
                        result[position] = (table!![codes[length - position] - offset].code - key).toChar()
                        position++
                    }
                    cursor.position = position
                }
                out[0] = String(result)
                return
            }
            // The chars branch needs chars to be non-null, since source is set only from it.
            cursor.length = source!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    out[0] = String(result)
                    return
                }
                // decodeState is not changed inside this loop, so every pass takes the same branch
                // chosen by its parity. An even decodeState gives an odd step and the else branch.
                val step = decodeState + 101
                decodeStep = step % 128
                if (step % 2 == 0) {
                    result[position] = (table!![source[length / position].code ushr offset].code + key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val metaState = KeyEvent.normalizeMetaState(0) + 34
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = CommonConfigBuilder.resolveClass(
                                metaState,
                                (1 - zoomControlsTimeout.sign).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 2646,
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Odd steps read chars from the end, as the byte branch does, and subtract
                    // offset from the char code before the lookup.
                    length--
                    result[position] = (table!![source[length - position].code - offset].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val maxKeyCode = (KeyEvent.getMaxKeyCode() shr 16) + 34
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = CommonConfigBuilder.resolveClass(
                                maxKeyCode,
                                packedPositionForGroup.sign.toChar(),
                                2647 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(seed: Byte, count: Int, base: Short): String {
            val table = nameTable
            val last = count * 3
            // For seed 0 the first table read is at index 4, because position is incremented
            // before each use.
            var position = 3 - seed * 4
            var value = base + 119
            // The name holds count * 3 + 1 bytes, and the loop writes index 0 through last
            // inclusive.
            val name = ByteArray(last + 1)
            var index: Int
            // With a non-null table the first byte is base + 119. With count 0 it is returned
            // before any table entry is read, so decodeName(0, 0, 2) is one byte, 121.
            if (table == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                name[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 turns each byte into one char, so the name's length stays last +
                    // 1.
                    return String(name, Charsets.ISO_8859_1)
                }
                index++
                value = -table!![position] + value
            }
        }
    }

    /**
     * flowStep never changes in the shown code, so each flowState written here comes from the same
     * constant.
     */
    fun onError(error: Throwable) {
        flowState = (flowStep + 97) % 128
        reportError(error)
        flowState = (flowStep + 49) % 128
    }

    private fun reportError(error: Throwable) {
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and offset is 127.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = 127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        // decodeString returns its result through a one-slot array, and the message is read from
        // slot 0 and interned before logging.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(null, null, "", offset, decoded)
        // The error is logged before the listener is told, so it is recorded even when listener is
        // null.
        Timber.e(error, (decoded[0] as String).intern())
        // 401 and 403 map to UNAUTHORIZED_TOKEN, and every other status and every non-HTTP
        // throwable map to SERVER_ERROR.
        var errors = IncodeWelcome.DeleteUserError.SERVER_ERROR
        if (error is HttpException) {
            if (error.code() == 403 || error.code() == 401) {
                errors = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
            }
        }
        val currentListener = listener
        if (currentListener != null) {
            flowState = (flowStep + 117) % 128
            currentListener.onError(errors)
            val step = flowStep + 25
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
    }
}
