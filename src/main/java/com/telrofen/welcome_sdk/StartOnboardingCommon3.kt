package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Serves as a (Throwable) -> Unit callback that logs each error through Timber with a message
 * built by decodeString. decodeString walks the encoded chars and, at each position, calls four
 * static methods found by reflection through CommonConfigBuilder.resolveClass and cached in
 * CommonConfigBuilder.methodCache. Those methods update one shared DecodeState, whose value is
 * then XORed with the encoded char and with fixed constants. decodeWord turns keyBytes into the
 * reflected method names. The init block sets keyBytes and the XOR constants before any decode,
 * because decodeWord needs the first and the XOR step needs the second.
 */
internal object StartOnboardingCommon3 : (Throwable) -> Unit {

    // Counters that steer the guarded branches below.
    private var invokeCounter = 0
    private var logCounter = 0
    private var decodeCounter = 0
    private var decodeResult = 0

    private var keySalt = 0
    /**
     * Read by decodeWord, and through its size by the first method lookup in decodeString; set
     * only by initDecodeTables.
     */
    private var keyBytes: ByteArray? = null

    private var xorLong = 0L
    private var xorInt = 0
    private var xorChar = 0.toChar()

    /**
     * decodeString XORs each of xorLong, xorInt and xorChar with this mask and cuts the result to
     * an Int; since none of them changes after initConstants, that combined term is the same for
     * every output char.
     */
    private val xorMask = 0xa7e7a9e6dee6e449uL.toLong()

