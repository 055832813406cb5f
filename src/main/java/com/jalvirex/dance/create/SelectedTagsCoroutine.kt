/*
 * Joins the labels of every selected choice across all tag groups into one string and stores it as
 * the tag state's selectedText.
 */
package com.jalvirex.dance.create

import kotlinx.coroutines.flow.update

internal fun CreateViewModel.updateSelectedText() {
    buildString {
        tagsState.value.tags.forEach {
            it.choiceList.forEach { choice ->
                if (choice.isSelect) {
                    // The two-space separator goes only between labels, so "A" and "B" give "A
                    // B", and no selection gives an empty string.
                    if (this.isEmpty()) {
                        append(choice.label)
                    } else {
                        append("  ")
                        append(choice.label)
                    }
                }
            }
        }
    }.run {
        tagsState.update { state ->
            state.copy(selectedText = this)
        }
    }
}
