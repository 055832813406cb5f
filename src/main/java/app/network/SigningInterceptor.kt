/*
 * Adds the signed-in user's token to each outgoing OkHttp request. It reads UserConfig.token
 * afresh on every call, so a sign-in or sign-out takes effect on the next request.
 */
package app.network

import com.jalvirex.framework.configs.UserConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server who calls: the login token goes on every request as the "token" header. Without
 * a token (signed out) the request goes out as it is.
 */
class SigningInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserConfig.token
        val request = chain.request()
        // header() replaces any token header the request already has rather than adding a second
        // one.
        return chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
    }
}
