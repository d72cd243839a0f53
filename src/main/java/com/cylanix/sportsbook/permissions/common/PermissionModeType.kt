/*
 * Four permission modes, each carrying a fixed Int code from 0 to 3 in declaration order.
 */
package com.cylanix.sportsbook.permissions.common

enum class PermissionModeType(val mode: Int)
{
    MODE_LOCATION_PERMISSION_FIRST_REQUEST(0),

    MODE_LOCATION_PERMISSION_SKIPPED(1),

    MODE_LOCATION_PERMISSION_FROM_SETTINGS(2),

    MODE_LOCATION_SERVICES(3)
}
