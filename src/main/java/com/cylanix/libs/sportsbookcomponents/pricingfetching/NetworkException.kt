/*
 * IOException with a message, reported for HTTP failures other than 429 and 503.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import java.io.IOException

class NetworkException(message: String) : IOException(message)
