/*
 * Retrofit interface: one GET to "health", relative to the base URL, carrying the api key and api
 * version as headers.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface QueueService {
    @GET("health")
    Observable<ResponseBody> validateClientId(@Header("x-api-key") String apiKey, @Header("api-version") String apiVersion);
}
