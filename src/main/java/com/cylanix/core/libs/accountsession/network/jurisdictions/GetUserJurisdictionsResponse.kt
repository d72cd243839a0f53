/*
 * Reads the terms-and-conditions versions and acknowledgement flags of only the first entry in
 * user_jurisdictions into a Jurisdiction; later entries are ignored.
 */
package com.cylanix.core.libs.accountsession.network.jurisdictions

import com.cylanix.core.libs.accountsession.model.Acknowledgement
import com.cylanix.core.libs.accountsession.model.Jurisdiction
import com.cylanix.core.libs.accountsession.model.TermsAndConditions
import com.cylanix.core.libs.accountsession.utils.optional

import org.json.JSONObject

/**
 * Parser for the get user jurisdictions response JSON.
 */
internal object GetUserJurisdictionsResponse {

  fun parse(raw: String?): Jurisdiction? {
    if (raw.isNullOrBlank()) return null
    val json = JSONObject(raw)
    // When optional yields null here, parse ends with null instead of an exception.
    val jurisdictionObj =
      json.optional { getJSONArray("user_jurisdictions").getJSONObject(0) }
        ?: return null

    // terms_and_conditions, latest_version and acknowledgements are read with throwing getters, so
    // a missing one raises JSONException out of parse.
    val termsJson = jurisdictionObj.getJSONObject("terms_and_conditions")
    val terms =
      TermsAndConditions(
        lastAcceptedVersion = jurisdictionObj.optional { termsJson.getString("last_accepted_version") },
        latestVersion = termsJson.getString("latest_version"),
      )

    val acknowledgementsArray = jurisdictionObj.getJSONArray("acknowledgements")
    // Acknowledgements keep their array order, and an empty array gives an empty list.
    val acknowledgements = buildList {
      for (i in 0 until acknowledgementsArray.length()) {
        val item = acknowledgementsArray.getJSONObject(i)
        add(
          Acknowledgement(
            acknowledgement = item.getString("acknowledgement"),
            acknowledged = item.getBoolean("acknowledged"),
            optional = item.getBoolean("optional"),
            seen = item.getBoolean("seen"),
          ),
        )
      }
    }

    return Jurisdiction(
      termsAndConditions = terms,
      acknowledgements = acknowledgements,
    )
  }
}
