package com.jalvirex.dance.welcome.entity

/**
 * App init info
 * @property appConfig AppConfig
 * @property appDictionary AppDictionary
 * @property appTabs List<AppTab>
 * @constructor
 */
data class AppInitInfo(
    val appConfig: AppConfig,
    val appDictionary: AppDictionary,
    val appTabs: List<AppTab>
)
