/*
 * Describes one bottom tab: its id, title, and icon and text-colour resources for light, dark and
 * selected looks, plus the mutable flags TabView reads.
 */
package com.jalvirex.framework.widgets.tabs

import com.jalvirex.dance.R

data class BottomTabViewData(
    val id: TabId,
    val title: String,
    val iconResIdByLightMode: Int,
    val iconResIdByDarkMode: Int,
    val iconResIdBySelected: Int,
    val isVisible: Boolean = true,
    val textColorByLightMode: Int = R.color.color_6e6e6e,
    val textColorByDarkMode: Int = R.color.color_afafaf,
    val textColorBySelected: Int = R.color.color_accent,
    var isSelected: Boolean = false,
    var isDarkMode: Boolean = false,
)
