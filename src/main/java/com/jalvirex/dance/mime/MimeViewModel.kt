/*
 * Loads the signed-in user's profile and reports the outcome as UserInfoResult values on
 * resultFlow. getUserInfo calls the repository on the IO dispatcher and wraps the call as a flow.
 * It saves each received profile to UserConfig and the app data store, then sends success; any
 * error sends a failure with its message.
 */
package com.jalvirex.dance.mime

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userinfo.UserInfoResult
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.account.login.LoginActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow

class MimeViewModel : ViewModel() {
    val TAG = MimeViewModel::class.java.simpleName

    val repository = lazy { MimeRepo() }

    /**
     * Unbuffered channel: each send suspends until a collector of resultFlow receives it, and each
     * result reaches only one collector.
     */
    private val resultChannel = Channel<UserInfoResult>()
    val eventChannel = Channel<Any>()

    val resultFlow = resultChannel.receiveAsFlow()
    val eventFlow = eventChannel.receiveAsFlow()

    fun getUserInfo() {
        // Only a logged-in user has a profile to load
        if (UserConfig.token.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.value.getUserInfo()
                    .wrapAsFlow()
                    .transformException()
            }.catch {
                resultChannel.send(UserInfoResult.GetUserInfoFailed(it.message.orEmpty()))
            }.collect { userInfo ->
                UserConfig.userInfo = userInfo
                DanceApplication.instance
                    .dataStore
                    .updateData { it.copy(userInfo = userInfo) }
                // Sent only after the data store update finishes, so receivers see the saved
                // profile.
                resultChannel.send(UserInfoResult.GetUserInfoSuccess)
            }
        }
    }

    fun startLoginPage(activity: Activity) = activity.startActivity(Intent(activity, LoginActivity::class.java))
}
