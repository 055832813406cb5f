/*
 * Unwraps BaseData responses from an upstream flow: each value is cast to BaseData, a nonzero code
 * throws ApiException with code and msg, and otherwise its data is emitted downstream as T.
 */
package com.jalvirex.framework.extensions

import network.ApiException
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for checking the [BaseData.code] in [BaseData]
 */
class ResponseCodeFlow<T>(private val upstream: Flow<T?>) {

    suspend fun collectTo(downstream: FlowCollector<T>) {
        upstream.collect(ResponseCodeCollector<T>(downstream))
    }

    @Suppress("UNCHECKED_CAST")
    private class ResponseCodeCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // A null or non-BaseData value fails this cast and throws before the code check.
            val data = value as BaseData<*>
            if (data.code != 0) {
                throw ApiException(data.code, data.msg)
            }
            downstream.emit(data.data as T)
        }
    }

}
