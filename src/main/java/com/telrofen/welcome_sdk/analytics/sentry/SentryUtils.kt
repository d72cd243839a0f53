/*
 * Sets up or shuts down Sentry error reporting for the SDK, depending on whether monitoring is
 * enabled and on the SDK mode, and tags each outgoing event with package, device, OS and
 * environment details. setupSentry is the entry point. It calls initSentry or disableSentry, which
 * share the sentryInitialized flag so that setup runs once and disabling only resets a client that
 * was started. Some strings, such as the two release parts and an environment marker, are built at
 * run time by decodeString. decodeString is a two-char block cipher whose round function and
 * cursor step are found by reflection and cached in CommonConfigBuilder.methodCache. The init
 * block must fill methodNameBytes and the round keys before any decode runs.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.JvmStatic

internal object SentryUtils {

    // Encoded bytes from which the reflective method names are rebuilt
    private var methodNameBytes: ByteArray? = null

    // Round keys of the string cipher: 0 and 1 for the first half-round, 2 and 3 for the second
    private var roundKey0 = '\u0000'
    private var roundKey1 = '\u0000'
    private var roundKey2 = '\u0000'
    private var roundKey3 = '\u0000'

    /**
     * Set true only after IncodeSentry.init returns in initSentry, and reset by disableSentry. If
     * init throws, the flag stays false and the next setupSentry call tries again.
     */
    private var sentryInitialized = false

    /**
     * Object initialization runs before the first member access, so the byte table and keys are in
     * place before setupSentry can reach decodeString.
     */
    init {
        initMethodNameBytes()
        initRoundKeys()
    }

    @JvmStatic
    fun setupSentry(
        application: Application,
        isErrorMonitoringEnabled: Boolean,
        sdkMode: SdkMode,
    ) {
        // Case trace: not yet initialized, enabled and not CAPTURE_ONLY starts Sentry and returns.
        // Already initialized, enabled and not CAPTURE_ONLY does nothing. Disabled or CAPTURE_ONLY
        // falls through to disableSentry, whatever the flag is.
        if (!sentryInitialized) {
            if (isErrorMonitoringEnabled && sdkMode != SdkMode.CAPTURE_ONLY) {
                initSentry(application)
                return
            }
        }

        if (!isErrorMonitoringEnabled || sdkMode == SdkMode.CAPTURE_ONLY) {
            disableSentry()
        }
    }

    private fun disableSentry() {
        // Re-initializing with isEnabled false replaces the running client. It is skipped when
        // Sentry was never started, so Sentry is not started just to be turned off.
        if (sentryInitialized) {
            val options = SentryOptions()
            options.isEnabled = false
            IncodeSentry.init(options)
        }
        sentryInitialized = false
    }

    @JvmStatic
    private fun initSentry(application: Application) {
        val options = SentryOptions()
        options.dsn = ""
        options.tracesSampleRate = 1.0
        options.isDebug = false
        options.isEnableUncaughtExceptionHandler = false

        options.addIntegration(UncaughtExceptionHandlerIntegration())

        val firstPart = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes its result into a one-element array. The second
        // argument is how many decoded chars are kept.
        decodeString("", 21 - TextUtils.lastIndexOf("", '0'), firstPart)
        val secondPart = arrayOfNulls<Any>(1)
        decodeString("", ExpandableListView.getPackedPositionChild(0L) + 7, secondPart)
        // Locale.ROOT keeps the formatted release the same whatever the device locale is.
        options.release = String.format(
            Locale.ROOT,
            "",
            (firstPart[0] as String).intern(),
            (secondPart[0] as String).intern(),
        )

        // Runs on every event before it is sent. Because enrichEvent returns the event and never
        // null, no event is dropped here.
        options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
            enrichEvent(application, event, hint)
        }
        IncodeSentry.init(options)

        sentryInitialized = true
    }

    private fun enrichEvent(
        application: Application,
        event: SentryEvent,
        hint: Hint?,
    ): SentryEvent {
        // The checks are tried in order, so the first match wins. For example, a URL in
        // stageApiUrls that also contains "demo" is tagged stage, and one containing "demo",
        // "saas" and "apihost.example" is tagged demo. A URL that matches none of them falls back
        // to "client".
        val isStage = Constants.stageApiUrls.contains(Constants.apiUrl)
        val isDemo = Constants.apiUrl.contains("demo") &&
            Constants.apiUrl.contains("apihost.example")
        val isSaas = Constants.apiUrl.contains("saas") &&
            Constants.apiUrl.contains("apihost.example")
        val markerHolder = arrayOfNulls<Any>(1)
        decodeString("", 6 - Gravity.getAbsoluteGravity(0, 0), markerHolder)
        val hasEncodedMarker = Constants.apiUrl.contains((markerHolder[0] as String).intern())

        val env = when {
            isStage -> "stage"
            isDemo -> "demo"
            isSaas -> "saas"
            hasEncodedMarker -> {
                val envHolder = arrayOfNulls<Any>(1)
                decodeString("", SystemClock.uptimeMillis().compareTo(0L) + 5, envHolder)
                (envHolder[0] as String).intern()
            }
            else -> "client"
        }
        event.setTag("packageName", application.packageName)
        event.setTag("deviceModel", Build.MODEL)
        event.setTag("osVersion", Build.VERSION.SDK_INT.toString())
        event.U(env)
        event.c0(Constants.apiUrl)
        event.f0(null)

        return event
    }

    /**
     * roundKey0 and roundKey2 are XORed with a 64-bit constant and cut to a char inside
     * decodeString before use. roundKey1 and roundKey3 go to the round function unchanged.
     */
    private fun initRoundKeys() {
        roundKey2 = '\uffdc'
        roundKey3 = '\u1fcd'
        roundKey0 = '\uef54'
        roundKey1 = '\u632f'
    }

    // Decodes the string two chars at a time with a 16-round cipher whose round function is resolved by reflection
    private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
        // Input is read in pairs through chars[index + 1], so it needs an even length. The output
        // array has the same size as the input.
        val chars = encoded.toCharArray()
        val cursor = DecodeCursor()
        val decoded = CharArray(chars.size)
        cursor.index = 0
        val block = CharArray(2)
        while (cursor.index < chars.size) {
            block[0] = chars[cursor.index]
            block[1] = chars[cursor.index + 1]
            // sum falls by 40503 on each of the 16 rounds, in Int arithmetic: 58224 - 16 * 40503 =
            // -589824 after the last round.
            var sum = 58224
            repeat(16) {
                val left = block[0]
                // Mixes the left char with the round sum and with itself shifted left by 4 plus a
                // key-derived char. The reflected function then combines this with the right char,
                // the left char shifted right by 5, and roundKey1 to produce the new right char.
                val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + (roundKey0.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val newRight = try {
                    // On the first call the Method is resolved with resolveClass and getMethod,
                    // using a name built from methodNameBytes, and stored under this id. Both
                    // half-rounds share the id, so later rounds and later strings reuse the cached
                    // Method.
                    var roundFunction = CommonConfigBuilder.methodCache.get(450110991)
                    if (roundFunction == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 37,
                            (26629 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 3085,
                        ) as Class<*>
                        val nameSeed = (methodNameBytes!![3] + 1).toByte()
                        roundFunction = holder.getMethod(
                            buildMethodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        CommonConfigBuilder.methodCache.put(450110991, roundFunction)
                    }
                    (roundFunction as Method).invoke(
                        null,
                        block[1].code,
                        mixedLeft,
                        shiftedLeft,
                        roundKey1.code,
                    ) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure of the target in InvocationTargetException, so
                    // its cause is rethrown to show the callee's own exception.
                    throw e.cause ?: e
                }
                // The right char is updated first, and the left half-round below is keyed on this
                // new value, so the two updates cannot be swapped.
                block[1] = newRight
                val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val newLeft = try {
                    var roundFunction = CommonConfigBuilder.methodCache.get(450110991)
                    if (roundFunction == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            37 - Drawable.resolveOpacity(0, 0),
                            (26628 - Process.getGidForName("")).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 3085,
                        ) as Class<*>
                        val nameSeed = (methodNameBytes!![3] + 1).toByte()
                        roundFunction = holder.getMethod(
                            buildMethodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        CommonConfigBuilder.methodCache.put(450110991, roundFunction)
                    }
                    (roundFunction as Method).invoke(
                        null,
                        block[0].code,
                        mixedRight,
                        shiftedRight,
                        roundKey3.code,
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            // Each decoded pair is written back at the same index it was read from.
            decoded[cursor.index] = block[0]
            decoded[cursor.index + 1] = block[1]
            // Advances the cursor to the next pair
            try {
                // Nothing else in the while loop changes cursor.index, so the loop ends only if
                // this reflected call moves it forward. It is cached under its own id, apart from
                // the round function.
                var advance = CommonConfigBuilder.methodCache.get(2107310261)
                if (advance == null) {
                    val holder = CommonConfigBuilder.resolveClass(
                        38 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (26628 - TextUtils.lastIndexOf("", '0')).toChar(),
                        3085 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    val base = methodNameBytes!![3]
                    val nameSeed = (base + 1).toByte()
                    advance = holder.getMethod(
                        buildMethodName(nameSeed.toInt(), nameSeed.toShort(), (-base).toByte().toInt()),
                        Any::class.java,
                        Any::class.java,
                    )
                    CommonConfigBuilder.methodCache.put(2107310261, advance)
                }
                (advance as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so length must not exceed the input size.
        out[0] = String(decoded, 0, length)
    }

    /**
     * Builds count * 2 + 1 bytes. The first byte is seed * 6 + 108 cut to a byte, and each later
     * byte is the previous running value minus methodNameBytes[offset], with offset starting at 4
     * - start * 2. For example, count 1, start 1 and seed 1 give 3 bytes, starting at 114 and
     * reading table offsets 2 and 3.
     */
    private fun buildMethodName(count: Int, start: Short, seed: Int): String {
        val source = methodNameBytes
        val size = count * 2 + 1
        var value = seed * 6 + 108
        var offset = 4 - start * 2
        val bytes = ByteArray(size)
        if (source == null) {
            value = -value + size
            offset++
        }
        for (written in 0 until size) {
            bytes[written] = value.toByte()
            // Stops before the last subtraction, so exactly size - 1 table bytes are read.
            if (written + 1 == size) {
                break
            }
            value = -source!![offset] + value
            offset++
        }
        // Each byte maps to the char of the same value
        return String(bytes, Charsets.ISO_8859_1)
    }

    private fun initMethodNameBytes() {
        // buildMethodName reads this table by offset, so it must be set before any reflective
        // lookup.
        methodNameBytes = byteArrayOf()
    }
}
