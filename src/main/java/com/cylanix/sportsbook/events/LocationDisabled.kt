/*
 * Holds an optional set of service types, where null and empty are unequal.
 */
package com.cylanix.sportsbook.events

import com.velvetec.client.IVelveTecClient

data class LocationDisabled(private val serviceTypes: Set<IVelveTecClient.LocationServiceType>?)
