/*
 * Runs the antifraud check through the repository on an IO thread and publishes the outcome as an
 * AntifraudResult on the SDK's antifraud bus, with callbacks on the main thread. The
 * CompositeDisposable holds each subscription, and onDestroy clears it, so a response that arrives
 * after teardown is dropped. A connectivity failure publishes nothing: the view shows a no-network
 * message whose retry reruns processAntifraud. Any other error builds a log message through the
 * companion's decodeString, which calls static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache, then publishes an ERROR result that carries the throwable.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.net.UnknownHostException
import timber.log.Timber

class AntifraudPresenter : BaseModulePresenter, AntifraudContract.Presenter {

    private val repository: IncodeWelcomeRepository
    private val view: AntifraudContract.View
    /**
     * Holds every subscription made by processAntifraud, so one clear in onDestroy cancels any
     * request still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * The view goes to the base presenter and is also kept here, because the error path needs its
     * no-network method.
     */
    constructor(repository: IncodeWelcomeRepository, view: AntifraudContract.View) : super(view) {
        this.repository = repository
        this.view = view
    }

    override fun onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // processAntifraud call can still register.
        disposables.clear()
    }

    override fun processAntifraud() {
        // subscribeOn moves the repository work to the IO scheduler, and observeOn delivers both
        // callbacks on the main thread, where the view may be touched.
        val observable = repository.processAntifraud()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            observable
                .subscribe(
                    { result: ResponseAntifraud ->
                        val antifraudResult = AntifraudResult(ResultCode.SUCCESS, result.isFraud)
                        // The code is SUCCESS whether or not fraud was found; the verdict travels
                        // only in the isFraud flag.
                        publishResult(antifraudResult)
                    },
                    { error ->
                        if (error is NoConnectivityException || error is UnknownHostException) {
                            // The retry lambda starts a fresh request with a new subscription, and
                            // no result is published for the failed attempt.
                            view.showNoNetworkMessage({ processAntifraud() })
                        } else {
                            // decodeString returns its text through slot 0 of this one-element
                            // array.
                            val message = arrayOfNulls<Any>(1)
                            // The third argument is decoded as bytes, and the fourth is the offset
                            // int1 that decodeString combines with each input value before the
                            // table lookup.
                            decodeString(null, null, "", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, message)
                            // The cast assumes decodeString filled slot 0 with a String before
                            // returning.
                            Timber.d(error, (message[0] as String).intern())
                            val result = AntifraudResult(ResultCode.ERROR)
                            // The throwable is attached so subscribers of the bus can inspect the
                            // failure.
                            result.error = error
                            publishResult(result)
                        }
                    }
                )
        )
    }

    fun publishResult(result: AntifraudResult) {
        // Routes the result through the base presenter to the antifraudBus of the IncodeWelcome
        // singleton.
        publishResult(IncodeWelcome.getInstance().antifraudBus, result)
    }

    companion object {
        private const val NAME_KEY_BASE: Int = 224

        /**
         * Key bytes read by decodeName; each byte is subtracted from the running value to produce
         * the next output byte.
         */
        private var decryptKeys: ByteArray? = byteArrayOf()
        /**
         * When non-null, each character is passed through a reflected int-to-char method to build
         * the lookup table that decodeString indexes.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Fed to a reflected int-to-int method to obtain the shift that decodeString subtracts
         * from every table character.
         */
        private var keySeed: Int = 1317680218
        /**
         * These two flags choose which input decodeString decodes; the byte path is tried first.
         */
        private var useKeyBytes: Boolean = true
        private var useCharTable: Boolean = true
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 1

        // Builds a reflection member name from the key bytes.
        private fun decodeName(count: Short, offset: Int, base: Byte): String {
            // When keys exist, the first output byte is start, and each later byte is the previous
            // value minus the next key byte.
            val keys = decryptKeys
            val start = 121 - base
            // The output holds count * 3 + 1 bytes, so last is the final index written.
            val last = count * 3
            // Keys are read from index offset * 3 + 4 onward.
            var value = offset * 3 + 4
            val bytes = ByteArray(last + 1)
            var step: Int
            var written: Int
            var next: Int
            if (keys == null) {
                step = start
                written = 0
                next = value
            } else {
                bytes[0] = start.toByte()
                written = 1
                // With count 0 only the first byte is written, so no key is read.
                if (0 == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                step = keys[value].toInt()
                next = value
                value = start
            }
            // Each pass writes one byte and stops right after index last, so exactly last + 1
            // bytes are filled.
            while (true) {
                next++
                val slot = written
                value -= step
                bytes[slot] = value.toByte()
                written = slot + 1
                if (slot == last) {
                    break
                }
                step = keys!![next].toInt()
            }
            // ISO-8859-1 maps every byte to exactly one char, so the name has as many characters
            // as the array has bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string and stores it in objArray[0].
        private fun decodeString(
            str: String?,
            intArray: IntArray?,
            str2: String?,
            int1: Int,
            objArray: Array<Any?>
        ) {
            var bArr: ByteArray? = null
            if (str2 != null) {
                val step = decodeStep + 11
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    str2.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                // ISO-8859-1 gives one byte per character, so bArr lines up with str2 index for
                // index.
                bArr = str2.toByteArray(Charsets.ISO_8859_1)
            }
            val cA: CharArray? = str?.toCharArray()
            // The cursor holds the index and length that the loops below share with a reflected
            // method.
            val cursor = DecodeCursor()
            val source = charTable
            var table: CharArray? = source
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = source[i]
                    val mappedChar = try {
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is looked up once per cache key and then reused from the
                        // shared cache.
                        var method = cache.get(74796453)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                41 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 3611
                            ) as Class<*>
                            // invoke passes null as the receiver, so the resolved method must be
                            // static, taking one int parameter.
                            method = cls.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown when present to surface the real failure.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            val seed = keySeed
            val shift = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        67 - Color.blue(0),
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1926 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path reads input from the end: with 3 bytes, index 0 uses bArr[2], which
            // gives table[bArr[2] + int1] minus shift.
            if (useCharTable) {
                cursor.length = bArr!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        objArray[0] = String(out)
                        return
                    }
                    // length - index after the decrement equals length - 1 - index, which reverses
                    // the order of the input.
                    length--
                    out[index] = (table!![bArr[length - index] + int1].code - shift).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                34 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                2645 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The char path works like the byte path but takes characters of str and subtracts
            // int1 instead of adding it.
            if (useKeyBytes) {
                decodeStep = (decodeCounter + 109) % 128
                // cA is null when str is null, so this branch needs str to be non-null.
                cursor.length = cA!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        objArray[0] = String(out)
                        return
                    }
                    length--
                    out[index] = (table!![cA[length - index].code - int1].code - shift).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 34
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                first,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                2646 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The int path keeps its own index variable and writes it into the cursor at the start
            // of each pass.
            cursor.length = intArray!!.size
            val out = CharArray(cursor.length)
            var index = 0
            while (true) {
                cursor.index = index
                index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    break
                }
                // The parity of decodeCounter + 123 chooses between the two lookups on each pass.
                val step = decodeCounter + 123
                decodeStep = step % 128
                if (step % 2 == 0) {
                    out[index] = (table!![intArray[(length ushr 1) + index] / int1].code % shift).toChar()
                    index = index shl 1
                    continue
                }
                length--
                out[index] = (table!![intArray[length - index] - int1].code - shift).toChar()
                index++
            }
            // This path stores its result only after the loop ends; the other paths return from
            // inside their loops.
            objArray[0] = String(out)
        }
    }
}
