/*
 * Holds one action button's state; title and isChecked are mutable so EdgeActionButtonBar can edit
 * them in place and rebind.
 */
package com.jalvirex.framework.widgets.actionbuttons

data class ActionButtonData(
    val id: ActionButtonId,
    var title: String,
    var isChecked: Boolean = false,
    val iconResId: Int,
    val iconResIdByChecked: Int = 0,
    val isVisible: Boolean = true
) {
    constructor(id: ActionButtonId, text: String, icon: Int, checkedIcon: Int = 0) : this(id, text, false, icon, checkedIcon)
}
