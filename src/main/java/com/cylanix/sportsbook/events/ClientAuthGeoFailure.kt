/*
 * Singleton object with no members, carrying no data beyond its type.
 */
package com.cylanix.sportsbook.events

object ClientAuthGeoFailure
