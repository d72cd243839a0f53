/*
 * Exposes one cookie, _pxvid, whose value is the last vid set, or empty before setVid.
 */
package com.cylanix.coremodules.px

class CookiesPlugin : ICookiesPlugin {

    override val id = "cylanix/core-px/cookies"

    private var vid: String? = null

    override val cookies: Map<String, String>
        get() = mapOf(
            "_pxvid" to (vid ?: "")
        )

    override fun setVid(vid: String) {
        this.vid = vid
    }
}
