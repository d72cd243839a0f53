/*
 * Supplies the content lambda for a text field. When run with a Composer and a changed-flags
 * integer, it may return early depending on the composer. Otherwise it calls
 * OutlinedTextFieldDefaults.a with the stored interaction source and shape, colors from its c
 * method, and two 2.0 dimension values. When ComposerKt.H() is true, a string built by
 * decryptString goes to ComposerKt.Q before that call and ComposerKt.P runs after it.
 * decryptString gets its per-character indices from methods found by reflection through
 * CommonConfigBuilder, and decodeName builds their names; companion counters are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.shape.g_2
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import unit.DimensionValue

/**
 * Holds only the interaction source and shape, and exposes itself as a two-argument function so
 * callers can pass it wherever a generic Function2 is expected.
 */
internal class IncodeTextFieldContent internal constructor(
    private val interactionSource: k_2,
    private val shape: g_2,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The generic entry point casts p1 to Composer and p2 to Number, so any other argument types
     * fail with ClassCastException before the typed overload runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invokeStepA and invokeStepB are kept in 0..127 by the modulo; for example, with
        // invokeStepA at 0 the step is 47, invokeStepB becomes 47 and parity is 1.
        val step = invokeStepA + 47
        invokeStepB = step % 128
        val parity = step % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = invokeStepB + 47
        invokeStepA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * Draws the field decoration; changed carries bit flags from the caller and decides whether
     * the composer is asked about returning early.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Only values whose bits under mask 0xb equal 2 reach the early-return check; for example
        // 2 and 6 do, while 0, 1 and 3 go straight to the body.
        if ((changed and 0xb) == 2) {
            val step = invokeStepB + 121
            invokeStepA = step % 128
            if (step % 2 != 0) {
                val skipping = composer.i()
                val ignored = 47 / 0
                if (skipping) {
                    composer.K()
                    return
                }
            } else if (composer.i()) {
                composer.K()
                return
            }
        }
        // The string passed to Q is produced through decryptString and interned, so equal results
        // share one String instance.
        if (ComposerKt.H()) {
            val step = invokeStepB + 63
            invokeStepA = step % 128
            if (step % 2 != 0) {
                // When the edge slop is below 114 the shift amount is 0 and the offset stays at
                // -1980237583.
                val seedOffset = -1980237583 shr (ViewConfiguration.getEdgeSlop() / 114)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                // The key mask is the sign of the elapsed CPU time times 16675, so a positive time
                // gives 16675 and zero gives 0.
                val keyMask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) * 16675).toChar()
                val out = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", seedOffset, keyMask, "",
                        "",
                        out)
                ComposerKt.Q(-354874740, changed, -1, (out[0] as String).intern())
            } else {
                // Unlike the other branch, this one shifts the slop right by 16 and adds it to the
                // constant rather than shifting the constant.
                val seedOffset = (ViewConfiguration.getEdgeSlop() shr 16) - 1980237583
                val elapsedCpuTime = Process.getElapsedCpuTime()
                // Here the sign of the CPU time is added to 31735, so a positive time gives 31736.
                val keyMask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 31735).toChar()
                val out = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", seedOffset, keyMask, "",
                        "",
                        out)
                ComposerKt.Q(-354874740, changed, -1, (out[0] as String).intern())
            }
        }
        val defaults = OutlinedTextFieldDefaults.a
        // c gets zero for every long slot except the twelfth and thirteenth arguments, which take
        // the theme's transparent color; the same composer instance is passed to both calls.
        defaults.a(true, false, interactionSource,
                defaults.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, IncodeLegacyTheme.Color.getTransparent(),
                IncodeLegacyTheme.Color.getTransparent(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 432, 0, 0, 3072, 2147477503, 4095), shape,
                DimensionValue.of(2.0f), DimensionValue.of(2.0f), composer, 14352822, 0)
        // Uses the same H() test that gated Q above, so P follows the earlier Q call when H() is
        // true both times.
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }

    private companion object {
        /**
         * Read by decodeName as the byte source; its size also supplies the base for the first
         * method name.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Both pairs of step counters live in the companion, so every instance and every call
         * updates the same values.
         */
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var invokeStepA = 0
        private var invokeStepB = 1
        /**
         * Each of these three keys is XORed with XOR_MASK before entering the per-character XOR in
         * decryptString.
         */
        private var longKey = -6347918340708178871L
        private var intKey = -555293623
        private var charKey = '\u8081'
        private val XOR_MASK = 0xa7e7a9e6dee6e449uL.toLong()

        // Decodes an obfuscated string and stores it in out[0].
        private fun decryptString(seedText: String?, seedOffset: Int, keyMask: Char, keyText: String?, data: String?, out: Array<Any?>) {
            val dataChars = data?.toCharArray()
            val keySource: CharArray?
            if (keyText != null) {
                val step = decodeStepB + 75
                decodeStepA = step % 128
                if (step % 2 != 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keySource = keyText.toCharArray()
            } else {
                keySource = null
            }
            val seedSource = seedText?.toCharArray()
            val state = CipherState()
            // keyText and seedText must be non-null here, or the !! checks throw
            // NullPointerException.
            val keyLength = keySource!!.size
            val keyChars = CharArray(keyLength)
            val seedLength = seedSource!!.size
            val seedChars = CharArray(seedLength)
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            System.arraycopy(seedSource, 0, seedChars, 0, seedLength)
            // Only the first key character is altered by keyMask, and only the third seed
            // character is shifted by seedOffset; the copies leave the caller's strings untouched.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            seedChars[2] = seedChars[2] + seedOffset
            val length = dataChars!!.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                decodeStepB = (decodeStepA + 57) % 128
                // Each reflected method is resolved once per integer key, stored in
                // CommonConfigBuilder.methodCache, and reused on later iterations and calls.
                val methodCache = CommonConfigBuilder.methodCache
                val firstIndex = try {
                    var method = methodCache[-741942535]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(45
                                - (ViewConfiguration.getEdgeSlop() shr 16),
                                (4878 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                3304 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                        method = holder.getMethod(decodeName(0, 0, nameBytes!!.size.toByte().toShort()), Any::class.java)
                        methodCache.put(-741942535, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = methodCache[-926250207]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(Color.green(0) + 79,
                                (12796 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                KeyEvent.normalizeMetaState(0) + 876) as Class<*>
                        method = holder.getMethod(decodeName(0, 0, 5), Any::class.java)
                        methodCache.put(-926250207, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first key character is chosen by the loop index modulo 4; for example index
                // 5 reads keyChars[1].
                val mixedFirst = keyChars[state.index % 4].code * 32718
                val firstSeed = seedChars[firstIndex]
                try {
                    var method = methodCache[-1287371856]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val holder = CommonConfigBuilder.resolveClass(78
                                - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (TextUtils.indexOf("", '0') + 1).toChar(), 3799 - (Process.myTid() shr 22)) as Class<*>
                        method = holder.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1287371856, method)
                    }
                    (method as Method).invoke(null, state, mixedFirst, firstSeed.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyChars[secondIndex].code * 32718
                val secondSeed = seedChars[firstIndex]
                val mixed = try {
                    var method = methodCache[-1881309358]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(KeyEvent.normalizeMetaState(0) + 37,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(), KeyEvent.normalizeMetaState(0) + 3468) as Class<*>
                        val name = decodeName(0, 0, 0)
                        method = holder.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1881309358, method)
                    }
                    (method as Method).invoke(null, mixedSecond, secondSeed.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both the seed and key arrays are overwritten at secondIndex, so later iterations
                // see the values produced in this one.
                seedChars[secondIndex] = mixed
                keyChars[secondIndex] = state.result
                val current = keyChars[secondIndex]
                val position = state.index
                // Long, int and char keys are each XORed with XOR_MASK and truncated to 64, 32 and
                // 16 bits; the final toChar keeps only the low 16 bits of the whole XOR.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (longKey xor XOR_MASK)
                        xor (intKey.toLong() xor XOR_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing state.index is what ends the loop once it reaches the data length.
                state.index = position + 1
                decodeStepA = (decodeStepB + 39) % 128
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(offset: Short, length: Int, base: Short): String {
            // Produces lastIndex + 1 bytes; every call here passes length 0, so a single byte
            // equal to 117 minus base is stored and nameBytes is never read.
            val lastIndex = length * 2
            val source = nameBytes
            var sourceIndex = 4 - offset * 2
            var current = 117 - base
            val bytes = ByteArray(lastIndex + 1)
            var outIndex = -1
            // If the source is missing, the start value is adjusted by the current source index
            // and the index moves forward by one.
            if (source == null) {
                var next = sourceIndex
                next++
                outIndex = -1
                current = -sourceIndex + current
                sourceIndex = next
            }
            while (true) {
                outIndex++
                bytes[outIndex] = current.toByte()
                if (outIndex == lastIndex) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source!![sourceIndex]
                sourceIndex++
                current = -b + current
            }
        }
    }
}
