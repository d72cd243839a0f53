/*
 * Metadata keys that callRadar attaches to each Radar request, one per metadata entry.
 */
package com.cylanix.libs.geolocationsdk.radar

internal enum class RadarMetadataKeyEnum(val key: String) {
    PRODUCT("fd_product"),
    SESSIONID("fd_session_id"),
    APPNAME("fd_app_name"),
    APPVERSION("fd_app_version"),
    SDKVERSION("fd_sdk_version"),
    FLOWIDENTIFIER("fd_flow_identifier")
}
