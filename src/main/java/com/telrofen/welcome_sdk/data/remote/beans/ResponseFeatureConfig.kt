package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

class ResponseFeatureConfig(val enabled: Boolean, val feature: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFeatureConfig) return false
        if (enabled != other.enabled) return false
        if (feature != other.feature) return false
        return true
    }

    override fun hashCode(): Int {
        return (if (enabled) 1 else 0) * 31 + feature.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder(62)
        return builder.append(decodeLabel(null, null, "", 127 - ((Process.getThreadPriority(0) + 20) shr 6)).intern())
            .append(enabled)
            .append(decodeLabel(null, null, "", TextUtils.indexOf("", '0', 0, 0) + 128).intern())
            .append(feature)
            .append(decodeLabel(null, null, "", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127).intern())
            .toString()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): List<ResponseFeatureConfig> {
            val json = JSONObject(body.string())
            val name = decode("", 8 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
            val configArray = json.optJSONArray(name) ?: return listOf()

            val list = arrayListOf<ResponseFeatureConfig>()
            for (i in 0 until configArray.length()) {
                val configItem = configArray.getJSONObject(i)
                val enabled = configItem.optBoolean(decode("", 7 + KeyEvent.normalizeMetaState(0)).intern())
                val feature = configItem.optString(decode("", 7 - View.combineMeasuredStates(0, 0)).intern())

                list.add(ResponseFeatureConfig(enabled, feature))
            }

            return list
        }

        private val nameBytes: ByteArray? = byteArrayOf()
        private val labelTable: CharArray? = charArrayOf()
        private val labelKey = 1317680320
        private val decodeFromChars = true
        private val decodeFromBytes = true

        private var decodeKey: ByteArray? = null
        private var decodeSeed = 0
        init {
            decodeKey = byteArrayOf()
            decodeSeed = 97
        }

        private val firstShiftKey = '\u79f6'
        private val firstMixKey = '\u80b9'
        private val secondShiftKey = '\u245a'
        private val secondMixKey = '\u487e'

        // Builds a reflective method name from nameBytes.
        private fun tableMethodName(first: Int, second: Int, third: Int): String {
            val bytes = nameBytes
            val start = third + 119
            val size = 1 - second * 3
            var position = 4 - first * 4
            val out = ByteArray(size)
            var step: Int
            var written: Int
            var cursor: Int
            if (bytes == null) {
                step = start
                written = 0
                cursor = position
            } else {
                written = 1
                out[0] = start.toByte()
                if (written == size) return String(out, Charsets.ISO_8859_1)
                step = bytes[position].toInt()
                cursor = position
                position = start
            }
            while (true) {
                cursor++
                position -= step
                out[written++] = position.toByte()
                if (written == size) break
                step = bytes!![cursor].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Builds a reflective method name from decodeKey.
        private fun keyMethodName(first: Int, second: Int, third: Int): String {
            var position = 4 - third * 2
            val scaled = second * 4
            var value = 114 - first * 6
            val bytes = decodeKey
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            if (bytes == null) {
                val previous = position
                position++
                value = previous + last
            }
            while (true) {
                out[written] = value.toByte()
                if (written == last) return String(out, Charsets.ISO_8859_1)
                written++
                value += bytes!![position]
                position++
            }
        }

        // Maps encoded offsets through the label table; the table and key are transformed reflectively first.
        private fun decodeLabel(chars: String?, codes: IntArray?, bytes: String?, offset: Int): String {
            val byteCodes = bytes?.toByteArray(charset(""))
            val charCodes = chars?.toCharArray()
            val cursor = DecodeCursor()
            val sourceTable = labelTable
            var table = sourceTable
            if (sourceTable != null) {
                val mapped = CharArray(sourceTable.size)
                for (index in sourceTable.indices) {
                    mapped[index] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                (Process.myPid() shr 22) + 41,
                                View.MeasureSpec.getSize(0).toChar(),
                                3611 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val seed = nameBytes!![1].toInt()
                            method = owner.getMethod(
                                tableMethodName(seed, seed, (seed + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, sourceTable[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            val key = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = CommonConfigBuilder.loadClass(
                        68 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1927
                    ) as Class<*>
                    val seed = nameBytes!![1].toInt()
                    method = owner.getMethod(tableMethodName(seed, seed, seed), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, labelKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (decodeFromBytes) {
                val source = byteCodes!!
                cursor.limit = source.size
                val out = CharArray(cursor.limit)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var limit = cursor.limit
                    if (index >= limit) return String(out)
                    limit--
                    out[index] = table!![source[limit - index] + offset] - key
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val firstLength = PointF.length(0.0f, 0.0f)
                            val classId = (if (firstLength > 0.0f) 1 else if (firstLength == 0.0f) 0 else -1) + 34
                            val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val secondLength = PointF.length(0.0f, 0.0f)
                            val owner = CommonConfigBuilder.loadClass(
                                classId,
                                marker,
                                (if (secondLength > 0.0f) 1 else if (secondLength == 0.0f) 0 else -1) + 2646
                            ) as Class<*>
                            val seed = nameBytes!![1].toInt()
                            method = owner.getMethod(
                                tableMethodName(seed, seed, (seed + 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            if (decodeFromChars) {
                val source = charCodes!!
                cursor.limit = source.size
                val out = CharArray(cursor.limit)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var limit = cursor.limit
                    if (index >= limit) return String(out)
                    limit--
                    out[index] = table!![source[limit - index].code - offset] - key
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                34 - View.resolveSizeAndState(0, 0, 0),
                                View.combineMeasuredStates(0, 0).toChar(),
                                2645 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val seed = nameBytes!![1].toInt()
                            method = owner.getMethod(
                                tableMethodName(seed, seed, (seed + 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            val source = codes!!
            cursor.limit = source.size
            val out = CharArray(cursor.limit)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var limit = cursor.limit
                if (index >= limit) break
                limit--
                out[index] = table!![source[limit - index] - offset] - key
                cursor.index = index + 1
            }
            return String(out)
        }

        // Decrypts the input in two-char blocks over 16 rounds; the round function is resolved reflectively.
        private fun decode(obfuscated: String, length: Int): String {
            val chars = obfuscated.toCharArray()
            val cursor = BlockCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (true) {
                var position = cursor.position
                if (position >= chars.size) break
                block[0] = chars[position]
                position++
                block[1] = chars[position]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0].code
                    val mixed = (left + sum) xor
                        ((left shl 4) + (firstShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = left ushr 5
                    val newRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                37 - Color.red(0),
                                (View.getDefaultSize(0, 0) + 26629).toChar(),
                                3085 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val first = (decodeSeed and 7).toByte().toInt()
                            val second = (first - 1).toByte().toInt()
                            val type = Int::class.javaPrimitiveType
                            method = owner.getMethod(keyMethodName(first, second, second), type, type, type, type)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, firstMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight

                    val leftChar = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                37 - (Process.myTid() shr 22),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 26629).toChar(),
                                3085 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val first = (decodeSeed and 7).toByte().toInt()
                            val second = (first - 1).toByte().toInt()
                            val type = Int::class.javaPrimitiveType
                            method = owner.getMethod(keyMethodName(first, second, second), type, type, type, type)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, leftChar.code, mixedRight, shiftedRight, secondMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val start = cursor.position
                result[start] = block[0]
                result[start + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
                            (26629 - Color.red(0)).toChar(),
                            3085 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(keyMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result, 0, length)
        }
    }
}
