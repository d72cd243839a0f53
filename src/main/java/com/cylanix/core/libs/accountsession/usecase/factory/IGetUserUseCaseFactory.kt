/*
 * Declares a single-method factory that creates IGetUserUseCase, so a lambda can implement it.
 */
package com.cylanix.core.libs.accountsession.usecase.factory

import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase

internal fun interface IGetUserUseCaseFactory {
    fun create(): IGetUserUseCase
}
