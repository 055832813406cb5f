/*
 * Custom ViewGroup that splits its width evenly among its children and keeps tab state in the
 * TabViews' bound data. selectTab and setDarkMode mutate that data and rebind every listed tab,
 * and the click handlers and pager callback call them. Children are measured at equal width and
 * placed left to right, with the child at selectedIndex centred in its slot.
 */
package com.jalvirex.framework.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalvirex.dance.R

class BottomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyle, defStyleRes) {

    var onTabClick: ((TabId) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    /**
     * This list is separate from the view children: setDarkMode and selectTab touch only tabs
     * listed here, while measuring and layout use every child.
     */
    val tabViews = arrayListOf<TabView>()
    var addButton: FloatingActionButton? = null
    /**
     * -1 means no child gets the centred placement; selectTab does not change this index.
     */
    var selectedIndex: Int = -1

    fun setDarkMode(darkMode: Boolean) {
        if (darkMode) {
            this.setBackgroundColor(context.getColor(R.color.color_primary_dark))
            addButton?.setImageResource(R.drawable.round_add_24_dark_mode)
        } else {
            this.setBackgroundColor(context.getColor(R.color.color_primary))
            addButton?.setImageResource(R.drawable.round_add_24)
        }
        tabViews.forEach {
            it.tabData?.isDarkMode = darkMode
            it.tabData?.let { data ->
                it.bindData(data)
            }
        }
    }

    /**
     * Every listed tab is rebound, so the tabs whose id equals id end up selected and all others
     * are cleared.
     */
    fun selectTab(id: TabId) {
        tabViews.forEach {
            it.tabData?.isSelected = it.tabViewId == id
            it.tabData?.let { data ->
                it.bindData(data)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        // Integer division drops the remainder: 1003 px over 4 children gives 250 each and leaves
        // 3 px unused at the right.
        val itemWidth = if (count > 0) width / count else 0
        var currentLeft = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (i == selectedIndex) {
                // Example: a child measured 120 px wide in the 250 px slot starting at 250 gets
                // left 250 + 65 = 315, and currentLeft moves on to 315 + 120 + 65 = 500. It is
                // also centred vertically, while the other children sit at top 0.
                val childLeft = currentLeft + (itemWidth - child.measuredWidth) / 2
                val yMargin = (height - child.measuredHeight) / 2
                child.layout(
                    childLeft,
                    yMargin,
                    childLeft + child.measuredWidth,
                    yMargin + child.measuredHeight
                )
                currentLeft = childLeft + child.measuredWidth + (itemWidth - child.measuredWidth) / 2
            } else {
                child.layout(
                    currentLeft,
                    0,
                    currentLeft + itemWidth,
                    child.measuredHeight
                )
                currentLeft += itemWidth
            }
        }
    }

    /**
     * Each child is forced to itemWidth with unlimited height, and the bar takes the tallest
     * child's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        val itemWidth = if (count > 0) widthSize / count else 0
        var maxHeight = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            if (child.measuredHeight > maxHeight) maxHeight = child.measuredHeight
        }
        setMeasuredDimension(widthSize, maxHeight)
    }
}
