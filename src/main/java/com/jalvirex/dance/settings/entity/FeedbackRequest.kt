package com.jalvirex.dance.settings.entity

/**
 * Body for commitFeedback: the typed text and the contact way (empty when none was given).
 */
data class FeedbackRequest(val content: String, val contactWay: String)
