/*
 * Turns an eKYC HTTP response into a list of result checks. parse reads the body as JSON, takes
 * one array whose key is produced at runtime by decrypt, and maps each object to an
 * EKYCResultCheck. decrypt transforms its characters with two methods it finds by reflection and
 * caches in CommonConfigBuilder.methodCache. decodeName supplies the name of one of those methods
 * from encodedNames.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

class ResponseEKYC(val kycList: List<EKYCResultCheck>) {

    companion object {
        private val encodedNames: ByteArray? = byteArrayOf()
        private val decryptionKey: Long = 2593106319073818301L

        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYC {
            // string() reads the whole body, so a response can be parsed only once; a body that is
            // not a JSON object makes JSONObject throw.
            val json = JSONObject(body.string())
            val kycList =
                json.jsonArray(decrypt("", Color.green(0)).intern())
                    .mapObjects(EKYCResultCheck.Companion::parse)
            return ResponseEKYC(kycList)
        }

        // Decodes an obfuscated key; each character is transformed by reflectively loaded helpers.
        private fun decrypt(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val decoder = CharDecoder()
            // prepare returns the working char array. Its first four chars serve as a repeating
            // key and are cut from the result, which is why the loop starts at index 4.
            val decoded = CharDecoder.prepare(decryptionKey xor -0x71ddf7b3f1878c1bL, chars, seed)
            decoder.index = 4
            // The loop never increments decoder.index itself, so it ends only when the reflected
            // advance call moves the index forward.
            while (decoder.index < decoded.size) {
                val position = decoder.index
                decoder.offset = position - 4
                // Each char is xored with the key char at position % 4 before the reflected step
                // maps it; for example, position 6 uses decoded[2].
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = (position - 4).toLong()
                val key = decryptionKey
                val cache = CommonConfigBuilder.methodCache
                try {
                    // The Method is resolved once and cached under a fixed key in the shared
                    // cache, so later calls skip the class lookup.
                    var step = cache.get(-1815179041) as Method?
                    if (step == null) {
                        // Thread priority lies in -20..19, so the shifted term is 0 and classId is
                        // 79.
                        val classId = ((Process.getThreadPriority(0) + 20) shr 6) + 79
                        val classTag = (48234 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val stepClass = CommonConfigBuilder.loadClass(
                            classId, classTag,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 445
                        ) as Class<*>
                        step = stepClass.getMethod("", Long::class.java, Long::class.java, Long::class.java)
                        cache.put(-1815179041, step)
                    }
                    decoded[position] = step!!.invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in an exception, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                try {
                    var advance = cache.get(-510646515) as Method?
                    if (advance == null) {
                        val classId = 87 - TextUtils.getOffsetAfter("", 0)
                        val classTag = View.combineMeasuredStates(0, 0).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val advanceClass = CommonConfigBuilder.loadClass(
                            classId, classTag,
                            955 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        advance = advanceClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-510646515, advance)
                    }
                    // decoder is passed as both arguments; this is the call the loop depends on to
                    // advance decoder.index.
                    advance!!.invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading key chars and keeps the transformed rest.
            return String(decoded, 4, decoded.size - 4)
        }

        // Rebuilds a reflective method name from the encoded byte table.
        private fun decodeName(start: Int, length: Int, shift: Byte): String {
            var index = start * 3 + 4
            val source = encodedNames
            var current = 116 - shift * 2
            val size = length * 4
            // With length 0, as in the call from decrypt, out holds one byte and last is 0, so the
            // loop writes once and returns without reading source.
            val out = ByteArray(1 - size)
            val last = 0 - size
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                current += -previous
            } else {
                position = 0
            }
            while (true) {
                out[position] = current.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = source!![index]
                index++
                current += -next
            }
        }
    }
}
