/*
 * Data class holding one Int, mode; equal modes make equal instances.
 */
package com.cylanix.sportsbook.permissions

data class PermissionsDismissEvent(val mode: Int)
