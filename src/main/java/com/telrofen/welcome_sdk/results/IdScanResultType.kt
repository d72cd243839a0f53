package com.telrofen.welcome_sdk.results

/** Marks the results that belong to an ID scan, so the flow can pick them out. */
interface IdScanResultType
