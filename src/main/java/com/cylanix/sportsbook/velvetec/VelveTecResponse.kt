/*
 * Carries any payload, which the queue unwraps and reposts once no request is held.
 */
package com.cylanix.sportsbook.velvetec

data class VelveTecResponse(val responseEvent: Any)
