/*
 * Hosts a feed of videos in a ViewPager2, with one PlayerFragment per page, and keeps the side
 * action bar and the VIP and login gates in step with the page the user is on. onViewCreated wires
 * the pager to videoAdapter, requests the first load from viewModel, and starts collectors that
 * push list, loading, empty and event state into the views. Helper listeners and handlers in this
 * package share the binding, viewModel, adapter, launcher and isPaused flag, so those members are
 * internal. Playback starts on page selection only while the fragment is resumed, and the shared
 * PlayerManager is paused on pause and released on destroy.
 */
package com.jalvirex.dance.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.res.PlayerManager
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutHomeFragmentBinding
import com.jalvirex.dance.download.DownloadListViewModel
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.player.PlayerFragment
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setClickListener
import com.jalvirex.framework.widgets.AlertDialogHolder
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonData
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import java.text.DecimalFormat

class HomeFragment : BaseFragment() {
    /**
     * Set in onPause and cleared in onResume; onPageSelected reads it so a page change while the
     * fragment is in the background does not start playback.
     */
    internal var isPaused: Boolean = false

    /**
     * Set in onCreateView; callers reach it through null checks, so callbacks that arrive with no
     * view do nothing.
     */
    internal var binding: LayoutHomeFragmentBinding? = null

    /**
     * Registered during construction, as the Activity Result API requires before the fragment
     * starts; both the create screen and the VIP screen are launched through it.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback())

    private val actionButtons by lazy(ActionButtonsProvider)

    /**
     * Used on counts already divided by ten thousand, e.g. 12345 gives 1.2345, printed as "1.2".
     */
    private val decimalFormat by lazy(DecimalFormatProvider)

