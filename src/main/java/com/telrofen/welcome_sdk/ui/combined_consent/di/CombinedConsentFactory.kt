/*
 * Supplies the object that builds a CombinedConsentViewModel from a Scope and a parameter holder,
 * along with the text routine that produces the messages for missing-parameter exceptions. invoke
 * hands off to createModel, which gathers the view model's five constructor arguments from the
 * scope and the parameters, casting each to its type. Messages come from decodedText, which runs
 * decode over a character table, an integer offset and a shift. The table and shift are produced
 * by helper methods found through reflection and cached in CommonConfigBuilder.methodCache. The
 * counter fields are shared object state that several methods rewrite modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import java.lang.reflect.Method
import m8.a_2
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

/**
 * Implementing the two-argument function type lets this object itself be handed to BeanDefinition
 * as the definition that creates the view model.
 */
internal object CombinedConsentFactory : (Scope, a_2) -> CombinedConsentViewModel {

    /**
     * Read only by methodName, where each byte after the first is added to a running sum to form
     * the next character code.
     */
    private var keyBytes: ByteArray? = null
    private var keySalt = 0
    /**
     * Source table for decode, which maps each entry through a reflective helper into a local
     * copy, so this field itself is left unchanged.
     */
    private var alphabet: CharArray? = null
    /**
     * Passed to the shift helper in decode; the integer it returns is subtracted from every
     * decoded character.
     */
    private var tableSeed = 0
    /**
     * decode tests this flag before decodeFromChars, so when both are set the byte branch produces
     * the result and returns.
     */
    private var decodeFromBytes = false
    private var decodeFromChars = false
    private var decodeStep = 0
    private var decodeMark = 0
    private var callMark = 0
    private var callStep = 0

