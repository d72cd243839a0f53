/*
 * Presenter for the email entry step: submitEmail either publishes the typed email at once
 * (capture-only mode) or sends it through the repository and turns the reply into an OTP hand-off
 * to the listener or a result on the bus. Network work runs on the io scheduler with callbacks on
 * the main thread, and every subscription sits in one container that onDestroy clears. The
 * companion object rebuilds log message strings by running character pairs through helper methods
 * found by reflection and kept in a shared cache.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import timber.log.Timber

internal class EmailAddressPresenter(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val emailAddressBus: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds each repository subscription so onDestroy can drop them; clear() disposes the contents
     * but leaves the container usable.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    fun submitEmail(email: String) {
        // Only the network path turns the button back on, through doFinally after success or
        // error.
        view.enableContinueButton(false)

        // Capture-only mode skips the repository; the result carries the email with a null error.
        if (isCaptureOnlyMode) {
            publishResult(EmailAddressResult(ResultCode.SUCCESS, null, email))
            return
        }

        // addEmail is subscribed on the io scheduler and observed on the main thread, so the view
        // and listener are called from the main thread.
        disposables.add(incodeWelcomeRepository.addEmail(email, isOtpVerificationEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.enableContinueButton(true) }
            .subscribe({
                // When isSuccess is false nothing is published; only doFinally runs and re-enables
                // the button.
                if (it.isSuccess) {
                    if (isOtpVerificationEnabled) {
                        listener.onEmailProvidedOtpRequired(email)
                    } else {
                        publishResult(EmailAddressResult(ResultCode.SUCCESS, null, email))
                    }
                }
            }, { e ->
                if (e.isNoConnectivityException()) {
                    Timber.e(e, decode("", Color.red(0) + 44).intern())
                    // The retry action calls submitEmail again with the same email, which disables
                    // the button and adds a new subscription to the same container.
                    view.showNoNetworkMessage { submitEmail(email) }
                } else {
                    Timber.e(e, decode("", TextUtils.indexOf("", '0', 0) + 19).intern())
                    // The error result carries the throwable and no email.
                    publishResult(EmailAddressResult(ResultCode.ERROR, e))
                }
            })
        )
    }

    private fun publishResult(result: EmailAddressResult) {
        // Passes the result to the base presenter's publishResult together with this module's bus.
        publishResult(emailAddressBus, result)
    }

    private companion object {
        // Key characters used by the string decoder rounds
        private const val RIGHT_ADD_KEY = '\ubb3d'
        private const val RIGHT_SHIFT_KEY = '\uc5f3'
        private const val LEFT_ADD_KEY = '\u974f'
        private const val LEFT_SHIFT_KEY = '\u1152'

        private val methodNameTable: ByteArray? = byteArrayOf()

        /**
         * Only the low 16 bits of the XOR survive the Int and Char conversions, so the result
         * equals the key code XORed with 0x9335 and lies in 0..65535.
         */
        private fun mixKey(key: Char): Int =
            (key.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code

        /** Decodes an encoded string literal, keeping the first [length] characters. */
        private fun decode(encoded: String, length: Int): String {
            // Input is read two characters per step at cursor.position and position + 1, so the
            // encoded text must have even length.
            val input = encoded.toCharArray()
            val cursor = CipherCursor()
            val output = CharArray(input.size)
            // The cursor is moved only by the reflective advance call at the end of each step, and
            // the loop relies on that call to end.
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < input.size) {
                pair[0] = input[cursor.position]
                pair[1] = input[cursor.position + 1]
                // sum restarts for each pair and drops by 40503 per round, ending at 58224 - 16 *
                // 40503 = -589824 after 16 rounds.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val left = pair[0]
                        val right = pair[1]
                        // On a cache miss the class is resolved and a static method taking four
                        // ints is looked up and stored. The left half below uses the same cache
                        // key, so it normally reuses this method.
                        var rightMethod: Any? = CommonConfigBuilder.reflectionCache.get(450110991)
                        if (rightMethod == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val holder = CommonConfigBuilder.resolveClass(
                                Color.red(0) + 37,
                                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 26629).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3085
                            ) as Class<*>
                            rightMethod = holder.getMethod(
                                methodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            CommonConfigBuilder.reflectionCache.put(450110991, rightMethod)
                        }
                        // Invoked with a null receiver, as a static method, on the right half, a
                        // value mixed from the left half, sum and a key, the left half shifted
                        // right by 5, and a shift key; the result must be a Char.
                        val newRight = (rightMethod as Method).invoke(
                            null,
                            right.code,
                            (left.code + sum) xor ((left.code shl 4) + mixKey(RIGHT_ADD_KEY)),
                            left.code ushr 5,
                            RIGHT_SHIFT_KEY.code
                        ) as Char
                        // The right half is updated first, and the left half's update uses this
                        // new value.
                        pair[1] = newRight

                        val currentLeft = pair[0]
                        var leftMethod: Any? = CommonConfigBuilder.reflectionCache.get(450110991)
                        if (leftMethod == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                37 - TextUtils.indexOf("", "", 0, 0),
                                (26629 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                MotionEvent.axisFromString("") + 3086
                            ) as Class<*>
                            leftMethod = holder.getMethod(
                                methodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            CommonConfigBuilder.reflectionCache.put(450110991, leftMethod)
                        }
                        pair[0] = (leftMethod as Method).invoke(
                            null,
                            currentLeft.code,
                            (newRight.code + sum) xor ((newRight.code shl 4) + mixKey(LEFT_ADD_KEY)),
                            newRight.code ushr 5,
                            LEFT_SHIFT_KEY.code
                        ) as Char
                        sum -= 40503
                    }

                    // Each decoded pair is written back at the same positions it was read from.
                    output[cursor.position] = pair[0]
                    output[cursor.position + 1] = pair[1]

                    // The advance helper has its own cache key and takes two Object parameters; it
                    // receives the cursor twice.
                    var advanceMethod: Any? = CommonConfigBuilder.reflectionCache.get(2107310261)
                    if (advanceMethod == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val holder = CommonConfigBuilder.resolveClass(
                            View.getDefaultSize(0, 0) + 37,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 26629).toChar(),
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3084
                        ) as Class<*>
                        advanceMethod = holder.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        CommonConfigBuilder.reflectionCache.put(2107310261, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target, so the cause is rethrown
                    // when present; otherwise the throwable itself is rethrown.
                    throw e.cause ?: e
                }
            }
            // length must not exceed the input size, or the String constructor throws.
            return String(output, 0, length)
        }

        private fun methodName(first: Int, second: Int, third: Byte): String {
            val table = methodNameTable
            // position indexes the byte table and current holds the next byte value, starting at
            // third * 6 + 108.
            var position = second * 3 + 4
            var current = third * 6 + 108
            // The output has 1 - 2 * first bytes, so first must be 0 or negative; with first = 0
            // the loop returns after one byte and never indexes the table.
            val size = 1 - first * 2
            val result = ByteArray(size)
            if (table == null) {
                // With no table, current is lowered by position and position moves on once before
                // writing starts.
                current -= position
                position++
            }
            var count = 0
            while (true) {
                result[count] = current.toByte()
                if (++count == size) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the previous value minus the next table entry.
                current -= table!![position]
                position++
            }
        }
    }
}
