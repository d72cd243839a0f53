package com.cylanix.sportsbook.api.docs

import com.google.gson.annotations.SerializedName

/**
 * This is the data structure representing a location error message.
 */
data class LocationErrorMessage(
        private val message: String? = null,
        private val rule: String? = null,
        val retry: Boolean? = null,
        @SerializedName("help") private val helpLink: String? = null,
        @SerializedName("opt_in") private val optInLink: String? = null
)
