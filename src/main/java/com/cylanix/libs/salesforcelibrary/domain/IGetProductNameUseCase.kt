/*
 * Contract for naming an AppDomain; operator lets callers write useCase(domain).
 */
package com.cylanix.libs.salesforcelibrary.domain

import com.cylanix.coremodules.config.contract.AppDomain

interface IGetProductNameUseCase {
    operator fun invoke(appDomain: AppDomain): String
}
