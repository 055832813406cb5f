/*
 * Wraps a Kotlin lambda as a View.OnClickListener, passing the clicked view through.
 */
package com.jalvirex.framework.extensions

import android.view.View

class ClickListenerAdapter(private val onClickFunction: (View) -> Unit)  : View.OnClickListener {
    override fun onClick(view: View) {
        onClickFunction(view)
    }
}
