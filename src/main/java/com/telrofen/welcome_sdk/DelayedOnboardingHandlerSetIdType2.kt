/*
 * Turns a Throwable into a Timber error log. The message is built by running an int-packed
 * ciphertext through a 16-round Feistel routine in decryptToString. The init block must fill
 * keyBytes and data before any call, because decryptName reads keyBytes and decryptToString reads
 * data. The key-word transform, round function and position step are found by reflection through
 * CommonConfigBuilder.resolveClass, using names from decryptName. They are stored in
 * CommonConfigBuilder.methodCache under fixed integer keys, so each is resolved only once. The
 * counters live in a singleton, so every caller shares them, and each call rewrites them.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extending Lambda and implementing Function1<Throwable, Unit> lets this object be passed wherever
 * a (Throwable) -> Unit callback is expected.
 */
internal object DelayedOnboardingHandlerSetIdType2 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    private var keyBytes: ByteArray? = null
    private var keySeed = 0
    private var data: IntArray? = null

    // Control-flow counters
    private var innerCounter = 0
    private var innerSeed = 0
    private var outerCounter = 0
    private var outerSeed = 0

    init {
        initKeyBytes()
        innerCounter = 0
        innerSeed = 1
        outerCounter = 0
        outerSeed = 1
        initKey()
        // With outerSeed at 1 this stores 78, and invoke starts from that value on its first call.
        outerCounter = (outerSeed + 77) % 128
    }

    private fun initKey() {
        data = intArrayOf()
    }

    // Decrypts words packed as pairs of chars with a 16-round Feistel network
    private fun decryptToString(input: IntArray, length: Int, out: Array<Any?>) {
        // Each int in input packs two 16-bit chars, and each pass reads two ints as one 64-bit
        // block of two 32-bit halves. Result holds two chars per input int, so length must not
        // exceed input.size * 2 or the String constructor throws.
        val state = CipherBlockState()
        val block = CharArray(4)
        val result = CharArray(input.size * 2)

        var baseKey = data
        if (baseKey != null) {
            val branch = innerSeed + 9
            innerCounter = branch % 128
            val size = baseKey.size
            val combined = IntArray(size)
            // innerSeed is only set in init, to 1, so branch is 10 and idx starts at 0, which
            // means every key word is mapped.
            var idx = if (branch % 2 != 0) 1 else 0
            while (idx < size) {
                combined[idx] = try {
                    val cache = CommonConfigBuilder.methodCache
                    // The first call resolves the class and method and stores them under this key,
                    // and later calls and the loop below reuse the cached Method.
                    var method = cache[-676345893]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            51 - TextUtils.indexOf("", ""),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 747
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = cls.getMethod(decryptName(b1, b2.toShort(), b2.toShort()), Int::class.java)
                        cache[-676345893] = method
                    }
                    (method as Method).invoke(null, baseKey[idx]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure in InvocationTargetException, so rethrowing
                    // its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                idx++
            }
            baseKey = combined
        }

        // size comes from the first mapped copy, while roundKey is filled from a second copy that
        // is mapped the same way from the same data.
        val size = baseKey!!.size
        val roundKey = IntArray(size)
        var sourceKey = data
        if (sourceKey != null) {
            val mapped = IntArray(sourceKey.size)
            for (i2 in sourceKey.indices) {
                mapped[i2] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-676345893]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 51,
                            View.MeasureSpec.getSize(0).toChar(),
                            KeyEvent.keyCodeFromString("") + 746
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = cls.getMethod(decryptName(b1, b2.toShort(), b2.toShort()), Int::class.java)
                        cache[-676345893] = method
                    }
                    (method as Method).invoke(null, sourceKey[i2]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            innerCounter = (innerSeed + 53) % 128
            sourceKey = mapped
        }
        System.arraycopy(sourceKey, 0, roundKey, 0, size)

        state.position = 0
        // state.position changes only through the reflected calls that receive state, so the loop
        // ends only if one of them moves it forward.
        while (state.position < input.size) {
            var position = state.position
            val word = input[position]
            // The high 16 bits become block[0] and the low 16 bits become block[1]. For example,
            // word 0x00410042 gives 0x0041 and 0x0042.
            block[0] = (word shr 16).toChar()
            block[1] = word.toChar()
            block[2] = (input[position + 1] shr 16).toChar()
            position++
            block[3] = input[position].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code

            // The rounds read roundKey[0..15] and the final step reads [16] and [17], so roundKey
            // must hold at least 18 entries.
            CipherBlockState.permuteKey(roundKey)
            for (round in 0 until 16) {
                // Each round XORs the left half with the round key, feeds it through mixWord and
                // the reflected function, then swaps halves.
                state.left = state.left xor roundKey[round]
                val mixed = CipherBlockState.mixWord(state.left)
                val next = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1309309778]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            51 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 746
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 + 3).toByte()
                        method = cls.getMethod(
                            decryptName(b1, b2.toShort(), (b2 - 3).toShort()),
                            Any::class.java, Int::class.java, Any::class.java, Any::class.java
                        )
                        cache[-1309309778] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }

            // This undoes the last round's swap, then whitens each half with roundKey[16] and
            // roundKey[17].
            val oldLeft = state.left
            val newLeft = state.right
            state.left = newLeft
            state.right = oldLeft
            val right = oldLeft xor roundKey[16]
            state.right = right
            val left = newLeft xor roundKey[17]
            state.left = left

            // ushr keeps the sign bit from spreading into the high char.
            block[0] = (left ushr 16).toChar()
            block[1] = left.toChar()
            block[2] = (right ushr 16).toChar()
            block[3] = right.toChar()

            CipherBlockState.permuteKey(roundKey)

            // Output goes at twice the int position. If a block advances position by two, the
            // block at position 2 fills result[4..7].
            val outIdx = state.position
            result[outIdx * 2] = block[0]
            result[outIdx * 2 + 1] = block[1]
            result[outIdx * 2 + 2] = block[2]
            result[outIdx * 2 + 3] = block[3]

            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1770567972]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        50 - TextUtils.getOffsetAfter("", 0),
                        View.MeasureSpec.getMode(0).toChar(),
                        3216 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 + 2).toByte()
                    method = cls.getMethod(
                        decryptName(b1, b2.toShort(), (b2 - 2).toShort()),
                        Any::class.java, Any::class.java
                    )
                    cache[-1770567972] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Length trims the char buffer to the message size.
        val text = String(result, 0, length)
        val branch = innerSeed + 111
        innerCounter = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = text
    }

    private fun reportError(e: Throwable) {
        outerCounter = (outerSeed + 79) % 128
        val input = intArrayOf()
        // For any pressed-state duration under 65536 ms the shift gives 0, so length is 40.
        val length = 40 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val out = arrayOfNulls<Any?>(1)
        decryptToString(input, length, out)
        // The decrypted text is interned and logged together with the original Throwable.
        Timber.e(e, (out[0] as String).intern())
        val branch = outerSeed + 51
        outerCounter = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * On the first call outerCounter is 78, so branch is 119 and outerSeed becomes 119.
     * reportError then sets outerCounter to 70 and then to 42.
     */
    override fun invoke(p1: Throwable) {
        val branch = outerCounter + 41
        outerSeed = branch % 128
        val parity = branch % 2
        reportError(p1)
        if (parity == 0) {
            val zero = 0
            38 / zero
        }
    }

    // Builds a reflective method name from the key bytes
    private fun decryptName(b1: Byte, s: Short, s1: Short): String {
        var value = 68 - s
        var index = s1 * 3 + 4
        val bytes = keyBytes
        val scaled = b1 * 3
        val str = ByteArray(1 - scaled)
        val last = 0 - scaled
        var pos = 0
        // When keyBytes is null, the read index moves by one and value is offset by last, which is
        // 0 when b1 = 0.
        if (bytes == null) {
            index++
            value = last + value
        }
        while (true) {
            str[pos] = value.toByte()
            if (pos == last) {
                return String(str, Charsets.ISO_8859_1)
            }
            pos++
            val delta = bytes!![index]
            index++
            value += delta
        }
    }

    /**
     * This runs first in init so that keyBytes is set before any name is built.
     */
    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySeed = 39
    }
}
