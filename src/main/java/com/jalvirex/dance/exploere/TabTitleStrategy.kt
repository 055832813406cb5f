/*
 * Names each tab after the ExplorerTab at the same position. The list must be at least as long as
 * the pager's item count, or the indexing throws.
 */
package com.jalvirex.dance.exploere

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvirex.dance.exploere.entity.ExplorerTab

/**
 * Gives each tab of the strip the name of its page's tab.
 */
class TabTitleStrategy(private val tabs: List<ExplorerTab>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].tabName
    }
}
