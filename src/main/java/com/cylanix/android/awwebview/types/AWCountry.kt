package com.cylanix.android.awwebview.types

@Suppress("unused")
//Country-Specific Prefix Raw Values
enum class AWCountry(val raw: String) {
    US(""),
    CA("");
}
