/*
 * Sends only CreateEvent items from actionFlow to a CreateResultCollector, suspending while
 * collection runs.
 */
package com.jalvirex.dance.create

import kotlinx.coroutines.flow.filterIsInstance
import model.CreateEvent

context(CreateActivity)
suspend fun collectCreateEvents() = viewModel.actionFlow.filterIsInstance<CreateEvent>().collect(CreateResultCollector(this@CreateActivity))
