/*
 * Implements JSHelperInterface with no members and no behaviour at all.
 */
package com.cylanix.sportsbook.debug

@Suppress("EmptyClassBlock")
class VoidHelperInterface : JSHelperInterface
