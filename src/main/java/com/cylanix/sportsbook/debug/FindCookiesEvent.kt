/*
 * Declares a member-free singleton object, so every reference shares one instance.
 */
package com.cylanix.sportsbook.debug

object FindCookiesEvent
