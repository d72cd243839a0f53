/*
 * A stateless singleton marker whose meaning lies only in its type.
 */
package com.cylanix.sportsbook.events

object GeolocationInProgress
