package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The name module of an onboarding flow; it takes no options. */
@Keep
class Name : BaseModule(Modules.NAME_CAPTURE)
