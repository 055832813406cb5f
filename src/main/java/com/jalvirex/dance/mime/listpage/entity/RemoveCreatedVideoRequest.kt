/*
 * Carries the id of the created video to remove; id defaults to 0.
 */
package com.jalvirex.dance.mime.listpage.entity

data class RemoveCreatedVideoRequest(
    val id: Int = 0
)
