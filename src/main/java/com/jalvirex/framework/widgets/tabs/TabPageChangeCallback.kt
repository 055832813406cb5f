/*
 * Maps each selected page position to the TabId with that ordinal, so pages must follow enum
 * order; a larger position throws.
 */
package com.jalvirex.framework.widgets.tabs

import androidx.viewpager2.widget.ViewPager2

class TabPageChangeCallback(
    private val tabBar: BottomTabBar
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        TabId.entries[position].let {
            tabBar.onTabClick?.invoke(it)
            // 设置选中后的效果
            tabBar.selectTab(it)
        }
    }
}
