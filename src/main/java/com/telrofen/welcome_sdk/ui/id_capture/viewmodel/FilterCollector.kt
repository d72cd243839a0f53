/*
 * Filters a flow's values before they reach a downstream collector: emit drops the camera's
 * NotInitialized state, sends audio permission states through a second check, and forwards
 * everything else unchanged. The companion holds counters shared by every instance, which
 * emitAudioPermissionState updates on each call. It also holds a byte table, a seed and a key that
 * the private decodeName and decrypt helpers read. decrypt uses CommonConfigBuilder to load
 * classes and cache reflected methods, then calls them for each character.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telrofen.camera.IncodeCameraState
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every camera state except [IncodeCameraState.NotInitialized] on to [downstream];
 * of the audio permission states, only ACTIVE and STOPPED are passed on.
 */
class FilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Audio states are tested before the NotInitialized check, so they never take the plain
        // forwarding path.
        if (value is AudioPermissionState) {
            emitAudioPermissionState(value)
        } else if (value !is IncodeCameraState.NotInitialized) {
            downstream.emit(value = value)
        }
    }

    private suspend fun emitAudioPermissionState(value: T) {
        val state = value as AudioPermissionState
        // ACTIVE skips this block and goes straight to the emit below; every other state first
        // updates cycleC.
        if (state != AudioPermissionState.ACTIVE) {
            val counter = cycleD + 119
            // The modulo keeps the counter in 0..127; for example, cycleD of 1 gives a counter of
            // 120, so cycleC becomes 120.
            cycleC = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // Only STOPPED continues past here; any other state that is not ACTIVE returns without
            // reaching downstream.
            if (state != AudioPermissionState.STOPPED) {
                return
            }
        }
        cycleD = (cycleC + 29) % 128
        downstream.emit(value)
    }

    companion object {
        /**
         * The companion counters are shared by all instances, and every update reduces them modulo
         * 128.
         */
        private var cycleA: Int = 0
        private var cycleB: Int = 1
        private var cycleC: Int = 0
        private var cycleD: Int = 1
        private var decodeSeed: Int = 0
        private var decodeTable: ByteArray? = null
        private var unlock: Long = -1089155418717936769L

        /**
         * Runs once, when the companion is first used: it fills the table and seed, then sets the
         * counters and key to their declared values.
         */
        init {
            initDecodeTables()
            cycleA = 0
            cycleB = 1
            cycleC = 0
            cycleD = 1
            unlock = -1089155418717936769L
        }

        @JvmStatic
        private fun initDecodeTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 60
        }

        // Builds a reflected method name from the decode table.
        @JvmStatic
        private fun decodeName(data: Byte, offset: Byte, key: Byte): String {
            // index starts at offset*4+4 and value at 116-data*4; output holds key*3+1 bytes, so a
            // key of 2 gives 7 bytes.
            var index = offset * 4 + 4
            var value = 116 - data * 4
            val last = key * 3
            val table = decodeTable
            val output = ByteArray(last + 1)
            var position = 0
            // With no table, the start value is raised by last and the read index moves one place
            // ahead.
            if (table == null) {
                value += last
                index++
            }
            while (true) {
                output[position] = value.toByte()
                // Because this return comes before the table read, a call with key 0 yields a
                // one-char string and never touches the table.
                if (position == last) {
                    // Each byte becomes the low half of a char (high byte 0).
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value plus the next table entry.
                val step = table!![index]
                position++
                value += step
                index++
            }
        }

        // Decodes an obfuscated string through reflected helpers and stores it in result[0].
        @JvmStatic
        private fun decrypt(encoded: String?, length: Int, result: Array<Any?>) {
            var chars: CharArray? = null
            // A null input leaves chars null, and it is passed to expand as is.
            if (encoded != null) {
                cycleB = (cycleA + 13) % 128
                chars = encoded.toCharArray()
            }
            val decoder = CharDecoder()
            // The first four chars of buffer form a key block: later chars are mixed with
            // buffer[position % 4], and the block is cut from the result at the end.
            val buffer = CharDecoder.expand(unlock xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            decoder.position = 4
            // Nothing in the loop body advances decoder.position directly, so the loop ends only
            // through the second reflected call, which receives decoder.
            while (decoder.position < buffer.size) {
                cycleB = (cycleA + 25) % 128
                val position = decoder.position
                val offset = position - 4
                decoder.index = offset
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val key = unlock
                val cache = CommonConfigBuilder.reflectionCache
                val decoded = try {
                    // Each reflected method is looked up once and kept in reflectionCache under a
                    // fixed int key, so later chars skip loadClass and getMethod.
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val decoderClass = CommonConfigBuilder.loadClass(79 - (Process.myPid() shr 22),
                                (48233 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                445 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        method = decoderClass.getMethod(
                                "",
                                Long::class.java,
                                Long::class.java,
                                Long::class.java
                        )
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the cause is rethrown to surface the invoked
                    // method's own exception.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                try {
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val decoderClass = CommonConfigBuilder.loadClass(87 - (ViewConfiguration.getTapTimeout() shr 16),
                                Color.argb(0, 0, 0, 0).toChar(),
                                Drawable.resolveOpacity(0, 0) + 955) as Class<*>
                        method = decoderClass.getMethod(
                                decodeName(0, 0, 0),
                                Any::class.java,
                                Any::class.java
                        )
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cycleA = (cycleB + 7) % 128
            }
            // result needs at least one slot; the text leaves out the four leading chars, so a
            // 10-char buffer yields 6 chars.
            result[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
