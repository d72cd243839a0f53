/*
 * Logs any Throwable it is invoked with through Timber at error level, with the message text built
 * at call time by decrypt. decrypt splits pairs of ints into four-char blocks and runs each block
 * through 16 rounds driven by key words from encodedCodes, with each step relying on helper
 * methods that are found by reflection and cached in CommonConfigBuilder.methodCache. decodeName
 * builds the member names used in those lookups from stringTable. The init block must fill
 * stringTable and encodedCodes before decrypt runs, and the counters and flags shared by all
 * methods only steer which branch each loop step takes.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherHelper
import com.telrofen.welcome_sdk.CommonConfigBuilder
import timber.log.Timber
import java.lang.reflect.Method

/**
 * As a (Throwable) -> Unit the object itself can be passed wherever a throwable callback is
 * expected.
 */
internal object AwaitAllStreamsErrorHandler : (Throwable) -> Unit {

    private var stringTable: ByteArray? = null
    private var stringKey = 0
    /**
     * decrypt maps each entry through a reflective int-to-int method, and its rounds read keys[0]
     * through keys[17], so at least 18 entries are needed.
     */
    private var encodedCodes: IntArray? = null
    /**
     * Once updated these hold 0 to 127, since each update is (x + k) % 128 of non-negative values;
     * their parity picks branches.
     */
    private var counterA = 0
    private var counterB = 0
    private var flagA = 0
    private var flagB = 0

    /**
     * initTable and initCodes run first so that decodeName and decrypt read assigned arrays.
     */
    init {
        initTable()
        counterA = 0
        counterB = 1
        flagA = 0
        flagB = 1
        initCodes()
        val check = flagB + 3
        flagA = check % 128
        if (check % 2 != 0) {
            val unused = 56 / 0
        }
    }

    private fun initTable() {
        stringTable = byteArrayOf()
        stringKey = 159
    }

    private fun initCodes() {
        encodedCodes = intArrayOf()
    }

    override fun invoke(e: Throwable) {
        flagB = (flagA + 103) % 128
        val encoded = intArrayOf()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // For input 0 the conversion yields 0.0, so the sign term is 0 and length is 50; a
        // positive result would give 49.
        val length = 50 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val result = arrayOfNulls<Any>(1)
        decrypt(encoded, length, result)
        // Passing the throwable lets Timber append its stack trace to the decrypted message.
        Timber.e(e, (result[0] as String).intern())
        val next = flagB + 29
        flagA = next % 128
        if (next % 2 != 0) {
            val unused = 9 / 0
        }
    }

