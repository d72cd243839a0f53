/*
 * Logs each capture candidate that reaches this flow collector and passes it on to the view
 * model's capture result holder. On every emit, a log prefix is built by decodeString, which maps
 * a shared character table through methods looked up by reflection and cached by integer id, then
 * assembles characters from one of three inputs. buildMethodName supplies the names for those
 * lookups. The companion's counters and tables are static, so every instance shares them, and
 * initTables runs once when the companion is first loaded. The log line appends the candidate
 * given to the constructor, while the candidate passed to emit is the one forwarded.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.isShowDelayedOnboardingIntroScreen

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Holds one candidate for logging and the view model whose captureResultHolder receives each
 * emitted candidate.
 */
internal class AutoCaptureCollector(
    private val candidate: CaptureCandidateGenerated,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<CaptureCandidateGenerated> {
    /**
     * Static state shared by all instances; the counters are kept in 0..127 by the modulo-128
     * updates below.
     */
    private companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeCounter = 0
        private var decodeParity = 1
        private var emitCounter = 0
        private var emitParity = 1
        private var charTable: CharArray? = CharArray(0)
        private var keySeed = 1317680297
        private var indexFlag = true
        private var useFlag = true

        init {
            initTables()
        }

        /**
         * Returns its output through result[0] rather than a return value. useFlag is never
         * reassigned here, so the byte-input branch is the one that runs, and each branch returns
         * or falls through only after filling the whole array.
         */
        @JvmStatic
        private fun decodeString(
            keyString: String?,
            indexTable: IntArray?,
            encodedInput: String?,
            offset: Int,
            result: Array<Any?>,
        ) {
            // ISO_8859_1 maps each char up to 0xFF to exactly one byte, so the byte count equals
            // the string length for such input.
            val decodedBytes = encodedInput?.toByteArray(Charsets.ISO_8859_1)
            val key = keyString?.toCharArray()
            // ref carries the loop state: values holds the length and getCameraFacing holds the
            // current position, both shared with the reflective step call below.
            val ref = isShowDelayedOnboardingIntroScreen()
            var keyArr = charTable

            // Each table character is mapped through a reflectively resolved method cached by id.
            if (keyArr != null) {
                val mapped = CharArray(keyArr.size)
                for (index in keyArr.indices) {
                    decodeCounter = (decodeParity + 113) % 128
                    val c = keyArr[index]
                    mapped[index] = try {
                        val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                        // The resolved Method is stored under this id, so reflection happens only
                        // on the first use and later iterations reuse it.
                        var method: Any? = cache[74796453]
                        if (method == null) {
                            val clazz = CommonConfigBuilder.BuildConfig(
                                View.combineMeasuredStates(0, 0) + 41,
                                Drawable.resolveOpacity(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 3612,
                            ) as Class<*>
                            val b1 = 1.toByte()
                            val b2 = (b1 - 1).toByte()
                            method = clazz.getMethod(buildMethodName(b1.toShort(), b2.toInt(), b2), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures, so the underlying cause is rethrown when
                        // there is one.
                        throw e.cause ?: e
                    }
                }
                keyArr = mapped
            }

            // keyInt is subtracted from, or added to, every looked-up character, so one value
            // shifts the whole output.
            val keyInt = try {
                val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                var method: Any? = cache[1504177578]
                if (method == null) {
                    val clazz = CommonConfigBuilder.BuildConfig(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 68,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1926,
                    ) as Class<*>
                    val b1 = (decodeSeed and 3).toByte()
                    val b2 = (b1 - 2).toByte()
                    method = clazz.getMethod(buildMethodName(b1.toShort(), b2.toInt(), b2), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useFlag) {
                // The output length comes from the input bytes, so an empty input produces an
                // empty string immediately.
                ref.values = decodedBytes!!.size
                val resultArr = CharArray(ref.values)
                ref.getCameraFacing = 0
                while (true) {
                    val position = ref.getCameraFacing
                    var remaining = ref.values
                    if (position >= remaining) {
                        result[0] = String(resultArr)
                        return
                    }
                    // Reading index remaining - position walks the input backwards: with 3 bytes,
                    // position 0 reads byte 2 and position 2 reads byte 0.
                    remaining--
                    resultArr[position] = keyArr!![decodedBytes[remaining - position] + offset] - keyInt
                    // Advances the position held by ref.
                    try {
                        val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method: Any? = cache[-1362111163]
                        if (method == null) {
                            val clazz = CommonConfigBuilder.BuildConfig(
                                View.resolveSizeAndState(0, 0, 0) + 34,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 2647,
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = clazz.getMethod(buildMethodName(b1.toShort(), b2.toInt(), b2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, ref, ref)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            if (indexFlag) {
                decodeParity = (decodeCounter + 81) % 128
                // Same reversed walk as the byte branch, but over key characters, with offset
                // subtracted instead of added.
                ref.values = key!!.size
                val resultArr = CharArray(ref.values)
                ref.getCameraFacing = 0
                while (true) {
                    val position = ref.getCameraFacing
                    var remaining = ref.values
                    if (position >= remaining) {
                        result[0] = String(resultArr)
                        return
                    }
                    remaining--
                    resultArr[position] = keyArr!![key[remaining - position].code - offset] - keyInt
                    // Advances the position held by ref.
                    try {
                        val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method: Any? = cache[-1362111163]
                        if (method == null) {
                            val clazz = CommonConfigBuilder.BuildConfig(
                                View.MeasureSpec.getMode(0) + 34,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                2646 - Gravity.getAbsoluteGravity(0, 0),
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            method = clazz.getMethod(buildMethodName(b1.toShort(), b2.toInt(), b2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, ref, ref)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Fallback branch over indexTable, run only when both flags are false; here the
            // position is tracked locally and written back to ref each pass.
            ref.values = indexTable!!.size
            val resultArr = CharArray(ref.values)
            ref.getCameraFacing = 0
            decodeParity = (decodeCounter + 115) % 128
            while (true) {
                var position = ref.getCameraFacing
                var remaining = ref.values
                if (position >= remaining) {
                    break
                }
                val step = decodeCounter + 15
                decodeParity = step % 128
                // The parity of the counter-derived step picks which of the two index formulas
                // fills this position.
                if (step % 2 == 0) {
                    remaining--
                    resultArr[position] = keyArr!![indexTable[remaining / position] shr offset] + keyInt
                    position %= 1
                } else {
                    remaining--
                    resultArr[position] = keyArr!![indexTable[remaining - position] - offset] - keyInt
                    position++
                }
                // The loop condition reads ref.getCameraFacing, so the updated position has to be
                // written back here.
                ref.getCameraFacing = position
            }
            val decoded = String(resultArr)
            decodeParity = (decodeCounter + 47) % 128
            result[0] = decoded
        }

        /**
         * Builds a name of length 1 - 3b bytes, starting at 121 - s and subtracting one
         * decodeTable entry for each further byte. Every call in this class passes b as zero, so
         * the name is a single byte and the loop returns before the table is read.
         */
        private fun buildMethodName(s: Short, intarg: Int, b: Byte): String {
            var index = 3 - intarg * 2
            var d = 121 - s
            val length = 1 - b * 3
            val table = decodeTable
            val name = ByteArray(length)
            var i = 0
            // decodeTable is set by initTables before any call, so this adjustment applies only if
            // the table was never initialised.
            if (table == null) {
                d += -length
            }
            while (true) {
                index++
                val next = i + 1
                name[i] = d.toByte()
                if (next == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                d += -table!![index]
                i = next
            }
        }

        /**
         * Called from the companion's init block, so the table and seed are in place before
         * decodeString or buildMethodName can run.
         */
        private fun initTables() {
            decodeTable = ByteArray(0)
            decodeSeed = 190
        }
    }

    /**
     * emitCounter is updated from emitParity here, and emitParity from emitCounter at the end, so
     * the two alternate across calls.
     */
    override suspend fun emit(captureCandidateGenerated: CaptureCandidateGenerated) {
        emitCounter = (emitParity + 11) % 128
        val builder = StringBuilder(61)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // offset is 127 minus the sign of the fraction, so it can only be 126, 127 or 128, and it
        // shifts every table lookup in decodeString.
        val offset = 127 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val decoded = arrayOfNulls<Any>(1)
        // Only the encoded input string is supplied. The null key and index table are never read,
        // because the byte branch runs and returns.
        decodeString(null, null, "", offset, decoded)
        // The decoded prefix is interned before the constructor's candidate is appended to it for
        // the debug log.
        Timber.d(builder.append((decoded[0] as String).intern()).append(this.candidate).toString())
        // The candidate received by emit, not the stored one, decides whether the auto-capture
        // result is updated.
        this.viewModel.captureResultHolder.updateAutoCaptureResultConditionally(captureCandidateGenerated)
        val step = emitCounter + 97
        emitParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

}
