/*
 * Emits the single user-info API result into the collector it runs on; MimeRepo.getUserInfo wraps
 * this call in a flow.
 */
package com.jalvirex.dance.mime

import com.jalvirex.dance.account.login.entity.UserInfo
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class GetUserInfoFlow(private val repo: MimeRepo) {
    suspend operator fun FlowCollector<BaseData<UserInfo>>.invoke() {
        emit(repo.getApiService().getUserInfo())
    }
}
