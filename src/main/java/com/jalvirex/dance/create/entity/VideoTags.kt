package com.jalvirex.dance.create.entity

/**
 * A tag group: its title, the key naming the request field it fills, and its choices.
 */
data class VideoTags(val tagName: String = "", val tagKey: String = "", val choiceList: ArrayList<Choice> = arrayListOf())
