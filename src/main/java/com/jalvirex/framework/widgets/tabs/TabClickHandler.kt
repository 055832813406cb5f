/*
 * On click, notifies onTabClick, marks this tab selected, then jumps the pager to index without
 * scrolling. A page change may also run TabPageChangeCallback, which repeats both steps.
 */
package com.jalvirex.framework.widgets.tabs

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TabClickHandler(
    private val tabBar: BottomTabBar,
    private val bottomTabViewData: BottomTabViewData,
    private val viewPager2: ViewPager2,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        tabBar.onTabClick?.invoke(bottomTabViewData.id)
        tabBar.selectTab(bottomTabViewData.id)
        viewPager2.setCurrentItem(index, false)
    }
}
