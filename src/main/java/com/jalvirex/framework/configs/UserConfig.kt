/*
 * Holds the signed-in session in memory: initUserConfig loads token and userInfo from the app
 * DataStore, resetConfig clears them in memory and on disk and then emits true on the
 * "sign_out_success" FlowBus event, and updateSwitchConfig copies the stored aliPaySwitch into
 * switchOn.
 */
package com.jalvirex.framework.configs

import android.content.Context
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.account.login.entity.UserInfo
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.flow.first

object UserConfig {
    var token: String = ""
    var userInfo: UserInfo? = null
    var switchOn: Boolean = true
    /** The VIP gate is on while the switch is on. */
    val vipRequired get() = switchOn
    val SWITCH_ON get() = switchOn

    suspend fun initUserConfig(context: Context) {
        token = context.dataStore.data.first().userToken
        userInfo = context.dataStore.data.first().userInfo
    }

    /**
     * Memory is cleared before the disk write, so token reads empty even while updateData is
     * suspended; the stored userInfo becomes an empty UserInfo(), not null, so a later
     * initUserConfig returns non-null.
     */
    suspend fun resetConfig() {
        token = ""
        userInfo = null
        DanceApplication.instance.dataStore.updateData {
            it.copy(userToken = "", userInfo = UserInfo())
        }
        FlowBus.getEventBus("sign_out_success").emit(true)
    }

    suspend fun updateSwitchConfig() {
        val application = DanceApplication.instance
        application.dataStore.data.first()
        application.dataStore.data.first()
        switchOn = application.dataStore.data.first().aliPaySwitch
        application.dataStore.data.first()
        application.dataStore.data.first()
    }
}
