/*
 * Bundles three use cases into one Dagger singleton, filled by field injection after its empty
 * constructor runs.
 */
package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase
import com.cylanix.sportsbook.updates.DeprecationUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlavourUseCases @Inject constructor() {

    /**
     * Lateinit: reading any field before Dagger injects it throws.
     */
    @Inject lateinit var clientAuthFailureUseCase: ClientAuthFailureUseCase

    @Inject lateinit var deprecationUseCase: DeprecationUseCase

    @Inject lateinit var restrictNonUSAccessUseCase: RestrictNonUSAccessUseCase

}
