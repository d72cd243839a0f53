/*
 * Serves as a Throwable callback that logs the error through Timber with a message string built at
 * run time. invoke advances the stateA/stateB counters and hands the throwable to logCancellation,
 * which picks one of two offset expressions by counter parity, has decryptChars fill a one-element
 * array and logs with the interned result. decryptChars runs the input chars through
 * CharDecoder.decode and then rewrites every char after the first four with helpers that
 * CommonConfigBuilder resolves and keeps in its methodCache. The init block sets the byte table
 * and decryptKey, which decoding reads, before invoke can run.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

internal object CancellationLogger : (Throwable) -> Unit {

    /**
     * Every counter is kept modulo 128, so stateA and stateB stay within 0..127, and the parity of
     * each sum decides whether the call returns or throws.
     */
    override fun invoke(p1: Throwable) {
        // Example: from stateA 0, step is 25, stateB becomes 25 and parity is 1, so the first
        // throw is skipped.
        val step = stateA + 25
        stateB = step % 128
        val parity = step % 2
        // Logging happens before either parity check, so the throwable is logged even on a path
        // that then throws.
        logCancellation(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        // Reads stateA as updated by logCancellation: starting from 0 it is 26 here, next is 101
        // and odd, so the call returns normally.
        val next = stateA + 75
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Parity of stateA + 53 picks which offset expression goes to decryptChars; from stateA 0 the
     * sum is 53, so the second branch runs.
     */
    private fun logCancellation(e: Throwable) {
        val step = stateA + 53
        stateB = step % 128
        if (step % 2 == 0) {
            val message = arrayOfNulls<Any>(1)
            decryptChars("", AndroidCharacter.getMirror('\u007f').code * 115, message)
            Timber.e(e, (message[0] as String).intern())
        } else {
            val message = arrayOfNulls<Any>(1)
            decryptChars("", 48 - AndroidCharacter.getMirror('0').code, message)
            Timber.e(e, (message[0] as String).intern())
        }
        // Feeds stateB back into stateA for the next call; stateB 53 gives (53 + 101) % 128 = 26.
        stateA = (stateB + 101) % 128
    }

    private var stringTable: ByteArray? = null
    private var stringSeed = 0
    /**
     * Set once in init and XORed with a fixed constant before it reaches CharDecoder.decode.
     */
    private var decryptKey = 0L

    // Rolling counters; their parity guards branches that are never taken.
    private var sequence = 0
    private var sequenceStep = 1
    private var stateA = 0
    private var stateB = 1

    private fun initStringTable() {
        stringTable = byteArrayOf()
        stringSeed = 66
    }

    // Builds a method name from the byte table, one running sum per character.
    private fun decryptString(seed: Short, start: Int, size: Byte): String {
        // The first char is 116 - seed * 3 and each later one adds the next table byte from start
        // * 3 + 4 on; length is size * 4 + 1, so the call with all zeros yields one char and reads
        // no table byte.
        var index = start * 3 + 4
        var value = 116 - seed * 3
        val length = size * 4 + 1
        val table = stringTable
        val bytes = ByteArray(length)
        var count = 0
        // With no table the first value comes from index and length instead of seed.
        if (table == null) {
            value = index + length
            index++
        }
        while (true) {
            bytes[count] = value.toByte()
            if (++count == length) {
                // ISO-8859-1 maps each byte to one char, so each running sum cut to a byte becomes
                // one character.
                return String(bytes, Charsets.ISO_8859_1)
            }
            value += table!![index]
            index++
        }
    }

    // Decodes an obfuscated literal through reflectively resolved helpers; the result goes to result[0].
    private fun decryptChars(encoded: String?, offset: Int, result: Array<Any?>) {
        // Stays null when encoded is null and is passed to CharDecoder.decode as null.
        var chars: CharArray? = null
        val step = (sequenceStep + 61) % 128
        sequence = step
        if (encoded != null) {
            val next = step + 3
            sequenceStep = next % 128
            if (next % 2 == 0) {
                chars = encoded.toCharArray()
                throw ArithmeticException("/ by zero")
            } else {
                chars = encoded.toCharArray()
            }
        }
        val decoder = CharDecoder()
        // The four leading chars of the decoded array act as the XOR mask for the rest and are
        // left out of the result.
        val decoded = CharDecoder.decode(decryptKey xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)

        // Starting at 4 skips the mask chars; nothing in the loop increments decoder.index itself,
        // so it only ends once the call given decoder moves the index to decoded.size.
        decoder.index = 4
        while (true) {
            val index = decoder.index
            if (index >= decoded.size) {
                break
            }
            sequence = (sequenceStep + 73) % 128
            val shifted = index - 4
            decoder.offset = shifted
            // Each char is XORed with mask char index % 4, e.g. index 6 uses decoded[2].
            val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
            val position = shifted.toLong()
            val key = decryptKey

            // methodCache memoizes each lookup under a fixed int key, so resolveClass and
            // getMethod run once per key.
            val value = try {
                (CommonConfigBuilder.methodCache.getOrPut(-1815179041) {
                    (CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 79,
                        (48234 - Color.argb(0, 0, 0, 0)).toChar(),
                        445 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                } as Method).invoke(null, mixed, position, key) as Char
            } catch (e: Throwable) {
                // Rethrows the cause that Method.invoke wraps, so callers see the helper's own
                // exception.
                throw e.cause ?: e
            }

            decoded[index] = value
            try {
                (CommonConfigBuilder.methodCache.getOrPut(-510646515) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (CommonConfigBuilder.resolveClass(
                        88 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        955 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>).getMethod(decryptString(0, 0, 0), Any::class.java, Any::class.java)
                } as Method).invoke(null, decoder, decoder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sequence = (sequenceStep + 111) % 128
        }

        // Drops the four mask chars; a decoded array of size 4 yields an empty string.
        result[0] = String(decoded, 4, decoded.size - 4)
    }

    private fun initDecryptKey() {
        decryptKey = -2859686844307754669L
    }

    /**
     * Tables and key are set before the counter check, so they are ready for any later decode.
     */
    init {
        initStringTable()
        initDecryptKey()
        val step = stateA + 29
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
