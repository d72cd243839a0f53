/*
 * Singleton with no members, so its type alone carries meaning.
 */
package com.cylanix.sportsbook.updates

object StopDeprecationCheck
