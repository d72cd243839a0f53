package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** Gap (missing from the first commit): the geolocation module of an onboarding flow; it takes no options. */
@Keep
class Geolocation : BaseModule(Modules.GEOLOCATION)
