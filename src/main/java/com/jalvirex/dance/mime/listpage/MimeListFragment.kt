/*
 * Shows a three-column grid of either favorite or creation videos, chosen by the
 * "mime_list_page_type" argument, and pages through them via MimeListViewModel. Loads start in
 * three ways: when the view is first created, on pull-to-refresh, and when the user scrolls to the
 * last item. All three go through loadList, which picks the tab from pageType. onViewCreated
 * starts a set of jobs, each given the fragment, while the view model holds the list and loading
 * state that the scroll listener and onResume read.
 */
package com.jalvirex.dance.mime.listpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutMimeListFragmentBinding
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.basic.entity.CreateStatus
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setRetryClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.jalvirex.framework.widgets.ItemDecorationByGrid

class MimeListFragment: BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that window must use
     * safe calls.
     */
    var binding: LayoutMimeListFragmentBinding? = null
    val viewModel by lazy { ViewModelProvider(this).get(MimeListViewModel::class.java) }
    val pageType by lazy {
        // Any value other than "favorite", including a missing argument, loads creations, but
        // onResume's overdue check runs only for exactly "creation".
        arguments?.getString("mime_list_page_type") ?: ""
    }
    val adapter by lazy {
        val startTab = if (pageType == "favorite") MimeListTab.Favorite else MimeListTab.Creation
        MimeListAdapter(
            startTab,
            { loadList(true) },
            {
                // Opening the player needs a non-empty login token; without one the login dialog
                // is shown instead.
                if (UserConfig.token.isNotEmpty())
                    PlayerActivity.Launcher.launch(
                        requireActivity(), if (pageType == "favorite") "favorite" else "creation", it
                    )
                else
                    showLoginDialog()
            },
            { video -> viewModel.viewModelScope.launch { RemoveCreateVideoCoroutine(viewModel, video.recordId)() } },
            { },
        )
    }
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Pass true for scroll-triggered paging and false for the first load and for pull-to-refresh.
     */
    fun loadList(isLoadMore: Boolean) {
        if (pageType == "favorite")
            viewModel.loadMimeList(isLoadMore, MimeListTab.Favorite)
        else
            viewModel.loadMimeList(isLoadMore, MimeListTab.Creation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutMimeListFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pageType == "creation") {
            // Reload once the first pending creation is past its predicted end time
            val currentSecondsTimeStamp = System.currentTimeMillis() / 1000
            for (video in viewModel.uiState.value.list) {
                // Only the first item still in INITIAL or PROCESSING state is checked, and the
                // loop breaks on it either way. For example, if its end time is 1000 and now is
                // 1001, the list reloads. If now is 999, nothing reloads, even when a later
                // pending item is already overdue.
                if (video.taskStatus == CreateStatus.INITIAL.status || video.taskStatus == CreateStatus.PROCESSING.status) {
                    if (currentSecondsTimeStamp > video.predictGenerateEndTime) {
                        viewModel.loadMimeList(false, MimeListTab.Creation)
                    }
                    break
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.swipeRefreshLayout.setColorSchemeColors(requireActivity().getColor(R.color.color_accent))
            // Uses the same column count of 3 as the layout manager below, so spacing matches the
            // grid.
            val itemDecoration = ItemDecorationByGrid(3)
            binding.recyclerView.addItemDecoration(itemDecoration)
            val manager = GridLayoutManager(binding.recyclerView.context, 3)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The last item (footer) spans the whole row
                override fun getSpanSize(position: Int): Int {
                    // With 10 items, position 9 takes all 3 columns and positions 0–8 take one
                    // cell each.
                    if (position == manager.itemCount - 1)
                        return 3
                    return 1
                }
            }
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Loads the next page once the last item becomes visible and no load is pending
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // An empty list never triggers paging from a scroll.
                    if (adapter.videos.isEmpty())
                        return
                    val lastVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    val uiState = viewModel.uiStateFlow.value

                    // All five flags must be clear, so at most one load runs at a time. After a
                    // failed load-more, scrolling does not retry it.
                    if (!uiState.isLoading && !uiState.loadMoreFailed && !uiState.noMore && !uiState.emptyData && !uiState.isLoadingMore) {
                        // Triggers only when the final position is visible, e.g. position 30 when
                        // there are 31 items.
                        if (lastVisibleItemPosition == adapter.itemCount - 1) {
                            loadList(true)
                        }
                    }
                }
            })
        }
        // The first page is requested as soon as the view exists, without waiting for a scroll.
        loadList(false)
        launchWhenCreated { InitFlowTask(this@MimeListFragment)() }
        launchWhenCreated { ListUpdateJob(this@MimeListFragment)() }
        launchWhenCreated { EmptyStateJob(this@MimeListFragment)() }
        launchWhenCreated { EmptyHintStateCollector(this@MimeListFragment).collectEmptyHint() }
        launchWhenCreated { RefreshStateCollector(this@MimeListFragment).collectRefreshState() }
        launchWhenCreated { LoadErrorStateCollector(this@MimeListFragment).collectLoadError() }
        launchWhenCreated { LoadEndStateCollector(this@MimeListFragment).collectLoadEnd() }
        launchWhenCreated { CreationUpdateJob(this@MimeListFragment)() }
        launchWhenCreated { FavoriteUpdateJob(this@MimeListFragment)() }
        binding?.container?.setRetryClick(RetryClick(this))
        // Pull-to-refresh reloads the current tab rather than appending to it.
        binding?.swipeRefreshLayout?.setOnRefreshListener { loadList(false) }
    }

    companion object {
        @JvmField val classInitMarker = 0
    }
}
