/*
 * Registers two EvreRen policies on the wrapper when invoked: the production app ID covers three
 * domains and the development app ID covers two.
 */
package com.cylanix.coremodules.px

internal class PolicyInstaller : (IPxWrapper) -> Unit {
    override fun invoke(wrapper: IPxWrapper) {
        wrapper.addPolicy(
            "<PX_APP_ID_PROD>",
            listOf(
                "sportsbook.example",
                "casino-one.example",
                "casino-two.example"
            )
        )
        wrapper.addPolicy(
            "<PX_APP_ID_DEV>",
            listOf(
                "dev-one.example",
                "dev-two.example"
            )
        )
    }
}
