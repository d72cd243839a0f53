/*
 * Turns a Throwable into a Timber error log, after decrypting the message with a 16-round
 * TEA-style cipher over pairs of chars. The key is four char fields set once in init. Two of them
 * enter the shift-and-add mix inline, and the other two go to a reflected helper. That helper
 * computes each new half. A second reflected call advances state.position. Both come from
 * CommonConfigBuilder.methodCache. The parity of the rotating counters decides which message
 * length and which Timber overload reportError uses.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object DelayedOnboardingHandlerSetModules3 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    private var keyBytes: ByteArray? = null
    private var keySeed = 0
    /**
     * initChars sets these four key chars once. charA and charC are mixed in inline, and charB and
     * charD are passed to the reflected half-update.
     */
    private var charD: Char = '\u0000'
    private var charC: Char = '\u0000'
    private var charB: Char = '\u0000'
    private var charA: Char = '\u0000'

    // Control-flow counters
    private var rotateStateA = 0
    private var rotateStateB = 0
    private var stateIndex = 0
    private var stateSeed = 0

    /**
     * initKeyBytes runs before initChars. With stateSeed at 1, stateIndex becomes 80, which is
     * even, so init finishes normally.
     */
    init {
        initKeyBytes()
        rotateStateA = 0
        rotateStateB = 1
        stateIndex = 0
        stateSeed = 1
        initChars()
        val i = stateSeed + 79
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initChars() {
        charA = '\uce09'
        charB = '\ud097'
        charC = '\uc5b5'
        charD = '\u717b'
    }

    // Decrypts pairs of chars with 16 rounds of a TEA-like cipher
    private fun decryptString(s: String?, length: Int, out: Array<Any?>) {
        // A null s leaves chars null, and the chars!! below then throws NullPointerException.
        val chars: CharArray?
        if (s != null) {
            chars = s.toCharArray()
            rotateStateB = (rotateStateA + 47) % 128
        } else {
            chars = null
        }

        val state = CipherPairState()
        // Output has the same length as the input. Each pass reads chars[start + 1], so the input
        // length must be even.
        val output = CharArray(chars!!.size)
        state.position = 0
        val pair = CharArray(2)

        // state.position is changed only by the reflected call at the end of each pass, so that
        // call must advance it for the loop to end.
        while (state.position < chars.size) {
            val start = state.position
            pair[0] = chars[start]
            pair[1] = chars[start + 1]
            rotateStateA = (rotateStateB + 125) % 128

            // sum drops by 40503 each round, so it goes from 58224 to 17721 and then to -22782.
            // Int arithmetic lets it go negative.
            var sum = 58224
            for (round in 0 until 16) {
                val right = pair[1]
                val left = pair[0]
                // toInt() and toChar() keep only the low 16 bits of the XOR, so only the
                // constant's low 16 bits affect the key char.
                val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + (charC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val keyD = charD
                val newRight = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Both half-updates share this cache key and parameter list, so whichever runs
                    // first resolves the method and the other reuses it.
                    var method = cache[450110991]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            37 - Color.blue(0),
                            (26629 - View.combineMeasuredStates(0, 0)).toChar(),
                            3085 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 - 1).toByte()
                        val name = decryptName(b1, b2.toShort(), (b2 + 1).toShort())
                        method = cls.getMethod(name, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException from Method.invoke so callers see
                    // the helper's own exception.
                    throw e.cause ?: e
                }
                pair[1] = newRight

                val currentLeft = pair[0]
                val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (charA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val keyB = charB
                val newLeft = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "", 0) + 37,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26629).toChar(),
                            3084 - android.os.Process.getGidForName("")
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 - 1).toByte()
                        val name = decryptName(b1, b2.toShort(), (b2 + 1).toShort())
                        method = cls.getMethod(name, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The pair now holds the new left half, with the new right half from the step
                // above. The two halves feed each other in alternating order, as in TEA.
                pair[0] = newLeft
                sum -= 40503
                rotateStateB = (rotateStateA + 43) % 128
            }

            // The decrypted pair is written at the same offset it was read from, because output
            // mirrors the input layout.
            val position = state.position
            output[position] = pair[0]
            output[position + 1] = pair[1]

            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        View.resolveSizeAndState(0, 0, 0) + 37,
                        (26677 - AndroidCharacter.getMirror('0').code).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 3085
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    method = cls.getMethod(decryptName(b1, b2.toShort(), (-b2).toShort()), Any::class.java, Any::class.java)
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Length must not exceed the input length, or the String constructor throws.
        out[0] = String(output, 0, length)
    }

    /**
     * On the first invoke stateIndex is 80, so branch is 177. That stores 49 in stateSeed and
     * takes the else branch.
     */
    private fun reportError(e: Throwable) {
        val branch = stateIndex + 97
        stateSeed = branch % 128
        if (branch % 2 == 0) {
            val length = 113 % (ViewConfiguration.getScrollBarFadeDuration() * 31)
            val out = arrayOfNulls<Any?>(1)
            decryptString("", length, out)
            Timber.e(e, (out[0] as String).intern(), null)
        } else {
            // For scroll-bar fade durations under 65536 ms the shift gives 0, so length is 64.
            val length = 64 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any?>(1)
            decryptString("", length, out)
            Timber.e(e, (out[0] as String).intern())
        }
    }

    /**
     * With stateSeed at 1, i is 80, so stateIndex becomes 80 and r is 0. reportError then moves
     * stateSeed on for the next call.
     */
    override fun invoke(p1: Throwable) {
        val i = stateSeed + 79
        stateIndex = i % 128
        val r = i % 2
        reportError(p1)
        if (r != 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from the key bytes
    private fun decryptName(b1: Byte, s: Short, s1: Short): String {
        var index = s + 4
        var value = s1 * 6 + 108
        val size = 1 - b1 * 4
        val bytes = keyBytes
        val str = ByteArray(size)
        // When keyBytes is null, the starting value becomes index + size instead.
        if (bytes == null) {
            value = index + size
        }
        var counter = 0
        while (true) {
            val next = counter + 1
            str[counter] = value.toByte()
            if (next == size) {
                return String(str, Charsets.ISO_8859_1)
            }
            index++
            value += bytes!![index]
            counter = next
        }
    }

    /**
     * This runs first in init so that keyBytes is set before any name is built.
     */
    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySeed = 22
    }
}
