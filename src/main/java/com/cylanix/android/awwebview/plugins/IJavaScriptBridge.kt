package com.cylanix.android.awwebview.plugins

// This is a tag interface
interface IJavaScriptBridge
