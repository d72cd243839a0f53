/*
 * RxJava mapping function that casts each item to an OkHttp ResponseBody and returns whatever
 * ResponseParser.parse gives for it.
 */
package com.telrofen.welcome_sdk.data.remote;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodyMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ResponseParser.parse((ResponseBody) obj);
    }
}
