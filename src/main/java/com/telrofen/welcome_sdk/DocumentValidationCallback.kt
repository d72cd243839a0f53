/*
 * Delivers a finished document-validation result and decodes its log message. The class is used as
 * a function of a result/OCR-data pair. Each call stops the module's pending work, logs, and then,
 * depending on the result code, hands the result to the consumer or reports a cancel to the
 * listener. The companion holds a character-decoding routine, helper methods fetched by reflection
 * and cached by a fixed int key, and a helper that builds their names from nameBytes.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Only handleResult reads the four constructor values; nothing else keeps state between calls.
 */
internal class DocumentValidationCallback(
    private val welcome: IncodeWelcome,
    private val consumer: BiConsumer<DocumentType, DocumentValidationResult>,
    private val documentType: DocumentType,
    private val listener: BaseListener
) : (Pair<DocumentValidationResult, IncodeWelcome.OCRData>) -> Unit {
    /**
     * The whole pair goes to handleResult as it is, so this type can be passed anywhere a plain
     * Kotlin function of that pair is expected.
     */
    override fun invoke(p1: Pair<DocumentValidationResult, IncodeWelcome.OCRData>) {
        handleResult(p1)
    }

    private fun handleResult(results: Pair<DocumentValidationResult, IncodeWelcome.OCRData>) {
        val result = results.first
        val ocrData = results.second
        // Pending module work is cleared before anything is delivered, so later callbacks from
        // that work cannot follow this result.
        welcome.moduleCompositeDisposable.clear()
        val out = arrayOfNulls<Any>(1)
        // decodeString gives back nothing; its only output is the one-slot out array, which it
        // fills with the decoded format for the log line below.
        decodeString(
            "\u0000\u0000\u0000\u0000",
            TextUtils.getOffsetBefore("", 0),
            (17833 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            "",
            "",
            out
        )
        // The result object is the format argument, so Timber formats it only when a debug tree is
        // planted.
        Timber.d((out[0] as String).intern(), result)
        when (result.resultCode) {
            // These three codes go to the consumer with the address fields filled in, including
            // the error and emulator cases, so the consumer must check resultCode itself.
            ResultCode.SUCCESS, ResultCode.ERROR, ResultCode.EMULATOR_DETECTED -> {
                result.addressFields = ocrData.getAddressFieldsFromStatement()
                consumer.accept(documentType, result)
            }
            // A cancel reaches only the listener; the consumer is not called.
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * At each use every key below is XORed with this mask, so the value that goes into each
         * character is the mix of the two, not the raw field.
         */
        private const val KEY_MASK: Long = -0x5818561921191BB7L
        private const val KEY_FACTOR: Int = 32718
        /**
         * buildName steps through these bytes when it builds helper method names, so their count
         * sets the longest name it can build.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val longKey: Long = -6347918340708178871L
        private val intKey: Int = -1348684009
        private val charKey: Char = '\ue449'

        // Decodes an obfuscated string with helper methods resolved by reflection; the result goes to out[0].
        private fun decodeString(table: String, offset: Int, seed: Char, key: String, data: String, out: Array<Any?>) {
            // The key and table are copied before they are changed, so the caller's strings are
            // never touched.
            val dataChars = data.toCharArray()
            val keySource = key.toCharArray()
            val tableSource = table.toCharArray()
            val state = CipherState()
            val keyChars = keySource.copyOf()
            val tableChars = tableSource.copyOf()
            // Only the first key char and the third table char are altered, by the seed and
            // offset, before the loop starts.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            tableChars[2] = tableChars[2] + offset
            // The output has one char per data char, and position moves forward by exactly one
            // each round.
            val decoded = CharArray(dataChars.size)
            state.position = 0
            while (state.position < dataChars.size) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Each helper Method is looked up once and stored in methodCache under its
                    // fixed key; later rounds and later calls reuse it without reflection.
                    var firstMethod = cache[-741942535]
                    if (firstMethod == null) {
                        val helperClass = CommonConfigBuilder.loadClass(
                            45 - TextUtils.getCapsMode("", 0, 0),
                            (TextUtils.indexOf("", '0', 0, 0) + 4879).toChar(),
                            3304 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        firstMethod = helperClass.getMethod(
                            buildName(zero.toShort(), zero, nameBytes!!.size.toByte()),
                            Any::class.java
                        )
                        cache[-741942535] = firstMethod
                    }
                    // The first two helpers return indexes computed from the shared state:
                    // firstIndex reads the table and secondIndex picks the key and table slots to
                    // rewrite.
                    val firstIndex = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val helperClass = CommonConfigBuilder.loadClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 78,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 12796).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 876
                        ) as Class<*>
                        val zero: Byte = 0
                        secondMethod = helperClass.getMethod(
                            buildName(zero.toShort(), zero, (zero + 5).toByte()),
                            Any::class.java
                        )
                        cache[-926250207] = secondMethod
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, state) as Int

                    // The key char for this position cycles through four slots (position % 4) and
                    // is multiplied by KEY_FACTOR before the third helper updates the state with
                    // it and the table char.
                    val mixed = keyChars[state.position % 4].code * KEY_FACTOR
                    val tableChar = tableChars[firstIndex]
                    var thirdMethod = cache[-1287371856]
                    if (thirdMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classId = 76 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val classKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val helperClass = CommonConfigBuilder.loadClass(
                            classId,
                            classKey,
                            3799 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        thirdMethod = helperClass.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1287371856] = thirdMethod
                    }
                    (thirdMethod as Method).invoke(null, state, mixed, tableChar.code)

                    val mixedKey = keyChars[secondIndex].code * KEY_FACTOR
                    val tableValue = tableChars[firstIndex]
                    var fourthMethod = cache[-1881309358]
                    if (fourthMethod == null) {
                        val helperClass = CommonConfigBuilder.loadClass(
                            37 - TextUtils.getOffsetAfter("", 0),
                            View.combineMeasuredStates(0, 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3468
                        ) as Class<*>
                        val zero: Byte = 0
                        fourthMethod = helperClass.getMethod(
                            buildName(zero.toShort(), zero, zero),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1881309358] = fourthMethod
                    }
                    // The fourth helper returns the new table char for secondIndex, so later
                    // rounds read a table that changes as decoding goes on.
                    tableChars[secondIndex] = (fourthMethod as Method).invoke(null, mixedKey, tableValue.code) as Char

                    // The char the helpers left in state.current is written back into the key, so
                    // each output char depends on all earlier rounds.
                    val keyChar = state.current
                    keyChars[secondIndex] = keyChar
                    val position = state.position
                    // The output char is state.current XOR the data char XOR the three masked
                    // keys, cut down to 16 bits.
                    decoded[position] = (keyChar.code.toLong()
                        xor dataChars[position].code.toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause gives the caller the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // out[0] is set only after the whole loop ends, so a thrown exception leaves it
            // unchanged.
            out[0] = String(decoded)
        }

        private fun buildName(offset: Short, count: Byte, seed: Byte): String {
            val bytes = nameBytes
            // index is raised before each byte is written, so the first nameBytes entry read is at
            // 4 - offset*4.
            var index = 3 - offset * 4
            var value = 117 - seed
            // The name has count*3 + 1 bytes; with count 0 the first pass returns a one-byte name
            // and nameBytes is never read.
            val last = count * 3
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value = index + value
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                // The return check comes before the next read, so at most count*3 entries of
                // nameBytes are used.
                if (position == last) {
                    // ISO-8859-1 maps each byte onto the char with the same unsigned value
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the running sum of the start value and the nameBytes entries
                // read so far, kept as bytes.
                value += bytes!![index]
            }
        }
    }
}
