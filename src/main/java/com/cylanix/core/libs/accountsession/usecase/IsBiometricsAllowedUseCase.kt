/*
 * Decides whether biometrics may be used by checking the configured region against a fixed
 * exclusion list.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.ioc.ICoreIoC

/**
 * Returns whether biometrics are allowed or not. This checks the region only.
 */
class IsBiometricsAllowedUseCase(private val coreIoC: ICoreIoC) {

	private val excludeBiometricsInRegions: List<String> by lazy {
		listOf(
			"NJ"
		)
	}

	private val coreApiIdentities: ICoreApiIdentities
		get() = coreIoC.resolve(ICoreApiIdentities::class.java)
			?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered" +
				" on CoreIoC")

	/**
	 * The comparison ignores case, so a region of "nj" returns false, and a null region matches
	 * nothing and returns true.
	 */
	fun isAllowed() = coreApiIdentities.regionOptional.let { region ->
		excludeBiometricsInRegions.none { it.equals(region, true) }
	}
}
