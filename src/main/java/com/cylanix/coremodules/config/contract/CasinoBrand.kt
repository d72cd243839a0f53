/*
 * Lists the brands that a Casino app domain can carry.
 */
package com.cylanix.coremodules.config.contract

enum class CasinoBrand {
    CylaNix,
    MoheganSun
}
