/*
 * Builds the data the SDK attaches to outgoing traffic: headers for the collector, cookies
 * carrying the stored VID, session cookies and encoded device data. It also holds the rules for
 * which URLs are intercepted and when a request is retried. Header building and cookie building
 * both read the VID from SdkStorage under the session's appId and read session.cookieData, so
 * their output reflects what those hold at call time. Every cookie passes through createCookie,
 * and header building ends by combining two maps in mergeMaps.
 */
package com.evreren.mobile_sdk.business_logic

import android.os.Build
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.api_data.ConnectionState
import com.evreren.mobile_sdk.block.BlockResult
import com.evreren.mobile_sdk.block.CookieTypes
import com.evreren.mobile_sdk.configurations.ConfigKeys
import com.evreren.mobile_sdk.configurations.ConfigStrings
import com.evreren.mobile_sdk.configurations.ConfigValues
import com.evreren.mobile_sdk.detections.DetectionInfo
import com.evreren.mobile_sdk.detections.device.DeviceInfo2
import com.evreren.mobile_sdk.local_data.SdkStorage
import com.evreren.mobile_sdk.local_data.StorageKey
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import com.evreren.mobile_sdk.session.PXSessionsManager
import com.evreren.mobile_sdk.session.Session2
import io.ktor.util.f_2
import org.json.JSONObject
import java.net.HttpCookie
import java.net.URL
import java.util.Base64
import kotlin.experimental.xor

@Suppress("TooManyFunctions")
internal class RequestDataProvider : RequestDataSource {

    /**
     * Device headers are added only when detectionInfo supplies the value, while the SDK version
     * and session id are always set.
     */
    override fun buildCollectorHeaders(
        session: Session2,
        firstPartyHeader: String?,
        detectionInfo: DetectionInfo?,
        collectorCommunicationStateType: ConnectionState,
        pxUUID: String
    ): HashMap<String, String> {
        val pxCollectorHeaders = HashMap<String, String>()
        pxCollectorHeaders[ConfigKeys[7]] = ConfigValues[7]
        detectionInfo?.deviceInfo?.osVersion
            ?.let { osVersion -> pxCollectorHeaders[ConfigKeys[8]] = osVersion }
        pxCollectorHeaders[ConfigKeys[6]] = EvreRen.sdkVersion()
        // A stored but empty VID counts as absent, so no VID header is sent.
        val vid = SdkStorage.storage.read(StorageKey.VID, session.appId)?.takeIf { it.isNotEmpty() }
        vid?.let { pxCollectorHeaders[ConfigKeys[9]] = it }
        pxCollectorHeaders[ConfigKeys[10]] = PXSessionsManager.sessionId
        detectionInfo?.deviceInfo?.androidId
            ?.let { id -> pxCollectorHeaders[ConfigKeys[11]] = id }
        detectionInfo?.deviceInfo?.deviceModel
            ?.let { model -> pxCollectorHeaders[ConfigKeys[12]] = model }
        // Only ordinals 2 and 3 add the encoded UUID header, each with a different key, and any
        // other connection state leaves it out.
        when (collectorCommunicationStateType.ordinal) {
            2 ->
                pxCollectorHeaders[ConfigKeys[13]] = xorEncode(
                    pxUUID,
                    ConfigValues[4]
                )
            3 ->
                pxCollectorHeaders[ConfigKeys[13]] = xorEncode(
                    pxUUID,
                    ConfigValues[5]
                )
        }

        // Picks one value for ConfigKeys[4] in order of priority: the header value of the first
        // cookie entry, then a non-empty firstPartyHeader, then the default ConfigValues[3].
        val pxHeaders = session.cookieData?.firstEntry()?.let { cookieEntry ->
            hashMapOf(ConfigKeys[4] to cookieEntry.headerValue())
        } ?: firstPartyHeader?.takeIf { it.isNotEmpty() }?.let {
            hashMapOf(ConfigKeys[4] to it)
        } ?: hashMapOf(
            ConfigKeys[4] to ConfigValues[3]
        )

        // Equal values on a shared key collapse through the set, and different values are joined
        // with ", ". For example, {a=1} with {a=2, b=3} gives {a="1, 2", b="3"}. The cast holds
        // because associateWith returns a LinkedHashMap, which is a HashMap.
        return mergeMaps(pxCollectorHeaders, pxHeaders)
    }

    // Keys of both maps; values found in both are joined
    fun mergeMaps(
        map1: HashMap<String, String>,
        map2: HashMap<String, String>
    ) = (map1.keys + map2.keys).associateWith { setOf(map1[it], map2[it]).filterNotNull().joinToString() } as HashMap<String, String>

    // XORs the UUID bytes with the repeated key bytes, then encodes the result
    fun xorEncode(uuid: String, key: String): String {
        val msg = uuid.toByteArray(Charsets.UTF_8)
        val encKey = key.toByteArray(Charsets.UTF_8)
        val res = ByteArray(msg.size)
        // The key wraps by index modulo its length. With a 3-byte key, message byte 4 is XORed
        // with key byte 1. An empty key makes the modulo throw ArithmeticException unless the UUID
        // is also empty.
        for (i in res.indices) res[i] = msg[i] xor encKey[i % encKey.size]
        return f_2.g(res)
    }

