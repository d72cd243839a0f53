package com.cylanix.core.libs.commonmodules

import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.core.libs.commonmodules.react.CommonModulesModule
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.coremodules.ioc.CoreIoC
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonModulesTest {
    @Test
    fun initializeFromJsRegistersApiIdentitiesAndModalPresenter() {
        val ioc = CoreIoC()
        val commonModules = CommonModules(CoreApiIdentities(ioc), ModalPresenter(ioc, CoroutineScope(Dispatchers.Default)))
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                listOf(CommonModulesModule(reactContext, commonModules))
            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
        }))
        manager.createReactContextInBackground()

        JavaScriptSide.of(manager.currentReactContext).call("CommonModulesModule", "initialize")

        assertNotNull(ioc.resolve(ICoreApiIdentities::class.java))
        assertNotNull(ioc.resolve(IModalPresenter::class.java))
    }
}
