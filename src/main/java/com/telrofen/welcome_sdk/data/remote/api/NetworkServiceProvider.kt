/*
 * Builds the Retrofit NetworkService used for API calls, on an OkHttp client assembled from values
 * stored by setup. setup must run before createNetworkService, because the connectivity
 * interceptor is a lateinit field that is read while the client is assembled. Application
 * interceptors are added in a fixed order: the pinning-error interceptor and logging when enabled,
 * then connectivity and authentication. The private helpers decode the log tag and the log level
 * name by calling methods that CommonConfigBuilder resolves by reflection, caching each one in its
 * methodCache under a fixed integer key.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.StringDecoderState
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.math.sign
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber

internal object NetworkServiceProvider {

    /**
     * Masks combined by XOR into each decoded value: decodeString uses STRING_MASK, and decodeTag
     * uses the three TAG_ masks, each XORed with TAG_KEY first.
     */
    private const val STRING_MASK = 6922616608207666700L
    private const val TAG_LONG_MASK = 5351436238476706040L
    private const val TAG_INT_MASK = -555293623
    private const val TAG_CHAR_MASK = '\ue449'
    private const val TAG_KEY = -0x5818561921191bb7L

    /**
     * Byte tables read by methodName and tagMethodName, which take a separate branch when a table
     * is null.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    private val tagNameTable: ByteArray? = byteArrayOf()

    /**
     * Created when the object is first initialised, which can be before setup, but it is added to
     * a client only when useLogging is true.
     */
    @JvmStatic
    val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor {
            // The decodeTag arguments come from platform calls rather than literals: the sign of
            // packedPosition plus one is the shift, and the friction sign minus one is the key
            // mask.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
            // Each log line is sent to Timber under the decoded, interned tag.
            Timber.tag(decodeTag("", packedPosition.sign + 1, (frictionSign - 1).toChar(), "", "").intern()).d(it)
        }.apply {
            // The level is the first enum constant whose name equals the decoded string, and it
            // falls back to BODY when none match.
            setLevel(
                HttpLoggingInterceptor.Level.values().firstOrNull {
                    // getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so the seed
                    // passed is 47017.
                    it.name == decodeString("", View.getDefaultSize(0, 0) + 47017).intern()
                } ?: HttpLoggingInterceptor.Level.BODY
            )
        }

    /**
     * If createNetworkService runs before setup, reading this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectivityInterceptor: ConnectivityInterceptor
    /**
     * When null, the client keeps OkHttp's default socket factory and connection specs.
     */
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    private var useLogging: Boolean = false

    @JvmStatic
    fun setup(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        logging: Boolean,
    ) {
        // setup only stores values, so a client built earlier keeps its old settings, and only
        // later calls to createNetworkService see the new ones.
        this.connectivityInterceptor = connectivityInterceptor
        this.sslConfig = sslConfig
        this.useLogging = logging
    }

    @JvmStatic
    fun createNetworkService(): NetworkService {
        // Every call starts from a new client builder, so no client is shared between returned
        // services.
        val clientBuilder = OkHttpClient().newBuilder()

        // The pinning-error interceptor is added before the others, so it runs first among the
        // application interceptors.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            clientBuilder.addInterceptor(SSLPinningErrorInterceptor())
            NetworkUtils.enableSSLPinning(clientBuilder, Constants.apiBaseUrl)
        }

        if (useLogging) clientBuilder.addInterceptor(loggingInterceptor)
        // When an SSL config is present, it replaces the socket factory, the trust manager and the
        // allowed connection specs together.
        sslConfig?.let {
            clientBuilder.sslSocketFactory(it.sslSocketFactory, it.trustManager)
                .connectionSpecs(it.connectionSpecs)
        }

        // Connectivity and authentication are appended last, and connect, read and write each time
        // out after 30 seconds.
        val httpClient = clientBuilder.addInterceptor(
            connectivityInterceptor
        ).addInterceptor(AuthenticationInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(Constants.apiBaseUrl))
            .client(httpClient)
            .build()

        // Retrofit adds no converter factory here, so service methods are limited to types
        // Retrofit handles by default.
        return retrofit.create(NetworkService::class.java)
    }

    // Decodes an obfuscated string through transforms resolved by reflection.
    private fun decodeString(encoded: String, seed: Int): String {
        // Runs two passes: the first stores one transformed long per input char, and the second
        // narrows each long to a char.
        val chars = encoded.toCharArray()
        val state = StringDecoderState()
        state.seed = seed
        val length = chars.size
        val values = LongArray(length)
        state.index = 0
        // The loop body never increments state.index itself, so progress relies on the reflected
        // advance method updating it.
        while (state.index < chars.size) {
            try {
                val position = state.index
                val cache = CommonConfigBuilder.methodCache
                // The transform is resolved once under this cache key, and later calls reuse it.
                var transform = cache[-889751658]
                if (transform == null) {
                    transform = (CommonConfigBuilder.loadClass(
                        70 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-889751658] = transform
                }
                // The char code is passed together with the state object, given twice.
                val transformed = (transform as Method).invoke(null, chars[position].code, state, state) as Long
                // The transformed long is XORed with the combined string masks before it is
                // stored.
                values[position] = transformed xor (STRING_MASK xor 0x7924f04176545a52L)
                var advance = cache[-693219838]
                if (advance == null) {
                    val type = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 87,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        1003 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    advance = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to show the original exception.
                throw e.cause ?: e
            }
        }
        // The second pass resets the index to zero and keeps only the low 16 bits of each long as
        // a char.
        val decoded = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            decoded[state.index] = values[state.index].toInt().toChar()
            try {
                val cache = CommonConfigBuilder.methodCache
                var advance = cache[-693219838]
                if (advance == null) {
                    // It uses the same cache key as the first pass, so the method is normally
                    // already cached here.
                    val type = CommonConfigBuilder.loadClass(
                        Color.blue(0) + 87,
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        Color.rgb(0, 0, 0) + 16778171
                    ) as Class<*>
                    advance = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded)
    }

    // Builds a reflective method name from the name table.
    private fun methodName(base: Int, length: Short, start: Byte): String {
        // Starts from base * 3 + 105 and, for each following output byte, subtracts the next table
        // byte.
        var value = base * 3 + 105
        val table = nameTable
        // The output holds length * 4 + 1 bytes, so arguments (0, 0, 0) produce a name of one
        // byte, written straight from the starting value.
        val last = length * 4
        var position = 3 - start * 4
        val out = ByteArray(last + 1)
        var written = 0
        // With no table, the starting value is first lowered by the final index.
        if (table == null) {
            value -= last
        }
        while (true) {
            out[written] = value.toByte()
            position++
            if (written == last) {
                // Each byte becomes a char by its unsigned value, from 0 to 255.
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            // The table is read only while more bytes remain to be written.
            value -= table!![position]
            written++
        }
    }

    // Decodes the obfuscated log tag through transforms resolved by reflection.
    private fun decodeTag(table: String, shift: Int, keyMask: Char, key: String, data: String): String {
        // Decodes one char per step: two reflected methods pick table and key indices from the
        // state, and two more mix the key and the table before the key char is XORed into the
        // output.
        val encoded = data.toCharArray()
        val keyChars = key.toCharArray()
        val tableChars = table.toCharArray()
        val state = CharDecoderState()
        // The scrambling below edits these copies, never the arrays built from the arguments.
        val mixedKey = keyChars.copyOf()
        val mixedTable = tableChars.copyOf()
        // The key mask seeds the first key char, and the shift seeds the third table char.
        mixedKey[0] = (mixedKey[0].code xor keyMask.code).toChar()
        mixedTable[2] = (mixedTable[2].code + shift).toChar()
        val decoded = CharArray(encoded.size)
        state.index = 0
        while (state.index < encoded.size) {
            try {
                val cache = CommonConfigBuilder.methodCache
                var first = cache[-741942535]
                if (first == null) {
                    val type = CommonConfigBuilder.loadClass(
                        KeyEvent.keyCodeFromString("") + 45,
                        (TextUtils.getOffsetAfter("", 0) + 4878).toChar(),
                        3304 - Color.blue(0)
                    ) as Class<*>
                    // The method name length comes from the size of tagNameTable, through
                    // tagMethodName's lengthKey argument.
                    val size = tagNameTable!!.size.toByte()
                    first = type.getMethod(tagMethodName(0, size.toShort(), (size - 4).toByte()), Any::class.java)
                    cache[-741942535] = first
                }
                val tableIndex = (first as Method).invoke(null, state) as Int
                var second = cache[-926250207]
                if (second == null) {
                    val group = (ViewConfiguration.getWindowTouchSlop() shr 8) + 79
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = CommonConfigBuilder.loadClass(
                        group,
                        (zoomControlsTimeout.sign + 12795).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 876
                    ) as Class<*>
                    val shiftByte = (-tagNameTable!![3]).toByte()
                    second = type.getMethod(tagMethodName(0, shiftByte.toShort(), (shiftByte - 5).toByte()), Any::class.java)
                    cache[-926250207] = second
                }
                val keyIndex = (second as Method).invoke(null, state) as Int
                // The key char at index mod 4, times 32718, is passed on with the selected table
                // char.
                val scrambled = mixedKey[state.index % 4].code * 32718
                val tableChar = mixedTable[tableIndex]
                var third = cache[-1287371856]
                if (third == null) {
                    val type = CommonConfigBuilder.loadClass(
                        ExpandableListView.getPackedPositionGroup(0L) + 77,
                        (android.os.Process.myPid() shr 22).toChar(),
                        View.MeasureSpec.getMode(0) + 3799
                    ) as Class<*>
                    third = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1287371856] = third
                }
                (third as Method).invoke(null, state, scrambled, tableChar.code)
                val scrambledNext = mixedKey[keyIndex].code * 32718
                val tableCharNext = mixedTable[tableIndex]
                var fourth = cache[-1881309358]
                if (fourth == null) {
                    val type = CommonConfigBuilder.loadClass(
                        TextUtils.indexOf("", "") + 37,
                        View.MeasureSpec.getSize(0).toChar(),
                        Color.rgb(0, 0, 0) + 16780684
                    ) as Class<*>
                    fourth = type.getMethod(tagMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1881309358] = fourth
                }
                // The char returned is written back into the table at keyIndex, and the key slot
                // then takes state.value as left by the reflected calls.
                mixedTable[keyIndex] = (fourth as Method).invoke(null, scrambledNext, tableCharNext.code) as Char
                mixedKey[keyIndex] = state.value
                val keyChar = mixedKey[keyIndex]
                val position = state.index
                // Output char = key char XOR input char XOR the three masks, each first XORed with
                // TAG_KEY, then cut to 16 bits.
                decoded[position] = ((keyChar.code xor encoded[position].code).toLong() xor
                    (TAG_LONG_MASK xor TAG_KEY) xor
                    (TAG_INT_MASK.toLong() xor TAG_KEY).toInt().toLong() xor
                    (TAG_CHAR_MASK.code.toLong() xor TAG_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeString, this loop moves the index forward itself.
                state.index = position + 1
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded)
    }

    // Builds a reflective method name from the tag name table.
    private fun tagMethodName(start: Byte, shift: Short, lengthKey: Byte): String {
        // The output length is 1 - lengthKey * 2; for example, a lengthKey of 0 gives a single
        // byte, 117 - shift.
        var value = 117 - shift
        val table = tagNameTable
        var position = 4 - start * 3
        val size = 1 - lengthKey * 2
        val out = ByteArray(size)
        var step: Int
        var written: Int
        // With no table, each byte after the first drops by the output length.
        if (table == null) {
            step = size
            written = 0
        } else {
            // With a table, the first byte is the starting value, and each table byte after that
            // is subtracted to form the next output byte.
            out[0] = value.toByte()
            written = 1
            if (written == size) {
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            step = table[position].toInt()
        }
        while (true) {
            position++
            value -= step
            out[written++] = value.toByte()
            if (written == size) {
                break
            }
            step = table!![position].toInt()
        }
        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
    }
}
