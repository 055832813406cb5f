/*
 * Exposes the profile API calls as cold flows. Each call to getUserInfo or signOutAccountFlow
 * returns a new flow, and the API is reached only when that flow is collected.
 */
package com.jalvirex.dance.mime

import com.jalvirex.dance.account.login.entity.UserInfo
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.flow

class MimeRepo : BaseApiHolder() {
    fun getUserInfo() = flow<BaseData<UserInfo>> { GetUserInfoFlow(this@MimeRepo).run { invoke() } }

    fun signOutAccountFlow() = flow<BaseData<Any>> { SignOutAccountFlow(this@MimeRepo).run { invoke() } }
}
