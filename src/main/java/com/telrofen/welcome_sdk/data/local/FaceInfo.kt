package com.telrofen.welcome_sdk.data.local

/**
 * A stored face of a customer, with the columns that
 * FaceInfoDao_Impl binds and reads and the arguments its callers build it with.
 */
class FaceInfo(
    val faceInfoId: Long,
    val templateId: String?,
    val faceTemplate: String?,
    val customerUUID: String?
)
