/*
 * Builds the JavaScript bridge objects for one web view component, each at most once per
 * InstanceScope, by wiring in use cases that InstanceModule provides. The Prove bridge and the
 * biometric bridge toward JavaScript reach the web view only through the shared WeakReference. The
 * bridges from JavaScript receive use cases, logging and configuration instead. The biometric
 * bridge toward JavaScript is bound to its interface, which is the type BiometricUseCase in
 * InstanceModule asks for.
 */
package com.cylanix.android.awwebview.di

import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.IIWAUseCase
import com.cylanix.android.awwebview.ITMXUseCase
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.BiometricToJavascriptBridge
import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase
import com.cylanix.android.awwebview.login.ILoginFlowUseCase
import com.cylanix.android.awwebview.prove.IProveUseCase
import com.cylanix.android.awwebview.tools.ILogWrapper
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module(
    includes = [InstanceModule::class]
)
internal class BridgeModule {

    @Provides
    @InstanceScope
    fun provideProveJavascriptBridge(
        proveUseCase: IProveUseCase,
        webView: WeakReference<IAWWebView>
    ): ProveJavascriptBridge {
        return ProveJavascriptBridge(
            proveUseCase,
            webView
        )
    }

    @Provides
    @InstanceScope
    fun providesAWJSBridge(
        tmxUseCase: ITMXUseCase,
        ixsafenUseCase: IAWIxsafenUseCase,
        iwaUseCase: IIWAUseCase,
        loginFlowUseCase: ILoginFlowUseCase
    ): AWFromJavascriptBridge {
        // The four use cases are the scoped instances from InstanceModule, so this bridge holds
        // the same objects as other holders. For example, LoginFlowPolicy receives this same login
        // flow use case.
        return AWFromJavascriptBridge(
            tmxUseCase,
            ixsafenUseCase,
            iwaUseCase,
            loginFlowUseCase
        )
    }

    @Provides
    @InstanceScope
    fun providesBiometricFromJSBridge(
        logWrapper: ILogWrapper,
        useCase: IBiometricUseCase,
        configProvider: IConfigProvider
    ): BiometricFromJavascriptBridge {
        return BiometricFromJavascriptBridge(
            logWrapper,
            useCase,
            configProvider
        )
    }

    /**
     * The WeakReference is the single instance from providesWebView, so a collected view reads as
     * null here too.
     */
    @Provides
    @InstanceScope
    fun providesBiometricToJavascriptBridge(
        webView: WeakReference<IAWWebView>
    ): IBiometricToJavascriptBridge {
        return BiometricToJavascriptBridge(webView)
    }
}
