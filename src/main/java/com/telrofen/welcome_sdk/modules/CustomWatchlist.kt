package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The custom watchlist module of an onboarding flow; it takes no options. */
@Keep
class CustomWatchlist : BaseModule(Modules.INCODE_WATCHLIST)
