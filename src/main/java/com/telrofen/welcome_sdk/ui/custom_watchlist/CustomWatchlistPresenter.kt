/*
 * Runs the custom watchlist step for its view: processCustomWatchlist subscribes to the repository
 * call on the io scheduler, delivers it on the main thread and turns the outcome into a
 * CustomWatchlistResult for the view, with failures logged and reported as ERROR. Every
 * subscription goes into one CompositeDisposable that onDestroy clears. The companion holds a
 * string decoder that runs a sixteen-round Feistel cipher over pairs of packed ints, using key and
 * round functions fetched by reflection and cached in CommonConfigBuilder.methodCache; handleError
 * uses it for its log message.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * The view is kept for callbacks and also handed to BaseModulePresenter.
 */
class CustomWatchlistPresenter @Inject constructor(private val repository: IncodeWelcomeRepository,
                                                   private val view: CustomWatchlistContract.View) : BaseModulePresenter(view),
                                                                                                     CustomWatchlistContract.Presenter {

    companion object {

        /**
         * Byte deltas that methodName subtracts in turn for names longer than one byte; a null
         * value switches methodName to a different first-byte rule.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 240
        /**
         * Source of the round keys for decrypt; each entry passes through a reflective int-to-int
         * method before use, and a null value makes decrypt throw when it reads the size.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        // Decodes an obfuscated string from its packed block data.
        private fun decrypt(data: IntArray, length: Int): String {
            // block carries the two halves and the current index into data; chars is scratch for
            // one block as four 16-bit chars, and output holds two chars per input int.
            val block = CipherBlock()
            val chars = CharArray(4)
            val output = CharArray(data.size * 2)
            try {
                var decoded = cipherKeys
                if (decoded != null) {
                    val mapped = IntArray(decoded.size)
                    for (i in decoded.indices) {
                        // The mapping method is resolved once and cached under a fixed key, so
                        // later elements and later calls reuse it without reflection.
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = CommonConfigBuilder.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 51,
                                    (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                    746 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                            val seed: Byte = 0
                            val offset = seed
                            method = type.getMethod(methodName(seed.toShort(), offset.toInt(), offset), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        mapped[i] = (method as Method).invoke(null, decoded[i]) as Int
                    }
                    // Only the size of this mapped copy is used below; the keys themselves come
                    // from the second mapping of cipherKeys.
                    decoded = mapped
                }
                val size = decoded!!.size
                val keys = IntArray(size)
                var source = cipherKeys
                if (source != null) {
                    val mapped = IntArray(source.size)
                    for (i in source.indices) {
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = CommonConfigBuilder.loadClass(50 - Process.getGidForName(""),
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                    794 - AndroidCharacter.getMirror('0').code) as Class<*>
                            val seed: Byte = 0
                            val offset = seed
                            method = type.getMethod(methodName(seed.toShort(), offset.toInt(), offset), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        mapped[i] = (method as Method).invoke(null, source[i]) as Int
                    }
                    source = mapped
                }
                // keys is then changed in place by transformKeys before and after each block.
                System.arraycopy(source, 0, keys, 0, size)
                block.index = 0
                while (block.index < data.size) {
                    val index = block.index
                    // Splitting each int into high and low chars and joining them again leaves
                    // left equal to data[index] and right equal to data[index + 1], so data is
                    // read in pairs.
                    chars[0] = (data[index] shr 16).toChar()
                    chars[1] = data[index].toChar()
                    chars[2] = (data[index + 1] shr 16).toChar()
                    chars[3] = data[index + 1].toChar()
                    block.left = (chars[0].code shl 16) + chars[1].code
                    block.right = (chars[2].code shl 16) + chars[3].code
                    CipherBlock.transformKeys(keys)
                    // Each of the sixteen rounds xors left with keys[i], mixes it, combines it
                    // through the reflective round method, then shifts the halves so right takes
                    // the result.
                    for (i in 0..15) {
                        block.left = block.left xor keys[i]
                        val mixed = CipherBlock.mix(block.left)
                        var method = CommonConfigBuilder.methodCache[-1309309778]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(51 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    746 - View.getDefaultSize(0, 0)) as Class<*>
                            val seed: Byte = 3
                            val offset = (seed - 3).toByte()
                            method = type.getMethod(methodName(seed.toShort(), offset.toInt(), offset),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[-1309309778] = method
                        }
                        val result = (method as Method).invoke(null, block, mixed, block, block) as Int
                        block.left = block.right
                        block.right = result
                    }
                    // Undoes the last round's swap, then applies keys[16] and keys[17], so keys
                    // needs at least eighteen entries.
                    val previousLeft = block.left
                    block.left = block.right
                    block.right = previousLeft
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    chars[0] = (block.left ushr 16).toChar()
                    chars[1] = block.left.toChar()
                    chars[2] = (block.right ushr 16).toChar()
                    chars[3] = block.right.toChar()
                    CipherBlock.transformKeys(keys)
                    // The block at index i fills output positions 2i to 2i+3; four ints of data
                    // give eight chars.
                    System.arraycopy(chars, 0, output, block.index * 2, 4)
                    // Inside the loop, block.index changes only through the reflective calls that
                    // receive block, so the loop's progress rests on them.
                    var method = CommonConfigBuilder.methodCache[-1770567972]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 51,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                KeyEvent.normalizeMetaState(0) + 3217) as Class<*>
                        val seed: Byte = 2
                        val offset = (seed - 2).toByte()
                        method = type.getMethod(methodName(seed.toShort(), offset.toInt(), offset),
                                Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, block, block)
                }
                // Keeps the first length chars; with four ints and length 6, the last two chars
                // are dropped.
                return String(output, 0, length)
            } catch (th: Throwable) {
                // Method.invoke wraps errors thrown by the target, so the cause is rethrown when
                // present to surface the original exception.
                throw th.cause ?: th
            }
        }

        // Builds a reflective method name from the packed name bytes.
        private fun methodName(seed: Short, offset: Int, count: Byte): String {
            // Each later byte equals the previous one minus nameBytes[position]; with count 0, as
            // at every call here, size is 1 and the result is the single byte 68 - seed read as
            // ISO-8859-1, so nameBytes is never indexed.
            val size = count * 4 + 1
            var value = 68 - seed
            val bytes = nameBytes
            var position = 4 - offset * 4
            val result = ByteArray(size)
            var index = 0
            // With no byte table, the first byte becomes position minus the starting value
            // instead.
            if (bytes == null) {
                value = -value + position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -bytes!![position] + value
                position++
            }
        }
    }

    /**
     * Holds every subscription from processCustomWatchlist so onDestroy can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // clear disposes the pending work but leaves the container usable for later subscriptions.
        compositeDisposable.clear()
    }

    /**
     * The repository call runs on the io scheduler and the view is called on the main thread;
     * success reports SUCCESS with the response's isSuccess flag.
     */
    override fun processCustomWatchlist() {
        repository.processCustomWatchlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .run {
                    compositeDisposable.add(subscribe({
                        view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.SUCCESS, it.isSuccess()))
                    }, {
                        handleError(it)
                    }))
                }
    }

    /**
     * Logs the throwable at debug level with the decoded message, then reports an ERROR result so
     * the view always gets a callback.
     */
    private fun handleError(throwable: Throwable) {
        val data = IntArray(0)
        Timber.d(throwable, decrypt(data, 33 - Drawable.resolveOpacity(0, 0)).intern())
        view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.ERROR))
    }

    /**
     * Sends the result on the SDK singleton's customWatchlistBus through the base presenter's
     * publishing.
     */
    override fun publishResult(result: CustomWatchlistResult) {
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }
}
