package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.data.LicenseNameStore
import com.cylanix.sportsbook.events.LicenseNameAvailable
import com.cylanix.sportsbook.events.StateAvailable
import java.util.Locale

/**
 * Calculates a "license name" to display to the user in the UI.
 *
 * It accounts for how the product area has changed, along with the current state
 * the user is in to determine the licence name to use.
 *
 *          prev -> curr
 *      * -> Casino: Mapped state.
 *      * -> Sb: State as is.
 *      Casino -> *: Mapped state.
 *      Sb -> *: State as is.
 *      Unknown -> *: State as is.
 *
 * The license name is only stored when the current area is not Unknown.
 *
 * This class is only concerned about LOB transitions, so uses Unknown for all other areas transitions.
 */
class LicenseNameUseCase(
    private val bus: FutureEventBus,
    private val licenseNameStore: LicenseNameStore,
    private val stateStore: IStateStore,
) {
    /**
     * Null until the first ProductAreaChangedEvent arrives, and StateAvailable events before then
     * are ignored.
     */
    private var latestProductChange: ProductAreaChangedEvent? = null

    init {
        bus.register(this)
    }

    private fun evaluateLicenseName(state: String) {
        latestProductChange?.let { (previous, current) ->

            val licenseName = when (current) {
                ProductArea.Sportsbook -> state
                ProductArea.Casino -> state.mappedLicenseName()
                else ->
                    if (previous == ProductArea.Casino) state.mappedLicenseName() else state
            }

            // Read before the store is written, so it compares against the previously stored name.
            // It is false when nothing is stored yet.
            val hasLicenseNameChanged =
                licenseNameStore.hasLicenseName() && licenseNameStore.getLicenseName() != licenseName

            // Unknown areas still post the computed name but leave the stored one untouched.
            if (current != ProductArea.Unknown) licenseNameStore.setLicenseName(licenseName)

            bus.post(LicenseNameAvailable(licenseName, hasLicenseNameChanged))
        }
    }

    private fun String.mappedLicenseName(): String {
        // The key is lowercased, so "PA" and "pa" both map. States without an entry are returned
        // unchanged.
        return casinoStateLicenseNameExceptionsMap[lowercase(Locale.getDefault())] ?: this
    }

    @Subscribe
    fun on(event: StateAvailable) {
        val state = event.state
        // Without a product change there is no previous/current pair to evaluate.
        if (latestProductChange != null) {
            evaluateLicenseName(state)
        }
    }

    @Subscribe
    fun on(event: ProductAreaChangedEvent) {
        latestProductChange = event
        // This evaluates straight away with the cached state. If none is cached, a later
        // StateAvailable does it.
        stateStore.getState()?.let {
            evaluateLicenseName(it)
        }
    }

    companion object {
        private val casinoStateLicenseNameExceptionsMap = hashMapOf("pa" to "betfairpacasino")
    }
}
