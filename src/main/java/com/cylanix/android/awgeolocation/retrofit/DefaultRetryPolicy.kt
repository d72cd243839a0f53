package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awsdkutils.arch.utils.hasOreo
import com.google.gson.JsonParseException
import okhttp3.internal.http2.ConnectionShutdownException
import org.apache.http.conn.ConnectTimeoutException
import java.io.ObjectStreamException
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.InterruptedByTimeoutException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException

/**
 * Up to three retries by default.
 */
data class DefaultRetryPolicy(
  override val maxRetryCount : Int = 3
) : RetryPolicy {

  /**
   * Default Retry attempt check for timeout/server related errors
   * @param throwable Throwable
   */
  override fun canRetry(throwable : Throwable?) : Boolean {
    // Timeout, connection, TLS and parse failures are treated as transient. Because `is` checks
    // the runtime type, subclasses match too. InterruptedByTimeoutException is retried only when
    // hasOreo() holds. Everything else is not retried.
    return when (throwable) {
      is TimeoutException, is ConnectTimeoutException, is SocketTimeoutException,
      is HttpRetryException, is UnknownHostException,
      is ConnectionShutdownException,
      is ParseException, is JsonParseException,
      is UnknownServiceException,
      is ObjectStreamException, is SocketException,
      is SSLException, is ProtocolException -> true

      is InterruptedByTimeoutException -> hasOreo()
      else                             -> false
    }
  }

  /**
   * Default Retry attempt check for server related errors
   * @param httpCode Int?
   */
  override fun canRetry(httpCode: Int?): Boolean {
    // Only 5xx codes are retried. A null code or any 4xx is not.
    return httpCode?.let { it in 500..599 } ?: false
  }

  /**
   * Default retry attempt check for error message/description.
   * @param errorDesc String?
   */
  override fun canRetry(errorDesc: String?): Boolean {
    // By default, error text never makes a request retryable.
    return false
  }

  /**
   * Default Retry attempt Milliseconds Delay Interval
   * @param attemptNumber The attempt number
   */
  override fun delayForAttemptNumber(attemptNumber: Int): Long {
    // The delay grows linearly. Attempt 1 waits 1000 ms and attempt 3 waits 3000 ms.
    return attemptNumber * 1000L
  }
}
