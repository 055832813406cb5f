/*
 * Fetches the app's initial data, writes its five advert, audit and payment switches into the
 * application's data store, then calls UserConfig.updateSwitchConfig. Either way, it tells
 * WelcomeViewModel the outcome through its channel: true after the update, false if the flow
 * fails.
 */
package com.jalvirex.dance.welcome

import com.jalvirex.dance.DanceApplication
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

/**
 * 初始化App数据业务逻辑
 */
internal class AppInitialDataCoroutine(private val viewModel: WelcomeViewModel) {

    suspend operator fun invoke() {
        // withContext returns once the flow is built, so the catch and collect steps run in the
        // caller's context.
        withContext(Dispatchers.IO) {
            viewModel.repo.getAppInitialData().wrapAsFlow().transformException()
        }.catch {
            // 异常处理
            viewModel.channel.send(false)
        }.collect { appInitialResponse ->
            // 更新各种开关信息

            with(DanceApplication.instance.dataStore) {
                // This write finishes before updateSwitchConfig runs, so the new switches are
                // stored first.
                updateData {
                    // copy keeps every other stored field and replaces only these five switches.
                    it.copy(
                        advertiseSwitch = appInitialResponse.appConfig.advertiseSwitch,
                        auditSwitch = appInitialResponse.appConfig.auditSwitch,
                        paySwitch = appInitialResponse.appConfig.paySwitch,
                        aliPaySwitch = appInitialResponse.appConfig.aliPaySwitch,
                        wechatPaySwitch = appInitialResponse.appConfig.wechatPaySwitch
                    )
                }
            }

            // 获得各种开关信息后立即更新开关
            UserConfig.updateSwitchConfig()

            // 完成所需数据读取操作
            viewModel.channel.send(true)
        }
    }
}
