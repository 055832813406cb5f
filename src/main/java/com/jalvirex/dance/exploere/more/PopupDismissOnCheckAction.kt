package com.jalvirex.dance.exploere.more

// Dismisses the shown popup, then forwards the checked index
class PopupDismissOnCheckAction(
    private val host: MorePopupMenuHost,
    private val onChecked: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        host.popup?.dismiss()
        // Runs even when no popup is held, because the call above is skipped on null.
        onChecked(index)
    }
}
