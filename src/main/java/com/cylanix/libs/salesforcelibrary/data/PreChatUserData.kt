package com.cylanix.libs.salesforcelibrary.data

/**
 * Data container for Prechat data
 *
 * @property userId User ID of team member
 * @property firstName First name of team member
 * @property lastName Last name of team member
 * @property email Team member's email
 * @property product The product added to the Prechat
 * @property osVersion Team member's OS version
 * @property device Team member's device
 * @property isAuthenticated If team member is authenticated
 */
data class PreChatUserData(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val product: String,
    val osVersion: String,
    val device: String,
    val isAuthenticated: String,
)
