package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

fun EditText.hasText() = text.isNotEmpty()

fun EditText.isValidEmail() = text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
