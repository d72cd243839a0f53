/*
 * Converts an account-module user into this library's User; JvmName fixes the Java class name.
 */
@file:JvmName("UserKt")

package com.cylanix.libs.salesforcelibrary.domain

import com.cylanix.core.libs.account.contract.User as AccountUser

fun AccountUser.toUser(): User {
    return User(
        userId = this.userId,
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        email = this.email,
    )
}
