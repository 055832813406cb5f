package network

/**
 * A failed call: the server's code and message, or a code the app gives a network failure.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
