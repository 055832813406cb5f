/*
 * Holds the feed state for HomeFragment: the video list and the page UI state as StateFlows, plus
 * one-off events sent through a channel and exposed as a flow. loadVideos chooses between two load
 * routines by login and VIP state, and each runs in viewModelScope, so it stops when the view
 * model is cleared.
 */
package com.jalvirex.dance.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.HomePageUiState
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.configs.UserConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    internal val repo = lazy(RepoProvider)

    /**
     * videosState starts out wrapping this same list; mutating it in place does not emit, because
     * StateFlow emits only values that compare unequal to the current one.
     */
    internal var videos: MutableList<Video> = ArrayList()
    internal val videosState = MutableStateFlow(videos)
    val videosFlow = videosState.asStateFlow()

    internal val pageState = MutableStateFlow(HomePageUiState())
    val pageFlow = pageState.asStateFlow()

    /**
     * A rendezvous channel: each event goes to one collector, and a send suspends until a
     * collector receives it.
     */
    internal val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun loadVideos() {
        // Logged-in users with VIP access (or with the VIP check off) load the full feed.
        if (UserConfig.token.isNotEmpty() &&
            (!UserConfig.vipRequired ||
                UserConfig.userInfo?.isForeverVip == true ||
                UserConfig.userInfo?.memberStatus == 1)
        ) {
            viewModelScope.launch { HomePageVideoLoadFlow(this@HomeViewModel) }
        }
        // Everyone else gets the other list.
        else {
            viewModelScope.launch { NoLoginVideoListFlow(this@HomeViewModel) }
        }
    }

    fun refresh() = loadVideos()

    /** Sends the favourite toggle when collected; the result arrives on eventFlow. */
    fun favoriteVideoFlow(favorite: Boolean, videoId: String) = flow<Unit> {
        FavoriteVideoFlow(this@HomeViewModel, favorite, videoId)
    }

    private object RepoProvider : Function0<HomeRepo> {
        override fun invoke(): HomeRepo = HomeRepo()
    }
}
