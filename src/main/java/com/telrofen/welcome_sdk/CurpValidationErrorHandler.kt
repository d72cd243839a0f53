/*
 * Handles an error by clearing the shared module subscriptions on the IncodeWelcome instance,
 * logging the throwable with a message built at runtime, and passing the same throwable to the
 * listener. The log text comes from decryptString. It runs its input through 16 rounds of
 * arithmetic for each pair of chars. Each round calls a method found by reflection and kept in
 * CommonConfigBuilder.methodCache, so the lookup happens only once. buildLookupName makes the
 * method names from decodeTable.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.listeners.BaseListener
import java.lang.reflect.Method
import timber.log.Timber

internal class CurpValidationErrorHandler(
    private val welcome: IncodeWelcome,
    private val listener: BaseListener,
) :
    (Throwable) -> Unit {

    /**
     * Lets the handler be passed anywhere a (Throwable) -> Unit is expected; all the work is in
     * onError.
     */
    override fun invoke(error: Throwable) {
        onError(error)
    }

    private fun onError(throwable: Throwable) {
        // The shared disposable container is cleared first, so work tied to it is dropped before
        // the listener hears of the error.
        welcome.moduleCompositeDisposable.clear()
        Timber.e(throwable, decryptString("", (ViewConfiguration.getPressedStateDuration() shr 16) + 22).intern())
        // The listener receives the original throwable, not a wrapped one.
        listener.onError(throwable)
    }

    companion object {
        /**
         * Read only by buildLookupName. When it is null, the starting value and index there are
         * shifted before the first byte is written.
         */
        private var decodeTable: ByteArray? = ByteArray(0)
        /**
         * keyA and keyC are XORed with keyMix and cut to a Char before they enter the round
         * arithmetic. keyB and keyD go straight to the round method as its last argument.
         */
        private val keyA: Char = '\u52a5'
        private val keyB: Char = '\uf1c1'
        private val keyC: Char = '\ueddc'
        private val keyD: Char = '\u9a88'
        private const val keyMix: Long = 0x1fb2fb6080829335L
    }

    // Decodes the input two chars at a time over 16 rounds; the round and advance steps are looked up reflectively.
    private fun decryptString(s: String, len: Int): String {
        val input = s.toCharArray()
        // The loop never advances the cursor itself. The reflective advance call at the end of
        // each block moves it, and the loop only ends because of that call.
        val position = CursorHolder()
        val output = CharArray(input.size)
        position.position = 0
        val block = CharArray(2)
        while (position.position < input.size) {
            block[0] = input[position.position]
            // Input is read two chars at a time, so an odd-length input fails here with an index
            // error on the last block.
            block[1] = input[position.position + 1]
            // k starts each block at 58224 and drops by 40503 after every round, so each of the 16
            // rounds uses a different value.
            var k = 58224

            try {
                for (i in 0 until 16) {
                    val c0 = block[1]
                    val c1 = block[0]
                    // Mixes the current first char with k and with itself shifted left by 4 plus
                    // the derived keyC value. The result goes to the round method as its second
                    // argument.
                    val c2 = (c1.code + k) xor ((c1.code shl 4) + (keyC.code.toLong() xor keyMix).toInt().toChar().code)
                    // Looked up once under key 450110991 and then reused for every round and
                    // block. The resolveClass arguments are computed from system calls at runtime.
                    var roundMethod = CommonConfigBuilder.methodCache[450110991]
                    if (roundMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (Process.myPid() shr 22) + 37,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26629).toChar(),
                            TextUtils.indexOf("", '0') + 3086
                        ) as Class<*>
                        roundMethod = owner.getMethod(
                            buildLookupName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache[450110991] = roundMethod
                    }
                    val newC0 = (roundMethod as Method).invoke(null, c0.code, c2, c1.code ushr 5, keyD.code) as Char
                    block[1] = newC0

                    val c3 = block[0]
                    val c4 = (newC0.code + k) xor ((newC0.code shl 4) + (keyA.code.toLong() xor keyMix).toInt().toChar().code)
                    // Uses the same cache key as the first half-round, so after the first lookup
                    // this branch is skipped.
                    var nextRoundMethod = CommonConfigBuilder.methodCache[450110991]
                    if (nextRoundMethod == null) {
                        val floatValue = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            37 - KeyEvent.normalizeMetaState(0),
                            (Color.argb(0, 0, 0, 0) + 26629).toChar(),
                            (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 3085
                        ) as Class<*>
                        nextRoundMethod = owner.getMethod(
                            buildLookupName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache[450110991] = nextRoundMethod
                    }
                    // The second half-round updates block[0] from the new block[1], mirroring the
                    // first half with keyB.
                    val newC1 = (nextRoundMethod as Method).invoke(null, c3.code, c4, newC0.code ushr 5, keyB.code) as Char
                    block[0] = newC1
                    k -= 40503
                }

                // Only the result after all 16 rounds is stored, at the same two positions the
                // block was read from.
                output[position.position] = block[0]
                output[position.position + 1] = block[1]

                // Kept under its own cache key. Its name comes from buildLookupName(0, 1, 0), and
                // it takes two Object parameters; the cursor is passed as both.
                var advanceMethod = CommonConfigBuilder.methodCache[2107310261]
                if (advanceMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        37 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (26629 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        3084 - ImageFormat.getBitsPerPixel(0)
                    ) as Class<*>
                    advanceMethod = owner.getMethod(buildLookupName(0, 1, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[2107310261] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                // cause brings the original exception to the caller.
                throw e.cause ?: e
            }
        }
        // Returns only the first len chars. A len larger than the input length throws instead of
        // padding.
        return String(output, 0, len)
    }

    // Builds a reflective method name from the decode table.
    private fun buildLookupName(key: Byte, offset: Int, seed: Int): String {
        var index = 4 - seed * 2
        // With key 0 the name is one byte long. For example, buildLookupName(0, 0, 0) writes 108
        // and returns at once, and offset 1 gives 114, without touching the table.
        val length = 1 - key * 2
        val table = decodeTable
        var currentValue = offset * 6 + 108
        val builder = ByteArray(length)

        if (table == null) {
            // With a null table the start value drops by the index; for seed 0 that is 4, so 108
            // becomes 104.
            currentValue += -index
            index++
        }

        var writeIndex = 0
        while (true) {
            val next = writeIndex + 1
            builder[writeIndex] = currentValue.toByte()
            if (next == length) {
                return String(builder, charset("ISO-8859-1"))
            }
            // Each later byte is the previous value minus the next table entry, so the table holds
            // differences, not the bytes themselves.
            currentValue += -table!![index]
            index++
            writeIndex = next
        }
    }
}
