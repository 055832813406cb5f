package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Passes a value on unless it is the very one passed before: a repeat of the same state is dropped,
 * while a new list with equal rows (a refresh after paging) still gets through.
 */
fun <T> Flow<T>.wrapFlow(): Flow<T> = distinctUntilChanged { old, new -> old === new }
