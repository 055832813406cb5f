/*
 * Flow collector that finishes the settings activity on every emitted value and ignores the value
 * itself.
 */
package com.jalvirex.dance.settings

import kotlinx.coroutines.flow.FlowCollector

class FlowFinishCollector<T>(private val activity: SettingsActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        activity.finish()
    }
}
