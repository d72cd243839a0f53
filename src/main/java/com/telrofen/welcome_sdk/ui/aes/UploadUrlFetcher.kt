package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FeistelState
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource

import java.lang.reflect.Method

internal object UploadUrlFetcher {

    private var cursorA = 0
    private var cursorB = 1
    private var keyInts: IntArray? = intArrayOf()
    private var keyBytes: ByteArray? = byteArrayOf()
    private const val decodeSeed = 60

    suspend fun getUploadUrl() =
        CoroutinesRemoteDataSource.getUploadUrl(
            OnboardingLocalDataSource.getId(),
        )

    // Decodes packed ints into a string with a 16-round Feistel cipher keyed by keyInts.
    private fun decodeChars(ints: IntArray, length: Int, result: Array<Any?>) {
        val state = FeistelState()
        val block = CharArray(4)
        val chars = CharArray(ints.size * 2)
        var mapped = keyInts
        if (mapped != null) {
            cursorB = (cursorA + 73) % 128
            val size = mapped.size
            val copy = IntArray(size)
            for (index in 0 until size) {
                cursorA = (cursorB + 41) % 128
                val num = mapped[index]
                val value: Int
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-676345893)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val clazz = CommonConfigBuilder.lookupClass(
                            52 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            TextUtils.indexOf("", "", 0).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 746,
                        ) as Class<*>
                        method = clazz.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(-676345893, method)
                    }
                    value = (method as Method).invoke(null, num) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                copy[index] = value
            }
            mapped = copy
        }
        val keySize = mapped!!.size
        val key = IntArray(keySize)
        var source = keyInts
        if (source != null) {
            cursorB = (cursorA + 93) % 128
            val size = source.size
            val copy = IntArray(size)
            for (index in 0 until size) {
                val num = source[index]
                val value: Int
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-676345893)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val clazz = CommonConfigBuilder.lookupClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 51,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 747,
                        ) as Class<*>
                        method = clazz.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(-676345893, method)
                    }
                    value = (method as Method).invoke(null, num) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                copy[index] = value
            }
            source = copy
        }
        System.arraycopy(source, 0, key, 0, keySize)
        state.position = 0
        while (state.position < ints.size) {
            cursorA = (cursorB + 99) % 128
            var position = state.position
            val first = ints[position]
            block[0] = (first shr 16).toChar()
            block[1] = first.toChar()
            block[2] = (ints[position + 1] shr 16).toChar()
            position++
            block[3] = ints[position].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            FeistelState.permuteKey(key)
            for (round in 0 until 16) {
                state.left = state.left xor key[round]
                val mixed = FeistelState.roundFunction(state.left)
                val value: Int
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1309309778)
                    if (method == null) {
                        val classId = Color.red(0) + 51
                        val classKey = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val clazz = CommonConfigBuilder.lookupClass(
                            classId,
                            classKey,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 745,
                        ) as Class<*>
                        method = clazz.getMethod(
                            decodeName(0, 0, 3),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        cache.put(-1309309778, method)
                    }
                    value = (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                state.left = state.right
                state.right = value
            }
            val oldLeft = state.left
            val newLeft = state.right
            state.left = newLeft
            state.right = oldLeft
            val right = oldLeft xor key[16]
            state.right = right
            val left = newLeft xor key[17]
            state.left = left
            block[0] = (left ushr 16).toChar()
            block[1] = left.toChar()
            block[2] = (right ushr 16).toChar()
            block[3] = right.toChar()
            FeistelState.permuteKey(key)
            val offset = state.position
            chars[offset * 2] = block[0]
            chars[(offset * 2) + 1] = block[1]
            chars[(offset * 2) + 2] = block[2]
            chars[(offset * 2) + 3] = block[3]
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1770567972)
                if (method == null) {
                    val clazz = CommonConfigBuilder.lookupClass(
                        (Process.myPid() shr 22) + 50,
                        TextUtils.getTrimmedLength("").toChar(),
                        3216 - ExpandableListView.getPackedPositionChild(0L),
                    ) as Class<*>
                    method = clazz.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                    cache.put(-1770567972, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        result[0] = String(chars, 0, length)
    }

    // Builds a reflective method name from keyBytes.
    private fun decodeName(offsetSeed: Byte, lengthSeed: Short, baseSeed: Short): String {
        var index = 3 - offsetSeed * 3
        var value = 68 - baseSeed
        val count = lengthSeed * 3
        val source = keyBytes
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var pos = -1
        if (source == null) {
            value += -last
        }
        while (true) {
            pos++
            bytes[pos] = value.toByte()
            if (pos == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += -source!![index]
        }
    }
}
