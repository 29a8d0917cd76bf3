package com.google.firebase.sessions

/**
 * Details about a particular session.
 */
internal data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
