/*
 * Holds a suspend entry point that passes the onboarding local data source to a remote dispatcher,
 * plus a private char decoder and a helper-name builder. decryptString copies two of its inputs
 * into working arrays and changes one char in each. It then steps through the token one char at a
 * time, with reflected helpers that read and update a shared DecryptionState and choose positions
 * in the working arrays. Their results are combined with the seed fields to form each output char.
 * decodeString builds the helper method names from keyBytes. Each found method is stored in
 * CommonConfigBuilder.methodCache, so a lookup runs only while its cache slot is empty.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Read by decodeString and, for its length only, by the first helper lookup. When this is null,
 * decodeString can build only a one-byte name; any longer name reaches the !! on keyBytes and
 * throws.
 */
private var keyBytes: ByteArray? = byteArrayOf()
private var keySeed = 123
/**
 * tempIndexA and tempIndexB are counters kept mod 128 that persist across decryptString calls.
 * tempIndexB is set only to an even value plus 69 mod 128, so it is always odd when a call starts.
 */
private var tempIndexA = 0
private var tempIndexB = 1
private var stateCounter = 0
/**
 * Nothing in this file writes nextStateCounter, so it stays 1.
 */
private var nextStateCounter = 1
/**
 * keyMask, xorSeed and charSeed are each xored with the same 64-bit constant when an output char
 * is formed.
 */
private var keyMask = -6347918340708178871L
private var xorSeed = 1945711417
private var charSeed = '\uE449'

suspend fun getSignedDocuments(): Any? {
    // With nextStateCounter at 1, this stores 60.
    stateCounter = (nextStateCounter + 59) % 128
    val obj1 = arrayOf<Any?>(OnboardingLocalDataSource.getInstance())
    // The data source singleton goes in a one-element array, followed by three ints; the last int
    // is the low 32 bits of the current time in milliseconds.
    val result = CoroutinesRemoteDataSource.dispatch(obj1, 730717951, -730717951, System.currentTimeMillis().toInt())
    // e is 1 + 7 = 8, which is even, so the else branch returns the dispatch result.
    val e = nextStateCounter + 7
    stateCounter = e % 128
    return if (e % 2 != 0) throw NullPointerException()
    else result
}

