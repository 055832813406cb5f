/*
 * Click listener that ignores the view and runs the stored action.
 */
package com.jalvirex.framework.widgets

import android.view.View

class OkClickHandler(
    private val onOkClick: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View)=onOkClick()
}
