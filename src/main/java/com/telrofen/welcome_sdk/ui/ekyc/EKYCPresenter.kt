/*
 * Runs the eKYC checks for a submitted form and reports the outcome. processEkycForm shows
 * loading, sends the form to the repository on an IO thread and hands the result back on the main
 * thread to handleSuccess or handleError. Each handler records a screen event, updates the view
 * and publishes an EKYCResult on the ekycBus of IncodeWelcome.getInstance(). Both handlers also
 * log a message built at run time by decodeMixedText or decodeTableText, which look up static
 * helper methods by reflection, cache them in CommonConfigBuilder.methodCache under fixed keys,
 * and step a cursor object through their data. decodeMixedName and decodeTableName supply the
 * method names for those lookups.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexCursor
import com.telrofen.welcome_sdk.RangeCursor
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.EKYCResultCheck
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import timber.log.Timber

// Encoded character data and seed read by decodeMixedText.
private val mixedTextChars = charArrayOf()
private const val MIXED_TEXT_SEED = -4341741517748379314L
private val mixedNameData: ByteArray? = byteArrayOf()

// Encoded lookup table, key and mode flags read by decodeTableText.
private val tableTextChars: CharArray? = charArrayOf()
private const val TABLE_TEXT_KEY = 1317680214
private val tableUsesBytes = true
private val tableUsesChars = true
private val tableNameData: ByteArray? = byteArrayOf()

/**
 * The view receives all UI updates, and the repository both runs the checks and records screen
 * events.
 */
class EKYCPresenter(
    private val view: EKYCContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYCContract.Presenter {
    // Holds every check subscription so onDestroy can cancel them together; clear leaves the
    // container usable, so a check started later is still tracked.
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Disposing drops pending callbacks, so neither handler can reach a view that has been
        // destroyed.
        disposables.clear()
    }

    // Also the retry path from handleError. Nothing blocks a second call while a check is running,
    // so each call adds its own subscription.
    override fun processEkycForm(ekycForm: EKYCForm) {
        view.showLoading()
        // The handlers touch the view, so results are observed on the main thread while the
        // request runs on the IO scheduler; map reduces the response to its list of checks.
        val ekycObservable = repository.processEKYCChecks(ekycForm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.values() }

        // The first lambda gets the mapped list and the second gets any error. ekycForm is
        // captured so a retry can resend the same form.
        disposables.add(
            ekycObservable.subscribe(
                { value -> handleSuccess(value) }
            ) { error -> handleError(error, ekycForm) }
        )
    }

    // The list is not inspected, so any successful emission counts as success.
    private fun handleSuccess(
        response: List<EKYCResultCheck>
    ) {
        EventUtils.sendScreenOpened(
            repository,
            ScreenName.EKYC_SUCCEEDED,
            Modules.EXTERNAL_VERIFICATION
        )
        view.showResult(true)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The length argument is 34 minus the sign of the packed position, so a packed value of 0
        // gives 34 and a positive one gives 33. Color.alpha(0) makes the offset 0.
        Timber.d(
            decodeMixedText(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                Color.alpha(0),
                34 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            ).intern()
        )
        // Listeners on ekycBus receive the outcome here, after the view already shows it.
        publishResult(
            IncodeWelcome.getInstance().ekycBus,
            EKYCResult(ResultCode.SUCCESS)
        )
    }

    // Only connectivity failures offer a retry; every other throwable ends the flow with an ERROR
    // result that carries it.
    private fun handleError(
        error: Throwable,
        ekycForm: EKYCForm
    ) {
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The length argument is 128 minus the sign of the global action key timeout, so a
        // positive timeout gives 127.
        Timber.e(
            error,
            decodeTableText(
                null,
                null,
                "",
                128 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            ).intern()
        )
        if (error is NoConnectivityException) {
            // The retry reruns the whole check with the original form, including showLoading. This
            // branch publishes nothing, so ekycBus listeners wait for a later attempt to finish.
            view.showNoNetworkMessage {
                processEkycForm(ekycForm)
            }
        } else {
            // The failure event is sent before the view changes and the result is published,
            // mirroring the success order.
            EventUtils.sendScreenOpened(
                repository,
                ScreenName.EKYC_FAILED,
                Modules.EXTERNAL_VERIFICATION
            )
            view.showResult(false)
            publishResult(
                IncodeWelcome.getInstance().ekycBus,
                EKYCResult(ResultCode.ERROR, error)
            )
        }
    }
}

