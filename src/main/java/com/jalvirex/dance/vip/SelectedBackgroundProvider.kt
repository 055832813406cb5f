/*
 * Builds the selected price-item background, a rounded shape filled with color_FF4D67_11 and
 * outlined in color_accent.
 */
package com.jalvirex.dance.vip

import android.graphics.drawable.GradientDrawable
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R

object SelectedBackgroundProvider : () -> GradientDrawable {
    /**
     * 1. 返回价格项选中状态时的背景
     */
    override fun invoke(): GradientDrawable {
        val strokeColor = DanceApplication.instance.getColor(R.color.color_accent)
        val solidColor = DanceApplication.instance.getColor(R.color.color_FF4D67_11)

        return GradientDrawable().apply {
            cornerRadius = 12f
            // The 4-pixel stroke is twice the unselected one, and the 12f radius matches it, so
            // items keep their shape when toggled.
            setStroke(4, strokeColor)
            setColor(solidColor)
        }
    }
}
