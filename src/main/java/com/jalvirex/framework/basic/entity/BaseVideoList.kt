package com.jalvirex.framework.basic.entity

import com.jalvirex.dance.home.entity.Video

/**
 * 视频列表
 */
data class BaseVideoList(val rows: List<Video>, val total: Int)