    fun createCookie(url: String, name: String, value: String): HttpCookie {
        // Removes ConfigStrings[1] from the host wherever it directly precedes ConfigStrings[2]. A
        // malformed url throws here.
        val domain = URL(url).host.replace(ConfigStrings[1] + ConfigStrings[2], ConfigStrings[2])
        return HttpCookie(name, value).apply {
            // Version 0 makes this a Netscape-style cookie rather than an RFC 2965 one.
            version = 0
            path = "/"
            this.domain = domain
        }
    }

    override fun createMobileDataCookies(
        url: String,
        session: Session2,
        deviceInfo: DeviceInfo2
    ): ArrayList<HttpCookie> {
        // Any failure, such as a malformed url, yields an empty list instead of propagating.
        return try {
            arrayListOf<HttpCookie>().also {
                it.add(createCookie(url, "_px_mobile_data", encodeDeviceInfo(session, deviceInfo)))
            }
        } catch (exception: Exception) {
            ArrayList()
        }
    }

    /**
     * Goes through every CookieTypes constant and pairs names with values by index. Unlike
     * createMobileDataCookies, it lets a malformed url throw.
     */
    override fun buildCookies(
        url: String,
        session: Session2,
        deviceInfo: DeviceInfo2
    ): ArrayList<HttpCookie> {
        val cookies = arrayListOf<HttpCookie>()
        for (type in CookieTypes.values()) {
            val nativeCookies = session.cookieData?.cookies
            // An enum with more than four constants would reach the else branch and throw.
            val names = when (type.ordinal) {
                0 -> arrayListOf("_pxvid")
                1 -> nativeCookies?.mapTo(ArrayList<String>()) { it.name }
                    ?: arrayListOf<String>()
                2 -> arrayListOf("_pxwvm")
                3 -> arrayListOf("_pxhd")
                else -> throw NoWhenBranchMatchedException()
            }
            // cookie value must be a string and not null
            val values = when (type.ordinal) {
                // With no stored VID, names has one entry and values has none, so _pxvid is
                // skipped by the size check below.
                0 ->
                    SdkStorage.storage.read(StorageKey.VID, session.appId).takeUnless {
                        it.isNullOrEmpty()
                    }?.let { arrayListOf(it) }
                        ?: arrayListOf<String>()
                1 -> session.cookieData?.cookies?.mapTo(ArrayList<String>()) { it.value }
                    ?: arrayListOf<String>()
                2 -> arrayListOf("1")
                // _pxhd is always sent with an empty value.
                3 -> arrayListOf("")
                else -> throw NoWhenBranchMatchedException()
            }

            // Pairs are added only when both lists have the same length. Types 2 and 3 always
            // match, and type 1 matches because both lists come from the same cookies.
            if (names.size == values.size) {
                for (i in names.indices) {
                    val cookie = names[i]
                    val value = values[i]
                    createCookie(url, cookie, value).also { cookies.add(it) }
                }
            }
        }

        return cookies
    }

    /**
     * Returns null when the text is not valid JSON, when BlockResult construction throws, or when
     * the parsed token is null.
     */
    override fun parseBlockResponse(response: String): BlockResult? {
        try {
            val blockResponse = BlockResult(JSONObject(response))
            if (blockResponse.token != null)
                return blockResponse
        } catch (exception: Exception) {
        }
        return null
    }

    override fun encodeDeviceInfo(session: Session2, deviceInfo: DeviceInfo2): String = try {
        val json = JSONObject().apply {
            // putOpt skips a null androidId, so the payload is then "{}".
            putOpt("mobile_device_fp", deviceInfo.androidId)
        }
        // java.util.Base64 exists only from API 26. Older devices use android.util.Base64 with
        // NO_WRAP so that the output likewise has no line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(json.toString().toByteArray(Charsets.UTF_8))
        } else {
            String(
                android.util.Base64.encode(json.toString().toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP),
                Charsets.UTF_8
            )
        }
    } catch (ex: Exception) {
        ""
    }

    /**
     * NONE is the only type that disables interception.
     */
    override fun isInterceptionEnabled(session: Session2): Boolean =
        when (session.config.urlRequestInterceptionType) {
            PXPolicyUrlRequestInterceptionType.INTERCEPT -> true
            PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST -> true
            PXPolicyUrlRequestInterceptionType.INTERCEPT_WITH_DELAYED_RESPONSE -> true
            PXPolicyUrlRequestInterceptionType.NONE -> false
        }

    /**
     * The checks run in order: any host containing "collector.example" is never intercepted, then
     * native requests are skipped under the NONE policy, then the host is matched against the
     * client domains.
     */
    override fun shouldInterceptUrl(url: URL, session: Session2, source: RequestSource): Boolean {
        if (url.host.contains("collector.example")) return false
        // Only NATIVE requests are skipped here, so other sources still reach the domain check
        // under the NONE policy.
        if (source == RequestSource.NATIVE && session.config.urlRequestInterceptionType == PXPolicyUrlRequestInterceptionType.NONE) return false
        session.config.domains(session.appId).let { clientDomains ->
            if (clientDomains.isEmpty()) return true
            // A host matches when it ends with the domain, for example "api.shop.com" against
            // "shop.com". An empty domain list matches every host.
            clientDomains.forEach { domain ->
                if (url.host.commonSuffixWith(domain) == domain) return true
            }
        }
        return false
    }

    /**
     * A retry needs all three conditions: the retry policy, a challenge-solved error in the
     * response, and doctor check turned off.
     */
    override fun shouldRetryRequest(session: Session2, originalRequestResponse: String) =
        session.config.urlRequestInterceptionType ==  PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST && EvreRen.isChallengeSolvedError(originalRequestResponse) && !session.config.doctorCheckEnabled
}
