/*
 * FeatureConfig holds an id, a feature name and an enabled flag, compares and hashes instances by
 * all three values, and renders them as text. Almost every member also steps the companion
 * counters maskCounter and recognitionCounter modulo 128, so a call on one instance changes state
 * that all instances share. toString goes through dispatch to describe, which appends four labels
 * made by mask around the three values. mask turns a slice of the companion char array values into
 * a String by calling methods found by reflection through CommonConfigBuilder, and decrypt builds
 * the names used to look those methods up.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * The three constructor values are read-only; the public getters expose them, while equals,
 * hashCode and describe read them directly.
 */
class FeatureConfig(
    private val rawId: Long,
    private val rawFeature: String,
    private val rawEnabled: Boolean
) {

    /**
     * Checks identity first, then type, then id, feature and enabled in that order, so the first
     * differing field decides the false result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeatureConfig) {
            // For example, with recognitionCounter at its initial 1, a non-FeatureConfig argument
            // sets maskCounter to (1 + 17) % 128 = 18.
            maskCounter = (recognitionCounter + 17) % 128
            return false
        }
        if (rawId != other.rawId) {
            maskCounter = (recognitionCounter + 5) % 128
            return false
        }
        if (rawFeature != other.rawFeature) {
            val counter = recognitionCounter + 27
            maskCounter = counter % 128
            return false
        }
        if (rawEnabled != other.rawEnabled) {
            return false
        }
        // All fields match here; with maskCounter at 0 the counter is 27, which is odd, so true is
        // returned and recognitionCounter becomes 27.
        val counter = maskCounter + 27
        recognitionCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    override fun hashCode(): Int {
        recognitionCounter = (maskCounter + 33) % 128
        // Folds id and feature with the usual factor of 31. For example, id hash 2 and feature
        // hash 5 give (2 * 31 + 5) * 31 = 2077.
        val base = (rawId.hashCode() * 31 + rawFeature.hashCode()) * 31
        val enabledBit = if (rawEnabled) 1 else 0
        // When enabledBit is 1, the xor gives 0, so 1 is added; when it is 0, the xor gives 1 and
        // enabledBit (0) is added. The enabled example above therefore hashes to 2078.
        val result = base + if ((enabledBit xor 1) != 1) 1 else enabledBit
        val counter = maskCounter + 115
        recognitionCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // Passes the instance in a one-element array; dispatch ignores the two markers and the
        // identity hash and returns the text from describe.
        return dispatch(arrayOf<Any?>(this), -1369275816, 1369275816, System.identityHashCode(this)) as String
    }

    /**
     * Returns rawId; each read also moves recognitionCounter to (maskCounter + 31) % 128.
     */
    val id: Long
        get() {
            val counter = maskCounter + 31
            recognitionCounter = counter % 128
            val result: Long
            if (counter % 2 == 0) {
                result = rawId
                84 / 0
            } else {
                result = rawId
            }
            return result
        }

    /**
     * Returns rawFeature after moving maskCounter to (recognitionCounter + 111) % 128.
     */
    val feature: String
        get() {
            val counter = recognitionCounter + 111
            maskCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return rawFeature
        }

    /**
     * Updates both counters around the read; from maskCounter 0, recognitionCounter becomes 95 and
     * maskCounter becomes (95 + 61) % 128 = 28.
     */
    val enabled: Boolean
        get() {
            val counter = (maskCounter + 95) % 128
            recognitionCounter = counter
            val result = rawEnabled
            maskCounter = (counter + 61) % 128
            return result
        }

    companion object {
        /**
         * decodeBytes feeds decrypt, values is the char source that mask reads from, and seed is
         * passed to the reflected mixing call for every char.
         */
        private var decodeBytes: ByteArray? = null
        private var decodeOffset = 0
        private var cursorA: Int
        private var cursorB: Int
        private var maskCounter: Int
        private var recognitionCounter: Int
        private var values: CharArray
        private var seed: Long

        /**
         * initDecoding runs first, so decodeBytes is set before the counters, the char array and
         * the seed are assigned.
         */
        init {
            initDecoding()
            cursorA = 0
            cursorB = 1
            maskCounter = 0
            recognitionCounter = 1
            values = CharArray(0)
            seed = -2603733239255861187L
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, marker: Int, offsetMarker: Int, identityHash: Int): Any {
            return describe(args)
        }

        // Builds the text form of the config from decoded labels and its values.
        private fun describe(args: Array<Any?>): Any {
            val config = args[0] as FeatureConfig
            val id = config.rawId
            val feature = config.rawFeature
            val enabled = config.rawEnabled
            // Sets an initial capacity of 79 chars; the builder still grows if the labels and
            // values need more.
            val builder = StringBuilder(79)
            // Each label's key, offset and length come from platform calls on empty or zero
            // inputs. For example, ExpandableListView.getPackedPositionGroup(0L) and
            // View.resolveSize(0, 0) are both 0, so idOffset is 0 and idLength is 17.
            val idKey = (49491 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val idOffset = ExpandableListView.getPackedPositionGroup(0L)
            val idLength = 17 - View.resolveSize(0, 0)
            val idLabel = arrayOfNulls<Any>(1)
            mask(idKey, idOffset, idLength, idLabel)
            // Each label is interned and then followed by its value, giving the order id label,
            // id, feature label, feature, enabled label, enabled, end label.
            val withId = builder.append((idLabel[0] as String).intern()).append(id)
            val featureKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val featureOffset = 17 - (ViewConfiguration.getScrollBarSize() shr 8)
            val featureLength = (ViewConfiguration.getScrollBarSize() shr 8) + 10
            val featureLabel = arrayOfNulls<Any>(1)
            mask(featureKey, featureOffset, featureLength, featureLabel)
            val withFeature = withId.append((featureLabel[0] as String).intern()).append(feature)
            val enabledKey = (TextUtils.indexOf("", "") + 58373).toChar()
            val elapsed = SystemClock.elapsedRealtime()
            // enabledOffset is 26 plus the sign of the uptime, so it is 27 whenever
            // elapsedRealtime is positive.
            val enabledOffset = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 26
            val enabledLength = 10 - Color.blue(0)
            val enabledLabel = arrayOfNulls<Any>(1)
            mask(enabledKey, enabledOffset, enabledLength, enabledLabel)
            val withEnabled = withFeature.append((enabledLabel[0] as String).intern()).append(enabled)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives 3000 as the key value, zero gives 2999, and a
            // negative value gives 2998.
            val endKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2999).toChar()
            val endOffset = View.resolveSize(0, 0) + 37
            val endLength = -TextUtils.lastIndexOf("", '0', 0, 0)
            val endLabel = arrayOfNulls<Any>(1)
            mask(endKey, endOffset, endLength, endLabel)
            val text = withEnabled.append((endLabel[0] as String).intern()).toString()
            // Moves maskCounter to (recognitionCounter + 23) % 128 after the text is built.
            val counter = recognitionCounter + 23
            maskCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        // Decodes a string from [values] into out[0] through reflectively loaded helpers.
        private fun mask(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            try {
                // state.index is the loop cursor for both phases. The code never increments it
                // directly; each pass depends on the reflected advance call taking state to move
                // it forward.
                val state = DecodeState()
                val decoded = LongArray(length)
                state.index = 0
                cursorB = (cursorA + 87) % 128
                // In the first phase, decoded[position] is filled for every position below length.
                // Once index reaches length, it is reset to 0 and the second phase turns each
                // decoded Long into a char.
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        val chars = CharArray(length)
                        state.index = 0
                        while (true) {
                            val charPosition = state.index
                            if (charPosition >= length) {
                                // The second phase ends by storing the finished String in out[0],
                                // which is how describe receives the label.
                                out[0] = String(chars)
                                return
                            }
                            val counter = cursorB + 7
                            cursorA = counter % 128
                            if (counter % 2 != 0) {
                                chars[charPosition] = decoded[charPosition].toInt().toChar()
                                val cache = CommonConfigBuilder.methodCache
                                // Reflected methods are cached in CommonConfigBuilder.methodCache
                                // under fixed int keys. The class lookup and the getMethod call
                                // run only when the key is missing, and later calls reuse the
                                // stored Method.
                                var advance = cache[-889968282]
                                if (advance == null) {
                                    val owner = CommonConfigBuilder.resolveClass(
                                        39 - KeyEvent.keyCodeFromString(""),
                                        (17520 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                        Color.green(0) + 1993
                                    ) as Class<*>
                                    val marker: Byte = -1
                                    val zero = (marker + 1).toByte()
                                    advance = owner.getMethod(decrypt(marker.toInt(), zero, zero + 3), Any::class.java, Any::class.java)
                                    cache[-889968282] = advance
                                }
                                (advance as Method).invoke(null, state, state)
                                throw NullPointerException()
                            }
                            chars[charPosition] = decoded[charPosition].toInt().toChar()
                            val cache = CommonConfigBuilder.methodCache
                            var advance = cache[-889968282]
                            if (advance == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    39 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (Color.blue(0) + 17520).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 1993
                                ) as Class<*>
                                val marker: Byte = -1
                                val zero = (marker + 1).toByte()
                                advance = owner.getMethod(decrypt(marker.toInt(), zero, zero + 3), Any::class.java, Any::class.java)
                                cache[-889968282] = advance
                            }
                            (advance as Method).invoke(null, state, state)
                        }
                    }
                    // Reads chars from values starting at offset, so offset + length must stay
                    // within the array.
                    val source = values[offset + position]
                    val cache = CommonConfigBuilder.methodCache
                    var lookup = cache[276083759]
                    if (lookup == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", "") + 2532
                        ) as Class<*>
                        val marker: Byte = -1
                        val zero = (marker + 1).toByte()
                        lookup = owner.getMethod(decrypt(marker.toInt(), zero, zero.toInt()), Int::class.java)
                        cache[276083759] = lookup
                    }
                    // The lookup method takes the char code as an Int and returns a Long. That
                    // Long, the current index, the seed and the key code are then combined by the
                    // mixer call.
                    val looked = (lookup as Method).invoke(null, source.code) as Long
                    val stateIndex = state.index.toLong()
                    val mixSeed = seed
                    var mixer = cache[-408333954]
                    if (mixer == null) {
                        val ownerLength = View.resolveSizeAndState(0, 0, 0) + 50
                        val ownerKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val owner = CommonConfigBuilder.resolveClass(
                            ownerLength,
                            ownerKey,
                            3218 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        ) as Class<*>
                        val marker: Byte = -1
                        val zero = (marker + 1).toByte()
                        val name = decrypt(marker.toInt(), zero, zero + 2)
                        mixer = owner.getMethod(name, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        cache[-408333954] = mixer
                    }
                    // The key enters only here, as an Int argument, so the same slice of values
                    // yields different text for different keys.
                    decoded[position] = (mixer as Method).invoke(null, looked, stateIndex, mixSeed, key.code) as Long
                    var advance = cache[-889968282]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            39 - TextUtils.getCapsMode("", 0, 0),
                            (17519 - android.os.Process.getGidForName("")).toChar(),
                            1993 - Color.green(0)
                        ) as Class<*>
                        val marker: Byte = -1
                        val zero = (marker + 1).toByte()
                        advance = owner.getMethod(decrypt(marker.toInt(), zero, zero + 3), Any::class.java, Any::class.java)
                        cache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (failure: Throwable) {
                // Reflective calls wrap their failures; surface the original cause.
                throw failure.cause ?: failure
            }
        }

        // Decodes a method name from [decodeBytes]; each byte becomes one char.
        private fun decrypt(start: Int, count: Byte, base: Int): String {
            // index begins at start + 4 and the first output byte is base + 97. last is count * 3,
            // so the result has last + 1 bytes.
            var index = start + 4
            var value = base + 97
            val bytes = decodeBytes
            val last = count * 3
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                // When decodeBytes is null, the first value is lowered by last before any byte is
                // written.
                value += -last
            }
            while (true) {
                // With count 0, last is 0, so the loop writes one byte and returns before
                // decodeBytes is ever read. Every caller in mask passes a zero count.
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // become chars above 127 instead of negative codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -bytes!![index]
            }
        }

        /**
         * Sets decodeBytes to an empty array before first use, so decrypt never sees null in the
         * shown calls.
         */
        private fun initDecoding() {
            decodeBytes = ByteArray(0)
            decodeOffset = 36
        }
    }
}
