package com.cylanix.sportsbook.permissions.common

// Marker interface for location permission and location service states
interface PermissionsTypes
