/*
 * Logs failures of the flow-indexes fetch and forwards them to a FetchFlowIndexesListener. invoke
 * surrounds handleError with two counter updates. handleError gets its log message from
 * decodeString, logs it through Timber, and then calls onError when a listener is set.
 * decodeString first transforms the whole char array with KeyedDecodeCursor.transform. It then
 * rewrites every character after the first four through a reflectively resolved helper, and the
 * result is the text after those four.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Usable directly as a (Throwable) -> Unit callback; a null listener means the error is only
 * logged.
 */
internal class FetchFlowIndexesErrorHandler(private var listener: IncodeWelcome.FetchFlowIndexesListener?) : Function1<Throwable, Unit> {

    /**
     * offset is derived from cursor before handling and cursor from offset afterwards, so both
     * companion counters move on each call.
     */
    override fun invoke(p1: Throwable) {
        offset = (cursor + 9) % 128
        handleError(p1)
        cursor = (offset + 95) % 128
    }
    companion object {
        /**
         * Combined with a fixed constant before transform and also passed raw to the character
         * helper for each position.
         */
        private var key: Long = 0L
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        private var offset: Int = 0
        private var cursor: Int = 0
        private var stepIndex: Int = 0
        private var stepCount: Int = 0

        init {
            key = -9138550058121295814L
            decodeTable = ByteArray(0)
            decodeSeed = 106
            offset = 0
            cursor = 1
            stepIndex = 1
            stepCount = 0
        }

        /**
         * Returns its result through objArr[0]. A null encoded value reaches transform as a null
         * array.
         */
        private fun decodeString(
            encoded: String?,
            seed: Int,
            objArr: Array<Any?>
        ) {
            val step: Int = stepIndex + 107
            stepCount = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val cs: CharArray? = if (encoded != null) {
                stepIndex = (stepCount + 3) % 128
                encoded.toCharArray()
            } else {
                null
            }
            val state = KeyedDecodeCursor()
            val cs2: CharArray = KeyedDecodeCursor.transform(key xor -0x71ddf7b3f1878c1bL, cs, seed)
            // The first four characters are not part of the output; they serve as a rotating mask
            // for the rest.
            state.position = 4
            while (true) {
                val index: Int = state.position
                if (index >= cs2.size) {
                    break
                }
                stepCount = (stepIndex + 21) % 128
                // Shifts positions so that the first output character has data index 0; for
                // example, index 5 gives data index 1.
                val dataIndex: Int = index - 4
                state.dataIndex = dataIndex
                // Each character is XORed with one of the four leading characters, chosen by index
                // % 4; index 6 uses cs2[2].
                val mixed: Long = (cs2[index].code xor cs2[index % 4].code).toLong()
                val currentKey: Long = key
                // Reflective helpers are resolved once and cached by id.
                val methodCache = CommonConfigBuilder.methodCache
                val decodedChar: Char = try {
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 79,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48234).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 445) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, dataIndex.toLong(), currentKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs2[index] = decodedChar
                // This helper receives the cursor and is what moves state.position forward;
                // without it the loop would not advance.
                try {
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(TextUtils.getOffsetAfter("", 0) + 87,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 955) as Class<*>
                        val b: Byte = 0
                        val b2: Byte = b
                        method = cls.getMethod(decodeText(b.toInt(), b2.toShort(), b2.toShort()), Any::class.java, Any::class.java)
                        methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters, so a transformed array of exactly four characters
            // yields an empty string.
            objArr[0] = String(cs2, 4, cs2.size - 4)
        }

        /**
         * With first equal to 0 the output has one byte and decodedLength is 0, so the loop
         * returns at once and source is never read; the call in decodeString passes 0 for every
         * argument.
         */
        private fun decodeText(first: Int, second: Short, third: Short): String {
            var value: Int = 116 - second * 3
            val doubled: Int = first * 2
            var readIndex: Int = 3 - third * 2
            val source: ByteArray? = decodeTable
            val byteArray: ByteArray = ByteArray(1 - doubled)
            val decodedLength: Int = 0 - doubled
            var writeIndex: Int = 0
            if (source == null) {
                value = -value + decodedLength
            }

            while (true) {
                byteArray[writeIndex] = value.toByte()
                if (writeIndex == decodedLength) {
                    val cArr: CharArray = CharArray(byteArray.size)
                    for (index in byteArray.indices) {
                        cArr[index] = (byteArray[index].toInt() and 255).toChar()
                    }
                    return String(cArr)
                }
                readIndex++
                writeIndex++
                value = -source!![readIndex] + value
            }
        }
    }

    private fun handleError(error: Throwable) {
        val t: Timber.Forest = Timber.Forest
        val minVolume: Float = AudioTrack.getMinVolume()
        // Maps the sign of the minimum volume to a seed; a minimum of 0 gives 1, and a positive
        // one gives 0.
        val seed: Int = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val arr: Array<Any?> = arrayOfNulls<Any>(1)
        decodeString("",
                seed, arr)
        // Logs the Throwable with the decoded message before any listener call, so the error is
        // recorded even without a listener.
        t.e(error, (arr[0] as String).intern())
        // The local copy allows a smart cast of the mutable listener field and pins one reference
        // for the check and the call.
        val listener = listener
        if (listener != null) {
            val step: Int = offset + 99
            cursor = step % 128
            if (step % 2 == 0) {
                listener.onError(error)
                throw NullPointerException()
            }
            listener.onError(error)
            offset = (cursor + 97) % 128
            return
        }
    }
}
