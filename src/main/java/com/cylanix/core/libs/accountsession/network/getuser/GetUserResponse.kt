/*
 * Turns a raw JSON user payload into a User by reading the first object of the "users" array.
 * Required fields use org.json getters, which throw JSONException when a key is missing or has the
 * wrong type. Other fields are read through the optional helper and may end up null. The nested
 * MFA, expert reason, entry summary and VIP status objects are converted into contract types, and
 * then every value is passed by position to the User constructor.
 */
package com.cylanix.core.libs.accountsession.network.getuser

import com.cylanix.core.libs.account.contract.Entries
import com.cylanix.core.libs.account.contract.EntrySummary
import com.cylanix.core.libs.account.contract.ExpertReason
import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.account.contract.Onboarding
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

@Suppress("RemoveExplicitTypeArguments")
internal object GetUserResponse {
    fun parse(raw: String?): User? {
        // Null, empty or whitespace-only input returns null without parsing, but non-blank text
        // that is not valid JSON still reaches the JSONObject constructor, which throws.
        if (raw.isNullOrBlank()) {
            return null
        }
        // Only index 0 of "users" is read, so any later user objects are ignored.
        val userParser: JSONObject = JSONObject(raw)
            .optional { getJSONArray("users").getJSONObject(0) } ?: return null
        val id: String = userParser.getString("id")
        val firstName: String? = userParser.optional { getStringOrNull("first_name") }
        val lastName: String? = userParser.optional { getStringOrNull("last_name") }
        val fullAvatar: String? = userParser.optional { getStringOrNull("full_avatar") }
        val username: String = userParser.getString("username")
        val hasDeposited: Boolean = userParser.getBoolean("has_deposited")
        val email: String = userParser.getString("email")
        val mfaJson: JSONObject? = userParser.optional { getJSONObject("mfa") }
        val mfa: MFAData? = mfaJson?.let {
            MFAData(
                enabled = it.getBoolean("enabled"),
                mandatory = it.getBoolean("mandatory")
            )
        }
        val country: String = userParser.getString("country")
        // The "onboarding" object is required, and only its "active" flag is kept.
        val onboardingJson: JSONObject = userParser.getJSONObject("onboarding")
        val onboarding: Onboarding = Onboarding(onboardingJson.getBoolean("active"))
        val experience: String? = userParser.optional { getStringOrNull("experience") }
        val expertLevel: String? = userParser.optional { getStringOrNull("expert_level") }
        val expertReasonsJson: JSONArray? = userParser.optional { getJSONArray("expert_reasons") }
        // The list keeps the array order. An empty array gives an empty list, while a null result
        // from optional gives null.
        val expertReasons: ArrayList<ExpertReason>? = expertReasonsJson?.let {
            val array: ArrayList<ExpertReason> = ArrayList()
            for (i in 0 until it.length()) {
                val reasonJson: JSONObject = it.getJSONObject(i)
                array.add(
                    ExpertReason(
                        description = reasonJson.getString("description"),
                        fulfilled = reasonJson.getBoolean("fulfilled")
                    )
                )
            }
            array
        }
        val entriesJson: JSONObject? = userParser.optional { getJSONObject("entries") }
        val entries: Entries? = run {
            // With no "entries" object the whole Entries is null. Once it is present, both the
            // "upcoming" and "live" groups and their numeric keys are required.
            val entryGroups: JSONObject = entriesJson ?: return@run null
            Entries(
                upcoming = EntrySummary(
                    count = entryGroups.getJSONObject("upcoming").getInt("count"),
                    prizeTotal = BigDecimal.ZERO,
                    stakeTotal = entryGroups.getJSONObject("upcoming").getDouble("stake_total")
                        .toBigDecimal()
                ),
                live = EntrySummary(
                    count = entryGroups.getJSONObject("live").getInt("count"),
                    prizeTotal = entryGroups.getJSONObject("live").getDouble("prize_total")
                        .toBigDecimal(),
                    stakeTotal = entryGroups.getJSONObject("live").getDouble("stake_total")
                        .toBigDecimal()
                )
            )
        }
        val dateCreated: String = userParser.getString("date_created")
        val vipJson: JSONObject? = userParser.optional { getJSONObject("vip_statuses") }
        // LinkedHashMap keeps the order in which keys() returns the keys. Each value must be a
        // boolean or the string "true" or "false", otherwise getBoolean throws.
        val vipStatus: LinkedHashMap<String, Boolean>? = vipJson?.let { data ->
            val mapped: LinkedHashMap<String, Boolean> = LinkedHashMap<String, Boolean>()
            for (key in data.keys().asSequence()) {
                mapped[key] = data.getBoolean(key)
            }
            mapped
        }
        // Arguments are positional, so they must follow the order of User's constructor:
        // dateCreated comes before onboarding and country after entries, which is not the order in
        // which they were read.
        return User(
            id,
            firstName,
            lastName,
            fullAvatar,
            username,
            hasDeposited,
            email,
            mfa,
            dateCreated,
            onboarding,
            experience,
            expertLevel,
            expertReasons,
            entries,
            country,
            vipStatus
        )
    }
}
