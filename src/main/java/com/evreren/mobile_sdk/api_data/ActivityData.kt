/*
 * Bundles a session, an identifier string, an optional referrer and source, and an activity reason
 * as read-only properties.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.session.Session

class ActivityData(val session: Session,
                   val pxUUID: String,
                   val referrer: String?,
                   val source: String?,
                   val activityReason: ActivityReason)
