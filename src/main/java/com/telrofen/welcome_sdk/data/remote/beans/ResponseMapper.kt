package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/**
 * Reads a server response body into its bean; the companion
 * of each response bean that the e-signing flows read is one.
 */
interface ResponseMapper {
    fun map(body: ResponseBody): Any
}
