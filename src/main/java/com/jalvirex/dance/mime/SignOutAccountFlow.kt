/*
 * Emits the single sign-out API result into the collector it runs on, as
 * MimeRepo.signOutAccountFlow uses it.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class SignOutAccountFlow(private val repo: MimeRepo) {
    suspend operator fun FlowCollector<BaseData<Any>>.invoke() {
        emit(repo.getApiService().signOutAccount())
    }
}
