/*
 * Renders the permission rationale decline label as a single composable lambda, with private
 * helpers that turn encoded character data into the lambda's trace name. The lambda is built once
 * through b_2.c with key 1936778023 and handed out through lambda_1. The helpers share decryptKey,
 * stringData and stringSeed, which the init block sets. decodeString caches the methods it looks
 * up by reflection in CommonConfigBuilder.accessgetShowCloseButtonp, so later calls can reuse
 * them.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.text.A_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.isShowCloseButton

import java.lang.reflect.Method
import java.nio.charset.Charset

internal object `ComposableSingletons$PermissionRationaleScreenKt` {
    private val composable: Function3<z_2, h_2, Int, Unit> =
        b_2.c(1936778023, false) { zScope: z_2, composer: h_2, changed: Int ->
            if (changed and 0x51 != 16 || !composer.i()) {
                // Tracing runs only when j_2.H() is true, and the closing j_2.P() is guarded by
                // the same check so start and end stay paired.
                if (j_2.H()) {
                    val traceName = decodeString("", -TextUtils.indexOf("", '0', 0))
                    j_2.Q(1936778023, changed, -1, traceName.intern())
                }
                // Both values are read from the current composer and passed as the first two
                // arguments of A_2.e, whose result goes to TextKt.b.
                val colorScheme = IncodeTheme.getCameraFacing(composer).getMaskThreshold()
                val typography = IncodeTheme.values(composer).getTextBodyInvert_0d7_KjU()
                // The label text comes from I.h_2.a with the decline string id and the current
                // composer.
                TextKt.b(
                    I.h_2.a(
                        ResourceIds.string.onboard_sdk_permission_rationale_decline,
                        composer,
                        0
                    ), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null,
                    A_2.e(
                        colorScheme,
                        typography,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        16777214,
                        null
                    ), composer, 0, 0, 65534
                )
                if (j_2.H()) {
                    j_2.P()
                    return@c
                }
                return@c
            }
            composer.K()
        }

    /**
     * The getter returns the stored property, so every caller gets the same lambda instance.
     */
    internal val lambda_1: Function3<z_2, h_2, Int, Unit>
        get() = composable

    /**
     * This value is mixed into every decoded character; initDecryptKey sets it during init.
     */
    private var decryptKey: Long = 0
    /**
     * decodeName reads these bytes as running deltas.
     */
    private var stringData: ByteArray = ByteArray(0)
    private var stringSeed: Int = 0

    /**
     * stringSeed is set first, then decryptKey through initDecryptKey.
     */
    init {
        stringSeed = 91
        initDecryptKey()
    }

    private fun initDecryptKey() {
        decryptKey = -4273910514226457652L
    }

    // Builds a method name from the bytes in stringData.
    private fun decodeName(start: Int, length: Byte, seed: Short): String {
        val byteArray: ByteArray? = stringData
        // Each output byte is a running sum that starts at 116 - seed * 3 and adds the next byte
        // read from index start * 3 + 4. Output has 1 - 4 * length bytes, so length 0 gives one
        // byte and reads no data.
        var index: Int = start * 3 + 4
        val scaled: Int = length * 4
        val lastIndex: Int = 0 - scaled
        val output: ByteArray = ByteArray(1 - scaled)
        var value: Int = 116 - seed * 3
        var outIndex: Int = -1
        // When stringData is null, the start value also absorbs the index and reading begins one
        // byte later.
        if (byteArray == null) {
            value += index
            index++
        }
        while (true) {
            outIndex++
            output[outIndex] = value.toByte()
            if (outIndex == lastIndex) {
                break
            }
            value += byteArray!![index++]
        }
        // ISO-8859-1 maps each byte to one char, so the string length equals the byte count.
        return String(output, Charset.forName("ISO-8859-1"))
    }

    // Decodes an obfuscated string, one char at a time, through reflectively resolved helpers.
    private fun decodeString(encoded: String?, offset: Int): String {
        val encodedChars = encoded?.toCharArray()
        val state = isShowCloseButton()
        // The working array comes from the input chars, the key xor a fixed constant, and the
        // offset; decoded text starts at index 4.
        val chars = isShowCloseButton.values(decryptKey xor 0x8e22084c0e7873e5uL.toLong(), encodedChars, offset)
        // This loop never increments state.ApiManager; it depends on the stepMethod call to move
        // the cursor forward.
        state.ApiManager = 4
        while (state.ApiManager < chars.size) {
            val index = state.ApiManager
            state.getCameraFacing = index - 4
            // Each char is xored with one of the first four chars, picked by index % 4, then
            // passed with its position and the key to charMethod.
            val mixed = (chars[index].code xor chars[index % 4].code).toLong()
            val position = (index - 4).toLong()
            val key = decryptKey
            try {
                val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                // Lookups are cached under fixed integer keys, so later characters and later calls
                // skip reflection.
                var charMethod = cache.get(-1815179041)
                if (charMethod == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val holder = CommonConfigBuilder.BuildConfig(
                        79 - View.resolveSize(0, 0),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 48234).toChar(),
                        446 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    charMethod = holder.getMethod("", longType, longType, longType)
                    cache.put(-1815179041, charMethod)
                }
                chars[index] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                var stepMethod = cache.get(-510646515)
                if (stepMethod == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val holder = CommonConfigBuilder.BuildConfig(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 87,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        955 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    stepMethod = holder.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    cache.put(-510646515, stepMethod)
                }
                (stepMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // surfaces the helper's own exception.
                throw e.cause ?: e
            }
        }
        // The first four working chars are dropped from the result.
        return String(chars, 4, chars.size - 4)
    }
}
