/*
 * Handles the outcome of a CURP validation by logging the result and routing it by result code. A
 * success goes to the consumer, an error goes to the listener, and a user cancellation notifies
 * the listener; module disposables on the IncodeWelcome instance are cleared except on a success
 * that is not the final attempt. The log message is first built by decryptString from
 * companion-object key data. That routine fetches helper methods through
 * CommonConfigBuilder.resolveClass and reflection, and keeps each found Method in
 * CommonConfigBuilder.methodCache under a fixed integer key, so lookup happens only on a cache
 * miss. Integer counters in the companion object are stepped modulo 128 on every call, and their
 * parity picks which decoding branch runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.util.Consumer

import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Implements Function1 so an instance can be passed wherever a (CurpValidationResult) -> Unit
 * callback is expected. It forwards each result to the consumer, to the listener, or to the
 * welcome instance's disposables.
 */
internal class CurpValidationAction(private val resultConsumer: Consumer<CurpValidationResult>,
                                    private val welcome: IncodeWelcome, private val listener: BaseListener) :
    Function1<CurpValidationResult, Unit> {
    /**
     * Logs the result, then dispatches on its code. Any code other than SUCCESS, ERROR or
     * USER_CANCELLED falls into the empty else branch, which leaves the disposables untouched.
     */
    private fun handleResult(result: CurpValidationResult) {
        val out = arrayOfNulls<Any>(1)
        // Builds the log format string into out[0]. It passes no char or int input, a byte string,
        // and a base taken from the maximum fling velocity shifted right by 16 bits and subtracted
        // from 127.
        decryptString(null, null, "", 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), out)
        // The decoded format string is interned, and the result is passed as its format argument.
        Timber.d((out[0] as String).intern(), result)
        when (result.resultCode) {
            ResultCode.SUCCESS -> {
                resultConsumer.accept(result)
                // Subscriptions are only cleared on the final attempt, so a successful but
                // non-final result keeps module work alive for later attempts.
                if (result.isFinalAttempt) {
                    welcome.moduleCompositeDisposable.clear()
                }
            }
            ResultCode.ERROR -> {
                // The result is turned into an error object by the welcome instance before the
                // listener sees it, and disposables are cleared afterwards.
                listener.onError(welcome.getResultError(result))
                welcome.moduleCompositeDisposable.clear()
                // Advances the shared counter flowStateB from flowStateA. This is the only place
                // in the class that writes flowStateB outside the init block.
                val step = flowStateA + 67
                flowStateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                welcome.moduleCompositeDisposable.clear()
            }
            else -> {}
        }
    }

    /**
     * Entry point called through Function1. It steps flowStateA from flowStateB before and after
     * delegating to handleResult. With the initial flowStateB of 1, step is 104 and flowStateA
     * becomes 104, then nextStep is 116 and flowStateA becomes 116.
     */
    override fun invoke(result: CurpValidationResult) {
        val step = flowStateB + 103
        flowStateA = step % 128
        val parity = step % 2
        handleResult(result = result)
        if (parity != 0) {
            val trap = 91 / 0
        }
        val nextStep = flowStateB + 115
        flowStateA = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 30 / 0
        }
    }

    /**
     * Static state shared by every instance. It covers the decoding key, the name bytes and the
     * step counters.
     */
    companion object {
        /**
         * Byte table that methodName adds to its running value when it needs more than one byte.
         * It is set by initNameData.
         */
        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        /**
         * Step counter advanced modulo 128 inside decryptString. Its parity picks the branch on
         * the char-input path.
         */
        private var decodeStateA: Int = 0

        /**
         * Partner of decodeStateA. Its parity picks the branch on the byte-input path.
         */
        private var decodeStateB: Int = 0

        /**
         * Written by invoke; read by the ERROR branch of handleResult.
         */
        private var flowStateA: Int = 0

        private var flowStateB: Int = 0

        /**
         * Key table. Each entry is passed through a reflective helper before use, and the decoded
         * entries are then indexed by the input values offset by base.
         */
        private var keyChars: CharArray? = null

        /**
         * Passed to a reflective helper, whose Int result is the shift applied to every decoded
         * character.
         */
        private var keyOffset: Int = 0

        /**
         * Only consulted when useByteInput is false. If true it selects the char-array path,
         * otherwise the int-array path.
         */
        private var useCharInput: Boolean = false

        /**
         * When true, decryptString reads the bytes argument and ignores chars and codes.
         */
        private var useByteInput: Boolean = false

        /**
         * Runs once when the class is loaded, before any instance can call decryptString. This
         * fixes the starting counter values that the branch choices depend on.
         */
        init {
            initNameData()
            decodeStateA = 0
            decodeStateB = 1
            flowStateA = 0
            flowStateB = 1
            keyChars = charArrayOf()
            keyOffset = 1317680311
            useCharInput = true
            useByteInput = true
        }

        /**
         * Sets the byte table read by methodName and the seed value.
         */
        private fun initNameData() {
            nameBytes = byteArrayOf()
            nameSeed = 226
        }

        // Decodes an obfuscated string into out[0]; the helper methods are resolved reflectively and cached.
        private fun decryptString(chars: String?, codes: IntArray?, bytes: String?, base: Int, out: Array<Any?>) {
            // Converts with ISO-8859-1, so every character up to 255 becomes one byte of the same
            // value.
            val byteData: ByteArray? = if (bytes != null) {
                decodeStateA = (decodeStateB + 53) % 128
                bytes.toByteArray(charset("ISO-8859-1"))
            } else {
                null
            }
            val charData: CharArray? = if (chars != null) {
                val converted = chars.toCharArray()
                decodeStateA = (decodeStateB + 23) % 128
                converted
            } else {
                null
            }
            // Holds index and limit for the loops below. In the byte and char paths only the
            // reflective helper receives the cursor, so those loops depend on that call moving
            // cursor.index forward to reach the limit.
            val cursor = DecodeCursor()
            var key = keyChars
            // Decodes every key character through a cached reflective helper that takes an Int and
            // returns a Char. The result replaces key only for this call, and keyChars itself is
            // not changed.
            if (key != null) {
                decodeStateA = (decodeStateB + 79) % 128
                val length = key.size
                val decodedKey = CharArray(length)
                for (index in 0 until length) {
                    val keyChar = key[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(keyChar.code)
                        val methodCache = CommonConfigBuilder.methodCache
                        // The Method is looked up and resolved only when missing from the shared
                        // cache. Later calls reuse the cached entry.
                        var method = methodCache.get(74796453)
                        if (method == null) {
                            val classId = TextUtils.getOffsetAfter("", 0) + 41
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.resolveClass(classId,
                                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                        - 1).toChar(), 3610 - MotionEvent.axisFromString("")) as Class<*>
                            val nameBase: Byte = 0
                            val nameOffset = (nameBase + 1).toByte()
                            method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (-nameOffset).toByte().toInt()),
                                Int::class.javaPrimitiveType)
                            methodCache.put(74796453, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so the
                        // cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    decodedKey[index] = charValue
                }
                // Starting from the init values, the counters go A=54 at the bytes step, A=80 at
                // the key step and B=(80+13)=93 here.
                decodeStateB = (decodeStateA + 13) % 128
                key = decodedKey
            }
            // The shift comes from a second cached helper, called with keyOffset under a different
            // cache key.
            val shift: Int = try {
                val args = arrayOf<Any?>(keyOffset)
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache.get(1504177578)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = CommonConfigBuilder.resolveClass(68
                            - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                        1926 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                    val nameBase: Byte = 0
                    val nameOffset: Byte = nameBase
                    method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (nameOffset - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType)
                    methodCache.put(1504177578, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                // Throws NullPointerException if bytes was null while useByteInput is true. The
                // output has one character per input byte.
                cursor.limit = byteData!!.size
                val decoded = CharArray(byteData.size)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    var limit = cursor.limit
                    if (position >= limit) {
                        out[0] = String(decoded)
                        return
                    }
                    // Branch choice by parity. With decodeStateA at 80 from the trace above, step
                    // is 167, which is odd, so the else branch runs and decodeStateB becomes 39.
                    val step = decodeStateA + 87
                    decodeStateB = step % 128
                    if (step % 2 == 0) {
                        decoded[position] = (key!![byteData[limit * position] + base].code shl shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
                            // The four loop branches share this cache key, so whichever branch
                            // resolves the helper first fills the entry for the others.
                            var method = methodCache.get(-1362111163)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(34 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    2645 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                                val nameBase: Byte = 0
                                val nameOffset = (nameBase + 2).toByte()
                                method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (nameOffset - 3).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                                methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads the input from the end, so the output is reversed. With limit 3,
                        // position 0 reads byteData[2] and position 2 reads byteData[0]. Bytes are
                        // signed, so values above 127 are negative before base is added.
                        limit--
                        decoded[position] = (key!![byteData[limit - position] + base].code - shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(-1362111163)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.resolveClass(33
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 2646) as Class<*>
                                val nameBase: Byte = 0
                                val nameOffset = (nameBase + 2).toByte()
                                method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (nameOffset - 3).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                                methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            } else {
                // Int-array path. Unlike the other two paths, it advances the index itself and
                // calls no helper per character.
                if (!useCharInput) {
                    var index = 0
                    cursor.limit = codes!!.size
                    val decoded = CharArray(codes.size)
                    while (true) {
                        // The index is written into the cursor and read back, so the cursor always
                        // mirrors the loop position.
                        cursor.index = index
                        index = cursor.index
                        var limit = cursor.limit
                        if (index >= limit) {
                            break
                        }
                        // Also reversed: the code at the mirrored position minus base selects the
                        // key entry, and shift is then subtracted.
                        limit--
                        decoded[index] = (key!![codes[limit - index] - base].code - shift).toChar()
                        index++
                    }
                    out[0] = String(decoded)
                    return
                }
                // Char-array path. It throws NullPointerException if chars was null.
                cursor.limit = charData!!.size
                val decoded = CharArray(charData.size)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    var limit = cursor.limit
                    if (position >= limit) {
                        out[0] = String(decoded)
                        return
                    }
                    // Branch choice by the parity of decodeStateB + 61. The result is stored in
                    // decodeStateA.
                    val step = decodeStateB + 61
                    decodeStateA = step % 128
                    if (step % 2 != 0) {
                        decoded[position] = (key!![charData[limit % position].code * base].code ushr shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(-1362111163)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = CommonConfigBuilder.resolveClass(34 - (if (convertQuartSecToDecDegrees
                                        > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 2646 - Color.red(0)) as Class<*>
                                val nameBase: Byte = 0
                                val nameOffset = (nameBase + 2).toByte()
                                method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (nameOffset - 3).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                                methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reversed read as in the byte path, but base is subtracted from the
                        // character code instead of added.
                        limit--
                        decoded[position] = (key!![charData[limit - position].code - base].code - shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(-1362111163)
                            if (method == null) {
                                val classId = Color.rgb(0, 0, 0) + 16777250
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.resolveClass(classId,
                                    ((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                    2645 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                                val nameBase: Byte = 0
                                val nameOffset = (nameBase + 2).toByte()
                                method = type.getMethod(methodName(nameBase.toInt(), nameOffset.toShort(), (nameOffset - 3).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                                methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(base: Int, offset: Short, shift: Int): String {
            // The result length is 1 - 2*base, so base 0, as every shown caller passes, gives a
            // single byte.
            val doubled = base * 2
            var current = offset + 119
            var position = shift + 4
            val source = nameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                // Without a byte table, the starting value also takes the position offset.
                current += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = current.toByte()
                val next = index + 1
                // Stops after writing index last. With base 0, last is 0, so it returns after the
                // first byte and never reads nameBytes.
                if (index == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each further byte adds the next nameBytes entry to the running
                // value. This throws if nameBytes is null.
                current += source!![position]
                index = next
            }
        }
    }
}
