/*
 * Declares a singleton object with no members.
 */
package com.cylanix.sportsbook.webview.policies

object RestrictNonUSAccessEvent
