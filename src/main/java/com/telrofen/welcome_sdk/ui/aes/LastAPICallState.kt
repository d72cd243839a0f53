package com.telrofen.welcome_sdk.ui.aes

/** Marks the e-signature screens' states that stand for a server call under way. */
interface LastAPICallState
