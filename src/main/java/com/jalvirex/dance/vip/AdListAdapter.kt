/*
 * Displays a fixed list of AdItem entries as cards, binding each item's icon resource, title and
 * description by position; the list is read on every bind, so changes to it appear only after a
 * notify call.
 */
package com.jalvirex.dance.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.databinding.ItemVipAdBinding
import com.jalvirex.dance.vip.entity.AdItem

class AdListAdapter(private val adList: MutableList<AdItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(val binding: ItemVipAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = adList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
        val holder = holder as ViewHolder
        val current = adList[position]
        holder.binding.run {
            titleText.run { text = current.title }
            desText.run { text = current.desc }
            iconView.run { setImageResource(current.iconResId) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflate = ItemVipAdBinding.inflate(inflater, parent, false)
        return ViewHolder(inflate)
    }
}
