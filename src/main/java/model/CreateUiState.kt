/*
 * Immutable create-screen state; videoTags and text are read-only aliases that return tags and
 * selectedText unchanged.
 */
package model

import com.jalvirex.dance.create.entity.VideoTags

/**
 * The create screen's state: the tag groups and the selected labels as one text.
 */
data class CreateUiState(val tags: List<VideoTags> = emptyList(), val selectedText: String = "") {
    val videoTags get() = tags
    val text get() = selectedText
}
