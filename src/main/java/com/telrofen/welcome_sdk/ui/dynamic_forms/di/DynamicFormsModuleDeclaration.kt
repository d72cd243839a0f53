/*
 * Registers three definitions when invoked: a factory-kind DynamicFormsViewModel bean, a singleton
 * List bean from CountryListDefinition, and a singleton String bean from LocaleDefinition whose
 * qualifier is a decoded string. decryptString produces that string with a per-character stream
 * cipher. Several of its steps are methods found by reflection through
 * CommonConfigBuilder.resolveClass and kept in CommonConfigBuilder.methodCache. decodeChars
 * rebuilds the names of those methods from encodedBytes. The object's init must run initEncoding
 * and initKeys before any invoke, because both decoders read the fields they set.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StreamCipherState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import k8.a_2

import n8.b_2

import o8.c_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

internal object DynamicFormsModuleDeclaration : (a_2) -> Unit {
    // 0xa7e7a9e6dee6e449 as a signed long
    private const val KEY_MASK = -0x5818561921191bb7L

    /**
     * Source bytes for decodeChars. They are assigned only by initEncoding during init.
     */
    private var encodedBytes: ByteArray? = null
    private var phase: Int = 0
    /**
     * initKey, keyInt and keyChar are each xored with KEY_MASK and folded into every output
     * character of decryptString. initKeys sets them once.
     */
    private var initKey: Long = 0L
    private var keyInt: Int = 0
    private var keyChar: Char = '\u0000'
    /**
     * phaseA through counterD are wrapping counters; every update is taken % 128 from non-negative
     * values, so each stays within 0..127.
     */
    private var phaseA: Int = 0
    private var phaseB: Int = 0
    private var counterC: Int = 0
    private var counterD: Int = 0

    /**
     * Kotlin runs property initializers and init blocks in textual order, so these assignments
     * override the field defaults above. Moving this block above the declarations would let the
     * initializers overwrite them.
     */
    init {
        initEncoding()
        phaseA = 0
        phaseB = 1
        counterC = 0
        counterD = 1
        initKeys()
        // counterD becomes 13, an odd value; invoke relies on it being odd.
        counterD = (counterC + 13) % 128
    }

    private fun initKeys() {
        initKey = 5656217512136007702L
        keyInt = -555293623
        keyChar = '\ue449'
    }

    override fun invoke(p1: a_2) {
        // counterD is odd on each entry: it is 13 after init, and later counterC+121 or counterC+1
        // with counterC even. So i is even, i1 is 0 and the final throw is not reached. Example:
        // 13+89=102 gives counterC 102 and i1 0.
        val i = counterD + 89
        counterC = i % 128
        val i1 = i % 2

        // Factory kind means a new DynamicFormsViewModel is built for each request. Each request
        // can therefore carry its own parameters, which DynamicFormsViewModelDefinition reads.
        val viewModelDefinition = DynamicFormsViewModelDefinition
        val rootScope = c_2.e
        val viewModelScope = rootScope.a()
        val factoryKind = Kind.Factory
        val viewModelBean = BeanDefinition(viewModelScope, DynamicFormsViewModel::class, null, viewModelDefinition,
            factoryKind, emptyList())
        val viewModelFactory = org.koin.core.instance.a_2(viewModelBean)
        p1.f(viewModelFactory)
        org.koin.core.definition.c_2(p1, viewModelFactory)

        // The bean is registered under List::class, which is the class
        // DynamicFormsViewModelDefinition passes to scope.e to get the country list. Changing the
        // class here breaks that lookup.
        val countryListDefinition = CountryListDefinition
        val countryListScope = rootScope.a()
        // Singleton kind with SingleInstanceFactory means the value is created once and the same
        // instance is reused on later requests.
        val singletonKind = Kind.Singleton
        val countryListBean = BeanDefinition(countryListScope, List::class, null, countryListDefinition,
            singletonKind, emptyList())
        val countryListFactory = SingleInstanceFactory(countryListBean)
        p1.f(countryListFactory)
        // Only the two singleton factories get the p1.h call, and only when p1.e() is true; the
        // view-model factory above skips it.
        if (p1.e()) {
            counterD = (counterC + 121) % 128
            p1.h(countryListFactory)
            counterD = (counterC + 1) % 128
        }
        org.koin.core.definition.c_2(p1, countryListFactory)

        // Inside decryptString, shift is added to tableCopy[2] and mask is xored into keyCopy[0].
        val shift = ViewConfiguration.getWindowTouchSlop() shr 8
        val mask = (TextUtils.indexOf("", "") + 55074).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString("", shift, mask, "",
            "",
            result)
        // DynamicFormsViewModelDefinition builds its String lookup qualifier with the same b_2.b
        // call on its own decoded string. Both decoded strings must agree, or that lookup will not
        // find this locale bean.
        val localeQualifier = b_2.b((result[0] as String).intern())
        val localeDefinition = LocaleDefinition
        val localeScope = rootScope.a()
        val localeBean = BeanDefinition(localeScope, String::class, localeQualifier, localeDefinition,
            singletonKind, emptyList())
        val localeFactory = SingleInstanceFactory(localeBean)
        p1.f(localeFactory)
        if (p1.e()) {
            p1.h(localeFactory)
        }
        org.koin.core.definition.c_2(p1, localeFactory)

        if (i1 != 0) {
            throw NullPointerException()
        }
    }

    /** Decodes an obfuscated string and stores it in result[0]. */
    private fun decryptString(table: String?, shift: Int, mask: Char, key: String?, input: String?, result: Array<Any?>) {
        // key, table and input must all be non-null, because each char array is force-unwrapped
        // below. Key and table are copied so the cipher can rewrite the copies in place.
        try {
            val inputChars: CharArray?
            if (input != null) {
                inputChars = input.toCharArray()
                phaseA = (phaseB + 63) % 128
            } else {
                inputChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                phaseA = (phaseB + 35) % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                phaseB = (phaseA + 5) % 128
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            val state = StreamCipherState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // These two writes need keyCopy to hold at least one char and tableCopy at least
            // three.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift.toChar().code
            val outputLength = inputChars!!.size
            val output = CharArray(outputLength)
            // state.index is both the loop counter and the output position; each pass writes
            // output[index] and then advances it by exactly one.
            state.index = 0
            while (state.index < outputLength) {
                phaseB = (phaseA + 9) % 128
                // Every reflective step follows one pattern. It reads the Method from methodCache
                // under a fixed int key, and on a miss resolves the holder class, looks the method
                // up by name and stores it. It then invokes the method statically with a null
                // receiver. A failure is rethrown as its cause, so an InvocationTargetException
                // surfaces as the underlying error.
                val tableIndex = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(-741942535)
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 46,
                            (4878 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            3304 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                        // The method name comes from decodeChars with arguments derived from the
                        // size of encodedBytes, so that array must be set before the first cache
                        // miss.
                        val length = encodedBytes!!.size.toByte()
                        method = holder.getMethod(decodeChars(0, length.toShort(), (length - 4).toByte()), Any::class.java)
                        methodCache.put(-741942535, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyIndex, like tableIndex, is whatever the invoked method returns for the
                // current state. It indexes both keyCopy and tableCopy below, so it must lie
                // within both arrays.
                val keyIndex = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(-926250207)
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(Color.blue(0) + 79,
                            ((android.os.Process.myTid() shr 22) + 12796).toChar(),
                            875 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        method = holder.getMethod(decodeChars(0, 5, 0), Any::class.java)
                        methodCache.put(-926250207, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyCopy must hold at least four chars for this read; for example, index 6 reads
                // keyCopy[6 % 4] = keyCopy[2].
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The result of this call is discarded. It receives state, keyProduct and the
                // table char, and state.value is read further down after this call and the next.
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(-1287371856)
                    if (method == null) {
                        val classId = KeyEvent.getModifierMetaStateMask().toByte() + 78
                        val marker = TextUtils.indexOf("", "", 0, 0).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val holder = CommonConfigBuilder.resolveClass(classId, marker,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3798) as Class<*>
                        method = holder.getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                        methodCache.put(-1287371856, method)
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = keyCopy[keyIndex].code * 32718
                val mixChar = tableCopy[tableIndex]
                val mixed = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(-1881309358)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = CommonConfigBuilder.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37,
                            TextUtils.indexOf("", "", 0, 0).toChar(), Color.green(0) + 3468) as Class<*>
                        method = holder.getMethod(decodeChars(0, 0, 0), Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                        methodCache.put(-1881309358, method)
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char replaces the table entry at keyIndex and state.value replaces the
                // key entry, so every later character is produced from the updated key and table.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.value
                val keyValue = keyCopy[keyIndex]
                val position = state.index
                // The final toChar keeps only the low 16 bits, so each key field contributes just
                // its low 16 bits after the KEY_MASK xor. The inner toInt conversions sign-extend
                // the values but leave those low bits unchanged.
                output[position] = ((keyValue.code xor inputChars[position].code).toLong()
                        xor (initKey xor KEY_MASK)
                        xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            result[0] = String(output)
        } catch (undeclared: Throwable) {
            throw rethrowUnchecked(undeclared)
        }
    }

    private fun decodeChars(start: Short, skip: Short, offset: Byte): String {
        // The byte array has length 1 - 4*offset, so offset must be 0 or negative. The first byte
        // is 117 - skip, and each following byte subtracts the next source byte, read from index 4
        // - 3*start onward. With offset 0, the loop returns a one-byte string equal to 117 - skip
        // without reading source.
        val size = offset * 4
        var index = 3 - start * 3
        var value = 117 - skip
        val source = encodedBytes
        val result = ByteArray(1 - size)
        val last = 0 - size
        var position = 0
        // A null source works only when a single byte is requested, because any further byte reads
        // source.
        if (source == null) {
            value = -value + last
        }
        while (true) {
            index++
            result[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned code, so the string
                // has exactly one char per byte.
                return String(result, Charsets.ISO_8859_1)
            }
            position++
            value = -source!![index] + value
        }
    }

    private fun initEncoding() {
        // init calls this first, so decodeChars has a source before any method lookup.
        encodedBytes = ByteArray(0)
        phase = 45
    }

    /**
     * The declared return type lets callers write throw rethrowUnchecked(t). The method actually
     * throws t itself, so checked throwables pass through unwrapped.
     */
    private fun rethrowUnchecked(th: Throwable): RuntimeException {
        throw th
    }

}
