/*
 * Puts each non-empty string into selectedTagText. An empty string leaves the current field text
 * unchanged.
 */
package com.jalvirex.dance.create

import kotlinx.coroutines.flow.FlowCollector

class TextFieldSetter(private val activity: CreateActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        value.takeIf { it.isNotEmpty() }?.apply {
            activity.binding.selectedTagText.setText(this)
        }
    }
}
