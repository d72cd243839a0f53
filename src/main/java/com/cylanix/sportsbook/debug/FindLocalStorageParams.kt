/*
 * A singleton object in the debug package that declares no members and holds no state.
 */
package com.cylanix.sportsbook.debug

object FindLocalStorageParams
