/*
 * Aggregate parsed configuration whose only section is the biometrics settings.
 */
package com.cylanix.core.libs.accountcommon.configuration

data class Configuration(val biometrics: BiometricsConfiguration)
