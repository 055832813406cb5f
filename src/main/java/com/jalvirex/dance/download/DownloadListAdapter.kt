/*
 * Paged grid adapter that shows each DownloadModel as a cover thumbnail with an overlay chosen by
 * the row's type. DiffUtil matches rows by id, and onBindViewHolder loads the cover through Glide,
 * then either hides the overlay and wires a click to the supplied callback, or shows progress or a
 * retry message.
 */
package com.jalvirex.dance.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemDownloadListBinding
import com.jalvirex.framework.extensions.setThrottledClickListener

class DownloadListAdapter(
    private val onItemClick: (DownloadModel) -> Unit
    ) : PagedListAdapter<DownloadModel, DownloadListAdapter.BaseViewHolder<*>>(
        object : DiffUtil.ItemCallback<DownloadModel>() {
            /**
             * Rows are matched by database id, so a row whose type or progress changes is treated
             * as the same item and rebound in place.
             */
            override fun areItemsTheSame(oldItem: DownloadModel, newItem: DownloadModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DownloadModel, newItem: DownloadModel) = oldItem == newItem
        }
)  {

    abstract inner class BaseViewHolder<T : androidx.viewbinding.ViewBinding>(binding: T) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    inner class DownloadListViewHolder(val binding: ItemDownloadListBinding) : BaseViewHolder<ViewBinding>(binding)

    // Only one holder type exists, so viewType is not consulted.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return DownloadListViewHolder(ItemDownloadListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DownloadListViewHolder -> {
                // getItem returns null for a position whose page is not loaded yet; the holder
                // then keeps whatever it showed before.
                getItem(position)?.run {
                    Glide.with(holder.itemView.context).load(videoCoverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(0).error(0)
                        .centerCrop().into(holder.binding.thumbView)

                    when (type) {
                        DownloadModel.DOWNLOADED_TYPE -> {
                            holder.binding.emptyLayout.visibility = View.GONE
                            // Only downloaded rows get a click listener, which passes this row to
                            // onItemClick.
                            holder.binding.thumbView.setThrottledClickListener {
                                onItemClick(this)
                            }
                        }
                        DownloadModel.DOWNLOADING_TYPE -> {
                            holder.binding.emptyLayout.visibility = View.VISIBLE
                            // For example a downloadCount of 42 shows as 42%.
                            holder.binding.downloadCountText.text = "${downloadCount}%"
                        }
                        else -> {
                            holder.binding.emptyLayout.visibility = View.VISIBLE
                            holder.binding.downloadCountText.text = holder.itemView.context.getString(R.string.downloaded_error_retry)
                        }
                    }
                }
            }
        }

        // The position is written to the tag on every bind, including when no item was available.
        holder.itemView.tag = position
    }
}
