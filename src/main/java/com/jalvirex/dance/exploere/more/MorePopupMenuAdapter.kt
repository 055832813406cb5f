/*
 * Shows each tab's name in a RecyclerView row, coloured with the accent colour when the tab is
 * selected. Tapping a row clears isSelect on every tab in the shared list, marks the tapped tab as
 * selected, recolours only that row, then passes its position to the callback. Other visible rows
 * keep their old colour until they are bound again.
 */
package com.jalvirex.dance.exploere.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemMoreMenuBinding
import com.jalvirex.dance.exploere.entity.ExplorerTab
import com.jalvirex.framework.extensions.onClick

class MorePopupMenuAdapter(
    private val tabs: List<ExplorerTab>,
    private val onChecked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MorePopupMenuViewHolder.
        val viewHolder = holder as MorePopupMenuViewHolder
        val tab = tabs[position]
        viewHolder.binding.menuText.apply {
            text = tab.tabName
            setTextColor(
                viewHolder.itemView.context.getColor(
                    if (tab.isSelect) R.color.color_accent
                    else R.color.color_6e6e6e
                )
            )
        }

        // Selecting an entry clears every other selection before notifying the listener
        viewHolder.binding.menuText.onClick {
            tabs.forEach {
                it.isSelect = false
            }
            tab.isSelect = true
            viewHolder.binding.menuText.apply {
                setTextColor(viewHolder.itemView.context.getColor(R.color.color_accent))
            }
            // The position is captured when the row is bound, not looked up at tap time.
            onChecked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_more_menu, parent, false)
            .run {
                if (this == null) throw NullPointerException("rootView")
                // The inflated root serves as both the text view and the binding root, so the
                // layout's root must be a TextView or this cast throws.
                ItemMoreMenuBinding(
                    this as TextView, this
                )
            }
        return MorePopupMenuViewHolder(binding)
    }

    inner class MorePopupMenuViewHolder(val binding: ItemMoreMenuBinding) :
        RecyclerView.ViewHolder(binding.rootText)
}
