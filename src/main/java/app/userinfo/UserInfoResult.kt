/*
 * Sealed result of a user-info fetch: either success, or failure carrying a message string.
 */
package app.userinfo

/**
 * File Desc: 获取用户信息的结果
 */
sealed class UserInfoResult {
    data object GetUserInfoSuccess : UserInfoResult()
    data class GetUserInfoFailed(val msg: String) : UserInfoResult()
}
