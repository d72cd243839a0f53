/*
 * Drives the global watchlist submission screen. submitWatchlist hides the form, shows progress,
 * sends the model through the repository on an IO thread and handles the outcome on the main
 * thread. Both outcomes update the view and then publish a GlobalWatchlistResult to the watchlist
 * bus through the base presenter. Failures are logged with a message built at runtime by the
 * companion's decode, which looks up helper methods by reflection and caches them in
 * CommonConfigBuilder.methodCache. onDestroy disposes pending work so callbacks stop reaching the
 * view.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import timber.log.Timber

class GlobalWatchlistPresenter(private val view: GlobalWatchlistContract.View, private val repository: IncodeWelcomeRepository) : BaseModulePresenter(view), GlobalWatchlistContract.Presenter {

    /**
     * Holds every subscription started by submitWatchlist; clear() disposes them but leaves the
     * container usable, so a later submit still works.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, so every result this presenter publishes goes to the same bus.
     */
    private val resultBus = IncodeWelcome.getInstance().globalWatchlistBus

    override fun onDestroy() {
        disposables.clear()
    }

    override fun publishResult(globalWatchlistResult: GlobalWatchlistResult) {
        publishResult(resultBus, globalWatchlistResult)
    }

    /**
     * Each call adds a new independent subscription, so a second call while one is running
     * produces two results.
     */
    override fun submitWatchlist(model: GlobalWatchlistModel) {
        view.hideForm()
        view.showProcessing()

        disposables.add(repository.addGlobalWatchlistData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // Success order: progress hidden, positive result shown, then SUCCESS
                    // published.
                    view.hideProcessing()
                    view.showResult(true)
                    publishResult(GlobalWatchlistResult(ResultCode.SUCCESS))

                }, { e ->

                    val decoded = arrayOfNulls<Any>(1)
                    // decode writes its only output into decoded[0], which the next line casts to
                    // String.
                    decode(true, android.os.Process.getGidForName("") + 24, 32 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.combineMeasuredStates(0, 0) + 267,
                            "",
                            decoded)
                    Timber.e(e, (decoded[0] as String).intern())

                    // Shown in addition to the failed result below, not instead of it.
                    if (e.isNoConnectivityException()) {
                        view.showNoNetworkMessage()
                    }

                    view.hideProcessing()
                    view.showResult(false)
                    // The throwable is attached so bus subscribers can inspect the cause of the
                    // ERROR.
                    val result = GlobalWatchlistResult(ResultCode.ERROR)
                    result.error = e
                    publishResult(result)
                }))

    }

    private companion object {
        private const val DECODE_KEY = -778713615
        private const val NAME_SEED = 197
        private val encodedNames: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string literal and stores it in out[0].
        @Suppress("UNCHECKED_CAST")
        private fun decode(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
            // A null encoded leaves chars null, and the loop then throws at the first read unless
            // length is 0.
            val chars = encoded?.toCharArray()
            val state = StringDecodeState()
            // Each slot is first written with offset plus the source char, then overwritten by the
            // reflective call's return.
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                // Reads encoded at state.index, so encoded needs at least length characters.
                state.current = chars!![index]
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val mixed: Char
                try {
                    val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                    // The method is resolved once and stored under a fixed key in the shared
                    // cache; later calls reuse it.
                    var method = cache[597457832]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(45 - TextUtils.indexOf("", "", 0),
                                (9460 - View.MeasureSpec.getMode(0)).toChar(), KeyEvent.normalizeMetaState(0) + 2397) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[597457832] = method
                    }
                    mixed = (method as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception; rethrowing the cause lets the
                    // original exception propagate.
                    throw e.cause ?: e
                }
                result[index] = mixed
                // The loop never increments state.index itself, so it only advances and ends
                // through this second cached method, which receives state twice.
                try {
                    val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                    var method = cache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(48 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                Color.green(0).toChar(), 2531 - MotionEvent.axisFromString("")) as Class<*>
                        // With NAME_SEED 197, first is 1 and second is 0, so decodeName returns a
                        // one-byte name without reading the table.
                        val first = (NAME_SEED and 3).toByte()
                        val second = (first - 1).toByte()
                        method = cls.getMethod(decodeName(first.toInt(), second.toShort(), second.toShort()), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates result: length 5, rotation 2 turns "abcde" into "cdeab". A rotation
            // above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the rotated chars, so "cdeab" becomes "baedc"; this loop also relies on the
            // cached method to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = reversed
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                        // Same key as the first loop, so the method is normally already cached
                        // here.
                        var method = cache[182075930]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(47 - TextUtils.lastIndexOf("", '0', 0),
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                    2532 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                            val first = (NAME_SEED and 3).toByte()
                            val second = (first - 1).toByte()
                            method = cls.getMethod(decodeName(first.toInt(), second.toShort(), second.toShort()), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Replaces whatever out[0] held with a new String.
            out[0] = String(result)
        }

        // Builds a reflective method name from the encoded name table.
        private fun decodeName(seed: Int, start: Short, count: Short): String {
            // Produces count*4+1 bytes. The first is seed*3+98, and each later byte subtracts the
            // next table entry, starting at position 4-start*4. For seed 0, start 0 and count 0 it
            // writes one byte and returns before touching the table.
            val data = encodedNames
            var value = seed * 3 + 98
            val last = count * 4
            var position = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            // A null table only shifts the start value; data!! below is reached only when count is
            // above 0.
            if (data == null) {
                value += -position
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Bytes are widened as unsigned, so 128..255 become chars in that range rather
                    // than negative values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // With count above 0 the table needs an entry at every position read; an empty
                // table throws here.
                val next = data!![position]
                index++
                value += -next
            }
        }
    }
}
