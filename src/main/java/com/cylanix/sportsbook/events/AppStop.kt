/*
 * A stateless singleton whose identity alone carries meaning, e.g. as an event.
 */
package com.cylanix.sportsbook.events

object AppStop
