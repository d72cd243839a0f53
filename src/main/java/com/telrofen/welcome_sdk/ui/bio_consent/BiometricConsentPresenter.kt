/*
 * Sends the user's biometric consent answer to the repository and turns the outcome into a
 * BiometricConsentResult posted on the SDK singleton's biometric consent bus. submitConsent runs
 * the request on the IO scheduler and delivers it on the main thread. There,
 * ConsentResponseHandler handles a response and the nested ConsentErrorHandler handles a failure.
 * Both call back into this presenter's publish methods and then close the view. The pending
 * subscription lives in a CompositeDisposable that onDestroy clears. The error handler builds its
 * log text at run time through methods that are looked up by reflection and kept in a shared
 * method cache.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotGiven
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotReceived
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class BiometricConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    internal val view: BiometricConsentContract.View
) : BaseModulePresenter(view), BiometricConsentContract.Presenter {

    /**
     * Holds the in-flight consent request so onDestroy can dispose it. clear() disposes the
     * contents but keeps the container usable, so a later submitConsent still works.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Disposing here stops either handler from publishing a result or closing the view after
        // the screen is destroyed.
        disposables.clear()
    }

    /**
     * isSigned is sent to the server and also chooses the result of a successful response: SUCCESS
     * when true, USER_CANCELLED when false.
     */
    override fun submitConsent(isSigned: Boolean, consentId: String) {
        // subscribeOn moves the network call off the main thread, and observeOn brings both
        // handlers back to it, since they touch the view.
        disposables.add(
            repository.addConsent(isSigned, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<ResponseSuccess>(ConsentResponseHandler(isSigned, this)),
                    Consumer<Throwable>(ConsentErrorHandler(this))
                )
        )
    }

    /**
     * Failure path of submitConsent: any throwable from the request ends as an ERROR result with
     * BiometricConsentNotReceived instead of propagating.
     */
    private class ConsentErrorHandler(
        private val presenter: BiometricConsentPresenter
    ) : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            val out = arrayOfNulls<Any>(1)
            // decode writes a String into out[0], which the next line casts for the log message.
            decode("", 45061, out)
            Timber.e(it, (out[0] as String).intern())
            // The result is published before the view closes, the same order
            // ConsentResponseHandler uses.
            presenter.publishConsentNotReceivedResult()
            presenter.view.closeScreen()
        }

        companion object {
            /**
             * XORed with a second constant inside decode to form the fixed mask applied to every
             * value returned for a character.
             */
            private const val SEED_MASK = 2400275026180298065L
            private val nameBytes: ByteArray? = byteArrayOf()

            // Decodes an obfuscated message character by character through reflective helpers.
            private fun decode(encoded: String, seed: Int, out: Array<Any?>) {
                val chars = encoded.toCharArray()
                val state = DecodeState()
                state.globalSeed = seed
                val length = chars.size
                val values = LongArray(length)
                state.incrementalIndex = 0
                // First pass: a reflected helper turns each char code plus the state into a long.
                // The loop ends only because advance moves state.incrementalIndex, since nothing
                // else here changes it.
                while (state.incrementalIndex < chars.size) {
                    val index = state.incrementalIndex
                    val c = chars[index]
                    val value: Long
                    try {
                        // Each lookup is filled on first use and then reused from the shared cache
                        // under a fixed int key.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-889751658]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadClass(71, 0.toChar(), 0) as Class<*>)
                                .getMethod("", Int::class.java, Any::class.java, Any::class.java)
                            cache.put(-889751658, method)
                        }
                        value = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // rethrowing the cause lets the real exception reach the caller.
                        throw e.cause ?: e
                    }
                    // Stores the helper's long XORed with the fixed mask made of the two
                    // constants.
                    values[index] = value xor (SEED_MASK xor 0x7924f04176545a52L)
                    advance(state)
                }
                val decoded = CharArray(length)
                state.incrementalIndex = 0
                // Second pass keeps only the low 16 bits of each long as a char, and any higher
                // bits are discarded.
                while (state.incrementalIndex < chars.size) {
                    val index = state.incrementalIndex
                    decoded[index] = values[index].toInt().toChar()
                    advance(state)
                }
                out[0] = String(decoded)
            }

            /**
             * Steps the shared decode state through a reflected method whose name comes from
             * methodName. The same state object fills both parameters.
             */
            private fun advance(state: DecodeState) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadClass(87, 0.toChar(), 955) as Class<*>)
                            .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /**
             * Builds a name of count*3+1 bytes. The first byte comes from 105 - start*4, and each
             * later byte subtracts the next nameBytes entry, read from index 4 - offset*3. With
             * count 0, as the caller passes, the loop writes one byte and returns at once.
             */
            private fun methodName(count: Short, offset: Byte, start: Int): String {
                val source = nameBytes
                var value = 105 - start * 4
                var position = 4 - offset * 3
                val last = count * 3
                val bytes = ByteArray(last + 1)
                var index = -1
                if (source == null) {
                    val next = position + 1
                    value = -position + value
                    position = next
                }
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xff maps each signed byte to a char in 0..255, so negative
                        // bytes do not become high code points.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    val step = source!![position]
                    position++
                    value = -step + value
                }
            }
        }
    }

    /**
     * ERROR result used both for a failed request and for an unsuccessful response. isConsentGiven
     * is left at its default.
     */
    internal fun publishConsentNotReceivedResult() {
        val result = BiometricConsentResult(
            resultCode = ResultCode.ERROR,
            exception = BiometricConsentNotReceived()
        )
        postResult(result)
    }

    /**
     * Used when the server accepted the call but the user declined (isSigned false), so it is
     * reported as USER_CANCELLED with isConsentGiven false.
     */
    internal fun publishUserCancelledResult() {
        val result = BiometricConsentResult(
            resultCode = ResultCode.USER_CANCELLED,
            exception = BiometricConsentNotGiven(),
            isConsentGiven = false
        )
        postResult(result)
    }

    /**
     * The only path that reports isConsentGiven true: a successful response for a signed consent.
     */
    internal fun publishSuccessResult() {
        val result = BiometricConsentResult(
            resultCode = ResultCode.SUCCESS,
            isConsentGiven = true
        )
        postResult(result)
    }

    /**
     * All three outcomes pass through here, so each reaches the same bus via
     * BaseModulePresenter.publishResult.
     */
    private fun postResult(result: BiometricConsentResult) {
        publishResult(IncodeWelcome.instance.biometricConsentBus, result)
    }
}
