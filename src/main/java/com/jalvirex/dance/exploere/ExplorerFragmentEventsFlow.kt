/*
 * Collects view model events, logging each tab-loading failure's message at debug level and
 * ignoring all other events.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.framework.utils.LogUtils
import explorer.ExplorerTabsResult

suspend fun ExplorerFragment.collectEvents() {
    viewModel.events.collect {
        if (it is ExplorerTabsResult.ExplorerTabsFailed) {
            LogUtils.logDebug(it.msg, null)
        }
    }
}
