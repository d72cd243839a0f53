package com.cylanix.sportsbook.events

/**
 * Event emitted when the webview intercepted a new request of the registration completion page.
 */
object RegistrationCompleteIntercepted
