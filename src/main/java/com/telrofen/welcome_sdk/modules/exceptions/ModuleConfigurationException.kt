package com.telrofen.welcome_sdk.modules.exceptions

import androidx.annotation.Keep

/** Thrown when the modules of a flow are set up in an order the SDK refuses. */
@Keep
class ModuleConfigurationException(message: String) : Exception(message)
