/*
 * The three outcomes of one WeChat request. onSuccess's code may be null, so implementers must
 * handle null.
 */
package com.jalvirex.dance.wxapi

/**
 * The result of a WeChat request: the auth code (or openid) on success, a failure, or a cancel.
 */
interface WxAuthCallback {
    fun onSuccess(code: String?)
    fun onFailure()
    fun onCancel()
}
