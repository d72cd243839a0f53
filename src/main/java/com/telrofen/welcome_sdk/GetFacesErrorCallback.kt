/*
 * Logs a failure to fetch faces through Timber, using a message that decode builds at runtime, and
 * then hands the same Throwable to the listener. invoke updates callSeed and calls onError, which
 * chooses one of two logging branches by the parity of callSeed + 115; each branch passes a length
 * derived from the long-press timeout to decode. decode takes characters two at a time through 16
 * rounds, and each round calls a four-int helper on CommonConfigBuilder twice. After each pair, a
 * second helper is called, and both helpers are resolved reflectively and cached in
 * CommonConfigBuilder.methodCache. The counters and char keys live in the companion and are shared
 * by every instance.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import java.lang.reflect.Method
import timber.log.Timber

/**
 * A callback class for handling errors that occur when fetching faces.
 *
 * @constructor Creates an instance of the [GetFacesErrorCallback] with the specified [FaceInfoListener].
 * @param listener The [FaceInfoListener] to delegate error handling to.
 */
internal class GetFacesErrorCallback(private val listener: FaceInfoListener) : (Throwable) -> Unit {

    /**
     * Invokes the callback with the specified [Throwable] error.
     *
     * @param error The [Throwable] error to handle.
     */
    override fun invoke(error: Throwable) {
        // From the initial callCounter of 0, step is 101, so callSeed becomes 101 and parity is 1.
        val step = callCounter + 101
        callSeed = step % 128
        // parity is read before onError runs, so onError's write to callCounter cannot change the
        // check that follows.
        val parity = step % 2
        onError(error)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Handles errors that occur when fetching faces by logging the error and delegating it to the associated [FaceInfoListener].
     *
     * @param error The [Throwable] error to handle.
     */
    private fun onError(error: Throwable) {
        // After invoke has set callSeed to 101, step is 216, which is even, so callCounter becomes
        // 88 and the else branch does the logging.
        val step = callSeed + 115
        callCounter = step % 128
        if (step % 2 != 0) {
            val key = 40 / (ViewConfiguration.getLongPressTimeout() ushr 126)
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            Timber.e(error, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            // The timeout is shifted right by 16, so any timeout under 65536 ms adds 0; a 400 ms
            // timeout gives a length of 43.
            val key = (ViewConfiguration.getLongPressTimeout() shr 16) + 43
            val out = arrayOfNulls<Any>(1)
            // Here the second argument is a length, because decode keeps only that many leading
            // characters, so it must not exceed the input length.
            decode("", key, out)
            // The error is passed to Timber as the throwable together with the decoded message,
            // with no format arguments.
            Timber.e(error, (out[0] as String).intern())
        }
        // The listener gets the error only after logging; if decode throws, that exception
        // propagates and the listener is not called.
        listener.onError(error)
    }

    /**
     * Everything below is shared by all GetFacesErrorCallback instances.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Counters that drive the branches of the decoder and the callbacks
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var callCounter = 0
        private var callSeed = 1
        /**
         * firstKey and firstExtraKey feed the half-round that makes the new high char; secondKey
         * and secondExtraKey feed the half-round that makes the new low char.
         */
        private var secondKey = '\uc16c'
        private var secondExtraKey = '\u264a'
        private var firstKey = '\u1772'
        private var firstExtraKey = '\u9be5'

        init {
            initNames()
        }

        /**
         * Decodes [encoded] pairwise through the reflective helpers of [CommonConfigBuilder]
         * and stores the first [length] characters in `out[0]`.
         */
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            // A null encoded reaches !! and throws NullPointerException, so callers must pass a
            // non-null string.
            val source = (if (encoded != null) encoded.toCharArray() else null)!!
            val state = CipherState()
            val decoded = CharArray(source.size)
            state.index = 0
            // pair holds the two characters of the current block and is updated in place through
            // all 16 rounds.
            val pair = CharArray(2)
            while (state.index < source.size) {
                var index = state.index
                // Each block reads index and index + 1, so the input length must be even; with an
                // odd length, the last character fails with ArrayIndexOutOfBoundsException.
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                // round starts at 58224 and drops by 40503 after each round, giving 17721 in the
                // second round and -22782 in the third.
                var round = 58224
                var i = 0
                while (i < 16) {
                    decodeCounter = (decodeSeed + 93) % 128
                    val high = pair[1]
                    val low = pair[0]
                    // lowMixed is low plus round, XORed with (low shifted left 4) plus the low 16
                    // bits of firstKey XOR a constant; it goes to the helper with lowShifted and
                    // firstExtraKey.
                    val lowMixed = (low.code + round) xor
                        ((low.code shl 4) + (firstKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val lowShifted = low.code ushr 5
                    val lowExtra = firstExtraKey
                    val methodCache = CommonConfigBuilder.methodCache
                    val newHigh = try {
                        // Both half-rounds use cache key 450110991, so once the first half-round
                        // has stored the method, the second half-round's lookup finds it already
                        // there.
                        var method = methodCache[450110991]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = CommonConfigBuilder.resolveClass(
                                Color.red(0) + 37,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26628).toChar(),
                                3086 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName(0, -1, 0), intType, intType, intType, intType)
                            methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, high.code, lowMixed, lowShifted, lowExtra.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke, so callers see
                        // the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The new high char is stored first so that the second half-round mixes it
                    // instead of the old value.
                    pair[1] = newHigh
                    val first = pair[0]
                    val highMixed = (newHigh.code + round) xor
                        ((newHigh.code shl 4) + (secondKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val highShifted = newHigh.code ushr 5
                    val highExtra = secondExtraKey
                    val newLow = try {
                        var method = methodCache[450110991]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = CommonConfigBuilder.resolveClass(
                                37 - Color.argb(0, 0, 0, 0),
                                (26629 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3084
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName(0, -1, 0), intType, intType, intType, intType)
                            methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, first.code, highMixed, highShifted, highExtra.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    round -= 40503
                    i++
                }
                // The finished pair is written at state.index before the helper below runs,
                // because that helper is what moves state.index to the next block.
                val position = state.index
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[2107310261]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 37,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26629).toChar(),
                            3086 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        // This differs from the half-round name only in offset, which moves the
                        // starting value by 6, so the two lookups name different methods.
                        method = owner.getMethod(methodName(1, -1, 0), Any::class.java, Any::class.java)
                        methodCache[2107310261] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept; a negative length or one larger than the
            // input throws IndexOutOfBoundsException.
            val text = String(decoded, 0, length)
            val endStep = decodeCounter + 59
            decodeSeed = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /** Builds the name of a reflectively looked-up method from [nameBytes]. */
        private fun methodName(offset: Short, start: Int, count: Byte): String {
            val source = nameBytes
            // size is 1 - count * 4, so count 0 gives one character and only negative counts give
            // more.
            val size = 1 - count * 4
            // The first character comes from offset * 6 + 108; later ones subtract successive
            // nameBytes entries, and each is written as its low 8 bits.
            var current = offset * 6 + 108
            var position = start + 4
            val result = CharArray(size)
            if (source == null) {
                // Without a name table, the starting value becomes position - size, and a size
                // above 1 then throws at source!!.
                current = position - size
            }
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = (current.toByte().toInt() and 0xff).toChar()
                if (next == size) {
                    return String(result)
                }
                position++
                val value = source!![position]
                written = next
                current -= value
            }
        }

        /**
         * Runs from the companion's init block, so nameBytes is set before decode calls
         * methodName.
         */
        private fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 130
        }
    }
}
