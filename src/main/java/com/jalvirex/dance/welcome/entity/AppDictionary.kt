package com.jalvirex.dance.welcome.entity

/**
 * App字典信息
 * @property property1 List<Property1>
 * @property property2 List<Property1>
 */
data class AppDictionary(val property1: List<Property1>, val property2: List<Property1>)
