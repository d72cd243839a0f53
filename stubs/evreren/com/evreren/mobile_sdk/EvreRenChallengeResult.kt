// Stand-in for the evreren SDK's challenge outcome (see EvreRen.kt).
package com.evreren.mobile_sdk

enum class EvreRenChallengeResult {
    SOLVED,
    CANCELLED,
}
