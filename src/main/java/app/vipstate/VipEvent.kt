/*
 * Two signals without arguments, each a single shared object, so they are compared by identity.
 */
package app.vipstate

/**
 * One-off events from VipViewModel to VipActivity.
 */
sealed class VipEvent {
    object HideProgressDialog : VipEvent()
    object PaySuccess : VipEvent()
}
