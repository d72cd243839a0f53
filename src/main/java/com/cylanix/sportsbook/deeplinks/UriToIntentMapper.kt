/*
 * Declares an interface with no members for mapping implementations.
 */
package com.cylanix.sportsbook.deeplinks

interface UriToIntentMapper
