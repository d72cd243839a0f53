/*
 * Implements UriToIntentMapper with an empty class adding no behaviour.
 */
package com.cylanix.sportsbook.deeplinks

class UriToIntentMapperImp : UriToIntentMapper
