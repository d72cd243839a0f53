/*
 * Public marker type for the activity provider; declares no members.
 */
package com.cylanix.coremodules.webview.utils

interface ICoreWebViewActivityProvider
