package com.jalvirex.dance.exploere

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ExplorerListFragmentBinding
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setOnClick
import kotlinx.coroutines.flow.collectLatest
import unnamed.ItemDecorationByGrid

class ExplorerListFragment : BaseFragment() {
    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    private var binding: ExplorerListFragmentBinding? = null

    /**
     * Registered at construction because result launchers must exist before the fragment is
     * created. The result itself is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val viewModel by lazy {
        ViewModelProvider(this)[ExplorerListViewModel::class.java]
    }

    /**
     * A missing "tabId" argument falls back to tab 0.
     */
    private val tabId by lazy { arguments?.getInt("tabId") ?: 0 }

    private val adapter by lazy {
        val videoClickHandler: (Video) -> Unit = { item ->
            val token = UserConfig.token
            if (token.isNotEmpty()) {
                val cachedUserInfo = UserConfig.userInfo
                // 判断是否允许播放
                val startPlay = !UserConfig.switchOn ||
                        cachedUserInfo?.isForeverVip() ?: false ||
                        cachedUserInfo?.memberStatus ?: 0 == 1
                if (startPlay) {
                    PlayerActivity.Launcher.start(
                        requireActivity(),
                        "explorer",
                        item
                    )
                } else {
                    VipActivity.ActivityLauncher.start(requireActivity(), activityLauncher)
                }
            } else {
                // An empty token means not logged in, so neither player nor VIP screen opens.
                showLoginDialog()
            }
        }
        val retryAction: () -> Unit = {
            viewModel.loadExplorerList(tabId, isLoadMore = true)
        }
        ExplorerListAdapter(
            onItemClick = videoClickHandler,
            onRetry = retryAction
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ExplorerListFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            swipeRefreshLayout.setColorSchemeColors(
                requireActivity().getColor(R.color.color_accent)
            )
            recyclerView.apply {
                setLayoutManager(
                    GridLayoutManager(context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // The last position is the footer whenever videos exist, so it
                                // spans both columns and fills the row.
                                return if (position == this@apply.itemCount - 1) 2 else 1
                            }
                        }
                    }
                )
                addItemDecoration(ItemDecorationByGrid(2))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        val uiState = viewModel.listStateFlow.value
                        // Each guard blocks a duplicate or pointless request. The request fires
                        // only when the footer itself is the last visible item. onScrolled also
                        // runs after layout changes, not just user drags.
                        if (!uiState.isLoading && !uiState.loadMoreFailed && !uiState.noMore &&
                            !uiState.emptyData && !uiState.isLoadingMore &&
                            lastVisibleItemPosition == this@ExplorerListFragment.adapter.itemCount - 1
                        ) {
                            viewModel.loadExplorerList(tabId, isLoadMore = true)
                        }
                    }
                })
            }

            // 发送请求
            viewModel.loadExplorerList(tabId, isLoadMore = false)
            launchWhenCreated { viewModel.videoFlow.renderListDataWithAdapter(adapter) }

            // 刷新布局
            launchWhenCreated { viewModel.isRefresh.observeRefreshLayoutState(swipeRefreshLayout) }
            // 错误提示
            launchWhenCreated { viewModel.listStateFlow.showTitleErrorMessage() }
            // 列表尾部
            launchWhenCreated { viewModel.listStateFlow.showTailStatus(adapter) }
            // 空数据状态
            launchWhenCreated { viewModel.listStateFlow.showEmptyState(emptyLayout) }
            // 请求数据状态和列表状态
            launchWhenCreated {
                // 根据请求状态对列表数据视图
                viewModel.dataStateFlow.collectLatest {
                    // The list state is sampled once per data emission, so a list-state change
                    // alone does not rerun this block.
                    with(viewModel.listStateFlow.value) {
                        if (emptyData || noMore || isLoading || loadMoreFailed || isLoadingMore) {
                            recyclerView.alpha = 0f
                        } else {
                            recyclerView.alpha = 1f
                        }
                        val layoutParams = swipeRefreshLayout.layoutParams
                        layoutParams as ConstraintLayout.LayoutParams
                        // Empty data stretches the refresh layout to fill the parent so the empty
                        // view is reachable. Otherwise height 0 means match constraints.
                        if (emptyData) {
                            if (isLoadingMore) {
                                // The footer flags are reset and the footer is rebound so it shows
                                // the spinner again.
                                adapter.loadMoreStatus.noMore = false
                                adapter.loadMoreStatus.loadMoreFailed = false
                                adapter.notifyItemChanged(adapter.itemCount - 1)
                            }
                            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        } else {
                            layoutParams.height = 0
                        }
                        // The params are mutated in place, so a layout pass must be requested for
                        // the new height to apply.
                        swipeRefreshLayout.requestLayout()
                    }
                }
            }
            // 收藏状态更新
            launchWhenCreated {
                // Collection pauses below RESUMED, so favorite changes are applied only while this
                // screen is in front.
                viewModel.isFavorite.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.RESUMED
                ).collectLatest { (videoId, isFavorite) ->
                    val adapterData = viewModel.videoFlow.value.dataList
                    // This assumes dataList indices match adapter positions. The Video objects are
                    // changed in place and then rebound by index.
                    adapterData?.forEachIndexed { index, video ->
                        if (video.videoId == videoId) {
                            // An id string marks the video as favorited, and an empty string marks
                            // it as not favorited.
                            video.shouldCollectId = if (isFavorite) {
                                videoId.toString()
                            } else {
                                ""
                            }
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            // 刷新和重试点击回调
            emptyLayout.setOnClick { viewModel.loadExplorerList(tabId, isLoadMore = false) }
            // Pull-to-refresh reloads the first page rather than appending.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.loadExplorerList(tabId, isLoadMore = false)
            }
        }
    }
}
