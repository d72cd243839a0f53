/*
 * Shows the invalid-phone-format message as a Compose Text inside an animated visibility block,
 * padded 6 dp at the sides and top and styled as a message in the theme's error color. While
 * composition tracing is on, the work sits between trace start and end events, and the label for
 * these comes from decryptInto. decryptInto and decryptName turn stored codes into text, using key
 * characters, a shift and cursor stepping from static methods that are found by reflection through
 * CommonConfigBuilder and cached in its methodCache under fixed integer keys. The init block must
 * set the string data and the keys before either helper runs, because both helpers read those
 * fields.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$FormsPhoneInputScreenKt$1` : Lambda<Unit>(3),
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * decryptName walks these bytes, and stringOffset supplies the name key used when translating
     * key characters.
     */
    private var stringData: ByteArray? = null
    private var stringOffset = 0
    /**
     * These parity counters are kept modulo 128; decryptInto updates the cipher pair and invoke
     * updates the invoke pair.
     */
    private var cipherCounter = 0
    private var cipherSeed = 1
    private var invokeCounter = 0
    private var invokeSeed = 1
    /**
     * These are mode flags for decryptInto: isPrimary selects the byte source; without it,
     * isAlternate selects the char source; otherwise the int source is used.
     */
    private var isPrimary = false
    private var isAlternate = false
    /**
     * keyCode is passed to a reflective method, and the result is the shift subtracted from each
     * decoded character.
     */
    private var keyCode = 0
    /**
     * Decoded codes index this key table; when it is non-null, each entry is first mapped through
     * a reflective method.
     */
    private var keyChars: CharArray? = null

    init {
        // This order matters because decryptName reads stringData and stringOffset and decryptInto
        // reads the key fields, so both must be set before invoke can decode anything.
        initStringData()
        initKeys()
        invokeCounter = (invokeSeed + 41) % 128
    }

    // Decodes one of the sources through the key table and stores the text in out[0].
    private fun decryptInto(
        charSource: String?, intSource: IntArray?, byteSource: String?, offset: Int, out: Array<Any?>
    ) {
        val entry = cipherSeed + 17
        cipherCounter = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val bytes = byteSource?.toByteArray(charset(""))
        val chars = charSource?.toCharArray()
        val cursor = DecryptionCursor()
        // keyTable is replaced by a translated copy rather than changed in place, so keyChars
        // keeps its stored characters across calls.
        var keyTable = keyChars
        if (keyTable != null) {
            cipherCounter = (cipherSeed + 71) % 128
            val translated = CharArray(keyTable.size)
            for (index in keyTable.indices) {
                val keyChar = keyTable[index]
                val charValue = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // The Method is looked up once and cached, so resolveClass and decryptName run
                    // only on the first miss for this key.
                    var method = methodCache[74796453]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            41 - View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            3610 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        // With stringOffset 61, nameKey is 61 and 3 = 1, and nameStart is 0.
                        val nameKey = (stringOffset and 3).toByte()
                        val nameStart = (nameKey - 1).toByte()
                        method = owner.getMethod(
                            decryptName(nameKey.toInt(), nameStart.toInt(), nameStart.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        methodCache[74796453] = method
                    }
                    (method as Method).invoke(null, keyChar.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so its cause is rethrown to surface
                    // the original error; a failure with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                translated[index] = charValue
            }
            keyTable = translated
        }
        // The shift is fetched once per call from keyCode and subtracted from every output
        // character.
        val shift = try {
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache[1504177578]
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val owner = CommonConfigBuilder.resolveClass(
                    68 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (MotionEvent.axisFromString("") + 1).toChar(),
                    1926 - (ViewConfiguration.getTapTimeout() shr 16)
                ) as Class<*>
                method = owner.getMethod(decryptName(2, 0, 0), Int::class.javaPrimitiveType)
                methodCache[1504177578] = method
            }
            (method as Method).invoke(null, keyCode) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // initKeys sets isPrimary, so the byte-source loop further down is the one taken; the char
        // loop and the int loop run only if the flags change.
        if (!isPrimary) {
            if (isAlternate) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                // This loop never changes cursor.position itself, so it ends only if the
                // reflective call on the cursor moves position up to length.
                while (true) {
                    val position = cursor.position
                    val length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    // Input is read from the end, so the output comes back reversed; for length 3,
                    // position 0 reads chars[2].
                    result[position] =
                        (keyTable!![chars[length - 1 - position].code - offset].code - shift).toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                33 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                2646 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            method = owner.getMethod(decryptName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            cursor.length = intSource!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                val length = cursor.length
                if (position >= length) {
                    break
                }
                // With offset 5 and shift 2, a last int of 9 gives result[0] = keyTable[4].code -
                // 2.
                result[position] = (keyTable!![intSource[length - 1 - position] - offset].code - shift).toChar()
                // Unlike the other two loops, this one advances the cursor itself.
                position++
                cursor.position = position
                cipherSeed = (cipherCounter + 15) % 128
            }
            out[0] = String(result)
            return
        }
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.position = 0
        // As in the char loop, the loop moves forward only through the reflective call on the
        // cursor.
        while (true) {
            val position = cursor.position
            val length = cursor.length
            if (position >= length) {
                out[0] = String(result)
                return
            }
            val branch = cipherCounter + 85
            cipherSeed = branch % 128
            if (branch % 2 == 0) {
                result[position] = (keyTable!![bytes[0 / position] * offset].code * shift).toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1362111163]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2646
                        ) as Class<*>
                        method = owner.getMethod(decryptName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-1362111163] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Bytes are signed, so a byte of -3 with offset 5 reads keyTable[2]; the output
                // again runs back to front.
                result[position] = (keyTable!![bytes[length - 1 - position] + offset].code - shift).toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1362111163]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            34 - TextUtils.getOffsetBefore("", 0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2646
                        ) as Class<*>
                        method = owner.getMethod(decryptName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-1362111163] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Sets the key table, the value the shift comes from, and both mode flags that decryptInto
     * reads.
     */
    private fun initKeys() {
        keyChars = CharArray(0)
        keyCode = 1317680266
        isAlternate = true
        isPrimary = true
    }

    /**
     * The Compose runtime calls this with the animated visibility scope, the composer and the
     * change mask; the scope is not read.
     */
    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        invokeCounter = (invokeSeed + 123) % 128
        if (isTraceInProgress()) {
            val branch = invokeSeed + 69
            invokeCounter = branch % 128
            // The trace info text is stored encoded and decoded on demand.
            val info: String
            // The two branches differ only in the offset they pass to decryptInto.
            if (branch % 2 != 0) {
                val offset = 90 shl Process.getGidForName("")
                val out = arrayOfNulls<Any>(1)
                decryptInto(null, null, "", offset, out)
                // intern returns the pooled instance, so repeated traces share one String.
                info = (out[0] as String).intern()
            } else {
                val offset = 126 - Process.getGidForName("")
                val out = arrayOfNulls<Any>(1)
                decryptInto(null, null, "", offset, out)
                info = (out[0] as String).intern()
            }
            // The key matches the one the singleton holder registers this lambda under, and -1
            // marks the second dirty mask as unused.
            traceEventStart(-1678282015, changed, -1, info)
        }
        // Chained paddings add up: 6 dp left and right from the first call, 6 dp at the top from
        // the second, and none at the bottom.
        val modifier = Modifier.padding(horizontal = Dp(6.0f)).padding(top = Dp(6.0f))
        Text(
            text = stringResource(R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message),
            modifier = modifier,
            style = IncodeLegacyTheme.Typography.getMessageStyle()
                .copy(color = IncodeLegacyTheme.Color.getErrorColor())
        )
        // The end event is emitted under the same tracing check so that it pairs with the start
        // event.
        if (isTraceInProgress()) {
            invokeSeed = (invokeCounter + 11) % 128
            traceEventEnd()
        }
    }

    // Builds the name of a reflectively looked-up method from the string data.
    private fun decryptName(offset: Int, start: Int, length: Short): String {
        // The first byte is 121 - offset, and each later byte is the previous value minus the next
        // stringData byte.
        var current = 121 - offset
        val data = stringData
        var position = 4 - start * 4
        val span = length * 3
        // The result has 1 - 3 * length bytes, so length must be zero or negative; with length 0
        // the loop returns after one byte without reading stringData.
        val bytes = ByteArray(1 - span)
        val last = 0 - span
        var index = -1
        if (data == null) {
            // When there is no data, the start value is lowered by the position and the position
            // is stepped once before the loop.
            current += -position
            position++
            index = -1
        }
        while (true) {
            index++
            bytes[index] = current.toByte()
            if (index == last) {
                // Masking with 0xff maps each byte to a char from 0 to 255, so -1 becomes char 255
                // instead of a negative code.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            current += -data!![position]
            position++
        }
    }

    /**
     * Sets the byte data and the offset that nameKey comes from; init calls this first.
     */
    private fun initStringData() {
        stringData = ByteArray(0)
        stringOffset = 61
    }
}
