/*
 * Turns the raw verification status body into a VerificationStatus by reading three top-level
 * arrays, each through its own helper that maps every element to a model object in array order. A
 * null or blank body yields null. A body that lacks any of the three arrays or any required field
 * makes org.json throw JSONException, which is not caught here and so reaches the caller.
 */
package com.cylanix.core.libs.accountsession.network.getverificationstatus

import com.cylanix.core.libs.accountsession.model.RegistrationCheck
import com.cylanix.core.libs.accountsession.model.VerificationMetadataDocument
import com.cylanix.core.libs.accountsession.model.VerificationStatus
import com.cylanix.core.libs.accountsession.model.VerificationStatusDocument

import org.json.JSONObject

/**
 * Parser for get verification status response JSON.
 */
internal object GetVerificationStatusResponse {

  fun parse(raw: String?): VerificationStatus? {
    if (raw.isNullOrBlank()) return null
    val json = JSONObject(raw)
    return VerificationStatus(
      registrationChecks = parseRegistrationChecks(json),
      verificationMetadata = parseVerificationMetadata(json),
      verificationStatuses = parseVerificationStatuses(json),
    )
  }

  /**
   * An empty array gives an empty list rather than null, so a body with all three arrays empty
   * yields a VerificationStatus holding three empty lists.
   */
  private fun parseRegistrationChecks(json: JSONObject): List<RegistrationCheck> {
    val array = json.getJSONArray("registration_check")
    return buildList {
      for (i in 0 until array.length()) {
        val item = array.getJSONObject(i)
        add(RegistrationCheck(status = item.getString("status")))
      }
    }
  }

  private fun parseVerificationMetadata(json: JSONObject): List<VerificationMetadataDocument> {
    val array = json.getJSONArray("verification_metadata")
    return buildList {
      for (i in 0 until array.length()) {
        val item = array.getJSONObject(i)
        // getBoolean accepts a JSON boolean or the text true or false and throws on anything else,
        // so one bad element fails the whole parse.
        add(VerificationMetadataDocument(isDeceased = item.getBoolean("is_deceased")))
      }
    }
  }

  private fun parseVerificationStatuses(json: JSONObject): List<VerificationStatusDocument> {
    val array = json.getJSONArray("verification_statuses")
    return buildList {
      for (i in 0 until array.length()) {
        val item = array.getJSONObject(i)
        add(
          VerificationStatusDocument(
            verificationStatus = item.getString("verification_status"),
            verificationType = item.getString("verification_type"),
          ),
        )
      }
    }
  }
}
