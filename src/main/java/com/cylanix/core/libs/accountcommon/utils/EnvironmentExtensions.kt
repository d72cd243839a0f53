package com.cylanix.core.libs.accountcommon.utils

import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

/**
 * Returns the country for a given environment
 */
val Environment.country: Country
    get() = when (this) {
        is Environment.Prod -> country
        is Environment.QA -> country
        is Environment.Cert -> country
        is Environment.DevStack -> Country.US
        is Environment.Custom -> Country.US
    }
