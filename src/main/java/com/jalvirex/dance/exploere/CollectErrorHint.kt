/*
 * Follows the load-failure flag of the list fragment's state and passes each change to
 * ErrorHintCollector for that fragment.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectErrorHint(fragment: ExplorerListFragment) {
    // Suspends until cancelled; distinctUntilChanged drops repeated loadFailed values coming from
    // different states.
    ErrorFlagFlow(fragment.viewModel.uiState)
        .distinctUntilChanged()
        .collect(ErrorHintCollector(fragment))
}
