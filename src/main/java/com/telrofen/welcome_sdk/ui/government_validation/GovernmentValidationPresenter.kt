/*
 * Runs a government identity validation for this screen and reports the outcome to the view and to
 * the SDK's result bus. validate fetches a status code from the repository on an io thread,
 * switches to the main thread, and sends 0, 1 and any other code to three different view
 * callbacks. Failures go to ValidateErrorHandler, which logs a message built by decode and then
 * calls view.onError. Subscriptions are kept in one CompositeDisposable that onDestroy clears.
 * decode builds text character by character through methods it looks up by reflection and keeps in
 * a shared cache.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method

import javax.inject.Inject

import timber.log.Timber

/**
 * Dagger supplies both dependencies; the view is also passed to BaseModulePresenter.
 */
class GovernmentValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GovernmentValidationContract.View
) : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    /**
     * Holds every subscription made by validate, so one clear in onDestroy cancels any request
     * still in progress.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // clear, unlike dispose, leaves the container usable, so a later validate can still add to
        // it.
        disposables.clear()
    }

    override fun publishResult(result: GovernmentValidationResult) {
        super.publishResult(IncodeWelcome.instance.getGovernmentValidationBus(), result)
    }

    fun publishSuccessResult(statusCode: Int?) {
        // A null code and any non-zero code both give isSuccess false, while the result code stays
        // SUCCESS in every case.
        val isSuccess = statusCode != null && statusCode == 0
        val successResult = GovernmentValidationResult(ResultCode.SUCCESS, isSuccess = isSuccess)
        publishResult(successResult)
    }

    override fun validate() {
        // Work runs on Schedulers.io(), and observeOn(mainThread) comes before doOnNext, so the
        // view callbacks below run on the UI thread.
        disposables.add(
            repository.processGovernmentValidation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.statusCode() }
                .doOnNext {
                    // 0 = verified, 1 = not verified, anything else is reported as an error code
                    when (it) {
                        0 -> view.onIdentityVerified()
                        1 -> view.onIdentityNotVerified()
                        else -> view.onGovernmentValidationError(it!!)
                    }
                }
                .subscribe(RxHelpers.onNextConsumer, ValidateErrorHandler(this))
        )
    }

    /**
     * Serves as the error callback of validate's subscription and keeps a presenter reference so
     * it can reach that presenter's view.
     */
    private class ValidateErrorHandler(private val presenter: GovernmentValidationPresenter) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // rotation, length and offset are worked out from platform calls at runtime and passed
            // to decode, whose output is used as the log message.
            val rotation = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11
            val length = KeyEvent.getDeadChar(0, 0) + 25
            val offset = 168 - Color.red(0)
            val decoded = arrayOfNulls<Any>(1)
            decode(false, rotation, length, offset, "", decoded)
            Timber.e(e, (decoded[0] as String).intern())
            // The view gets the original throwable after it has been logged.
            presenter.view.onError(e)
        }

        companion object {
            private const val CHAR_KEY = -778713829
            private const val CHAR_METHOD_ID = 597457832
            private const val ADVANCE_METHOD_ID = 182075930
            private const val NAME_SEED = 163
            /**
             * Read by decodeMethodName; when it is null, every step there equals the output
             * length.
             */
            private val nameTable: ByteArray? = byteArrayOf()

            // Decodes an obfuscated string: shifts each char, passes it through a reflectively
            // resolved transform, then optionally rotates and reverses the result.
            private fun decode(
                reverse: Boolean,
                rotation: Int,
                length: Int,
                offset: Int,
                encoded: String?,
                out: Array<Any?>
            ) {
                val source = encoded?.toCharArray()
                val state = StringDecodeState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // The characters are read from source by state.index, so length must not be
                    // greater than the encoded text.
                    state.currentChar = source!![index]
                    chars[index] = (offset + state.currentChar.code).toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    val transformed: Char
                    try {
                        // Each Method is looked up once under its id and then read from
                        // CommonConfigBuilder.methodCache. ADVANCE_METHOD_ID is shared by both
                        // loops, so whichever loop runs first fills it for the other.
                        var transform = methodCache.get(CHAR_METHOD_ID)
                        if (transform == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                View.MeasureSpec.getMode(0) + 45,
                                (9460 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 2397
                            ) as Class<*>
                            val zero: Byte = 0
                            transform = holder.getMethod(
                                decodeMethodName(zero.toInt(), zero.toInt(), zero.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(CHAR_METHOD_ID, transform)
                        }
                        // The shifted character is passed in as an int together with CHAR_KEY, and
                        // the Char that comes back replaces it in place.
                        transformed = (transform as Method).invoke(null, chars[index].code, CHAR_KEY) as Char
                    } catch (error: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so this
                        // rethrows the underlying cause where one exists.
                        throw error.cause ?: error
                    }
                    chars[index] = transformed
                    try {
                        // Nothing else in this loop changes state.index, so the loop ends only if
                        // this call moves it forward.
                        var advance = methodCache.get(ADVANCE_METHOD_ID)
                        if (advance == null) {
                            val classId = (ViewConfiguration.getScrollBarSize() shr 8) + 48
                            val classChar = View.MeasureSpec.getSize(0).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val holder = CommonConfigBuilder.resolveClass(
                                classId,
                                classChar,
                                2532 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val low = (NAME_SEED and 5).toByte()
                            val high = (low - 1).toByte()
                            advance = holder.getMethod(
                                decodeMethodName(low.toInt(), high.toInt(), high.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache.put(ADVANCE_METHOD_ID, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                // Rotates left by rotation. For example, with length 5, rotation 2 and "abcde",
                // copy[0..2) goes to the tail and copy[2..5) to the head, which gives "cdeab". A
                // rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // Both copies read from the snapshot, so the overlapping writes into chars
                    // cannot overwrite data that has not been read yet.
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        // Mirrors the array: index 0 takes the last character. Moving forward
                        // again depends on the advance call below.
                        reversed[index] = chars[length - index - 1]
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var advance = methodCache.get(ADVANCE_METHOD_ID)
                            if (advance == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    47 - TextUtils.indexOf("", '0', 0, 0),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    2532 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val low = (NAME_SEED and 5).toByte()
                                val high = (low - 1).toByte()
                                advance = holder.getMethod(
                                    decodeMethodName(low.toInt(), high.toInt(), high.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(ADVANCE_METHOD_ID, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    }
                    // From here on, the rotated array is replaced by its reversed copy.
                    chars = reversed
                }
                // The result is returned through out[0] rather than as a return value.
                out[0] = String(chars)
            }

            // Builds a reflective method name from the name table.
            private fun decodeMethodName(start: Int, tableIndex: Int, size: Int): String {
                // The first byte is start*3+98. Each later byte is the previous one minus the next
                // step taken from nameTable, starting at tableIndex*3+4.
                var value = start * 3 + 98
                // The output has size*4+1 bytes. For example, size 2 gives 9 bytes, and tableIndex
                // 1 starts reading the table at index 7.
                val length = size * 4 + 1
                var index = tableIndex * 3 + 4
                val table = nameTable
                val bytes = ByteArray(length)
                var written = 0
                var step: Int
                if (table == null) {
                    step = length
                } else {
                    bytes[written++] = value.toByte()
                    if (written == length) {
                        // If the name is one byte long, it returns here before reading any table
                        // entry.
                        return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    step = table[index].toInt()
                }
                while (true) {
                    // With no table, the first value is never written and step stays at length for
                    // every byte.
                    value -= step
                    index++
                    bytes[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    // The table is read only while more bytes are still needed, so the last step
                    // read comes from index + length − 2.
                    step = table!![index].toInt()
                }
                // Each byte is widened with and 0xff, so negative bytes turn into chars 128–255
                // instead of negative codes.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
        }
    }
}
