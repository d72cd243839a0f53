/*
 * Exception with a fixed message saying an application Context is required.
 */
package com.cylanix.libs.geolocationsdk.config

class ApplicationContextNotProvidedException : Exception("Application Context required")
