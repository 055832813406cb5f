/*
 * Lists one group's choices as toggleable tag views: each click flips the choice's isSelect,
 * mirrors it in the view's selected state and passes the choice to onChecked so the caller can
 * react to the change.
 */
package com.jalvirex.dance.create

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.create.entity.Choice
import com.jalvirex.dance.databinding.ItemVideoTagBinding
import com.jalvirex.framework.extensions.setOnSafeClickListener

class VideoTagsAdapter(
    private val choices: ArrayList<Choice>,
    val onChecked: (Choice) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = choices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoTagsViewHolder).binding.apply {
            val item = choices[position]
            tagCount.text = item.label
            tagCount.isSelected = item.isSelect
            tagCount.setOnSafeClickListener {
                // The flag is changed on the Choice object itself, so the list given to the
                // adapter sees the new value, and the object is written back at the same index
                // before the callback runs.
                item.isSelect = !item.isSelect
                tagCount.isSelected = item.isSelect
                choices[position] = item
                onChecked.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_tag, parent, false)
                ?: throw NullPointerException("rootView")
        // The layout's root must itself be a TextView; it serves as both the binding root and the
        // tagCount view.
        val textView = inflate as TextView
        return VideoTagsViewHolder(ItemVideoTagBinding(textView, textView))
    }

    inner class VideoTagsViewHolder(val binding: ItemVideoTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}
