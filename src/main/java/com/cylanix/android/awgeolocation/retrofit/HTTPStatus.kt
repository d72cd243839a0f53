package com.cylanix.android.awgeolocation.retrofit

/** Marks an Int that holds an HTTP status code. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class HTTPStatus
