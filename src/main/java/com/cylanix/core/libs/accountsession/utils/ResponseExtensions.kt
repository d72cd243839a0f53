/*
 * Copies a Retrofit response into ResponseData, reading the body and the error body to strings,
 * which consumes both streams.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

internal fun Response<ResponseBody>.toResponseData() =
    ResponseData(
        isSuccessful = this.isSuccessful,
        code = this.code(),
        body = this.body()?.string(),
        errorBody = this.errorBody()?.string(),
        headers = this.headers().toMap()
    )
