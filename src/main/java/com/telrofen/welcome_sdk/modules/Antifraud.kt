package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The antifraud module of an onboarding flow; it takes no options. */
@Keep
class Antifraud : BaseModule(Modules.ANTIFRAUD)
