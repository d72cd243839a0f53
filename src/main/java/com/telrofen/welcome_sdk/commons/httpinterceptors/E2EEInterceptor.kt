/*
 * Adds an end-to-end encryption layer to OkHttp calls. A request whose path holds a marker segment
 * starts a handshake: the host is rewritten, a secret key and a nonce are generated, and the
 * server's public key and session id are parsed. The key exchange is then sent at once or kept for
 * a later encrypted body. While sessionFlag is set, requests to matching hosts get a session
 * header, a body sealed with the session key under GCM, and a decrypted response. Header names,
 * field names, content types and the transformation come from companion decoders that resolve
 * helpers by reflection and cache them.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharPairCipherState
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.toDecodedBytes
import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import com.telrofen.welcome_sdk.commons.extensions.toJsonRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

/**
 * File-level state, set once when the file's class is loaded. round's initializer calls initSeed
 * and discards the results of several Android calls. It ends at (counter + 1) % 128, which is 2
 * because counter starts at 1.
 */
private var counter = 1
private var seed = 0
private var round = run {
    initSeed()
    TypedValue.complexToFraction(0, 0.0F, 0.0F)
    CdmaCellLocation.convertQuartSecToDecDegrees(0)
    ViewConfiguration.getKeyRepeatTimeout()
    TextUtils.indexOf("", '0', 0, 0)
    Color.argb(0, 0, 0, 0)
    ViewConfiguration.getEdgeSlop()
    (counter + 1) % 128
}

/**
 * Top-level properties are initialized in source order. seed's 0 initializer therefore runs before
 * round's initializer calls this, and the value assigned here survives.
 */
internal fun initSeed() {
    seed = -778713829
}


/**
 * One shared instance per injection component. The session fields below are shared by every
 * request that passes through it and persist between calls.
 */
