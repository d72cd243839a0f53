/*
 * Declares no members, and DeepLinkStateLess implements it.
 */
package com.cylanix.sportsbook.deeplinks

interface IDeepLinkStateLess