    // Decrypts a block-encoded message; the key table and round helpers are resolved reflectively.
    private fun decrypt(encoded: IntArray, length: Int, result: Array<Any?>) {
        val cipher = CipherHelper()
        val block = CharArray(4)
        // Each input int supplies two chars, its high and low 16-bit halves.
        val output = CharArray(encoded.size * 2)
        var codes = encodedCodes
        if (codes != null) {
            val branch = counterA + 83
            counterB = branch % 128
            val size: Int
            val resolved: IntArray
            var index: Int
            // An even counterA + 83 starts at index 1, leaving resolved[0] as 0; an odd value
            // starts at 0.
            if (branch % 2 == 0) {
                size = codes.size
                resolved = IntArray(size)
                index = 1
            } else {
                size = codes.size
                resolved = IntArray(size)
                index = 0
            }
            while (index < size) {
                val step = counterB + 39
                counterA = step % 128
                if (step % 2 != 0) {
                    val code = codes[index]
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        // The lookup is cached under a fixed key, so resolveClass and getMethod
                        // are skipped once an entry exists.
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val id = View.MeasureSpec.getSize(0) + 51
                            val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                id, tag,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 745
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, code) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original, and an exception without a
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index %= 1
                    continue
                }
                val code = codes[index]
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-676345893)
                    if (method == null) {
                        val id = 51 - View.MeasureSpec.getSize(0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = CommonConfigBuilder.resolveClass(
                            id,
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                            746 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(-676345893, method)
                    }
                    (method as Method).invoke(null, code) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                resolved[index] = value
                index++
            }
            codes = resolved
        }
        val size = codes!!.size
        val keys = IntArray(size)
        // The second pass maps encodedCodes again, and its results are the ones copied into keys.
        var copied = encodedCodes
        if (copied != null) {
            val branch = counterA + 105
            counterB = branch % 128
            val count: Int
            val resolved: IntArray
            if (branch % 2 == 0) {
                count = copied.size
                resolved = IntArray(count)
            } else {
                count = copied.size
                resolved = IntArray(count)
            }
            for (index in 0 until count) {
                val code = copied[index]
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-676345893)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            50 - TextUtils.indexOf("", '0'),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            746 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(-676345893, method)
                    }
                    (method as Method).invoke(null, code) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                resolved[index] = value
            }
            copied = resolved
        }
        System.arraycopy(copied, 0, keys, 0, size)
        // The loop below ends only when cipher.index reaches encoded.size; after this reset, the
        // only code in the loop that receives cipher is the reflective calls.
        cipher.index = 0
        while (true) {
            var position = cipher.index
            if (position >= encoded.size) {
                break
            }
            val word = encoded[position]
            // The first int supplies chars 0 and 1, and the next int's high half and low half
            // supply chars 2 and 3, so encoded needs an even number of ints.
            val first = (word shr 16).toChar()
            block[0] = first
            val second = word.toChar()
            block[1] = second
            val third = (encoded[position + 1] shr 16).toChar()
            block[2] = third
            position++
            val fourth = encoded[position].toChar()
            block[3] = fourth
            // Each char holds 16 bits, so shifting the first char left by 16 and adding the second
            // equals a bitwise OR.
            cipher.left = (first.code shl 16) + second.code
            cipher.right = (third.code shl 16) + fourth.code
            // keys is reversed before the rounds and again after them.
            CipherHelper.reverseKeys(keys)
            // Each round XORs left with keys[round], passes the result through
            // CipherHelper.feistel and a reflective helper, then moves right into left and the
            // helper's value into right.
            for (round in 0 until 16) {
                cipher.left = cipher.left xor keys[round]
                val mixed = CipherHelper.feistel(cipher.left)
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1309309778)
                    if (method == null) {
                        val id = (Process.myPid() shr 22) + 51
                        val tag = Color.green(0).toChar()
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            id, tag,
                            746 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 3), Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java
                        )
                        cache.put(-1309309778, method)
                    }
                    (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipher.left = cipher.right
                cipher.right = value
            }
            // This undoes the last round's swap, so finalRight is the old left XOR keys[16] and
            // finalLeft is the old right XOR keys[17].
            val swapped = cipher.left
            cipher.left = cipher.right
            val newLeft = cipher.left
            cipher.right = swapped
            val finalRight = swapped xor keys[16]
            cipher.right = finalRight
            val finalLeft = newLeft xor keys[17]
            cipher.left = finalLeft
            block[0] = (finalLeft ushr 16).toChar()
            block[1] = finalLeft.toChar()
            block[2] = (finalRight ushr 16).toChar()
            block[3] = finalRight.toChar()
            CipherHelper.reverseKeys(keys)
            val outIndex = cipher.index
            // Writing at outIndex * 2 matches two chars per int, so a block at index 2 fills
            // output[4] to output[7].
            output[outIndex * 2] = block[0]
            output[outIndex * 2 + 1] = block[1]
            output[outIndex * 2 + 2] = block[2]
            output[outIndex * 2 + 3] = block[3]
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1770567972)
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        50 - View.MeasureSpec.getSize(0),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        3217 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                    cache.put(-1770567972, method)
                }
                (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so with length 50 the output needs at least 25
        // input ints or String throws.
        result[0] = String(output, 0, length)
    }

    // Builds a reflective member name from the byte table.
    private fun decodeName(base: Byte, shift: Short, offset: Int): String {
        // value starts at 68 - offset, so for equal base and shift the offset alone selects the
        // name.
        var value = 68 - offset
        val scaled = base * 4
        val table = stringTable
        var index = 4 - shift * 4
        // The array has 1 - base * 4 bytes and last is its final index, so with base 0 it holds
        // one byte.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        if (table == null) {
            position = 0
            index++
            value += -last
        } else {
            position = 0
        }
        // The loop returns once the final slot is written and otherwise subtracts the next table
        // byte; with base 0 it returns after one write and never reads the table.
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            val next = table!![index]
            index++
            value += -next
        }
    }
}
