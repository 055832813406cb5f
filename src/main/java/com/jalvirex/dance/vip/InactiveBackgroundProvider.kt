/*
 * Builds the unselected price-item background, a rounded transparent shape outlined in
 * color_3e3e3e, the counterpart of SelectedBackgroundProvider.
 */
package com.jalvirex.dance.vip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R

object InactiveBackgroundProvider : () -> GradientDrawable {
    /**
     * 1. 返回价格项未选中状态时的背景
     */
    override fun invoke(): GradientDrawable {
        val color = DanceApplication.instance.getColor(R.color.color_3e3e3e)
        return GradientDrawable().apply {
            cornerRadius = 12f
            // A 2-pixel stroke, half the selected state's 4, marks the item as inactive.
            setStroke(2, color)
            setColor(Color.TRANSPARENT)
        }
    }
}
