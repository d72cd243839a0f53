/*
 * User details for the chat library, with all four fields non-null.
 */
package com.cylanix.libs.salesforcelibrary.domain

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
)
