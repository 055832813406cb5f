/*
 * Forwards each click to whatever onAddClick the tab bar holds at click time.
 */
package com.jalvirex.framework.widgets.tabs

import android.view.View

class AddClickHandler(
    private val tabBar: BottomTabBar
) : (View) -> Unit {
    override fun invoke(v: View) {
        tabBar.onAddClick?.invoke()
    }
}
