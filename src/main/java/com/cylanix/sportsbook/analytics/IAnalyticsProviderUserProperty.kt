package com.cylanix.sportsbook.analytics

/**
 * Empty IAnalyticProvider subtype, implemented here by AmplitudeAnalyticsProvider.
 */
interface IAnalyticsProviderUserProperty : IAnalyticProvider
