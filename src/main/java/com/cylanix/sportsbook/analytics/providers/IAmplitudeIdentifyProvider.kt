package com.cylanix.sportsbook.analytics.providers

/**
 * Empty interface implemented by AmplitudeIdentifyProvider, declaring no methods.
 */
interface IAmplitudeIdentifyProvider
