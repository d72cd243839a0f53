/*
 * Builds the SDK entry point from injected collaborators. It validates and stores the token,
 * environment and region, and forwards visibility and login signals to the presenter and event
 * bus. Later updates go through the same shared stores. userLoggedIn only succeeds once a valid
 * environment and a non-blank region are stored.
 */
package com.cylanix.android.realitycheck.client

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.EnvironmentChanged
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase
import com.cylanix.android.realitycheck.usecase.UserLoggedIn
import com.cylanix.android.realitycheck.view.RealityCheckDialog

internal class RealityCheckSDK(dependencies: IDependencyInjector, config: RealityCheckConfig) : IRealityCheck {

    val eventBus: FutureEventBus
    val usecase: RealityCheckUseCase
    val presenter: IRealityCheckPresenter
    val regionStore: IRegionStore
    val environmentStore: IEnvironmentStore

    /**
     * Becomes true at the end of init without calling becomeFullyVisible.
     */
    private var visible: Boolean = false

    init {
        eventBus = dependencies.eventBus
        usecase = dependencies.usecase(
            config.sessionProvider,
            config.environment,
            config.callback
        )
        presenter = dependencies.presenter(config.callback)
        regionStore = dependencies.regionStore
        environmentStore = dependencies.environmentStore

        // The token is checked only after the injector has supplied every dependency, but before
        // any store is written.
        if (config.clientAuthToken.isBlank()) {
            throw UninitializedPropertyAccessError("Client Auth Token cannot be blank")
        }

        environmentStore.environment = config.environment
        regionStore.region = config.region
        dependencies.authProvider.clientToken = config.clientAuthToken

        // The presenter is created first and then notified here, only after all three settings are
        // stored.
        presenter.onCreate()
        visible = true
    }

    override fun getRealityCheckAlertDialog(
        title: String,
        message: String,
        dismissText: String
    ): DialogFragment {
        // The three strings travel to the dialog in its arguments Bundle under fixed keys, not
        // through setters.
        val dialog = RealityCheckDialog()
        val arguments = Bundle()
        arguments.putString("realityCheckTitle", title)
        arguments.putString("realityCheckMessage", message)
        arguments.putString("realityCheckDismissText", dismissText)
        dialog.arguments = arguments
        return dialog
    }

    /**
     * Each assignment notifies the presenter even when the value is unchanged; for example,
     * setting true twice calls becomeFullyVisible twice.
     */
    override var appVisible: Boolean
        get() = visible
        set(value) {
            if (value) {
                presenter.becomeFullyVisible()
            } else {
                presenter.noLongerVisible()
            }
            visible = value
        }

    @Throws(UninitializedPropertyAccessError::class)
    override fun updateEnvironment(environment: Environment) {
        if (!environment.isValid()) {
            throw UninitializedPropertyAccessError("Environment must be valid")
        }
        environmentStore.environment = environment
        // Unlike updateRegion, an environment change is also broadcast on the event bus after the
        // store is written.
        eventBus.post(EnvironmentChanged(environment))
    }

    @Throws(UninitializedPropertyAccessError::class)
    override fun updateRegion(region: String) {
        if (region.isBlank()) {
            throw UninitializedPropertyAccessError("Region cannot be blank")
        }
        regionStore.region = region
    }

    @Throws(UninitializedPropertyAccessError::class)
    override fun userLoggedIn() {
        // Reads the stores rather than the config, so values from updateEnvironment or
        // updateRegion are the ones checked here.
        val environment = environmentStore.environment
        if (environment == null || !environment.isValid()) {
            throw UninitializedPropertyAccessError("Environment must be valid")
        }
        if (regionStore.region.isBlank()) {
            throw UninitializedPropertyAccessError("Region cannot be blank")
        }

        // Posted only after both checks pass; a failed check throws before anything is sent.
        eventBus.post(UserLoggedIn)
    }
}
