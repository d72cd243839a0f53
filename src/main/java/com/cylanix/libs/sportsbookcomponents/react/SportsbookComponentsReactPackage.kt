/*
 * Registers the library's native modules and view managers with React Native. Each
 * createNativeModules call builds a new ArgumentsWrapper, EventEmitter and main-thread coroutine
 * scope. It wires them into SportsbookComponentsReactModule and returns that module alongside
 * RNColorSchemeManager and RNSBCMarketPriceManager. createViewManagers returns the button, grid
 * and runner-list managers. React Native calls both methods when it sets up its bridge.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.sportsbookcomponents.react.marketselectionbutton.MarketSelectionButtonViewManager
import com.cylanix.libs.sportsbookcomponents.react.marketselectiongrid.MarketSelectionGridManager
import com.cylanix.libs.sportsbookcomponents.react.pricingfetching.RNSBCMarketPriceManager
import com.cylanix.libs.sportsbookcomponents.react.runnerlist.RunnerListViewManager
import com.cylanix.libs.sportsbookcomponents.react.theming.RNColorSchemeManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class SportsbookComponentsReactPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    val argumentsWrapper = ArgumentsWrapper();
    val mainDispatcher = Dispatchers.Main
    // A SupervisorJob stops one failed child coroutine from cancelling its siblings or the whole
    // scope.
    val job = SupervisorJob()
    // The scope combines the Dispatchers.Main result with the SupervisorJob() result and is passed only to
    // SportsbookComponentsReactModule.
    val mainScope = CoroutineScope(mainDispatcher.plus(job))
    val emitter: IEventEmitter = EventEmitter(reactContext);

    return listOf(
      SportsbookComponentsReactModule(reactContext, argumentsWrapper, emitter, mainScope),
      RNColorSchemeManager(reactContext),
      RNSBCMarketPriceManager(reactContext)
    )
  }

  /**
   * React Native keys view managers by name, so each returned manager's getName must be unique.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return listOf(
      MarketSelectionButtonViewManager(),
      MarketSelectionGridManager(),
      RunnerListViewManager()
    )
  }
}
