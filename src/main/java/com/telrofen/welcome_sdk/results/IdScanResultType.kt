package com.telrofen.welcome_sdk.results

/** Gap (missing from the first commit): marks the results that belong to an ID scan, so the flow can pick them out. */
interface IdScanResultType
