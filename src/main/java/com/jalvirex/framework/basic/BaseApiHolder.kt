package com.jalvirex.framework.basic

import com.google.gson.Gson
import com.jalvirex.framework.net.ApiService
import app.network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiHolder {

    val apiService by lazy {
        // "PRO" never equals "LOCAL", so the production host is used unless the system property
        // dance.api.host names another (runs and tests point it at the API stand-in).
        var hostUrl = System.getProperty("dance.api.host") ?: if ("PRO" == "LOCAL") {
            "http://203.0.113.14:8090/"
        } else {
            "https://api.company.example"
        }

        // 如果等于null那就只能抛出异常了
        if (HttpClientHolder.client == null)
            // Throwing leaves the lazy uninitialised, so the next access of api tries again.
            throw RuntimeException("httpClient cannot init Exception");
        // 在有请求的时候才会创建
        Retrofit.Builder()
            .baseUrl(hostUrl)
            .client(HttpClientHolder.client!!)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(ApiService::class.java)
    }

    /**
     * After the first successful build, every access returns the same instance.
     */
    val api: ApiService get() = apiService

    @JvmName("apiServiceValue")
    fun getApiService(): ApiService = apiService
}
