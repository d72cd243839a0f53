/*
 * Gives each Environment a readable label, with a fallback label for any case not matched below.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

internal val Environment.name: String
    get() {
        return when {
            this is Environment.Prod ->
                "Prod"
            // Dev is matched with == instead of an is type check, unlike the other branches.
            this == Environment.Dev ->
                "Dev"
            this is Environment.QA ->
                "QA"
            this is Environment.Cert ->
                "Cert"
            this is Environment.DevStack ->
                "Devstack: $name"
            else ->
                "Some unmapped Environment"
        }
    }
