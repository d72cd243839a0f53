/*
 * Singleton object with no fields; only its type carries meaning.
 */
package com.cylanix.sportsbook.permissions

object LocationPermissionsDenied
