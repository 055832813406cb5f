/*
 * Sets up app-wide state at startup. It stores itself as the static instance, builds the shared
 * OkHttp client once and turns logging off. On an IO coroutine it then reads the stored first-open
 * flag to decide whether to run initThirdSdk. That method registers the WeChat API, starts X5 web
 * core setup with QbInitCallback and configures FileDownloader.
 */
package com.jalvirex.dance

import android.app.Application
import androidx.room.Room
import com.jalvirex.dance.app.AppDatabase
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.getDataStore
import com.jalvirex.framework.utils.LogUtils
import com.jalvirex.framework.utils.NotNullSingleVar
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.network.HttpClientHolder
import app.network.NetworkCacheInterceptor
import app.network.SigningInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient

class DanceApplication : Application() {

    companion object {
        var instance: DanceApplication by NotNullSingleVar()
            private set
        val app get() = instance
    }

    /**
     * Built on the first access to database rather than in onCreate, so app.db is opened only when
     * some code first needs it.
     */
    val database by lazy {
        Room.databaseBuilder(this@DanceApplication, AppDatabase::class.java, "app.db").build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A client already in HttpClientHolder is kept; only a null holder gets this one, with 180
        // s timeouts and a 100 * 1024 * 1024 = 104857600 byte disk cache.
        if (HttpClientHolder.client == null) {
            val cacheDir = File(externalCacheDir, "cache")
            // Application interceptors run in the order added, so SigningInterceptor handles each
            // request before NetworkCacheInterceptor.
            HttpClientHolder.client = OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .cache(Cache(cacheDir, 100 * 1024 * 1024))
                .addInterceptor(SigningInterceptor())
                .addInterceptor(NetworkCacheInterceptor(this))
                .retryOnConnectionFailure(true)
                .build()
        }
        LogUtils.enabled = false
        // Job() replaces the scope's job, so this coroutine is not a child of MainScope, and it
        // runs on Dispatchers.IO.
        MainScope().launch(Job() + Dispatchers.IO) {
            // first() reads only the current stored value; when it marks a first open, SDK setup
            // is skipped for this launch.
            val isFirstOpen = getDataStore(this@DanceApplication).data.first().isFirstOpen
            if (isFirstOpen) {
                return@launch
            }
            initThirdSdk()
        }
    }

    suspend fun initThirdSdk() {
        UserConfig.initUserConfig(this)
        val appId = "YOUR_WECHAT_APP_ID"
        WxShareHelper.appId = appId
        WXAPIFactory.createWXAPI(this, appId, true).also { WxShareHelper.api = it }.registerApp(appId)
        QbSdk.setDownloadWithoutWifi(true)
        //x5初始化回调接口
        QbSdk.initX5Environment(this, QbInitCallback())

        // The downloader's setup: its connections use 15 s connect and read timeouts.
        val config = FileDownloadUrlConnection.Configuration()
        config.readTimeout(15000)
        config.connectTimeout(15000)
        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(FileDownloadUrlConnection.Creator(config))
            .commit()
    }
}
