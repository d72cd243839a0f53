/*
 * Event categories that decide an analytics event's fixed fields and log level.
 */
package com.cylanix.core.libs.accountsession.usecase

enum class AnalyticsType {
    Biometrics,
    TimeOnSite
}
