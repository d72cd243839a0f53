package com.cylanix.sportsbook.analytics

/**
 * Empty interface extending IAnalyticProvider with no added members.
 */
interface IAnalyticProviderUserEmail : IAnalyticProvider
