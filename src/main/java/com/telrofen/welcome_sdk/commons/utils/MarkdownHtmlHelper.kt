/*
 * Reads one bundled asset as UTF-8 text through a decrypting stream, and rewrites text by swapping
 * a marker for wrapped content. readAsset builds the asset name, and the class and method that
 * open it, from assetNameData, then passes the raw stream to decryptStream. The strings used by
 * replaceMarkers come from decodeString, which alternates two reflectively loaded static methods,
 * cached in CommonConfigBuilder.methodCache, over one shared StringDecoderState.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.AssetContentStream
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptingInputStream
import com.telrofen.welcome_sdk.KeyDecoder
import com.telrofen.welcome_sdk.KeySchedule
import com.telrofen.welcome_sdk.StringDecoderState
import java.io.InputStream
import java.lang.reflect.Method
import kotlin.io.use
import kotlin.io.readText
import kotlin.text.Charsets
import kotlin.text.replace

class MarkdownHtmlHelper(private val context: Context) {

    fun readAsset(): String {
        val assets = context.assets
        val assetName = decodeAssetString((-assetNameData[19]).toByte(), assetNameData[5], assetNameData[6])
        // The asset is opened reflectively; the cause of a failed invocation is rethrown.
        val stream = try {
            // Loads a class by a decoded name and invokes its decoded one-String method on the
            // assets object; any result that is not an InputStream fails the cast.
            Class.forName(decodeAssetString(assetNameData[5], (assetNameData[5].toInt() or 0xb).toByte(), assetNameData[9]))
                .getMethod(decodeAssetString(assetNameData[9], 42, assetNameData[5]), String::class.java)
                .invoke(assets, assetName) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // use closes the reader, and the stream chain beneath it, even if readText throws.
        return decryptStream(stream, 1925815335, 4, byteArrayOf())
            .bufferedReader(charset = Charsets.UTF_8)
            .use { it.readText() }
    }

    private fun decryptStream(stream: InputStream, seed: Int, variant: Int, keyData: ByteArray): InputStream {
        // The copy leaves keyData unchanged if KeyDecoder.decode writes into its argument.
        val key = keyData.copyOf()
        KeyDecoder.decode(key, streamKeyByte, streamKeySeed)
        val schedule = KeySchedule.create(seed)
        return AssetContentStream(DecryptingInputStream(stream, variant, key, schedule))
    }

    companion object {
        private const val stringKey = -7418584967347562850L
        private const val streamKeySeed = -6405054095759492327L
        private const val streamKeyByte: Byte = 59
        private val assetNameData = byteArrayOf()
        private val methodNameData = byteArrayOf()

        /**
         * The content replacements run in order, so the second one sees the first one's output;
         * each marker match in text then becomes content framed by two decoded strings.
         */
        @JvmStatic
        fun replaceMarkers(text: String, contentRaw: String): String {
            val content = contentRaw
                .replace(decodeString("", 9857), decodeString("", 30059))
                .replace(decodeString("", 43541), decodeString("", 11903))
            return text
                .replace(
                    oldValue = decodeString("", 57727),
                    newValue = decodeString("", 9803) + content + decodeString("", 43541),
                )
        }

        // Decodes an obfuscated string from assetNameData.
        private fun decodeAssetString(lengthCode: Byte, offsetCode: Byte, valueCode: Byte): String {
            // Length is 32 - 4*lengthCode, so lengthCode must be at most 7 (7 gives 4 chars). The
            // first char is the low byte of 111 - 2*valueCode, and each later char adds
            // assetNameData[offset] - 1 to the running value, starting at index offsetCode + 4.
            var offset = offsetCode + 4
            val length = 32 - lengthCode * 4
            var value = 111 - valueCode * 2
            val result = CharArray(length)
            var index = 0
            result[index++] = (value and 0xFF).toChar()
            while (index < length) {
                value = value + assetNameData[offset++] - 1
                result[index++] = (value and 0xFF).toChar()
            }
            return String(result)
        }

        // Decodes an obfuscated method name from methodNameData.
        private fun decodeMethodName(offsetCode: Int, valueCode: Int, lengthCode: Int): String {
            // Length is 3*lengthCode + 1 and the first char is the low byte of 105 - 4*valueCode.
            // Later chars add methodNameData bytes from index 4 - 3*offsetCode, so the all-zero
            // call yields one char without reading the array.
            val length = lengthCode * 3 + 1
            var offset = 4 - offsetCode * 3
            var value = 105 - valueCode * 4
            val result = CharArray(length)
            var index = 0
            result[index++] = (value and 0xFF).toChar()
            while (index < length) {
                value += methodNameData[offset++]
                result[index++] = (value and 0xFF).toChar()
            }
            return String(result)
        }

        // Decodes an obfuscated string with the given key through the reflectively loaded decoder.
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            // One state carries the key and index through both reflective calls.
            val state = StringDecoderState()
            state.key = key
            val decoded = LongArray(chars.size)
            state.index = 0
            // The loop relies on advanceDecoder to move state.index forward; each transformed char
            // is XORed with a fixed mask derived from stringKey.
            while (state.index < chars.size) {
                val index = state.index
                decoded[index] = transformChar(chars[index], state) xor (stringKey xor 0x7924F04176545A52L)
                advanceDecoder(state)
            }
            val result = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Narrowing to Int and then to Char keeps the low 16 bits of each value.
                result[index] = decoded[index].toInt().toChar()
                advanceDecoder(state)
            }
            return String(result)
        }

        private fun transformChar(value: Char, state: StringDecoderState): Long {
            try {
                // The Method is looked up once and cached under a fixed key; later calls reuse it.
                var method = CommonConfigBuilder.methodCache[-889751658] as Method?
                if (method == null) {
                    method = (CommonConfigBuilder.loadClass(71, '\u0000', 0) as Class<*>)
                        .getMethod("", Int::class.java, Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-889751658] = method
                }
                return method.invoke(null, value.code, state, state) as Long
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the invoked method's own exception rather than the
                // reflection wrapper.
                throw e.cause ?: e
            }
        }

        private fun advanceDecoder(state: StringDecoderState) {
            try {
                var method = CommonConfigBuilder.methodCache[-693219838] as Method?
                if (method == null) {
                    method = (CommonConfigBuilder.loadClass(87, '\u0000', 955) as Class<*>)
                        .getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-693219838] = method
                }
                method.invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

}
