/*
 * Declares Retrofit calls that read interviewer info, read the session's index in a named
 * conference queue and add the session to that queue, each keyed by the hardware-id header.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VideoConferenceService {

    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String authToken);

    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getQueueIndex(@Header("X-Incode-Hardware-Id") String authToken, @Query("queueName") String queueName);

    /**
     * The queue is picked by the queueName query; the caller's chosen option travels in the PUT
     * body.
     */
    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToQueue(@Header("X-Incode-Hardware-Id") String authToken, @Query("queueName") String queueName, @Body RequestBody selectedOption);
}
