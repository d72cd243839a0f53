/*
 * Pairs a session config entity with a delayed onboarding entity, exposing the config and giving
 * the pair value equality, a combined hash and a text form. The config getter, hashCode, toString
 * and the mismatched-type branch of equals all rewrite two counters in the companion object, so
 * their values depend on every earlier call across all instances. toString builds its text from
 * three pieces produced by decodeString, which runs each pair of chars through 16 rounds using
 * methods looked up by reflection and cached in CommonConfigBuilder.reflectionCache. The companion
 * init must run before decodeString or buildString, since it sets the key chars, the byte array
 * and the counters they read.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import java.lang.reflect.Method

/**
 * Holds both entities privately; only the config has a public accessor.
 */
class SessionConfigAndDelayedOnboarding(

    private val sessionConfigEntity: SessionConfigEntity,

    private val delayedOnboarding: DelayedOnboardingEntity,
) {

    /**
     * Always returns sessionConfigEntity unchanged; the counter writes never affect the result.
     * After init (maskState 93, recognitionState 0), a first call sets recognitionState to (93 +
     * 59) % 128 = 24, then maskState to (24 + 43) % 128 = 67.
     */
    val sessionConfig: SessionConfigEntity
        get() {
            recognitionState = (maskState + 59) % 128
            val entity = sessionConfigEntity
            maskState = (recognitionState + 43) % 128
            return entity
        }

    override fun equals(other: Any?): Boolean {
        // Identity shortcut, taken before any counter is touched.
        if (this === other) return true

        // The second write overwrites the first, so maskState ends as (recognitionState + 125) %
        // 128.
        if (other !is SessionConfigAndDelayedOnboarding) {
            val current = recognitionState
            maskState = (current + 1) % 128
            maskState = (current + 125) % 128
            return false
        }

        // Both entities must match by their own equals; the order of the two checks does not
        // change the result.
        if (sessionConfigEntity != other.sessionConfigEntity) return false
        if (delayedOnboarding != other.delayedOnboarding) return false

        return true
    }

    /**
     * Combines the two entity hashes the same way a data class would, so equal pairs hash equally.
     */
    override fun hashCode(): Int {
        // The hash itself is independent of both counters; they only decide the branch below.
        maskState = (recognitionState + 109) % 128
        var result = sessionConfigEntity.hashCode()
        result = 31 * result + delayedOnboarding.hashCode()
        val next = maskState + 121
        recognitionState = next % 128
        // The result is returned only when maskState + 121 is even; after init maskState becomes
        // 109, 109 + 121 = 230 is even and recognitionState becomes 102.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val entity = sessionConfigEntity
        val onboarding = delayedOnboarding
        val builder = StringBuilder(101)
        // Each piece length is derived from the sign of a platform value: 48 plus the sign of the
        // degrees value, which is 0.0 for an input of 0, giving 48.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48
        val firstPart = arrayOfNulls<Any>(1)
        decodeString("", firstLength, firstPart)
        // Appends the first decoded piece, then the config entity's own toString.
        val withConfig = builder.append((firstPart[0] as String).intern()).append(entity)
        val packed = ExpandableListView.getPackedPositionForGroup(0)
        // Second length is 20 minus the sign of the packed position.
        val secondLength = 20 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
        val secondPart = arrayOfNulls<Any>(1)
        decodeString("", secondLength, secondPart)
        val withOnboarding = withConfig.append((secondPart[0] as String).intern()).append(onboarding)
        val friction = ViewConfiguration.getScrollFriction()
        // Third length is the sign of the scroll friction: 1, 0 or -1.
        val thirdLength = if (friction > 0f) 1 else if (friction == 0f) 0 else -1
        val thirdPart = arrayOfNulls<Any>(1)
        decodeString("", thirdLength, thirdPart)
        val text = withOnboarding.append((thirdPart[0] as String).intern()).toString()
        // The text is returned only when recognitionState + 61 is odd.
        val next = recognitionState + 61
        maskState = next % 128
        if (next % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 3 / 0
        }
        return text
    }

    companion object {
        /**
         * Byte source read by buildString when it builds more than one byte.
         */
        private var encodedBytes: ByteArray? = null
        private var byteSeed: Int = 0
        /**
         * Key chars fed into the rounds of decodeString; charA and charC are passed to the
         * reflective calls, charB and charD are mixed into k1 and k3.
         */
        private var charA: Char = '\u0000'
        private var charB: Char = '\u0000'
        private var charC: Char = '\u0000'
        private var charD: Char = '\u0000'
        /**
         * Counters read and advanced by decodeString.
         */
        private var stateIndex = 0
        private var stateCounter = 0
        /**
         * Counters read and advanced by the instance methods.
         */
        private var recognitionState: Int = 0
        private var maskState: Int = 0

        /**
         * Order matters: the byte array and counters are set before the key chars, and maskState
         * is then set to (0 + 93) % 128 = 93.
         */
        init {
            initEncodedBytes()
            stateIndex = 0
            stateCounter = 1
            recognitionState = 0
            maskState = 1
            initChars()
            maskState = (recognitionState + 93) % 128
        }

        /**
         * Sets encodedBytes to an empty array, so buildString can only succeed when it needs a
         * single byte.
         */
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            byteSeed = 132
        }

        private fun initChars() {
            charD = '\u0941'
            charC = '\u6b49'
            charB = '\ucb67'
            charA = '\u1d51'
        }

        // Decodes an obfuscated string two chars at a time; each pair goes through 16 rounds
        // whose round functions are looked up reflectively and cached.
        private fun decodeString(s: String?, byteLength: Int, out: Array<Any?>) {
            // With stateCounter 1 after init, entry is 96, which is even, so decoding goes on and
            // stateIndex becomes 96.
            val entry = stateCounter + 95
            stateIndex = entry % 128
            val current = stateIndex
            if (entry % 2 != 0) {
                throw NullPointerException()
            }

            val input: CharArray?
            if (s != null) {
                // stateCounter only moves when s is non-null.
                stateCounter = (current + 3) % 128
                input = s.toCharArray()
            } else {
                input = null
            }
            val i = IndexHolder()
            // A null s fails here on input!!, so callers must pass a string.
            val outChars = CharArray(input!!.size)
            i.index = 0
            val pair = CharArray(2)

            // Each pass consumes two chars, so the input must have even length; the else branch
            // reads index + 1. i.index is not changed in the loop body, only by the reflective
            // call at the end.
            while (i.index < input.size) {
                var index = i.index
                val step = stateCounter + 67
                stateIndex = step % 128
                // Each pair restarts sum at 58224; it drops by 40503 after every round.
                var sum = 58224
                if (step % 2 != 0) {
                    pair[1] = input[index]
                    @Suppress("DIVISION_BY_ZERO")
                    pair[1] = input[index / 0]
                } else {
                    pair[0] = input[index]
                    index++
                    pair[1] = input[index]
                }

                // Each round first replaces pair[1] using pair[0], then replaces pair[0] using the
                // new pair[1], so the two halves alternate.
                repeat(16) {
                    val lo = pair[1]
                    val hi = pair[0]
                    // k1 mixes hi with sum and with hi shifted left by 4 plus a 16-bit key taken
                    // from charB; k2 is hi shifted right by 5.
                    val k1 = (hi.code + sum) xor
                            ((hi.code shl 4) + (charB.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                    val k2 = hi.code ushr 5

                    val first = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = charA.code
                        args[2] = k2
                        args[1] = k1
                        args[0] = lo.code
                        // The method is cached under one key, so the class and name are resolved
                        // once per process; both call sites share that key, and whichever runs
                        // first fills it.
                        val cache = CommonConfigBuilder.reflectionCache
                        var m = cache[450110991]
                        if (m == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 38,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 26629).toChar(),
                                3085 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val b = (-1).toByte()
                            val b1 = (b + 1).toByte()
                            // The method name comes from buildString with these byte arguments.
                            val name = buildString(b, b1.toShort(), b1.toShort())
                            val intType = Int::class.javaPrimitiveType
                            m = cipherClass.getMethod(name, intType, intType, intType, intType)
                            cache[450110991] = m
                        }
                        (m as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the callee's exception, so its cause is rethrown
                        // to surface the real error.
                        throw e.cause ?: e
                    }

                    pair[1] = first
                    val low = pair[0]
                    // Same mixing as k1, but keyed by charD and built from the freshly computed
                    // half.
                    val k3 = (first.code + sum) xor
                            ((first.code shl 4) + (charD.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                    val k4 = first.code ushr 5

                    val second = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = charC.code
                        args[2] = k4
                        args[1] = k3
                        args[0] = low.code
                        val cache = CommonConfigBuilder.reflectionCache
                        var m = cache[450110991]
                        if (m == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                (26629 - Color.argb(0, 0, 0, 0)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3085
                            ) as Class<*>
                            val b = (-1).toByte()
                            val b1 = (b + 1).toByte()
                            val name = buildString(b, b1.toShort(), b1.toShort())
                            val intType = Int::class.javaPrimitiveType
                            m = cipherClass.getMethod(name, intType, intType, intType, intType)
                            cache[450110991] = m
                        }
                        (m as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    pair[0] = second
                    sum -= 40503
                }

                // i.index still points at the start of this pair, because it is advanced only
                // after the write.
                val position = i.index
                outChars[position] = pair[0]
                outChars[position + 1] = pair[1]

                // Advances the index holder to the next pair.
                try {
                    val cache = CommonConfigBuilder.reflectionCache
                    // This method is cached under its own key; without it the loop condition would
                    // never change and the loop would not end.
                    var advance = cache[2107310261]
                    if (advance == null) {
                        val scroll = ViewConfiguration.getScrollFriction()
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            Drawable.resolveOpacity(0, 0) + 37,
                            ((if (scroll > 0f) 1 else if (scroll == 0f) 0 else -1) + 26628).toChar(),
                            3084 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (-b).toByte()
                        advance = cipherClass.getMethod(
                            buildString(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[2107310261] = advance
                    }
                    (advance as Method).invoke(null, i, i)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // byteLength must not exceed outChars.size, or the String constructor throws
            // IndexOutOfBoundsException.
            out[0] = String(outChars, 0, byteLength)
        }

        /**
         * Builds len = k * 3 + 1 bytes: the first is j * 6 + 108, and each later byte adds
         * encodedBytes[position] after position steps from i + 4. With k = 0, len is 1, and the
         * loop returns after one byte without reading encodedBytes.
         */
        private fun buildString(i: Byte, j: Short, k: Short): String {
            var value = j * 6 + 108
            val len = k * 3 + 1
            var position = i + 4
            val bytes = encodedBytes
            val result = ByteArray(len)
            var o = 0
            // A null array replaces the start value with position + len.
            if (bytes == null) {
                value = position + len
            }
            while (true) {
                val next = o + 1
                // Only the low 8 bits of value are kept for each byte.
                result[o] = value.toByte()
                if (next == len) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                val delta = bytes!![position]
                o = next
                value += delta
            }
        }
    }
}
