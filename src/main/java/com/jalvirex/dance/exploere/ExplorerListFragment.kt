/*
 * Shows one tab's videos in a two-column grid, asking ExplorerListViewModel for the first page
 * when the view is created. It asks for more when the user scrolls to the footer or taps retry.
 * The adapter's click callback chooses between the player, the VIP screen and a login dialog based
 * on UserConfig. Coroutines launched in onViewCreated collect the view model's output to update
 * the list, footer, refresh indicator and empty layout, while pull-to-refresh and the empty layout
 * trigger reloads.
 */
package com.jalvirex.dance.exploere

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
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
import com.jalvirex.framework.widgets.ItemDecorationByGrid

class ExplorerListFragment : BaseFragment() {
    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Assigned in onCreateView, so onViewCreated can configure the views through it.
     */
    var binding: ExplorerListFragmentBinding? = null

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; the empty callback ignores whatever the launched screen
     * returns.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val viewModel by lazy {
        // Scoped to this fragment instance.
        ViewModelProvider(this)[ExplorerListViewModel::class.java]
    }

    /**
     * Falls back to 0 when no arguments were supplied; Bundle.getInt also returns 0 when the key
     * is missing.
     */
    val tabId by lazy { arguments?.getInt("tabId") ?: 0 }

    val adapter by lazy {
        val videoClickHandler: (Video) -> Unit = { item ->
            val token = UserConfig.token
            if (token.isNotEmpty()) {
                // With the switch off, any logged-in user plays. With it on, a null user info
                // counts as neither forever VIP nor member status 1, so that user is sent to the
                // VIP screen.
                val cachedUserInfo = UserConfig.userInfo
                // 判断是否允许播放
                val startPlay = !UserConfig.switchOn ||
                        cachedUserInfo?.isForeverVip ?: false ||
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
                showLoginDialog()
            }
        }
        // Retry issues the same isLoadMore = true request that the scroll listener makes.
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
        // attachToRoot is false because the fragment framework attaches the returned root itself.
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
                                // Only the last position, the footer, spans both columns: with six
                                // videos, the footer at position 6 fills a whole row.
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
                        val uiState = viewModel.uiState.value
                        // Pages only when nothing is loading, the last page neither failed nor
                        // ended, the list is not empty, and the final adapter position, which is
                        // the footer, is visible.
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
            // Each collector gets its own launch, so one that suspends while collecting does not
            // hold up the others.
            launchWhenCreated(InitFlowVideoCoroutine(this@ExplorerListFragment))

            // 刷新布局
            launchWhenCreated(InitFlowRefreshCoroutine(this@ExplorerListFragment))
            // 错误提示
            launchWhenCreated { collectErrorHint(this@ExplorerListFragment) }
            // 列表尾部
            launchWhenCreated { collectTailUpdate(this@ExplorerListFragment) }
            launchWhenCreated { collectFooterUpdate(this@ExplorerListFragment) }
            // 空数据状态
            launchWhenCreated { collectEmptyState(this@ExplorerListFragment) }
            // 加载更多的数据插入列表
            launchWhenCreated { ExplorerListFlowCollector(this@ExplorerListFragment).collect() }
            // 收藏状态更新
            FavoriteUpdateCollector(this@ExplorerListFragment).collect()

            // 刷新和重试点击回调
            emptyLayout.setOnClick(RetryClickHandler(this@ExplorerListFragment))
            swipeRefreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads from the first page.
                viewModel.loadExplorerList(tabId, isLoadMore = false)
            }
        }
    }
}
