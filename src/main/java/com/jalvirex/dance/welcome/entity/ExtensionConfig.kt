package com.jalvirex.dance.welcome.entity

/**
 * 扩展配置
 */
data class ExtensionConfig(
    val tencentVoiceCombineSecretId: String,
    val tencentVoiceCombineSecretKey: String,
    val tencentVoiceRecognitionSecretId: String,
    val tencentVoiceRecognitionSecretKey: String
)
