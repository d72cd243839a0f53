/*
 * Contract for decoding a URL string; input and result are nullable.
 */
package com.cylanix.sportsbook.core.tools

interface IUrlDecoder {

    fun decode(url: String?) : String?
}
