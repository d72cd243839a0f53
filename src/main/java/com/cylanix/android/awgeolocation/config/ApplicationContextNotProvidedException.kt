/*
 * Exception whose fixed message says an application Context is required.
 */
package com.cylanix.android.awgeolocation.config

class ApplicationContextNotProvidedException : Exception("Application Context required")
