package com.cylanix.android.realitycheck.client

/**
 * Plain Exception that RealityCheckSDK throws when a setting is blank or invalid.
 */
class UninitializedPropertyAccessError(message: String) : Exception(message)
