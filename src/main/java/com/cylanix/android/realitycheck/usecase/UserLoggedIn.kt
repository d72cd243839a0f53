package com.cylanix.android.realitycheck.usecase

/**
 * Perform an action to indicate the user successfully logged in.
 */
internal object UserLoggedIn
