/*
 * Sets per-item offsets so every gap between columns adds up to spacing, split between the left
 * and right sides according to the column.
 */
package com.jalvirex.framework.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.framework.extensions.dpToPx

/**
 * Even gaps between the columns of a grid with spanCount columns, and below each row.
 */
class ItemDecorationByGrid(private val spanCount: Int, private val spacing: Int = 6.dpToPx()) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items without grid layout params count as column 0.
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        // With spanCount 3 and spacing 6, the columns get left/right offsets of 0/4, 2/2 and 4/0,
        // so each pair of facing sides sums to 6.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - spacing * (column + 1) / spanCount
        outRect.bottom = spacing
    }
}
