/*
 * Marker event with no fields; since equals is not overridden, each instance equals only itself.
 */
package com.cylanix.sportsbook.events

class FDLogin
