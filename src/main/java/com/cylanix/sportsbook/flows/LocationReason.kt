/*
 * Reasons for a location check, each with a readable label; labels may differ from names, as
 * PERMISSIONS_SERVICES_CHANGE gives "Wager".
 */
package com.cylanix.sportsbook.flows

enum class LocationReason(val reason: String) {
    DEFAULT("Unknown"),
    DEFAULT_LOCATION_INVALID("Invalid Location"),
    SESSION_CHANGED("Login / Register"),
    STATE_CHANGED("State Change"),
    SAME_SESSION("Login"),
    REFRESH("Renew Location"),
    GAME_LAUNCHED("Game Launch"),
    PERMISSIONS_SERVICES_CHANGE("Wager"),
    IP_CHANGED("IP Changed");
}
