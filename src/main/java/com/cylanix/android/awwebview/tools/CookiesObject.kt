/*
 * Parses a cookie header string into a name-to-value map, once, at construction; callers build it
 * with parse and read it with the index operator.
 */
package com.cylanix.android.awwebview.tools

/**
 * Simple name value paring of cookies.
 */
class CookiesObject private constructor(cookiesString: String) {

    private val cookiesMap = mutableMapOf<String, String>()

    init {
        parseCookieString(cookiesString)
    }

    private fun parseCookieString(cookiesString: String) {
        val strings = cookiesString.split(";")
        strings.forEach {
            val kv = it.split("=")
            // Only exact name=value pairs are kept, so "a=1; b=x=y; =2" yields only a→1.
            if (kv.size == 2) {
                val key = kv[0].trim()
                val value = kv[1].trim()
                if (key.isNotBlank()) {
                    // A repeated name overwrites the earlier value.
                    cookiesMap[key] = value
                }
            }
        }
    }

    operator fun get(key: String): String? {
        return cookiesMap[key]
    }

    companion object {
        fun parse(cookiesString: String): CookiesObject {
            return CookiesObject(cookiesString)
        }
    }
}
