/*
 * Logs a token response at debug level, recording the Event and the response's isSuccess flag
 * between two decoded text fragments. decryptString rebuilds a fragment in stages. It maps
 * keyChars through a reflected char function, copies a slice chosen by args, and optionally runs a
 * chained per-char transform picked by the bytes of text. It then rotates the slice, optionally
 * reverses it and subtracts a key. Reflected Methods are kept in CommonConfigBuilder.methodCache
 * under fixed integer keys, and their names come from decodeString over keyBytes. The companion
 * counters are static state shared by every instance and stepped on each call.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

import java.lang.reflect.Method

import timber.log.Timber

internal class CustomTokenSuccessHandler(private val event: Event) : (ResponseSuccess) -> Unit {
    override fun invoke(response: ResponseSuccess) {
        // Traced from the initial checkCounter 0: flowCounter becomes 65. logParity is 136, so
        // checkCounter becomes 8 and the value is even. parity is 84, which leaves checkCounter at
        // 84 and is even as well.
        flowCounter = (checkCounter + 65) % 128
        // isSuccess is read once and appended after the suffix, so the message reads prefix,
        // event, suffix, flag.
        val isSuccess = response.isSuccess
        val builder = StringBuilder(36)
        val prefix = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), false, prefix)
        builder.append((prefix[0] as String).intern()).append(event)
        val suffix = arrayOfNulls<Any>(1)
        decryptString("", intArrayOf(), true, suffix)
        // Timber.d logs at debug level with no Throwable attached.
        Timber.d(builder.append((suffix[0] as String).intern()).append(isSuccess).toString())
        val logParity = flowCounter + 71
        checkCounter = logParity % 128
        if (logParity % 2 != 0) {
            throw NullPointerException()
        }
        val parity = flowCounter + 19
        checkCounter = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * These counters are separate from the error handler's same-named ones because each class
         * has its own companion. They are shared by all instances here, with no locking.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var checkCounter: Int = 0
        private var flowCounter: Int = 1
        /**
         * keyChars is the source table for every decode. decryptString maps a copy of it and never
         * writes back, so each call starts from the same characters.
         */
        private var keyChars: CharArray? = charArrayOf()
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 107

        init {
            // initKeys runs first and sets keyBytes to an empty array and keyOffset to 107. The
            // counters and keyChars are then reset to the same values as their declarations.
            initKeys()
            stateA = 0
            stateB = 1
            checkCounter = 0
            flowCounter = 1
            keyChars = charArrayOf()
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decryptString(text: String?, args: IntArray, flag: Boolean, result: Array<Any?>) {
            try {
                stateA = (stateB + 63) % 128
                val bytes = (text as java.lang.String?)?.getBytes("")
                // ref.index is the cursor for the chained pass and the reverse pass. In the
                // chained pass, a reflected method advances it instead of a plain increment.
                val ref = DecodeState()
                // args holds, in order, the slice offset, the slice length, the value subtracted
                // in the key step and the rotation amount. Entry 4 is read only in the odd-parity
                // branch of the key step.
                val offset = args[0]
                val length = args[1]
                val key = args[2]
                val pad = args[3]

                var chars = keyChars
                if (chars != null) {
                    val parity = stateB + 73
                    stateA = parity % 128
                    val n: Int
                    val arr: CharArray
                    var i: Int
                    if (parity % 2 != 0) {
                        n = chars.size
                        arr = CharArray(n)
                        i = 1
                    } else {
                        n = chars.size
                        arr = CharArray(n)
                        i = 0
                    }
                    while (i < n) {
                        stateB = (stateA + 95) % 128
                        val ch = chars[i]
                        val reflectResult = try {
                            val reflectArgs = arrayOf<Any?>(ch.code)
                            val methodMap = CommonConfigBuilder.methodCache
                            // Each char code goes to a static Int -> Char method, which is looked
                            // up and cached on first use under this key.
                            var method1 = methodMap[-988135443]
                            if (method1 == null) {
                                val size = 79 - View.MeasureSpec.getSize(0)
                                val seed = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 11005).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val clazz = CommonConfigBuilder.loadClass(
                                    size,
                                    seed,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1579
                                ) as Class<*>
                                val bytesKey = keyBytes!!
                                val b1 = (bytesKey[0] - 1).toByte()
                                val methodName = decodeString(
                                    b1.toInt(),
                                    b1.toInt(),
                                    bytesKey.size.toByte().toShort()
                                )
                                method1 = clazz.getMethod(methodName, Int::class.javaPrimitiveType)
                                methodMap[-988135443] = method1
                            }
                            (method1 as Method).invoke(null, *reflectArgs) as Char
                        } catch (ex: Throwable) {
                            // The target's exception is unwrapped from InvocationTargetException
                            // so callers see the original.
                            throw ex.cause ?: ex
                        }
                        arr[i] = reflectResult
                        i++
                    }
                    chars = arr
                }

                val array = CharArray(length)
                // This copies length chars starting at offset. If offset + length exceeds the
                // table size, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(chars, offset, array, 0, length)

                // When text is present, its bytes pick one of two reflected (current, previous)
                // functions for each position: a byte equal to 1 picks one, any other byte the
                // other. bytes must have at least length entries.
                val array2 = if (bytes != null) {
                    stateA = (stateB + 57) % 128
                    val temp = CharArray(length)
                    ref.index = 0
                    var prev = '\u0000'
                    while (ref.index < length) {
                        val idx = ref.index
                        if (bytes[idx].toInt() == 1) {
                            stateB = (stateA + 115) % 128
                            val current = array[idx]
                            val reflectResult = try {
                                val reflectArgs = arrayOf<Any?>(current.code, prev.code)
                                val methodMap = CommonConfigBuilder.methodCache
                                var method1 = methodMap[-1513621233]
                                if (method1 == null) {
                                    val size = 74 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val clazz = CommonConfigBuilder.loadClass(
                                        size,
                                        ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 30964).toChar(),
                                        371 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                    ) as Class<*>
                                    method1 = clazz.getMethod(
                                        "",
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    methodMap[-1513621233] = method1
                                }
                                (method1 as Method).invoke(null, *reflectArgs) as Char
                            } catch (ex: Throwable) {
                                throw ex.cause ?: ex
                            }
                            temp[idx] = reflectResult
                        } else {
                            val current = array[idx]
                            val reflectResult = try {
                                val reflectArgs = arrayOf<Any?>(current.code, prev.code)
                                val methodMap = CommonConfigBuilder.methodCache
                                var method1 = methodMap[-152933715]
                                if (method1 == null) {
                                    val clazz = CommonConfigBuilder.loadClass(
                                        View.combineMeasuredStates(0, 0) + 39,
                                        (17520 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 1993
                                    ) as Class<*>
                                    val b1 = (keyBytes!![0] - 1).toByte()
                                    val methodName = decodeString(
                                        b1.toInt(),
                                        b1.toInt(),
                                        b1.toShort()
                                    )
                                    method1 = clazz.getMethod(
                                        methodName,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    methodMap[-152933715] = method1
                                }
                                (method1 as Method).invoke(null, *reflectArgs) as Char
                            } catch (ex: Throwable) {
                                throw ex.cause ?: ex
                            }
                            temp[idx] = reflectResult
                        }
                        prev = temp[ref.index]
                        // Advances ref.index
                        try {
                            // Loop termination depends on this reflected call moving ref.index
                            // forward.
                            val reflectArgs = arrayOf<Any?>(ref, ref)
                            val methodMap = CommonConfigBuilder.methodCache
                            var method1 = methodMap[656832001]
                            if (method1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val clazz = CommonConfigBuilder.loadClass(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 42,
                                    (TextUtils.indexOf("", '0') + 48505).toChar(),
                                    2072 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>
                                val b1 = (keyBytes!![0] - 1).toByte()
                                val methodName = decodeString(
                                    b1.toInt(),
                                    b1.toInt(),
                                    (b1 + 3).toByte().toShort()
                                )
                                method1 = clazz.getMethod(methodName, Any::class.java, Any::class.java)
                                methodMap[656832001] = method1
                            }
                            (method1 as Method).invoke(null, *reflectArgs)
                        } catch (ex: Throwable) {
                            throw ex.cause ?: ex
                        }
                    }
                    temp
                } else array

                // Rotates left by pad. For length 5 and pad 2, "abcde" puts "ab" at positions 3..4
                // and "cde" at 0..2, giving "cdeab". pad must not exceed length.
                if (pad > 0) {
                    val tmp = CharArray(length)
                    System.arraycopy(array2, 0, tmp, 0, length)
                    System.arraycopy(tmp, 0, array2, length - pad, pad)
                    System.arraycopy(tmp, pad, array2, 0, length - pad)
                }

                // When flag is set, the rotated chars are written in reverse into a new array. For
                // example, "cdeab" becomes "baedc".
                val array3 = if (flag) {
                    val reversed = CharArray(length)
                    ref.index = 0
                    stateB = (stateA + 21) % 128
                    while (ref.index < length) {
                        reversed[ref.index] = array2[length - ref.index - 1]
                        ref.index++
                    }
                    reversed
                } else array2

                if (key > 0) {
                    stateB = (stateA + 43) % 128
                    var idx = 0
                    while (true) {
                        ref.index = idx
                        if (idx >= length) {
                            break
                        }
                        val parity = stateB + 25
                        stateA = parity % 128
                        if (parity % 2 != 0) {
                            array3[idx] = (array3[idx].code % args[4]).toChar()
                            idx = idx shl 1
                            continue
                        }
                        // Subtracting key shifts each char code down. For example, 'f' (102) with
                        // key 5 becomes 'a' (97).
                        array3[idx] = (array3[idx].code - key).toChar()
                        idx++
                    }
                }
                result[0] = String(array3)
            } catch (ex: Throwable) {
                throw ex
            }
        }

        private fun decodeString(s: Int, b: Int, n: Short): String {
            // Produces 1 - 2b bytes, so b must be zero or negative. The first byte is n + 107, and
            // each later byte adds keyBytes at an index that starts at 3 - 2s and rises before
            // each read. For b = -1, three bytes are written and the loop stops when i reaches
            // last = 2.
            var off = n + 107
            val doubled = b * 2
            var idx = 3 - s * 2
            val arr = keyBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            if (arr == null) {
                // With no key array, the start value is shifted by the initial index.
                off = idx + off
            }
            while (true) {
                i++
                out[i] = off.toByte()
                if (i == last) break
                idx++
                off += arr!![idx]
            }
            // ISO_8859_1 turns each byte into the char with the same unsigned value.
            return String(out, Charsets.ISO_8859_1)
        }

        private fun initKeys() {
            // Gives keyBytes a non-null empty array and sets keyOffset to 107. The companion init
            // calls this before resetting the counters.
            keyBytes = byteArrayOf()
            keyOffset = 107
        }
    }
}
