/*
 * Builds an AutoCaptureTimeoutHandler from a Scope and a parameter holder of type a_2. The
 * handler's IdScan comes from the holder, and its analytics and repository come from scope.e. When
 * the holder yields no IdScan, invoke instead assembles a message and throws
 * DefinitionParameterException, taking the message's first part from decryptString. decryptString
 * reverses a pairwise cipher whose round function and index step are static methods. It finds them
 * through CommonConfigBuilder.resolveClass, caches them in CommonConfigBuilder.methodCache and
 * names them with buildMethodName, which reads keyBytes and keyIndex as init sets them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import m8.a_2
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

internal object IdCaptureModuleLambda3 :
    Lambda<AutoCaptureTimeoutHandler>(2),
    Function2<Scope, a_2, AutoCaptureTimeoutHandler> {
    /**
     * buildMethodName reads this table of byte deltas; init makes it empty, so only calls that
     * produce a one-character name, as both shown calls do, avoid reading an entry.
     */
    private var keyBytes: ByteArray? = null
    /**
     * init sets this to 169, so decryptString's low three bits give 169 and 7 = 1, which means
     * buildMethodName is called with 1, 0, 0.
     */
    private var keyIndex = 0
    private var decodeCounter = 0
    /**
     * Never reassigned, so decryptString's step is always 126, an even number, and the else branch
     * always runs.
     */
    private var decodeSeed = 1
    private var invokeCounter = 0
    private var invokeSeed = 1
    /**
     * maskOne and maskTwo enter the key of the first and second half-round after an XOR with a
     * fixed 64-bit constant and truncation to a char; extraOne and extraTwo are passed as each
     * call's fourth int.
     */
    private val maskOne: Char = '\u1e2c'
    private val extraOne: Char = '\u2e1e'
    private val maskTwo: Char = '\u0ad1'
    private val extraTwo: Char = '\uf4c0'

    // Decodes the string two chars at a time, running 16 rounds through methods looked up by reflection.
    private fun decryptString(str: String?, length: Int, segments: Array<Any?>) {
        val step = decodeSeed + 125
        decodeCounter = step % 128
        val charArray: CharArray?
        if (step % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 15 / 0
            charArray = str?.toCharArray()
        } else {
            charArray = str?.toCharArray()
        }
        // A null str fails here with NullPointerException, because both branches leave charArray
        // null for it.
        val chars = charArray!!
        val decodeState = DecodeState()
        val result = CharArray(chars.size)
        decodeState.index = 0
        val temp = CharArray(2)
        // The loop has no index update of its own; it ends only because the reflected call at the
        // bottom moves decodeState.index forward.
        while (decodeState.index < chars.size) {
            temp[0] = chars[decodeState.index]
            // Chars are read in pairs, so the input length must be even, or the last pair reads
            // past the array.
            temp[1] = chars[decodeState.index + 1]

            // Starts at 58224 and drops by 40503 after each of the 16 rounds, going 58224, 17721,
            // -22782 and so on; it is an Int, so negative values feed the key unchanged.
            var magicKey = 58224
            for (i in 0 until 16) {
                val tempChar = temp[1]
                val ch0 = temp[0]

                // The key mixes the left char with magicKey and with that char shifted left by
                // four plus the masked constant; together with the char shifted right by five, it
                // is an argument to the round method.
                var key = (ch0.code + magicKey) xor
                    ((ch0.code shl 4) + (maskOne.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                var shifted = ch0.code ushr 5
                val first = try {
                    val args = arrayOf<Any?>(tempChar.code, key, shifted, extraOne.code)
                    val cache = CommonConfigBuilder.methodCache
                    // The first lookup of id 450110991 resolves the class, builds the name and
                    // caches the Method, and later rounds, pairs and calls reuse it. The second
                    // half shares this id, so its own resolve branch runs only if the cache is
                    // still empty there.
                    var method = cache[450110991]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (26629 - KeyEvent.keyCodeFromString("")).toChar(),
                            3085 - Color.argb(0, 0, 0, 0),
                        ) as Class<*>
                        val low = (keyIndex and 7).toByte()
                        val high = (low - 1).toByte()
                        val name = buildMethodName(low, high, high)
                        val intType = Int::class.javaPrimitiveType
                        method = clazz.getMethod(name, intType, intType, intType, intType)
                        cache.put(450110991, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original error, and the throwable itself
                    // is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                // The first result becomes the new right char, and the second half reads it before
                // producing the new left char, so the two updates cannot swap order.
                temp[1] = first

                val ch1 = temp[0]
                key = (first.code + magicKey) xor
                    ((first.code shl 4) + (maskTwo.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                shifted = first.code ushr 5
                val second = try {
                    val args = arrayOf<Any?>(ch1.code, key, shifted, extraTwo.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val clazz = CommonConfigBuilder.resolveClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 37,
                            (26629 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3086,
                        ) as Class<*>
                        val low = (keyIndex and 7).toByte()
                        val high = (low - 1).toByte()
                        val name = buildMethodName(low, high, high)
                        val intType = Int::class.javaPrimitiveType
                        method = clazz.getMethod(name, intType, intType, intType, intType)
                        cache.put(450110991, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                temp[0] = second

                magicKey -= 40503
                decodeCounter = (decodeSeed + 105) % 128
            }

            // After all 16 rounds the transformed pair goes back into the positions it was read
            // from.
            val position = decodeState.index
            result[position] = temp[0]
            result[position + 1] = temp[1]

            // Advances the decode position to the next pair.
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val clazz = CommonConfigBuilder.resolveClass(
                        View.getDefaultSize(0, 0) + 37,
                        (View.MeasureSpec.getMode(0) + 26629).toChar(),
                        3085 - KeyEvent.keyCodeFromString(""),
                    ) as Class<*>
                    val zero = 0.toByte()
                    method = clazz.getMethod(buildMethodName(zero, zero, zero), Any::class.java, Any::class.java)
                    cache.put(2107310261, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept; length must not exceed the input's size, or the
        // String constructor throws IndexOutOfBoundsException.
        segments[0] = String(result, 0, length)
    }

    /**
     * Runs once, on first use of the object and before any invoke, giving keyBytes and keyIndex
     * the values that buildMethodName and decryptString depend on.
     */
    init {
        keyBytes = byteArrayOf()
        keyIndex = 169
        invokeCounter = (invokeSeed + 41) % 128
    }

    /**
     * The name has 1 - 3*b2 chars. The first char's code is 114 - 6*b, and each further char adds
     * the next keyBytes entry, starting at index 2*b3 + 4. When b2 is 0, last is 0, so the loop
     * returns right after storing the first byte, which both shown calls do. Masking with 0xff
     * turns each byte into a char from 0 to 255.
     */
    private fun buildMethodName(b: Byte, b2: Byte, b3: Byte): String {
        val table = keyBytes
        var decodeValue = 114 - b * 6
        val offset = b2 * 3
        var tableIndex = b3 * 2 + 4
        val key = ByteArray(1 - offset)
        val last = 0 - offset
        var nameIndex: Int
        if (table == null) {
            nameIndex = 0
            tableIndex++
            decodeValue += last
        } else {
            nameIndex = 0
        }
        while (true) {
            key[nameIndex] = decodeValue.toByte()
            if (nameIndex == last) {
                return String(CharArray(key.size) { (key[it].toInt() and 0xff).toChar() })
            }
            nameIndex++
            val next = table!![tableIndex]
            tableIndex++
            decodeValue += next
        }
    }

    /**
     * Returns a new handler on each call; a holder whose d yields no IdScan ends in
     * DefinitionParameterException.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: a_2,
    ): AutoCaptureTimeoutHandler {
        invokeCounter = (invokeSeed + 125) % 128
        val local: IdScan? = parametersHolder.d(IdScan::class)

        if (local != null) {
            val idCaptureAnalytics = scope.e<IdCaptureAnalytics>(
                IdCaptureAnalytics::class,
                null,
                null,
            )
            val idCaptureRepository = scope.e<IdCaptureRepository>(
                IdCaptureRepository::class,
                null,
                null,
            )
            val handler = AutoCaptureTimeoutHandler(
                local,
                idCaptureAnalytics,
                idCaptureRepository = idCaptureRepository,
            )
            invokeSeed = (invokeCounter + 69) % 128
            return handler
        }

        val keyBuffer = StringBuilder()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign test gives 1 for any positive uptime, so length is normally 25, and it is 24
        // when the uptime is zero.
        val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 24
        val segments = arrayOfNulls<Any>(1)
        decryptString("", length, segments)
        // The message is the interned decoded text, then the value of q8.a_2.a for IdScan's class,
        // then a closing single quote.
        val message = keyBuffer.append((segments[0] as String).intern())
            .append(q8.a_2.a(IdScan::class))
            .append('\'')
            .toString()
        throw DefinitionParameterException(message)
    }
}
