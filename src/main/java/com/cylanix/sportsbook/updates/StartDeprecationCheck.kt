package com.cylanix.sportsbook.updates

/**
 * Kicks off the deprecation check.
 */
object StartDeprecationCheck
