// Stand-in for the ThreatMetrix SDK (com.tortazo.threatmetrix), which no registry serves: the status
// codes a profiling run reports. Written from the callers in com/cylanix/android/awtmx.
package com.tortazo.threatmetrix

enum class TMXStatusCode {
    TMX_OK,
    TMX_NotYet,
    TMX_InvalidOrgID,
    TMX_Internal_Error,
}
