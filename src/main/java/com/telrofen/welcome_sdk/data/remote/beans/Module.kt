package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.NameState
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

private var xorKeyLong: Long = -6347918340708178871L
private var xorKeyInt: Int = -555293623
private var xorKeyChar: Char = '\u9e86'
private val encodedBytes: ByteArray = byteArrayOf()

// 0xa7e7a9e6dee6e449 as a signed long
private const val XOR_MASK = -0x5818561921191BB7L

// Each byte becomes the low 8 bits of a char (high byte 0).
private fun latin1String(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

// Builds the name of a reflectively resolved method from encodedBytes.
private fun methodName(base: Short, offset: Int, lengthSeed: Int): String {
    val bytes: ByteArray? = encodedBytes
    var position = offset * 3 + 4
    var current = 117 - base
    val length = 1 - lengthSeed * 4
    val result = ByteArray(length)
    if (bytes == null) {
        current = position + length
        position++
    }
    var written = 0
    while (true) {
        val next = written + 1
        result[written] = current.toByte()
        if (next == length) {
            return latin1String(result)
        }
        current += bytes!![position]
        position++
        written = next
    }
}

class Module(val key: String, val configuration: ModuleConfiguration) {

    // Decodes an obfuscated label into out[0].
    private fun decrypt(tableText: String, tableShift: Int, keyMask: Char, keyText: String, dataText: String, out: Array<Any?>) {

        val chars = dataText.toCharArray()

        val keyChars: CharArray = keyText.toCharArray()

        val table = tableText.toCharArray()

        val state = DecryptState()

        keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
        table[2] = (table[2].code + tableShift).toChar()

        val buffer = CharArray(chars.size)

        state.index = 0
        while (state.index < buffer.size) {
            val methodCache = CommonConfigBuilder.methodCache

            val tableIndex = try {
                var method: Any? = methodCache[-741942535]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        View.MeasureSpec.getSize(0) + 45,
                        (View.getDefaultSize(0, 0) + 4878).toChar(),
                        3304 - Color.blue(0)
                    ) as Class<*>
                    val b = encodedBytes.size.toByte()
                    val b1 = (b - 4).toByte()
                    method = type.getMethod(methodName(b.toShort(), b1.toInt(), b1.toInt()), Any::class.java)
                    methodCache[-741942535] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val keyIndex = try {
                var method: Any? = methodCache[-926250207]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 79,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 12796).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 876
                    ) as Class<*>
                    val b = encodedBytes[1]
                    val b1 = (b - 5).toByte()
                    method = type.getMethod(methodName(b.toShort(), b1.toInt(), b1.toInt()), Any::class.java)
                    methodCache[-926250207] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val keyProduct = keyChars[state.index % 4].code * 32718
            val tableChar = table[tableIndex]
            try {
                var method: Any? = methodCache[-1287371856]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        View.resolveSizeAndState(0, 0, 0) + 77,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 3799
                    ) as Class<*>
                    method = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1287371856] = method
                }
                (method as Method).invoke(null, state, keyProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val swapProduct = keyChars[keyIndex].code * 32718
            val swapChar = table[tableIndex]
            val charValue = try {
                var method: Any? = methodCache[-1881309358]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = CommonConfigBuilder.loadClass(
                        38 - zoomControlsTimeout.sign,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        3468 - (android.os.Process.myTid() shr 22)
                    ) as Class<*>
                    val name = methodName(0, 0, 0)
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1881309358] = method
                }
                (method as Method).invoke(null, swapProduct, swapChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            table[keyIndex] = charValue
            val value = state.value
            keyChars[keyIndex] = value
            val index = state.index
            buffer[index] = ((value.code xor chars[index].code).toLong()
                    xor (xorKeyLong xor XOR_MASK)
                    xor (xorKeyInt.toLong() xor XOR_MASK).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()

            state.index = index + 1
        }

        out[0] = String(buffer)
    }

    companion object {

        private const val KEY_MASK = 0x8c09094e0b97869L

        private val encodedBytesCompanion: ByteArray = byteArrayOf()
        private var nameSeed: Int = 56

        private var indexKey: Int = 971394243
        private var lengthKey: Int = -524715989
        private var charKey: Int = 766737931
        private var encodeB: ByteArray? = byteArrayOf()
        private var encodeC: ShortArray? = null

        @JvmStatic
        fun fromJson(json: JSONObject): Module? {
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val moduleKeyOut = arrayOfNulls<Any>(1)
            decodeName(
                854981129 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 7).toByte(),
                (((android.os.Process.getThreadPriority(0) + 20) shr 6) - 3).toShort(),
                TextUtils.getCapsMode("", 0, 0) - 63,
                TextUtils.getOffsetBefore("", 0) + 648072022,
                moduleKeyOut
            )
            val name = json.optString((moduleKeyOut[0] as String).intern())

            var module: Modules? = null
            for (candidate in Modules.values()) {
                if (candidate.name == name) {
                    module = candidate
                    break
                }
            }

            val maxVolume = AudioTrack.getMaxVolume()
            val configKeyOut = arrayOfNulls<Any>(1)
            decodeName(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 854981121,
                (-111 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                (93 - View.getDefaultSize(0, 0)).toShort(),
                -54 - KeyEvent.getModifierMetaStateMask().toByte(),
                648072025 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                configKeyOut
            )
            val configJson = json.optJSONObject((configKeyOut[0] as String).intern()) ?: JSONObject()

            if (module != null) {
                return Module(name, ModuleConfiguration.fromJson(module, configJson))
            }
            return null
        }

        // Decodes an obfuscated JSON key into out[0].
        private fun decodeName(seed: Int, mask: Byte, shift: Short, lengthSeed: Int, indexSeed: Int, out: Array<Any?>) {
            val state = NameState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            val methodCache = CommonConfigBuilder.methodCache

            var length = try {
                var method: Any? = methodCache[-1293342587]
                if (method == null) {
                    val classSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39
                    val minVolume = AudioTrack.getMinVolume()
                    val type = CommonConfigBuilder.loadClass(
                        classSeed,
                        (17520 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                        1993 - TextUtils.indexOf("", "")
                    ) as Class<*>
                    val name = keyMethodName(0, 0, 0)
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val lengthMissing = if (length == -1) 1 else 0
            if (lengthMissing == 1) {
                var bytes = encodeB
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val b = bytes[i]
                        decoded[i] = try {
                            var method: Any? = methodCache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.loadClass(
                                    78 - TextUtils.lastIndexOf("", '0', 0),
                                    (TextUtils.getOffsetAfter("", 0) + 11005).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1579
                                ) as Class<*>
                                val nameBase = (nameSeed - 1).toByte()
                                val nameOffset: Short = 0
                                method = type.getMethod(keyMethodName(nameBase, nameOffset, nameOffset), Int::class.javaPrimitiveType)
                                methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, b.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val original = encodeB
                    val indexKeyValue = indexKey
                    val index = try {
                        var method: Any? = methodCache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39,
                                (17520 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                TextUtils.lastIndexOf("", '0') + 1994
                            ) as Class<*>
                            val name = keyMethodName(0, 0, 0)
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache[-1293342587] = method
                        }
                        (method as Method).invoke(null, indexSeed, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![index].toLong() xor KEY_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((encodeC!![indexSeed + (indexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt() + lengthMissing
                val charKeyValue = charKey
                val result = try {
                    var method: Any? = methodCache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            KeyEvent.normalizeMetaState(0) + 32,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            2157 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val nameBase = encodedBytesCompanion.size.toByte()
                        val nameOffset = (nameBase - 4).toByte()
                        val name = keyMethodName(nameBase, nameOffset.toShort(), nameOffset.toShort())
                        method = type.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current

                var bytes = encodeB
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0

                state.count = 1
                while (state.count < length) {
                    if (useBytes != 1) {
                        val value = (encodeC!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodeB!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from encodedBytesCompanion.
        private fun keyMethodName(base: Byte, offset: Short, lengthSeed: Short): String {
            val bytes: ByteArray? = encodedBytesCompanion
            val start = base + 67
            val length = lengthSeed * 3 + 1
            var acc = offset * 3 + 4
            val result = ByteArray(length)
            var position: Int
            var step: Int
            var written: Int
            if (bytes == null) {
                position = acc
                step = length
                written = 0
            } else {
                written = 1
                result[0] = start.toByte()
                if (written == length) {
                    return latin1String(result)
                }
                step = bytes[acc].toInt()
                position = acc
                acc = start
            }
            while (true) {
                position++
                val slot = written
                acc += -step
                written = slot + 1
                result[slot] = acc.toByte()
                if (written == length) {
                    break
                }
                step = bytes!![position].toInt()
            }
            return latin1String(result)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Module) return false

        if (key != other.key) return false
        if (configuration != other.configuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + configuration.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(60)

        val keyLabel = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            KeyEvent.keyCodeFromString("") + 1214295918,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            "",
            "",
            keyLabel
        )
        builder.append((keyLabel[0] as String).intern()).append(key)

        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val uptimeMillis = SystemClock.uptimeMillis()
        val configurationLabel = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            packedPosition.sign,
            (33776 - uptimeMillis.sign).toChar(),
            "",
            "",
            configurationLabel
        )
        builder.append((configurationLabel[0] as String).intern()).append(configuration)

        val endLabel = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            ExpandableListView.getPackedPositionGroup(0L) + 405503844,
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26589).toChar(),
            "",
            "",
            endLabel
        )
        return builder.append((endLabel[0] as String).intern()).toString()
    }
}
