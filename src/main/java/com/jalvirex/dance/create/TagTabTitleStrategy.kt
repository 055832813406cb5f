/*
 * Supplies tab titles to a TabLayoutMediator by position. The list needs an entry for every page,
 * or the indexing throws.
 */
package com.jalvirex.dance.create

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvirex.dance.create.entity.VideoTags

// Titles each page's tab with its tag group's name
class TagTabTitleStrategy(private val videoTags: List<VideoTags>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = videoTags[position].tagName
    }
}
