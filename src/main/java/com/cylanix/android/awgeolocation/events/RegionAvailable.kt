/*
 * Internal event carrying a region; hasChanged is false unless set.
 */
package com.cylanix.android.awgeolocation.events

internal data class RegionAvailable(val region: String, val hasChanged: Boolean = false)
