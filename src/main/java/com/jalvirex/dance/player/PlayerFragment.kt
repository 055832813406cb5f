/*
 * Shows one video with a cover image, a looping player and a side bar of action buttons whose
 * layout depends on where the video was opened from. newInstance writes the source, video and
 * position arguments, which are read back lazily. onViewCreated uses them to load the cover, shape
 * the bar and build the player, and it starts playback unless the source is feed. Clicks and check
 * changes go to listener objects holding this fragment, while two collectors follow player and
 * download state. On resume, playback restarts when autoPlay is set, and on pause the feed cover
 * is restored.
 */
package com.jalvirex.dance.player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jalvirex.dance.R
import com.jalvirex.dance.create.VideoArguments
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding
import com.jalvirex.dance.download.DownloadListViewModel
import com.jalvirex.dance.download.DownloadResultCallback
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setClickListener
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonData
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.res.PlayerManager
import java.text.DecimalFormat

class PlayerFragment : BaseFragment() {
    /**
     * Set in onCreateView; every use here goes through a null check.
     */
    internal var binding: LayoutPlayerFragmentBinding? = null
    private val playerBuilder = GSYVideoOptionBuilder()

    private val sourceArg: String? by lazy { arguments?.getString("source") }
    /**
     * getInt already returns 0 for a missing key, so the elvis only covers null arguments.
     */
    private val positionArg: Int by lazy { arguments?.getInt("position") ?: 0 }
    /**
     * Both branches read the "video" key that newInstance writes: VideoArguments on Android 13 and
     * later, and the untyped getParcelable before that.
     */
    private val videoArg: Video? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { VideoArguments.getVideoFromBundle(it) }
        } else {
            arguments?.getParcelable<Video>("video")
        }
    }
    /**
     * Scoped to this fragment, while downloadViewModel is taken from the activity and so is shared
     * by everything in it that asks for one.
     */
    internal val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    val downloadViewModel: DownloadListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DownloadListViewModel::class.java)
    }
    /**
     * Kept as a Lazy so formatter delegates to it and both reach one DecimalFormat that prints at
     * most one decimal digit.
     */
    internal val decimalFormat = lazy { DecimalFormat("#.#") }
    private val formatter by decimalFormat

    /**
     * Read only in onResume; when false, coming back to the fragment neither notifies the player
     * nor restarts playback.
     */
    internal var autoPlay = true

    /**
     * Four buttons in bar order. The count buttons start at "0", and onViewCreated replaces their
     * texts or hides them by source.
     */
    private val actionButtons by lazy {
        listOf(
            ActionButtonData(
                id = ActionButtonId.DELETE,
                text = getString(R.string.delete),
                icon = R.drawable.ic_delete_38dp
            ),
            ActionButtonData(
                id = ActionButtonId.FAVORITE,
                text = "0",
                icon = R.drawable.ic_favorite_38,
                checkedIcon = R.drawable.ic_favorite_38_checked
            ),
            ActionButtonData(
                id = ActionButtonId.DOWNLOAD,
                text = "0",
                icon = R.drawable.ic_download_38dp
            ),
            ActionButtonData(
                id = ActionButtonId.SHARE,
                text = "0",
                icon = R.drawable.ic_share_38dp
            )
        )
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed, as the activity result API requires before the fragment starts.
     */
    internal val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DownloadResultCallback(1))

    fun getVideo() = videoArg

    /**
     * Returns the same lazily read argument as getVideo.
     */
    internal val video get() = videoArg

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.layout_player_fragment, container, false).also {
        binding = LayoutPlayerFragmentBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            getVideo()?.also {
                val context = requireContext()
                // The cover is cached on disk in every form, has no placeholder or error drawable,
                // and is center-cropped into thumbView.
                Glide.with(context)
                    .load(getVideo()?.videoCoverUrl ?: "")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(0)
                    .error(0)
                    .centerCrop()
                    .into(thumbView)
                edgeActionButtonBar.updateButtons(actionButtons, true)
                edgeActionButtonBar.isVisible = true
                // Creation, feed, download and unknown sources leave the block early. Only
                // explorer and favorite reach the count texts and favorite check below; an unknown
                // source keeps all four buttons showing "0".
                when (sourceArg) {
                    "creation" -> {
                        edgeActionButtonBar.setButtonVisible(ActionButtonId.FAVORITE, false)
                        edgeActionButtonBar.setButtonText(ActionButtonId.SHARE, getString(R.string.share))
                        edgeActionButtonBar.setButtonText(ActionButtonId.DOWNLOAD, getString(R.string.download))
                        return@also
                    }

                    "explorer", "favorite" -> {
                        edgeActionButtonBar.setButtonVisible(ActionButtonId.DELETE, false)
                    }

                    "feed" -> {
                        edgeActionButtonBar.isGone = true
                        return@also
                    }

                    "download" -> {
                        edgeActionButtonBar.setButtonVisible(ActionButtonId.DELETE, true)
                        edgeActionButtonBar.setButtonVisible(ActionButtonId.DOWNLOAD, false)
                        edgeActionButtonBar.setButtonVisible(ActionButtonId.FAVORITE, false)
                        edgeActionButtonBar.setButtonText(ActionButtonId.SHARE, getString(R.string.share))
                        return@also
                    }

                    else -> return@also
                }
                // Counts above 10000 are shown in units of ten thousand with a w suffix: 12345
                // becomes 1.2345 and prints as 1.2w. Exactly 10000 is not above the limit and
                // prints as 10000.
                edgeActionButtonBar.setButtonText(
                    ActionButtonId.FAVORITE,
                    if (it.markNum > 10000) "${formatter.format(it.markNum / 10000f)}w" else it.markNum.toString()
                )
                edgeActionButtonBar.setButtonText(
                    ActionButtonId.DOWNLOAD,
                    if (it.downloadNum > 10000) "${formatter.format(it.downloadNum / 10000f)}w" else it.downloadNum.toString()
                )
                edgeActionButtonBar.setButtonText(
                    ActionButtonId.SHARE,
                    if (it.transferNum > 10000) "${formatter.format(it.transferNum / 10000f)}w" else it.transferNum.toString()
                )
                // Opening from favorites sets isMarked on the video object itself, so later reads
                // of that object see true.
                if (sourceArg == "favorite") {
                    it.isMarked = true
                }
                edgeActionButtonBar.setButtonChecked(ActionButtonId.FAVORITE, it.isMarked)
            }
        }
        binding?.also {
            // Clicks and check changes go to separate listener objects holding this fragment; the
            // click listener also gets the binding.
            val actionButtonClickListener = ActionButtonListener(this, it)
            it.edgeActionButtonBar.onBtnClick = actionButtonClickListener
            it.edgeActionButtonBar.onChecked = FavoriteToggleListener(this)
        }
        binding?.also {
            val video = getVideo()
            val playerView = it.playerView
            // The player loops with touch gestures off and is tagged with PlayerFragment plus the
            // position, so a launch from PlayerActivity gets the tag PlayerFragment-1001.
            video?.also { video ->
                playerBuilder
                    .setIsTouchWiget(false)
                    .setUrl(video.videoUrl)
                    .setCacheWithPlay(false)
                    .setLockLand(true)
                    .setCacheWithPlay(true)
                    .setPlayTag("PlayerFragment$positionArg")
                    .setLooping(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(positionArg)
                    .setVideoAllCallBack(VideoPlaybackListener(this))
                    .build(playerView)
                // Feed does not start here, but onResume still starts it when autoPlay is set and
                // nothing is playing.
                if (sourceArg != "feed") startPlayback()
            }
            playerView.setClickListener(PlayPauseClickListener(this))
        }
        binding?.also {
            // Each collector runs in its own coroutine, so player and download state are followed
            // independently.
            launchWhenCreated { PlayerStateCollector(this@PlayerFragment, it).run() }
            launchWhenCreated { DownloadStateCollector(this@PlayerFragment, it).run() }
        }
    }

    /**
     * Fades the play button first, then starts the player view; does nothing while the binding is
     * null.
     */
    fun startPlayback() {
        hideActionOverlay()
        binding?.playerView?.startPlayLogic()
    }

    fun hideActionOverlay() = binding?.apply {
        // The check keeps repeated starts from replaying the fade. The fade always runs from full
        // opacity and size down to 0 over 150 ms.
        if (playBtn.alpha != 0f) {
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        playBtn,
                        "alpha",
                        1f,
                        0f
                    ),
                    ObjectAnimator.ofFloat(
                        playBtn,
                        "scaleX",
                        1f,
                        0f
                    ),
                    ObjectAnimator.ofFloat(
                        playBtn,
                        "scaleY",
                        1f,
                        0f
                    )
                )
                duration = 150
                start()
            }
        }
    }

    /**
     * With false the cover is hidden at once. With true it fades to transparent over 600 ms, and
     * animationListener marks it gone when the fade ends.
     */
    fun setThumbVisible(isVisible: Boolean) {
        binding?.also {
            val thumbView = it.thumbView
            if (!isVisible) {
                thumbView.alpha = 0f
                thumbView.isGone = true
                return@also
            }
            thumbView.animate()
                .alpha(0f)
                .setDuration(600)
                .setListener(animationListener)
                .start()
        }
    }

    /**
     * Shared by every fade started in setThumbVisible; it hides the cover only after a fade ends.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            binding?.thumbView?.isGone = true
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onResume() {
        super.onResume()
        // Notifies the current player's listener, when one exists, with onVideoResume(false).
        // Playback starts only when nothing is playing, which also fades the play button.
        if (autoPlay) {
            if (PlayerManager.current().listener() != null) {
                PlayerManager.current().listener().onVideoResume(false)
            }
            if (!PlayerManager.current().isPlaying) startPlayback()
        }
        // Whenever the player is playing on resume, the cover is dropped at once without a fade.
        if (PlayerManager.current().isPlaying) {
            setThumbVisible(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // For feed the cover comes back fully opaque on pause, so the still image is visible
        // again.
        if (sourceArg == "feed") binding?.thumbView?.apply {
            isVisible = true
            alpha = 1f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a cover fade that is still running when the view goes away.
        binding?.thumbView?.animate()?.cancel()
    }

    companion object Factory {
        /**
         * Writes the three keys that sourceArg, videoArg and positionArg read back. A null source
         * is stored as null and then matches only the else branch in onViewCreated.
         */
        fun newInstance(
            source: String?,
            video: Video,
            position: Int
        ): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = Bundle().apply {
                putString("source", source)
                putParcelable("video", video)
                putInt("position", position)
            }
            return fragment
        }
    }
}
