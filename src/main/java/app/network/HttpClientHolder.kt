/*
 * Shares one OkHttpClient. It stays null until something assigns it.
 */
package app.network

import okhttp3.OkHttpClient

/**
 * Holds the one OkHttp client that DanceApplication builds and BaseApiHolder puts Retrofit on.
 */
object HttpClientHolder {
    var client: OkHttpClient? = null
}
