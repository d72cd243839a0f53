/*
 * Signals that a geolocation packet could not be processed.
 */
package com.cylanix.sportsbook.flows

object  FDFailedToProcessGeoPacket
