/*
 * Signs the account out by running the repository's sign-out flow. The flow is wrapped and its
 * exceptions transformed inside withContext(Dispatchers.IO). Errors go to
 * SignOutAccountErrorHandler and each emitted value goes to SignOutAccountCollector.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class SignOutAccountAction(private val model: MimeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.value.signOutAccountFlow().let {
            withContext(Dispatchers.IO) {
                it.wrapAsFlow().transformException()
            }
        }.catch {
            SignOutAccountErrorHandler(model).invoke(this, it)
        }.collect(SignOutAccountCollector(model))
    }
}
