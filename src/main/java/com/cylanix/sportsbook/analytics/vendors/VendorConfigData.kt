/*
 * Decides whether an analytics event may go to a vendor. isEventIncluded checks the event names
 * against an exclude set and an include-only set, and hasValidParameters checks the event's
 * parameters against allowed values for each event. The two checks are independent, so a caller
 * needing both must call both.
 */
package com.cylanix.sportsbook.analytics.vendors

data class VendorConfigData(
    private val includeOnlyEvents: Set<String> = LinkedHashSet(),
    private val excludeEvents: Set<String> = LinkedHashSet(),
    private val includeEventsWithParams: Map<String, Map<String, Set<String>>> = LinkedHashMap()
) {

    fun hasValidParameters(mappedEventName: String, eventData: Map<String, Any?>?): Boolean {
        // Values are compared as toString() text, so a null parameter becomes "null". One matching
        // filter key is enough, and null event data fails whenever filters exist. Example: with
        // filters {sport: {football}}, the data {sport: "football", x: 1} passes.
        val paramFilters = includeEventsWithParams[mappedEventName] ?: return true  // No filters means allow
        return eventData?.let {
            it.map { entry -> entry.key to entry.value.toString() }.toMap().let { data ->
                paramFilters.any { (filterKey, filterValues) ->
                    data[filterKey]?.let { value -> filterValues.contains(value) } ?: false
                }
            }
        } ?: false
    }

    /**
     * Exclusion matches only the raw name and wins over inclusion, while inclusion accepts either
     * name. Example: if excludeEvents holds "bet", then "bet" is rejected even when
     * includeOnlyEvents holds its mapped name.
     */
    fun isEventIncluded(eventName: String, mappedEventName: String): Boolean =
        !(
            eventName.isEmpty() ||
                mappedEventName.isEmpty() ||
                (excludeEvents.isNotEmpty() && excludeEvents.contains(eventName))
            ) &&
            (
                includeOnlyEvents.isEmpty() ||
                    includeOnlyEvents.contains(eventName) ||
                    includeOnlyEvents.contains(mappedEventName)
                )
}
