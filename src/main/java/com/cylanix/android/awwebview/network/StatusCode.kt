package com.cylanix.android.awwebview.network

/** The HTTP status a [com.cylanix.android.awwebview.urlscheme.UrlSchemeResult] stands for. */
public enum class StatusCode(public val code: Int) {
    OK(200),
    BadRequest(400),
    NotFound(404),
    UnprocessableEntity(422),
}
