/*
 * Uploads a request body to a URL with an HTTP PUT and reports the outcome through the view
 * model's screen state, also asking the view model to start downloading documents on success.
 * upload() retries only on socket timeouts, waiting between attempts; a non-success response or
 * any other error ends it at once. Log texts come from the companion's decode, which expands a
 * string through CipherCursor and rewrites each character through methods found by reflection and
 * kept in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

internal class UploadPdfTask(
    private val url: String,
    private val body: RequestBody,
    private val viewModel: AESViewModel
) {
    /**
     * Makes at most three attempts: the first and second timeouts are followed by waits of 1000 ms
     * and 2000 ms, while the third skips the wait, leaves the loop and reports UploadingFailed.
     */
    suspend fun upload() {
        var currentRetry = 0
        var backoffExponent = 1
        val maxRetries = 3

        while (currentRetry < maxRetries) {
            try {
                val pdfUploadRequest = Request.Builder()
                    .url(url)
                    .put(body)
                    .build()

                // execute() runs the call synchronously on the coroutine's thread; use closes the
                // response on every path, including the return inside it.
                viewModel.okHttpClient.newCall(pdfUploadRequest).execute().use { response ->
                    if (response.isSuccessful) {
                        viewModel.updateScreenState(AESScreenState.UploadingSuccess)
                        viewModel.startDownloadingDocuments()
                    } else {
                        viewModel.updateScreenState(AESScreenState.UploadingFailed)
                        Timber.e(decode("", MotionEvent.axisFromString("") + 1) + response.message)
                    }
                    // Any response, successful or not, ends the task; only a
                    // SocketTimeoutException leads to another attempt.
                    return
                }
            } catch (e: Throwable) {
                if (e is SocketTimeoutException) {
                    Timber.e(e, decode("", KeyEvent.normalizeMetaState(0)) + currentRetry)
                    currentRetry++
                    // The backoff keeps doubling across attempts
                    for (step in 1 until currentRetry) {
                        // On the second timeout this runs once (1 to 2); on the third it runs
                        // twice (to 8), but no delay follows.
                        backoffExponent = backoffExponent shl 1
                    }
                    if (currentRetry < maxRetries) delay(backoffExponent * 1000L)
                } else {
                    // Errors thrown by the view model calls inside use also land here and are not
                    // retried.
                    viewModel.updateScreenState(AESScreenState.UploadingFailed)
                    Timber.e(e, decode("", Color.alpha(0)))
                    return
                }
            }
        }
        // Reached only when all three attempts timed out.
        viewModel.updateScreenState(AESScreenState.UploadingFailed)
    }

    companion object {
        private const val CIPHER_KEY = 7285783166722273519L

        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decrypts a protected string literal; the first four chars of the expanded buffer are the key block
        private fun decode(encrypted: String, seed: Int): String {
            val cursor = CipherCursor()
            val chars = CipherCursor.expand(CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), encrypted.toCharArray(), seed)
            // Output starts at index 4, and offset holds the matching position in the returned
            // string.
            cursor.index = 4
            while (cursor.index < chars.size) {
                val i = cursor.index
                cursor.offset = i - 4
                // Mixes each character with one of the four leading chars, picked by i % 4, before
                // the reflective call maps it.
                val mixed = (chars[i].code xor chars[i % 4].code).toLong()
                try {
                    // Both methods are resolved once and cached under fixed keys, so later calls
                    // skip the class lookup.
                    var charMethod = CommonConfigBuilder.methodCache[-1815179041]
                    if (charMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - TextUtils.getOffsetBefore("", 0),
                            (48234 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 445
                        ) as Class<*>
                        charMethod = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache[-1815179041] = charMethod
                    }
                    // Passes the mixed value, the output position and CIPHER_KEY, and writes the
                    // result back in place.
                    chars[i] = (charMethod as Method).invoke(null, mixed, (i - 4).toLong(), CIPHER_KEY) as Char

                    var advanceMethod = CommonConfigBuilder.methodCache[-510646515]
                    if (advanceMethod == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            86 - TextUtils.lastIndexOf("", '0', 0, 0),
                            KeyEvent.keyCodeFromString("").toChar(),
                            Drawable.resolveOpacity(0, 0) + 955
                        ) as Class<*>
                        val nameByte: Byte = 0
                        advanceMethod = cls.getMethod(
                            methodName(nameByte, nameByte, nameByte.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause exposes the underlying error.
                    throw e.cause ?: e
                }
            }
            // Drops the four leading chars.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds an ISO-8859-1 string of first * 3 + 1 bytes: the first byte is second * 3 + 116,
         * and each following byte adds source[position], with position starting at 4 - third * 3.
         * With all arguments zero, last is 0, so it returns after one byte without reading source.
         */
        private fun methodName(first: Byte, second: Byte, third: Short): String {
            val last = first * 3
            val source = NAME_BYTES
            var value = second * 3 + 116
            var position = 4 - third * 3
            val out = ByteArray(last + 1)
            var i = 0
            // A null source moves position one further and adds last to the starting value.
            if (source == null) {
                position++
                value += last
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                value += source!![position]
                position++
            }
        }
    }
}
