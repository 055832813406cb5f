/*
 * Login outcomes as a closed set, so a `when` over LoginResult covers all four cases; either
 * failure's message may be null.
 */
package event

/**
 * What a login request came to: an SMS code sent or refused, a login done or failed (with the
 * server's message where it gave one).
 */
sealed class LoginResult {
    object SmsCodeSent : LoginResult()
    data class SmsCodeFailure(val message: String?) : LoginResult()
    object LoginSuccess : LoginResult()
    data class LoginFailure(val message: String?) : LoginResult()
}
