/*
 * Has no fields; each construction makes a separate, identity-compared instance.
 */
package com.cylanix.sportsbook.flows

class ShowJSGeolocationAvailableMessage
