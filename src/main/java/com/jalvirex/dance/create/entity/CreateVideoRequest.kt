package com.jalvirex.dance.create.entity

/**
 * The selected value of each tag group; 0 where nothing is selected.
 */
data class CreateVideoRequest(
    var dressType: Int = 0,
    var shoeType: Int = 0,
    var sockType: Int = 0,
    var viewType: Int = 0,
    var backgroundType: Int = 0,
    var videoType: Int = 0,
    var styleType: Int = 0,
    var danceType: Int = 0,
    var roleNumType: Int = 0,
)
