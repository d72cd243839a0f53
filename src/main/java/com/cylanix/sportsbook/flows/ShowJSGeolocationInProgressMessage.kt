/*
 * Carries no data; as an object, every use shares one instance.
 */
package com.cylanix.sportsbook.flows

object ShowJSGeolocationInProgressMessage
