/*
 * Checks a tax ID through the repository and turns the answer into either a return to the input
 * screen or a result published on the bus. validateTaxId fetches on the io scheduler, shows
 * validity on the view, waits two seconds, and then decides on the UI scheduler. A retry counter,
 * kept across calls, limits how often invalid or HTTP 400 answers send the user back. The
 * companion helpers build the error log message through reflective calls cached in
 * CommonConfigBuilder.methodCache. destroy disposes pending work.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * The schedulers default to io and the Android main thread and can be replaced through the
 * constructor.
 */
internal class ValidatingTaxIdPresenter(
    private val view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val repository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseModulePresenter(view) {

    /**
     * clear disposes every pending validation but leaves the container open, so validateTaxId
     * still works after destroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Goes up on each success answer and each HTTP 400 error. It is never reset, so it counts
     * across repeated validateTaxId calls on the same presenter.
     */
    private var numberOfRetries = 0

    fun destroy() {
        disposables.clear()
    }

    /**
     * True for counts 0 to 2. The first and second invalid answers lead back to input, and the
     * third one publishes a result.
     */
    private fun allowRetry(): Boolean {
        return numberOfRetries < 3
    }

    /**
     * The success path updates the view before the two second delay. The delay only holds back
     * successes, so the error branch adds its own delay to give errors the same pause.
     */
    fun validateTaxId(taxId: String) {
        val disposable = repository.validateRfc(taxId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { rfc -> view.updateUiState(rfc.isValid) }
            .delay(2L, TimeUnit.SECONDS)
            .onErrorResumeNext {
                // Runs the view update on the UI scheduler, then re-emits the original error after
                // two seconds.
                Single.fromCallable {
                    // Connectivity errors keep the current UI state, because the error handler
                    // shows a no-network prompt instead.
                    if (!it.isNoConnectivityException) {
                        view.updateUiState(false)
                    }
                }.subscribeOn(uiScheduler).flatMap { _ ->
                    Single.error<ResponseValidateRfc>(it).delaySubscription(
                        2L, TimeUnit.SECONDS
                    )
                }
            }
            .observeOn(uiScheduler)
            .subscribe(
                { rfc ->
                    numberOfRetries++

                    if (!rfc.isValid && allowRetry()) {
                        // Reached only for an invalid answer while retries remain. The counter has
                        // already gone up for this attempt.
                        view.goBackToTaxInputFragment()
                    } else {
                        // Published as SUCCESS even when the ID is invalid, with the flag carrying
                        // the outcome. A valid answer publishes whatever the count.
                        publishResult(
                            bus,
                            TaxIdValidationResult(
                                ResultCode.SUCCESS,
                                taxId,
                                rfc.isValid
                            )
                        )
                    }
                },
                { throwable ->
                    val message = arrayOfNulls<Any>(1)
                    // Color.green(0) is 0, so the offset passed is 127. The byte input fills
                    // message[0].
                    decodeString(null, null, "", Color.green(0) + 127, message)
                    Timber.e(throwable, (message[0] as String).intern())

                    // The retry callback restarts validation with the same ID and leaves the
                    // counter unchanged.
                    if (throwable.isNoConnectivityException) {
                        view.showNoNetworkMessage {
                            validateTaxId(taxId)
                        }
                        return@subscribe
                    }

                    // Only 400 responses count toward the limit. Other errors go back to input
                    // without counting, so they can repeat without bound.
                    if (throwable.isHttpError(400)) {
                        numberOfRetries++
                        if (!allowRetry()) {
                            publishResult(
                                bus,
                                TaxIdValidationResult(
                                    ResultCode.SUCCESS,
                                    taxId,
                                    false
                                )
                            )
                            // Skips the return to input because a final result has been published.
                            return@subscribe
                        }
                    }
                    view.goBackToTaxInputFragment()
                }
            )
        // Registered so destroy can cancel it if the screen goes away mid-request.
        disposables.add(disposable)
    }

    private companion object {
        /**
         * Read by decodeMethodName. A null value switches that function to its other start value.
         */
        private var methodNameKey: ByteArray? = byteArrayOf()
        private val keyChars = charArrayOf()
        /**
         * Passed to the resolved shift method, whose return value is subtracted from every mapped
         * character.
         */
        private const val KEY_SEED = 1317680337
        /**
         * These flags choose decodeString's input. Bytes are checked first, then chars, and the
         * int codes are used when neither flag is set.
         */
        private val decodeFromChars = true
        private val decodeFromBytes = true

        // Looks up a reflectively resolved method in the shared cache, resolving and storing it on first use.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            @Suppress("UNCHECKED_CAST")
            val cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
            var method = cache[key]
            // A lookup that throws stores nothing, so the next call tries it again.
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(chars: String?, codes: IntArray?, bytes: String?, offset: Int, out: Array<Any?>) {
            val byteData = bytes?.toByteArray(charset(""))
            val charData = chars?.toCharArray()
            val cursor = DecodeCursor()
            try {
                // Each key char is run through the same resolved static method to build the lookup
                // table indexed by the shifted input.
                val mapped = CharArray(keyChars.size)
                for (i in keyChars.indices) {
                    val method = cachedMethod(74796453) {
                        (CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            3611 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>).getMethod(decodeMethodName(0, 0, 1), Int::class.java)
                    }
                    mapped[i] = method.invoke(null, keyChars[i].code) as Char
                }
                val table = mapped

                val shiftMethod = cachedMethod(1504177578) {
                    (CommonConfigBuilder.resolveClass(
                        Color.blue(0) + 67,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        TextUtils.getTrimmedLength("") + 1926
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 2), Int::class.java)
                }
                // Computed once per call and applied to every output character.
                val shift = shiftMethod.invoke(null, KEY_SEED) as Int

                if (decodeFromBytes) {
                    val data = byteData!!
                    cursor.length = data.size
                    val result = CharArray(data.size)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        val length = cursor.length
                        if (index >= length) {
                            break
                        }
                        // Input is read from the end, so output position i comes from input
                        // position length-1-i. The offset is added to the byte to form the table
                        // index.
                        result[index] = (table[data[length - 1 - index] + offset].code - shift).toChar()
                        // The resolved helper receives the cursor and moves cursor.index. The loop
                        // ends only when that index reaches cursor.length.
                        val advance = cachedMethod(-1362111163) {
                            (CommonConfigBuilder.resolveClass(
                                (android.os.Process.myPid() shr 22) + 34,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2647
                            ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }
                        // If the helper never advances the index, this loop repeats the same
                        // position.
                        advance.invoke(null, cursor, cursor)
                    }
                    out[0] = String(result)
                    return
                }

                if (decodeFromChars) {
                    val data = charData!!
                    cursor.length = data.size
                    val result = CharArray(data.size)
                    cursor.index = 0
                    while (true) {
                        val index = cursor.index
                        val length = cursor.length
                        if (index >= length) {
                            out[0] = String(result)
                            return
                        }
                        // The char branch subtracts the offset from the char code instead of
                        // adding it.
                        result[index] = (table[data[length - 1 - index].code - offset].code - shift).toChar()
                        val advance = cachedMethod(-1362111163) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            (CommonConfigBuilder.resolveClass(
                                35 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                View.getDefaultSize(0, 0) + 2646
                            ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }
                        advance.invoke(null, cursor, cursor)
                    }
                }

                // Unlike the other branches, this one advances the index itself and writes it back
                // to the cursor.
                val data = codes!!
                cursor.length = data.size
                val result = CharArray(data.size)
                var index = 0
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        break
                    }
                    result[index] = (table[data[length - 1 - index] - offset].code - shift).toChar()
                    index++
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Throwing the cause
                // surfaces the helper's own exception.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively invoked helper method from the key bytes.
        private fun decodeMethodName(first: Short, second: Short, seed: Int): String {
            // With second = 0, count is 0, so result holds one byte and last is 0. The loop writes
            // 121 - seed and returns on its first pass without reading the key.
            val count = second * 4
            var position = 3 - first * 2
            val key = methodNameKey
            var value = 121 - seed
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // Only a null key takes this branch, which sets value to position minus the start
            // value.
            if (key == null) {
                value = position + -value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte subtracts the next key byte, starting at index 4 when first is
                // 0.
                position++
                index++
                value += -key!![position]
            }
        }
    }
}
