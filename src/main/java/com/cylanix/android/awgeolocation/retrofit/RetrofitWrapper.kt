/*
 * Abstracts Retrofit service creation, forcing fresh connections, and switching the base URL.
 */
package com.cylanix.android.awgeolocation.retrofit

interface RetrofitWrapper {
    fun <T> create(clazz: Class<T>): T
    fun forceFreshConnection()
    fun resetBaseUrl(baseUrl: String)
}