    /**
     * Scoped to this fragment, so the list survives configuration changes but not removal of the
     * fragment.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private val vipDialogHolder by lazy { AlertDialogHolder(requireActivity()) }

    /**
     * Reading viewLifecycleOwner needs an existing view, so the first access must come after
     * onCreateView.
     */
    internal val videoAdapter by lazy {
        HomePageVideoAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    /**
     * Kept as the Lazy itself rather than a delegated property, so callers read .value; it is
     * scoped to the activity, so its state is shared with other fragments of that activity.
     */
    internal val downloadListViewModel = lazy {
        ViewModelProvider(requireActivity())[DownloadListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootLayout = inflater.inflate(R.layout.layout_home_fragment, container, false)
        binding = LayoutHomeFragmentBinding.bind(rootLayout)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            GSYVideoType.setShowType(4)
            // Installs the favourite, download and share buttons with text "0";
            // updateActionButtons fills in the real counts once a page is selected.
            edgeActionButtonBar.updateButtons(actionButtons, false)

            // Keeps three pages alive on each side of the current one, so neighbouring
            // PlayerFragments already exist when the user swipes.
            videoFeedViewPager.offscreenPageLimit = 3
            // With saving off, the pager does not restore its own page or adapter state when the
            // view is recreated.
            videoFeedViewPager.isSaveEnabled = false
            videoFeedViewPager.adapter = videoAdapter
        }

        // Each collector below gets its own launch, so one that suspends for good inside collect
        // does not hold up the next.
        viewModel.loadVideos()
        launchWhenCreated { initVideoListCollectorJob(this@HomeFragment) }
        launchWhenCreated { loadingVisibilityObserverJob(this@HomeFragment) }
        launchWhenCreated { emptyVisibilityObserverJob(this@HomeFragment) }
        launchWhenCreated { HomeVideoFlowCollector(this@HomeFragment).collectVideos() }
        launchWhenCreated { ReadyPlayingSubscriber(this@HomeFragment).subscribe() }
        launchWhenCreated { LoginSuccessSubscriber(this@HomeFragment).subscribe() }
        launchWhenCreated { VipSuccessSubscriber(this@HomeFragment).subscribe() }
        launchWhenCreated { DownloadStateCollector(this@HomeFragment).collectDownloadStates() }

        binding?.emptyLayout?.setClickListener(EmptyLayoutClickListener(this@HomeFragment))
        binding?.createBtn?.setClickListener(CreateButtonClickListener(this@HomeFragment))

        binding?.videoFeedViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Evaluated on every scroll callback, so a login or purchase that changes
                // UserConfig takes effect on the next drag.
                val hasVipAccess = !UserConfig.vipRequired ||
                    UserConfig.userInfo?.isForeverVip == true ||
                    UserConfig.userInfo?.memberStatus == 1

                // Should show vip dialog.
                if (!hasVipAccess && position >= 3 && positionOffset > 0F) {
                    // Any drag with position at 3 or above and a non-zero offset jumps to index 4
                    // with input off during the jump, then shows the VIP dialog. For example,
                    // dragging from index 3 toward 4 reports position 3 and offset 0.2, and the
                    // pager lands on index 4 with the dialog open.
                    binding?.videoFeedViewPager?.isUserInputEnabled = false
                    binding?.videoFeedViewPager?.setCurrentItem(4)
                    showVipDialog(this@HomeFragment)
                    binding?.videoFeedViewPager?.isUserInputEnabled = true
                }

                // Should show login dialog.
                if (UserConfig.token.isEmpty() && position == 0 && positionOffset > 0F) {
                    // Only position 0 is checked, so a logged-out user is held on the first page
                    // and asked to log in as soon as they drag forward from it.
                    binding?.videoFeedViewPager?.isUserInputEnabled = false
                    binding?.videoFeedViewPager?.setCurrentItem(0)
                    showLoginDialog()
                    binding?.videoFeedViewPager?.isUserInputEnabled = true
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages can be selected while the list is empty, for example after clearVideos,
                // and indexing videos then would throw.
                if (videoAdapter.videos.isEmpty()) {
                    return
                }

                updateActionButtons(position)
                // Selecting the last page requests more videos, so the feed grows near its end;
                // with 10 videos, selecting index 9 triggers it.
                if (position == videoAdapter.itemCount - 1) { viewModel.loadVideos() }

                // Start playing the selected video unless the fragment is paused.
                if (!isPaused) {
                    // Null when this page's fragment has not been created yet; nothing starts here
                    // in that case.
                    val playerFragment = getPlayerFragment(position)
                    playerFragment?.startPlayback()
                }
            }
        })

