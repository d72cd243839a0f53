// Stand-in for the evreren SDK's interception modes (see EvreRen.kt); NONE: the app asks for headers itself.
package com.evreren.mobile_sdk.main

enum class PXPolicyUrlRequestInterceptionType {
    NONE,
}
