package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The geolocation module of an onboarding flow; it takes no options. */
@Keep
class Geolocation : BaseModule(Modules.GEOLOCATION)
