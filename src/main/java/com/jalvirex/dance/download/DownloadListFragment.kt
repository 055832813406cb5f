/*
 * Shows one page of downloads in a three-column grid, filtered by the page_type argument. A
 * LivePagedListBuilder over the DAO's getByType source feeds the adapter, and an empty result
 * shows a no-data hint instead. Tapping a downloaded item needs a login token and, when the
 * membership switch is on, membership before the player opens.
 */
package com.jalvirex.dance.download

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutDownloadListFragmentBinding
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.widgets.ItemDecorationByGrid

class DownloadListFragment : BaseFragment() {

    private var binding: LayoutDownloadListFragmentBinding? = null

    /**
     * Scoped to the activity, so every fragment of that activity asking for this view model gets
     * the same instance and repository.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[DownloadListViewModel::class.java] }

    /**
     * Read once on first use; a missing argument gives an empty string.
     */
    private val pageType by lazy { arguments?.getString("page_type").orEmpty() }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the result is ignored.
     */
    private val vipLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    private val adapter by lazy {
        DownloadListAdapter {
            if (UserConfig.token.isNotEmpty()) {
                // Access is granted when the switch is off, the user is a lifetime VIP, or
                // memberStatus is 1. For example with switchOn true, isForeverVip false and
                // memberStatus 0, the VIP screen opens instead.
                val isVip = !UserConfig.switchOn || UserConfig.userInfo?.isForeverVip == true || UserConfig.userInfo?.memberStatus == 1
                if (isVip) {
                    PlayerActivity.Launcher.start(
                        requireActivity(),
                        "download",
                        Video(videoId = it.videoId, videoUrl = it.videoUrl, videoCoverUrl = it.videoCoverUrl)
                    )
                } else {
                    VipActivity.ActivityLauncher.start(requireActivity(), vipLauncher)
                }
            } else {
                showLoginDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutDownloadListFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; the binding?. calls
        // then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerView.run {
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(ItemDecorationByGrid(3))
                adapter = this@DownloadListFragment.adapter
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is gone. The initial load
        // hint is set twice, and the later value 10 is the one the builder keeps.
        LivePagedListBuilder(
            viewModel.repository.dao.getByType(pageType),
            PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
                .setPrefetchDistance(3).setInitialLoadSizeHint(80).setMaxSize(1310720).setInitialLoadSizeHint(10)
                .build()
        ).build().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding?.emptyLayout?.visibility = View.GONE
                adapter.submitList(it)
            } else {
                binding?.emptyLayout?.visibility = View.VISIBLE
                binding?.emptyHint?.text = getString(R.string.no_data)
                // Submitting null clears the grid so stale cells do not remain behind the hint.
                adapter.submitList(null)
            }
        }
    }
}
