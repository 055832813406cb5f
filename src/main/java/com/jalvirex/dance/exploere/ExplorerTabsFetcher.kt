/*
 * Emits the tab list from one getExplorerTabs call on the repo's API service, for
 * ExplorerTabsLoader to wrap in a flow and collect.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.exploere.entity.ExplorerTab
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class ExplorerTabsFetcher(private val repo: ExplorerRepo) {
    suspend fun fetch(collector: FlowCollector<BaseData<List<ExplorerTab>>>) {
        repo.apiService.run {
            collector.emit(
                getExplorerTabs()
            )
        }
    }
}
