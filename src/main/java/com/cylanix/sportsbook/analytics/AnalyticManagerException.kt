/*
 * Exception thrown by the analytics manager, carrying only a message.
 */
package com.cylanix.sportsbook.analytics

class AnalyticManagerException(message: String) : Exception(message)
