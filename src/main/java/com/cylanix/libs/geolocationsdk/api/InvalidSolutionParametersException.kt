package com.cylanix.libs.geolocationsdk.api

/**
 * Invalid Solution Parameters Exception
 *
 * @property message Message describing the validity issue
 */
class InvalidSolutionParametersException(message: String): Exception(message)
