/*
 * Handles a failed name upload: it builds a log message, logs the throwable with it through
 * Timber, then passes the throwable to the listener's onError. The message comes from decrypt,
 * which walks the data string one character at a time. At each step it calls four helpers found by
 * reflection and cached in CommonConfigBuilder.methodCache, mixing working seed and key arrays
 * through a shared RecognitionState. decodeName builds the helpers' method names from the
 * nameTable bytes.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.RecognitionState
import timber.log.Timber
import java.lang.reflect.Method

internal class NamePresenterUploadName3(private val listener: IncodeWelcome.AddDataListener?) : (Any?) -> Unit {
    companion object {
        // Byte steps used by decodeName; empty, so each decoded name is one character
        private var nameTable: ByteArray? = byteArrayOf()
        /**
         * These fixed constants are each combined with cipherMask and folded into every output
         * character in decrypt.
         */
        private val cipherSeed: Long = -6347918340708178871L
        private val cipherInt: Int = 1251873219
        private val cipherChar: Char = '\ue449'
        private val cipherMask: Long = 0xa7e7a9e6dee6e449uL.toLong()

        // Decodes an obfuscated string with reflectively resolved helpers; the result goes to out[0]
        private fun decrypt(
            key: String?,
            offset: Int,
            mask: Char,
            seed: String?,
            data: String?,
            out: Array<Any?>
        ) {
            // A null seed, key or data makes the non-null assertions below throw.
            val dataChars = data?.toCharArray()
            val seedChars = seed?.toCharArray()
            val keyChars = key?.toCharArray()
            val state = RecognitionState()
            // The loop rewrites these copies. First, the first seed entry is xored with mask and
            // the third key entry is shifted by offset, so seed needs at least one character and
            // key at least three.
            val seedCopy = CharArray(seedChars!!.size)
            val keyCopy = CharArray(keyChars!!.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(dataChars!!.size)
            // state.value is never set in this method, so the character used at each step is
            // whatever state holds after the helper calls.
            state.index = 0
            while (state.index < result.size) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Each helper Method is looked up once and stored in methodCache under a fixed
                    // integer key; later iterations and later calls reuse the cached entry.
                    var firstMethod = cache.get(-741942535)
                    if (firstMethod == null) {
                        // The owning class comes from resolveClass, whose three arguments are
                        // computed from platform calls that do not depend on the loop.
                        val owner = CommonConfigBuilder.resolveClass(
                            -16777171 - Color.rgb(0, 0, 0),
                            (4878 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3304
                        ) as Class<*>
                        firstMethod = owner.getMethod(decodeName(0, 0, 1), Any::class.java)
                        cache.put(-741942535, firstMethod)
                    }
                    // The first helper returns an index into keyCopy. The second returns the index
                    // at which both working arrays are overwritten.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = cache.get(-926250207)
                    if (secondMethod == null) {
                        // The result of complexToFloat is mapped to -1, 0 or 1 before being added,
                        // so only its sign affects the character argument.
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            127 - AndroidCharacter.getMirror('0').code,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 12796).toChar(),
                            MotionEvent.axisFromString("") + 877
                        ) as Class<*>
                        secondMethod = owner.getMethod(decodeName(0, 0, 0), Any::class.java)
                        cache.put(-926250207, secondMethod)
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // seedCopy is indexed by position modulo 4, so it must hold at least four
                    // characters once the loop runs.
                    val seedValue = seedCopy[state.index % 4].code * 32718
                    val keyChar = keyCopy[first]
                    var thirdMethod = cache.get(-1287371856)
                    if (thirdMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 78,
                            Color.alpha(0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 3799
                        ) as Class<*>
                        // The third helper takes state plus two ints and returns nothing used
                        // here, so its effect reaches this method only through state.
                        thirdMethod = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-1287371856, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, state, seedValue, keyChar.code)

                    val mixedSeed = seedCopy[second].code * 32718
                    val mixedKey = keyCopy[first]
                    var fourthMethod = cache.get(-1881309358)
                    if (fourthMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getScrollBarSize() shr 8),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            3468 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        fourthMethod = owner.getMethod(
                            decodeName(0, 0, 5),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-1881309358, fourthMethod)
                    }
                    // The fourth helper turns the mixed seed and key values into the character
                    // written back to keyCopy at the second index.
                    val charValue = (fourthMethod as Method).invoke(null, mixedSeed, mixedKey.code) as Char

                    keyCopy[second] = charValue
                    // The value left in state becomes both the new seed entry and the base of the
                    // output character.
                    val current = state.value
                    seedCopy[second] = current
                    val position = state.index
                    // The output character is that value xored with the data character and three
                    // terms, each a fixed constant xored with cipherMask. The inner toInt and
                    // toChar calls cut the second and third terms to 32 and 16 bits, and the final
                    // toChar keeps the low 16 bits.
                    result[position] = ((current.code xor dataChars[position].code).toLong()
                            xor (cipherSeed xor cipherMask)
                            xor (cipherInt.toLong() xor cipherMask).toInt().toLong()
                            xor (cipherChar.code.toLong() xor cipherMask).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a method name from nameTable
        private fun decodeName(start: Int, length: Int, base: Int): String {
            // acc starts at base plus a fixed offset and becomes the first byte. Each further byte
            // adds the next table entry, read from index 4 minus twice start, giving length * 2 +
            // 1 bytes.
            var acc = base + 112
            var pos = 4 - start * 2
            val table = nameTable
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var count = 0
            // When the table is null, the start value and read position are recomputed from pos
            // and last.
            if (table == null) {
                val next = pos + 1
                acc = pos + last
                pos = next
            }
            while (true) {
                bytes[count] = acc.toByte()
                val nextCount = count + 1
                // The check follows the store, so the byte at index last is written before
                // returning. With length 0 the method returns after one byte without reading the
                // table.
                if (count == last) {
                    // Each byte is masked to 0..255 before becoming a Char, so bytes above 127 map
                    // to code points 128 to 255 rather than negative values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = table!![pos]
                pos++
                count = nextCount
                acc += step
            }
        }
    }

    override fun invoke(p0: Any?) {
        // Input that is not a Throwable makes this cast throw ClassCastException before anything
        // is logged or reported.
        val th = p0 as Throwable
        val out = arrayOfNulls<Any>(1)
        // The offset and mask arguments combine platform calls with fixed numbers, and decrypt
        // leaves its result in the one-slot out array.
        decrypt(
            "\u0000\u0000\u0000\u0000",
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1947202482,
            (TextUtils.indexOf("", '0') + 16429).toChar(),
            "",
            "",
            out
        )
        // The message is interned and logged with the throwable before the listener is told; a
        // null listener only skips the callback.
        Timber.e(th, (out[0] as String).intern())
        listener?.onError(th)
    }
}