    /**
     * Both setup calls run here once, on first use of the object, so every later decode finds
     * keyBytes and the XOR constants already set.
     */
    init {
        initDecodeTables()
        decodeCounter = 0
        decodeResult = 1
        invokeCounter = 0
        logCounter = 1
        initConstants()
        val next = logCounter + 83
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Passes every throwable on to logError, so the object can be handed to any API that takes a
     * (Throwable) -> Unit.
     */
    override fun invoke(error: Throwable) {
        val next = invokeCounter + 63
        logCounter = next % 128
        val parity = next % 2
        logError(error)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    private fun logError(e: Throwable) {
        logCounter = (invokeCounter + 57) % 128
        // decodeString returns its string through this one-slot array, and the string is then
        // logged with the throwable attached; intern makes repeated logs share one String
        // instance.
        val output = arrayOfNulls<Any>(1)
        decodeString(
            "",
            TextUtils.indexOf("", '0', 0, 0) + 1913844920,
            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
            "",
            "",
            output
        )
        Timber.e(e, (output[0] as String).intern())
        val next = logCounter + 99
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflection method name from keyBytes.
    private fun decodeWord(start: Byte, base: Byte, count: Byte): String {
        // The first char is 117 - base, and each further char subtracts the next keyBytes byte
        // from the running value, starting at start * 4 + 4; for example start = 1 and count = 1
        // give length 4 and read the bytes at offsets 8, 9 and 10.
        var value = 117 - base
        val bs = keyBytes
        val length = count * 3 + 1
        var offset = start * 4 + 4
        val result = ByteArray(length)
        var step: Int
        var resultIndex: Int
        if (bs == null) {
            step = length
            resultIndex = 0
        } else {
            result[0] = value.toByte()
            resultIndex = 1
            // When length is 1 the name is that single char, and keyBytes is never read.
            if (resultIndex == length) {
                return toWord(result)
            }
            step = bs[offset].toInt()
        }
        while (true) {
            value -= step
            offset++
            result[resultIndex++] = value.toByte()
            if (resultIndex == length) {
                break
            }
            step = bs!![offset].toInt()
        }
        return toWord(result)
    }

    // Each byte becomes one char with a zero high byte.
    private fun toWord(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

    private fun initConstants() {
        xorLong = 7632452351246052159L
        xorInt = -555293623
        xorChar = '\ue449'
    }

    // Decodes a string with the help of reflected methods and writes it to output[0].
    @Suppress("UNCHECKED_CAST")
    private fun decodeString(s: String, shift: Int, mask: Char, keyString: String, encoded: String, output: Array<Any?>) {
        decodeResult = (decodeCounter + 65) % 128
        val encodedChars: CharArray = encoded.toCharArray()
        val key: CharArray = keyString.toCharArray()
        val data: CharArray = s.toCharArray()
        decodeResult = (decodeCounter + 91) % 128
        val state = DecodeState()

        // These are working copies, and the loop overwrites their slots, so each later position
        // depends on the earlier ones.
        val newSeed = CharArray(key.size)
        val newData = CharArray(data.size)

        System.arraycopy(key, 0, newSeed, 0, key.size)
        System.arraycopy(data, 0, newData, 0, data.size)

        // Needs at least one key char and three data chars, or this indexing throws.
        newSeed[0] = (newSeed[0].code xor mask.code).toChar()
        newData[2] = (newData[2].code + shift.toChar().code).toChar()

        val result = CharArray(encodedChars.size)
        state.index = 0

        while (state.index < encodedChars.size) {
            decodeResult = (decodeCounter + 99) % 128
            val cache: MutableMap<Any, Any>
            val first: Int
            val second: Int
            try {
                // The cache is shared with CommonConfigBuilder and keyed by fixed integers, so
                // each method is resolved and named once and then reused for every later char and
                // call.
                cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                var method = cache[-741942535]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        45 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 4879).toChar(),
                        3303 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>
                    val size = keyBytes!!.size.toByte()
                    method = type.getMethod(decodeWord(0, size, (size - 4).toByte()), Any::class.java)
                    cache[-741942535] = method
                }
                // The Int returned here selects the data char read at this position.
                first = (method as Method).invoke(null, state) as Int

                var secondMethod = cache[-926250207]
                if (secondMethod == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 79,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12796).toChar(),
                        876 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>
                    secondMethod = type.getMethod(decodeWord(0, 5, 0), Any::class.java)
                    cache[-926250207] = secondMethod
                }
                // This Int selects which seed and data slots are overwritten at the end of the
                // step.
                second = (secondMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, and rethrowing the
                // cause surfaces the exception the reflected method threw.
                throw e.cause ?: e
            }

            // The seed char is picked cyclically by index mod 4, so index 5 uses newSeed[1], and
            // the seed array needs at least four chars.
            val keyProduct = newSeed[state.index % 4].code * 32718
            val dataChar = newData[first]
            try {
                var method = cache[-1287371856]
                if (method == null) {
                    val width = 77 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = CommonConfigBuilder.resolveClass(
                        width,
                        (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        TextUtils.indexOf("", '0', 0) + 3800
                    ) as Class<*>
                    method = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1287371856] = method
                }
                (method as Method).invoke(null, state, keyProduct, dataChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val secondProduct = newSeed[second].code * 32718
            val secondChar = newData[first]
            val charValue: Char
            try {
                var method = cache[-1881309358]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        View.combineMeasuredStates(0, 0) + 3468
                    ) as Class<*>
                    method = type.getMethod(decodeWord(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1881309358] = method
                }
                charValue = (method as Method).invoke(null, secondProduct, secondChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Writing back into both arrays carries this step into later positions.
            newData[second] = charValue
            newSeed[second] = state.value
            val current = state.value
            val index = state.index
            // The output char is state.value XOR the encoded char XOR the three mask-derived Ints,
            // cut to a char.
            result[index] = (current.code xor encodedChars[index].code xor
                    (xorLong xor xorMask).toInt() xor
                    (xorInt.toLong() xor xorMask).toInt() xor
                    (xorChar.code.toLong() xor xorMask).toInt().toChar().code).toChar()
            state.index = index + 1
        }

        output[0] = String(result)
    }

    private fun initDecodeTables() {
        keyBytes = "".toByteArray()
        keySalt = 154
    }
}
