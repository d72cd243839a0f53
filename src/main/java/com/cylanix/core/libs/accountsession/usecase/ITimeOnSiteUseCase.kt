/*
 * Contract for emitting a time-on-site event that takes and returns nothing.
 */
package com.cylanix.core.libs.accountsession.usecase

interface ITimeOnSiteUseCase {
	fun timeOnSiteEvent()
}
