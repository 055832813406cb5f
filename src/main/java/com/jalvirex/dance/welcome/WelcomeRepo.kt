/*
 * Fetches the app's start-up data through the API service from BaseApiHolder, wrapped in a cold
 * flow.
 */
package com.jalvirex.dance.welcome

import com.jalvirex.dance.welcome.entity.AppInitInfo
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WelcomeRepo : BaseApiHolder() {

    /**
     * The request runs only when the returned flow is collected, and it emits one response.
     */
    suspend fun getAppInitialData(): Flow<BaseData<AppInitInfo>> {
        return flow {
            // The service is obtained inside the flow, at collection time, once for each
            // collection.
            val api = getApiService()
            val data = api.getAppInitialData()
            emit(data)
        }
    }
}
