/*
 * Percent-decodes a URL string with Uri.decode and passes null through unchanged.
 */
package com.cylanix.sportsbook.core.tools

import android.net.Uri

class UrlDecoder : IUrlDecoder {

    override fun decode(url: String?): String? {
        return url?.let {
            Uri.decode(it)
        }
    }
}
