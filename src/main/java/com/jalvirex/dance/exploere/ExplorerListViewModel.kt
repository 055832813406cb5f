/*
 * Loads a paged explorer list for one tab. The state flow holds the loading and failure flags, the
 * page index and the refreshed list, while load-more pages go out as insert events through a
 * channel. A refresh requests page 1, and a load-more advances the page first and rolls it back on
 * failure.
 */
package com.jalvirex.dance.exploere

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.exploere.entity.ExplorerListRequest
import explorer.ExplorerListUiState
import explorer.ExplorerState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExplorerListViewModel : ViewModel() {
    private val repository by lazy { ExplorerListRepo() }

    private val _uiState = MutableStateFlow(ExplorerListUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * This is a default rendezvous channel, so each send in collect suspends until a collector
     * takes the event.
     */
    private val eventChannel = Channel<ExplorerState>()
    val explorerListFlow = eventChannel.receiveAsFlow()

    fun loadExplorerList(tabId: Int, isLoadMore: Boolean) {
        // With pageIndex 3, a load-more requests page 4 and a refresh requests page 1.
        val nextPageIndex = if (isLoadMore) _uiState.value.pageIndex + 1 else 1

        viewModelScope.launch {
            if (!isLoadMore) {
                // A refresh sets pageIndex only on success, so a failed one keeps paging on from
                // the list still shown.
                _uiState.update {
                    it.copy(isLoading = true, loadFailed = false)
                }
            } else {
                _uiState.update {
                    // pageIndex is advanced before the request, and the catch below rolls it back
                    // to nextPageIndex - 1 on failure.
                    it.copy(pageIndex = nextPageIndex, isLoadingMore = true, loadMoreFailed = false)
                }
            }
            delay(1000)
            // A tabId of -1 is sent as a null tabId.
            repository.getExplorerList(ExplorerListRequest(pageNum = nextPageIndex, tabId = tabId.takeUnless { it == -1 }))
                .catch {
                    if (isLoadMore) {
                        _uiState.update {
                            it.copy(pageIndex = nextPageIndex - 1, isLoadingMore = false, loadMoreFailed = true)
                        }
                    } else {
                        _uiState.update {
                            it.copy(isLoading = false, loadFailed = true)
                        }
                    }
                }
                .collect { value ->
                    // A page with fewer than 10 rows is the last one
                    if (isLoadMore) {
                        _uiState.update {
                            it.copy(isLoading = false, isLoadingMore = false, noMore = value.rows.isEmpty() or (value.rows.size < ExplorerListRequest.PAGE_SIZE))
                        }
                        // Load-more rows are not merged into uiState.list and reach the UI only
                        // through this event.
                        eventChannel.send(ExplorerState.ExplorerInsertList(value.rows))
                    } else {
                        // A refresh replaces the list and clears all loading and failure flags.
                        // emptyData is true only when the first page has no rows.
                        _uiState.update {
                            it.copy(
                                pageIndex = nextPageIndex,
                                list = value.rows,
                                isLoading = false,
                                isLoadingMore = false,
                                loadFailed = false,
                                loadMoreFailed = false,
                                noMore = value.rows.isEmpty() or (value.rows.size < ExplorerListRequest.PAGE_SIZE),
                                emptyData = value.rows.isEmpty()
                            )
                        }
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel completes any collection of explorerListFlow.
        eventChannel.close()
        viewModelScope.cancel()
    }
}
