package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.media.MediaCodecList
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionState

import java.lang.reflect.Method

private val methodNameData: ByteArray? = byteArrayOf()
private val encryptedShorts: ShortArray? = null
private const val INDEX_KEY = 1179763345
private const val CHAR_KEY = -524716000
private const val APPEND_KEY = -2012771754
private val encryptedBytes: ByteArray? = byteArrayOf()
private const val XOR_KEY = 0x8c09094e0b97869L

internal fun HBRecorder.findEncoderName(): String {

    val list = MediaCodecList(MediaCodecList.ALL_CODECS)

    for (info in list.codecInfos) {
        if (info.name.contains(
                decryptString(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1757344273,
                    (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 98).toByte(),
                    KeyEvent.normalizeMetaState(0).toShort(),
                    -60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    1494697224 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ).intern(),
                true,
            )
        ) {
            return decryptString(
                ExpandableListView.getPackedPositionType(0L) - 1757344247,
                (-7 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                View.getDefaultSize(0, 0).toShort(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 70,
                1494697236 - Color.green(0),
            ).intern()
        }
    }
    return decryptString(
        -1757344251 - TextUtils.indexOf("", ""),
        (-110 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
        (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
        AudioTrack.getMaxVolume().compareTo(0.0f) - 67,
        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1494697240,
    ).intern()
}

// Rebuilds an encoded string; helper methods are resolved reflectively and cached
private fun decryptString(seed: Int, xorKey: Byte, addend: Short, encodedLength: Int, encodedOffset: Int): String {
    val state = DecryptionState()
    val builder = StringBuilder()
    var length: Int = try {
        val cache = CommonConfigBuilder.methodCache
        var method = cache.get(-1293342587)
        if (method == null) {
            val cls = CommonConfigBuilder.resolveClass(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                (17520 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                1992 - TextUtils.lastIndexOf("", '0', 0, 0),
            ) as Class<*>
            val nameByte = (methodNameData!![0] - 1).toByte()
            method = cls.getMethod(
                decodeMethodName(nameByte, nameByte.toInt(), nameByte),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
            )
            cache.put(-1293342587, method)
        }
        (method as Method).invoke(null, encodedLength, CHAR_KEY) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val fromTable = if (length == -1) 1 else 0
    if (fromTable != 0) {
        var table = encryptedBytes
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (i in table.indices) {
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-987807742)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 79,
                            (-16766211 - Color.rgb(0, 0, 0)).toChar(),
                            1578 - MotionEvent.axisFromString(""),
                        ) as Class<*>
                        val nameByte = (methodNameData!![0] - 1).toByte()
                        method = cls.getMethod(
                            decodeMethodName(55, nameByte.toInt(), nameByte),
                            Int::class.javaPrimitiveType,
                        )
                        cache.put(-987807742, method)
                    }
                    (method as Method).invoke(null, table[i].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[i] = value
            }
            table = decoded
        }
        if (table != null) {
            val bytes = encryptedBytes
            val tableIndex = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1293342587)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (Color.alpha(0) + 17520).toChar(),
                        Color.argb(0, 0, 0, 0) + 1993,
                    ) as Class<*>
                    val nameByte = (methodNameData!![0] - 1).toByte()
                    method = cls.getMethod(
                        decodeMethodName(nameByte, nameByte.toInt(), nameByte),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, encodedOffset, INDEX_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            length = ((bytes!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                    (CHAR_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            length = ((encryptedShorts!![encodedOffset + (INDEX_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                .toInt().toShort() + (CHAR_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    if (length > 0) {
        state.index = encodedOffset + length - 2 + (INDEX_KEY.toLong() xor XOR_KEY).toInt() + fromTable
        val appended = try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(1823500468)
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    32 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    2157 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                ) as Class<*>
                val sizeByte = methodNameData!!.size.toByte()
                val nameByte = (sizeByte - 4).toByte()
                method = cls.getMethod(
                    decodeMethodName(sizeByte, nameByte.toInt(), nameByte),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
                cache.put(1823500468, method)
            }
            (method as Method).invoke(null, state, seed, APPEND_KEY, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(state.current)
        state.previous = state.current
        var table = encryptedBytes
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (i in table.indices) {
                decoded[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
            }
            table = decoded
        }
        val useBytes = table != null
        state.position = 1
        while (state.position < length) {
            if (useBytes) {
                val value = (encryptedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
                val value = (encryptedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.position++
        }
    }
    return builder.toString()
}

private fun decodeMethodName(first: Byte, offsetSeed: Int, lengthSeed: Byte): String {
    var value = first + 67
    val length = 1 - lengthSeed * 4
    var index = 4 - offsetSeed * 3
    val data = methodNameData
    val result = ByteArray(length)
    var position = 0
    if (data == null) {
        value = -value + index
        index++
    }
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
            // Each byte becomes the char with the same low 8 bits
            return String(result, Charsets.ISO_8859_1)
        }
        value = -data!![index] + value
        index++
        position = next
    }
}
