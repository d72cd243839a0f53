// Stand-in for the evreren SDK's policy (see EvreRen.kt): the domains of each app id and the flags
// the app sets.
package com.evreren.mobile_sdk.main

class PXPolicy {
    private val domains = mutableMapOf<String, List<String>>()
    private var doctorCheck = false
    private var interceptionType = PXPolicyUrlRequestInterceptionType.NONE

    fun setDomains(domains: List<String>, appId: String) {
        this.domains[appId] = domains.toList()
    }

    fun setDoctorCheckEnabled(enabled: Boolean) {
        doctorCheck = enabled
    }

    fun setUrlRequestInterceptionType(type: PXPolicyUrlRequestInterceptionType) {
        interceptionType = type
    }

    override fun toString() = "PXPolicy(domains=$domains, doctorCheck=$doctorCheck, interceptionType=$interceptionType)"
}
