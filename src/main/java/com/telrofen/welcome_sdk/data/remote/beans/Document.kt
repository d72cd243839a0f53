/*
 * Holds a document reference and URL as an immutable value with equality and hashing over both
 * strings, and renders it as text by interleaving the two values with three fragments decoded at
 * run time. The getters, equals, hashCode and formatting also advance counters held in the
 * companion object, which every instance shares. Text decoding runs through decrypt, which
 * resolves helper methods reflectively through CommonConfigBuilder, caches them in that shared
 * method cache, and calls them once per output character. The companion's init block sets the
 * counters and key fields that these methods and decrypt read.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method

/**
 * Both constructor arguments are copied into private fields; the public properties below read
 * those fields rather than the constructor parameters.
 */
class Document(
    documentRef: String,
    documentUrl: String
) {
    private val ref: String = documentRef
    private val url: String = documentUrl

    val documentRef: String
        get() {
            // With the initial stateA of 0, step is 45, stateB becomes 45, the parity test fails
            // and ref is returned; stateA is not changed here, so repeated calls compute the same
            // step.
            val step = stateA + 45
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return ref
        }

    val documentUrl: String
        get() {
            // counter starts at stateA and is reused for a second step: stateA 0 gives 67 at the
            // first check and 119 at the second, both odd, and stateB ends at 119.
            var counter = stateA
            val step = counter + 67
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val url = this.url
            counter += 119
            stateB = counter % 128
            if (counter % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return url
        }

    /**
     * Two documents are equal only when both ref and url match; most exits also rewrite one of the
     * shared counters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateA = (stateB + 11) % 128
            return true
        }
        if (other !is Document) {
            stateB = (stateA + 45) % 128
            return false
        }
        // This exit returns without touching the counters.
        if (ref != other.ref) return false
        if (url == other.url) {
            stateB = (stateA + 49) % 128
            return true
        }
        stateB = (stateA + 99) % 128
        return false
    }

    override fun hashCode(): Int {
        // From stateA 0, stateB becomes 103, step is 178 and stateA becomes 50 before the parity
        // check.
        stateB = (stateA + 103) % 128
        // Combines the two hashes with the usual 31 multiplier so equal documents hash alike; for
        // example ref hash 1 and url hash 2 give 33.
        val result = ref.hashCode() * 31 + url.hashCode()
        val step = stateB + 75
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Delegates to the companion's describe with this document as the only element of the argument
     * array.
     */
    override fun toString(): String =
        describe(arrayOf(this), 2044247496, -2044247496, System.identityHashCode(this)) as String

    companion object {
        /**
         * Source bytes that decodeName adds into its running value; assigned by initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Counters rewritten during decrypt and shared by every call.
         */
        private var stepA: Int = 0
        private var stepB: Int = 0
        /**
         * Counters mixed by the property getters, equals, hashCode and formatDocument.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        /**
         * Key parts that decrypt combines into every output character, each XORed with the same
         * 64-bit constant.
         */
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        init {
            // Runs before the counters and keys are assigned.
            initNameBytes()
            stepA = 0
            stepB = 1
            stateA = 0
            stateB = 1
            keyLong = -6347918340708178871L
            keyInt = -555293623
            keyChar = '\u38ea'
        }

        /**
         * Static entry that forwards args to formatDocument; args[0] must be a Document or the
         * cast there throws ClassCastException.
         */
        @JvmStatic
        fun describe(args: Array<Any?>, code: Int, checkCode: Int, identity: Int): Any {
            return formatDocument(args)
        }

        private fun formatDocument(args: Array<Any?>): Any {
            val document = args[0] as Document
            val ref = document.ref
            val url = document.url
            // The output reads fragment, ref, fragment, url, fragment; 68 is only the initial
            // capacity and the builder grows if needed.
            val builder = StringBuilder(68)
            // The shift and mask for each decrypt call come from platform calls combined with
            // fixed offsets.
            val firstShift = -394626769 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val firstMask = View.resolveSizeAndState(0, 0, 0).toChar()
            val firstOut = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", firstShift, firstMask, "", "", firstOut)
            // intern returns the canonical pooled copy of each decoded fragment.
            val withRef = builder.append((firstOut[0] as String).intern()).append(ref)
            val secondShift = ViewConfiguration.getKeyRepeatDelay() shr 16
            val secondMask = (View.MeasureSpec.getSize(0) + 63847).toChar()
            val secondOut = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", secondShift, secondMask, "", "", secondOut)
            val withUrl = withRef.append((secondOut[0] as String).intern()).append(url)
            val thirdShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1968541856
            val thirdMask = (Color.green(0) + 55367).toChar()
            val thirdOut = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", thirdShift, thirdMask, "", "", thirdOut)
            val text = withUrl.append((thirdOut[0] as String).intern()).toString()
            val step = stateA + 41
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        // Decodes cipherText with the seed and key tables; the result is stored in out[0].
        private fun decrypt(
            keyText: String?,
            keyShift: Int,
            seedMask: Char,
            seedText: String?,
            cipherText: String?,
            out: Array<Any?>
        ) {
            // Each text may be null, but seed, key and cipher are then dereferenced with !!, so
            // all three must be present to decode.
            val cipher: CharArray? = cipherText?.toCharArray()
            val seed: CharArray?
            if (seedText != null) {
                seed = seedText.toCharArray()
                stepB = (stepA + 119) % 128
            } else {
                seed = null
            }
            val key: CharArray?
            if (keyText != null) {
                key = keyText.toCharArray()
                stepB = (stepA + 15) % 128
            } else {
                key = null
            }
            val state = DecryptState()
            val seedLength = seed!!.size
            // Work is done on copies, so the per-character updates below change seedCopy and
            // keyCopy only.
            val seedCopy = CharArray(seedLength)
            val keyLength = key!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            // Before the loop the first seed char is XORed with seedMask and the third key char is
            // shifted by keyShift, so the key needs at least three chars.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + keyShift).toChar()
            val cipherLength = cipher!!.size
            val plain = CharArray(cipherLength)
            state.position = 0
            // state carries the position between iterations and is passed to each helper, so the
            // same object must be used throughout the loop.
            while (state.position < cipherLength) {
                stepB = (stepA + 95) % 128
                val methodCache = CommonConfigBuilder.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    // Each helper method is looked up once by its cache id and stored in
                    // CommonConfigBuilder.methodCache, so later characters and later decrypt calls
                    // skip the class resolution.
                    var firstMethod: Any? = methodCache[-741942535]
                    if (firstMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(
                            45 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (4878 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            3304 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val seedByte: Byte = 1
                        val zero = (seedByte - 1).toByte()
                        firstMethod = type.getMethod(decodeName(seedByte, zero.toInt(), zero.toInt()), Any::class.java)
                        methodCache[-741942535] = firstMethod
                    }
                    // The first two helpers take only state and return an int: firstIndex selects
                    // the key char, secondIndex the seed and key slots updated below.
                    firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod: Any? = methodCache[-926250207]
                    if (secondMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (TextUtils.indexOf("", '0', 0) + 12797).toChar(),
                            Process.getGidForName("") + 877
                        ) as Class<*>
                        val seedByte: Byte = 0
                        val zero = seedByte
                        secondMethod = type.getMethod(decodeName(seedByte, zero.toInt(), zero.toInt()), Any::class.java)
                        methodCache[-926250207] = secondMethod
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so its cause is rethrown to give
                    // callers the underlying error.
                    throw e.cause ?: e
                }
                // Only the first four seed slots feed this term, cycling with position; position 5
                // reads seedCopy[1].
                val mixedSeed = seedCopy[state.position % 4].code * 32718
                val keyEntry = keyCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = keyEntry.code
                    args[1] = mixedSeed
                    args[0] = state
                    var method: Any? = methodCache[-1287371856]
                    if (method == null) {
                        val classId = Color.green(0) + 77
                        val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            classKey,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 3798
                        ) as Class<*>
                        val paramTypes = arrayOfNulls<Class<*>>(3)
                        paramTypes[0] = Any::class.java
                        paramTypes[1] = Int::class.javaPrimitiveType
                        paramTypes[2] = Int::class.javaPrimitiveType
                        method = type.getMethod("", *paramTypes)
                        methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = seedCopy[secondIndex].code * 32718
                val keyEntry2 = keyCopy[firstIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = keyEntry2.code
                    args[0] = mixedKey
                    var method: Any? = methodCache[-1881309358]
                    if (method == null) {
                        val classId = KeyEvent.getDeadChar(0, 0) + 37
                        val classKey = KeyEvent.keyCodeFromString("").toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            classKey,
                            3469 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>
                        val seedByte: Byte = 5
                        val zero = (seedByte - 5).toByte()
                        val name = decodeName(seedByte, zero.toInt(), zero.toInt())
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = Int::class.javaPrimitiveType
                        method = type.getMethod(name, *paramTypes)
                        methodCache[-1881309358] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyCopy and seedCopy are updated at secondIndex, so later positions see the
                // changed tables.
                keyCopy[secondIndex] = charValue
                seedCopy[secondIndex] = state.outputChar
                val current = state.outputChar
                val position = state.position
                // The output char is state.outputChar XORed with the cipher char and three key
                // terms; the keyInt term is cut to 32 bits, the keyChar term to 16, and the final
                // toChar keeps only the low 16 bits.
                plain[position] = (current.code.toLong() xor cipher[position].code.toLong() xor
                        (keyLong xor 0xa7e7a9e6dee6e449uL.toLong()) xor
                        (keyInt.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xa7e7a9e6dee6e449uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            // The result goes back through out rather than a return value; callers read out[0].
            out[0] = String(plain)
        }

        /**
         * Builds a string byte by byte: value starts at seed plus 112, each step writes value as
         * the next byte and then adds the next source byte, and the loop returns once the byte at
         * index last is written.
         */
        private fun decodeName(seed: Byte, offset: Int, lengthFactor: Int): String {
            var value = seed + 112
            val source = nameBytes
            var sourceIndex = 3 - offset * 4
            val scaled = lengthFactor * 4
            // The result holds 1 - 4 * lengthFactor bytes; with lengthFactor 0, as every caller
            // here passes, it holds one byte and the loop returns after the first write, before
            // reading source.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            if (source == null) {
                // A null source shifts the start value by last.
                value = last + value
            }
            var resultIndex = 0
            while (true) {
                sourceIndex++
                result[resultIndex] = value.toByte()
                val next = resultIndex + 1
                if (resultIndex == last) {
                    // High byte 0: every byte becomes one char
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // sourceIndex was advanced before this read, so the first read is at 4 - 4 *
                // offset.
                value += source!![sourceIndex]
                resultIndex = next
            }
        }

        private fun initNameBytes() {
            // Called from the companion's init before the counters are set; with an empty array,
            // decodeName only succeeds for names whose loop returns before reading source.
            nameBytes = byteArrayOf()
            nameSeed = 120
        }
    }
}
