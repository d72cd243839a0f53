package com.cylanix.sportsbook.velvetec

/**
 * Posted inside a VelveTecResponse when the client hands back a null geo packet.
 */
object FailedToGenerateGeoPacket
