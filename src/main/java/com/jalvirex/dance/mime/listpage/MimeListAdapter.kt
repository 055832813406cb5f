/*
 * Fills a RecyclerView with videos for one MimeListTab, followed by a single load-more footer row
 * whenever the list is non-empty. Position videos.size always means the footer: item count, ids,
 * view types and holder creation all key off it, with type 1 for the footer and 0 for videos.
 * Binding branches on the tab: Creation rows reflect each video's task status, while Favorite rows
 * only show the cover. Taps are delegated to handler objects built with the adapter and the bound
 * video or footer state. Footer text comes from loadMoreStatus, a mutable flag pair that is read
 * at bind time.
 */
package com.jalvirex.dance.mime.listpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemLoadMoreBinding
import com.jalvirex.dance.databinding.ItemMimeListBinding
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.CreateStatus
import com.jalvirex.framework.extensions.onSafeClick

/**
 * mimeListType is fixed for the adapter's life, so every video row in one adapter takes the same
 * binding branch.
 */
class MimeListAdapter(
    val mimeListType: MimeListTab,
    val onLoadMore: () -> Unit,
    val onVideoClick: (Video) -> Unit,
    val onRemoveClick: (Video) -> Unit,
    val onRetry: (Video) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position i maps to videos[i] for i below videos.size. Because this is a public var, a caller
     * that replaces or edits it must also notify the adapter.
     */
    var videos = mutableListOf<Video>()
    /**
     * Footer state; when both flags are set, loadMoreFailed wins over noMore.
     */
    val loadMoreStatus = LoadStatus()

    init {
        // Stable ids come from getItemId: each row uses its videoId and the footer uses -1.
        // videoIds must therefore be unique for RecyclerView to track rows correctly.
        setHasStableIds(true)
    }

    /**
     * Only the first video with a matching recordId is removed, and an unknown id does nothing.
     * Example: with one video the count is 2 (video plus footer); after removal it is 0, so
     * positions 0 and 1 go in one range.
     */
    fun removeVideoByRecordId(recordId: Int) {
        val index = videos.indexOfFirst { it.recordId == recordId }
        if (index != -1) {
            videos.removeAt(index)
            // Removing the last video also drops the footer.
            if (videos.isEmpty()) notifyItemRangeRemoved(index, 2) else notifyItemRemoved(index)
        }
    }

    // A non-empty list gets one extra footer row for the load-more state
    override fun getItemCount(): Int {
        // Example: 3 videos give 4 rows, with the footer at position 3; an empty list gives 0 rows
        // and shows no footer.
        return if (videos.isNotEmpty()) {
            videos.size + 1
        } else {
            videos.size
        }
    }

    override fun getItemId(position: Int): Long {
        // The footer has no video, so it gets the fixed id -1. Any other position returns its
        // video's videoId widened to Long.
        return if (position == videos.size) {
            -1
        } else {
            videos[position].videoId.toLong()
        }
    }

    // 1 = load-more footer, 0 = video item
    override fun getItemViewType(position: Int): Int {
        return if (
            position == videos.size
        ) {
            1
        } else {
            0
        }
    }

    /**
     * Dispatches on the holder's type rather than on the position. Each bind installs new click
     * handlers built with the video now at this position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (
            holder
        ) {
            is MimeListViewHolder -> {
                when (
                    mimeListType
                ) {

                    MimeListTab.Creation -> {
                        // position is below videos.size here, because the footer position always
                        // creates a LoadMoreViewHolder.
                        val video = videos[position]
                        val status = video.taskStatus
                        holder.binding.apply {
                            // INITIAL and PROCESSING share the in-progress look: a playing
                            // animation, the cancel button, and the placeholder image under a
                            // tinted foreground.
                            if (
                                status == CreateStatus.INITIAL.status || status == CreateStatus.PROCESSING.status
                            ) {
                                animationView.visibility = View.VISIBLE
                                animationView.playAnimation()
                                createFiledLayout.visibility = View.GONE
                                cancelBtn.visibility = View.VISIBLE
                                thumbView.setImageResource(R.drawable.img_video_list_progress)
                                thumbView.foreground =
                                    AppCompatResources.getDrawable(
                                        holder.itemView.context,
                                        R.color.color_000000_40
                                    )
                            } else if (status == CreateStatus.FAILED.status) {
                                // FAILED stops the animation and shows the retry layout, but keeps
                                // the cancel button and the tinted placeholder.
                                animationView.visibility = View.GONE
                                animationView.cancelAnimation()
                                createFiledLayout.visibility = View.VISIBLE
                                cancelBtn.visibility = View.VISIBLE
                                thumbView.setImageResource(R.drawable.img_video_list_progress)
                                thumbView.foreground =
                                    AppCompatResources.getDrawable(
                                        holder.itemView.context,
                                        R.color.color_000000_40
                                    )
                            } else if (status == CreateStatus.COMPLETED.status) {
                                // COMPLETED hides every status view and loads the real cover,
                                // showing the progress image while it loads or if loading fails.
                                animationView.visibility = View.GONE
                                animationView.cancelAnimation()
                                createFiledLayout.visibility = View.GONE
                                cancelBtn.visibility = View.GONE
                                // The overlay is cleared because this holder may have been bound
                                // earlier to an in-progress or failed video.
                                thumbView.foreground = null
                                Glide.with(holder.itemView.context)
                                    .load(
                                        video.videoCoverUrl
                                    )
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.img_video_list_progress)
                                    .error(R.drawable.img_video_list_progress)
                                    .centerCrop()
                                    .into(thumbView)
                            }
                            // All three handlers are set whatever the status. The cancel button
                            // and retry layout cannot receive taps while they are GONE.
                            thumbView.onSafeClick(
                                CompletedVideoClick(
                                    video,
                                    this@MimeListAdapter
                                )
                            )
                            cancelBtn.onSafeClick(
                                VideoActionClick(
                                    this@MimeListAdapter,
                                    video
                                )
                            )
                            createFiledLayout.onSafeClick(
                                CreateFailedRetryClick(
                                    this@MimeListAdapter,
                                    video
                                )
                            )
                        }
                    }
                    // Favorite rows hide every status view and show only the cover, with no
                    // overlay.
                    MimeListTab.Favorite -> {
                        val video = videos[position]
                        holder.binding.apply {
                            animationView.visibility = View.GONE
                            animationView.cancelAnimation()
                            createFiledLayout.visibility = View.GONE
                            cancelBtn.visibility = View.GONE
                            thumbView.foreground = null
                            Glide.with(holder.itemView.context)
                                .load(
                                    video.videoCoverUrl
                                )
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(0)
                                .error(0)
                                .centerCrop()
                                .into(thumbView)
                            thumbView.onSafeClick(
                                FavoriteVideoClick(
                                    this@MimeListAdapter,
                                    video
                                )
                            )
                        }
                    }
                }
            }
            is LoadMoreViewHolder -> {
                // The status is read only at bind time, so a change to loadMoreStatus shows only
                // after the footer position is rebound.
                val status = loadMoreStatus
                holder.binding.apply {
                    with(status) {
                        // Example: if both flags are true, the load-more error text appears
                        // because loadMoreFailed is checked first; if both are false, the spinner
                        // shows.
                        if (loadMoreFailed || noMore) {
                            errorHintText.text =
                                if (loadMoreFailed) {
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
                    }
                    // The hint text is tappable in both the error and no-more states. The handler
                    // gets the live loadMoreStatus object, not a copy, along with the holder.
                    errorHintText.onSafeClick(
                        LoadMoreClick(
                            status,
                            this@MimeListAdapter,
                            holder
                        )
                    )
                }
            }
        }
        // The tag records the position at bind time. It goes stale when rows shift without a
        // rebind, for example after notifyItemRemoved.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 inflates a video row, which mirrors the 0/1 split in
        // getItemViewType.
        return if (viewType != 1) {
            val binding =
                ItemMimeListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            MimeListViewHolder(binding)
        } else {
            val binding =
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            LoadMoreViewHolder(binding)
        }
    }

    /**
     * Uses the binding's root as the item view; each subclass keeps its typed binding for
     * onBindViewHolder.
     */
    abstract inner class BaseViewHolder<T : ViewBinding>(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MimeListViewHolder(val binding: ItemMimeListBinding) :
        BaseViewHolder<ItemMimeListBinding>(binding)

    inner class LoadMoreViewHolder(val binding: ItemLoadMoreBinding) :
        BaseViewHolder<ItemLoadMoreBinding>(binding)

    /**
     * The fields are vars because the adapter holds a single instance in a val and updates it in
     * place.
     */
    data class LoadStatus(
        var loadMoreFailed: Boolean = false,
        var noMore: Boolean = false
    )
}