// Decodes an obfuscated string into outputStorage[0]; the mixing steps are helper methods
// that are looked up reflectively once and kept in CommonConfigBuilder.methodCache.
private fun decryptString(updatedSeedTemp: String?, shiftDelta: Int, keyChar: Char, encryptedArray: String?, validationToken: String?, outputStorage: Array<Any?>) {
    // counter starts odd, so counter + 29 is even and the throw below is not reached. For example,
    // on the first call 1 + 29 = 30.
    var counter = tempIndexB
    tempIndexA = (counter + 97) % 128
    val tokenChars = if (validationToken != null) {
        counter += 29
        tempIndexA = counter % 128
        if (counter % 2 != 0) {
            validationToken.toCharArray()
            throw NullPointerException()
        }
        validationToken.toCharArray()
    } else {
        null
    }

    val encryptedBytes = if (encryptedArray != null) {
        val chars = encryptedArray.toCharArray()
        tempIndexB = (tempIndexA + 69) % 128
        chars
    } else {
        null
    }

    // validationToken, encryptedArray and updatedSeedTemp must all be non-null, or the !! checks
    // below throw.
    val keyInput = updatedSeedTemp?.toCharArray()
    val context = DecryptionState()
    // Both working arrays are copies, so the caller's strings stay unchanged. updatedSeedTemp
    // needs at least 3 chars for the shift at index 2. encryptedArray needs at least 4 chars once
    // index % 4 reaches 3.
    val transformedKey = CharArray(encryptedBytes!!.size)
    val transformedEncryptedBytes = CharArray(keyInput!!.size)
    System.arraycopy(encryptedBytes, 0, transformedKey, 0, encryptedBytes.size)
    System.arraycopy(keyInput, 0, transformedEncryptedBytes, 0, keyInput.size)
    transformedKey[0] = (transformedKey[0].code xor keyChar.code).toChar()
    transformedEncryptedBytes[2] = (transformedEncryptedBytes[2].code + shiftDelta).toChar()

    // The output has one char per token char, and context.index is both the loop counter and the
    // write position.
    val decryptedChars = CharArray(tokenChars!!.size)
    context.index = 0

    while (context.index < tokenChars.size) {
        var currentPosition = 0
        var nextPosition = 0

        val cache = CommonConfigBuilder.methodCache
        try {
            // The first helper gives the position read from transformedEncryptedBytes. The second
            // gives the position written back into both arrays, so each must stay within the
            // arrays it indexes.
            var method = cache[-741942535]
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val helperClass = CommonConfigBuilder.loadClass(
                    elapsedRealtimeNanos.sign + 44,
                    (4878 - Color.argb(0, 0, 0, 0)).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3304
                ) as Class<*>
                val nameLength = keyBytes!!.size.toByte()
                val nameOffset = (nameLength - 4).toByte()
                method = helperClass.getMethod(
                    decodeString(nameLength, nameOffset.toShort(), (nameOffset - 1).toByte().toShort()),
                    Any::class.java
                )
                cache[-741942535] = method
            }
            currentPosition = (method as Method).invoke(null, context) as Int

            var nextMethod = cache[-926250207]
            if (nextMethod == null) {
                val helperClass = CommonConfigBuilder.loadClass(
                    79 - Color.alpha(0),
                    (12796 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    876 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>
                val nameLength: Byte = 5
                val nameOffset = (nameLength - 5).toByte()
                nextMethod = helperClass.getMethod(
                    decodeString(nameLength, nameOffset.toShort(), (nameOffset - 1).toByte().toShort()),
                    Any::class.java
                )
                cache[-926250207] = nextMethod
            }
            nextPosition = (nextMethod as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
            // A reflective call wraps the helper's exception, and rethrowing the cause gives the
            // caller the helper's own exception.
            throw e.cause ?: e
        }

        val decryptionKey = transformedKey[context.index % 4].code * 32718
        val inputChar = transformedEncryptedBytes[currentPosition]
        try {
            // This helper's return value is discarded, so any effect it has must come through the
            // context it receives.
            var method = cache[-1287371856]
            if (method == null) {
                val helperClass = CommonConfigBuilder.loadClass(
                    77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3799
                ) as Class<*>
                method = helperClass.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[-1287371856] = method
            }
            (method as Method).invoke(null, context, decryptionKey, inputChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val sample = transformedKey[nextPosition].code * 32718
        val sampleChar = transformedEncryptedBytes[currentPosition]
        var mixedChar = '\u0000'
        try {
            // This helper returns a Char built from the scaled key char at nextPosition and the
            // current input char.
            var method = cache[-1881309358]
            if (method == null) {
                val firstArg = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val helperClass = CommonConfigBuilder.loadClass(
                    firstArg,
                    (1 - elapsedRealtime.sign).toChar(),
                    3468 - (ViewConfiguration.getEdgeSlop() shr 16)
                ) as Class<*>
                val nameLength: Byte = 0
                val nameOffset = nameLength
                val name = decodeString(nameLength, nameOffset.toShort(), (nameOffset - 1).toByte().toShort())
                method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[-1881309358] = method
            }
            mixedChar = (method as Method).invoke(null, sample, sampleChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Writing mixedChar and context.value back into the arrays makes later steps depend on
        // earlier ones, so the char order matters.
        transformedEncryptedBytes[nextPosition] = mixedChar
        val stateChar = context.value
        transformedKey[nextPosition] = stateChar
        val position = context.index
        // Each output char is the state char xored with the token char and three seed terms.
        // Converting to Int and then Char keeps only the low 16 bits.
        decryptedChars[position] = (
                (stateChar.code xor tokenChars[position].code).toLong() xor
                        (keyMask xor 0xa7e7a9e6dee6e449UL.toLong()) xor
                        (xorSeed.toLong() xor 0xa7e7a9e6dee6e449UL.toLong()).toInt().toLong() xor
                        (charSeed.code.toLong() xor 0xa7e7a9e6dee6e449UL.toLong()).toInt().toChar().code.toLong()
                ).toInt().toChar()
        context.index = position + 1
    }

    outputStorage[0] = String(decryptedChars)
}

// Builds a method name whose bytes are a running sum over keyBytes.
private fun decodeString(length: Byte, startIndex: Short, linesToSkip: Short): String {
    // startIndex must be 0 or below, because a positive value makes size negative and ByteArray
    // throws. The second and third lookups pass 0, which gives size 1, so the loop writes one byte
    // and returns without reading keyBytes.
    val size = 1 - startIndex * 4
    var keyIndex = linesToSkip + 4
    var value = 117 - length
    val key = keyBytes
    val byteArray = ByteArray(size)
    var outIndex = 0
    if (key == null) {
        value = size + keyIndex
    }
    // Each byte after the first adds the keyBytes entry at keyIndex. keyIndex starts at
    // linesToSkip + 5 and rises by one per byte, so keyBytes must reach that far.
    while (true) {
        keyIndex++
        val next = outIndex + 1
        byteArray[outIndex] = value.toByte()
        if (next == size) {
            // ISO-8859-1 maps each byte to the char with the same value.
            return String(byteArray, Charsets.ISO_8859_1)
        }
        value += key!![keyIndex]
        outIndex = next
    }
}
