/*
 * Keeps the paged list state for the favorite or creation list and loads pages from MimeListRepo.
 * loadMimeList first marks the state as loading, waits one second, runs the matching fetch flow on
 * the IO dispatcher, and then writes success or failure back into uiState. A first-page load
 * replaces the list held in the state. A load-more updates only flags and sends the new rows as an
 * InsertList event through eventChannel, so observers must collect both uiStateFlow and eventFlow
 * to see every row.
 */
package com.jalvirex.dance.mime.listpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.mime.listpage.entity.MimeListRequest
import com.jalvirex.framework.extensions.handleResponse
import com.jalvirex.framework.extensions.transformException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.videolist.MimeListUiState
import app.videolist.VideoListEvent

class MimeListViewModel : ViewModel() {
    val repository by lazy { MimeListRepo() }

    val uiState = MutableStateFlow(MimeListUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Channel() has no buffer, so each send suspends until a collector of eventFlow receives it,
     * and receiveAsFlow hands each event to one collector only.
     */
    val eventChannel = Channel<VideoListEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    // 加载视频列表
    fun loadMimeList(isLoadMore: Boolean, mimeListType: MimeListTab) {
        // With pageIndex 3 in the state, a load-more requests page 4 and a refresh requests page
        // 1.
        val pageIndex = if (isLoadMore) (uiState.value.pageIndex + 1) else 1

        viewModelScope.launch {
            uiState.update {
                if (!isLoadMore) {
                    it.copy(
                        pageIndex = pageIndex,
                        isLoading = true,
                        loadFailed = false,
                        noMore = false,
                        emptyData = false
                    )
                } else {
                    it.copy(
                        pageIndex = pageIndex,
                        isLoadingMore = true,
                        loadMoreFailed = false,
                        noMore = false,
                        emptyData = false
                    )
                }
            }

            // The loading flags set above stay in the state for at least one second before the
            // request starts.
            delay(1000)

            when (mimeListType) {
                is MimeListTab.Favorite -> (
                    FavoriteListFetchFlow(repository, MimeListRequest(pageNum = pageIndex))
                ).handleResponse().transformException().flowOn(Dispatchers.IO)

                is MimeListTab.Creation -> (
                    CreationListFetchFlow(repository, MimeListRequest(pageNum = pageIndex))
                ).handleResponse().transformException().flowOn(Dispatchers.IO)
            }.catch {
                uiState.update {
                    if (isLoadMore) {
                        // Rolls the page back after a failed load-more, so 4 becomes 3 and the
                        // next load-more requests page 4 again.
                        it.copy(pageIndex = pageIndex - 1, isLoadingMore = false, loadMoreFailed = true)
                    } else {
                        it.copy(isLoading = false, loadFailed = true)
                    }
                }
            }.collect { list ->
                if (isLoadMore) {
                    uiState.update {
                        // A page shorter than PAGE_SIZE, including an empty one, sets noMore and
                        // ends paging.
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            noMore = list.rows.isEmpty() || list.rows.size < MimeListRequest.PAGE_SIZE
                        )
                    }
                    // The state's list stays as it was, and appended rows reach observers only
                    // through this event.
                    eventChannel.send(VideoListEvent.InsertList(list.rows))
                } else {
                    uiState.update {
                        // A successful refresh clears both failure flags and sets emptyData only
                        // when page one returned no rows.
                        it.copy(
                            pageIndex = pageIndex,
                            list = list.rows,
                            isLoading = false,
                            isLoadingMore = false,
                            loadFailed = false,
                            loadMoreFailed = false,
                            noMore = list.rows.isEmpty() || list.rows.size < MimeListRequest.PAGE_SIZE,
                            emptyData = list.rows.isEmpty()
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends eventFlow for anything still collecting it.
        eventChannel.close()
        viewModelScope.cancel()
    }
}
