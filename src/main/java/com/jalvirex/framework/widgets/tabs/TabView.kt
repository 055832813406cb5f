/*
 * Inflates one bottom-tab layout into a FrameLayout and renders a BottomTabViewData. bindData
 * stores the data, which tabViewId and BottomTabBar read, and sets the label, icon and text
 * colour. Being selected takes priority over dark mode, and dark mode takes priority over light
 * mode.
 */
package com.jalvirex.framework.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemViewBottomTabBinding

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val binding: ItemViewBottomTabBinding

    var tabData: BottomTabViewData? = null
    fun bindData(data: BottomTabViewData) {
        tabData = data
        binding.tabLabel.text = data.title
        // Example: with isSelected and isDarkMode both true, the tab still gets
        // iconResIdBySelected and textColorBySelected.
        val iconId = if (data.isSelected) data.iconResIdBySelected
        else if (data.isDarkMode) data.iconResIdByDarkMode
        else data.iconResIdByLightMode
        binding.tabIcon.setImageResource(iconId)
        val colorId = if (data.isSelected) data.textColorBySelected
        else if (data.isDarkMode) data.textColorByDarkMode
        else data.textColorByLightMode
        // colorId is a colour resource id, so getColor resolves it to a colour value before it is
        // set.
        binding.tabLabel.setTextColor(context.getColor(colorId))
    }

    val tabViewId get() = tabData?.id

    init {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_bottom_tab, this, false)
        addView(view)
        binding = ItemViewBottomTabBinding.bind(view)
    }
}
