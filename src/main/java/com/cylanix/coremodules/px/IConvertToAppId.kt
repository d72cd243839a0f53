package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

/**
 * Maps an environment to the app ID used to look up EvreRen policies. The IDs must match the
 * ones PolicyInstaller registers.
 */
interface IConvertToAppId {
    fun toAppId(env: Environment): String
}
