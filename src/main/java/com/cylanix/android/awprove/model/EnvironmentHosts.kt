package com.cylanix.android.awprove.model

import java.net.URI

/** The identity API host of a dev stack, e.g. "stack-igtqa8.identity.example". */
internal fun buildDevstackHost(name: String): String = "stack-%s.identity.example".format(name)

/** The host (with its port, when one is given) of a custom environment's api URL. */
internal fun buildCustomHost(api: String): String {
    val uri = URI(api)
    return uri.host.orEmpty() + if (uri.port != -1) ":${uri.port}" else ""
}
