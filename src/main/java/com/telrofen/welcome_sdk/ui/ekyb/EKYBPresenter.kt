/*
 * Runs the eKYB business check screen. processFormFields hides the form, shows a progress state
 * and packs the nine fields into an EKYBForm. processForm then sends it through
 * repository.processEKYBChecks on an IO thread and observes the result on the main thread. On
 * success it shows a positive result and publishes the returned checks on the SDK's ekybBus; on
 * failure it logs a message built by decrypt, shows a network message for NoConnectivityException
 * and publishes an ERROR result. Subscriptions live in a CompositeDisposable that onDestroy
 * clears, and the companion builds strings through static methods it finds by reflection and
 * caches in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodePosition
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.EKYBResultCheck
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method

import timber.log.Timber

class EKYBPresenter(private val view: EKYBContract.View, private val repository: IncodeWelcomeRepository) : BaseModulePresenter(view), EKYBContract.Presenter {
    /**
     * Holds every request subscription so onDestroy can drop them together; clear() leaves the
     * container usable, so a later form can still be processed.
     */
    private val disposables = CompositeDisposable()

    private fun processForm(form: EKYBForm)
    {
        val processObservable = applySchedulers(repository.processEKYBChecks(form))
        // doOnNext runs only for an emitted response, so the error branch below has to call
        // hideProcessing itself.
        disposables.add(processObservable.doOnNext { view.hideProcessing() }
                .map { obj: ResponseEKYB -> obj.checks() }
                .subscribe({ checks: List<EKYBResultCheck> ->
                    view.showResult(true)
                    // Publishing comes after showResult, so listeners on ekybBus receive the
                    // checks once the view has already switched to the result.
                    publish(EKYBResult(ResultCode.SUCCESS, checks))
                }) { throwable: Throwable? ->
                    val message = arrayOfNulls<Any>(1)
                    // Fills message[0] with 28 characters from the start of the table; the cast on
                    // the next line depends on decrypt always storing a String there.
                    decrypt(0.toChar(), 0, 28, message)
                    Timber.e(throwable, (message[0] as String).intern())
                    // Only connectivity failures get the extra network message; every error still
                    // ends in showResult(false) and an ERROR result that carries no checks.
                    if (throwable is NoConnectivityException) {
                        view.showNoNetworkMessage()
                    }
                    view.hideProcessing()
                    view.showResult(false)
                    publish(EKYBResult(ResultCode.ERROR))
                })
    }

    private fun publish(result: EKYBResult) { publishResult(IncodeWelcome.getInstance().ekybBus, result) }

    //region Helpers
    private fun applySchedulers(observable: Observable<ResponseEKYB>): Observable<ResponseEKYB>
    {
        // subscribeOn keeps the request off the main thread, and observeOn brings callbacks back
        // to it, so the view calls in processForm run on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    //endregion

    //region MVP methods
    override fun onDestroy() { disposables.clear() }
    //endregion

    //region EKYBContract Presenter implementation
    override fun processFormFields(businessName: String, houseNumber: String, street: String, addressLine2: String, country: String, city: String, state: String, zipCode: String, taxId: String)
    {
        // The view switches to the processing state before the request starts, because processForm
        // subscribes right away.
        view.hideForm()
        view.showProcessing()
        processForm(EKYBForm(businessName, houseNumber, street, addressLine2, country, city, state, zipCode, taxId))
    }
    //endregion
    companion object {
        // Encrypted character table, its key and the bytes that build the reflective method names
        private val encryptedChars = charArrayOf()
        private const val DECODE_KEY = -8587660163989198266L
        private val methodNameBytes = byteArrayOf()

        // Decodes length characters of the encrypted table, starting at offset, into out[0]
        private fun decrypt(key: Char, offset: Int, length: Int, out: Array<Any?>)
        {
            // Only the reflectively invoked method advances position, which it receives as both
            // arguments; the loop ends once the value reaches length.
            val position = DecodePosition()
            val decoded = LongArray(length)
            position.value = 0
            while (position.value < length) {
                val index = position.value
                val encoded = encryptedChars[offset + index]
                try {
                    val methods = CommonConfigBuilder.methodCache
                    // Each lookup is cached under a fixed key, so getMethod runs at most once per
                    // key for all callers sharing methodCache.
                    var toLong = methods[276083759]
                    if (toLong == null) {
                        val type = CommonConfigBuilder.resolveClass(48, 0.toChar(), 2532) as Class<*>
                        toLong = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                        methods[276083759] = toLong
                    }
                    val value = (toLong as Method).invoke(null, encoded.code) as Long

                    var decode = methods[-408333954]
                    if (decode == null) {
                        val type = CommonConfigBuilder.resolveClass(50, 0.toChar(), 3217) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        decode = type.getMethod(methodName(0, 2, 0), longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[-408333954] = decode
                    }
                    // Each decoded value depends on the character code, its index, DECODE_KEY and
                    // the key argument.
                    decoded[index] = (decode as Method).invoke(null, value, index.toLong(), DECODE_KEY, key.code) as Long

                    var advance = methods[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                        advance = type.getMethod(methodName(0, 3, 0), Any::class.java, Any::class.java)
                        methods[-889968282] = advance
                    }
                    (advance as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception the target throws, so the cause is
                    // rethrown to surface the real error; a Throwable with no cause is rethrown as
                    // is.
                    throw e.cause ?: e
                }
            }
            // The second pass turns each Long into a Char through toInt().toChar(), which keeps
            // only the low 16 bits.
            val chars = CharArray(length)
            // The first loop left position at length, so it must be reset before the second pass.
            position.value = 0
            while (position.value < length) {
                val index = position.value
                chars[index] = decoded[index].toInt().toChar()
                try {
                    val methods = CommonConfigBuilder.methodCache
                    var advance = methods[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                        advance = type.getMethod(methodName(0, 3, 0), Any::class.java, Any::class.java)
                        methods[-889968282] = advance
                    }
                    (advance as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a method name from the start byte and the following deltas in methodNameBytes
        private fun methodName(offsetSeed: Int, start: Byte, lengthSeed: Int): String
        {
            // Reading starts at offsetSeed * 2 + 4 in methodNameBytes, and the name has lengthSeed
            // * 4 + 1 characters; with lengthSeed 2 that is 9. With lengthSeed 0 the loop returns
            // after the first character and never reads methodNameBytes.
            var position = offsetSeed * 2 + 4
            val last = lengthSeed * 4
            var current = start + 97
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Each following character is the previous value minus the next delta byte.
                // Storing it as a byte truncates it, and the mask below reads it back as 0..255,
                // so no character comes out negative.
                result[index] = current.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val delta = methodNameBytes[position]
                position++
                current = -delta + current
            }
        }
    }
}
