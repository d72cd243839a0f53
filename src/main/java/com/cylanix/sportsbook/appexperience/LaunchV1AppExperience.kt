/*
 * A single instance with no fields, so every use is identical.
 */
package com.cylanix.sportsbook.appexperience

object LaunchV1AppExperience
