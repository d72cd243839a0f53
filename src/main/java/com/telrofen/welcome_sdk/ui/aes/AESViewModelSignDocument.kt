/*
 * Builds a JSON request body and hands it to CoroutinesRemoteDataSource.signDocument together with
 * the token from OnboardingLocalDataSource. invoke calls decodeString three times to get the JSON
 * key for the constructor value, the key for a boolean flag, and the media type string.
 * decodeString reads and rewrites state in the companion object: charTable, charKey, keyBytes and
 * the counters that steer its branches. Reflective methods are looked up once and stored in
 * CommonConfigBuilder.methodCache under fixed integer keys. Because that state is shared, every
 * call, from any instance, sees counter values left by earlier calls.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Holds the one value sent in the request; invoke is an operator, so an instance is called like a
 * function.
 */
internal class AESViewModelSignDocument(
    private val value: String,
) {

    /**
     * Everything here is shared by all instances, so counter updates from one decode carry over
     * into the next.
     */
    private companion object {
        /**
         * counterA and counterB are reassigned modulo 128 inside decodeString, and the parity of
         * counterB plus an offset chooses between branches there.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateA: Int = 0
        private var flagValue: Int = 1
        /**
         * keyBytes feeds buildName, charTable is the lookup grid for pair decoding, and charKey is
         * turned into the grid width.
         */
        private var keyBytes: ByteArray? = ByteArray(0)
        private var charTable: CharArray? = CharArray(0)
        private var charKey: Char = '\u599d'

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
        private fun rethrowCause(e: Throwable): Nothing {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // throwing its cause lets callers see the target's own exception.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Decodes a pair-encoded string through the reflectively loaded character table; the text is put in result[0].
        @JvmStatic
        fun decodeString(
            length: Int,
            encoded: String,
            key: Byte,
            result: Array<Any?>
        ) {
            // state is passed to the reflective methods, and its index, row and column fields are
            // read again after those calls.
            val chars = encoded.toCharArray()
            val state = CipherState()
            var table = charTable
            // Each table char is mapped through a reflective call into a local copy, while the
            // companion charTable keeps its old contents, so this mapping is repeated on every
            // decode.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val tableChar = table[index]
                    val decodedChar = try {
                        val arguments = arrayOf<Any?>(tableChar.code)
                        @Suppress("UNCHECKED_CAST")
                        val cache = CommonConfigBuilder.methodCache as MutableMap<Int, Any?>
                        // This lookup uses the same key as the one for keyChar below, so whichever
                        // block runs first loads and caches the method for both.
                        var method = cache[136519697]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val loaded = CommonConfigBuilder.loadClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 47,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 2719
                            ) as Class<*>
                            method = loaded.getMethod(buildName(0, 0, 1), Int::class.javaPrimitiveType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    decodedTable[index] = decodedChar
                }
                table = decodedTable
            }
            // keyChar.code is used later as the row width of the table, with a cell at row * width
            // + column.
            val keyChar = try {
                val arguments = arrayOf<Any?>(charKey.code)
                @Suppress("UNCHECKED_CAST")
                val cache = CommonConfigBuilder.methodCache as MutableMap<Int, Any?>
                var method = cache[136519697]
                if (method == null) {
                    val loaded = CommonConfigBuilder.loadClass(
                        47 - View.resolveSize(0, 0),
                        TextUtils.getTrimmedLength("").toChar(),
                        TextUtils.lastIndexOf("", '0') + 2719
                    ) as Class<*>
                    method = loaded.getMethod(buildName(0, 0, 1), Int::class.javaPrimitiveType)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                rethrowCause(e)
            }
            // An odd length leaves one char without a partner, so it is decoded on its own and the
            // pair loop covers only the even prefix.
            val decoded = CharArray(length)
            val pairLength: Int
            // With counterB still at its starting 1, step is 122, which is even, so for length 11
            // pairLength becomes 10 and decoded[10] is chars[10] minus key.
            if (length % 2 != 0) {
                val step = counterB + 121
                counterA = step % 128
                if (step % 2 != 0) {
                    pairLength = length + 94
                    decoded[pairLength] = (chars[pairLength].code shr key.toInt()).toChar()
                } else {
                    pairLength = length - 1
                    decoded[pairLength] = (chars[pairLength].code - key).toChar()
                }
            } else {
                pairLength = length
            }
            // Chars are decoded two at a time, and state.index moves by 2 at the end of each pass.
            if (pairLength > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairLength) {
                        break
                    }
                    counterA = (counterB + 73) % 128
                    val first = chars[index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Two equal chars skip the table and are each shifted down by key.
                    if (first == second) {
                        decoded[index] = (first.code - key).toChar()
                        decoded[index + 1] = (second.code - key).toChar()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val cache = CommonConfigBuilder.methodCache as MutableMap<Int, Any?>
                        val position = try {
                            val arguments = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code, state,
                                state, keyChar.code, state, state, keyChar.code, state
                            )
                            var method = cache[-249127856]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val loaded = CommonConfigBuilder.loadClass(
                                    50 - TextUtils.indexOf("", "", 0),
                                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                    Color.blue(0) + 3217
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                method = loaded.getMethod(buildName(0, 0, 0), *parameterTypes)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                        val secondColumn = state.secondColumn
                        // The reflective call's result is compared with state.secondColumn to
                        // choose one of three table lookups: reflective, same row, or crossed
                        // rows.
                        if (position == secondColumn) {
                            counterB = (counterA + 11) % 128
                            val firstIndex = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var method = cache[348145677]
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val loaded = CommonConfigBuilder.loadClass(
                                        74 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        Color.alpha(0).toChar(),
                                        145 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    val parameterTypes = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType,
                                        Any::class.java
                                    )
                                    method = loaded.getMethod("", *parameterTypes)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                rethrowCause(e)
                            }
                            // The second output uses the row and column left in state after the
                            // reflective call, while firstIndex comes from that call directly.
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            val target = state.index
                            decoded[target] = table!![firstIndex]
                            decoded[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same row, each column moves one step left and wraps around.
                            // With width 5, columns 0 and 3 become 4 and 2.
                            if (firstRow == secondRow) {
                                counterB = (counterA + 15) % 128
                                state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + keyChar.code - 1) % keyChar.code
                                val shiftedSecondColumn = state.secondColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * keyChar.code + firstColumn]
                                decoded[target + 1] = table[secondRow * keyChar.code + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * keyChar.code + state.firstColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * keyChar.code + secondColumn]
                                decoded[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // counterB does not change in this loop, so every position takes the same branch. With
            // counterB at 1, step is 110, which is even, so every char is XORed and position moves
            // by one.
            var position = 0
            while (position < length) {
                val step = counterB + 109
                counterA = step % 128
                if (step % 2 != 0) {
                    decoded[position] = (decoded[position].code xor 0x6fd0).toChar()
                    position += 58
                    continue
                }
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            // The caller reads the text back from result[0] and casts it to String.
            result[0] = String(decoded)
        }

        // Builds a reflective method name from keyBytes; each byte maps to the char of the same code.
        private fun buildName(offset: Int, count: Byte, seed: Short): String {
            val source = keyBytes
            // The output length is 1 - count * 3, and each byte after the first is the previous
            // value minus the next keyBytes entry.
            var position = 2 - offset * 3
            var current = seed * 2 + 102
            val scaled = count * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // When keyBytes is null, the start value is negated. With count 0 the loop returns
            // before source is read, so no dereference happens.
            if (source == null) {
                current = -current + last
                index = -1
            }
            // The loop writes current and then stops once index reaches last. For buildName(0, 0,
            // 1), current is 104 and a one-byte name is returned without reading keyBytes.
            while (true) {
                index++
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // position starts at 2 - offset * 3 and is advanced before each read, so the first
                // byte read from keyBytes is at index 3 - offset * 3.
                current = -source!![position] + current
            }
        }

    }

    suspend operator fun invoke(): Flow<*> {
        // stateA is computed from flagValue and is not read anywhere in the code shown here.
        stateA = (flagValue + 45) % 128
        val jsonObject = JSONObject()
        val keyResult = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11,
            "",
            (Color.rgb(0, 0, 0) + 16777239).toByte(),
            keyResult
        )
        // JSONObject.putOpt skips the entry if the key or the value is null. The decoded key is
        // interned, so equal keys share one String instance.
        jsonObject.putOpt((keyResult[0] as String).intern(), value)
        val uptimeMillis = SystemClock.uptimeMillis()
        val flagResult = arrayOfNulls<Any>(1)
        decodeString(
            AndroidCharacter.getMirror('0').code - 35,
            "",
            (64 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
            flagResult
        )
        // The second decoded key is always mapped to the boolean true.
        jsonObject.putOpt((flagResult[0] as String).intern(), true)
        // The request body is serialized once, after both entries are in place.
        val json = jsonObject.toString()
        val mediaTypeResult = arrayOfNulls<Any>(1)
        decodeString(
            16 - Color.green(0),
            "",
            (108 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            mediaTypeResult
        )
        // toMediaType throws IllegalArgumentException if the decoded text is not a valid media
        // type. toRequestBody encodes as UTF-8 unless that media type names another charset.
        val body = json.toRequestBody((mediaTypeResult[0] as String).intern().toMediaType())
        // The token is read when invoke runs, not when the instance is built, so a token that
        // changes between construction and call is picked up.
        return CoroutinesRemoteDataSource.signDocument(OnboardingLocalDataSource.getToken(), body)
    }

}
