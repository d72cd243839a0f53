package com.cylanix.sportsbook.analytics

/**
 * Empty interface serving as the common analytics provider supertype.
 */
interface IAnalyticProvider
