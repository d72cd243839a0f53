/*
 * Models a user parsed from JSON that accepts either snake_case or capitalized key names. parse
 * returns null when parsing throws or when every field comes back blank.
 */
package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * This doc represents a user.
 */
data class User(
        @SerializedName("id") val userId: String = "",
        @SerializedName(value="username", alternate=["UserName"])
        val username: String = "",
        @SerializedName(value="last_name", alternate=["LastName"])
        private val lastName: String = "",
        @SerializedName(value="first_name", alternate=["FirstName"])
        private val firstName: String = "",
        @SerializedName(value="email", alternate=["PrimaryEmail"])
        val email: String = "") {

    /**
     * True only when all five fields are blank, for example for a JSON object with none of the
     * known keys.
     */
    internal val isEmpty: Boolean
        get() = userId.isBlank()
                && username.isBlank()
                && lastName.isBlank()
                && firstName.isBlank()
                && email.isBlank()

    companion object {

        @JvmStatic
        fun parse(userDocJson: String?): User? = try {
            // Gson returns null for null input, and takeUnless turns an all-blank user into null
            // as well.
            GsonProvider.simpleGsonInstance.fromJson(userDocJson, User::class.java)?.takeUnless { it.isEmpty }
        } catch (e: Exception) {
            null
        }
    }
}
