package com.cylanix.android.awgeolocation.events

/**
 * To be broadcast in the event that VelveTec has called the "nearingExpiry" or "expired" callback.
 */
internal object VelveTecNearingExpiryOrExpired
