package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import dev.b3nedikt.restring.Restring
import java.lang.reflect.Method
import java.util.Locale
import timber.log.Timber

// Key words for the string cipher, transformed before use
private val keySchedule = intArrayOf()

// Source bytes for building reflective method names
private var methodNameBytes: ByteArray? = byteArrayOf()

fun parseLocale(language: String): Locale {
    val divider = decrypt(intArrayOf(128484829, -1505621369), 1)
    return if (language.contains(divider)) {
        val splitter = decrypt(intArrayOf(128484829, -1505621369), 1)
        val split = language.split(splitter).toTypedArray()
        Locale(split[0], split[1])
    } else {
        val message = decrypt(intArrayOf(), 36)
        Timber.d(message)
        Locale.getDefault()
    }
}

fun applyLocale(restring: Restring, locale: Locale) {
    if (Restring.locale != locale) {
        Restring.locale = locale
    }
}

// Decodes a string stored as pairs of ints with a 16-round Feistel cipher
private fun decrypt(data: IntArray, length: Int): String {
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    val key = IntArray(keySchedule.size) { transformKey(keySchedule[it]) }
    state.index = 0
    while (state.index < data.size) {
        val position = state.index
        val first = data[position]
        val second = data[position + 1]
        block[0] = (first shr 16).toChar()
        block[1] = first.toChar()
        block[2] = (second shr 16).toChar()
        block[3] = second.toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.reverseKeys(key)
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherState.mix(state.left)
            val next = invokeCached(
                -1309309778,
                51,
                746,
                0,
                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                state,
                mixed,
                state,
                state,
            ) as Int
            state.left = state.right
            state.right = next
        }
        val oldLeft = state.left
        val oldRight = state.right
        state.right = oldLeft xor key[16]
        state.left = oldRight xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.reverseKeys(key)
        val offset = state.index * 2
        output[offset] = block[0]
        output[offset + 1] = block[1]
        output[offset + 2] = block[2]
        output[offset + 3] = block[3]
        // Advances the state to the next block
        invokeCached(
            -1770567972,
            50,
            3217,
            1,
            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
            state,
            state,
        )
    }
    return String(output, 0, length)
}

private fun transformKey(value: Int): Int =
    invokeCached(
        -676345893,
        51,
        746,
        3,
        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
        value,
    ) as Int

// Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause
private fun invokeCached(
    cacheKey: Int,
    classId: Int,
    classIndex: Int,
    nameSeed: Int,
    parameterTypes: Array<Class<*>?>,
    vararg args: Any?,
): Any? =
    try {
        val cache = CommonConfigBuilder.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            val type = CommonConfigBuilder.resolveClass(classId, '\u0000', classIndex) as Class<*>
            method = type.getMethod(methodName(0, nameSeed.toShort(), 0), *parameterTypes)
            cache[cacheKey] = method
        }
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

private fun methodName(offset: Int, seed: Short, lengthSeed: Int): String {
    val last = 0 - lengthSeed * 3
    var current = seed + 65
    var position = 3 - offset * 4
    val source = methodNameBytes
    val result = ByteArray(1 - lengthSeed * 3)
    var i = 0
    if (source == null) {
        current = -position + last
    }
    while (true) {
        result[i] = current.toByte()
        position++
        if (i == last) {
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        i++
        current = -source!![position] + current
    }
}
