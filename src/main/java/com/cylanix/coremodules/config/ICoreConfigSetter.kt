/*
 * Write side of the core configuration: supplies the Config and Context.
 */
package com.cylanix.coremodules.config

import android.content.Context
import com.cylanix.coremodules.config.contract.Config

interface ICoreConfigSetter {
  fun setConfig(config: Config)
  fun setContext(context: Context)
}
