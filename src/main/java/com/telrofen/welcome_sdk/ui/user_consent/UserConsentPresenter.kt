/*
 * Sends the user's consent decision to the repository and reports the outcome on the SDK's
 * user-consent bus. submitUserConsent gives uploadUserConsent a listener. The upload runs on the
 * IO scheduler and delivers on the main thread. A successful response becomes SUCCESS or
 * USER_CANCELLED depending on the status sent, while a failed response or stream error becomes
 * ERROR. Stream errors are also logged with a message rebuilt at runtime by the companion's
 * decode, which finds helper methods by reflection and caches them in
 * CommonConfigBuilder.methodCache; onDestroy clears the shared CompositeDisposable.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class UserConsentPresenter @Inject constructor(private val mIncodeWelcomeRepository: IncodeWelcomeRepository, view: UserConsentContract.View) :
        BaseModulePresenter(view), UserConsentContract.Presenter {

    /**
     * Holds every upload subscription so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * A declined consent that the server accepts is still an upload success, so the bus receives
     * USER_CANCELLED rather than ERROR when status is false.
     */
    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        uploadUserConsent(title, content, status, object : IncodeWelcome.AddDataListener {

            override fun onSuccess() {
                if (status) publishResult(UserConsentResult(ResultCode.SUCCESS, null, true)) else publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
            }

            override fun onError(error: Throwable) {
                publishResult(UserConsentResult(ResultCode.ERROR, error))
            }
        })
    }

    /**
     * Delegates to the base presenter's publishResult with the singleton's userConsentBus, so
     * listeners on that bus receive this screen's results.
     */
    private fun publishResult(result: UserConsentResult) {
        publishResult(IncodeWelcome.getInstance().userConsentBus, result)
    }

    /**
     * Listener callbacks run on the main thread because of observeOn. The subscription is added to
     * disposables so that onDestroy can cancel a pending upload.
     */
    private fun uploadUserConsent(title: String, content: String, status: Boolean, listener: IncodeWelcome.AddDataListener) {
        disposables.add(mIncodeWelcomeRepository.addUserConsent(title, content, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response that arrives but is not successful carries no throwable, so an
                    // IncodeGenericError is reported as the cause.
                    if (it.isSuccess) {
                        listener.onSuccess()
                    } else {
                        listener.onError(IncodeGenericError())
                    }
                }, {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    // The log message is rebuilt by decode from arguments computed at call time:
                    // constants mixed with sign tests of uptime and CPU time and shifted platform
                    // values.
                    val message = decode(
                            -1947543529 - KeyEvent.getDeadChar(0, 0),
                            (125 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 25).toShort(),
                            (ViewConfiguration.getTapTimeout() shr 16) - 61,
                            Gravity.getAbsoluteGravity(0, 0) - 476243704
                    )
                    Timber.e(it, message.intern())
                    // The stream's own throwable, not a generic error, reaches the listener and so
                    // the published ERROR result.
                    listener.onError(it)
                }))
    }

    override fun onDestroy() {
        // clear() disposes pending uploads but leaves the container usable, so a later submit is
        // still tracked.
        disposables.clear()
    }

    companion object {

        /**
         * Table entries and the offset and length keys are xored with this key after widening to
         * Long, then narrowed back to Int, Byte or Short.
         */
        private const val XOR_KEY = 0x8c09094e0b97869L

        /**
         * Name table for buildName; each entry is added to a running value to form the next
         * character.
         */
        private val nameBytes: ByteArray? = ByteArray(0)
        private val encodedShorts: ShortArray? = null
        private val offsetKey = -52715887
        private val lengthKey = -524715969
        private val charKey = -1800646587
        private val encodedBytes: ByteArray? = ByteArray(0)

        // Reflection failures are rethrown as their cause when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

        /**
         * Looks up a reflected Method by integer key in the shared methodCache and runs lookup
         * only on a miss, storing the result so that later decode calls skip reflection.
         */
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        // Rebuilds an obfuscated string at runtime from the encoded tables and the runtime helper methods.
        private fun decode(key: Int, mask: Byte, shift: Short, lengthSeed: Int, offsetSeed: Int): String {
            // state carries index, position and the current and previous characters between this
            // method and the reflected helper that starts the string.
            val state = StringDecodeState()
            val builder = StringBuilder()
            // The length comes from a reflected two-int helper applied to lengthSeed and
            // lengthKey.
            var length = unwrapped {
                val method = cachedMethod(-1293342587) {
                    (CommonConfigBuilder.loadRuntimeClass((KeyEvent.getMaxKeyCode() shr 16) + 39,
                            (MotionEvent.axisFromString("") + 17521).toChar(),
                            1993 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>)
                            .getMethod(buildName(0, 0x37, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                method.invoke(null, lengthSeed, lengthKey) as Int
            }
            // A length of -1 means the length itself is read from the encoded tables
            val fromTables = length == -1
            if (fromTables) {
                var transformed = encodedBytes
                if (transformed != null) {
                    val source = transformed
                    // Each byte is passed through a reflected one-int helper into a new array, so
                    // encodedBytes itself is not modified.
                    transformed = ByteArray(source.size) { index ->
                        unwrapped {
                            val method = cachedMethod(-987807742) {
                                val minVolume = AudioTrack.getMinVolume()
                                (CommonConfigBuilder.loadRuntimeClass(79 - Drawable.resolveOpacity(0, 0),
                                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11005).toChar(),
                                        1579 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
                                        .getMethod(buildName(0, 0, 0), Int::class.javaPrimitiveType)
                            }
                            method.invoke(null, source[index].toInt()) as Byte
                        }
                    }
                }
                // With a byte table, the length is the entry at a helper-computed index, xored
                // with XOR_KEY, plus the xored lengthKey, narrowed to Byte. Otherwise the short
                // table is read at offsetSeed plus the xored offsetKey.
                length = if (transformed != null) {
                    val index = unwrapped {
                        val method = cachedMethod(-1293342587) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            (CommonConfigBuilder.loadRuntimeClass((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 39,
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17520).toChar(),
                                    1992 - MotionEvent.axisFromString("")) as Class<*>)
                                    .getMethod(buildName(0, 0x37, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }
                        method.invoke(null, offsetSeed, offsetKey) as Int
                    }
                    ((encodedBytes!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below leaves builder empty, so decode returns an empty string.
            if (length > 0) {
                // Reading starts at the end of the span and walks backward; one is added when the
                // length came from the tables.
                state.index = offsetSeed + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + if (fromTables) 1 else 0
                // The first character comes from a reflected four-argument helper given state,
                // key, charKey and builder, and state.current is appended to the builder it
                // returns.
                val first = unwrapped {
                    val method = cachedMethod(1823500468) {
                        val minVolume = AudioTrack.getMinVolume()
                        (CommonConfigBuilder.loadRuntimeClass(Gravity.getAbsoluteGravity(0, 0) + 32,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                View.resolveSize(0, 0) + 2157) as Class<*>)
                                .getMethod(buildName(0, 0x33, 0), Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java)
                    }
                    method.invoke(null, state, key, charKey, builder)
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var decodedBytes = encodedBytes
                if (decodedBytes != null) {
                    val source = decodedBytes
                    decodedBytes = ByteArray(source.size) { index -> (source[index].toLong() xor XOR_KEY).toInt().toByte() }
                }
                val useBytes = decodedBytes != null
                state.position = 1
                // Each further character is the previous character's code plus ((entry + shift)
                // xor mask), with the sum narrowed to the table's width first. For example,
                // previous 'a' (97) with an adjusted value of 1 gives 'b'.
                while (state.position < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        // Builds a method name of the runtime helper class from the name table.
        private fun buildName(first: Byte, start: Int, offsetSeed: Byte): String {
            val source = nameBytes
            // value starts at 122 - start and grows by one nameBytes entry per further character.
            // With first 0 the result holds one byte, so the loop returns after writing only the
            // starting value.
            var value = 122 - start
            var sourceIndex = 3 - offsetSeed * 3
            val scaled = first * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // With no name table, value is shifted by last before the loop.
            if (source == null) {
                value += last
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char of the same unsigned value, so no byte
                    // is dropped or merged.
                    return String(result, Charsets.ISO_8859_1)
                }
                sourceIndex++
                value += source!![sourceIndex]
                index = next
            }
        }

    }

}
