/*
 * Singleton object with no members; every reference is the same instance.
 */
package com.cylanix.sportsbook.events

object DismissGameVelveTecBlockDialog
