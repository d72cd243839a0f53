package com.cylanix.sportsbook.di

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared per scoped component; Dagger builds it with no arguments.
 */
@Singleton
class FlavourUseCases @Inject constructor() {}
