/*
 * Wraps the recognition kit's selfie face detector behind IFaceDetector so that callers receive a
 * list of faces or a yes/no availability answer. detect runs the kit at a fixed 0.95 threshold. It
 * turns the kit's invalid-input and processing exceptions into an empty list, then logs the
 * elapsed time, the face count and the first face. The log texts are built at runtime by
 * decodeString, which substitutes character pairs through a grid; the grid's table and key are
 * first mapped through static methods. Those methods are found by reflection, named by decodeName
 * and cached in CommonConfigBuilder.methodCache by invokeCached. The companion's counters are
 * shared by every instance and are stepped modulo 128 by the constructor, detect and
 * isOperational.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import timber.log.Timber
import java.lang.reflect.Method
import java.util.ArrayList
import javax.inject.Inject

@Keep
class IncodeSelfieFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    /**
     * Read once from recogManager at construction and never refreshed, so a kit that is null then
     * stays null for this instance's lifetime.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit?

    init {
        Timber.d(
            decodeString(
                TextUtils.indexOf("", '0') + 34, "",
                (73 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
            ).intern()
        )
        selfieFaceDetectorKit = recogManager.selfieFaceDetectorKit
    }

    override fun detect(frame: Bitmap?): ArrayList<Face> {
        val startTime: Long = System.currentTimeMillis()
        var detectedFaces: ArrayList<Face>
        try {
            // A null kit becomes a NullPointerException that neither catch clause handles, so it
            // reaches the caller instead of producing an empty list.
            detectedFaces = selfieFaceDetectorKit?.let {
                checkCounterNext = (checkCounter + 11) % 128
                it.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
            } ?: throw NullPointerException()
        } catch (e: RecogKitInvalidInputException) {
            detectedFaces = ArrayList()
            Timber.e(e)
        } catch (e2: RecogKitProcessException) {
            detectedFaces = ArrayList()
            Timber.e(e2)
        }
        // The timing covers only the kit call and its exception handling, not the log formatting
        // below.
        val endTime: Long = System.currentTimeMillis()
        val spentMessage = decodeString(
            (KeyEvent.getMaxKeyCode() shr 16) + 44, "",
            (102 - TextUtils.indexOf("", "")).toByte()
        ).intern()
        // Timber formats the decoded message with the elapsed milliseconds and the face count as
        // arguments.
        Timber.d(spentMessage, endTime - startTime, detectedFaces.size)
        if (detectedFaces.size > 0) {
            val faceMessage = decodeString(
                14 - KeyEvent.normalizeMetaState(0), "",
                (41 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            ).intern()
            Timber.d(faceMessage, detectedFaces[0])
            checkCounter = (checkCounterNext + 13) % 128
        }
        return detectedFaces
    }

    /**
     * When checkCounter is even, next is odd and after is odd, so the result is simply whether the
     * kit is present. For example, checkCounter 86 gives next 171 and after 197. When checkCounter
     * is odd, next is even and the method throws.
     */
    override fun isOperational(): Boolean {
        val current = checkCounter
        val next = current + 85
        checkCounterNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (selfieFaceDetectorKit != null) {
            val after = current + 111
            checkCounterNext = after % 128
            return after % 2 != 0
        }
        return false
    }

    companion object {

        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        /**
         * Byte data that decodeName reads only when it is asked for more than one byte.
         */
        private var nameData: ByteArray? = byteArrayOf()
        private var decodeRound = 0
        private var decodeStep = 1
        private var checkCounter = 0
        private var checkCounterNext = 1
        /**
         * Each char of this table is passed through a reflectively found method before use. It is
         * indexed as rows of width key, using row * key + col.
         */
        private var cipherTable: CharArray? = charArrayOf()
        private var cipherKey: Char = '\u599e'

        /**
         * checkCounterNext starts at 1, so next is 86 and checkCounter starts at 86. That is even,
         * and no throw happens on class load.
         */
        init {
            val next = checkCounterNext + 85
            checkCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Looks up a cached reflective method and invokes it statically; failures surface as their cause.
        private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    method = lookup()
                    cache[cacheKey] = method
                }
                // A null receiver means the cached method must be static. The catch unwraps the
                // reflection wrapper so that callers see the target's own exception.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a pairwise-substituted string using the transformed cipher table.
        private fun decodeString(length: Int, encoded: String, keyShift: Byte): String {
            // decodeRound and decodeStep are updated throughout this method, but nothing in it
            // reads them to build the result.
            decodeRound = (decodeStep + 79) % 128
            // The encoded text must hold at least length chars, because both the odd tail and
            // every pair index into it directly.
            val input = encoded.toCharArray()
            val state = CipherState()
            var table = cipherTable
            if (table != null) {
                val source: CharArray = table
                val transformed = CharArray(source.size)
                for (i in source.indices) {
                    // This lookup shares cache key 136519697 with the key lookup below. Whichever
                    // lookup runs first stores the method that both later use.
                    transformed[i] = invokeCached(136519697, {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 47,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            2718 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    }, source[i].code) as Char
                }
                table = transformed
            }
            val key = (invokeCached(136519697, {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val owner = CommonConfigBuilder.resolveClass(
                    46 - Process.getGidForName(""),
                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                    2717 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>
                owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
            }, cipherKey.code) as Char).code

            val result = CharArray(length)
            val evenLength: Int
            // With an odd length, the last char has no partner and is only shifted down by
            // keyShift. For example, length 5 pairs indices 0–1 and 2–3 and shifts index 4.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (input[evenLength].code - keyShift).toChar()
            } else {
                evenLength = length
            }
            // Only index, first and second are written to state here. The row and column fields
            // read below are not set by this method.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    val index = state.index
                    val first = input[index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // A pair of identical chars is not substituted through the grid; each char is
                    // just shifted by keyShift.
                    if (first == second) {
                        result[index] = (first.code - keyShift).toChar()
                        result[index + 1] = (second.code - keyShift).toChar()
                    } else {
                        val position = invokeCached(-249127856, {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                50 - KeyEvent.getDeadChar(0, 0),
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                3217 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            owner.getMethod(
                                decodeName(0, 0, 1),
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                        }, state, state, key, state, state, key, state, state, key, state, state, key, state) as Int
                        val col2 = state.col2
                        // When the reflective result matches col2, the first char comes from an
                        // index computed by another reflective call. The second char comes from
                        // row2 and col2 directly.
                        if (position == col2) {
                            decodeStep = (decodeRound + 79) % 128
                            val firstIndex = invokeCached(348145677, {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = CommonConfigBuilder.resolveClass(
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 74,
                                    TextUtils.getTrimmedLength("").toChar(),
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 144
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                owner.getMethod(
                                    "",
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                            }, state, state, key, key, state, state, key, key, state, key, state) as Int
                            val secondIndex = state.row2 * key + state.col2
                            val current = state.index
                            result[current] = table!![firstIndex]
                            result[current + 1] = table[secondIndex]
                            decodeRound = (decodeStep + 13) % 128
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            // For a pair in the same row, both columns move one step left and wrap
                            // around. With key 5, column 0 becomes (0 + 5 − 1) % 5 = 4.
                            if (row1 == row2) {
                                val newCol1 = (state.col1 + key - 1) % key
                                state.col1 = newCol1
                                val newCol2 = (col2 + key - 1) % key
                                state.col2 = newCol2
                                val current = state.index
                                result[current] = table!![row1 * key + newCol1]
                                result[current + 1] = table[row2 * key + newCol2]
                            } else {
                                // For a pair in different rows, the columns are swapped: the first
                                // char takes row1 with col2, and the second takes row2 with col1.
                                val secondIndex = row2 * key + state.col1
                                val current = state.index
                                result[current] = table!![row1 * key + col2]
                                result[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // Every output char, including tail chars and chars from identical pairs, is XORed
            // with the same 16-bit constant as the last step.
            for (i in 0 until length) {
                decodeRound = (decodeStep + 21) % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds a reflective method name from the seeds and the name data.
        private fun decodeName(offsetSeed: Int, length: Short, valueSeed: Byte): String {
            // value starts at 104 − 2 × valueSeed, and last is four times length. Both calls in
            // this class pass length 0, so with nameData present the method returns a single byte
            // without reading data.
            var value = 104 - valueSeed * 2
            val last = length * 4
            val data = nameData
            var position = offsetSeed * 3 + 4
            val out = ByteArray(last + 1)
            var step: Int
            var count: Int
            // Without data, the loop runs once with step equal to the initial value and value
            // equal to the start position. The single byte written is position − value.
            if (data == null) {
                step = value
                count = 0
                value = position
            } else {
                out[0] = value.toByte()
                count = 1
                if (last == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = data[position].toInt()
            }
            // Each pass subtracts the current step byte from the running value and writes the
            // result. The loop stops once index last has been written, giving last + 1 bytes.
            while (true) {
                position++
                value -= step
                val current = count
                out[current] = value.toByte()
                count = current + 1
                if (current == last) {
                    break
                }
                step = data!![position].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
