/*
 * Feeds a RecyclerView with video cards followed by one footer row that shows a spinner, a
 * load-more error or an end-of-list hint. The footer exists only while the list holds at least one
 * video, and it always sits at position videos.size. getItemCount, getItemId, getItemViewType and
 * onCreateViewHolder all rely on that position to tell the footer apart from content. The footer
 * reads the shared loadMoreStatus each time it is bound.
 */
package com.jalvirex.dance.exploere

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemExplorerListBinding
import com.jalvirex.dance.databinding.ItemLoadMoreBinding
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.extensions.setOnClick
import java.text.DecimalFormat

/**
 * 发现界面数据适配器
 */
class ExplorerListAdapter(
    val onItemClick: (Video) -> Unit,
    val onRetry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 数据加载状态
    data class LoadStatus(
        var loadMoreFailed: Boolean = false,
        var noMore: Boolean = false
    )

    /**
     * Mutable, and read only when the footer is bound, so a change to either flag shows only after
     * the footer row is rebound; the same instance is handed to the footer's click handler.
     */
    val loadMoreStatus = LoadStatus()

    /**
     * Assigning a new list issues no notify call here, so the owner must announce the change; with
     * stable IDs enabled, each videoId should be unique so rows map to the right item.
     */
    var videos: List<Video> = arrayListOf()

    // 视图 ViewHolder
    abstract inner class BaseViewHolder<T : ViewBinding>(binding: T) :
        RecyclerView.ViewHolder(binding.root)

    // 主要数据列表视图 ViewHolder
    inner class ExplorerListViewHolder(val binding: ItemExplorerListBinding) :
        BaseViewHolder<ItemExplorerListBinding>(binding) {
        /**
         * Created once per holder and reused on every bind; the pattern keeps at most one decimal
         * and drops a trailing zero.
         */
        val countFormat: DecimalFormat = DecimalFormat("#.#")
    }

    // 加载更多页面 ViewHolder
    inner class LoadMoreViewHolder(val binding: ItemLoadMoreBinding) :
        BaseViewHolder<ItemLoadMoreBinding>(binding)

    companion object {
        const val VIEW_TYPE_CONTENT = 0 // 列表视图
        const val ITEM_ID_TAIL = -1L // 标尾 ID
        const val VIEW_TYPE_FOOTER = 1 // 标尾视图
    }

    init {
        // Stable IDs need getItemId to return a distinct value for every position, which is why
        // the footer gets its own reserved ID.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        // An empty list yields zero items, so no footer appears; six videos yield seven items,
        // with the footer at position 6.
        return if (videos.isEmpty()) {
            videos.size
        } else {
            videos.size + 1 // 标尾
        }
    }

    override fun getItemId(position: Int): Long {
        return if (position == videos.size) {
            ITEM_ID_TAIL
        } else {
            videos[position].videoId.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == videos.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExplorerListViewHolder -> {
                val video = videos[position]
                holder.binding.run {
                    // Counts above 10000 are shown in units of ten thousand: 12345 becomes 1.2345,
                    // formatted as "1.2w", and 20000 becomes "2w", while exactly 10000 stays
                    // "10000".
                    favoriteCountText.text = if (video.markNum > 10000) {
                        "${holder.countFormat.format(video.markNum / 10000f)}w"
                    } else {
                        video.markNum.toString()
                    }
                    downloadCountText.text = if (video.downloadNum > 10000) {
                        "${holder.countFormat.format(video.downloadNum / 10000f)}w"
                    } else {
                        video.downloadNum.toString()
                    }
                    val context = holder.itemView.context
                    Glide.with(context)
                        .load(video.videoCoverUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(0)
                        .error(0)
                        .centerCrop()
                        .into(thumbView)
                    thumbView.setOnClick(VideoClickHandler(this@ExplorerListAdapter, video))
                }
            }

            is LoadMoreViewHolder -> {
                holder.binding.run {
                    val failed = loadMoreStatus.loadMoreFailed
                    if (failed || loadMoreStatus.noMore) {
                        // When the last load failed and noMore is also set, the error hint wins.
                        errorHintText.text = if (failed) {
                            holder.itemView.context.getString(R.string.load_more_error_hint)
                        } else {
                            holder.itemView.context.getString(R.string.no_more)
                        }
                        errorHintText.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                    } else {
                        errorHintText.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                    }
                    // Clicks do nothing unless the last load failed; a retry swaps the hint for the
                    // spinner while it runs.
                    errorHintText.setOnClick(LoadMoreClickHandler(loadMoreStatus, this@ExplorerListAdapter, holder))
                }
            }
        }
        // Stores the position at bind time on the row view; it is refreshed only when the row is
        // rebound.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the footer inflates a content card.
        return if (viewType != VIEW_TYPE_FOOTER) {
            ItemExplorerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::ExplorerListViewHolder)
        } else {
            ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::LoadMoreViewHolder)
        }
    }
}
