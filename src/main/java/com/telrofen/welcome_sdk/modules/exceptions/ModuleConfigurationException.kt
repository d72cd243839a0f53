package com.telrofen.welcome_sdk.modules.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): thrown when the modules of a flow are set up in an order the SDK refuses. */
@Keep
class ModuleConfigurationException(message: String) : Exception(message)
