/*
 * Adds headers to each outgoing OkHttp request and turns some 403 responses into an exception.
 * intercept builds the header names and the exempt path segment at run time through decryptString.
 * decryptString maps characters of the shared encodedChars table through methods that are looked
 * up by reflection and cached in CommonConfigBuilder.methodCache, then rotates, reverses and
 * shifts them. requiresApiKeyHeader and isExemptPath decide whether the api key header is added,
 * while the second header is added to every intercepted request.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan

import java.io.IOException
import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds authentication headers
 */
@Singleton
class AuthenticationInterceptor @Inject constructor() : Interceptor {

	/**
	 * The api key header is set with header(), which replaces any value of that name, while the
	 * second header uses addHeader, which keeps existing values of that name. The method and body
	 * are copied from the original request.
	 */
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val builder = original.newBuilder()
		if (requiresApiKeyHeader(original.url)) {
			val apiKeyHeaderKey = IntArray(0)
			val apiKeyHeaderName: Array<Any?> = arrayOfNulls<Any?>(1)
			// Passing true for reverse makes the decoded characters come out in reverse order
			// before the shift is applied.
			decryptString("", apiKeyHeaderKey, true, apiKeyHeaderName)
			builder.header((apiKeyHeaderName[0] as String).intern(), Constants.apiKey)
		}
		val headerKey = IntArray(0)
		val headerName: Array<Any?> = arrayOfNulls<Any?>(1)
		decryptString("", headerKey, false, headerName)
		val resp = chain.proceed(builder.addHeader((headerName[0] as String).intern(), Constants.defaultHeaderValue).method(original.method, original.body).build())
		// Only a 403 on a path that isn't exempt, with no external token in use, raises
		// ApiKeyRotationException; other responses are returned unchanged.
		return if (resp.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed && !isExemptPath(original.url)) {
			throw ApiKeyRotationException()
		} else resp
	}

	companion object {
		/**
		 * Byte table read by decodeName; its size is also passed to decodeName as the start value.
		 */
		private var encodedNames: ByteArray? = byteArrayOf()
		/**
		 * Source character table for decryptString, which maps each character before slicing out
		 * the requested range.
		 */
		private var encodedChars: CharArray? = charArrayOf()

		/**
		 * The api key header is sent unless an external token is used, the path is exempt,
		 * or a login selfie runs without an api key.
		 */
		private fun requiresApiKeyHeader(url: HttpUrl): Boolean {
			// True only when the selfie mode is LOGIN and the api key is blank.
			val loginWithoutApiKey = isLoginSelfie() && StringUtils.isBlank(Constants.apiKey)
			return !IncodeWelcome.getInstance().isExternalTokenUsed && !loginWithoutApiKey && !isExemptPath(url)
		}

		/**
		 * @return true if the configured selfie mode is [SelfieScan.Mode.LOGIN]
		 */
		private fun isLoginSelfie(): Boolean {
			return (IncodeWelcome.getInstance().internalConfig?.selfieMode
			       == SelfieScan.Mode.LOGIN)
		}

		/**
		 * Checks if path is exempt from the api key header.
		 *
		 * @param url url to check
		 * @return true if the path contains the exempt segment, otherwise false
		 */
		private fun isExemptPath(url: HttpUrl): Boolean {
			val pathKey = IntArray(0)
			val exemptPath: Array<Any?> = arrayOfNulls<Any?>(1)
			decryptString("", pathKey, true, exemptPath)
			return url.toUrl().path.contains((exemptPath[0] as String).intern())
		}

		/**
		 * Decodes an obfuscated string and stores it in result[0].
		 */
		private fun decryptString(input: String?, key: IntArray, reverse: Boolean, result: Array<Any?>) {
			val bytes = input?.toByteArray(charset(""))
			val holder = IndexHolder()
			// The key holds four values: the offset into the character table, the output length,
			// the amount subtracted from each character, and the rotation count.
			val offset = key[0]
			val length = key[1]
			val shift = key[2]
			val rotation = key[3]
			var chars = encodedChars
			if (chars != null) {
				val size = chars.size
				val mapped = CharArray(size)
				var i = 0
				while (i < size) {
					// Each table character goes through a cached one-argument method and lands in
					// a fresh array, so the shown code never writes to encodedChars.
					mapped[i] = invokeCached(-988135443, arrayOf<Any?>(chars[i].code)) {
						val owner = CommonConfigBuilder.resolveClass(79 - View.resolveSizeAndState(0, 0, 0),
								(11005 - Color.argb(0, 0, 0, 0)).toChar(),
								1579 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
						val nameLength = encodedNames!!.size.toByte()
						owner.getMethod(decodeName(0, nameLength.toInt(), (nameLength - 4).toByte().toInt()), Int::class.javaPrimitiveType)
					} as Char
					i++
				}
				chars = mapped
			}
			var out = CharArray(length)
			System.arraycopy(chars, offset, out, 0, length)
			if (bytes != null) {
				val decoded = CharArray(length)
				holder.index = 0
				var previous = '\u0000'
				while (holder.index < length) {
					val index = holder.index
					// A byte of 1 in the input picks one two-argument method, and any other byte
					// picks the other.
					if (bytes[index].toInt() == 1) {
						decoded[index] = invokeCached(-1513621233, arrayOf<Any?>(out[index].code, previous.code)) {
							val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
							val owner = CommonConfigBuilder.resolveClass((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 74,
									(TextUtils.getCapsMode("", 0, 0) + 30965).toChar(),
									371 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
							owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						} as Char
					} else {
						decoded[index] = invokeCached(-152933715, arrayOf<Any?>(out[index].code, previous.code)) {
							val owner = CommonConfigBuilder.resolveClass(87 - AndroidCharacter.getMirror('0').code,
									((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17520).toChar(),
									Color.green(0) + 1993) as Class<*>
							owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						} as Char
					}
					previous = decoded[holder.index]
					// advances holder.index
					invokeCached(656832001, arrayOf<Any?>(holder, holder)) {
						val owner = CommonConfigBuilder.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 43,
								(TextUtils.lastIndexOf("", '0', 0, 0) + 48505).toChar(),
								(ViewConfiguration.getScrollDefaultDelay() shr 16) + 2072) as Class<*>
						owner.getMethod(decodeName(0, 3, 0), Any::class.java, Any::class.java)
					}
				}
				out = decoded
			}
			// Rotates left by rotation places. For example, "abcde" with rotation 2 gives split 3,
			// so "ab" moves to the end and "cde" to the front, giving "cdeab".
			if (rotation > 0) {
				val copy = CharArray(length)
				System.arraycopy(out, 0, copy, 0, length)
				val split = length - rotation
				System.arraycopy(copy, 0, out, split, rotation)
				System.arraycopy(copy, rotation, out, 0, split)
			}
			if (reverse) {
				val reversed = CharArray(length)
				holder.index = 0
				while (holder.index < length) {
					reversed[holder.index] = out[length - holder.index - 1]
					holder.index++
				}
				out = reversed
			}
			// Subtracts key[2] from each character code, so 'd' with a shift of 3 becomes 'a'.
			if (shift > 0) {
				holder.index = 0
				while (holder.index < length) {
					out[holder.index] = (out[holder.index].code - key[2]).toChar()
					holder.index++
				}
			}
			result[0] = String(out)
		}

		/**
		 * Looks up a method in the shared cache, resolving and caching it on a miss, and invokes it statically.
		 */
		private fun invokeCached(cacheKey: Int, args: Array<Any?>, lookup: () -> Method): Any? {
			// Methods are invoked with a null receiver, so they must be static. A lookup runs only
			// on a cache miss, and its result is shared through CommonConfigBuilder.methodCache.
			try {
				val cache = CommonConfigBuilder.methodCache
				var method = cache[cacheKey]
				if (method == null) {
					method = lookup()
					cache[cacheKey] = method
				}
				return (method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				// Rethrowing the cause lets the invoked method's own exception escape instead of
				// the reflection wrapper.
				throw e.cause ?: e
			}
		}

		/**
		 * Decodes a method name from [encodedNames].
		 */
		private fun decodeName(count: Int, start: Int, offset: Int): String {
			// Builds count * 4 + 1 bytes. The first byte is start + 107, and each later byte
			// subtracts the next table entry from the previous value, reading from index 4 -
			// offset * 3 onward. With count 0 the loop returns one character without reading the
			// table.
			val table = encodedNames
			var position = 3 - offset * 3
			val last = count * 4
			var value = start + 107
			val out = ByteArray(last + 1)
			if (table == null) {
				value = -value + last
			}
			var index = 0
			while (true) {
				out[index] = value.toByte()
				if (index == last) {
					// Each byte is masked to 0..255 before it becomes a character.
					return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
				}
				position++
				value = -table!![position] + value
				index++
			}
		}
	}
}
