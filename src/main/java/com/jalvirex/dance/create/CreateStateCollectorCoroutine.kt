package com.jalvirex.dance.create

context(CreateActivity)
/**
 * Each action event is handled by one collector bound to this activity.
 */
suspend fun collectCreateState() = viewModel.actionFlow.collect(CreateResultCollector(this@CreateActivity))