// Rebuilds a string from mixedTextChars through transforms resolved by reflection.
private fun decodeMixedText(key: Char, offset: Int, length: Int): String {
    // Failures from any reflective call are caught below and rethrown.
    try {
        val cursor = IndexCursor()
        // Holds one long per output char. The read starts at offset in mixedTextChars, so offset +
        // length must stay within that array.
        val mixed = LongArray(length)
        cursor.index = 0
        // The loop never increments cursor.index itself. It ends only because the reflective
        // advance call at the end of each pass moves the index.
        while (cursor.index < length) {
            val position = cursor.index
            val encoded = mixedTextChars[offset + position]
            // Each helper is found once by name and signature in a class from resolveClass and
            // stored under a fixed key; later passes and calls reuse the cached Method.
            var widen = CommonConfigBuilder.methodCache[276083759]
            if (widen == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 48,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2532
                ) as Class<*>
                widen = owner.getMethod(decodeMixedName(0, 0, -1), Int::class.javaPrimitiveType)
                CommonConfigBuilder.methodCache[276083759] = widen
            }
            // A null receiver means the helper is static, and the result must be a boxed Long.
            val widened = (widen as Method).invoke(null, encoded.code) as Long

            var mix = CommonConfigBuilder.methodCache[-408333954]
            if (mix == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val owner = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 3216
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                mix = owner.getMethod(
                    decodeMixedName(0, 2, -1),
                    longType,
                    longType,
                    longType,
                    Int::class.javaPrimitiveType
                )
                CommonConfigBuilder.methodCache[-408333954] = mix
            }
            // The mixed value depends on the widened char, its position, MIXED_TEXT_SEED and the
            // key's char code, so a different key gives different output from the same data.
            mixed[position] = (mix as Method).invoke(
                null,
                widened,
                cursor.index.toLong(),
                MIXED_TEXT_SEED,
                key.code
            ) as Long

            // Shares cache key -889968282 with the second loop, so whichever loop runs first
            // stores the method.
            var advance = CommonConfigBuilder.methodCache[-889968282]
            if (advance == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val owner = CommonConfigBuilder.resolveClass(
                    Process.getGidForName("") + 40,
                    (17520 - View.getDefaultSize(0, 0)).toChar(),
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1992
                ) as Class<*>
                advance = owner.getMethod(decodeMixedName(0, 3, -1), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache[-889968282] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }

        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            // toInt then toChar keeps the low 16 bits of each mixed long.
            chars[position] = mixed[position].toInt().toChar()
            // When length is above zero, the first loop has already cached this method under the
            // same key.
            var advance = CommonConfigBuilder.methodCache[-889968282]
            if (advance == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val owner = CommonConfigBuilder.resolveClass(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 38,
                    (17520 - Color.argb(0, 0, 0, 0)).toChar(),
                    1993 - Color.green(0)
                ) as Class<*>
                advance = owner.getMethod(decodeMixedName(0, 3, -1), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache[-889968282] = advance
            }
            (advance as Method).invoke(null, cursor, cursor)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
        // rethrown to surface the original exception.
        throw e.cause ?: e
    }
}

// Builds the reflective method names used by decodeMixedText.
private fun decodeMixedName(first: Byte, second: Byte, shift: Int): String {
    // Every caller passes first as 0, so length is 1 and the loop writes one byte and returns
    // before reading data.
    val length = first * 3 + 1
    // For example, second 2 gives a starting value of 99.
    var value = second + 97
    val data = mixedNameData
    var position = shift + 4
    val out = ByteArray(length)
    var index = 0
    if (data == null) {
        // With no data, the first byte is shift + 4 minus length instead.
        value = position + -length
    }
    while (true) {
        val next = index + 1
        out[index] = value.toByte()
        if (next == length) {
            // ISO-8859-1 maps each byte to exactly one char.
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        val step = data!![position]
        index = next
        value += -step
    }
}

// Rebuilds a string by looking up tableTextChars through the given bytes, chars or indices.
private fun decodeTableText(text: String?, indices: IntArray?, bytesText: String?, offset: Int): String {
    try {
        val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
        val chars = text?.toCharArray()
        val cursor = RangeCursor()
        // Each entry goes through a reflective conversion into a new array, so tableTextChars
        // itself is left unchanged.
        var table = tableTextChars
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                var convert = CommonConfigBuilder.methodCache[74796453]
                if (convert == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        3610 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    convert = owner.getMethod(decodeTableName(0, 1, 0), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[74796453] = convert
                }
                mapped[i] = (convert as Method).invoke(null, table[i].code) as Char
            }
            table = mapped
        }

        var unmask = CommonConfigBuilder.methodCache[1504177578]
        if (unmask == null) {
            val owner = CommonConfigBuilder.resolveClass(
                66 - TextUtils.indexOf("", '0'),
                TextUtils.indexOf("", "", 0).toChar(),
                1926 - View.getDefaultSize(0, 0)
            ) as Class<*>
            unmask = owner.getMethod(decodeTableName(0, 2, 0), Int::class.javaPrimitiveType)
            CommonConfigBuilder.methodCache[1504177578] = unmask
        }
        // This key is subtracted from every looked-up char. In Kotlin, Char minus Int gives a
        // Char.
        val key = (unmask as Method).invoke(null, TABLE_TEXT_KEY) as Int

        // Output is built in reverse: with three bytes b0 b1 b2, the result is table[b2+offset],
        // table[b1+offset], table[b0+offset], each minus key.
        if (tableUsesBytes) {
            // bytesText must be non-null on this path. Bytes are signed, so a value above 127 is
            // negative before offset is added.
            cursor.length = bytes!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                var last = cursor.length
                if (position >= last) {
                    return String(out)
                }
                // last becomes length - 1, so last - position walks from the end toward index 0.
                last--
                out[position] = table!![bytes[last - position] + offset] - key
                // As in decodeMixedText, only this reflective advance call moves cursor.index
                // forward.
                var advance = CommonConfigBuilder.methodCache[-1362111163]
                if (advance == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = CommonConfigBuilder.resolveClass(
                        Color.rgb(0, 0, 0) + 16777250,
                        (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1).toChar(),
                        2646 - Color.green(0)
                    ) as Class<*>
                    advance = owner.getMethod(decodeTableName(0, 0, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-1362111163] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
            }
        }
        // Uses the same reverse walk over the chars of text, but subtracts offset from each char
        // code instead of adding it.
        if (tableUsesChars) {
            cursor.length = chars!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                var last = cursor.length
                if (position >= last) {
                    return String(out)
                }
                last--
                out[position] = table!![chars[last - position].code - offset] - key
                var advance = CommonConfigBuilder.methodCache[-1362111163]
                if (advance == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        34 - Gravity.getAbsoluteGravity(0, 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2646
                    ) as Class<*>
                    advance = owner.getMethod(decodeTableName(0, 0, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-1362111163] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
            }
        }
        // Needs non-null indices. Unlike the other two paths, this loop advances cursor.index
        // itself.
        cursor.length = indices!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (true) {
            var position = cursor.index
            var last = cursor.length
            if (position >= last) {
                break
            }
            last--
            out[position] = table!![indices[last - position] - offset] - key
            position++
            cursor.index = position
        }
        return String(out)
    } catch (e: Throwable) {
        // Unwraps the cause for the same reason as in decodeMixedText.
        throw e.cause ?: e
    }
}

// Builds the reflective method names used by decodeTableText.
private fun decodeTableName(first: Byte, shift: Int, start: Int): String {
    // The first byte is 121 minus shift; for example, shift 2 gives 119.
    var value = 121 - shift
    var position = start * 2 + 4
    val data = tableNameData
    // Every caller passes first as 0, so exactly one byte is produced.
    val length = first * 2 + 1
    val out = ByteArray(length)
    var step: Int
    var index: Int
    if (data == null) {
        // With no data, the loop below subtracts length once, so the single byte is 120 minus
        // shift.
        step = length
        index = 0
    } else {
        out[0] = value.toByte()
        index = 1
        // With length 1, this returns the single byte without reading data.
        if (index == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        step = data[position].toInt()
    }
    while (true) {
        value += -step
        position++
        out[index] = value.toByte()
        index++
        if (index == length) {
            break
        }
        // Each further byte subtracts the data entry at the next position.
        step = data!![position].toInt()
    }
    return String(out, Charsets.ISO_8859_1)
}
