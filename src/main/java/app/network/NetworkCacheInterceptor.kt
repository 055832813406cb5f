/*
 * Makes the OkHttp cache act as an offline fallback. It checks connectivity on every call, forces
 * cache-only requests when offline, and stamps its own Cache-Control on every response.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Cache control by network state: online, responses may be reused for a minute; offline, requests
 * are answered only from the cache, up to a week stale.
 */
class NetworkCacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline.
        @Suppress("DEPRECATION")
        val online = manager.activeNetworkInfo?.isConnected == true
        // FORCE_CACHE makes OkHttp answer from the cache only; with no cached copy, OkHttp returns
        // a 504 instead of using the network.
        val request = if (online) chain.request() else chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        // 60 seconds is one minute, and 604800 seconds is seven days.
        val cacheControl = if (online) "public, max-age=60" else "public, only-if-cached, max-stale=604800"
        return chain.proceed(request).newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build()
    }
}
