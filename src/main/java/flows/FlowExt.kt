package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Passes a value on only when it differs from the one before. */
fun <T> Flow<T>.wrapFlow(): Flow<T> = distinctUntilChanged()
