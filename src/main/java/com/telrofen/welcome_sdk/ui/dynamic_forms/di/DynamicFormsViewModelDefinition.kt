/*
 * Builds a DynamicFormsViewModel for each request. invoke reads two caller parameters by position,
 * takes the country list, PhoneNumberUtil, the qualified locale string and the repository from the
 * scope, and passes them all to the constructor. The locale qualifier comes from decryptString, a
 * 16-round block cipher over pairs of ints. Its key schedule is keyIntsArr with each entry passed
 * through a reflectively found method. decodeChars rebuilds the names of those methods from
 * encodedBytes. init must run initEncoding and initKeys before invoke, because both decoders read
 * what they set.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.lang.reflect.Method

import m8.a_2

import n8.b_2

import org.koin.core.scope.Scope

internal object DynamicFormsViewModelDefinition : (Scope, a_2) -> DynamicFormsViewModel {
    private var encodedBytes: ByteArray? = null
    private var phase: Int = 0
    /**
     * Raw key words; each is mapped through a reflective method before use. The resulting schedule
     * must have at least 18 entries.
     */
    private var keyIntsArr: IntArray? = null
    private var phaseA: Int = 0
    private var phaseB: Int = 0
    private var counterC: Int = 0
    private var counterD: Int = 0

    /**
     * Property initializers above run first, so the values set here stand. i is 75, which is odd,
     * so the throw is skipped and counterD starts at 75.
     */
    init {
        initEncoding()
        phaseA = 0
        phaseB = 1
        counterC = 0
        counterD = 1
        initKeys()
        val i = counterC + 75
        counterD = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initKeys() {
        keyIntsArr = intArrayOf()
    }

    override fun invoke(scope: Scope, parameterList: a_2): DynamicFormsViewModel {
        // counterD is odd on each entry: it is 75 after init, then counterC+61 with counterC even.
        // So i is even and i1 is 0. Example: 75+53=128 gives counterC 0 and counterD 61, then
        // counterC 114.
        val i = counterD + 53
        counterC = i % 128
        val i1 = i % 2

        // The indexes passed to parameterList.a decide which parameter is read as DynamicForms and
        // which as ActivityActionsHandler, so callers must supply them in that order.
        val dynamicForms: DynamicForms = parameterList.a(0)
        val activityActionsHandler: ActivityActionsHandler = parameterList.a(1)
        // List::class matches the class under which DynamicFormsModuleDeclaration registers the
        // country list singleton.
        val countryList: List<CountryIso2> = scope.e(List::class, null, null)
        val phoneNumberUtil: PhoneNumberUtil = scope.e(PhoneNumberUtil::class, null, null)
        val encoded = intArrayOf()
        val length = View.MeasureSpec.getSize(0) + 18
        val result = arrayOfNulls<Any>(1)
        decryptString(encoded, length, result)
        // This must equal the qualifier DynamicFormsModuleDeclaration builds for the
        // LocaleDefinition bean, or the String lookup on the next line will not match it.
        val localeQualifier = b_2.b((result[0] as String).intern())
        val locale: String = scope.e(String::class, localeQualifier, null)
        val dynamicFormRepository: IncodeWelcomeRepository = scope.e(IncodeWelcomeRepository::class, null, null)

        val value3 = DynamicFormsViewModel(activityActionsHandler, dynamicForms, dynamicFormRepository, countryList, phoneNumberUtil, locale)
        counterD = (counterC + 61) % 128

        if (i1 != 0) {
            throw NullPointerException()
        }
        counterC = (counterD + 53) % 128
        return value3
    }

    /** Decodes an obfuscated string and stores its first [length] chars in result[0]. */
    private fun decryptString(encoded: IntArray, length: Int, result: Array<Any?>) {
        try {
            // Each block reads two ints from encoded and writes four chars, so output is sized at
            // twice the number of ints in encoded.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            // keyIntsArr goes through the same cached method twice. The first pass only fixes
            // keyCount, and the second supplies the values copied into schedule; both passes
            // produce arrays of the same length.
            var decodedKeys = keyIntsArr
            if (decodedKeys != null) {
                val count = decodedKeys.size
                val keys = IntArray(count)
                for (i in 0 until count) {
                    val rawKey = decodedKeys[i]
                    keys[i] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache.get(-676345893)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val holder = CommonConfigBuilder.resolveClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 51,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                746 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
                            method = holder.getMethod(decodeChars(0, 0, 3), Int::class.javaPrimitiveType)
                            methodCache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, rawKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedKeys = keys
            }
            // A null keyIntsArr fails here, because both passes skip the mapping and decodedKeys
            // is force-unwrapped.
            val keyCount = decodedKeys!!.size
            val schedule = IntArray(keyCount)
            var sourceKeys = keyIntsArr
            if (sourceKeys != null) {
                val counter = phaseB
                phaseA = (counter + 117) % 128
                val count = sourceKeys.size
                val keys = IntArray(count)
                phaseA = (counter + 71) % 128
                for (i in 0 until count) {
                    val rawKey = sourceKeys[i]
                    keys[i] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache.get(-676345893)
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass((android.os.Process.myPid() shr 22) + 51,
                                Color.red(0).toChar(), 746 - TextUtils.indexOf("", "")) as Class<*>
                            method = holder.getMethod(decodeChars(0, 0, 3), Int::class.javaPrimitiveType)
                            methodCache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, rawKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = keys
            }
            // schedule must hold at least 18 entries: the rounds use indexes 0..15 and the final
            // step uses 16 and 17.
            System.arraycopy(sourceKeys, 0, schedule, 0, keyCount)
            state.index = 0
            phaseB = (phaseA + 35) % 128
            // Only the last reflective call, which receives state, can change state.index inside
            // this loop, so that call must advance it. Each pass also reads encoded[position + 1],
            // so the next int must exist.
            while (state.index < encoded.size) {
                val position = state.index
                val word = encoded[position]
                // shr 16 followed by toChar keeps the high 16 bits, and toChar alone keeps the low
                // 16 bits; the shift-add below rejoins them. For example, word 0x00030004 gives
                // chars 3 and 4, and left becomes 0x00030004 again.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                block[3] = encoded[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.permuteKeys(schedule)
                // Each round xors left with its schedule entry and passes the result to
                // roundFunction. It combines that value with state in the reflective call, then
                // moves right into left and the call's result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache.get(-1309309778)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val holder = CommonConfigBuilder.resolveClass(
                                52 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 747) as Class<*>
                            method = holder.getMethod(decodeChars(0, 0, 0), Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            methodCache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The swap made by the last round is undone, and the halves are then xored with
                // schedule[16] and schedule[17].
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val finalRight = left xor schedule[16]
                state.right = finalRight
                val finalLeft = right xor schedule[17]
                state.left = finalLeft
                // ushr here and shr on input give the same low 16 bits once converted to Char, so
                // splitting and joining stay symmetric.
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                BlockCipherState.permuteKeys(schedule)
                val index = state.index
                // These writes reach index*2+3. That position stays inside output, whose size is
                // 2*encoded.size, whenever index+1 < encoded.size, which the read of
                // encoded[position + 1] already requires.
                output[index * 2] = block[0]
                output[index * 2 + 1] = block[1]
                output[index * 2 + 2] = block[2]
                output[index * 2 + 3] = block[3]
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(-1770567972)
                    if (method == null) {
                        val classId = Color.blue(0) + 50
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val holder = CommonConfigBuilder.resolveClass(classId,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            3217 - KeyEvent.normalizeMetaState(0)) as Class<*>
                        method = holder.getMethod(decodeChars(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed output's size, which
            // is twice encoded.size.
            result[0] = String(output, 0, length)
        } catch (undeclared: Throwable) {
            throw rethrowUnchecked(undeclared)
        }
    }

    private fun decodeChars(start: Byte, skip: Int, offset: Short): String {
        // The byte array has length 1 - 3*skip, so skip must be 0 or negative. The first byte is
        // offset + 65, and each following byte adds the next source byte, read from index 4 -
        // 3*start onward. With skip 0, it returns a one-byte string without reading source.
        var index = 4 - start * 3
        val source = encodedBytes
        val count = skip * 3
        var value = offset + 65
        val result = ByteArray(1 - count)
        val last = 0 - count
        var position = 0
        if (source == null) {
            value += index
            index++
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            value += source!![index]
            index++
            position++
        }
    }

    private fun initEncoding() {
        // init calls this first, so decodeChars has a source before any method lookup.
        encodedBytes = ByteArray(0)
        phase = 9
    }

    /**
     * The method throws th itself, so callers' throw rethrowUnchecked(...) rethrows checked
     * throwables without wrapping them.
     */
    private fun rethrowUnchecked(th: Throwable): RuntimeException {
        throw th
    }

}
