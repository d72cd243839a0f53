/*
 * Shows modal screens and alerts by starting ModalActivity or AlertActivity and passing only a
 * fresh UUID string as the "UUID_KEY" extra. Before the activity starts, the content factory,
 * config and CompletableDeferred for a modal, or the config for an alert, are stored in maps under
 * that UUID, so the activity side has to look them up by that key. initialize registers the
 * presenter in the IoC container. An ICoreConfig with a context must be registered before anything
 * is presented.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.content.Intent
import android.view.View

import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

import java.util.UUID

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ModalPresenter(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val intentFactory: IntentFactory = IntentFactory()
) : IModalPresenter,
    IModalPresenterOwner {

    companion object {
        /**
         * Built lazily on first access, with the global CoreIoC and a Default-dispatcher scope;
         * the constructor accepts other collaborators instead.
         */
        val instance: ModalPresenter by lazy {
            ModalPresenter(
                CoreIoC.instance,
                CoroutineScope(Dispatchers.Default)
            )
        }
    }

    /**
     * presentModal writes these three maps together under one shared UUID per modal.
     */
    internal val contentMap: MutableMap<String, (Context) -> View> = mutableMapOf()
    internal val configMap: MutableMap<String, ModalPresenterConfig> = mutableMapOf()
    internal val completableDeferredMap: MutableMap<String, CompletableDeferred<IModal>> = mutableMapOf()
    internal val alertsMap: MutableMap<String, ModalPresenterAlertConfig> = mutableMapOf()

    private fun getContext(): Context {
        // Throws if no ICoreConfig is registered or if its context is null.
        return coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    override fun dismissAllModals() {
        // Copied to a list so the launched coroutines never read the live map.
        val list = completableDeferredMap.values.toList()
        // Waits for each modal to be shown before dismissing it
        list.forEach { deferred ->
            // Awaited separately, so a modal never shown does not hold up dismissing the others.
            coroutineScope.launch { deferred.await().dismiss() }
        }
    }

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // A second call throws TypeAlreadyRegistered, as the annotation declares.
        coreIoC.register(IModalPresenter::class.java, this)
    }

    override fun presentAlert(config: ModalPresenterAlertConfig) {
        val context = getContext()
        val uuid = UUID.randomUUID().toString()

        alertsMap[uuid] = config

        val intent = intentFactory.create(context, AlertActivity::class.java).apply {
            putExtra("UUID_KEY", uuid)
            // The context may not be an Activity, and Android needs this flag to start an activity
            // from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    override fun presentModal(config: ModalPresenterConfig, content: (Context) -> View): Deferred<IModal> {
        val uuid = UUID.randomUUID().toString()
        val completableDeferred = CompletableDeferred<IModal>()

        this.contentMap[uuid] = content
        this.configMap[uuid] = config
        this.completableDeferredMap[uuid] = completableDeferred

        if (config.nested) {
            // With single-top, an existing ModalActivity at the top of the stack receives the
            // intent instead of a new instance being created.
            presentNewModal(uuid, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            presentNewModal(uuid)
        }

        // Returned still pending; it yields the IModal only after other code completes it.
        return completableDeferred
    }

    private fun presentNewModal(uuid: String, flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK) {
        val context = getContext()

        val intent = intentFactory.create(context, ModalActivity::class.java).apply {
            putExtra("UUID_KEY", uuid)
            addFlags(flag)
        }

        context.startActivity(intent)
    }
}
