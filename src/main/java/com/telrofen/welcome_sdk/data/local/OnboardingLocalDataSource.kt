/*
 * Keeps onboarding values in a SharedPreferences instance supplied through setPreferences: a raw
 * string written by saveRaw and read by getRawValue, and a key that saveKey stores either
 * unchanged (when empty) or encrypted with SecurityUtils. An encrypted key is stored as the
 * Arrays.toString text of its bytes, which getDecryptedValue parses back and decrypts. Each
 * preference name is produced at runtime by decode, which rebuilds a string one character at a
 * time through methods resolved by reflection and cached in CommonConfigBuilder.methodCache.
 * setPreferences must be called before any other method.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import java.lang.reflect.Method
import java.util.Arrays
import javax.crypto.SecretKey
import timber.log.Timber

/**
 * Stores values in SharedPreferences, one of them encrypted with [SecurityUtils].
 */
object OnboardingLocalDataSource {
    /**
     * Byte table read by decodeName; because it is non-null, decodeName takes its else branch.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    /**
     * Passed to DecodeCursor.unpack after an xor, and passed unchanged to every per-character
     * helper call in decode.
     */
    private var stringKey: Long = -8334759064925386843L
    /**
     * Reading this before setPreferences throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Ignores its argument and returns the string stored under the decoded name, or null when
     * nothing is stored there.
     */
    private fun readRawValue(
        @Suppress("UNUSED_PARAMETER") unused: Array<Any?>
    ): Any? {
        val preferences = preferences
        val defaultSize = View.getDefaultSize(0, 0)
        val keyHolder = arrayOfNulls<Any>(1)
        decode("", defaultSize, keyHolder)
        return preferences.getString((keyHolder[0] as String).intern(), null)
    }

    /**
     * Only args is forwarded; id, check and time have no effect.
     */
    fun readRaw(
        args: Array<Any?>,
        @Suppress("UNUSED_PARAMETER") id: Int,
        @Suppress("UNUSED_PARAMETER") check: Int,
        @Suppress("UNUSED_PARAMETER") time: Int
    ): Any? {
        return readRawValue(args)
    }

    /**
     * apply commits asynchronously; getRawValue finds this value only if its decode call yields
     * the same name as the one used here.
     */
    fun saveRaw(data: String) {
        val editor = preferences.edit()
        // TextUtils.lastIndexOf on an empty string returns -1, so offset is 0.
        val offset = -1 - TextUtils.lastIndexOf("", '0')
        val keyHolder = arrayOfNulls<Any>(1)
        decode("", offset, keyHolder)
        editor.putString((keyHolder[0] as String).intern(), data)
        editor.apply()
    }

