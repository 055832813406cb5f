/*
 * Writes tags text into the text field and skips consecutive repeated strings.
 */
package com.jalvirex.dance.create

import kotlinx.coroutines.flow.distinctUntilChanged

context(CreateActivity)
suspend fun collectTextState() = TextStateFlow(viewModel.tags).distinctUntilChanged().collect(TextFieldSetter(this@CreateActivity))
