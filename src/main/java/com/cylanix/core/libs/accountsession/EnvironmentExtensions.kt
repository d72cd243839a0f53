/*
 * Resolves a Country for any Environment variant.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

/**
 * Prod, QA and Cert report their own country, while DevStack and Custom always resolve to
 * Country.US.
 */
val Environment.country: Country
    get() = when (this) {
        is Environment.Prod -> country
        is Environment.QA -> country
        is Environment.Cert -> country
        is Environment.DevStack -> Country.US
        is Environment.Custom -> Country.US
    }
