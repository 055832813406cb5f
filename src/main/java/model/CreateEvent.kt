/*
 * Create-screen events as a sealed set; only the two error events carry message text.
 */
package model

/**
 * One-off results of the create screen.
 */
sealed class CreateEvent {
    class ShowErrorEvent(val message: String) : CreateEvent()
    class ShowTagsErrorEvent(val message: String) : CreateEvent()
    object ShowSuccessEvent : CreateEvent()
}
