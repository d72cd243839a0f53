/*
 * Pairs each result kind with the string identifier it carries.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

enum class ResultType(open val value:String) {
    VELVETEC_INVALIDATED("aw-geolocation/geolocation-invalidated")
}
