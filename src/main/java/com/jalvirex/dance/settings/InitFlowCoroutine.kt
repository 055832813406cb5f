/*
 * Suspends while collecting the view model's event flow, finishing on each event.
 */
package com.jalvirex.dance.settings

suspend fun SettingsActivity.initFlow() = viewModel.value.eventFlow
    .collect(FlowFinishCollector(this))
