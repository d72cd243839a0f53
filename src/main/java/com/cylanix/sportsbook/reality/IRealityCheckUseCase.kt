/*
 * Marker interface with no members, implemented by both reality-check use cases so either can be
 * chosen at runtime.
 */
package com.cylanix.sportsbook.reality

interface IRealityCheckUseCase
