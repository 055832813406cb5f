/*
 * Builds the explorer list flow: an ExplorerListFetcher emits the raw API response, and wrapAsFlow
 * and transformException turn that stream into a Flow of BaseVideoList.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.exploere.entity.ExplorerListRequest
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.basic.entity.BaseVideoList
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * apiService comes from BaseApiHolder and is used by ExplorerListFetcher.
 */
class ExplorerListRepo : BaseApiHolder() {
    /**
     * The flow is cold, so no request goes out until it is collected, and each collection makes a
     * new fetcher; flowOn runs the call and wrapping on Dispatchers.IO.
     */
    fun getExplorerList(request: ExplorerListRequest): Flow<BaseVideoList> =
        flow { ExplorerListFetcher(this@ExplorerListRepo, request).fetch(this) }
            .wrapAsFlow()
            .transformException()
            .flowOn(Dispatchers.IO)
}
