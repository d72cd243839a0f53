/*
 * Singleton object with no members; only its type identity matters.
 */
package com.cylanix.sportsbook.events

object CheckForIGTWindowObject