@Singleton
class E2EEInterceptor @Inject constructor() : Interceptor {
    /**
     * Set only when the handshake defers the exchange. encryptRequestBody reads it for the
     * exchange endpoint, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var encodedExchangeKey: String
    /**
     * sessionFlag first becomes true only in the handshake branch, after sessionKey and
     * sessionToken are assigned. The encrypted branch and encryptRequestBody therefore find both
     * set.
     */
    private lateinit var sessionKey: SecretKey
    private lateinit var sessionToken: String
    /**
     * Gates the encrypted branch. A failed exchange response, or a failed call to the exchange
     * endpoint, can turn it off again.
     */
    private var sessionFlag: Boolean = false
    /**
     * Built once. decryptResponse reads only its algorithm name and creates a fresh Cipher from it
     * for each response.
     */
    private val cipher: Cipher = Cipher.getInstance(
        decryptString("", 18 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern()
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (decodeRequestFlag(originalRequest)) {
            // The handshake request keeps the original path and query, but goes to the host that
            // urlBuilder derives from Constants.
            val secureUrl = urlBuilder(originalRequest.url).build()
            val handshakeRequest = originalRequest.newBuilder().url(secureUrl).build()
            val secretKey = generateSecretKey()
            val nonce = generateNonce()
            // The key and nonce are generated before the call. The handshake response supplies the
            // server's public key and session id, which the exchange is built against.
            val resBinding = chain.proceed(handshakeRequest)

            // Any non-2xx handshake response aborts the whole call with E2EEHandshakeException.
            if (!resBinding.isSuccessful) throw E2EEHandshakeException()

            // string() consumes the body, so it cannot be read again; the deferred branch below
            // rebuilds a body from this text. A missing body yields an empty string.
            val responseString = resBinding.body
                ?.string().orEmpty()
            val response = E2EEResponse.fromJson(responseString)
            val res = ResponsePublicKeySessionId(
                response.publicKey,
                response.sessionId
            )
            // Stored before the exchange is sent, so that the encrypted branch and
            // encryptRequestBody can use the key and session id.
            sessionKey = secretKey
            sessionToken = res.sessionId
            val exchange = createEncryptedExchange(sessionKey, nonce, res.publicKey)

            // Whether this header is present on the caller's request decides if the exchange goes
            // out now or rides along with a later encrypted body.
            val exchangeHeader = originalRequest.header(
                decryptString("", 9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern()
            )
            if (!exchangeHeader.isNullOrEmpty()) {
                // The exchange is sent later together with an encrypted request body
                encodedExchangeKey = exchange.encryptedKey.toEncodedString()
                // This is true at this point, because the unsuccessful case already threw above.
                sessionFlag = resBinding.isSuccessful
                val builder = resBinding.newBuilder()
                val contentType = decryptString(
                    "",
                    17 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                ).intern()
                // Returns the handshake response with a fresh body made from the consumed text.
                // toMediaTypeOrNull gives null if the decoded type does not parse.
                return builder.body(responseString.toResponseBody(contentType.toMediaTypeOrNull())).build()
            }

            // Immediate case: the exchange is posted now, and its success alone decides whether
            // later requests are encrypted.
            val exchangeResponse = proceedEncrypted(chain, handshakeRequest, exchange, sessionToken)
            sessionFlag = exchangeResponse.isSuccessful
            return exchangeResponse

        } else if (sessionFlag && values(originalRequest)) {
            // Encrypted branch, taken only after a successful handshake and only for hosts that
            // values accepts. Every request here carries the session id header.
            val requestBuilder: Request.Builder = originalRequest.newBuilder()
                .header(
                    decryptString("", 9 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    sessionToken
                )
            val method = originalRequest.method
            // Requests whose method equals the decoded name keep their original body. All others
            // may have it replaced by the encrypted envelope.
            if (method != decodeKey(
                    intArrayOf(-1878715987, -288450121),
                    3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ).intern()
            ) {
                val body = originalRequest.body
                // A null body is replaced, and so is one with any length other than 0, including
                // -1 for an unknown length. A body of exactly 0 bytes is sent unchanged.
                if (body == null || body.contentLength() != 0L) {
                    requestBuilder.method(originalRequest.method, encryptRequestBody(originalRequest))
                }
            }
            val secureUrlBuilder = urlBuilder(originalRequest.url)
            // The extra path segment is added only when hasEncryptableBody returns true for the
            // original request.
            if (hasEncryptableBody(originalRequest)) {
                secureUrlBuilder.addPathSegment(
                    decryptString("", (ViewConfiguration.getTapTimeout() shr 16) + 2).intern()
                )
            }
            val response = chain.proceed(requestBuilder.url(secureUrlBuilder.build()).build())
            // Only calls to this endpoint update sessionFlag. A failed call there switches
            // encryption off for later requests.
            if (originalRequest.url.pathSegments.last() ==
                decodeKey(intArrayOf(), 4 - MotionEvent.axisFromString("")).intern()
            ) {
                sessionFlag = response.isSuccessful
            }
            // Every response on this branch goes through decryptResponse, which returns blank and
            // non-200 responses with their original body.
            return decryptResponse(response)
        }

        // Requests that match neither branch pass through untouched.
        return chain.proceed(originalRequest)
    }

    /**
     * True when any path segment equals the decoded marker exactly; a segment that merely contains
     * it does not count.
     */
    private fun decodeRequestFlag(request: Request): Boolean {
        return request.url
            .pathSegments
            .contains(decodeKey(intArrayOf(363475716, -240346827), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4).intern())
    }

    private fun decryptResponse(response: Response): Response {

        // peekBody copies the body without consuming it, so the original response stays readable
        // when it is returned unchanged.
        val responseBody = response.peekBody(Long.MAX_VALUE)
        val responseString = responseBody.string()

        val newResponse = response.newBuilder()

        // A blank body, or any status other than 200, yields a copy of the response with its
        // original body.
        return if (responseString.isBlank()) newResponse.build() else {
            if (response.code == 200) {
                // The body read through peekBody is replaced below; closing it frees its connection.
                response.body?.close()
                val json = JSONObject(responseString)
                // The JSON carries the IV under one field and the ciphertext under another.
                // optString returns an empty string when a field is missing.
                val aliasName = json.optString(
                    decodeKey(
                        intArrayOf(517172470, -2052613511),
                        3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                    ).intern()
                ) ?: ""
                val iv: ByteArray = aliasName.toDecodedBytes()
                // A 128-bit authentication tag, the same tag length encryptRequestBody uses.
                val spec = GCMParameterSpec(128, iv)

                // One cipher per response: the interceptor is a singleton and responses may be decrypted at once.
                val responseCipher = Cipher.getInstance(cipher.algorithm)
                responseCipher.init(Cipher.DECRYPT_MODE, sessionKey, spec)

                val textB = json.optString(
                    decodeKey(intArrayOf(), 13 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
                )
                // doFinal checks the GCM tag and throws AEADBadTagException if the ciphertext, IV
                // or key do not match.
                val decypted = responseCipher.doFinal(textB.toDecodedBytes())
                val responseValue = String(decypted, Charset.defaultCharset())
                val contentType = decryptString("", 16 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern()
                val rBody: ResponseBody = responseValue.toResponseBody(contentType.toMediaTypeOrNull())

                // The rebuilt response keeps the original code and headers, and carries only the
                // decrypted text as its body.
                val res = newResponse.body(rBody).build()
                res
            } else newResponse.build()
        }
    }

    /**
     * Works in two stages. It first builds a plaintext string from the request body. It then seals
     * that string with the session key into a JSON envelope holding the ciphertext, the IV and,
     * for one endpoint, the exchange key.
     */
    private fun encryptRequestBody(request: Request): RequestBody {
        val buffer = Buffer()
        // A null body leaves the buffer empty, so the plaintext becomes an empty string.
        request.body?.writeTo(buffer)
        // use closes the buffer once the plaintext has been read out of it.
        val bodyString = buffer.use {
            // Non-encryptable bodies are taken as UTF-8 text. Encryptable ones are first
            // Base64-encoded and wrapped inside a JSON object.
            if (!hasEncryptableBody(request)) {
                buffer.readString(StandardCharsets.UTF_8)
            } else {
                val contentType = request.body?.contentType()
                val type = contentType?.type
                // The field name depends on whether the body's type or subtype matches a decoded
                // value.
                val fieldName = if (type == decryptString("", 6 - AudioTrack.getMaxVolume().compareTo(0f)).intern() ||
                    contentType?.subtype == decryptString("", TextUtils.lastIndexOf("", '0') + 4).intern()
                ) {
                    decodeKey(intArrayOf(), 10 - KeyEvent.getModifierMetaStateMask().toByte())
                } else {
                    decodeKey(intArrayOf(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 10)
                }
                val key = fieldName.intern()
                // NO_WRAP keeps the Base64 text on one line, so it fits in a single JSON string
                // value.
                val encodedBody = Base64.encodeToString(buffer.readByteArray(), Base64.NO_WRAP)
                val flagValue = request.url.queryParameter(decodeKey(intArrayOf(), Color.alpha(0) + 9).intern())
                // A missing query parameter counts as false. toBooleanStrict accepts only "true"
                // and "false" and throws IllegalArgumentException for anything else, such as "1".
                val flag = flagValue?.toBooleanStrict() ?: false
                val json = JSONObject()
                json.put(key, encodedBody)
                if (flag) {
                    json.put(decodeKey(intArrayOf(), 9 - (ViewConfiguration.getTouchSlop() shr 8)).intern(), true)
                }
                json.toString()
            }
        }

        // A new Cipher for each body keeps concurrent requests on the singleton from sharing
        // cipher state.
        val bodyCipher = Cipher.getInstance(
            decryptString("", 17 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern()
        )
        // GCM needs a distinct IV for each encryption under one key, so a fresh 12-byte IV is
        // generated per call instead of being stored.
        val iv = generateRandomBytes(12)
        bodyCipher.init(Cipher.ENCRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))
        val bytes = bodyString.toByteArray(Charsets.UTF_8)
        val encrypted = bodyCipher.doFinal(bytes)
        // Reads the IV back from the cipher; it is the one passed in at init, and it is sent so
        // the server can decrypt.
        val usedIv = bodyCipher.iv
        val json = JSONObject()
        val encryptedName = decodeKey(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 13).intern()
        json.put(encryptedName, encrypted.toEncodedString())
        val ivName = decodeKey(
            intArrayOf(517172470, -2052613511),
            2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern()
        json.put(ivName, usedIv.toEncodedString())
        // Only requests to this endpoint carry the exchange key, which the deferred handshake must
        // already have stored.
        if (request.url.pathSegments.last() ==
            decodeKey(intArrayOf(), 4 - TextUtils.indexOf("", '0', 0, 0)).intern()
        ) {
            val exchangeName = decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern()
            json.put(exchangeName, encodedExchangeKey)
        }
        return json.toJsonRequestBody()
    }

    /**
     * Returns false for one excluded endpoint. Otherwise it returns true when the content type's
     * type is in the first list or its subtype is in the second. A null body has no content type,
     * so both membership checks fail and the result is false.
     */
    private fun hasEncryptableBody(request: Request): Boolean {
        val contentType = request.body?.contentType()
        if (request.url.pathSegments.last() == decryptString("", 2 - Color.alpha(0)).intern()) {
            return false
        }
        val types = arrayOf(
            decryptString("", 5 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern(),
            decryptString("", SystemClock.uptimeMillis().compareTo(0L) + 4).intern(),
            decodeKey(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5).intern()
        )
        if (contentType?.type !in types) {
            val subtypes = arrayOf(
                decryptString("", 4 - Process.getElapsedCpuTime().compareTo(0L)).intern()
            )
            if (contentType?.subtype !in subtypes) {
                return false
            }
        }
        return true
    }

    private fun urlBuilder(url: HttpUrl): HttpUrl.Builder {
        // ifBlank falls back to the default URL when apiUrl is empty or whitespace only.
        val baseSdkURL = Constants.apiUrl.ifBlank {
            Constants.defaultApiUrl
        }
        // The decoded prefix and suffix are stripped, and what remains is used as the host.
        // removePrefix and removeSuffix leave the string as it is when it does not start or end
        // with them. host throws IllegalArgumentException if the remainder is not a valid host
        // name.
        val sdkURL = baseSdkURL
            .removePrefix(decodeKey(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 8).intern())
            .removeSuffix(
                decodeKey(intArrayOf(1928495001, 838582043), AudioTrack.getMinVolume().compareTo(0f) + 2).intern()
            )
        return url.newBuilder().host(sdkURL)
    }

    /**
     * Accepts a host when the part before the first decoded delimiter contains a decoded token.
     * split returns at least one piece, so first does not fail; without the delimiter, the whole
     * host is checked.
     */
    private fun values(request: Request): Boolean {
        val url = request.url.host
        val substringValue = url.split(
            decryptString("", ((Process.getThreadPriority(0) + 20) shr 6) + 1).intern()
        ).first()
        val result = substringValue.contains(
            decryptString("", 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern()
        )
        return result
    }

    /**
     * Posts the key exchange as JSON to the handshake URL with its last path segment removed, so
     * /a/b/c becomes /a/b. It also adds the session id header.
     */
    private fun proceedEncrypted(
        chain: Interceptor.Chain,
        request: Request,
        exchange: EncryptedExchange,
        sessionId: String
    ): Response {
        val url = request.url.newBuilder().removePathSegment(request.url.pathSegments.size - 1).build()
        val builder = request.newBuilder()
        val headerName = decryptString(
            "",
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 9
        ).intern()
        return chain.proceed(
            builder.header(headerName, sessionId).url(url).post(exchange.toJson().toJsonRequestBody()).build()
        )
    }

    /**
     * Holds the parsed handshake result. equals and hashCode cover both fields, so two instances
     * with the same key and session id are equal.
     */
    class ResponsePublicKeySessionId(val publicKey: PublicKey, val sessionId: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponsePublicKeySessionId) return false
            if (publicKey != other.publicKey) return false
            if (sessionId != other.sessionId) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two field hashes with multiplier 31, using the same fields as equals.
            return publicKey.hashCode() * 31 + sessionId.hashCode()
        }

        override fun toString(): String {
            // The capacity is only an initial size; the builder grows if the decoded pieces, key
            // and session id are longer.
            val builder = StringBuilder(82)
            // The output reads prefix, public key, separator, session id, suffix. The three fixed
            // pieces are produced by decodeText.
            val prefix = decodeText(null, null, "", ExpandableListView.getPackedPositionGroup(0L) + 127).intern()
            val withKey = builder.append(prefix).append(publicKey)
            val separator = decodeText(null, null, "", (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern()
            val withSession = withKey.append(separator).append(sessionId)
            val suffix = decodeText(null, null, "", ViewConfiguration.getScrollFriction().compareTo(0f) + 126).intern()
            return withSession.append(suffix).toString()
        }

        companion object {
            /**
             * Inputs for decodeText and methodNameFor. The two flags pick which input form
             * decodeText reads, and byte input is checked first.
             */
            private val methodNameBytes: ByteArray? = byteArrayOf()
            private val alphabet = charArrayOf()
            private val charOffsetSeed = 1317680195
            private val useCharInput = true
            private val useByteInput = true

            // Decodes an obfuscated string by looking characters up in a shifted alphabet in reverse order
            private fun decodeText(
                encryptedChars: String?,
                encryptedCodes: IntArray?,
                encryptedBytes: String?,
                shift: Int
            ): String {
                // The charset is looked up by name, and Charset.forName throws for a name it does
                // not support.
                val bytes = encryptedBytes?.toByteArray(Charset.forName(""))
                val chars = encryptedChars?.toCharArray()
                val state = CharShiftState()
                val sourceTable = alphabet
                val table = CharArray(sourceTable.size)
                // Each alphabet entry is remapped through a reflectively found static method,
                // building the lookup table used below.
                for (i in sourceTable.indices) {
                    val entry = sourceTable[i]
                    table[i] = try {
                        var method = CommonConfigBuilder.methodCache.get(74796453)
                        if (method == null) {
                            val tableClass = CommonConfigBuilder.loadClass(
                                Color.argb(0, 0, 0, 0) + 41,
                                View.MeasureSpec.getMode(0).toChar(),
                                TypedValue.complexToFloat(0).compareTo(0f) + 3611
                            ) as Class<*>
                            method = tableClass.getMethod(methodNameFor(0, 0, 1), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache.put(74796453, method)
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The per-char offset is derived once per call from charOffsetSeed through another
                // cached reflective method.
                val offset = try {
                    var method = CommonConfigBuilder.methodCache.get(1504177578)
                    if (method == null) {
                        val offsetClass = CommonConfigBuilder.loadClass(
                            Process.getElapsedCpuTime().compareTo(0L) + 66,
                            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                            1926 - AudioTrack.getMinVolume().compareTo(0f)
                        ) as Class<*>
                        method = offsetClass.getMethod(methodNameFor(0, 0, 0), Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache.put(1504177578, method)
                    }
                    (method as Method).invoke(null, charOffsetSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                if (useByteInput) {
                    // With useByteInput true, this branch runs first and returns, so a null
                    // encryptedBytes throws here.
                    val source = bytes!!
                    state.length = source.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        val count = state.length
                        if (index >= count) {
                            return String(result)
                        }
                        // Input is read from the end, so the output is reversed: with three bytes,
                        // output index 0 comes from source[2]. Each byte plus shift indexes the
                        // table, and the offset is subtracted from the char found there. Bytes are
                        // signed, so values above 127 come out negative and lower the index.
                        result[index] = (table[source[count - 1 - index] + shift].code - offset).toChar()
                        // The state is passed as both arguments, and the loop relies on this call
                        // to advance state.index.
                        try {
                            var method = CommonConfigBuilder.methodCache.get(-1362111163)
                            if (method == null) {
                                val stateClass = CommonConfigBuilder.loadClass(
                                    34 - Color.blue(0),
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    SystemClock.elapsedRealtime().compareTo(0L) + 2645
                                ) as Class<*>
                                method = stateClass.getMethod(
                                    methodNameFor(0, 0, 2),
                                    Any::class.java,
                                    Any::class.java
                                )
                                CommonConfigBuilder.methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                if (useCharInput) {
                    val source = chars!!
                    state.length = source.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        val count = state.length
                        if (index >= count) {
                            return String(result)
                        }
                        // The same reversed lookup for char input, except that the shift is
                        // subtracted from the char code instead of added.
                        result[index] = (table[source[count - 1 - index].code - shift].code - offset).toChar()
                        try {
                            var method = CommonConfigBuilder.methodCache.get(-1362111163)
                            if (method == null) {
                                val stateClass = CommonConfigBuilder.loadClass(
                                    34 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    2647 - SystemClock.elapsedRealtime().compareTo(0L)
                                ) as Class<*>
                                method = stateClass.getMethod(
                                    methodNameFor(0, 0, 2),
                                    Any::class.java,
                                    Any::class.java
                                )
                                CommonConfigBuilder.methodCache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                val codes = encryptedCodes!!
                state.length = codes.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    val count = state.length
                    if (index >= count) {
                        break
                    }
                    // The int-code form advances the index itself rather than through reflection.
                    result[index] = (table[codes[count - 1 - index] - shift].code - offset).toChar()
                    state.index = index + 1
                }
                return String(result)
            }

            // Builds the name of a reflectively called method
            private fun methodNameFor(lengthFactor: Byte, offset: Int, seed: Short): String {
                val bytes = methodNameBytes
                // The name is lengthFactor * 4 + 1 bytes long and starts from seed + 119. With
                // lengthFactor 0 it is a single byte, and methodNameBytes is not read.
                val last = lengthFactor * 4
                var position = offset * 4 + 4
                var value = seed + 119
                val result = ByteArray(last + 1)
                var index = -1
                if (bytes == null) {
                    value = position + value
                    position++
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xff turns each signed byte into a char from 0 to 255.
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    value += bytes!![position]
                    position++
                }
            }
        }
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * firstKeyPart and thirdKeyPart enter the round mix after an XOR with a fixed constant and
         * truncation to 16 bits. secondKeyPart and fourthKeyPart are passed straight to the round
         * method.
         */
        private val firstKeyPart = '\uaa74'
        private val secondKeyPart = '\u016e'
        private val thirdKeyPart = '\u30c4'
        private val fourthKeyPart = '\ufc93'
        private val keyTable = intArrayOf()

        // Decrypts an obfuscated string two characters at a time in 16 rounds
        private fun decryptString(encrypted: String, length: Int): String {
            val chars = encrypted.toCharArray()
            val state = CharPairCipherState()
            // The output has the input's size and is cut to length at the end, so length must not
            // exceed the encrypted string's length.
            val output = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                val start = state.index
                pair[0] = chars[start]
                // Chars are read in pairs, so the encrypted string needs an even length; with an
                // odd length this read goes past the end.
                pair[1] = chars[start + 1]
                // The round value starts at a fixed number and drops by a fixed step after each of
                // the 16 rounds, so every round mixes in a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val firstMix = (first.code + sum) xor ((first.code shl 4) +
                        (firstKeyPart.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    // ushr shifts in zeros, so the result stays non-negative whatever the code's
                    // top bit is.
                    val firstShift = first.code ushr 5
                    // The reflective round method combines the second char, the mix and shift of
                    // the first char, and secondKeyPart into the new second char.
                    val newSecond = try {
                        var method = CommonConfigBuilder.methodCache.get(450110991)
                        if (method == null) {
                            val roundClass = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                                (26628 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 3086
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = roundClass.getMethod(decodeMethodName(0, 0, 0x2b), intType, intType, intType, intType)
                            CommonConfigBuilder.methodCache.put(450110991, method)
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, secondKeyPart.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val oldFirst = pair[0]
                    // The second half uses the already updated second char, so the two updates
                    // must stay in this order.
                    val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) +
                        (thirdKeyPart.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        var method = CommonConfigBuilder.methodCache.get(450110991)
                        if (method == null) {
                            val roundClass = CommonConfigBuilder.loadClass(
                                PointF.length(0f, 0f).compareTo(0f) + 37,
                                (TextUtils.lastIndexOf("", '0', 0) + 26630).toChar(),
                                Process.getGidForName("") + 3086
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = roundClass.getMethod(decodeMethodName(0, 0, 0x2b), intType, intType, intType, intType)
                            CommonConfigBuilder.methodCache.put(450110991, method)
                        }
                        (method as Method).invoke(null, oldFirst.code, secondMix, secondShift, fourthKeyPart.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                }
                val index = state.index
                output[index] = pair[0]
                output[index + 1] = pair[1]
                try {
                    // Advances state.index past the pair; the state object is passed as both
                    // arguments.
                    var method = CommonConfigBuilder.methodCache.get(2107310261)
                    if (method == null) {
                        val stateClass = CommonConfigBuilder.loadClass(
                            SystemClock.elapsedRealtime().compareTo(0L) + 36,
                            (26629 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3085
                        ) as Class<*>
                        method = stateClass.getMethod(decodeMethodName(0, 0, 0x31), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, which drops any trailing padding.
            return String(output, 0, length)
        }

        // Decrypts an obfuscated string stored as 32-bit blocks with a 16-round Feistel network
        private fun decodeKey(encrypted: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int holds two 16-bit chars, so the output has twice as many chars as there are
            // ints.
            val output = CharArray(encrypted.size * 2)
            val sourceTable = keyTable
            val mappedTable = IntArray(sourceTable.size)
            for (i in sourceTable.indices) {
                val entry = sourceTable[i]
                // Each keyTable entry is remapped through a reflective method. The loop below
                // repeats the same mapping, and its copy becomes the round keys.
                mappedTable[i] = try {
                    var method = CommonConfigBuilder.methodCache.get(-676345893)
                    if (method == null) {
                        val tableClass = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 51,
                            Color.argb(0, 0, 0, 0).toChar(),
                            746 - PointF.length(0f, 0f).compareTo(0f)
                        ) as Class<*>
                        method = tableClass.getMethod(decodeMethodName(0, 0, 3), Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache.put(-676345893, method)
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val keys = IntArray(mappedTable.size)
            val copySource = keyTable
            val mappedCopy = IntArray(copySource.size)
            for (i in copySource.indices) {
                val entry = copySource[i]
                mappedCopy[i] = try {
                    var method = CommonConfigBuilder.methodCache.get(-676345893)
                    if (method == null) {
                        val tableClass = CommonConfigBuilder.loadClass(
                            Color.red(0) + 51,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 746
                        ) as Class<*>
                        method = tableClass.getMethod(decodeMethodName(0, 0, 3), Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache.put(-676345893, method)
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keys needs at least 18 entries: 16 round keys plus keys[16] and keys[17] for the
            // final step.
            System.arraycopy(mappedCopy, 0, keys, 0, mappedTable.size)

            state.index = 0
            while (state.index < encrypted.size) {
                val position = state.index
                val word = encrypted[position]
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encrypted[position + 1] shr 16).toChar()
                block[3] = encrypted[position + 1].toChar()
                // Splitting each int into two chars and joining them again leaves left equal to
                // encrypted[position] and right equal to encrypted[position + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Paired with the call after the rounds, so each block goes through the same two
                // calls on the shared key array.
                BlockCipherState.swapKeyOrder(keys)
                for (round in 0 until 16) {
                    // Each round XORs left with its round key and passes it through roundFunction
                    // and the reflective method. Right then moves into left, and the result
                    // becomes the new right.
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = try {
                        var method = CommonConfigBuilder.methodCache.get(-1309309778)
                        if (method == null) {
                            val roundClass = CommonConfigBuilder.loadClass(
                                51 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 746
                            ) as Class<*>
                            method = roundClass.getMethod(
                                decodeMethodName(0, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After the last round, the halves are swapped back and combined with keys[16] and
                // keys[17].
                val oldLeft = state.left
                val newLeft = state.right
                state.left = newLeft
                state.right = oldLeft
                val finalRight = oldLeft xor keys[16]
                state.right = finalRight
                val finalLeft = newLeft xor keys[17]
                state.left = finalLeft
                block[0] = (finalLeft ushr 16).toChar()
                block[1] = finalLeft.toChar()
                block[2] = (finalRight ushr 16).toChar()
                block[3] = finalRight.toChar()
                BlockCipherState.swapKeyOrder(keys)
                val outIndex = state.index
                // The block built from encrypted[p] and encrypted[p + 1] fills output[2p] through
                // output[2p + 3].
                output[outIndex * 2] = block[0]
                output[outIndex * 2 + 1] = block[1]
                output[outIndex * 2 + 2] = block[2]
                output[outIndex * 2 + 3] = block[3]
                // The loop depends on this reflective call to move state.index forward to the next
                // pair of ints.
                try {
                    var method = CommonConfigBuilder.methodCache.get(-1770567972)
                    if (method == null) {
                        val stateClass = CommonConfigBuilder.loadClass(
                            50 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3217
                        ) as Class<*>
                        method = stateClass.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the output to length chars, which must not exceed twice the number of ints.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively called method
        private fun decodeMethodName(lengthFactor: Byte, offsetFactor: Byte, seed: Short): String {
            // The name is 1 - 4 * lengthFactor bytes long and starts from seed + 65. Each later
            // byte subtracts the next methodNameBytes entry from a running value. With
            // lengthFactor 0 it is one byte, and methodNameBytes is not read.
            var value = seed + 65
            var position = 4 - offsetFactor * 2
            val bytes = methodNameBytes
            val scaled = lengthFactor * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // A null table moves the start value and position before the loop.
            if (bytes == null) {
                val next = position + 1
                value = -position + value
                position = next
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val step = bytes!![position]
                position++
                value = -step + value
            }
        }
    }
}