    /**
     * Failures in either branch are logged with Timber and swallowed, so callers never see an
     * exception.
     */
    fun saveKey(key: String) {
        try {
            if (key.isEmpty()) {
                val preferences = preferences
                val editor = preferences.edit()
                val keyCodeFromString = KeyEvent.keyCodeFromString("")
                val keyHolder = arrayOfNulls<Any>(1)
                decode("", keyCodeFromString, keyHolder)
                editor.putString(
                    SecurityUtils.dispatch(
                        arrayOf<Any?>((keyHolder[0] as String).intern()), 1246541145, -1246541143,
                        System.currentTimeMillis().toInt()
                    ) as String, key
                )
                editor.apply()
                // Returning here keeps an empty key from being passed to encryption.
                return
            }
        } catch (e: Exception) {
            Timber.e(e)
            return
        }
        try {
            val encryptedKey = SecurityUtils.encrypt(
                key,
                SecurityUtils.dispatch(arrayOfNulls<Any>(0), 843517852, -843517852, System.currentTimeMillis().toInt()) as SecretKey
            )
            // Produces text such as "[1, -2, 3]"; getDecryptedValue depends on this exact format
            // to rebuild the bytes.
            val encryptedKeyString = Arrays.toString(encryptedKey)
            val editor = preferences.edit()
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val keyHolder = arrayOfNulls<Any>(1)
            decode("", absoluteGravity, keyHolder)
            editor.putString(
                SecurityUtils.dispatch(
                    arrayOf<Any?>((keyHolder[0] as String).intern()), 1246541145, -1246541143,
                    System.currentTimeMillis().toInt()
                ) as String, encryptedKeyString
            )
            editor.apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns null when nothing is stored or when any step throws. For example, a stored empty
     * string makes substring(1, -1) throw, which is caught, so null is returned.
     */
    fun getDecryptedValue(): String? {
        try {
            val preferences = preferences
            val fadingEdge = ViewConfiguration.getFadingEdgeLength() shr 16
            val keyHolder = arrayOfNulls<Any>(1)
            decode("", fadingEdge, keyHolder)
            val encrypted: String? = preferences.getString(
                SecurityUtils.dispatch(
                    arrayOf<Any?>((keyHolder[0] as String).intern()), 1246541145, -1246541143,
                    System.currentTimeMillis().toInt()
                ) as String, null
            )
            if (encrypted != null) {
                // Stored as the text of Arrays.toString: strip the brackets and parse each byte
                val cleanString = encrypted.substring(1, encrypted.length - 1)
                val size = View.MeasureSpec.getSize(0)
                val separatorHolder = arrayOfNulls<Any>(1)
                decode("", size, separatorHolder)
                // Every piece must parse with toByte; a piece that does not parse throws
                // NumberFormatException, which is caught below and turns into a null result.
                val encryptedArray = cleanString.split((separatorHolder[0] as String).intern())
                val encryptedByteArray = encryptedArray.map { it.toByte() }
                return SecurityUtils.decrypt(
                    encryptedByteArray.toByteArray(),
                    SecurityUtils.dispatch(arrayOfNulls<Any>(0), 843517852, -843517852, System.currentTimeMillis().toInt()) as SecretKey
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * The cast holds because readRaw returns the result of getString, which is a String or null.
     */
    fun getRawValue(): String? {
        return readRaw(arrayOfNulls<Any>(0), 1750705137, -1750705137, System.currentTimeMillis().toInt()) as String?
    }

    /**
     * JvmStatic lets Java callers invoke this directly on the object, as a static method.
     */
    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    // Decodes an obfuscated string; each character is transformed through reflectively resolved helpers.
    private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
        val chars = encoded?.toCharArray()
        val cursor = DecodeCursor()
        // The first four chars of the unpacked array act as a mask; only the chars after them form
        // the returned string.
        val decoded = DecodeCursor.unpack(stringKey xor -0x71ddf7b3f1878c1bL, chars, seed)
        cursor.position = 4
        while (true) {
            val position = cursor.position
            if (position >= decoded.size) {
                break
            }
            val offset = position - 4
            cursor.offset = offset
            // Each char is xored with the mask char at position % 4; for example, position 6 uses
            // decoded[2].
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val offsetLong = offset.toLong()
            val key = stringKey
            val cache = CommonConfigBuilder.methodCache
            val decodedChar: Char
            try {
                // The helper is looked up once and stored under a fixed key, so later characters
                // and later decode calls reuse it.
                var method = cache[-1815179041]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = CommonConfigBuilder.resolveClass(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 48234).toChar(),
                        445 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = owner.getMethod("", longType, longType, longType)
                    cache[-1815179041] = method
                }
                decodedChar = (method as Method).invoke(null, mixed, offsetLong, key) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException thrown by Method.invoke, so callers see
                // the helper's own exception.
                throw e.cause ?: e
            }
            // The char is written back before the second helper runs. The loop ends only when
            // cursor.position reaches decoded.size, and only that helper, which receives cursor,
            // can change the position.
            decoded[position] = decodedChar
            try {
                var method = cache[-510646515]
                if (method == null) {
                    val opacity = Drawable.resolveOpacity(0, 0) + 87
                    val green = Color.green(0).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = CommonConfigBuilder.resolveClass(
                        opacity, green,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 955
                    ) as Class<*>
                    val nameByte: Byte = 0
                    method = owner.getMethod(decodeName(nameByte.toInt(), nameByte, nameByte), Any::class.java, Any::class.java)
                    cache[-510646515] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Skips the four mask chars; for example, an unpacked array of 10 chars yields a 6-char
        // string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a reflective method name from the byte table.
    private fun decodeName(seed: Int, start: Byte, length: Byte): String {
        // The value at each position is the previous value minus the next table byte, starting
        // from the byte at index start * 3 + 4.
        var index = start * 3 + 4
        val table = nameTable
        val lengthParam = length * 2
        var value = 116 - seed * 3
        // With length 0, as passed from decode, the result holds one byte and the loop returns
        // right after the first write, without reading the table.
        val result = ByteArray(1 - lengthParam)
        val last = 0 - lengthParam
        var pos: Int
        if (table == null) {
            index++
            value = -value + last
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            result[pos] = value.toByte()
            if (pos == last) {
                // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                // sign-extending them.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            pos++
            val next = table!![index]
            index++
            value = -next + value
        }
    }
}
