/*
 * ModuleTypeEntity wraps one name string and gives it value semantics: equality and hash code
 * follow that string, and toString places it between two text fragments that are decoded at run
 * time. The decoding lives in the companion object. decryptInto first maps each key int through a
 * static helper found by reflection. It then reads the input two ints at a time, runs each pair
 * through sixteen rounds with state held in a Mixer, and writes four chars per pair. Reflected
 * methods are looked up once and kept in CommonConfigBuilder.methodCache; decodeString builds
 * their names from keyBytes. The companion's counters and rotators are shared mutable state that
 * most members step modulo 128 as they run.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.Mixer

import java.lang.reflect.Method

/**
 * rawName is the only data; name, equals, hashCode and toString all read it, and nothing changes
 * it after construction.
 */
class ModuleTypeEntity(private val rawName: String) {
    val name: String
        get() {
            // The getter returns rawName unchanged; counterB is set to (counterA + 33) % 128, so
            // counterA 0 gives 33, and this has no effect on the returned value.
            val i = counterA
            val value = rawName
            counterB = (i + 33) % 128
            return value
        }

    override fun equals(other: Any?): Boolean {
        var i = (counterA + 115) % 128
        counterB = i
        // The identity check comes first, so an object compared with itself returns true before
        // rawName is read.
        if (this === other) {
            return true
        }
        // Any other type, including null, returns false, since an `is` check is false for null.
        if (other !is ModuleTypeEntity) {
            i += 81
            counterA = i % 128
            return false
        }
        val entity = other
        // Two entities are equal exactly when their rawName strings match by content, because
        // Kotlin's != on strings calls equals.
        if (rawName != entity.rawName) {
            val i1 = counterA + 13
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = counterA + 63
        counterB = i % 128
        if (i % 2 == 0) {
            rawName.hashCode()
            throw NullPointerException()
        }
        // The hash comes straight from rawName.hashCode(), so entities that equals treats as equal
        // share a hash.
        val hashCode = rawName.hashCode()
        counterB = (counterA + 29) % 128
        return hashCode
    }

    override fun toString(): String {
        // The result is prefix + rawName + suffix; 39 is only the builder's starting capacity,
        // which grows as needed.
        val builder = StringBuilder(39)
        val data = intArrayOf()
        val i = 22 - KeyEvent.keyCodeFromString("")
        val os = arrayOfNulls<Any>(1)
        // decryptInto puts its result in os[0], and the String cast depends on that slot being
        // filled; intern() returns the canonical copy of the decoded text.
        decryptInto(data, i, os)
        val builder1 = builder.append((os[0] as String).intern()).append(rawName)
        val is1 = intArrayOf(-344595386, 1616038343)
        val i1 = (ViewConfiguration.getScrollBarSize() shr 8) + 1
        val os1 = arrayOfNulls<Any>(1)
        // Two ints form one block that yields four chars, and the length argument sets how many of
        // them are kept.
        decryptInto(is1, i1, os1)
        val s = builder1.append((os1[0] as String).intern()).toString()
        val i2 = counterA + 55
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        /**
         * keyBytes supplies the per-step increments that decodeString adds when it builds a name
         * longer than one char.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        /**
         * rotatorA and rotatorB are stepped modulo 128 inside decryptInto's loops; their values
         * never reach the decoded text.
         */
        private var rotatorA = 0
        private var rotatorB = 0
        /**
         * counterA and counterB are stepped by the instance members on every call.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * keyInts is the raw key schedule; decryptInto transforms it before each use and never
         * writes back to it.
         */
        private var keyInts: IntArray

        // Decodes packed int data into a string of outLength chars, using helpers
        // resolved by reflection and cached in CommonConfigBuilder.methodCache.
        private fun decryptInto(input: IntArray, outLength: Int, output: Array<Any?>) {
            try {
                // The Mixer carries index, left and right, and it is passed as an argument to the
                // reflective helpers so they can read or change it.
                val state = Mixer()
                val cs = CharArray(4)
                // The output buffer holds two chars per input int, so a two-int input gives four
                // chars.
                val cs1 = CharArray(input.size * 2)
                var keys: IntArray? = keyInts
                var e: Throwable? = null
                // The do-while(false) gives failures one exit: any caught throwable breaks out to
                // the rethrow after the block, while success returns from inside.
                l1@ do {
                    if (keys != null) {
                        val len = keys.size
                        val out = IntArray(len)
                        // Each key int is replaced by the result of a static Int-to-Int method,
                        // invoked with a null receiver.
                        for (i1 in 0 until len) {
                            val i2 = keys[i1]
                            try {
                                val os1 = arrayOf<Any?>(i2)
                                val methodCache = CommonConfigBuilder.methodCache
                                val l = -676345893
                                var o = methodCache[l]
                                // A cache miss means the class and method are resolved once and
                                // stored under the same key, so later calls reuse the Method.
                                if (o == null) {
                                    val i3 = 50 - Process.getGidForName("")
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val c = CommonConfigBuilder.resolveClass(
                                        i3,
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                        746 - Drawable.resolveOpacity(0, 0)
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 3).toByte()
                                    o = c.getMethod(
                                        decodeString(b.toShort(), b1.toInt(), (b1 - 3).toByte().toInt()),
                                        Int::class.javaPrimitiveType
                                    )
                                    methodCache[l] = o
                                }
                                out[i1] = (o as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                // A failing invocation records the throwable and leaves the whole
                                // block so it can be rethrown below.
                                e = e1
                                break@l1
                            }
                        }
                        keys = out
                    }
                    val len = keys!!.size
                    val out = IntArray(len)
                    // This second pass starts again from keyInts rather than from keys, and maps
                    // each element through the same cached method.
                    var src: IntArray? = keyInts
                    if (src != null) {
                        rotatorA = (rotatorB + 59) % 128
                        val length1 = src.size
                        val dst = IntArray(length1)
                        var i1 = 0
                        while (i1 < length1) {
                            val i2 = rotatorA + 103
                            rotatorB = i2 % 128
                            if (i2 % 2 == 0) {
                                val i3 = src[i1]
                                try {
                                    val os1 = arrayOf<Any?>(i3)
                                    val methodCache = CommonConfigBuilder.methodCache
                                    val l = -676345893
                                    var o = methodCache[l]
                                    if (o == null) {
                                        val c = CommonConfigBuilder.resolveClass(
                                            TextUtils.lastIndexOf("", '0') + 52,
                                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                            746 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                        ) as Class<*>
                                        val b: Byte = 0
                                        val b1 = (b + 3).toByte()
                                        o = c.getMethod(
                                            decodeString(b.toShort(), b1.toInt(), (b1 - 3).toByte().toInt()),
                                            Int::class.javaPrimitiveType
                                        )
                                        methodCache[l] = o
                                    }
                                    dst[i1] = (o as Method).invoke(null, *os1) as Int
                                    continue
                                } catch (e1: Throwable) {
                                    e = e1
                                    break@l1
                                }
                            }
                            val i3 = src[i1]
                            try {
                                val os1 = arrayOf<Any?>(i3)
                                val methodCache = CommonConfigBuilder.methodCache
                                val l = -676345893
                                var o = methodCache[l]
                                if (o == null) {
                                    val c = CommonConfigBuilder.resolveClass(
                                        99 - AndroidCharacter.getMirror('0').code,
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                        746 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 3).toByte()
                                    o = c.getMethod(
                                        decodeString(b.toShort(), b1.toInt(), (b1 - 3).toByte().toInt()),
                                        Int::class.javaPrimitiveType
                                    )
                                    methodCache[l] = o
                                }
                                dst[i1] = (o as Method).invoke(null, *os1) as Int
                                i1++
                            } catch (e1: Throwable) {
                                e = e1
                                break@l1
                            }
                        }
                        src = dst
                    }
                    // Only len values are copied, with len taken from keys, so both passes must
                    // produce arrays of the same length.
                    System.arraycopy(src!!, 0, out, 0, len)
                    // Blocks are read from the start of input; each one uses input[index] and
                    // input[index + 1], so the input length should be even.
                    state.index = 0
                    rotatorB = (rotatorA + 51) % 128
                    l3@ while (true) {
                        // Each int is split into its high and low 16 bits, giving two chars; for
                        // example 0x00010002 gives char codes 1 and 2. left and right rebuild the
                        // two ints from those chars.
                        var index = state.index
                        // Within this method state.index is only set to 0; the local index++ does
                        // not change it, and only the reflective call at the end of each block
                        // receives state.
                        if (index < input.size) {
                            rotatorA = (rotatorB + 53) % 128
                            val i1 = input[index]
                            val c = (i1 shr 16).toChar()
                            cs[0] = c
                            val c1 = i1.toChar()
                            cs[1] = c1
                            val c2 = (input[index + 1] shr 16).toChar()
                            cs[2] = c2
                            index++
                            val c3 = input[index].toChar()
                            cs[3] = c3
                            state.left = (c.code shl 16) + c1.code
                            state.right = (c2.code shl 16) + c3.code
                            // The round keys in out go through Mixer.mix before and after each
                            // block.
                            Mixer.mix(out)
                            // Sixteen rounds: left is XORed with out[i2] and passed through
                            // mixValue and a four-argument helper; then left takes the old right
                            // and right takes the helper's result. These rounds use out[0] to
                            // out[15], and out[16] and out[17] are used afterwards, so out needs
                            // at least 18 entries.
                            for (i2 in 0 until 16) {
                                rotatorB = (rotatorA + 71) % 128
                                state.left = state.left xor out[i2]
                                val mixed = Mixer.mixValue(state.left)
                                val intValue: Int
                                try {
                                    val os1 = arrayOfNulls<Any>(4)
                                    os1[3] = state
                                    os1[2] = state
                                    os1[1] = mixed
                                    os1[0] = state
                                    val methodCache = CommonConfigBuilder.methodCache
                                    val l = -1309309778
                                    var o = methodCache[l]
                                    if (o == null) {
                                        val c4 = CommonConfigBuilder.resolveClass(
                                            KeyEvent.keyCodeFromString("") + 51,
                                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                            View.MeasureSpec.getMode(0) + 746
                                        ) as Class<*>
                                        val b: Byte = 0
                                        val b1 = b
                                        o = c4.getMethod(
                                            decodeString(b.toShort(), b1.toInt(), b1.toInt()),
                                            Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java
                                        )
                                        methodCache[l] = o
                                    }
                                    intValue = (o as Method).invoke(null, *os1) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    break@l3
                                }
                                state.left = state.right
                                state.right = intValue
                            }
                            // After the rounds the halves are swapped and XORed with out[16] and
                            // out[17]; the high and low 16 bits of left and right become the four
                            // output chars.
                            val i2 = state.left
                            val i3 = state.right.also { state.left = it }
                            state.right = i2
                            val i4 = i2 xor out[16]
                            state.right = i4
                            val i5 = i3 xor out[17]
                            state.left = i5
                            cs[0] = (i5 ushr 16).toChar()
                            cs[1] = i5.toChar()
                            cs[2] = (i4 ushr 16).toChar()
                            cs[3] = i4.toChar()
                            Mixer.mix(out)
                            val index1 = state.index
                            // Each block fills four slots starting at index1 * 2, which matches
                            // the buffer size when index moves on by two per block.
                            cs1[index1 * 2] = cs[0]
                            cs1[index1 * 2 + 1] = cs[1]
                            cs1[index1 * 2 + 2] = cs[2]
                            cs1[index1 * 2 + 3] = cs[3]
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = state
                                os1[0] = state
                                val methodCache = CommonConfigBuilder.methodCache
                                val l = -1770567972
                                var o = methodCache[l]
                                if (o == null) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val c4 = CommonConfigBuilder.resolveClass(
                                        49 + (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                        TextUtils.getTrimmedLength("").toChar(),
                                        MotionEvent.axisFromString("") + 3218
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    o = c4.getMethod(
                                        decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                        Any::class.java, Any::class.java
                                    )
                                    methodCache[l] = o
                                }
                                (o as Method).invoke(null, *os1)
                                continue
                            } catch (e1: Throwable) {
                                e = e1
                                break
                            }
                        }
                        // Only the first outLength chars are kept, so the padding in the last
                        // block can be dropped; outLength must not exceed the buffer size.
                        output[0] = String(cs1, 0, outLength)
                        return
                    }
                } while (false)
                // Unwrap reflective invocation failures to their cause
                val cause = e!!.cause
                if (cause != null) {
                    throw cause
                }
                throw e!!
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        // Builds a method name from keyBytes, one byte per step
        private fun decodeString(s: Short, i: Int, i1: Int): String {
            // The name has 1 - 3*s chars: s = 0 gives one char with code i + 65 and never reads
            // keyBytes, and s = -1 gives four chars. A positive s makes the array size negative.
            // i2 is the starting offset into keyBytes, and it is one higher when keyBytes is null.
            var i2 = 4 - i1 * 2
            var i3 = i + 65
            val bs = keyBytes
            val i4 = s * 3
            val bs1 = ByteArray(1 - i4)
            val i5 = 0 - i4
            var i6: Int
            if (bs == null) {
                i6 = 0
                i3 += i5
                i2++
            } else {
                i6 = 0
            }
            while (true) {
                // Each later byte is the previous one plus the next keyBytes entry, and ISO-8859-1
                // turns each byte into exactly one char.
                bs1[i6] = i3.toByte()
                if (i6 == i5) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i6++
                i3 += bs!![i2]
                i2++
            }
        }

        /**
         * initBytes runs first so keyBytes is set before any name is built; then the rotators and
         * counters get their starting values and keyInts becomes an empty array.
         */
        init {
            initBytes()
            rotatorA = 0
            rotatorB = 1
            counterA = 0
            counterB = 1
            keyInts = intArrayOf()
        }

        /**
         * keyBytes becomes an empty array and keySeed becomes 53.
         */
        private fun initBytes() {
            keyBytes = byteArrayOf()
            keySeed = 53
        }
    }
}
