/*
 * Shows a CoreWebView inside a modal for a given Screen and routes the page's messages to
 * caller-supplied handlers. execute builds a factory lambda for the web view, resolves the title
 * and title-bar actions, and returns a Deferred right away. A coroutine later completes that
 * Deferred with the presented modal, or cancels it if none is presented. When the presenter runs
 * the factory, contentFactory configures the web view with its source, cookies and app domain.
 * onMessageReceived then passes each incoming message to every matching capability handler, then
 * to the general listener.
 */
package com.cylanix.core.libs.accountcommon.usecase

import android.content.Context
import android.content.res.Resources

import com.cylanix.core.libs.accountcommon.CoreWebViewFactory
import com.cylanix.core.libs.accountcommon.ICoreWebViewFactory
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.utils.isMessageRecipient
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.Capability

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dependencies come from the injected ICoreIoC each time they are read, so registrations made
 * after construction are still picked up.
 */
internal class PresentModalWebViewUseCase(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val coreWebViewFactory: ICoreWebViewFactory
) {
    companion object {
        /**
         * A singleton that presents a CoreWebView in a modal.
         *
         * @see [Screen]
         */
        val instance by lazy {
            PresentModalWebViewUseCase(
                CoreIoC.instance,
                CoroutineScope(Dispatchers.Default),
                CoreWebViewFactory()
            )
        }
    }

    /**
     * Resolved again on every access; throws IllegalArgumentException whenever ICoreConfig is not
     * registered at that moment, including mid-call inside contentFactory.
     */
    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private val modalPresenter: IModalPresenter
        get() = coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    /**
     * Presents a CoreWebView for the given [Screen] after resolving any dependencies
     * including the [ICoreConfig] and [IModalPresenter].
     *
     * @param screen The [Screen] for which content will be shown.
     * @param onDismiss Optional. Function called when the modal is dismissed.
     * @param capabilities  Optional. A map of [Capability]s to the handler functions to handle them.
     * @param cookies  Optional. A map of cookies passed to the web view config.
     * @param onMessageListener Optional. General handler for every message received by the web view.
     * @param overrideAppDomain optional override to the default AppDomain found in ICoreConfig.
     * @param leadingActionItem optional leading action of the title bar.
     * @param trailingActionItem optional trailing action of the title bar; a close icon when not given.
     * @return a [Deferred] IModal?
     */
    @Suppress("LongParameterList")
    fun execute(
        screen: Screen,
        onDismiss: (() -> Unit)? = null,
        capabilities: Map<
            Capability,
            (
                    topic: String,
                    method: String,
                    payload: String?,
                    modal: IModal?,
                    context: Context
                ) -> Unit
            > = mapOf(),
        nested: Boolean = false,
        cookies: Map<String, String>? = null,
        onMessageListener:
            ((
                topic: String,
                method: String,
                payload: String?,
                modal: IModal?,
                context: Context
            ) -> Unit)? = null,
        overrideAppDomain: AppDomain? = null,
        leadingActionItem: ActionItem? = null,
        trailingActionItem: ActionItem? = null
    ): Deferred<IModal?> {
        // Returned before presentation finishes; callers await it to get the modal.
        val modalCompletable = CompletableDeferred<IModal?>()
        // Shared by the wrapped handlers, the default close action and the launched coroutine. It
        // stays null until presentModal resumes and becomes null again after dismissal.
        var modal: IModal? = null

        // The handlers of this web view read `modal` when a message arrives, not when the
        // presenter runs the factory, so they see the presented modal once it is assigned below.
        val contentFactory: (Context) -> CoreWebView = { context ->
            contentFactory(
                context = context,
                source = screen.source,
                authMode = screen.authMode,
                cookies = cookies,
                capabilities = capabilities.mapValues { (_, handler) ->
                    { topic: String, method: String, payload: String?, _: IModal?, messageContext: Context ->
                        handler(topic, method, payload, modal, messageContext)
                    }
                },
                onMessageListener = onMessageListener?.let { listener ->
                    { topic: String, method: String, payload: String?, _: IModal?, messageContext: Context ->
                        listener(topic, method, payload, modal, messageContext)
                    }
                },
                modal = modal,
                overrideAppDomain = overrideAppDomain
            )
        }

        // Runs synchronously, so a null context makes execute itself throw before anything is
        // launched.
        val title = coreConfig.context?.getString(screen.titleResId)
            ?: throw Resources.NotFoundException("String resource not found for id: ${screen.titleResId}")
        // The default close icon dismisses whatever `modal` holds when tapped. If it is tapped
        // before presentation resolves or after dismissal, it does nothing.
        val actionItem = trailingActionItem
            ?: ActionItem.CloseIcon { modal?.dismiss() }
        // A null overrideAppDomain is passed through as is; the presenter config gets no config
        // fallback here, unlike contentFactory.
        val modalPresenterConfig = ModalPresenterConfig(
            titleText = title,
            leadingActionItem = leadingActionItem,
            trailingActionItem = actionItem,
            appDomain = overrideAppDomain,
            nested = nested
        )

        // Presentation is asynchronous on the given scope (Dispatchers.Default for the shared
        // instance). Any exception from presentModal is thrown inside this coroutine, not from
        // execute.
        coroutineScope.launch {
            // Assigning here is what lets the already-created handlers and close icon reach the
            // modal.
            modal = modalPresenter.presentModal(modalPresenterConfig, contentFactory).await()
            // If the presenter yields null, the Deferred is cancelled, so awaiting it throws
            // CancellationException rather than returning null.
            modal?.apply {
                // The caller's callback runs first, and only then is `modal` cleared. Messages
                // arriving after dismissal therefore pass null as the modal.
                setOnDismiss {
                    onDismiss?.invoke()
                    modal = null
                }
                modalCompletable.complete(this)
            } ?: modalCompletable.cancel()
        }

        return modalCompletable
    }

    /**
     * Builds a configured web view. Its `modal` argument is captured once, when the presenter
     * invokes the factory. Handlers wrapped by execute ignore that value and read the live
     * variable instead.
     */
    @Suppress("LongParameterList")
    internal fun contentFactory(
        context: Context,
        source: String,
        authMode: AuthMode,
        cookies: Map<String, String>?,
        capabilities: Map<
                Capability,
                (
                    topic: String,
                    method: String,
                    payload: String?,
                    modal: IModal?,
                    context: Context
                ) -> Unit
            >,
        onMessageListener:
            ((
                topic: String,
                method: String,
                payload: String?,
                modal: IModal?,
                context: Context
            ) -> Unit)?,
        modal: IModal?,
        overrideAppDomain: AppDomain?
    ): CoreWebView {
        return coreWebViewFactory.create(context).apply {
            this.source = source
            // The override wins when given; otherwise the value comes from ICoreConfig's config.
            // For example, a null override and a null config leave appDomain null.
            val appDomain = if (overrideAppDomain != null) {
                overrideAppDomain
            } else {
                coreConfig.config?.appDomain
            }
            // Only the capability keys are handed to the web view; the handlers stay here. A null
            // cookie map becomes an empty one.
            this.config = CoreWebViewConfig(
                cookies = cookies ?: mapOf(),
                authMode = authMode,
                appDomain = appDomain,
                capabilities = capabilities.keys,
                onMessage = { topic, method, payload, _ ->
                    onMessageReceived(
                        topic,
                        method,
                        payload,
                        modal,
                        context,
                        capabilities,
                        onMessageListener
                    )
                }
            )
        }
    }

    /**
     * Dispatches one message from the web view. The same message can reach several handlers.
     */
    @Suppress("LongParameterList")
    private fun onMessageReceived(
        topic: String,
        method: String,
        payload: String?,
        modal: IModal?,
        context: Context,
        capabilities: Map<
                Capability,
                (
                    topic: String,
                    method: String,
                    payload: String?,
                    modal: IModal?,
                    context: Context
                ) -> Unit
            >,
        onMessageListener: ((
            topic: String,
            method: String,
            payload: String?,
            modal: IModal?,
            context: Context
        ) -> Unit)?
    ) {
        // Every capability whose isMessageRecipient returns true for this topic and method is
        // invoked, in the map's iteration order. For instance, two capabilities that both match
        // the topic and method each get the message.
        capabilities.forEach { (capability, onMessage) ->
            if (capability.isMessageRecipient(topic, method)) {
                onMessage(topic, method, payload, modal, context)
            }
        }

        // Called for every message, whether or not any capability matched, and after all
        // capability handlers.
        onMessageListener?.invoke(topic, method, payload, modal, context)
    }
}
