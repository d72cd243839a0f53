/*
 * An IOException that signals a rate-limited response and carries only a message.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import java.io.IOException

class RateLimitException(message: String) : IOException(message)
