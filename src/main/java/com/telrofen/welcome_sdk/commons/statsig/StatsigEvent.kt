package com.telrofen.welcome_sdk.commons.statsig

/** The ID scan steps the SDK reports to Statsig. */
enum class StatsigEvent {
    ID_SCAN_COMPLETED, ID_SCAN_ERROR, ID_SCAN_FINISHED, ID_FRONT_COMPLETED, ID_BACK_COMPLETED
}
