/*
 * Reads the created date of the previous session from the response body into a PriorSession.
 */
package com.cylanix.core.libs.accountsession.network.priorsession

import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional

import org.json.JSONObject

/**
 * Parser for the get prior session response JSON.
 */
object GetPriorSessionResponse {

  fun parse(raw: String?): PriorSession? {
    if (raw.isNullOrBlank()) return null
    // Malformed JSON or any other exception becomes null, and a missing or blank created_date also
    // gives null.
    return runCatching {
      val json = JSONObject(raw)
      val created = json.optional { getStringOrNull("created_date") }
      if (created.isNullOrBlank()) return@runCatching null
      PriorSession(created)
    }.getOrNull()
  }
}
