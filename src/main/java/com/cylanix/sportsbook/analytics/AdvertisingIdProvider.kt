/*
 * Abstracts a source for the device advertising ID, which may be absent.
 */
package com.cylanix.sportsbook.analytics

interface AdvertisingIdProvider {

  val advertisingId: String?
}