    init {
        // Key bytes are set first, and then the table and both branch flags that decode reads.
        initKeyBytes()
        decodeStep = 0
        decodeMark = 1
        callMark = 0
        callStep = 1
        initAlphabet()
        val step = callStep + 7
        callMark = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The returned model is exactly the one createModel builds; the counter writes before and
     * after do not change it.
     */
    override fun invoke(scope: Scope, parameters: a_2): CombinedConsentViewModel {
        callMark = (callStep + 7) % 128
        val model = createModel(scope, parameters)
        callMark = (callStep + 11) % 128
        return model
    }

    /**
     * Builds the [CombinedConsentViewModel] from the scope's dependencies and the definition parameters.
     */
    private fun createModel(scope: Scope, parameters: a_2): CombinedConsentViewModel {
        val step = callStep + 71
        callMark = step % 128
        if (step % 2 != 0) {
            scope.e(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository
            parameters.d(CombinedConsent::class)
            throw NullPointerException()
        }

        // The repository is taken from the scope and cast to its type; a value of another type
        // makes the cast throw ClassCastException.
        val repository = scope.e(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository
        // A missing CombinedConsent stops construction with a DefinitionParameterException whose
        // message is decoded text, then q8.a_2.a applied to the class, then a closing quote.
        // TextUtils.indexOf("", "") gives 0 here, so the offset is 127.
        val consent = parameters.d(CombinedConsent::class) as CombinedConsent?
            ?: throw DefinitionParameterException(
                decodedText(TextUtils.indexOf("", "") + 127) + q8.a_2.a(CombinedConsent::class) + '\''
            )
        val holder = parameters.d(ScreenNameHolder::class) as ScreenNameHolder?
            ?: run {
                // The sign of the maximum volume picks the offset: a positive value gives 128 - 1
                // = 127, zero gives 128, and a negative value gives 129.
                val maxVolume = AudioTrack.getMaxVolume()
                throw DefinitionParameterException(
                    decodedText(128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) +
                        q8.a_2.a(ScreenNameHolder::class) + '\''
                )
            }
        // The offset is the drawing cache size shifted right by 24, plus 127; any size below 2^24
        // shifts to 0 and leaves 127.
        val handler = parameters.d(ActivityActionsHandler::class) as ActivityActionsHandler?
            ?: throw DefinitionParameterException(
                decodedText((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127) +
                    q8.a_2.a(ActivityActionsHandler::class) + '\''
            )
        val helper = scope.e(MarkdownHtmlHelper::class, null, null) as MarkdownHtmlHelper

        // The argument order must match the CombinedConsentViewModel constructor: consent, holder,
        // handler, repository, helper.
        val model = CombinedConsentViewModel(
            consent,
            holder,
            handler,
            repository,
            helper
        )
        callMark = (callStep + 57) % 128
        return model
    }

    /**
     * Only the encoded argument and the offset are passed; text and indices are null. The string
     * decode leaves in the first slot is interned before it is returned.
     */
    private fun decodedText(offset: Int): String {
        val out = arrayOfNulls<Any>(1)
        decode(null, null, "", offset, out)
        return (out[0] as String).intern()
    }

    private fun initAlphabet() {
        alphabet = charArrayOf()
        tableSeed = 1317680368
        decodeFromChars = true
        decodeFromBytes = true
    }

    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keySalt = 235
    }

    /**
     * Builds the name of a reflectively looked-up helper method from [keyBytes].
     */
    private fun methodName(count: Short, start: Short, skip: Short): String {
        // The first key byte read is at index 4 - 2 * skip, because keyIndex is incremented before
        // each read.
        var keyIndex = 3 - skip * 2
        // The name has count * 4 + 1 bytes. With count 0 the loop returns on its first pass with
        // the single byte start + 119, so keyBytes is never read.
        val last = count * 4
        val key = keyBytes
        var current = start + 119
        val name = ByteArray(last + 1)
        var position = 0
        if (key == null) {
            current += keyIndex
        }
        while (true) {
            name[position] = current.toByte()
            keyIndex++
            if (position == last) {
                // ISO_8859_1 maps each byte to the character with the same code from 0 to 255, so
                // negative bytes become codes 128 to 255.
                return String(name, Charsets.ISO_8859_1)
            }
            position++
            current += key!![keyIndex]
        }
    }

    /**
     * Decodes an obfuscated string with the helpers resolved through [CommonConfigBuilder]
     * and stores the result in the first slot of [out].
     */
    private fun decode(text: String?, indices: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
        var bytes: ByteArray? = null
        // The encoded string becomes one byte per character through ISO_8859_1; the byte branch
        // below uses the resulting array with !!.
        if (encoded != null) {
            val step = decodeStep + 49
            decodeMark = step % 128
            if (step % 2 == 0) {
                encoded.toByteArray(Charsets.ISO_8859_1)
                throw NullPointerException()
            }
            bytes = encoded.toByteArray(Charsets.ISO_8859_1)
        }
        var chars: CharArray? = null
        if (text != null) {
            val step = decodeStep + 83
            decodeMark = step % 128
            if (step % 2 == 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            chars = text.toCharArray()
        }
        // The cursor holds the position and the limit shared by the decoding loops and the
        // reflective helper that advances it.
        val cursor = DecodeCursor()
        var table = alphabet
        // Each table entry is replaced by the character the cached one-int helper returns for its
        // code; the helper class and method are resolved only on the first cache miss.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val source = table[index]
                mapped[index] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[74796453]
                    if (method == null) {
                        val classId = Color.blue(0) + 41
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CommonConfigBuilder.resolveClass(
                            classId,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3610
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                        cache[74796453] = method
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause replaces a reflective InvocationTargetException with
                    // the exception the helper itself threw.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }

        // The shift is computed once per decode call and subtracted from every output character.
        val seed = tableSeed
        val shift = try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[1504177578]
            if (method == null) {
                val classId = View.MeasureSpec.getMode(0) + 67
                val marker = TextUtils.indexOf("", "").toChar()
                val uptime = SystemClock.elapsedRealtime()
                val owner = CommonConfigBuilder.resolveClass(
                    classId,
                    marker,
                    1927 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                ) as Class<*>
                method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                cache[1504177578] = method
            }
            (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Input is read in reverse: output position p reads element cursor.limit - 1 - p. With
        // length 3, position 0 reads bytes[2] and position 2 reads bytes[0].
        if (decodeFromBytes) {
            decodeMark = (decodeStep + 33) % 128
            cursor.limit = bytes!!.size
            val result = CharArray(cursor.limit)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var limit = cursor.limit
                if (position >= limit) {
                    out[0] = String(result)
                    return
                }
                decodeStep = (decodeMark + 21) % 128
                limit--
                result[position] = table!![bytes[limit - position] + offset] - shift
                // The resolved helper moves the cursor forward.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.getOffsetAfter("", 0) + 34,
                            View.getDefaultSize(0, 0).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 2646
                        ) as Class<*>
                        // This two-argument helper is invoked with the cursor as both arguments,
                        // and its cache key is shared with the char branch.
                        method = owner.getMethod(methodName(0, 2, 0), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // The char branch works like the byte branch, except that the offset is subtracted from
        // each character code rather than added.
        if (decodeFromChars) {
            cursor.limit = chars!!.size
            val result = CharArray(cursor.limit)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var limit = cursor.limit
                if (position >= limit) {
                    out[0] = String(result)
                    return
                }
                limit--
                result[position] = table!![chars[limit - position].code - offset] - shift
                // The resolved helper moves the cursor forward.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = CommonConfigBuilder.resolveClass(
                            35 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            2645 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 2, 0), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // With neither flag set, the indices array is decoded in the same reverse order. This loop
        // advances the cursor itself, one step per character.
        cursor.limit = indices!!.size
        val result = CharArray(cursor.limit)
        cursor.position = 0
        while (true) {
            var position = cursor.position
            var limit = cursor.limit
            if (position >= limit) {
                break
            }
            limit--
            result[position] = table!![indices[limit - position] - offset] - shift
            position++
            cursor.position = position
        }
        // The loop ends when position reaches the limit, so the result always has exactly one
        // character per index.
        out[0] = String(result)
    }
}
