/*
 * Pairs a region string with a launch URL as one value.
 */
package com.cylanix.sportsbook.appexperience

data class LaunchV2AppExperience(val region: String, val launchUrl: String)
