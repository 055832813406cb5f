package com.jalvirex.dance.home.entity

/**
 * Marks (isMarked true) or unmarks the video as a favourite.
 */
data class FavoriteRequest(val isMarked: Boolean, val videoId: String)
