package com.cylanix.android.awgeolocation.retrofit

/** Marks a String that holds an error code of the geolocation API's error body. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class RetrofitErrorCode
