package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import retrofit2.HttpException

/** What the SDK asks of an error: its stack trace as text, its HTTP status. */
fun Throwable.getStackTraceAsString(): String {
    val writer = StringWriter()
    printStackTrace(PrintWriter(writer))
    return writer.toString()
}

fun Throwable.isHttpError(code: Int): Boolean = this is HttpException && code() == code

fun Throwable.isBadRequestError(): Boolean = isHttpError(HttpURLConnection.HTTP_BAD_REQUEST)

fun Throwable.isNoConnectivityException(): Boolean = this is NoConnectivityException
