package com.google.firebase.sessions

/**
 * Information about an event in a session.
 */
internal data class SessionEvent(
    val eventType: EventType,
    val sessionData: e0_2,
    val applicationInfo: ApplicationInfo,
)