        binding?.edgeActionButtonBar?.onChecked = ActionButtonToggleHandler(this@HomeFragment)
        binding?.edgeActionButtonBar?.onBtnClick = ShareDownloadActionHandler(this@HomeFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before its reference is dropped, so no shown window is left tied
        // to a destroyed activity.
        if (vipDialogHolder.dialog?.isShowing == true) {
            vipDialogHolder.dialog?.dismiss()
        }
        vipDialogHolder.dialog = null
        // Frees the shared player only when the fragment itself is destroyed, not merely its view.
        PlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // onResume clears isPaused but does not restart playback itself; playback starts again on
        // the next page selection or call to startPlayer.
        PlayerManager.pause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with a "w" suffix and one decimal,
     * e.g. markNum 25600 gives 2.56, shown as "2.6w"; exactly 10000 is not above the limit and
     * shows as "10000". currentPosition must be a valid index into videos.
     */
    internal fun updateActionButtons(currentPosition: Int) {
        val binding = binding ?: return
        val videoEntity = videoAdapter.videos[currentPosition]

        binding.edgeActionButtonBar.setButtonText(ActionButtonId.FAVORITE, if (videoEntity.markNum > 10000) {
            decimalFormat.format(videoEntity.markNum / 10000F) + "w"
        } else {
            videoEntity.markNum.toString()
        })

        binding.edgeActionButtonBar.setButtonText(ActionButtonId.DOWNLOAD, if (videoEntity.downloadNum > 10000) {
            decimalFormat.format(videoEntity.downloadNum / 10000F) + "w"
        } else {
            videoEntity.downloadNum.toString()
        })

        binding.edgeActionButtonBar.setButtonText(ActionButtonId.SHARE, if (videoEntity.transferNum > 10000) {
            decimalFormat.format(videoEntity.transferNum / 10000F) + "w"
        } else {
            videoEntity.transferNum.toString()
        })

        // Sets the favourite toggle to match whether this video is already marked.
        binding.edgeActionButtonBar.setChecked(id = ActionButtonId.FAVORITE, checked = videoEntity.isMarked)
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is the
     * position, so page 2 is found as "f2"; the result is null if that page is not created or is
     * not a PlayerFragment.
     */
    private fun getPlayerFragment(position: Int) = childFragmentManager
        .findFragmentByTag("f${videoAdapter.getItemId(position)}") as? PlayerFragment

    /**
     * Plays the pager's current page, or START_POSITION when there is no binding.
     */
    internal fun startPlayer() = getPlayerFragment(binding?.pager?.currentItem ?: START_POSITION)?.startPlayback()

    /** Back to the first page of a list that was replaced, and play it. */
    internal fun autoScroll() {
        // No animation, so the pages in between are not selected on the way back.
        binding?.pager?.setCurrentItem(START_POSITION, false)
        startPlayer()
    }

    internal fun clearVideos() = clearVideos(this)


    /**
     * Builds one PlayerFragment per entry in videos; the list is not observed, so every change
     * needs a notify call.
     */
    internal class HomePageVideoAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        // Callers replace this list outright as well as mutating it; itemCount reads whichever
        // list is current.
        var videos: MutableList<Video> = ArrayList()

        override fun getItemCount(): Int = videos.size

        override fun createFragment(position: Int): Fragment {
            return PlayerFragment.newInstance(
                source = "feed",
                video = videos[position],
                position = position,
            )
        }
    }

    internal companion object {
        const val START_POSITION = 0


        /**
         * Clears the view model's list in place and gives the adapter a fresh empty list, then
         * tells the pager that the whole data set changed, so the page count drops to zero.
         */
        fun clearVideos(fragment: HomeFragment) {
            fragment.viewModel.videos.clear()
            fragment.videoAdapter.videos = ArrayList()
            fragment.videoAdapter.notifyDataSetChanged()
        }

        /**
         * Builds a dialog only when none is showing, so repeated scroll callbacks do not stack
         * copies; the dialog is kept in the holder so onDestroy can dismiss it.
         */
        fun showVipDialog(fragment: HomeFragment) {
            fragment.vipDialogHolder.apply {
                val clickListener = VipClickListener(fragment)
                val dialogContext = context
                // Nothing to show once the hosting activity is finishing.
                if (dialogContext is Activity && dialogContext.isFinishing) return
                if (dialog?.isShowing != true) {
                    val builder = AlertDialog.Builder(dialogContext)
                    // Inflated with no parent because the dialog supplies its own window.
                    LayoutInflater.from(dialogContext)
                        .inflate(R.layout.dialog_vip, null, false)
                        .apply {
                            findViewById<TextView>(R.id.openBtn)?.setClickListener(clickListener)
                        }.also {
                            this@apply.dialog = builder.setView(it).show()
                        }
                }
            }
        }

        /**
         * Initial button set for the action bar, built once on first access of actionButtons.
         */
        private object ActionButtonsProvider : Function0<List<ActionButtonData>> {
            override fun invoke(): List<ActionButtonData> = listOf(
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
                ),
            )
        }

        private object DecimalFormatProvider : Function0<DecimalFormat> {
            /**
             * At most one fraction digit and no trailing zero, so 30000 / 10000F gives "3" and
             * shows as "3w".
             */
            override fun invoke(): DecimalFormat = DecimalFormat("#.#")
        }
    }
}
