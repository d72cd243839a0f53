package com.cylanix.libs.casinogamewindowlauncher.utils

import okhttp3.Cookie

/**
 * A cookie for the domain and its subdomains (domain(), not hostOnlyDomain()); path "/", no expiry.
 */
internal fun cookieFor(key: String, value: String, domain: String): Cookie =
    Cookie.Builder().domain(domain).name(key).value(value).build()
