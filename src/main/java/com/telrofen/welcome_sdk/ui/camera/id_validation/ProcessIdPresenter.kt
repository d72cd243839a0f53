/*
 * Runs the ID-processing step of a capture flow. In test mode, processId waits two seconds and
 * publishes a dummy success result. Otherwise it runs the pre-screen-recording step and the
 * repository's processing call off the main thread, then takes the result and ID summary back on
 * the main thread. checkResultsAndContinue combines the stored front and back scan results with
 * that summary and either opens the referral screen or publishes to the SDK's ID process bus. The
 * companion's reflective decoder is called only to build the log message for non-connectivity
 * processing failures.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * idProcessResult and responseIdSummary are written only by the processId success handler, on the
 * main thread. They are then read by checkResultsAndContinue and publishResult.
 */
class ProcessIdPresenter @Inject constructor(
    private val repo: IncodeWelcomeRepository,
    view: ProcessIdContract.View
) : BaseModulePresenter(view), ProcessIdContract.Presenter {

    private val disposable = CompositeDisposable()
    private var idProcessResult: IdProcessResult? = null
    private var responseIdSummary: ResponseIdSummary? = null
    /**
     * Defaults to true. When false, a failed scan status still publishes the result instead of
     * starting the referral screen.
     */
    private var enableIdSummaryScreen: Boolean = true

    override fun onDestroy() {
        // Disposes any processing still in flight so its callbacks stop firing. The container
        // stays usable after clear, so processId can be called again.
        disposable.clear()
    }

    override fun processId(isSecondId: Boolean) {
        // Test mode skips recording and the repository entirely and never touches the stored
        // fields.
        if (IncodeWelcome.getInstance().isTestMode) {
            interruptIfEmulator()
        } else {
            // Recording preparation must complete before repo.processId is subscribed. Both run on
            // the io scheduler, and results are delivered on the main thread because they touch
            // the view and the stored fields.
            disposable.add(
                VideoRecordingStatus.preScreenRecording(listOf(ScreenRecordModule.WELCOME_FLOW, ScreenRecordModule.ID_CAPTURE))
                    .andThen(repo.processId(isSecondId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Either element may be null. A null first element later makes
                        // currentResult fall back to an ERROR result.
                        idProcessResult = it.first as IdProcessResult?
                        responseIdSummary = it.second as ResponseIdSummary?

                        checkResultsAndContinue()
                    }, {
                        // Connectivity failures only show the message and publish no result.
                        if (it.isNoConnectivityException()) {
                            mView.showNoNetworkMessage()
                        } else {
                            // decodeString writes its output into slot 0, so this one-element
                            // array acts as an out parameter for the log text.
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                                "",
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28).toByte(),
                                decoded
                            )
                            Timber.e(it, (decoded[0] as String).intern())
                            // Any other failure publishes an ERROR result carrying the throwable,
                            // so the bus listener can inspect the cause.
                            val result = IdProcessResult(resultCode = ResultCode.ERROR)
                            result.error = it
                            publishResult(result)
                        }
                    })
            )
        }
    }

    /**
     * The status is true when no front result exists. Otherwise it depends only on the front
     * result for passports and summaries marked one-sided. For all other IDs, the front must be OK
     * and either the back must be OK or the front must request a skipped back capture.
     */
    private fun checkResultsAndContinue() {
        val idFront = repo.getIdFrontResult()
        val idBack = repo.getIdBackResult()

        val referredToExecutive = responseIdSummary

        val status =
            if (idFront != null) {
                // Example: with a non-passport front that is OK, a null back and skipBackIdCapture
                // false, the status is false. The summary must report isOneSidedId true to avoid
                // that outcome.
                if (idFront.chosenIdType == IdScan.IdType.PASSPORT || (referredToExecutive?.isOneSidedId() == true))
                    idFront.isScanStatusOk
                else idFront.isScanStatusOk && (idBack?.isScanStatusOk == true || repo.getIdFrontResult()?.skipBackIdCapture == true)
            }
            else true
        // A false status leads to the referral screen only when enableIdSummaryScreen is set.
        // Otherwise the current result is published anyway.
        proceed(status)
    }

    /**
     * Publishes whatever processId stored, or an ERROR result if nothing was stored.
     */
    override fun publishResult() {
        sendResult(currentResult())
    }

    private fun sendResult(result: IdProcessResult) {
        // Delegates to the inherited two-argument overload, targeting the ID process bus.
        publishResult(IncodeWelcome.getInstance().idProcessBus, result)
    }

    /**
     * This builds a new ERROR result on each call rather than caching it.
     */
    private fun currentResult() =
        idProcessResult ?: IdProcessResult(
            resultCode = ResultCode.ERROR
        )

    /**
     * This private overload lets the error and test-mode paths publish a specific result instead
     * of the stored one.
     */
    private fun publishResult(idProcessResult: IdProcessResult) {
        sendResult(idProcessResult)
    }

    private fun proceed(scanStatusOk: Boolean) {
        // Example: scan status false with the summary screen enabled starts the referral activity,
        // and nothing is published here. Status true, or the screen disabled, publishes
        // immediately.
        if (!scanStatusOk && enableIdSummaryScreen){
            // The view's context is cast to Activity, so this requires the view to be hosted in an
            // Activity.
            ReferredToExecutiveActivity.startForResult(mView.getContext() as Activity)
        } else{
            publishResult()
        }
    }

    @SuppressLint("CheckResult")
    private fun interruptIfEmulator() {
        // doFinally calls dummyResult after the timer completes or is disposed. Completable.timer
        // emits on RxJava's computation scheduler, so the dummy result is published from that
        // thread.
        Completable.timer(2, TimeUnit.SECONDS).doFinally {
            dummyResult()
        }.subscribe({
        }, Timber::e)
    }

    private fun dummyResult() {
        // The result is SUCCESS with dummy OCR data and no repository call.
        publishResult(
            IdProcessResult(
                resultCode = ResultCode.SUCCESS,
                ocrData = IncodeWelcome.OCRData.createDummy()
            )
        )
    }

    /**
     * Must be set before processId finishes for proceed to honour it.
     */
    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }

    companion object {
        // Key material for the encoded strings used above.
        private val keyAlphabet: CharArray? = charArrayOf()
        /**
         * In decodeString, this seed's char code is passed through the cached char-mapping method.
         * The returned char's code becomes the grid width.
         */
        private val keySeed: Char = '\u599f'
        /**
         * decodeMethodName subtracts its successive entries from a running value.
         */
        private val methodNameTable: ByteArray? = byteArrayOf()

        // Decodes an encoded string into out[0], resolving its helper methods by reflection.
        private fun decodeString(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            // Only the first length characters of input are read. Both the odd tail and each pair
            // dereference it.
            val input = encoded?.toCharArray()
            // The state carries the current pair index, the two chars and their rows and columns
            // between the reflective calls.
            val state = CipherState()
            var alphabet = keyAlphabet
            // Each alphabet char is replaced by the char returned from a static method loaded by
            // reflection. The result is a flat grid indexed as row * width + column.
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = alphabet[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The method lookup is cached under a fixed key, so reflection runs only
                        // on the first miss.
                        var method = cache.get(136519697)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                TextUtils.indexOf("", '0') + 48,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                2717 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(zero, one.toShort(), (one - 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(136519697, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target. Rethrowing the cause
                        // surfaces the underlying error instead of the wrapper.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                // Later lookups index the mapped copy, not keyAlphabet itself.
                alphabet = mapped
            }
            val width = try {
                val args = arrayOf<Any?>(keySeed.code)
                val cache = CommonConfigBuilder.methodCache
                // Uses the same cache key as the alphabet mapping, so whichever lookup runs first
                // supplies the method for the other.
                var method = cache.get(136519697)
                if (method == null) {
                    val type = CommonConfigBuilder.loadClass(
                        47 - Drawable.resolveOpacity(0, 0),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 2718
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = type.getMethod(
                        decodeMethodName(zero, one.toShort(), (one - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(136519697, method)
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one unpaired last char, which is only shifted. Example: length
            // 7 pairs indices 0 to 5 and shifts index 6 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (input!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are consumed two at a time from index 0, so the loop never reads past
            // pairedLength.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    val first = input!![index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // Identical chars in a pair bypass the grid and are just shifted down by
                    // shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // Afterwards the branch reads row and column fields from state and
                        // compares the returned int with state.secondColumn.
                        val located = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = cache.get(-249127856)
                            if (method == null) {
                                val nameIndex = AndroidCharacter.getMirror('0').code + 2
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val type = CommonConfigBuilder.loadClass(
                                    nameIndex,
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    3217 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeMethodName(zero, zero.toShort(), zero.toInt())
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                cache.put(-249127856, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When they match, the first output index comes from a second reflective
                        // call. The second output index is taken directly from the second row and
                        // column.
                        if (located == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = cache.get(348145677)
                                if (method == null) {
                                    val nameIndex = 74 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val type = CommonConfigBuilder.loadClass(
                                        nameIndex,
                                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0) + 146
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType,
                                        Any::class.java
                                    )
                                    cache.put(348145677, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Both indices are flattened as row * width + column into the mapped
                            // alphabet.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val position = state.index
                            result[position] = alphabet!![firstIndex]
                            result[position + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // For chars on the same row, both columns step one left with
                                // wraparound. Example: width 5 turns column 0 into 4 and column 3
                                // into 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (secondColumn + width - 1) % width
                                val position = state.index
                                result[position] = alphabet!![firstRow * width + state.firstColumn]
                                result[position + 1] = alphabet[secondRow * width + state.secondColumn]
                            } else {
                                // Otherwise the two chars swap columns across their rows. Example:
                                // width 5, first at (1,0) and second at (3,2), gives indices 1*5+2
                                // = 7 and 3*5+0 = 15.
                                val secondIndex = secondRow * width + state.firstColumn
                                val position = state.index
                                result[position] = alphabet!![firstRow * width + secondColumn]
                                result[position + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    // This advances to the next pair. state.index must stay even, or the index + 1
                    // reads would overrun on the final pair.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // Every output char, including shifted and unpaired ones, is XORed with the same
                // fixed mask as the final step.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The caller reads the decoded text back from out[0].
            out[0] = String(result)
        }

        // Builds a reflective method name from the byte table.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeMethodName(offset: Byte, seed: Short, count: Int): String {
            // The running byte value starts from the seed, and each following byte is the previous
            // one minus the next table entry.
            var value = seed * 2 + 102
            val table = methodNameTable
            // The starting table index moves back two positions for each unit of offset.
            var position = 4 - offset * 2
            val last = count * 3
            // The name has count * 3 + 1 bytes: the starting value plus one byte per subtraction.
            val bytes = ByteArray(last + 1)
            var step: Int
            var written: Int
            if (table == null) {
                step = last
                written = 0
            } else {
                bytes[0] = value.toByte()
                written = 1
                // With count 0 the starting byte alone forms the name, and the table is not read.
                if (0 == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                step = table[position].toInt()
            }
            while (true) {
                // Example: if the current value is v and the step is d, the next byte written is v
                // - d.
                value += -step
                position++
                val current = written
                bytes[current] = value.toByte()
                written = current + 1
                // The loop stops right after writing index last, so it fills exactly last + 1
                // bytes.
                if (current == last) {
                    break
                }
                step = table!![position].toInt()
            }
            // This deprecated constructor uses a high byte of 0, so each char is the byte's low
            // eight bits.
            return java.lang.String(bytes, 0).toString()
        }
    }
}
