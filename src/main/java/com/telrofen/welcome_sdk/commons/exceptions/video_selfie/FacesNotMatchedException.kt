/*
 * Defines a video-selfie exception whose message is rebuilt by a character-by-character decoder in
 * its companion each time an instance is constructed. The companion's initializer must run first.
 * It sets stringData, keySeed and key, and resets the stateA and stateB counters that decodeBuffer
 * keeps advancing across calls. initialMessage picks a seed and calls decodeBuffer, which maps
 * each character through a reflective method, XORs it with a fixed mask, narrows it to a char and
 * returns the text through a one-slot array. Reflective methods are found by class id and a name
 * from decodeName, then cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThemeConfig

import java.lang.reflect.Method

@Keep
class FacesNotMatchedException : VideoSelfieException(initialMessage()) {
    companion object {
        /**
         * Source bytes for decodeName; init_stringData leaves it empty, and every call in this
         * class passes count 0, so decodeName never indexes it.
         */
        private var stringData: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * Set by init_key; decodeBuffer XORs it with a second constant, so every character gets
         * the same 64-bit mask.
         */
        private var key: Long = 0
        /**
         * stateA and stateB are counters kept mod 128; decodeBuffer steps them by fixed amounts
         * and branches on their parity, and their values carry over from one call to the next.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var index: Int = 0
        private var step: Int = 0

        /**
         * Runs when the companion is first touched, which happens before the constructor can call
         * initialMessage, so key and stringData are in place before any decoding.
         */
        init {
            decodeInitialize()
        }

        /**
         * Loads stringData and key and resets the counters to stateA 0, stateB 1 and step 1; index
         * then ends as (1 + 103) % 128 = 104.
         */
        private fun decodeInitialize(): Unit {
            init_stringData()
            stateA = 0
            stateB = 1
            index = 0
            step = 1
            init_key()
            index = (step + 103) % 128
        }

        /**
         * Sets key, the constant that decodeBuffer folds into every decoded value.
         */
        private fun init_key(): Unit {
            this.key = 33706651576024434L;
        }

        /**
         * Installs an empty stringData and sets keySeed to 103.
         */
        private fun init_stringData(): Unit {
            this.stringData= ByteArray(0)
            this.keySeed = 103
        }

        /**
         * Builds the constructor's message: picks a seed, lets decodeBuffer write the text into a
         * one-slot array, and interns the result so equal messages share one String instance.
         */
        private fun initialMessage(): String {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The seed is 43540 minus the sign of the packed position, so it is one of 43539,
            // 43540 or 43541; decodeBuffer stores it as config.key.
            val seed = 43540 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decodeBuffer("", seed, result)
            return (result[0] as String).intern()
        }

        // Decodes the message characters through methods resolved reflectively from CommonConfigBuilder.
        private fun decodeBuffer(encoded: String, seed: Int, result: Array<Any?>) {
            // Each call steps stateA by 51 and stores the result mod 128 in stateB.
            val first = stateA + 51
            stateB = first % 128
            val chars: CharArray
            if (first % 2 == 0) {
                val trap = 33 / 0
                chars = encoded.toCharArray()
            } else {
                chars = encoded.toCharArray()
            }
            val config = ThemeConfig()
            config.key = seed
            val length = chars.size
            // One long per input character; an empty input skips both loops and produces an empty
            // string.
            val decoded = LongArray(length)
            config.index = 0
            stateA = (stateB + 99) % 128
            // Nothing in this loop advances config.index itself, so the loop ends only if a
            // reflective call moves it forward.
            while (config.index < chars.size) {
                val position = config.index
                val c = chars[position]
                val value: Long
                try {
                    // Methods are cached by a fixed integer id, so class loading and getMethod run
                    // only on the first miss, and later characters reuse the cached Method.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-889751658)
                    if (method == null) {
                        method = (CommonConfigBuilder.loadClass(71 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                ViewConfiguration.getJumpTapTimeout() shr 16) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-889751658, method)
                    }
                    // Static call (null receiver) taking the character code and config twice; the
                    // Long it returns is the raw decoded value.
                    value = (method as Method).invoke(null, c.code, config, config) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; throwing the cause
                    // surfaces the invoked method's own exception, and the caught one is rethrown
                    // when it has no cause.
                    throw e.cause ?: e
                }
                // Both key and the literal are constant, so this XOR applies one fixed mask to
                // every character.
                decoded[position] = value xor (key xor 0x7924f04176545a52L)
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Id -693219838 is shared with both lookups in the second loop, so whichever
                    // path resolves it first fills the cache for all three.
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val classId = android.os.Process.getGidForName("") + 88
                        val flag = Color.blue(0).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.loadClass(classId, flag,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 955) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        // The name comes from decodeName(0, 0, 0), which returns a one-character
                        // name without reading stringData.
                        method = type.getMethod(decodeName(b, b1.toInt(), b1.toInt()), Any::class.java, Any::class.java)
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, config, config)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val plain = CharArray(length)
            // The first loop leaves config.index at the end, so it must be reset before the second
            // pass.
            config.index = 0
            while (config.index < chars.size) {
                val position = config.index
                // Steps the shared counter by 31; its parity picks one of two branches.
                val branch = stateB + 31
                stateA = branch % 128
                if (branch % 2 != 0) {
                    plain[position] = decoded[position].toInt().toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-693219838)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.loadClass(88
                                    - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    Color.green(0) + 955) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = type.getMethod(decodeName(b, b1.toInt(), b1.toInt()), Any::class.java, Any::class.java)
                            cache.put(-693219838, method)
                        }
                        (method as Method).invoke(null, config, config)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 55 / 0
                    continue
                }
                // toInt().toChar() keeps only the low 16 bits: 0x10041L becomes the Int 0x10041
                // and then the char 0x0041.
                plain[position] = decoded[position].toInt().toChar()
                // Same cached advance call as in the first loop; this loop also ends only if the
                // call moves config.index on.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val classId = 87 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = CommonConfigBuilder.loadClass(classId,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 955) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = type.getMethod(decodeName(b, b1.toInt(), b1.toInt()), Any::class.java, Any::class.java)
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, config, config)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val text = String(plain)
            // Last counter step of the call: stateA plus 21, stored mod 128 in stateB.
            val last = stateA + 21
            stateB = last % 128
            if (last % 2 == 0) {
                val trap = 72 / 0
                result[0] = text
                return
            }
            // The caller reads the text from result[0].
            result[0] = text
        }

        // Builds a reflective method name from stringData.
        private fun decodeName(base: Byte, shift: Int, count: Int): String {
            val data = stringData
            // The first byte starts at base * 3 + 105, so base 0 gives 105.
            var current = base * 3 + 105
            // The name has count * 3 + 1 bytes, so count 0 gives a single byte.
            val last = count * 3
            // position is incremented before each read, so the first byte read from data is at
            // index 4 - shift * 3.
            var position = 3 - shift * 3
            val bytes = ByteArray(last + 1)
            var i = 0
            // Without data, the starting value is replaced by last - position.
            if (data == null) {
                current = last + -position
            }
            while (true) {
                // toByte keeps the low 8 bits, so a running value of 361 would be stored as 105.
                bytes[i] = current.toByte()
                position++
                if (i == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next data byte; with count 0 the
                // loop returns before reaching this read.
                val b = data!![position]
                i++
                current += -b
            }
        }
    }

}
