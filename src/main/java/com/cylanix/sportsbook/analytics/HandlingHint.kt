package com.cylanix.sportsbook.analytics

import java.util.EnumSet

/**
 * Informs the [IAnalyticsManager] on which downstream providers this event, property or timer should
 * target.
 */
enum class HandlingHint {
    /*
     * Reserved for diagnostic data or internal tracking.
     */
    DIAGNOSTIC,

    /*
     * Used to capture marketing interactions.
     */
    MARKETING,

    /*
     * Used to capture specific events for processing by DataDog.
     */
    DATADOG,

    /*
     * Used to capture specific events for processing by Braze.
     */
    BRAZE,

    /*
     * Used to capture specific events for processing by Firebase.
     */
    FIREBASE,

    /*
     * Used to capture specific events for processing by AppsFlyer.
     */
    APPSFLYER;

    /**
     * Chainable method to provide multiple HandlingHints
     *
     * @return Multiple HandlingHints the log should be captured for.
     */
    infix fun and(other: HandlingHint): EnumSet<HandlingHint> {
        // Joins exactly two hints. Passing the same hint twice gives a one-element set. The result
        // is an EnumSet, which has no and, so a third hint must be added with add().
        return EnumSet.of(this, other)
    }
}
