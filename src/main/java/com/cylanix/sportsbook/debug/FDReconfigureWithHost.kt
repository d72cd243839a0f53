/*
 * Declares an empty class with no members, state or behavior.
 */
package com.cylanix.sportsbook.debug

class FDReconfigureWithHost
