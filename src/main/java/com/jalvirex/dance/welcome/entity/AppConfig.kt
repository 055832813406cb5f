package com.jalvirex.dance.welcome.entity

/**
 * App配置信息
 * @property advertiseSwitch Boolean
 * @property auditSwitch Boolean
 * @property customServiceConfig CustomServiceConfig
 * @property extensionConfig ExtensionConfig
 * @property paySwitch Boolean
 * @property aliPaySwitch Boolean
 * @property wechatPaySwitch Boolean
 * @property idVerifySwitch Boolean
 * @property forceUpdateSwitch Boolean
 * @property hasNewVersion Boolean
 * @property currentPackageVersion String
 * @property packageDownloadUrl String
 */
data class AppConfig(
    val advertiseSwitch: Boolean,
    val auditSwitch: Boolean,
    val customServiceConfig: CustomServiceConfig,
    val extensionConfig: ExtensionConfig,
    val paySwitch: Boolean,
    val aliPaySwitch: Boolean,
    val wechatPaySwitch: Boolean,
    val idVerifySwitch: Boolean,
    val forceUpdateSwitch: Boolean,
    val hasNewVersion: Boolean,
    val currentPackageVersion: String,
    val packageDownloadUrl: String
)
