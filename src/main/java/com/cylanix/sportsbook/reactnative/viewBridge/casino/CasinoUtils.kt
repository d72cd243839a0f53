/*
 * Helpers for the quick-launch path: pick a lobby URL, map it to a cookie domain, turn payload
 * timestamps into whole-number strings and check URL syntax.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Date

/**
 * A syntactically valid debugUrl wins outright; otherwise region must match exactly ("ct" and "mr"
 * share hosts, "on" has its own, anything else uses the default pair), and only env "prod" gets
 * the production host.
 */
fun getLobbyUrl(region: String, env: String, debugUrl: String?): String {
    val isValidDebugUrl = !debugUrl.isNullOrEmpty() && isValidURL(debugUrl)
    if (isValidDebugUrl) {
        return debugUrl!!
    }
    return if (region == "ct" || region == "mr") {
        if (env.equals("prod")) "https://ct.xsell.sportsbook.betting.example" else "https://integration.ct.xsell.sportsbook.cert.betting-dev.example/"
    } else if (region == "on") {
        if (env.equals("prod")) "https://xsell.sportsbook.betting.ca.example" else "https://integration.casino.sportsbook.qa.canada.betting-dev.example/"
    } else {
        if (env.equals("prod")) "https://xsell.sportsbook.betting.example" else "https://integration.casino.sportsbook.cert.betting-dev.example/"
    }
}

/**
 * Checks run in order, so the "on" integration lobby URL, which contains both ".qa." and ".ca",
 * maps to the qa domain.
 */
fun getCookieDomain(baseUrl: String): String {
    if (baseUrl.contains(".cert.")) {
        return "https://sportsbook.cert.betting-dev.example/"
    }
    if (baseUrl.contains(".qa.")) {
        return "https://sportsbook.qa.betting-dev.example/"
    }
    if (baseUrl.contains(".ca")) {
        return "https://sportsbook.betting.ca.example/"
    }
    return "https://sportsbook.betting.example/"
}

fun getServerTimeFromPayload(payload: Map<String, Any?>): String {
    // The value must be a Double; toLong truncates, so 1234.9 gives "1234" and a missing value
    // gives "0".
    val serverTime = (payload["serverTime"] ?: 0.0) as Double
    return serverTime.toLong().toString()
}

fun getCreatedDateFromPayload(payload: Map<String, Any?>): String {
    val createdDate = (payload["createdDate"] ?: Date().time.toDouble()) as Double
    return createdDate.toLong().toString()
}

@Throws(MalformedURLException::class, URISyntaxException::class)
fun isValidURL(url : String?) : Boolean {
    var isValidURL : Boolean
    try {
        val temp =  URL(url)
        temp.toURI()
        isValidURL = true
    } catch (e : MalformedURLException) {
        isValidURL = false
    } catch (e : URISyntaxException) {
        isValidURL = false
    }
    return isValidURL
}
